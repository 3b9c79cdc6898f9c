/*
 * Reads the same tests, flags and surveys keys as the assign body, but each entry here is a plain
 * string and there is no config block.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity used to represent the response from the qamode API.
 */
public class DebugAbTestDataEntity {
    @SerializedName("tests")
    private List<String> debugTests;
    @SerializedName("flags")
    private List<String> debugFlags;
    @SerializedName("surveys")
    private List<String> surveys;

    /**
     * Leaves surveys null; only setSurveys or Gson sets it.
     */
    public DebugAbTestDataEntity(List<String> debugTests, List<String> debugFlags) {
        this.debugTests = debugTests;
        this.debugFlags = debugFlags;
    }

    public List<String> getDebugFlags() {
        return debugFlags;
    }

    public List<String> getDebugTests() {
        return debugTests;
    }

    public List<String> getSurveys() {
        return surveys;
    }

    public void setDebugTests(List<String> debugTests) {
        this.debugTests = debugTests;
    }

    /**
     * Despite its name, this writes debugFlags, the list getDebugFlags returns.
     */
    public void setFlags(List<String> debugFlags) {
        this.debugFlags = debugFlags;
    }

    public void setSurveys(List<String> surveys) {
        this.surveys = surveys;
    }

}
