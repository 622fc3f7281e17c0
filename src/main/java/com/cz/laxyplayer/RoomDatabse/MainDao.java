/*
 * Room provides the implementation of these queries. Rows are keyed by the auto-increment ID
 * column, not by stream or series id, so REPLACE only replaces a row whose ID matches. Reads
 * filter on playListId, so each playlist sees only its own favourites.
 */
package com.cz.laxyplayer.RoomDatabse;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cz.laxyplayer.Model.MDLIveTv;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.Model.MDSeries;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Favourites: films, series and live channels, each kept per playlist id.
 */
@Dao
public interface MainDao {
    @Insert(onConflict = REPLACE)
    void insert(MDMovies mainData);

    @Insert(onConflict = REPLACE)
    void insertSeries(MDSeries series);

    @Insert(onConflict = REPLACE)
    void insertLive(MDLIveTv liveTv);

    /**
     * Removes every row with this stream id, whatever its playListId.
     */
    @Query("DELETE FROM table_movies WHERE stream_id = :id")
    void delete(int id);

    @Query("DELETE FROM table_series WHERE series_id = :id")
    void deleteSeries(int id);

    @Query("DELETE FROM table_live WHERE stream_id = :id")
    void deleteLive(int id);

    @Query("SELECT * FROM table_movies where playListId=:id")
    List<MDMovies> getList(int id);

    @Query("SELECT * FROM table_series where playListId=:id")
    List<MDSeries> getSeries(int id);

    @Query("SELECT * FROM table_live where playListId=:id")
    List<MDLIveTv> getLive(int id);
}
