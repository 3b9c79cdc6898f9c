/*
 * Adds per-country overrides to a configuration block. They are held as a map from a country key
 * to a plain CustomConfigurationData and looked up by exact key.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain;

import java.util.Map;

public class CustomMarketConfigurationData extends CustomConfigurationData {
    /**
     * Null until setCountryConfiguration runs, so both lookup methods need it set first.
     */
    private Map<String, CustomConfigurationData> countryConfiguration;

    public boolean containsCountryConfiguration(String country) {
        return countryConfiguration.containsKey(country);
    }

    public CustomConfigurationData getCountryConfiguration(String country) {
        // Returns null for an unknown country. Use containsCountryConfiguration to tell a missing
        // key from a stored null value.
        return countryConfiguration.get(country);
    }

    public void setCountryConfiguration(Map<String, CustomConfigurationData> countryConfiguration) {
        this.countryConfiguration = countryConfiguration;
    }

    @Override
    public String toString() {
        return "CustomMarketConfigurationData{" +
            "\n" + super.toString() +
            "\ncountryConfiguration=" + countryConfiguration +
            "\n}";
    }
}
