/*
 * Converts one API CustomConfiguration into a CustomConfigurationData. It copies only the params
 * map, the main path and the tracker list, by reference.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper;

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomConfigurationData;

class CustomConfigurationDataMapper {

    public CustomConfigurationDataMapper() {}

    static public CustomConfigurationData toDomainEntry(CustomConfiguration customConfiguration) {
        CustomConfigurationData domainEntry = new CustomConfigurationData();

        // A null input yields an empty object rather than null, so map entries built from this
        // method are never null.
        if (customConfiguration == null)
            return domainEntry;

        domainEntry.setHydraParams(customConfiguration.getHydraParams());
        domainEntry.setHydraPath(customConfiguration.getHydraPath());
        domainEntry.setTrackers(customConfiguration.getTrackers());

        return domainEntry;
    }
}
