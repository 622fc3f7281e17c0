/*
 * Lists live TV categories by name only, hiding the icon view of the shared item_category layout.
 * A tap passes the position and the category from the list to the listener set by
 * setOnClickListener. removeAt drops a row from the list given to the constructor and notifies the
 * RecyclerView, so the remaining rows are rebound with shifted positions.
 */
package com.cz.laxyplayer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Model.MDLiveCategory;
import com.cz.laxyplayer.R;

import java.util.ArrayList;

public class AdapterLiveTvCategory extends RecyclerView.Adapter<AdapterLiveTvCategory.ViewHolder> {

    Context context;
    ArrayList<MDLiveCategory> arrayList;
    OnClickListener listener;

    int selectedItem = -1;
    ArrayList<String> arrayListHide;

    public AdapterLiveTvCategory(Context context, ArrayList<MDLiveCategory> dataSet, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = dataSet;
        this.arrayListHide = arrayListHide;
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
        MDLiveCategory entry = arrayList.get(position);

        holder.txtCategory.setText(entry.category_name);

        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; removeAt's range notification rebinds
                // later rows so their captured positions move down.
                listener.onClick(position, arrayList.get(position));
                selectedItem = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are not shared between positions.
        return position;
    }

    public interface OnClickListener {
        void onClick(int position, MDLiveCategory entry);
    }

    /**
     * Removes from the caller's own list. Example: removing 2 of 5 rows leaves 4, and every row
     * from position 2 on is rebound.
     */
    public void removeAt(int position) {
        arrayList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, arrayList.size());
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
            // Category rows show no icon, so the image view takes no space.
            imgLive.setVisibility(View.GONE);

        }

    }

}
