/*
 * Binds each episode title into a clickable row and, on tap, opens VideoPlayActivity with a single
 * playable URL. An episode that carries its own direct_source passes it through unchanged.
 * Otherwise the adapter builds an Xtream series stream address from the base, username and
 * password saved in SharedPrefs plus the episode id and container extension.
 */
package com.cz.laxyplayer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Activity.VideoPlayActivity;
import com.cz.laxyplayer.Model.MDEpisode;
import com.cz.laxyplayer.R;
import com.cz.laxyplayer.Utlis.SharedPrefs;

import java.util.ArrayList;

/**
 * Episodes of a season; a tap plays the episode's own URL (M3U) or its Xtream series stream. It is
 * handed the application context, so its intents start a new task.
 */
public class AdapterEpisode extends RecyclerView.Adapter<AdapterEpisode.ViewHolder> {

    private final Context context;
    private final ArrayList<MDEpisode> episodes;

    public AdapterEpisode(Context context, ArrayList<MDEpisode> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the category row layout, so the ids bound below are those of item_category.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MDEpisode episode = episodes.get(position);
        holder.txtCategory.setText(episode.title);
        holder.lyCategory.setOnClickListener(v -> {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            // With an empty direct_source, the URL becomes base + "/series/" + username + "/" +
            // password + "/" + id + "." + extension. For example, base B, user U, password P, id
            // 42 and extension mkv give B/series/U/P/42.mkv.
            if (!TextUtils.isEmpty(episode.direct_source)) {
                intent.putExtra("direct_source", episode.direct_source);
            } else {
                intent.putExtra("movie_data_url", SharedPrefs.getString(context, "base") + "/series/" + SharedPrefs.getString(context, "username") + "/"
                        + SharedPrefs.getString(context, "password") + "/" + episode.id + "." + episode.container_extension);
            }
            intent.putExtra("videoType", "series");
            // Starting an activity from a non-activity context such as the application context
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        LinearLayout lyCategory;

        ViewHolder(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            lyCategory = itemView.findViewById(R.id.lyCategory);
        }
    }
}
