/*
 * Groups parameter lists by string key with optional metadata, for kotlinx serialization and
 * Android parcels.
 */
package com.norravia.common.parameter.model

import android.os.Parcelable
import com.norravia.common.parameter.ParameterModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class ParametersDefinitionsModel(
    val data: Map<String, List<ParameterModel>>? = null,
    val metadata: ParametersMetadataModel? = null,
) : Parcelable {

    /**
     * Yields an empty list when metadata or its currencies are missing.
     */
    val currencies: List<Currency>
        get() = metadata?.currencies ?: emptyList()

    /**
     * An empty map still passes; only null data fails.
     */
    fun isDataValid(): Boolean {
        return data != null
    }
}
