package com.norravia.common.deeplink.model

import android.os.Parcelable
import com.norravia.common.parameter.ExternalParameterProvider
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are parcelled and compared. locationLabel therefore reads null after
 * unparcelling and must be set again by whoever restores the object.
 */
@Parcelize
data class DeepLinkingSearchParameters(
    override val region: String? = null,
    override val category: String? = null,
    override val city: String? = null,
    override val district: String? = null,
    override val observedSearchParameters: Map<String, String>? = null
) : Parcelable, ExternalParameterProvider {
    // Not part of the parcel, equals or hashCode; set after construction.
    override var locationLabel: String? = null
}
