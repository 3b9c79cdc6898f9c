package com.solrarel.clm.clm_android_ninja_hydra.queue;

import android.content.ContentValues;

/**
 * One queued track row. The id is meaningful only once the row is persisted.
 */
public class TrackEntry {
    private long id = 0;
    private boolean persisted = false;
    private String stream;
    private boolean realTime;
    private String track;

    /**
     * We use this constructor to insert a new track, but first, it is not persisted, then has no id.
     */
    public TrackEntry(String stream, boolean realTime, String track) {
        this.stream = stream;
        this.realTime = realTime;
        this.track = track;
    }

    /**
     * We use here when we create a new object with values from an existing database row on SQLite.
     */
    public TrackEntry(long id, String stream, boolean realTime, String track) {
        this.persisted = true;
        this.id = id;
        this.stream = stream;
        this.realTime = realTime;
        this.track = track;
    }

    /**
     * This function is used to show this object on a ContentValues form, the Table.
     */
    public ContentValues getContentValues() {
        // The id is left out for new rows so the database can assign one; the capacity is set to
        // match the number of columns.
        ContentValues values = new ContentValues(this.persisted ? 4 : 3);
        if (this.persisted)
            values.put("id", this.id);
        values.put("stream", this.stream);
        values.put("rt", realTime);
        values.put("track", this.track);
        return values;
    }

    public long getId() {
        return this.id;
    }

    public boolean getRealTime() {
        return this.realTime;
    }

    public String getStream() {
        return this.stream;
    }

    public String getTrack() {
        return this.track;
    }
}
