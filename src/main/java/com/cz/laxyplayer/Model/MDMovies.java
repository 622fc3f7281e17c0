/*
 * A Room entity and Parcelable for a film, with public fields named as in the server's JSON. The
 * Parcel constructor and writeToParcel must keep the same field order and types, since Parcel data
 * carries no field names. Both the row id and the playlist id travel with the parcel, so a
 * favourite handed to another screen keeps its database identity.
 */
package com.cz.laxyplayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A film as get_vod_streams lists it; handed to the detail screen as the "data" extra and stored
 * in table_movies as a favourite of one playlist.
 */
@Entity(tableName = "table_movies")
public class MDMovies implements Parcelable {
    public String direct_source;
    public int num;
    public String name;
    public String stream_type;
    public int stream_id;
    public String stream_icon;
    public String rating;
    public double rating_5based;
    public String added;
    public String category_id;
    public String container_extension;
    public String custom_sid;
    public int playListId;
    @PrimaryKey(autoGenerate = true)
    private int ID;

    public MDMovies() {
    }

    /**
     * Reads the fourteen fields in exactly the order writeToParcel writes them. Reordering either
     * side without the other shifts every value that follows.
     */
    protected MDMovies(Parcel in) {
        direct_source = in.readString();
        num = in.readInt();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readInt();
        stream_icon = in.readString();
        rating = in.readString();
        rating_5based = in.readDouble();
        added = in.readString();
        category_id = in.readString();
        container_extension = in.readString();
        custom_sid = in.readString();
        playListId = in.readInt();
        ID = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(direct_source);
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeInt(stream_id);
        dest.writeString(stream_icon);
        dest.writeString(rating);
        dest.writeDouble(rating_5based);
        dest.writeString(added);
        dest.writeString(category_id);
        dest.writeString(container_extension);
        dest.writeString(custom_sid);
        dest.writeInt(playListId);
        // ID is written last, so the copy on the receiving side can still be matched to its stored
        // row.
        dest.writeInt(ID);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild objects from a Parcel.
     */
    public static final Creator<MDMovies> CREATOR = new Creator<MDMovies>() {
        @Override
        public MDMovies createFromParcel(Parcel in) {
            return new MDMovies(in);
        }

        @Override
        public MDMovies[] newArray(int size) {
            return new MDMovies[size];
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
}
