/*
 * Stores and loads three kinds of playlist content (movies, series and live TV channels) in a
 * Room-managed SQLite database, one table per kind. Each kind gets the same three operations: an
 * insert-or-replace of one entity, a delete by a stream or series identifier, and a query that
 * returns every row of one playlist. Inserts go through insertion adapters and deletes through
 * shared statements, all compiled against the single database handle passed to the constructor.
 * Each write runs inside its own transaction, and each read maps cursor columns back onto fresh
 * model objects by column name.
 */
package com.cz.laxyplayer.RoomDatabse;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cz.laxyplayer.Model.MDLIveTv;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.Model.MDSeries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MainDao with blocking calls that run on the caller's thread; each public method opens
 * and closes its own transaction or cursor, so calls need no order between them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDao_Impl implements MainDao {
  // The one database handle shared by all adapters, statements and queries below; every
  // transaction and cursor in this class is opened on it.
  private final RoomDatabase __db;

  // Each insertion adapter pairs an INSERT statement with a bind method that copies one entity's
  // fields into the statement's placeholders.
  private final EntityInsertionAdapter<MDMovies> __insertionAdapterOfMDMovies;

  private final EntityInsertionAdapter<MDSeries> __insertionAdapterOfMDSeries;

  private final EntityInsertionAdapter<MDLIveTv> __insertionAdapterOfMDLIveTv;

  // Shared statements let Room reuse one compiled DELETE across calls instead of compiling it
  // again each time; they must be acquired and released in pairs.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSeries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLive;

  // Only builds the adapters and statements; no SQL runs here, because each createQuery is called
  // by Room when the statement is first needed.
  public MainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfMDMovies = new EntityInsertionAdapter<MDMovies>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing primary or unique key replaces it
        // instead of failing. Wrapping the last placeholder in nullif turns an ID of 0 into NULL,
        // so an unsaved entity does not store 0 as its key.
        return "INSERT OR REPLACE INTO `table_movies` (`direct_source`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`category_id`,`container_extension`,`custom_sid`,`playListId`,`ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Placeholder indexes are 1-based and must follow the column order of createQuery exactly;
      // adding a column means updating both the SQL and every index after it.
      @Override
      public void bind(SupportSQLiteStatement stmt, MDMovies value) {
        // Object fields may be null and are bound as SQL NULL; calling bindString with null would
        // throw, so each String field is checked first.
        if (value.direct_source == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.direct_source);
        }
        // Primitive int fields cannot be null and are widened to long for binding, so they never
        // produce a NULL column.
        stmt.bindLong(2, value.num);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.stream_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.stream_type);
        }
        stmt.bindLong(5, value.stream_id);
        if (value.stream_icon == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.stream_icon);
        }
        if (value.rating == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.rating);
        }
        // rating_5based is the only floating-point column in this table and is bound with
        // bindDouble.
        stmt.bindDouble(8, value.rating_5based);
        if (value.added == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.added);
        }
        if (value.category_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.category_id);
        }
        if (value.container_extension == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.container_extension);
        }
        if (value.custom_sid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.custom_sid);
        }
        stmt.bindLong(13, value.playListId);
        // Example: an MDMovies with getID() returning 0 binds 0 here, nullif(0, 0) yields NULL,
        // and SQLite fills in the key; a nonzero ID such as 7 passes through, and the OR REPLACE
        // overwrites row 7 if it exists.
        stmt.bindLong(14, value.getID());
      }
    };
    __insertionAdapterOfMDSeries = new EntityInsertionAdapter<MDSeries>(__db) {
      @Override
      public String createQuery() {
        // The ID placeholder here is the 19th of 22, not the last, so the nullif wrapper sits
        // mid-list; seriesName, seriesEpisodeCount and seriesEpisodesList follow it.
        return "INSERT OR REPLACE INTO `table_series` (`stream_type`,`num`,`name`,`series_id`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`youtube_trailer`,`episode_run_time`,`category_id`,`direct_source`,`playListId`,`ID`,`seriesName`,`seriesEpisodeCount`,`seriesEpisodesList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MDSeries value) {
        // Same null-guard pattern as the movies adapter: String fields may bind NULL, int fields
        // always bind a number.
        if (value.stream_type == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.stream_type);
        }
        stmt.bindLong(2, value.num);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // series_id is a primitive, so every stored series has a numeric series_id; deleteSeries
        // matches on this column.
        stmt.bindLong(4, value.series_id);
        if (value.cover == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cover);
        }
        if (value.plot == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.plot);
        }
        if (value.cast == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.cast);
        }
        if (value.director == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.director);
        }
        if (value.genre == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.genre);
        }
        if (value.releaseDate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.releaseDate);
        }
        if (value.last_modified == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.last_modified);
        }
        if (value.rating == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.rating);
        }
        stmt.bindDouble(13, value.rating_5based);
        if (value.youtube_trailer == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.youtube_trailer);
        }
        if (value.episode_run_time == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.episode_run_time);
        }
        if (value.category_id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.category_id);
        }
        if (value.direct_source == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.direct_source);
        }
        stmt.bindLong(18, value.playListId);
        // Position 19 feeds nullif(?, 0), so an ID of 0 becomes NULL just as in the movies insert.
        stmt.bindLong(19, value.getID());
        // The last three columns are read through getters rather than fields; the getter is called
        // twice, once for the null check and once to bind.
        if (value.getSeriesName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeriesName());
        }
        stmt.bindLong(21, value.getSeriesEpisodeCount());
        if (value.getSeriesEpisodesList() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSeriesEpisodesList());
        }
      }
    };
    __insertionAdapterOfMDLIveTv = new EntityInsertionAdapter<MDLIveTv>(__db) {
      @Override
      public String createQuery() {
        // Same insert-or-replace shape as movies, with ID last and guarded by nullif; this table
        // adds EPG and archive columns instead of rating and container data.
        return "INSERT OR REPLACE INTO `table_live` (`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`added`,`category_id`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`playListId`,`ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MDLIveTv value) {
        // num comes first in this table's column list, so its index is 1 here, unlike in the
        // movies adapter.
        stmt.bindLong(1, value.num);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.stream_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.stream_type);
        }
        stmt.bindLong(4, value.stream_id);
        if (value.stream_icon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.stream_icon);
        }
        if (value.epg_channel_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.epg_channel_id);
        }
        if (value.added == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.added);
        }
        if (value.category_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.category_id);
        }
        if (value.custom_sid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.custom_sid);
        }
        // tv_archive and tv_archive_duration are ints and are always bound as numbers, never NULL.
        stmt.bindLong(10, value.tv_archive);
        if (value.direct_source == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.direct_source);
        }
        stmt.bindLong(12, value.tv_archive_duration);
        stmt.bindLong(13, value.playListId);
        stmt.bindLong(14, value.getID());
      }
    };
    // Deletes movies by stream_id, not by the ID key; every movie row with that stream_id is
    // removed, whichever playlist it belongs to.
    __preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_movies WHERE stream_id = ?";
        return _query;
      }
    };
    // Matches series_id, so every series row with that value is removed across all playlists.
    __preparedStmtOfDeleteSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_series WHERE series_id = ?";
        return _query;
      }
    };
    // Matches stream_id in the live table, with the same cross-playlist effect as the movie
    // delete.
    __preparedStmtOfDeleteLive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_live WHERE stream_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MDMovies mainData) {
    // Room throws here if the current thread already holds a coroutine-based transaction, since a
    // blocking call inside it could deadlock.
    __db.assertNotSuspendingTransaction();
    // The single-row insert is wrapped in a transaction so a failure inside the adapter rolls it
    // back instead of leaving a partial write.
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter and executes the insert; with OR REPLACE, a key
      // collision replaces the old row instead of throwing.
      __insertionAdapterOfMDMovies.insert(mainData);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, whether it commits or
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertSeries(final MDSeries series) {
    // Same transaction pattern as insert, using the series adapter.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMDSeries.insert(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLive(final MDLIveTv liveTv) {
    // Same transaction pattern as insert, using the live TV adapter.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMDLIveTv.insert(liveTv);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it;
    // it is acquired and bound before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The int id is widened to long; negative or unused ids simply match no rows.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned but ignored, so deleting a missing stream_id
      // succeeds silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction in the same finally so the statement goes back for
      // reuse even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteSeries(final int id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as delete, against table_series.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeries.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSeries.release(_stmt);
    }
  }

  @Override
  public void deleteLive(final int id) {
    __db.assertNotSuspendingTransaction();
    // Same sequence as delete, against table_live.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLive.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLive.release(_stmt);
    }
  }

  @Override
  public List<MDMovies> getList(final int id) {
    // Returns every movie whose playListId equals id, in whatever order SQLite yields, since the
    // query has no ORDER BY.
    final String _sql = "SELECT * FROM table_movies where playListId=?";
    // Takes a pooled query object sized for one bind argument; it must be released when done,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks a column, such as after a schema change.
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      // The list is pre-sized to the row count; with no matching rows the loop never runs and an
      // empty list is returned, never null.
      final List<MDMovies> _result = new ArrayList<MDMovies>(_cursor.getCount());
      // Each row builds one new MDMovies with the no-argument constructor and fills every field by
      // column.
      while (_cursor.moveToNext()) {
        final MDMovies _item;
        _item = new MDMovies();
        // NULL text columns are mapped back to null explicitly, mirroring the null binding in the
        // insert adapter.
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _item.direct_source = null;
        } else {
          _item.direct_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        // int and double columns are read directly without a null check, matching the primitive
        // fields that never bind NULL.
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _item.stream_type = null;
        } else {
          _item.stream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        _item.stream_id = _cursor.getInt(_cursorIndexOfStreamId);
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _item.stream_icon = null;
        } else {
          _item.stream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getString(_cursorIndexOfRating);
        }
        _item.rating_5based = _cursor.getDouble(_cursorIndexOfRating5based);
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _item.added = null;
        } else {
          _item.added = _cursor.getString(_cursorIndexOfAdded);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _item.container_extension = null;
        } else {
          _item.container_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _item.custom_sid = null;
        } else {
          _item.custom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        _item.playListId = _cursor.getInt(_cursorIndexOfPlayListId);
        final int _tmpID;
        // ID is set through setID rather than a field, so whatever logic the setter has also runs
        // when loading.
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run in finally so a
      // mapping exception leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MDSeries> getSeries(final int id) {
    // Returns every series in the playlist id; the structure matches getList with the series
    // columns.
    final String _sql = "SELECT * FROM table_series where playListId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 22 column indexes are resolved up front; a missing column throws before any row is
      // read.
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
      final int _cursorIndexOfSeriesEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesEpisodeCount");
      final int _cursorIndexOfSeriesEpisodesList = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesEpisodesList");
      // An empty playlist yields an empty list, as in getList.
      final List<MDSeries> _result = new ArrayList<MDSeries>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MDSeries _item;
        _item = new MDSeries();
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _item.stream_type = null;
        } else {
          _item.stream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        // series_id is read as an int without a null check because the insert always binds it.
        _item.series_id = _cursor.getInt(_cursorIndexOfSeriesId);
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _item.plot = null;
        } else {
          _item.plot = _cursor.getString(_cursorIndexOfPlot);
        }
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _item.cast = null;
        } else {
          _item.cast = _cursor.getString(_cursorIndexOfCast);
        }
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _item.director = null;
        } else {
          _item.director = _cursor.getString(_cursorIndexOfDirector);
        }
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _item.genre = null;
        } else {
          _item.genre = _cursor.getString(_cursorIndexOfGenre);
        }
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _item.releaseDate = null;
        } else {
          _item.releaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _item.last_modified = null;
        } else {
          _item.last_modified = _cursor.getString(_cursorIndexOfLastModified);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getString(_cursorIndexOfRating);
        }
        _item.rating_5based = _cursor.getDouble(_cursorIndexOfRating5based);
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _item.youtube_trailer = null;
        } else {
          _item.youtube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _item.episode_run_time = null;
        } else {
          _item.episode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _item.direct_source = null;
        } else {
          _item.direct_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        _item.playListId = _cursor.getInt(_cursorIndexOfPlayListId);
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        // The last four columns go through setters, matching the getters used in the series insert
        // adapter, so values round-trip through the same accessors.
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final int _tmpSeriesEpisodeCount;
        // seriesEpisodeCount is read as a plain int, as it was bound from an int getter.
        _tmpSeriesEpisodeCount = _cursor.getInt(_cursorIndexOfSeriesEpisodeCount);
        _item.setSeriesEpisodeCount(_tmpSeriesEpisodeCount);
        final String _tmpSeriesEpisodesList;
        if (_cursor.isNull(_cursorIndexOfSeriesEpisodesList)) {
          _tmpSeriesEpisodesList = null;
        } else {
          _tmpSeriesEpisodesList = _cursor.getString(_cursorIndexOfSeriesEpisodesList);
        }
        _item.setSeriesEpisodesList(_tmpSeriesEpisodesList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MDLIveTv> getLive(final int id) {
    // Returns every live channel in the playlist id, with the same cursor handling as getList.
    final String _sql = "SELECT * FROM table_live where playListId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final List<MDLIveTv> _result = new ArrayList<MDLIveTv>(_cursor.getCount());
      // Name, stream type, stream id, icon and direct source are read first because MDLIveTv is
      // built through its five-argument constructor rather than field by field.
      while (_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStream_type;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStream_type = null;
        } else {
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        final int _tmpStream_id;
        _tmpStream_id = _cursor.getInt(_cursorIndexOfStreamId);
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        final String _tmpDirect_source;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        // The constructor takes name, type, icon, source and then stream id; this order differs
        // from the column order, so swapping arguments would silently mix up the String fields.
        final MDLIveTv _item = new MDLIveTv(_tmpName,_tmpStream_type,_tmpStream_icon,_tmpDirect_source,_tmpStream_id);
        // The remaining columns are assigned after construction, with the same null guards as the
        // other readers.
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _item.epg_channel_id = null;
        } else {
          _item.epg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _item.added = null;
        } else {
          _item.added = _cursor.getString(_cursorIndexOfAdded);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.category_id = null;
        } else {
          _item.category_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _item.custom_sid = null;
        } else {
          _item.custom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        // tv_archive and tv_archive_duration come back as ints, matching how the live insert
        // adapter bound them.
        _item.tv_archive = _cursor.getInt(_cursorIndexOfTvArchive);
        _item.tv_archive_duration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        _item.playListId = _cursor.getInt(_cursorIndexOfPlayListId);
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        // ID goes through setID here too, as in the movie and series readers.
        _item.setID(_tmpID);
        _result.add(_item);
      }
      // The filled list goes back to the caller; the finally block then closes the cursor and
      // releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps directly to a String, int or double
  // field, so Room needs no type converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
