/*
 * Wraps DetailedServicePoints under a single data field, annotated both for kotlinx serialization
 * and for Android parceling between components.
 */
package com.norravia.delivery.returns.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ServicePointsDetailedData(val data: DetailedServicePoints): Parcelable
