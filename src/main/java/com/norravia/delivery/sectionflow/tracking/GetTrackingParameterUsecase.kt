/*
 * Function type that gives the string key a tracking parameter is reported under.
 */
package com.norravia.delivery.sectionflow.tracking

import com.norravia.delivery.sectionflow.TrackingParameter

interface GetTrackingParameterUsecase : (TrackingParameter) -> String
