/*
 * Describes a survey trigger: an event name, a language string and conditions held as a list of
 * lists of ConditionsEntity, matching a JSON array of arrays. Gson fills all three by key. Absent
 * keys leave their fields null.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggersEntity {

    @SerializedName("event_name") private String eventName;
    @SerializedName("language") private String language;
    @SerializedName("conditions") private List<List<ConditionsEntity>> conditions;

    public List<List<ConditionsEntity>> getConditions() {
        return conditions;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLanguage() {
        return language;
    }

    public void setConditions(List<List<ConditionsEntity>> conditions) {
        this.conditions = conditions;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        // conditions prints through the nested lists' own toString, e.g. [[ConditionsEntity@...]],
        // since ConditionsEntity has no toString.
        return
                "TriggersEntity{" +
                        "event_name = '" + eventName + '\'' +
                        ",language = '" + language + '\'' +
                        ",conditions = '" + conditions + '\'' +
                        "}";
    }
}
