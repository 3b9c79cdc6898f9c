/*
 * Keeps a local SQLite queue of serialized track strings in table hydra_tracks of file
 * hydraDB.sqlite, one row per track keyed by an INTEGER PRIMARY KEY id. Tracks are appended with
 * addTrack and read back lowest id first with getTracks. They are deleted either by id once
 * handled (removeTracks) or in bulk from the oldest end (removeOlders), while size reports the row
 * count. The public data methods catch SQLiteException and only log it, so callers get an empty
 * list, a zero size or a silent no-op instead of an exception.
 */
package com.solrarel.clm.clm_android_ninja_base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Instrumented
public class TracksDB extends SQLiteOpenHelper {
    /**
     * Column order matters: getTracks reads index 0 as the id and index 1 as the track text.
     */
    public static final String[] columns = {"id", "track"};

    public TracksDB(Context context) {
        // Version 1; raising it runs onUpgrade, which drops the table and every queued track.
        super(context, "hydraDB.sqlite",
                null /* factory */,
                1 );
    }

    public void addTrack(String trackString) {
        try {
            // Only the track column is set; SQLite assigns the id because id is an INTEGER PRIMARY
            // KEY.
            ContentValues trackValues = new ContentValues(1);
            trackValues.put("track", trackString);
            SQLiteDatabase database = this.getWritableDatabase();
            long result;

            if (!(database instanceof SQLiteDatabase)) {
                result = database.insert("hydra_tracks", null /* nullColumnHack */, trackValues);
            } else {
                result = SQLiteInstrumentation.insert(database, "hydra_tracks", null /* nullColumnHack */, trackValues);
            }

            // insert reports failure as -1 rather than throwing, so this check is the only sign of
            // a failed write.
            if (result == -1) {
                Logger.e("NINJA-DB", "Couldn't insert into DB.");
            }
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error inserting on DB [" + e.getClass() + "].");
        }
    }

    public List<TrackEntry> getTracks() {
        List<TrackEntry> entries = new ArrayList<>();

        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor result;

            if (!(database instanceof SQLiteDatabase)) {
                // Ascending id order returns the oldest rows first, the same end removeOlders
                // deletes from.
                result = database.query("hydra_tracks", columns, null, null, null, null, "id ASC");
            } else {
                result = SQLiteInstrumentation.query(database, "hydra_tracks", columns, null, null, null, null, "id ASC");
            }

            // On an empty table moveToFirst returns false and isAfterLast is true, so the loop
            // body never runs.
            result.moveToFirst();

            while (!result.isAfterLast()) {
                TrackEntry trackEntry = new TrackEntry(
                        result.getLong(0),
                        result.getString(1));
                entries.add(trackEntry);
                result.moveToNext();
            }

            result.close();
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error reading from DB [" + e.getClass() + "].");
        }

        // Rows read before an exception stay in the returned list, because the catch only logs.
        return entries;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        if (!(database instanceof SQLiteDatabase)) {
            // IF NOT EXISTS lets this run safely both on first creation and when onUpgrade calls
            // it after the drop.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'hydra_tracks' (id INTEGER PRIMARY KEY, track TEXT)");
        } else {
            SQLiteInstrumentation.execSQL(database, "CREATE TABLE IF NOT EXISTS 'hydra_tracks' (id INTEGER PRIMARY KEY, track TEXT)");
        }
        Logger.i("NINJA-DB", "Created Data Base.");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (!(database instanceof SQLiteDatabase)) {
            database.execSQL("DROP TABLE IF EXISTS 'hydra_tracks'");
        } else {
            SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS 'hydra_tracks'");
        }
        Logger.i("NINJA-DB", "Droped Data Base.");
        // Recreating after the drop leaves an empty table, so an upgrade discards any tracks still
        // queued.
        onCreate(database);
    }

    /**
     * Deletes up to maxToRemove rows with the smallest ids; with ids 4 to 10 and maxToRemove 3 it
     * removes 4, 5 and 6. Zero or negative counts do nothing.
     */
    public void removeOlders(long maxToRemove) {
        if (maxToRemove <= 0) {
            return;
        }

        try {
            SQLiteDatabase database = this.getWritableDatabase();
            // The count is a long formatted with %d into the LIMIT, so only a number is placed
            // into the SQL.
            String query = String.format(" DELETE FROM hydra_tracks WHERE id IN (" +
                    "  SELECT id FROM hydra_tracks ORDER BY id ASC " +
                    " LIMIT %d )", maxToRemove);

            if (!(database instanceof SQLiteDatabase)) {
                database.execSQL(query);
            } else {
                SQLiteInstrumentation.execSQL(database, query);
            }
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error deleting from DB.");
        }
    }

    public void removeTracks(List<TrackEntry> tracks) {
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        long result = 0;
        StringBuilder builder = new StringBuilder();
        Iterator<TrackEntry> itr = tracks.iterator();

        // Joins the ids with commas, so entries with ids 3, 7 and 9 give id IN (3, 7, 9); the
        // empty-list return above avoids an empty IN () clause.
        while (itr.hasNext()) {
            builder.append(itr.next().getId());
            if (itr.hasNext()) {
                builder.append(", ");
            }
        }

        try {
            SQLiteDatabase database = this.getWritableDatabase();
            String whereClause = "id IN (" + builder.toString() + ")";

            if (!(database instanceof SQLiteDatabase)) {
                // Ids already removed, for example by removeOlders, match no row and cause no
                // error.
                result = database.delete("hydra_tracks", whereClause, null);
            } else {
                result = SQLiteInstrumentation.delete(database, "hydra_tracks", whereClause, null);
            }
            if (result == -1) {
                Logger.e("NINJA-DB", "Error deleting from DB.");
            }
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error deleting from DB.");
        }
    }

    public long size() {
        long result = 0;
        try {
            SQLiteDatabase database = this.getReadableDatabase();
            // queryNumEntries counts the rows; on failure the method returns 0, the same as an
            // empty queue.
            result = DatabaseUtils.queryNumEntries(database, "hydra_tracks");
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error querying DB size.");
        }

        return result;
    }

}
