/*
 * Converts an API market configuration into a CustomMarketConfigurationData. The five top-level
 * fields are copied by reference. The nested country map is rebuilt entry by entry, with each
 * value going through CustomConfigurationDataMapper. A null input at either level gives an empty
 * object or map instead of null.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper;

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.api.CustomMarketConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomMarketConfigurationData;

import java.util.HashMap;
import java.util.Map;

class CustomMarketConfigurationDataMapper {

    public CustomMarketConfigurationDataMapper() {}

    static public CustomMarketConfigurationData toDomainEntity(CustomMarketConfiguration customMarketConfiguration) {
        CustomMarketConfigurationData domainEntity = new CustomMarketConfigurationData();

        // This early return leaves countryConfiguration unset (null), so country lookups on this
        // result need it set first.
        if (customMarketConfiguration == null)
            return domainEntity;

        domainEntity.setHydraPath(customMarketConfiguration.getHydraPath());
        domainEntity.setHydraErrorPath(customMarketConfiguration.getHydraErrorPath());
        domainEntity.setHydraSurveyPath(customMarketConfiguration.getHydraSurveyPath());
        domainEntity.setHydraParams(customMarketConfiguration.getHydraParams());
        domainEntity.setTrackers(customMarketConfiguration.getTrackers());
        // Rebuilt into a fresh HashMap, so adding or removing keys in the API map later does not
        // change this one. The inner parameter maps and lists are still shared.
        domainEntity.setCountryConfiguration(toDomainCountryConfigurations(customMarketConfiguration.getCountryConfiguration()));

        return domainEntity;
    }

    static private Map<String, CustomConfigurationData> toDomainCountryConfigurations(Map<String, CustomConfiguration> configurationMap) {
        Map<String, CustomConfigurationData> domainMap = new HashMap<>();

        if (configurationMap == null)
            return domainMap;

        // Keys are kept as given, and a null value becomes an empty entry: {"FR": null} maps to
        // {"FR": empty CustomConfigurationData}.
        for (Map.Entry<String, CustomConfiguration> entry: configurationMap.entrySet())
            domainMap.put(entry.getKey(), CustomConfigurationDataMapper.toDomainEntry(entry.getValue()));

        return domainMap;
    }
}
