package pl.velvolin.interfaces

import com.syletia.olx.posting.models.ParameterField

/**
 * Told of each change of a form field's parameter.
 */
interface ParameterFieldInterface {
    fun setParameterField(field: ParameterField)
}
