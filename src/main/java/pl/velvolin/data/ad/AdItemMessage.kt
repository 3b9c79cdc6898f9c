/*
 * Holds an optional string resource with one format argument, plus category and city ids that
 * OpenApiSearchParameterFieldConverter turns into search parameters.
 */
package pl.velvolin.data.ad

import android.content.Context
import android.os.Parcelable
import com.norravia.common.parameter.OpenApiSearchParameterFieldConverter
import kotlinx.parcelize.Parcelize

@Parcelize
class AdItemMessage(
    val textRes: Int = 0,
    val additionalText: String? = null,
    val categoryId: String? = null,
    val cityId: Int = -1
) : Parcelable {

    fun getMessage(context: Context?): String? {
        // A textRes of 0 means no message, and a null context also yields null.
        return if (textRes != 0) {
            if (additionalText != null) {
                context?.getString(textRes, additionalText)
            } else {
                context?.getString(textRes)
            }
        } else {
            null
        }
    }

    fun getParams(): Map<String, String> {
        return if (categoryId != null) {
            OpenApiSearchParameterFieldConverter.convertToParameterMap(categoryId, cityId)
        } else {
            emptyMap()
        }
    }

    /**
     * Unlike getParams, this also requires cityId to differ from its -1 default.
     */
    fun hasParams(): Boolean {
        return categoryId != null && cityId != -1
    }
}
