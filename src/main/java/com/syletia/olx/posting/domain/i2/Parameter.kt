package com.syletia.olx.posting.domain.i2

import java.io.Serializable

/**
 * Serializable, together with the nested Extra and Field, so non-null values or extra lists
 * serialize as well.
 */
class Parameter(
    var categories: MutableSet<String>? = HashSet(),
    var parameter: ParameterDefinition? =
        ParameterDefinition(),
    var values: List<Field>? = null,
    var extra: Extra? = null
) : Serializable {


    companion object {
        /**
         * Fixed so saved instances still deserialize after recompiling; change it only when the
         * stored form must be rejected.
         */
        private const val serialVersionUID = 3324979603328546588L
    }


    class Extra(
        val fields: List<Field>?
    ) : Serializable

    class Field(
        val code: String = "",
        val label: String = "",
        val isDefault: Boolean? = null,
        val values: List<Field>? = null
    ) : Serializable

}
