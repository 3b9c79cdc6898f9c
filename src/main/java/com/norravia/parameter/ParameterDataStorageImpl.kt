package com.norravia.parameter

import android.content.Context
import com.norravia.common.parameter.ParameterDataStorage
import com.norravia.common.parameter.ParameterDefinitionsDataStore
import com.norravia.common.parameter.fields.ApiLocationParameters
import com.norravia.common.parameter.model.ParametersDefinitionsModel
import com.norravia.common.serialize.SerializeUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.norravia.cee.R

/**
 * The definitions in [ParameterDefinitionsDataStore], the bundled ones in the app's raw
 * resources, the last location fields in the app's private settings file.
 */
class ParameterDataStorageImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val parameterDefinitionsDataStore: ParameterDefinitionsDataStore
) : ParameterDataStorage {

    override var locationData: ApiLocationParameters?
        get() = SerializeUtils.readSettings(context, API_LOCATION_DATA_FILE)
            .takeIf { it.isNotEmpty() }
            ?.let { SerializeUtils.stringToObject<ApiLocationParameters>(it) }
        set(value) {
            // Null is stored as an empty string, which reads back as null.
            SerializeUtils.writeSettings(context, SerializeUtils.objectToString(value).orEmpty(), API_LOCATION_DATA_FILE)
        }

    override var locationParamsLoadedFromFile: Boolean = false

    override suspend fun getParameterDefinitions(): ParametersDefinitionsModel? =
        parameterDefinitionsDataStore.getParameterDefinitions()

    override suspend fun setParameterDefinitions(definitions: ParametersDefinitionsModel) {
        parameterDefinitionsDataStore.saveParameterDefinitions(definitions)
    }

    /** Null when the bundled file is missing or can't be read. */
    override suspend fun loadDefaultParams(): ParametersDefinitionsModel? = withContext(Dispatchers.IO) {
        runCatching {
            context.resources.openRawResource(R.raw.default_api_params).bufferedReader().use {
                ParameterDataStorageImplJson.decodeFromString(ParametersDefinitionsModel.serializer(), it.readText())
            }
        }.getOrNull()
    }

    private companion object {
        const val API_LOCATION_DATA_FILE = "apiLocationSavedData"
    }
}
