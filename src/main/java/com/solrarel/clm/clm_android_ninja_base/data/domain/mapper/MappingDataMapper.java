package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper;

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomMarketConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingDataEntity;
import com.solrarel.clm.clm_android_ninja_base.data.api.TrackerConfigurations;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomMarketConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.MappingData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.NameMapping;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;

import java.util.HashMap;
import java.util.Map;

public class MappingDataMapper {

    static private Map<String, CustomMarketConfigurationData> toDomainCustomMarketConfigurations(Map<String, CustomMarketConfiguration> configurationMap) {
        Map<String, CustomMarketConfigurationData> domainMap = new HashMap<>();

        if (configurationMap == null)
            return domainMap;

        // Each market value goes through CustomMarketConfigurationDataMapper, which turns a null
        // value into an empty market object rather than null.
        for (Map.Entry<String, CustomMarketConfiguration> entry: configurationMap.entrySet())
            domainMap.put(entry.getKey(), CustomMarketConfigurationDataMapper.toDomainEntity(entry.getValue()));

        return domainMap;
    }

    static private Map<String, TrackerConfigurationData> toDomainTrackerConfigurations(Map<String, TrackerConfigurations> configurationMap) {
        Map<String, TrackerConfigurationData> domainMap = new HashMap<>();

        if (configurationMap == null)
            return domainMap;

        // Conversion of each tracker value is left to TrackerConfigurationDataMapper; keys are
        // kept unchanged.
        for (Map.Entry<String, TrackerConfigurations> entry: configurationMap.entrySet())
            domainMap.put(entry.getKey(), TrackerConfigurationDataMapper.toDomainEntity(entry.getValue()));

        return domainMap;
    }

    static public MappingData toDomainEntity(MappingDataEntity mappingDataEntity) {
        // Unlike the helper mappers, a null entity yields null here, so callers must check the
        // result.
        MappingData domainEntity = null;

        if (mappingDataEntity != null) {
            domainEntity = new MappingData();
            domainEntity.setNameMappings(toDomainNameMappings(mappingDataEntity.getNamingMappings()));
            domainEntity.setTrackerConfigurations(toDomainTrackerConfigurations(mappingDataEntity.getTrackersConfigurations()));
            domainEntity.setCustomMarketConfigurations(toDomainCustomMarketConfigurations(mappingDataEntity.getCustomMarketConfigurations()));
            domainEntity.setAvailableTrackers(mappingDataEntity.getTrackersIDs());
            // Overwrites the "default" starting value even when getVersion returns null.
            domainEntity.setMatrixVersion(mappingDataEntity.getVersion());
            domainEntity.setNextUpdateHour(mappingDataEntity.getUpdateHours());
        }

        return domainEntity;
    }

    static private Map<String, NameMapping> toDomainNameMappings(MappingConfiguration mappingConfiguration) {
        Map<String, NameMapping> domainMap = new HashMap<>();

        if (mappingConfiguration == null)
            return domainMap;

        // The outer key of getMappingByTracker becomes the name key, and its inner map becomes the
        // NameMapping. For example, {"purchase": {"trackerA": "buy"}} gives
        // nameMappings["purchase"].getNameByTracker("trackerA") == "buy".
        for (Map.Entry<String, Map<String, String>> entry: mappingConfiguration.getMappingByTracker().entrySet())
            domainMap.put(entry.getKey(), new NameMapping(entry.getValue()));

        return domainMap;
    }
}
