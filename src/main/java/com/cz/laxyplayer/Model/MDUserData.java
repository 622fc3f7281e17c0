package com.cz.laxyplayer.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A playlist the panel assigns to a device or an account: an Xtream get.php URL ("xc") or an M3U
 * file ("general").
 */
public class MDUserData {
    /**
     * Integer, so it is null when the panel sends no id; unboxing it into an int then throws.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("playlist_name")
    public String playlistName;
    @SerializedName("playlist_url")
    public String playlistUrl;
    /**
     * Either "xc" or "general", as the class comment says.
     */
    @SerializedName("playlist_type")
    public String playlist_type;

    public Integer getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public String getPlaylist_type() {
        return playlist_type;
    }
}
