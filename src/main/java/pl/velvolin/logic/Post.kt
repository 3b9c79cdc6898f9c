package pl.velvolin.logic

import com.syletia.olx.posting.domain.i2.Parameter
import com.syletia.olx.posting.models.ParameterField
import pl.velvolin.data.fields.AddingPriceParameterField
import pl.velvolin.data.fields.AddingSalaryParameterField
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.data.parameters.ValueValues

/** The posting form's fields of a category's parameters. */
object Post {

    /**
     * A field for each parameter of [categoryId] that the posting form shows (a parameter naming no category
     * counts for all), in the parameters' order; they are the category's own fields, not global ones. A price or
     * salary gets its own field (its types the parameter's values, its currencies its extra fields'), a parameter with
     * values a choice field whose options are its values' labels.
     */
    fun generateParameterFields(categoryId: String, parameters: List<Parameter>): List<ParameterField> =
        parameters.filter { it.categories.isNullOrEmpty() || it.categories!!.contains(categoryId) }
            .mapNotNull { parameter ->
                val definition = parameter.parameter?.takeIf { it.isHasAddingForm } ?: return@mapNotNull null
                when (definition.type) {
                    ParameterField.TYPE_PRICE -> AddingPriceParameterField(definition).apply { setValues(valueValues(parameter)) }
                    ParameterField.TYPE_SALARY -> AddingSalaryParameterField(definition).apply { setValues(valueValues(parameter)) }
                    else -> if (parameter.values.isNullOrEmpty()) {
                        ParameterField(definition)
                    } else {
                        ValueParameterField(definition).apply { setValues(valueValues(parameter)) }
                    }
                }.apply { isGlobal = false }
            }

    /** The parameter's values (code to label, in order) and its extra fields' values (a price's currencies, units) by the field's code. */
    private fun valueValues(parameter: Parameter): ValueValues {
        val values = parameter.values.orEmpty()
        return ValueValues(
            values.associateTo(LinkedHashMap()) { it.code to it.label }, values.map { it.code },
            extraValues = parameter.extra?.fields.orEmpty().associate { field -> field.code to field.values.orEmpty().associate { it.code to it.label } },
        )
    }
}
