/*
 * Groups tracking event strings into six top-level values and four nested groups. Every class is a
 * @Parcelize Parcelable data class, so the whole tree can be written to and read from a Parcel as
 * one value.
 */
package com.norravia.delivery.rebuild.publicApi.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingEvents(
    val pickerClosed: String,
    val modeClick: String,
    val mapPage: String,
    val mapTouchPoint: String,
    val listPage: String,
    val searchPrefilled: String,
    //NestedEvents
    val searchEvents: Search,
    val mapEvents: Map,
    val listEvents: List,
    val detailsEvents: Details
) : Parcelable {
    /**
     * searchEmpty is the only nullable field and defaults to null; every other value must be
     * passed in.
     */
    @Parcelize
    data class Search(
        val searchFilled: String,
        val searchClick: String,
        val searchEmpty: String? = null,
        val searchError: String
    ) : Parcelable

    /**
     * Inside TrackingEvents, Map and List name these nested classes, not Kotlin's collection
     * types.
     */
    @Parcelize
    data class Map(
        val mapPointSelected: String,
    ) : Parcelable

    @Parcelize
    data class List(
        val listPointSelected: String,
        val listPointConfirmation: String
    ) : Parcelable

    @Parcelize
    data class Details(
        val pointConfirmation: String,
        val detailsClosed: String
    ) : Parcelable
}
