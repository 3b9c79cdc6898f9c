/*
 * Builds one fixed features-config sample twice, once as the domain ServicesFeaturesConfig and
 * once as ServicesFeaturesConfigResponse, with identical keys and values. In each, features maps a
 * string key to one feature definition, and mapping maps an id string to a list of those keys.
 * Resolving an id therefore takes two lookups: first mapping, then features for each key. The two
 * builders hold the same entries, so a change to one has to be repeated in the other to keep them
 * equal.
 */
package com.norravia.services.sfc.impl.dummy

import com.norravia.services.sfc.impl.data.models.FeatureConfigResponse
import com.norravia.services.sfc.impl.data.models.ServicesFeaturesConfigResponse
import com.norravia.services.sfc.impl.domain.model.FeatureConfig
import com.norravia.services.sfc.impl.domain.model.ServicesFeaturesConfig

internal object ServicesFeaturesConfigDummy {

    /**
     * Every key listed in mapping exists in features, and keys can be shared: "1816" and "3021"
     * both resolve to AVAILABILITY_CALENDAR in NIGHTS, and "4382" and "4399" both resolve to
     * GO_STUDENT. For example, "3018" resolves in list order to AVAILABILITY_CALENDAR in DAYS,
     * then BASIC_CALENDAR in DAYS. The GO_STUDENT entry sets only featureId, so its type and unit
     * are whatever defaults FeatureConfig declares.
     */
    fun buildServicesFeaturesConfig() =
        ServicesFeaturesConfig(
            features = mapOf(
                "BOOKING_CALENDAR_MGrdN" to FeatureConfig(
                    featureId = "BOOKING_CALENDAR",
                    type = "AVAILABILITY_CALENDAR",
                    unit = "NIGHTS"
                ),
                "BOOKING_CALENDAR_hybpb" to FeatureConfig(
                    featureId = "BOOKING_CALENDAR",
                    type = "AVAILABILITY_CALENDAR",
                    unit = "DAYS"
                ),
                "BOOKING_CALENDAR_asdF" to FeatureConfig(
                    featureId = "BOOKING_CALENDAR",
                    type = "BASIC_CALENDAR",
                    unit = "DAYS"
                ),
                "BOOKING_CALENDAR_fDSA" to FeatureConfig(
                    featureId = "BOOKING_CALENDAR",
                    type = "BASIC_CALENDAR",
                    unit = "NIGHTS"
                ),
                "GO_STUDENT_eXbpx" to FeatureConfig(
                    featureId = "GO_STUDENT",
                ),
            ),
            mapping = mapOf(
                "1816" to listOf("BOOKING_CALENDAR_MGrdN"),
                "3018" to listOf("BOOKING_CALENDAR_hybpb", "BOOKING_CALENDAR_asdF"),
                "3021" to listOf("BOOKING_CALENDAR_MGrdN"),
                "3023" to listOf("BOOKING_CALENDAR_fDSA"),
                "4382" to listOf("GO_STUDENT_eXbpx"),
                "4399" to listOf("GO_STUDENT_eXbpx"),
            )
        )

    /**
     * Mirrors buildServicesFeaturesConfig entry for entry, with five features and six mapping ids,
     * so a correct response-to-domain mapping of this value should equal that domain object.
     */
    fun buildServicesFeaturesConfigResponse() =
        ServicesFeaturesConfigResponse(
            features = mapOf(
                "BOOKING_CALENDAR_MGrdN" to FeatureConfigResponse(
                    featureId = "BOOKING_CALENDAR",
                    type = "AVAILABILITY_CALENDAR",
                    unit = "NIGHTS"
                ),
                "BOOKING_CALENDAR_hybpb" to FeatureConfigResponse(
                    featureId = "BOOKING_CALENDAR",
                    type = "AVAILABILITY_CALENDAR",
                    unit = "DAYS"
                ),
                "BOOKING_CALENDAR_asdF" to FeatureConfigResponse(
                    featureId = "BOOKING_CALENDAR",
                    type = "BASIC_CALENDAR",
                    unit = "DAYS"
                ),
                "BOOKING_CALENDAR_fDSA" to FeatureConfigResponse(
                    featureId = "BOOKING_CALENDAR",
                    type = "BASIC_CALENDAR",
                    unit = "NIGHTS"
                ),
                "GO_STUDENT_eXbpx" to FeatureConfigResponse(
                    featureId = "GO_STUDENT",
                ),
            ),
            mapping = mapOf(
                "1816" to listOf("BOOKING_CALENDAR_MGrdN"),
                "3018" to listOf("BOOKING_CALENDAR_hybpb", "BOOKING_CALENDAR_asdF"),
                "3021" to listOf("BOOKING_CALENDAR_MGrdN"),
                "3023" to listOf("BOOKING_CALENDAR_fDSA"),
                "4382" to listOf("GO_STUDENT_eXbpx"),
                "4399" to listOf("GO_STUDENT_eXbpx"),
            )
        )

}
