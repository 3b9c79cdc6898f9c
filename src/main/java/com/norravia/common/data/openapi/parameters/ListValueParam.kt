/*
 * Parses a list-typed param map into a comma-joined value and a label, and serves as its own
 * formatter, so getFormatter ignores the context.
 */
package com.norravia.common.data.openapi.parameters

import android.content.Context

class ListValueParam private constructor(private val pLabel: String?, private val pValue: List<String>?) :
    ValueParamFormatter, ValueParam {

    @Suppress("UNCHECKED_CAST")
    constructor(values: Map<String, Any?>) : this(
        values[VALUE_LABEL] as? String,
        values[VALUE_KEY] as? List<String>
    )

    /**
     * A key list of ["a", "b"] gives "a,b"; a missing or non-list key gives an empty string.
     */
    override val value by lazy {
        pValue?.joinToString(",") ?: ""
    }
    override val label by lazy { pLabel ?: value }

    /**
     * Reading label here forces both lazy values during construction; with no label string, every
     * label equals the joined value.
     */
    override val formattedLabel = label
    override val shortFormattedLabel = formattedLabel
    override val labelSuffix: String? = null

    override fun getFormatter(context: Context): ValueParamFormatter = this

    companion object {
        private const val VALUE_LABEL = "label"
        private const val VALUE_KEY = "key"
    }
}
