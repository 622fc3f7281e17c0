package com.cz.laxyplayer.Model.M3U;

import java.util.List;

/**
 * What M3UParser reads from a file: its name and header parameters, and its entries.
 */
public class M3UPlaylist {
    private String playlistName;
    private String playlistParams;
    /**
     * Stays null until setPlaylistItems is called; the getter does not substitute an empty list.
     */
    private List<M3UItem> playlistItems;

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setPlaylistParams(String playlistParams) {
        this.playlistParams = playlistParams;
    }

    public List<M3UItem> getPlaylistItems() {
        return playlistItems;
    }

    public void setPlaylistItems(List<M3UItem> playlistItems) {
        this.playlistItems = playlistItems;
    }
}
