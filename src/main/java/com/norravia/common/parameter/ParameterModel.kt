/*
 * Describes one parameter as a parcelable, JSON-serializable model holding a label, type, unit,
 * scope, values, an editable default and category-bound options, with the type decoded through
 * ParameterTypeSerializer.
 */
package com.norravia.common.parameter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Parcelize
@Serializable
data class ParameterModel(
    @SerialName("search_label")
    @JsonNames("label")
    val searchLabel: String = "",
    @Serializable(with = ParameterTypeSerializer::class)
    val type: ParameterType = ParameterType.INPUT,
    val unit: String? = null,
    val scope: String? = null,
    val values: List<ValueModel> = emptyList(),
    @SerialName("default_value")
    var defaultValue: String? = null,
    val options: List<Option> = emptyList()
) : Parcelable {
    /**
     * Returns the first option whose categories contain categoryId, or null when none does, so
     * list order decides between several matches.
     */
    fun getOptionForCategory(categoryId: String?) = options.firstOrNull { option ->
        categoryId in option.categories
    }
}
