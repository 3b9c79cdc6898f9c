/*
 * Holds one survey reference inside the assign response: a numeric id, a time string under key t
 * and its triggers.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyIdEntity {

    @SerializedName("id") private int id;
    @SerializedName("t") private String time;
    @SerializedName("triggers") private List<TriggersEntity> triggers;

    public SurveyIdEntity(int id, String time, List<TriggersEntity> triggers) {
        this.id = id;
        this.time = time;
        this.triggers = triggers;
    }

    /**
     * Converts the stored int to text, e.g. 42 becomes "42"; the setter still takes an int.
     */
    public String getId() {
        return String.valueOf(id);
    }

    public String getTime() {
        return time;
    }

    /**
     * triggers has no setter; only the constructor or Gson fills it.
     */
    public List<TriggersEntity> getTriggers() {
        return triggers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
