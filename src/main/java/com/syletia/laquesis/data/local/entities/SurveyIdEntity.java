/*
 * Room row for table survey_ids, keyed by survey id. It stores a time string in column t and the
 * survey's triggers in one column through TriggersTypeConverter.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.syletia.laquesis.data.local.mappers.TriggersTypeConverter;

import java.util.List;

@Entity(tableName = "survey_ids",
        primaryKeys = {"id"}
)
public class SurveyIdEntity {

    @NonNull
    @ColumnInfo(name = "id")
    private String id;
    // Kept as a non-null string in whatever format callers pass in. The entity does no parsing or
    // validation of it.
    @NonNull
    @ColumnInfo(name = "t")
    private String time;

    @TypeConverters(TriggersTypeConverter.class)
    @ColumnInfo(name = "triggers")
    private List<TriggersLocalEntity> triggers;

    public SurveyIdEntity(@NonNull String id, @NonNull String time, List<TriggersLocalEntity> triggers) {
        this.id = id;
        this.time = time;
        this.triggers = triggers;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getTime() {
        return time;
    }

    // There is no setter for triggers, so they are set only through the constructor.
    public List<TriggersLocalEntity> getTriggers() {
        return triggers;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setTime(@NonNull String t) {
        this.time = t;
    }
}
