/*
 * Room row for table survey_data, holding one complete survey keyed by id. Pages and triggers are
 * nested lists, each stored in a single column through its own type converter. The config fields
 * are embedded as plain columns of the same row. SurveyDataEntityMapper converts these rows to and
 * from SurveyData.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.syletia.laquesis.data.local.mappers.PagesTypeConverter;
import com.syletia.laquesis.data.local.mappers.TriggersTypeConverter;

import java.util.List;

@Entity(tableName = "survey_data",
        primaryKeys = {"id"}
)
public class SurveyLocalEntity {

    @NonNull
    @ColumnInfo(name = "id")
    private String id;
    @TypeConverters(PagesTypeConverter.class)
    @ColumnInfo(name = "pages")
    private List<PagesLocalEntity> pages;

    @TypeConverters(TriggersTypeConverter.class)
    @ColumnInfo(name = "triggers")
    private List<TriggersLocalEntity> triggers;

    @Embedded
    private ConfigLocalEntity config;


    // Arguments arrive as pages, id, triggers, config. Id must not be null because it is the
    // primary key.
    public SurveyLocalEntity(List<PagesLocalEntity> pages, @NonNull String id, List<TriggersLocalEntity> triggers, ConfigLocalEntity config) {
        this.pages = pages;
        this.id = id;
        this.triggers = triggers;
        this.config = config;
    }

    public ConfigLocalEntity getConfig() {
        return config;
    }

    public String getId() {
        return id;
    }

    public List<PagesLocalEntity> getPages() {
        return pages;
    }

    public List<TriggersLocalEntity> getTriggers() {
        return triggers;
    }

    public void setConfig(ConfigLocalEntity config) {
        this.config = config;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPages(List<PagesLocalEntity> pages) {
        this.pages = pages;
    }

    public void setTriggers(List<TriggersLocalEntity> triggers) {
        this.triggers = triggers;
    }

}
