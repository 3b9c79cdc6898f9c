package com.solrarel.clm.clm_android_ninja_hydra.queue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite queue of serialized tracks waiting to be sent, one row per track with its stream and
 * whether it is real-time. Ids grow with insertion, so ordering by id gives the oldest first.
 * Errors are logged, never thrown: a failed read gives what was read, a failed count gives 0.
 */
public class TracksDB extends SQLiteOpenHelper {
    private static final String TABLE = "hydra_stream_tracks";
    private static final String[] COLUMNS = {"id", "stream", "rt", "track"};

    public TracksDB(Context context) {
        super(context, "hydraStreams.sqlite", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, stream TEXT, rt INTEGER, track TEXT)");
    }

    /** Any version change drops the queued tracks and recreates the empty table. */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(database);
    }

    public void addTrack(String stream, boolean realTime, String track) {
        try {
            long result = getWritableDatabase().insert(TABLE, null,
                    new TrackEntry(stream, realTime, track).getContentValues());
            if (result == -1) Logger.e("NINJA-DB", "Couldn't insert into DB.");
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error inserting on DB [" + e.getClass() + "].");
        }
    }

    /** The oldest tracks of the stream first, at most limit of them (all when limit is null). */
    public List<TrackEntry> getTracks(String stream, Integer limit) {
        List<TrackEntry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "stream = ?", new String[]{stream},
                null, null, "id ASC", limit != null ? String.valueOf(limit) : null)) {
            while (cursor.moveToNext()) {
                entries.add(new TrackEntry(cursor.getLong(0), cursor.getString(1), cursor.getInt(2) != 0, cursor.getString(3)));
            }
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error reading from DB [" + e.getClass() + "].");
        }
        return entries;
    }

    /** Deletes the given (sent) entries by id. */
    public void removeDoneTracks(List<TrackEntry> tracks) {
        if (tracks == null || tracks.isEmpty()) return;
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.beginTransaction();
            try {
                for (TrackEntry track : tracks) {
                    database.delete(TABLE, "id = ?", new String[]{String.valueOf(track.getId())});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error deleting from DB.");
        }
    }

    /** Deletes up to count of the stream's oldest tracks; zero or less does nothing. */
    public void rotateEldest(String stream, long count) {
        if (count <= 0) return;
        try {
            getWritableDatabase().execSQL("DELETE FROM " + TABLE + " WHERE id IN (SELECT id FROM " + TABLE
                    + " WHERE stream = ? ORDER BY id ASC LIMIT ?)", new Object[]{stream, count});
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error deleting from DB.");
        }
    }

    public long size() {
        try {
            return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error querying DB size.");
            return 0;
        }
    }

    public long size(String stream) {
        try {
            return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "stream = ?", new String[]{stream});
        } catch (SQLiteException e) {
            Logger.e("NINJA-DB", "Error querying DB size.");
            return 0;
        }
    }
}
