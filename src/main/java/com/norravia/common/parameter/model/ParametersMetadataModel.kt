/*
 * Holds optional currency and distance lists; each defaults to null, so serialized input may omit
 * either.
 */
package com.norravia.common.parameter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class ParametersMetadataModel(
    val currencies: List<Currency>? = null,
    val distances: List<Distance>? = null,
) : Parcelable
