/*
 * Room's concrete RoomDB. It creates the three favourites tables on first open and registers them
 * with the invalidation tracker, so observers learn of writes. It also empties the tables on
 * request and hands out a single MainDao_Impl. The open helper is built from the configuration
 * that RoomDB.getInstance's builder supplies, and every table's primary key is the auto-increment
 * ID column.
 */
package com.cz.laxyplayer.RoomDatabse;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  private volatile MainDao _mainDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version on RoomDB. The two trailing strings are
    // the schema identity hashes Room stores in the file and compares on open, failing when they
    // differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated run harmless; playListId is NOT NULL, so every favourite
        // row carries a playlist id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_movies` (`direct_source` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `added` TEXT, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_series` (`stream_type` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `series_id` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `youtube_trailer` TEXT, `episode_run_time` TEXT, `category_id` TEXT, `direct_source` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesName` TEXT, `seriesEpisodeCount` INTEGER NOT NULL, `seriesEpisodesList` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_live` (`num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `epg_channel_id` TEXT, `added` TEXT, `category_id` TEXT, `custom_sid` TEXT, `tv_archive` INTEGER NOT NULL, `direct_source` TEXT, `tv_archive_duration` INTEGER NOT NULL, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      }

      // Room calls this for a destructive migration, which RoomDB's builder allows; every
      // favourite is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_movies`");
        _db.execSQL("DROP TABLE IF EXISTS `table_series`");
        _db.execSQL("DROP TABLE IF EXISTS `table_live`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs each callback registered on the builder, in order, only when the database file is
        // first created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "laxyplayer-room-1", "laxyplayer-room-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the three named
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_movies", "table_series", "table_live");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, which RoomDB's builder
    // does allow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so the three deletes land together; if a delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_movies`");
      _db.execSQL("DELETE FROM `table_series`");
      _db.execSQL("DELETE FROM `table_live`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the write-ahead log into the main file before VACUUM shrinks it;
      // SQLite refuses VACUUM inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MainDao.class, MainDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MainDao mainDao() {
    // Double-checked locking on the volatile field: the first caller creates the DAO under the
    // lock, and later callers return it without locking.
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }
}
