package com.norravia.location

import com.norravia.common.location.Location
import com.norravia.common.parameter.tracker.ParamFieldsNames
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData

/** The ids of the chosen [location] (region, city, district), those it has. */
internal fun TrackerData.location(location: Location) = extraData(
    ParamFieldsNames.KEY_REGION_ID to location.regionId,
    ParamFieldsNames.KEY_CITY_ID to location.cityId,
    ParamFieldsNames.KEY_DISTRICT_ID to location.districtId,
)
