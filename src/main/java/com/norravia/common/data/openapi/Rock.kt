/*
 * Carries an optional offer id, an active flag and a delivery mode, and can be both serialized and
 * parcelled.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * When a field is absent, mode defaults to NOT_APPLICABLE_OR_UNDEFINED_VALUE and the other fields
 * default to null.
 */
@Serializable
@Parcelize
class Rock(
    val offerId: String? = null,
    val active: Boolean? = null,
    @Serializable(with = DeliveryModeSerializer::class) val mode: DeliveryMode = DeliveryMode.NOT_APPLICABLE_OR_UNDEFINED_VALUE,
) : Parcelable
