/*
 * Stores one ParametersDefinitionsModel as a JSON file through Jetpack DataStore and offers
 * suspend calls to read and save it. The nested serializer turns JSON parse failures into
 * CorruptionException. The store's corruption handler answers that by writing a default model, so
 * undecodable content becomes an empty model instead of an error. Both public calls catch every
 * Throwable, so callers get null or nothing when something fails.
 */
package com.norravia.common.parameter

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.norravia.common.parameter.model.ParametersDefinitionsModel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

class ParameterDefinitionsDataStore(private val context: Context) {

    /**
     * Null means the read threw. A missing file yields the serializer's default model, and a
     * corrupt one yields the handler's empty model.
     */
    suspend fun getParameterDefinitions() = try {
        context.parameterDefinitionsStore.data.firstOrNull()
    } catch (error: Throwable) {
        null
    }

    suspend fun saveParameterDefinitions(parameterDefinitions: ParametersDefinitionsModel) {
        try {
            // The transform ignores the current value, so the stored model is replaced whole
            // rather than merged.
            context.parameterDefinitionsStore.updateData { parameterDefinitions }
        } catch (error: Throwable) {
            // DataStore can throw errors while saving data, like IOException.
        }
    }

    private val Context.parameterDefinitionsStore: DataStore<ParametersDefinitionsModel> by dataStore(
        fileName = PARAMETER_DEFINITIONS_FILE, serializer = ParameterDefinitionsSerializer(),
        corruptionHandler = ReplaceFileCorruptionHandler { ParametersDefinitionsModel() }
    )

    class ParameterDefinitionsSerializer : Serializer<ParametersDefinitionsModel> {

        private val json = Json {
            isLenient = true
            // Unknown keys are skipped and non-strict JSON is accepted, so files with extra fields
            // still decode.
            ignoreUnknownKeys = true
        }
        private val serializer = ParametersDefinitionsModel.serializer()

        override val defaultValue = ParametersDefinitionsModel()

        override suspend fun readFrom(input: InputStream): ParametersDefinitionsModel {
            return try {
                // Only SerializationException is mapped. Other errors from reading the stream
                // reach the store and then the caller, which turns them into null.
                json.decodeFromString(serializer, input.readBytes().decodeToString())
            } catch (error: SerializationException) {
                throw CorruptionException("Cannot read parameter definitions.", error)
            }
        }

        // Errors during writing are passed on, so DataStore keeps the previous file.
        override suspend fun writeTo(input: ParametersDefinitionsModel, output: OutputStream) {
            output.write(json.encodeToString(serializer, input).encodeToByteArray())
        }
    }

    companion object {
        private const val PARAMETER_DEFINITIONS_FILE = "parameter.definitions.json"
    }
}
