/*
 * Holds the top-level body of the survey endpoint: an integer id, its pages, a trigger list and a
 * ConfigEntity of timings.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyEntity {

    @SerializedName("pages") private List<PagesEntity> pages;
    @SerializedName("id") private int id;
    @SerializedName("triggers") private List<TriggersEntity> triggers;
    @SerializedName("config") private ConfigEntity config;

    public ConfigEntity getConfig() {
        return config;
    }

    /**
     * Returns the id as an int, whereas SurveyIdEntity.getId turns its id into a String.
     */
    public int getId() {
        return id;
    }

    public List<PagesEntity> getPages() {
        return pages;
    }

    public List<TriggersEntity> getTriggers() {
        return triggers;
    }

    public void setConfig(ConfigEntity config) {
        this.config = config;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPages(List<PagesEntity> pages) {
        this.pages = pages;
    }

    public void setTriggers(List<TriggersEntity> triggers) {
        this.triggers = triggers;
    }

    @Override
    public String toString() {
        // Nests the toString output of each page, trigger and the config, so printing a survey
        // prints its whole tree.
        return
                "SurveyEntity{" +
                        "pages = '" + pages + '\'' +
                        ",id = '" + id + '\'' +
                        ",triggers = '" + triggers + '\'' +
                        ",config = '" + config + '\'' +
                        "}";
    }
}
