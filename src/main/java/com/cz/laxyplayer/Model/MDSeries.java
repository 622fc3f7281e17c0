/*
 * A Room entity and Parcelable for a series, with public fields named as in the server's JSON. It
 * also has three private fields, exposed through getters and setters, for series built from a
 * playlist file: their name, episode count and episode URLs as a JSON string. Parcelling writes
 * and reads all twenty-two fields in one fixed order, including the row id and playlist id. That
 * way the object handed to the detail screen keeps both its database identity and any playlist
 * episode list.
 */
package com.cz.laxyplayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A series as get_series lists it, or an M3U series with its episode URLs as a JSON list; handed
 * to the detail screen as the "data" extra and stored in table_series per playlist.
 */
@Entity(tableName = "table_series")
public class MDSeries implements Parcelable {
    public String stream_type;
    public int num;
    public String name;
    public int series_id;
    public String cover;
    public String plot;
    public String cast;
    public String director;
    public String genre;
    public String releaseDate;
    public String last_modified;
    public String rating;
    public double rating_5based;
    public String youtube_trailer;
    public String episode_run_time;
    public String category_id;
    public String direct_source;
    public int playListId;
    @PrimaryKey(autoGenerate = true)
    private int ID;
    /**
     * Private, unlike the fields above, so it is reached through its getter and setter.
     */
    private String seriesName;
    private int seriesEpisodeCount;
    private String seriesEpisodesList;

    public MDSeries() {
    }

    /**
     * Reads the twenty-two fields in the same order and with the same types as writeToParcel.
     * Moving one field on only one side shifts every value after it.
     */
    protected MDSeries(Parcel in) {
        stream_type = in.readString();
        num = in.readInt();
        name = in.readString();
        series_id = in.readInt();
        cover = in.readString();
        plot = in.readString();
        cast = in.readString();
        director = in.readString();
        genre = in.readString();
        releaseDate = in.readString();
        last_modified = in.readString();
        rating = in.readString();
        rating_5based = in.readDouble();
        youtube_trailer = in.readString();
        episode_run_time = in.readString();
        category_id = in.readString();
        direct_source = in.readString();
        playListId = in.readInt();
        ID = in.readInt();
        // The three playlist-file fields come last on both sides, after the row id.
        seriesName = in.readString();
        seriesEpisodeCount = in.readInt();
        seriesEpisodesList = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stream_type);
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeInt(series_id);
        dest.writeString(cover);
        dest.writeString(plot);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(releaseDate);
        dest.writeString(last_modified);
        dest.writeString(rating);
        dest.writeDouble(rating_5based);
        dest.writeString(youtube_trailer);
        dest.writeString(episode_run_time);
        dest.writeString(category_id);
        dest.writeString(direct_source);
        dest.writeInt(playListId);
        dest.writeInt(ID);
        dest.writeString(seriesName);
        dest.writeInt(seriesEpisodeCount);
        // For a series from the server this is typically null, and writeString accepts null and
        // reads it back as null.
        dest.writeString(seriesEpisodesList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild objects from a Parcel.
     */
    public static final Creator<MDSeries> CREATOR = new Creator<MDSeries>() {
        @Override
        public MDSeries createFromParcel(Parcel in) {
            return new MDSeries(in);
        }

        @Override
        public MDSeries[] newArray(int size) {
            return new MDSeries[size];
        }
    };

    public String getName() {
        return name;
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

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getSeriesEpisodeCount() {
        return seriesEpisodeCount;
    }

    public void setSeriesEpisodeCount(int seriesEpisodeCount) {
        this.seriesEpisodeCount = seriesEpisodeCount;
    }

    public String getSeriesEpisodesList() {
        return seriesEpisodesList;
    }

    /**
     * Stores the episode URLs as a single JSON list string.
     */
    public void setSeriesEpisodesList(String seriesEpisodesList) {
        this.seriesEpisodesList = seriesEpisodesList;
    }
}
