package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingEvents
import com.norravia.delivery.rebuild.publicApi.tracking.UserType

/**
 * The touch-point event keeps a "%s" placeholder for the touch point. Map and list selection share
 * one event name, while the list section uses its own. Search events use the flow/user-type
 * prefix, not the default prefix.
 */
internal fun TrackingEvents(flow: Flow, userType: UserType): TrackingEvents {
    val prefix = defaultTrackingEventPrefix(flow, userType)
    val flowUserType = flowUserTypePrefix(flow, userType)
    return TrackingEvents(
        mapBack = "${prefix}_map_view_back",
        mapTouchPoint = "${flowUserType}_%s_click",
        mapPointSelection = "${prefix}_map_point_selection",
        listPointSelection = "${prefix}_map_point_selection",
        listView = "${prefix}_list_view",
        prefilledValue = "${prefix}_point_search_prefilled",
        search = TrackingEvents.Search(
            filledValue = "${flowUserType}_point_search_filled",
            click = "${flowUserType}_point_search_click",
            error = "${flowUserType}_point_search_error"
        ),
        map = TrackingEvents.Map(
            pointSelection = "${prefix}_map_point_selection",
        ),
        list = TrackingEvents.List(
            pointSelection = "${prefix}_list_point_selection",
            pointConfirmation = "${prefix}_list_point_confirmation"
        ),
        details = TrackingEvents.Details(
            pointConfirmation = "${prefix}_map_point_confirmation",
            common = "${prefix}_map_point_cancel"
        )
    )
}
