/*
 * Shows film categories as rows with a check box, ticked when the name matches an entry in the
 * given hide list, ignoring case. Tapping a row flips its box. The box's change listener then
 * passes the position, entry and new state to the OnClickListener, so setOnClickListener must be
 * called before any box changes. On a focus change, updateFocusPositions records the row that lost
 * focus, and startFocusAnimation dims that row and highlights the one gaining focus. The tapped
 * row is kept in selectedItem and highlighted again whenever it is bound.
 */
package com.cz.laxyplayer.Adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.R;

import java.util.ArrayList;

public class AdapterHideSeriesCategory extends RecyclerView.Adapter<AdapterHideSeriesCategory.ViewHolder> {

    Context context;

    ArrayList<MDFilmCategory> arrayList;
    OnClickListener listener;
    /**
     * Category names to show ticked; read on every bind and compared ignoring case, but never
     * changed by this adapter.
     */
    ArrayList<String> arrayListHide;
    /**
     * Position of the last tapped row; -1 means none, since no real position is negative.
     */
    int selectedItem = -1;
    /**
     * Row that last lost focus; set only by updateFocusPositions and dimmed by startFocusAnimation
     * when another row gains focus.
     */
    private ViewHolder previousFocusedViewHolder = null;
    /**
     * These two positions shift on each focus gain and feed only the log line in
     * startFocusAnimation.
     */
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;

    public AdapterHideSeriesCategory(Context context, ArrayList<MDFilmCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public AdapterHideSeriesCategory.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hide, viewGroup, false);
        // Also focusable in touch mode, so a touch as well as a key press gives the row focus and
        // runs the focus listener set in onBindViewHolder.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new AdapterHideSeriesCategory.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final AdapterHideSeriesCategory.ViewHolder holder, final int position) {

        // Set anew on each bind. On a loss the row is only recorded; on a gain the recorded row is
        // dimmed and this one highlighted.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);

                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);

            }
        });

        // The listeners below use the position given at bind time, so it goes stale if the list
        // changes without a rebind.
        final MDFilmCategory entry = arrayList.get(position);


        holder.txtCategory.setText(entry.category_name);

        // The box is cleared first, with the listener of an earlier binding taken off, so it shows
        // the hide list and binding reports nothing back.
        holder.cbHide.setOnCheckedChangeListener(null);
        holder.cbHide.setChecked(false);
        // Example: a category "Drama" with "drama" in the hide list binds ticked; a name with no
        // match stays cleared.
        for (String s : arrayListHide) {
            if (entry.category_name.equalsIgnoreCase(s))
                holder.cbHide.setChecked(true);
        }

        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the box here; the checked-change listener set on the bind path reports
                // the new state once.
                if (holder.cbHide.isChecked()) {
                    holder.cbHide.setChecked(false);
                } else {
                    holder.cbHide.setChecked(true);
                }
                // Rebinding every row sets each box again from arrayListHide and paints the
                // highlight on the tapped row.
                selectedItem = position;
                notifyDataSetChanged();
            }
        });

        // Attached only after the box is filled from the hide list, so only later changes, from
        // the user or a row tap, reach the listener.
        holder.cbHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Copies the checked state into the selected state, then reports position, entry
                // and state.
                holder.cbHide.setSelected(isChecked);
                listener.onClick(position, arrayList.get(position), isChecked);
            }
        });

        // There is no else branch, so this is the only place a bind sets row colors, and only for
        // the selected row.
        if (selectedItem == position) {
            holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Acts only on a focus gain. It dims the row that last lost focus to a translucent white
     * background and paints this row pink with white text; pos is only logged.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int pos) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos +
                ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (hasFocus) {
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyCategory.setBackgroundColor(Color.parseColor("#25FFFFFF"));
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));

            }

            holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));


        }

    }

    /**
     * On a gain, shifts the two logged positions; on a loss, keeps the holder so the next gain can
     * dim it.
     */
    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int pos) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = pos;
        } else {
            previousFocusedViewHolder = holder;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The id is simply the position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Receives the row position, its category and whether the box is now ticked.
     */
    public interface OnClickListener {
        void onClick(int Position, MDFilmCategory entry, boolean isChecked);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lyCategory;
        TextView txtCategory;
        CheckBox cbHide;

        ViewHolder(View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            cbHide = itemView.findViewById(R.id.cbHide);

        }

    }

}
