/*
 * Maps the JSON body of the assign endpoint: a config object plus lists of tests, flags and survey
 * references, each bound by its JSON key. A list absent from the response stays null rather than
 * empty, so readers must check before iterating.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbTestDataEntity {

    @SerializedName("config") private AbTestDataConfigEntity config;
    @SerializedName("tests") private List<AbTestEntity> tests;
    @SerializedName("flags") private List<FlagEntity> flags;
    @SerializedName("surveys") private List<SurveyIdEntity> surveys;

    /**
     * Keeps the given list references as passed, without copying, so later changes to those lists
     * show through the getters.
     */
    public AbTestDataEntity(AbTestDataConfigEntity config, List<AbTestEntity> tests, List<FlagEntity> flags, List<SurveyIdEntity> surveys) {
        this.config = config;
        this.tests = tests;
        this.flags = flags;
        this.surveys = surveys;
    }

    public AbTestDataConfigEntity getConfig() {
        return config;
    }

    public List<FlagEntity> getFlags() {
        return flags;
    }

    public List<SurveyIdEntity> getSurveys() {
        return surveys;
    }

    public List<AbTestEntity> getTests() {
        return tests;
    }

    public void setConfig(AbTestDataConfigEntity config) {
        this.config = config;
    }

    public void setFlags(List<FlagEntity> flags) {
        this.flags = flags;
    }

    public void setSurveys(List<SurveyIdEntity> surveys) {
        this.surveys = surveys;
    }

    public void setTests(List<AbTestEntity> tests) {
        this.tests = tests;
    }

}
