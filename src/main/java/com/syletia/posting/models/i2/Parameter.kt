/*
 * Decodes one posting parameter from JSON with single-letter keys and converts it into the domain
 * Parameter used by the posting form. A null categories list becomes an empty mutable set.
 * Duplicate categories collapse into that set. A null definition, values or extra stays null. One
 * private Field converter serves both the values list and the extra fields.
 */
package com.syletia.posting.models.i2

import com.syletia.posting.models.v1.CategoryParameters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Parameter (

    @SerialName("c")
    var categories : List<String>? = null,

    @SerialName("p")
    var parameter : ParameterDefinition? = null,

    @SerialName("v")
    var values : List<CategoryParameters.CategoryParameter.Field>? = null,

    @SerialName("e")
    var extra : CategoryParameters.CategoryParameter.Extra? = null

)

/** The posting form's model of this parameter: its definition, its values and extra fields as they stand. */
fun Parameter.mapToModel(): com.syletia.olx.posting.domain.i2.Parameter = com.syletia.olx.posting.domain.i2.Parameter(
    categories = categories.orEmpty().toMutableSet(),
    parameter = parameter?.run {
        /**
         * Arguments are positional, so their order must match the domain ParameterDefinition
         * constructor. Reordering either side would silently swap fields that share a type.
         */
        com.syletia.olx.posting.domain.i2.ParameterDefinition(
            name, suffix, validators, isNumeric, offerSeek, id, key, type, urlKey, postKey, label, isHasAddingForm,
            isHasSearchingForm, isHasRanges, order, parentId, parentCode, searchGroupId, addingGroupId, isMultiselect,
            isOnHomepage
        )
    },
    values = values?.map { it.mapToModel() },
    extra = extra?.let { com.syletia.olx.posting.domain.i2.Parameter.Extra(it.fields?.map { field -> field.mapToModel() }) },
)

/**
 * Each nested value is converted with its own mapToModel, and a null values list stays null.
 */
private fun CategoryParameters.CategoryParameter.Field.mapToModel(): com.syletia.olx.posting.domain.i2.Parameter.Field =
    com.syletia.olx.posting.domain.i2.Parameter.Field(code, label, isDefault, values?.map { it.mapToModel() })
