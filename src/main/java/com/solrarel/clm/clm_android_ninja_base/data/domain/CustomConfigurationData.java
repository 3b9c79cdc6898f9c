/*
 * Holds one configuration block as a mutable bean: a string-to-string parameter map, a list of
 * tracker names and three path strings. The mappers fill it field by field through the setters.
 * The getters return the stored map and list themselves, not copies, so callers share them with
 * this object.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomConfigurationData {
    /**
     * Starts as an empty map, so an object that is created but never filled still yields an empty
     * map. setHydraParams replaces it with whatever is passed, null included.
     */
    private Map<String, String> hydraParams = new HashMap<>();
    private List<String> trackers;
    private String hydraPath;
    private String hydraSurveyPath;
    private String hydraErrorPath;

    public String getHydraErrorPath() {
        return hydraErrorPath;
    }

    public Map<String, String> getHydraParams() {
        return hydraParams;
    }

    public String getHydraPath() {
        return hydraPath;
    }

    public String getHydraSurveyPath() {
        return hydraSurveyPath;
    }

    public List<String> getTrackers() {
        return trackers;
    }

    public void setHydraErrorPath(String hydraErrorPath) {
        this.hydraErrorPath = hydraErrorPath;
    }

    public void setHydraParams(Map<String, String> hydraParams) {
        this.hydraParams = hydraParams;
    }

    public void setHydraPath(String hydraPath) {
        this.hydraPath = hydraPath;
    }

    public void setHydraSurveyPath(String hydraSurveyPath) {
        this.hydraSurveyPath = hydraSurveyPath;
    }

    public void setTrackers(List<String> trackers) {
        this.trackers = trackers;
    }

    @Override
    public String toString() {
        // Prints hydraPath, hydraParams and trackers only; the survey and error paths are not part
        // of the output.
        return "CustomConfigurationData{" +
            "\nhydraPath='" + hydraPath + '\'' +
            ", \nhydraParams=" + hydraParams +
            ", \ntrackers=" + trackers +
            "\n}";
    }
}
