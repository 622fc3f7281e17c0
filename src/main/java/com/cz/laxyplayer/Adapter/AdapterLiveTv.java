/*
 * Lists live channels by name and icon, with a Filter that keeps channels whose name contains the
 * query, ignoring case. The constructor copies the given list into FullList, which the filter
 * searches in both of its branches. The shown rows are in dataSet, which publishResults replaces
 * with the matches before rebinding. Icons load through Glide from the channel's stream_icon,
 * falling back to the app logo and then to the bundled logo. A tap passes the position and that
 * entry of the shown list to the listener.
 */
package com.cz.laxyplayer.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.laxyplayer.Model.MDLIveTv;
import com.cz.laxyplayer.R;

import java.util.ArrayList;

public class AdapterLiveTv extends RecyclerView.Adapter<AdapterLiveTv.ViewHolder> {

    Context context;
    /**
     * Rows on screen; starts as the caller's list and becomes a new list after each filter run.
     */
    ArrayList<MDLIveTv> dataSet;
    /**
     * Copy made at construction, so entries added to the caller's list later are not searched.
     */
    ArrayList<MDLIveTv> FullList;
    OnClickListener listener;
    /**
     * Image address used for channels without an icon and when an icon fails to load.
     */
    private String app_logo = "";


    int selectedItem = -1;

    public AdapterLiveTv(Context context, ArrayList<MDLIveTv> dataSet, String app_logo) {
        this.context = context;
        this.dataSet = dataSet;
        FullList = new ArrayList<>(dataSet);
        this.app_logo = app_logo;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        MDLIveTv entry = dataSet.get(position);

        holder.txtCategory.setText(entry.name);
        // TextUtils.isEmpty also covers a null icon; such rows load the app logo, with the bundled
        // logo as placeholder and on error.
        if (TextUtils.isEmpty(entry.stream_icon)) {
            Glide.with(holder.imgLive.getContext()).load(app_logo).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.imgLive);

        } else {
            // The app logo, cached on disk, is drawn as a thumbnail while the channel icon loads.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(app_logo).diskCacheStrategy(DiskCacheStrategy.ALL);
            // If the channel icon fails, the app logo is tried; if that also fails, the bundled
            // logo is shown.
            Glide.with(holder.imgLive.getContext()).load(entry.stream_icon).thumbnail(thumbnailRequest).error(Glide.with(holder.imgLive.getContext()).load(app_logo).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.logo)).into(holder.imgLive);

        }

        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read from dataSet at tap time, so after filtering it is the match
                // at that position.
                listener.onClick(position, dataSet.get(position));
                selectedItem = position;
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is never reused at a different position.
        return position;
    }

    public interface OnClickListener {
        void onClick(int position, MDLIveTv entry);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtCategory;
        ImageView imgLive;
        LinearLayout lyCategory;

        ViewHolder(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgLive = itemView.findViewById(R.id.imgLive);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            imgLive.setVisibility(View.VISIBLE);

        }

    }

    private Filter Searched_Filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<MDLIveTv> filterList = new ArrayList<>();

            // A null or empty query restores every channel from FullList.
            if (constraint == null || constraint.length() == 0) {
                filterList.addAll(FullList);
            } else {
                // Example: the query " News " becomes "news" and keeps "World NEWS" but drops
                // "Sport".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MDLIveTv item : FullList) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filterList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Shows the results in a list of their own, so the caller's list is left whole.
            dataSet = new ArrayList<>((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return Searched_Filter;
    }

}
