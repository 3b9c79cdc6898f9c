/*
 * Models serializable category parameters, each with a type, an optional unit, validation rules
 * and selectable values that can nest through Field. Validation is read directly, as in isNumeric,
 * or flattened by getOldValidation into string pairs.
 */
package com.syletia.posting.models.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryParameters(
    val data: List<CategoryParameter>
) {

    @Serializable
    data class CategoryParameter(
        val code: String,
        val label: String,
        val type: String,
        val unit: String? = null,
        val validation: Validation,
        val extra: Extra? = null,
        val values: List<Field>
    ) {

        val isNumeric: Boolean
            get() = validation.numeric

        // Validation rules as string pairs; "required" is only present when true, unset values are left out.
        fun getOldValidation(): HashMap<String, String> {
            // "digits" and "number" always appear as "true" or "false". Price defaults to false,
            // so it appears unless explicitly null. Example: required=false, numeric=true,
            // digits=false, min=1 and max unset gives digits="false", number="true",
            // price="false", min="1".
            return hashMapOf(
                "required" to if (validation.required.toString() == "true") "true" else null,
                "digits" to validation.digits.toString(),
                "number" to validation.numeric.toString(),
                "price" to validation.price?.toString(),
                "max" to validation.max?.toString(),
                "min" to validation.min?.toString()
            )
                .filterValues { it != null }
                .mapValues { it.value.orEmpty() }
                .let(::HashMap)
        }

        @Serializable
        data class Extra(
            val fields: List<Field>? = null
        )

        @Serializable
        data class Field(
            val code: String,
            val label: String,
            val isDefault: Boolean? = null,
            val values: List<Field>? = null
        )

        @Serializable
        data class Validation(
            val required: Boolean,
            val numeric: Boolean,
            val digits: Boolean,
            val min: Long? = null,
            val max: Long? = null,
            val price: Boolean? = false,
            @SerialName("allow_multiple_values")
            val allowMultipleValues: Boolean,
        )
    }
}
