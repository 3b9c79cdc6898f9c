/*
 * Function type that turns an event type into its name; TrackingHelper skips empty names.
 */
package com.norravia.delivery.sectionflow.tracking

import com.norravia.delivery.sectionflow.TrackingEventType

interface GetTrackingEventUsecase : (TrackingEventType) -> String
