package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Analytics event names reported by the service point picker screens.
 */
@Parcelize
data class TrackingEvents(
    val viewClosed: String? = null,

    val searchPrefilled: String? = null,

    val modeClick: String? = null,

    val searchFilled: String? = null,

    val searchClick: String? = null,

    val searchError: String? = null,

    val searchEmpty: String? = null,

    val mapViewPage: String? = null,

    val mapViewTouchPoint: String? = null,

    val mapPointSelected: String? = null,

    val listViewPage: String? = null,

    val listViewTouchPoint: String? = null,

    val listPointSelected: String? = null,

    val listPointConfirmation: String? = null,

    val detailsDialogPointClose: String? = null,

    val detailsDialogPointSelect: String? = null,
) : Parcelable
