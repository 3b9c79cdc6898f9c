/*
 * Picks the display string for a posting parameter. Range fields of type price or salary are
 * decoded by DisplayValues; other range types use the value under the empty key. Fields that are
 * not range fields return their own displayValue.
 */
package pl.velvolin.data.parameters

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.syletia.olx.posting.models.ParameterField
import pl.velvolin.data.fields.RangeParameterField

@StabilityInferred(parameters = 1)
object PostAdUtil {

    private fun decodeFirstValue(values: Map<String, String>): String? {
        // A missing "" key gives "" rather than null.
        return if (values.containsKey("")) values[""] else ""
    }

    fun getDisplayValueFromValue(context: Context, param: ParameterField): String? {
        return if (param is RangeParameterField) {
            when (param.type) {
                "price" -> DisplayValues.decodePrice(context, param.hashMapValue)
                "salary" -> DisplayValues.decodeFromTo(context, param.hashMapValue)
                else -> decodeFirstValue(param.hashMapValue as HashMap<String, String>)
            }
        } else {
            param.displayValue
        }
    }
}
