/*
 * Saves one ApiLocationParameters object as a serialized string in a file named through
 * FileCache.localizeFilename, and reads it back on demand. Both directions go through
 * SerializeUtils. isLocationDataRestored answers from the in-memory flag when it is set, and
 * otherwise from whether that file exists.
 */
package pl.velvolin.helpers

import android.content.Context
import com.norravia.common.parameter.fields.ApiLocationParameters
import com.norravia.common.serialize.SerializeUtils
import java.io.File
import pl.velvolin.helpers.cache.FileCache

object ApiLocationCache {

    private const val API_LOCATION_DATA_FILE = "apiLocationSavedData"

    /**
     * When non-null, this replaces the file-existence check in isLocationDataRestored; nothing in
     * this object assigns it.
     */
    var locationParamsLoadedFromFile: Boolean? = null

    /**
     * this flag is used to determine whether all necessary, the most important,
     * data from saved data were restored
     */
    fun isLocationDataRestored(context: Context): Boolean = locationParamsLoadedFromFile
        ?: File(FileCache.localizeFilename(
            context,
            API_LOCATION_DATA_FILE
        )).exists()

    fun readLocationData(context: Context): ApiLocationParameters? {
        val localizeFilename = FileCache.localizeFilename(context, API_LOCATION_DATA_FILE)
        val locString = SerializeUtils.readSettings(context, localizeFilename)
        // An empty read means nothing was stored and yields null without deserializing.
        return if (locString.isNotEmpty()) SerializeUtils.stringToObject(locString) as ApiLocationParameters? else null
    }

    fun writeLocationData(context: Context, parameters: ApiLocationParameters?) {
        val localizeFilename = FileCache.localizeFilename(context, API_LOCATION_DATA_FILE)
        val locString = SerializeUtils.objectToString(parameters)
        // A null or empty serialization stores an empty string, which readLocationData then turns
        // back into null.
        if (locString.isNullOrEmpty()) {
            SerializeUtils.writeSettings(context, "", localizeFilename)
        } else SerializeUtils.writeSettings(context, locString, localizeFilename)
    }

}
