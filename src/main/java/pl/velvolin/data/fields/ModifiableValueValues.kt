package pl.velvolin.data.fields

import pl.velvolin.data.parameters.ValueValues

/**
 * A field whose selectable values (labels, keys, extras such as currencies) are handed in from its definition.
 */
interface ModifiableValueValues {
    fun setValues(values: ValueValues)
}
