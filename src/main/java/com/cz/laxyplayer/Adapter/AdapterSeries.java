/*
 * Shows series covers and names in a grid and opens SeriesDetailsActivity with the tapped series
 * as a Parcelable. The constructor keeps a private copy of the initial list. The filter always
 * searches that copy and swaps the displayed list for the matches, so each query starts from the
 * full set rather than from the previous result.
 */
package com.cz.laxyplayer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.laxyplayer.Activity.SeriesDetailsActivity;
import com.cz.laxyplayer.Model.MDSeries;
import com.cz.laxyplayer.R;

import java.util.ArrayList;

/**
 * Grid of series that opens the detail screen on tap and can be narrowed by name through
 * getFilter(). It is handed the application context, so its intents start a new task.
 */
public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.ViewHolder> {

    /**
     * The list currently shown. The filter replaces it, and it starts out as the caller's own
     * list.
     */
    private ArrayList<MDSeries> dataSet;
    /**
     * A snapshot taken at construction. Later changes to the caller's list do not reach the
     * search.
     */
    private final ArrayList<MDSeries> FullList;
    private final Context context;
    private final String app_logo;
    private final boolean isGeneralTypeCall;

    public AdapterSeries(ArrayList<MDSeries> data, Context context, String app_logo, boolean isGeneralTypeCall) {
        this.dataSet = data;
        FullList = new ArrayList<>(data);
        this.context = context;
        this.app_logo = app_logo;
        this.isGeneralTypeCall = isGeneralTypeCall;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MDSeries item = dataSet.get(position);
        holder.txtName.setText(item.name);
        // The cover is loaded first, with a placeholder while it loads. If it fails, app_logo is
        // tried, and if that also fails the bundled logo drawable is shown.
        Glide.with(holder.imgItemImage.getContext()).load(item.cover).placeholder(R.drawable.loading)
                .error(Glide.with(holder.imgItemImage.getContext()).load(app_logo).error(R.drawable.logo))
                .into(holder.imgItemImage);
        holder.lyItem.setOnClickListener(view -> {
            Intent intent = new Intent(context, SeriesDetailsActivity.class);
            intent.putExtra("data", item);
            // The flag is forwarded under the key "playerListType" for the detail screen.
            intent.putExtra("playerListType", isGeneralTypeCall);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItemImage;
        TextView txtName;
        LinearLayout lyItem;

        ViewHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
        }
    }

    private final Filter Searched_Filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<MDSeries> filteredList = new ArrayList<>();
            // Matching is a case-insensitive substring test on the trimmed query. A null or blank
            // query matches every series, because contains("") is always true.
            String filterPattern = charSequence == null ? "" : charSequence.toString().toLowerCase().trim();
            for (MDSeries item : FullList) {
                if (item.name.toLowerCase().contains(filterPattern)) {
                    filteredList.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A list of its own, so the caller's list (the shared full list) is left whole.
            dataSet = new ArrayList<>((ArrayList<MDSeries>) filterResults.values);
            // Filter runs performFiltering off the main thread and publishResults on it, so the
            // list is only swapped and redrawn here.
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return Searched_Filter;
    }
}
