package com.syletia.posting.models.cmt

import com.syletia.posting.models.i2.Parameter
import com.syletia.posting.models.i2.ParameterDefinition
import com.syletia.posting.models.v1.CategoryParameters

/** The catalogue's parameters of [categoryId] in the form's (i2) shape, each keyed by its code. */
fun CategoryParameters.toI2(categoryId: String): List<Parameter> = data.mapIndexed { index, parameter ->
    Parameter(
        categories = listOf(categoryId),
        parameter = ParameterDefinition(
            name = parameter.label,
            suffix = parameter.unit,
            validators = parameter.getOldValidation(),
            isNumeric = parameter.isNumeric,
            key = parameter.code,
            type = parameter.type,
            urlKey = parameter.code,
            postKey = parameter.code,
            label = parameter.label,
            isHasAddingForm = true,
            order = index.toFloat(),
            isMultiselect = parameter.validation.allowMultipleValues,
        ),
        values = parameter.values,
        extra = parameter.extra,
    )
}
