package com.norravia.common.parameter

import com.norravia.common.parameter.fields.ApiLocationParameters
import com.norravia.common.parameter.model.ParametersDefinitionsModel

/**
 * Device storage of the search parameter definitions and of the last location fields.
 */
interface ParameterDataStorage {

    /** The last saved location fields, or null when none were saved. */
    var locationData: ApiLocationParameters?

    /** Set once the default fields were built from [locationData]. */
    var locationParamsLoadedFromFile: Boolean

    /** The saved definitions, or null when none were saved. */
    suspend fun getParameterDefinitions(): ParametersDefinitionsModel?

    suspend fun setParameterDefinitions(definitions: ParametersDefinitionsModel)

    /** The definitions bundled with the app, used when nothing was saved. */
    suspend fun loadDefaultParams(): ParametersDefinitionsModel?
}
