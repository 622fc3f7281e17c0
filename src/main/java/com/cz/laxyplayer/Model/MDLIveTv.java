/*
 * A Room entity for a live channel, with public fields matching the server's JSON names. It
 * carries a generated row id and the id of the playlist it belongs to, so favourites from
 * different playlists can share one table.
 */
package com.cz.laxyplayer.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A live channel as get_live_streams lists it; favourites are stored in table_live per playlist.
 */
@Entity(tableName = "table_live")
public class MDLIveTv {
    public int num;
    public String name;
    public String stream_type;
    public int stream_id;
    public String stream_icon;
    public String epg_channel_id;
    public String added;
    public String category_id;
    public String custom_sid;
    public int tv_archive;
    public String direct_source;
    public int tv_archive_duration;
    /**
     * Tags the row with its playlist. It stays 0 unless setPlayListId is called before insert.
     */
    public int playListId;
    @PrimaryKey(autoGenerate = true)
    private int ID;

    public MDLIveTv() {
    }

    /**
     * Used for channels parsed from a playlist file. Fields not passed here keep their defaults.
     */
    public MDLIveTv(String name, String stream_type, String stream_icon, String direct_source, int stream_id) {
        this.name = name;
        this.stream_type = stream_type;
        this.stream_icon = stream_icon;
        this.direct_source = direct_source;
        this.stream_id = stream_id;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }
}
