/*
 * Room database over the three favourites tables, reached through getInstance and then mainDao.
 */
package com.cz.laxyplayer.RoomDatabse;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cz.laxyplayer.Model.MDLIveTv;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.Model.MDSeries;

@Database(entities = {MDMovies.class, MDSeries.class, MDLIveTv.class}, version = 1, exportSchema = false)
public abstract class RoomDB extends RoomDatabase {
    private static final String DATABASE_NAME = "database";
    private static RoomDB database;

    /**
     * One database for the process; the screens read and write favourites on the main thread.
     */
    public synchronized static RoomDB getInstance(Context context) {
        // synchronized makes concurrent first calls build only one database; the application
        // context keeps the static field from holding an activity passed in.
        if (database == null) {
            // No migrations are defined, so a schema version change drops and recreates the tables
            // and the saved favourites are lost.
            database = Room.databaseBuilder(context.getApplicationContext(), RoomDB.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return database;
    }

    public abstract MainDao mainDao();
}
