/*
 * Shows movies in a RecyclerView as a title and an image, loads each image with Glide through a
 * chain of fallbacks, and opens FilmDetailActivity with the tapped movie. Search goes through
 * getFilter. The filter matches names against FullList, a copy taken at construction, then
 * publishes by refilling dataSet in place and rebinding every row. Because dataSet is the list the
 * caller passed in, filtering also changes that list, while later changes the caller makes to it
 * are never searched.
 */
package com.cz.laxyplayer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cz.laxyplayer.Activity.FilmDetailActivity;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.R;

import java.util.ArrayList;

public class AdapterFilms extends RecyclerView.Adapter<AdapterFilms.ViewHolder> {


    Context context;
    private ArrayList<MDMovies> dataSet;
    /**
     * Snapshot of the list at construction. Every search starts from it, so narrowing and then
     * widening a query brings items back.
     */
    private ArrayList<MDMovies> FullList;
    private boolean isGeneralTypeCall = false;
    /**
     * Image URL used when an item has no icon or its icon fails to load; when empty, the bundled
     * logo is used instead.
     */
    private String app_logo = "";

    public AdapterFilms(Context context, ArrayList<MDMovies> data, String app_logo, boolean isGeneralTypeCall) {
        this.context = context;
        this.dataSet = data;
        FullList = new ArrayList<>(data);
        this.app_logo = app_logo;
        this.isGeneralTypeCall = isGeneralTypeCall;
    }

    @Override
    public AdapterFilms.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterFilms.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_series, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterFilms.ViewHolder holder, final int position) {
        final MDMovies item = dataSet.get(position);
        holder.txtName.setText(item.name);

        // With no item icon, the row shows app_logo, with the loading drawable meanwhile and the
        // bundled logo on failure. If app_logo is empty too, the bundled logo is shown straight
        // away.
        if(TextUtils.isEmpty(item.stream_icon)){
            if(!TextUtils.isEmpty(app_logo))
                Glide.with(holder.imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.loading).error(R.drawable.logo).into(holder.imgItemImage);
            else
                Glide.with(holder.imgItemImage.getContext()).load(R.drawable.logo).into(holder.imgItemImage);
        }else{
            // Last step of the error chain below: app_logo falling back in turn to the bundled
            // logo, or just the bundled logo when app_logo is empty.
            RequestBuilder<Drawable> logoFallback = null;


            if(!TextUtils.isEmpty(app_logo))
                logoFallback = Glide.with(context).load(app_logo).error(R.drawable.logo);
            else
                logoFallback = Glide.with(context).load(R.drawable.logo);

            // Fallback order is the item icon, then app_logo, then logoFallback; the loading
            // drawable shows while the first request runs.
            Glide.with(holder.imgItemImage.getContext()).load(item.stream_icon).placeholder(R.drawable.loading).error(Glide.with(holder.imgItemImage.getContext()).load(app_logo).error(logoFallback)).into(holder.imgItemImage);
        }

        holder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FilmDetailActivity.class);
                intent.putExtra("data", item);
                // Forwards the constructor flag under playerListType, next to the movie under
                // data.
                intent.putExtra("playerListType", isGeneralTypeCall);
                context.startActivity(intent);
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
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was made for.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItemImage;
        TextView txtName, txtItemPrice, txtNoItems;
        LinearLayout lyItem;

        ViewHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
        }
    }


    private Filter Searched_Filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<MDMovies> filteredList = new ArrayList<>();
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(FullList);
            } else {
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (MDMovies item : FullList) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Refilled in place rather than replaced, so the adapter and the caller keep sharing
            // one list object.
            dataSet.clear();
            dataSet.addAll((ArrayList<MDMovies>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return Searched_Filter;
    }

}
