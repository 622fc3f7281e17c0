package com.cz.laxyplayer.API;

import com.cz.laxyplayer.Model.MDUserData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to userList: the playlists of a device (admin defaults, its own) and of the account
 * it is logged in with (allowed, user-added, reseller-added).
 */
public class UserJsonResponse {
    @SerializedName("admin_allow_url")
    private List<MDUserData> adminAllowUrl;
    @SerializedName("data")
    private List<MDUserData> data;
    @SerializedName("allow_playlist_details")
    private List<MDUserData> allowPlaylistDetails;
    @SerializedName("user_added_playlist")
    private List<MDUserData> userAddedPlaylist;
    /**
     * The key must match the panel's JSON exactly as written, so the field and getter keep its
     * spelling.
     */
    @SerializedName("resaller_added_playlist")
    private List<MDUserData> resaller_added_playlist;

    /**
     * Each getter returns null when its key is missing from the answer. Callers skip null lists
     * rather than treating them as empty.
     */
    public List<MDUserData> getAdminAllowUrl() {
        return adminAllowUrl;
    }

    public List<MDUserData> getData() {
        return data;
    }

    public List<MDUserData> getAllowPlaylistDetails() {
        return allowPlaylistDetails;
    }

    public List<MDUserData> getUserAddedPlaylist() {
        return userAddedPlaylist;
    }

    public List<MDUserData> getResaller_added_playlist() {
        return resaller_added_playlist;
    }
}
