package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.delivery.rebuild.geolocation.ui.PointPickerTab
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingEvents
import com.norravia.delivery.rebuild.publicApi.tracking.UserType

/**
 * The mode-click event keeps a "%s" placeholder for the tab name; the map page and map selection
 * share one event name, while the list section uses its own; the details dialog sits on the map tab. Search events use the flow/user-type
 * prefix, not the default prefix.
 */
internal fun TrackingEvents(flow: Flow, userType: UserType): TrackingEvents {
    val prefix = defaultTrackingEventPrefix(flow, userType)
    val flowUserType = flowUserTypePrefix(flow, userType)
    return TrackingEvents(
        pickerClosed = "${prefix}_map_view_back",
        modeClick = "${flowUserType}_%s_click",
        mapPage = "${prefix}_map_point_selection",
        mapTouchPoint = PointPickerTab.Map.tabName,
        listPage = "${prefix}_list_view",
        searchPrefilled = "${prefix}_point_search_prefilled",
        searchEvents = TrackingEvents.Search(
            searchFilled = "${flowUserType}_point_search_filled",
            searchClick = "${flowUserType}_point_search_click",
            searchError = "${flowUserType}_point_search_error"
        ),
        mapEvents = TrackingEvents.Map(
            mapPointSelected = "${prefix}_map_point_selection",
        ),
        listEvents = TrackingEvents.List(
            listPointSelected = "${prefix}_list_point_selection",
            listPointConfirmation = "${prefix}_list_point_confirmation"
        ),
        detailsEvents = TrackingEvents.Details(
            pointConfirmation = "${prefix}_map_point_confirmation",
            detailsClosed = "${prefix}_map_point_cancel"
        )
    )
}
