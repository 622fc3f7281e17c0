/*
 * Lists live TV categories with a hide checkbox, whose state at bind time comes from whether the
 * name appears in arrayListHide, ignoring case. A row tap or a box tap flips the box, and the
 * checked-change listener sends the category and its new checked state to the OnClickListener. The
 * tapped row is stored as selectedItem and highlighted after a full rebind. Gaining focus repaints
 * the row that last lost focus with the unselected color and highlights the focused row. The boxes
 * show a toggle after a rebind only if the listener has changed arrayListHide.
 */
package com.cz.laxyplayer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Model.MDLiveCategory;
import com.cz.laxyplayer.R;

import java.util.ArrayList;

public class AdapterHideLiveTvCategory extends RecyclerView.Adapter<AdapterHideLiveTvCategory.ViewHolder> {


   Context context;
   ArrayList<MDLiveCategory> arrayList;
   ArrayList<String> arrayListHide;
   int selectedItem = -1;
   /**
    * Set whenever a row loses focus, and read when the next row gains it.
    */
   private AdapterHideLiveTvCategory.ViewHolder previousFocusedViewHolder = null;
   /**
    * Shifted on each focus gain and read only by the log in startFocusAnimation.
    */
   private int previouslyFocusedPos = 0;
   private int currentlyFocusedPos = 0;

   static class ViewHolder extends RecyclerView.ViewHolder {

      TextView txtCategory;
      LinearLayout lyCategory;
       CheckBox cbHide;

      ViewHolder(View itemView) {
         super(itemView);
         lyCategory = itemView.findViewById(R.id.lyCategory);
         txtCategory = itemView.findViewById(R.id.txtCategory);
         cbHide = itemView.findViewById(R.id.cbHide);

      }
   }

   /**
    * Lists are held by reference, not copied; arrayListHide is consulted on every bind.
    */
   public AdapterHideLiveTvCategory(Context context, ArrayList<MDLiveCategory> arrayList, ArrayList<String> arrayListHide) {
      this.context = context;
      this.arrayList = arrayList;
      this.arrayListHide = arrayListHide;
   }

   public interface OnClickListener {
      /**
       * isHide is true when the box was just checked, false when just unchecked.
       */
      void onClick(int position, MDLiveCategory item, boolean isHide);
   }


   OnClickListener listener;

   public void setOnClickListener(final OnClickListener listener) {
      this.listener = listener;
   }

   @Override
   public AdapterHideLiveTvCategory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AdapterHideLiveTvCategory.ViewHolder(LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_hide, parent, false));
   }

   @Override
   public void onBindViewHolder(AdapterHideLiveTvCategory.ViewHolder holder, final int position) {
      // Rebound each time because the handler captures this holder and position. The bookkeeping
      // step runs before painting.
      holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v, boolean hasFocus) {
            Log.d("TAG", "onFocusChange: " + hasFocus);
            updateFocusPositions(holder, hasFocus, position);
            startFocusAnimation(holder, hasFocus, position);

         }
      });

      final MDLiveCategory item = arrayList.get(position);

      holder.txtCategory.setText(item.category_name);

      // Name match ignores case. The box is cleared first, with the listener of an earlier binding
      // taken off, so it shows the hide list and binding reports nothing back.
      holder.cbHide.setOnCheckedChangeListener(null);
      holder.cbHide.setChecked(false);
      for (String s : arrayListHide) {
         if (item.category_name.equalsIgnoreCase(s)){
            holder.cbHide.setChecked(true);
         }
      }


      holder.lyCategory.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View view) {
            // Toggles the box; setChecked fires the checked-change listener, which reports the new
            // state once.
            if(holder.cbHide.isChecked()){
               holder.cbHide.setChecked(false);
            }else{
               holder.cbHide.setChecked(true);
            }
            selectedItem = position;
            // Full rebind: colors follow the new selectedItem, and every box is set again from
            // arrayListHide.
            notifyDataSetChanged();
         }
      });

      holder.cbHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Mirrors checked into the selected state, for drawables that depend on selection.
            holder.cbHide.setSelected(isChecked);
            // Called without a null check, so setOnClickListener must come before any toggle.
            listener.onClick(position, arrayList.get(position), isChecked);
         }
      });

      // Only the tapped row gets the selected color at bind time; focus events can repaint rows
      // between binds.
      if (selectedItem == position) {
         holder.lyCategory.setBackgroundColor( Color.parseColor("#e8004d"));
         holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
      } else {
         holder.lyCategory.setBackgroundColor(Color.parseColor("#25FFFFFF"));
         holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
      }

   }

   private void startFocusAnimation(AdapterHideLiveTvCategory.ViewHolder holder, boolean hasFocus, int position) {

      Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);


      // Only a focus gain repaints; the loss is recorded in updateFocusPositions and repainted on
      // the next gain.
      if (hasFocus) {
         if (previousFocusedViewHolder != null){

            previousFocusedViewHolder.lyCategory.setBackgroundColor( Color.parseColor("#25FFFFFF"));
            previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
         }

         holder.lyCategory.setBackgroundColor( Color.parseColor("#e8004d"));
         holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));

      }


   }

   private void updateFocusPositions(AdapterHideLiveTvCategory.ViewHolder holder, boolean hasFocus, int position) {

      if (hasFocus) {
         // Example: focus goes from row 0 to row 3, so previouslyFocusedPos becomes 0 and
         // currentlyFocusedPos 3, and row 0's holder was stored on its loss.
         previouslyFocusedPos = currentlyFocusedPos;
         currentlyFocusedPos = position;
      }
      else {
         previousFocusedViewHolder = holder;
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
      // Per-position view types keep each holder tied to one row.
      return position;
   }

}
