package com.norravia.delivery.rebuild.publicApi

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** Параметры запуска текстового поиска пунктов выдачи. */
@Parcelize
data class PointPickerTextSearchParams(
    val adId: String,
    val fulfillmentId: String
) : Parcelable
