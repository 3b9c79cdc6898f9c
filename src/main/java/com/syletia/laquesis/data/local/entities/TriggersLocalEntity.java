/*
 * One survey trigger: an event name, a language, and conditions grouped as a list of lists. It has
 * no table of its own. SurveyLocalEntity and SurveyIdEntity hold triggers through
 * TriggersTypeConverter, and this class names ConditionsTypeConverter for its nested conditions
 * field.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;

import com.syletia.laquesis.data.local.mappers.ConditionsTypeConverter;

import java.util.List;

public class TriggersLocalEntity {
    @ColumnInfo(name = "eventName")
    private String eventName;
    @ColumnInfo(name = "language")
    private String language;
    @TypeConverters(ConditionsTypeConverter.class)
    @ColumnInfo(name = "conditions")
    private List<List<ConditionsLocalEntity>> conditions;

    public TriggersLocalEntity(String eventName, String language, List<List<ConditionsLocalEntity>> conditions) {
        this.eventName = eventName;
        this.language = language;
        this.conditions = conditions;
    }

    public List<List<ConditionsLocalEntity>> getConditions() {
        return conditions;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLanguage() {
        return language;
    }

    public void setConditions(List<List<ConditionsLocalEntity>> conditions) {
        this.conditions = conditions;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
