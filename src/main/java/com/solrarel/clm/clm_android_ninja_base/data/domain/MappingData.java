/*
 * Top-level result of mapping. It holds name mappings keyed by name, the list of available
 * trackers, tracker settings and market configurations (both keyed by string), a version label and
 * an update hour. MappingDataMapper builds it from an API entity through the setters. The getters
 * return the stored collections themselves.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain;

import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;

import java.util.List;
import java.util.Map;

public class MappingData {
    private Map<String, NameMapping> nameMappings;
    private List<String> availableTrackers;
    private Map<String, TrackerConfigurationData> trackerConfigurations;
    /**
     * Each value carries market-level settings plus its own country map, giving two lookup levels:
     * first the market key, then the country key.
     */
    private Map<String, CustomMarketConfigurationData> customMarketConfigurations;
    /**
     * "default" is only the starting value. MappingDataMapper always calls setMatrixVersion, so a
     * mapped object carries the entity's version, null included.
     */
    private String matrixVersion = "default";
    /**
     * Plain int, 0 until set; no range is enforced here.
     */
    private int nextUpdateHour;

    public List<String> getAvailableTrackers() {
        return availableTrackers;
    }

    public Map<String, CustomMarketConfigurationData> getCustomMarketConfigurations() {
        return customMarketConfigurations;
    }

    public String getMatrixVersion() {
        return matrixVersion;
    }

    public Map<String, NameMapping> getNameMappings() {
        return nameMappings;
    }

    public int getNextUpdateHour() {
        return nextUpdateHour;
    }

    public Map<String, TrackerConfigurationData> getTrackerConfigurations() {
        return trackerConfigurations;
    }

    public void setAvailableTrackers(List<String> availableTrackers) {
        this.availableTrackers = availableTrackers;
    }

    public void setCustomMarketConfigurations(Map<String, CustomMarketConfigurationData> customMarketConfigurations) {
        this.customMarketConfigurations = customMarketConfigurations;
    }

    public void setMatrixVersion(String matrixVersion) {
        this.matrixVersion = matrixVersion;
    }

    public void setNameMappings(Map<String, NameMapping> nameMappings) {
        this.nameMappings = nameMappings;
    }

    public void setNextUpdateHour(int nextUpdateHour) {
        this.nextUpdateHour = nextUpdateHour;
    }

    public void setTrackerConfigurations(Map<String, TrackerConfigurationData> trackerConfigurations) {
        this.trackerConfigurations = trackerConfigurations;
    }

    @Override
    public String toString() {
        return "MappingData{" +
            "\nnameMappings=" + nameMappings +
            ", \navailableTrackers=" + availableTrackers +
            ", \ntrackerConfigurations=" + trackerConfigurations +
            ", \ncustomMarketConfigurations=" + customMarketConfigurations +
            ", \nmatrixVersion='" + matrixVersion + '\'' +
            ", \nnextUpdateHour=" + nextUpdateHour +
            "\n}";
    }
}
