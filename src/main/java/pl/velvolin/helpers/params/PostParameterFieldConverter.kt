package pl.velvolin.helpers.params

import com.syletia.olx.posting.models.ParameterField
import javax.inject.Inject
import pl.velvolin.data.fields.RangeParameterField
import pl.velvolin.data.fields.ValueParameterField

/**
 * The posting form's fields as the posting API's form keys: `data[key]` for a plain value, `data[key][part]` for
 * each part of a range, price or salary, `data[key][n]` for each choice of a multiple choice field. Empty choices
 * and null values are not sent.
 */
class PostParameterFieldConverter @Inject constructor() {

    fun convertToParameterMap(fields: Map<String, ParameterField>): Map<String, String> {
        val parameters = LinkedHashMap<String, String>()
        fields.forEach { (key, field) ->
            when {
                field is RangeParameterField -> field.hashMapValue.forEach { (part, value) -> parameters["data[$key][$part]"] = value }
                field is ValueParameterField && field.isMultiselect ->
                    field.getListValue().filter { it.isNotEmpty() }.forEachIndexed { index, value -> parameters["data[$key][$index]"] = value }
                else -> field.value?.let { parameters["data[$key]"] = it }
            }
        }
        return parameters
    }
}
