/*
 * Keeps the shared parameter definitions in ParametersController current and answers questions
 * about the user's selected fields. initApiParams loads stored definitions and falls back to
 * bundled defaults when none are present. updateApiParams fetches a given version from the
 * endpoint, puts it in the controller and saves it only if it is valid. updateParameters fetches
 * the last version again. Each load sets the default of the first "scope" definition, and the
 * distance helpers keep a selected value in step with its allowed list.
 */
package com.norravia.common.parameter

import android.content.Context
import com.norravia.common.parameter.fields.ApiLocationParameters
import com.norravia.common.parameter.model.ParametersDefinitionsModel

internal class ParameterHelperImpl(
    private val parametersController: ParametersController,
    private val parameterDefinitionsEndpoint: suspend (String) -> ParametersDefinitionsModel,
    private val parameterDataStorage: ParameterDataStorage,
    private val defaultParameterFactory: DefaultParameterFactory
) : ParameterHelper {

    /**
     * The version given to the last [updateApiParams] (the startup configuration's), which
     * [updateParameters] fetches again.
     */
    private var parametersVersion: String? = null

    private companion object {

        /**
         * Returns a copy holding newDistanceField and carries over the old field's first selected
         * value only when the new list allows it, writing that value into newDistanceField itself.
         */
        fun ApiLocationParameters.replaceDistanceFieldWith(
            newDistanceField: ValueApiParameterField
        ) : ApiLocationParameters {
            val selectedValue = (distanceField as? ValueApiParameterField)?.selectedValues?.firstOrNull()

            // Only set a selectedValue if it's in the new list.
            if (selectedValue != null && newDistanceField.allowedValues.any { it.value == selectedValue }) {
                newDistanceField.value = selectedValue
            }

            return copy(distanceField = newDistanceField)
        }
    }

    private fun hasNonEmptyLocationField(field: ApiParameterField?): Boolean {
        field ?: return false
        val valueField = field.value
        // A field counts only when its value is non-null, non-empty and not "0", so a city_id of
        // "0" means no location.
        return !(valueField == null || valueField.isEmpty() || "0" == field.value)
    }

    private fun setDefaultForScopeParam(params: ParametersDefinitionsModel?) {
        // Only the first scope definition is changed: its defaultValue becomes the value of its
        // first entry.
        params?.data?.get("scope")?.first()?.let { it.defaultValue = it.values.first().value }
    }

    override fun assertSelectedValueInAllowedValues(param: ValueApiParameterField) {
        require(param.key == "distance") {
            "This must only be called for \"distance\" fields."
        }

        val selectedValue = param.value
        val allowedValues = param.allowedValues

        if (allowedValues.any { it.value == selectedValue }) return

        selectedValue ?: return
        // A value that is not numeric is left out, since it cannot be placed by order.
        val selectedValueInt = selectedValue.toIntOrNull() ?: return

        // The selected value is not in the list: insert it as an allowed value
        // before the first larger one, or at the end if there is none.
        val index = allowedValues
            .indexOfFirst { it.value?.toIntOrNull().let { it != null && it > selectedValueInt } }
            .let { if (it == -1) allowedValues.size else it }

        // With allowed values 5, 10 and 25, a selected 15 gives index 2, so the list becomes 5,
        // 10, 15, 25. A selected 30 finds no larger value, so -1 maps to size 3 and 30 is
        // appended.
        param.allowedValues = allowedValues.toMutableList().apply {
            add(index, defaultParameterFactory.createDistanceValueModel(selectedValue))
        }.toList()
    }

    /**
     * Each non-empty "filter" field counts one and a set category counts one. City and region
     * together count at most one, so two filters plus a city and a region give 3.
     */
    override fun getFiltersCount(fields: Map<String, ApiParameterField>): Int {
        val apiFiltersCount = fields
            .filterKeys { it.startsWith("filter") }
            .values.count { !it.value.isNullOrEmpty() }

        val categoryCount = (fields["category_id"] as? CategoryApiParameterField)
            ?.takeIf { it.isCategorySet }
            ?.let { 1 }
            ?: 0

        val locationCount = if (hasNonEmptyLocationField(fields["city_id"]) ||
            hasNonEmptyLocationField(fields["region_id"])) 1 else 0
        return apiFiltersCount + categoryCount + locationCount
    }

    override suspend fun initApiParams() {
        // A failed read from storage is swallowed, so the default fallback below still runs.
        runCatching {
            parametersController.parameters = parameterDataStorage.getParameterDefinitions()
        }
        if (!parametersController.hasParameters()) parametersController.parameters =
            parameterDataStorage.loadDefaultParams()
        setDefaultForScopeParam(parametersController.parameters)
    }

    override suspend fun updateApiParams(parametersVersion: String) {
        this.parametersVersion = parametersVersion
        // If the endpoint fails, the controller keeps its current definitions. Invalid data is
        // still used in memory but is not saved.
        runCatching {
            parameterDefinitionsEndpoint(parametersVersion).let { data ->
                setDefaultForScopeParam(data)
                parametersController.parameters = data
                if (data.isDataValid()) {
                    parameterDataStorage.setParameterDefinitions(data)
                }
            }
        }
    }

    override suspend fun updateParameters(context: Context) {
        // Does nothing until updateApiParams has been called once.
        parametersVersion?.let { updateApiParams(it) }
    }
}
