/*
 * Lists film categories by name in a RecyclerView and reports a tapped row to the listener given
 * through setOnClickListener, passing its position and category. The tapped position is kept in
 * selectedItem, and every row is bound with the same background and white text whether it is
 * selected or not.
 */
package com.cz.laxyplayer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.R;

import java.util.ArrayList;

public class AdapterFilmsCategory extends RecyclerView.Adapter<AdapterFilmsCategory.ViewHolder> {


   Context context;
   ArrayList<MDFilmCategory> arrayList;
   /**
    * -1 until a row is tapped, then the last tapped position.
    */
   int selectedItem = -1;

   static class ViewHolder extends RecyclerView.ViewHolder {
      ImageView imgItemImage;
      TextView txtCategory;
      LinearLayout lyCategory;

      ViewHolder(View itemView) {
         super(itemView);
         lyCategory = itemView.findViewById(R.id.lyCategory);
         txtCategory = itemView.findViewById(R.id.txtCategory);
      }
   }

   public AdapterFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
      this.context = context;
      this.arrayList = arrayList;
   }
   /**
    * Callback for a tapped category. It must be set before the first tap, since the click handler
    * calls it without a null check.
    */
   public interface OnClickListener {
      void onClick(int position, MDFilmCategory item);
   }


   OnClickListener listener;

   public void setOnClickListener(final OnClickListener listener) {
      this.listener = listener;
   }

   @Override
   public AdapterFilmsCategory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AdapterFilmsCategory.ViewHolder(LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_category, parent, false));
   }

   @Override
   public void onBindViewHolder(AdapterFilmsCategory.ViewHolder holder, final int position) {
      // Rows are read by position from arrayList, the caller's own list, so the adapter must be
      // notified whenever that list changes.
      final MDFilmCategory item = arrayList.get(position);

      holder.txtCategory.setText(item.category_name);

      holder.lyCategory.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View view) {
            // Uses the position captured at bind time; the listener runs before selectedItem is
            // updated.
            listener.onClick(position, arrayList.get(position));
            selectedItem = position;
         }
      });

      if (selectedItem == position) {
         holder.lyCategory.setBackgroundResource(R.drawable.request_focus_films);
         holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
      } else {
         holder.lyCategory.setBackgroundResource(R.drawable.request_focus_films);
         holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
      }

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
      // One view type per position, so a holder is reused only for its own row.
      return position;
   }
}
