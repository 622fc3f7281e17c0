/*
 * Lists saved playlists. A tap stores the chosen one in SharedPrefs, then either hands it to the
 * listener or closes the screen. A playlist of type "general" saves its URL as both base and url
 * and is passed on with a lowercased, underscored name. Any other type goes to getQueryMap, which
 * saves a player_api.php address built from the URL's username and password and finishes the host
 * Activity with RESULT_OK. The selected row starts from the saved playListPosition. The Filter
 * narrows rows by playlist name, rewriting the caller's list in place.
 */
package com.cz.laxyplayer.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.laxyplayer.Model.MDUserData;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.UrlUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class AdapterPlayList extends RecyclerView.Adapter<AdapterPlayList.ViewHolder> {

    Context context;
    ArrayList<MDUserData> arrayList;
    ArrayList<MDUserData> FullList;
    OnClickListener onClickListener;
    /**
     * Highlighted row, loaded from the saved playListPosition, or -1 when nothing is saved.
     */
    int selectedItem;
    private RecyclerView recyclerView;
    private String app_logo = "";

    public AdapterPlayList(Context context, ArrayList<MDUserData> lstVideoLink, String app_logo, OnClickListener onClickListener) {
        this.context = context;
        arrayList = lstVideoLink;
        FullList = new ArrayList<>(lstVideoLink);
        this.onClickListener = onClickListener;
        this.app_logo = app_logo;
        selectedItem = SharedPrefs.getInt(context, "playListPosition", -1);
    }

    /**
     * Row that last lost focus; reset to white on the next focus gain unless it is at the selected
     * position.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        view.setFocusable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Set on each bind; it records rows losing focus and repaints rows gaining it.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);

                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);


            }
        });

        final MDUserData entry = arrayList.get(position);

        // Password is masked in the log, as in getQueryMap.
        Log.e("url", (entry.playlistUrl + "").replaceAll("password=[^&]*", "password=***"));

        holder.txtName.setText(entry.playlistName);

        Glide.with(holder.img_1.getContext()).load(app_logo).placeholder(R.drawable.laxy_main).error(R.drawable.laxy_main).into(holder.img_1);


        // Type, position and id are saved before branching, so the choice is stored even when
        // getQueryMap finishes the Activity; entry.id must not be null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPrefs.save(context, "playerListType", entry.getPlaylist_type());
                // The toast counts from 1, so position 0 shows "Playlist 1 selected".
                Toast.makeText(context, "Playlist " + (position + 1) + " selected", Toast.LENGTH_SHORT).show();
                SharedPrefs.save(context, "playListPosition", position);
                SharedPrefs.save(context, "playListId", entry.id.intValue());
                selectedItem = position;

                // A null or empty type fails this test and goes to getQueryMap.
                if (!TextUtils.isEmpty(entry.getPlaylist_type()) && entry.getPlaylist_type().equals("general")) {
                    SharedPrefs.save(context, "base", entry.getPlaylistUrl());
                    SharedPrefs.save(context, "url", entry.getPlaylistUrl());
                    // Every space becomes an underscore, so "My Home List" is passed as
                    // "my_home_list".
                    onClickListener.onClick(entry.getPlaylistUrl(), entry.playlistName.toLowerCase().replace(" ", "_"), entry.id);
                } else {
                    getQueryMap(entry.playlistUrl);
                }
            }
        });
        // Both branches set colors, so each bind repaints the row from selectedItem.
        if (selectedItem == position) {
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.txtName.setTextColor(Color.parseColor("#000000"));
        }

    }

    /**
     * On focus gain, resets the last blurred row to white unless it is the selected one,
     * highlights this one and replaces its click listener with one using the position given here.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int pos) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos +
                ", previouslyFocusedPos: " + previouslyFocusedPos);

        if (hasFocus) {
            // getAdapterPosition is compared with selectedItem, so the selected row keeps its
            // highlight after focus leaves it.
            if (previousFocusedViewHolder != null && previousFocusedViewHolder.getAdapterPosition() != selectedItem) {
                previousFocusedViewHolder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
                previousFocusedViewHolder.txtName.setTextColor(Color.parseColor("#000000"));
            }


            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final MDUserData entry = arrayList.get(pos);

                    SharedPrefs.save(context, "playerListType", entry.getPlaylist_type());
                    Toast.makeText(context, "Playlist " + (pos + 1) + " selected", Toast.LENGTH_SHORT).show();
                    SharedPrefs.save(context, "playListPosition", pos);
                    SharedPrefs.save(context, "playListId", entry.id.intValue());
                    selectedItem = pos;

                    if (!TextUtils.isEmpty(entry.getPlaylist_type()) && entry.getPlaylist_type().equals("general")) {
                        SharedPrefs.save(context, "base", entry.getPlaylistUrl());
                        SharedPrefs.save(context, "url", entry.getPlaylistUrl());
                        onClickListener.onClick(entry.getPlaylistUrl(), entry.playlistName.toLowerCase().replace(" ", "_"), entry.id);
                    } else {
                        getQueryMap(entry.playlistUrl);
                    }
                }
            });


        }

        // Runs on loss too, so the selected row stays highlighted whatever the focus.
        if (selectedItem == pos) {
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * On a gain, shifts the two logged positions; on a loss, keeps the holder for the next gain to
     * repaint.
     */
    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int pos) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = pos;
        } else {
            previousFocusedViewHolder = holder;
        }
    }
    public interface OnClickListener {
        void onClick(String url, String name, Integer id);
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
        // One view type per position, so a holder is only reused for its own position.
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lyItem;
        TextView txtName;
        ImageView img_1;

        ViewHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            img_1 = itemView.findViewById(R.id.img_1);

        }

    }

    /**
     * Searches FullList, the copy made at construction, so matches come from the full set even
     * after earlier filters.
     */
    private Filter Searched_Filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<MDUserData> filterList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filterList.addAll(FullList);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MDUserData item : FullList) {
                    if (item.playlistName.toLowerCase().contains(filterPattern)) {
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
            // Empties and refills the caller's list in place, so the caller sees the filtered
            // rows; FullList keeps every playlist for later queries.
            arrayList.clear();
            arrayList.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return Searched_Filter;
    }

    // Builds the player_api.php address from the playlist URL's credentials, stores it and closes the screen
    public void getQueryMap(String urlString) {
        try {
            // Parsing only prints a malformed URL's stack trace; the method goes on either way.
            new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Prefixing "" turns a null URL into the text "null" before Uri.parse.
        Uri uri = Uri.parse("" + urlString);

        // A missing parameter gives null, which the + "" saves below store as the text null.
        String userName = uri.getQueryParameter("username");
        String password = uri.getQueryParameter("password");

        String baseUrl = UrlUtils.extractBaseUrl(urlString).replace("get.php", "");
        Log.e("data", "" + UrlUtils.extractBaseUrl(baseUrl));

        // Encoded again, as in SplashActivity.getQueryMap.
        SharedPrefs.save(context, "url", baseUrl + "player_api.php?username=" + Uri.encode(userName) + "&password=" + Uri.encode(password));
        Log.e("data", baseUrl + "player_api.php?username=" + userName + "&password=***");

        SharedPrefs.save(context, "base", baseUrl + "");
        SharedPrefs.save(context, "username", userName + "");
        SharedPrefs.save(context, "password", password + "");
        // Called after the new address and credentials are saved; the lines after it cast context
        // to Activity, so this adapter must be built with an Activity.
        Constant.clearConstantData();


        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

}
