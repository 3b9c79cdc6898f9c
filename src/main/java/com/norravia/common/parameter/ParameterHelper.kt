package com.norravia.common.parameter

import android.content.Context

/**
 * Loads and refreshes the search parameter definitions and answers questions about a set of
 * search fields.
 */
interface ParameterHelper {

    /**
     * Makes sure the selected distance of a "distance" field is one of its allowed values, adding
     * it in order when it is missing.
     */
    fun assertSelectedValueInAllowedValues(param: ValueApiParameterField)

    /** How many filters the fields set: api filters, a category, and the location as one. */
    fun getFiltersCount(fields: Map<String, ApiParameterField>): Int

    /** Puts the stored (or bundled default) definitions in place. */
    suspend fun initApiParams()

    /** Fetches the definitions of [parametersVersion] and keeps them when valid. */
    suspend fun updateApiParams(parametersVersion: String)

    /**
     * Fetches the definitions of the version last given to [updateApiParams] again; does nothing
     * when none was given.
     */
    suspend fun updateParameters(context: Context)
}
