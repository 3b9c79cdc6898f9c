/*
 * Returns the current sort parameter and replaces it with one generated for the current category
 * when it is missing, has no allowed values, or a reset is requested. The new field is filled with
 * its default value when it is generated empty.
 */
package pl.norravia.searchresult

import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.search.Search
import javax.inject.Inject

class SortingParamProvider @Inject constructor(
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val search: Search
) {
    /**
     * Read through the helper on every access, so each call uses whichever controller is current
     * at that moment.
     */
    private val paramFieldsController: ParamFieldsController
        get() {
            return paramFieldsControllerHelper.currentParamFieldsController
        }

    fun generateSortingParam(resetParam: Boolean): ValueApiParameterField? {
        var sortFilter = paramFieldsController.getSort() as? ValueApiParameterField
        if (sortFilter == null || sortFilter.allowedValues.isEmpty() || resetParam) {
            // A null or empty category id falls back to "0".
            val category = paramFieldsController.getCategory().value.takeIf { !it.isNullOrEmpty() } ?: "0"
            //it can be null if there isn't sort value for category
            val newSortFilter =
                search.generateParameterFieldForCategory(category, "sort_by") as? ValueApiParameterField

            // in case when the value is not filled while generate ParameterFieldForCategory,
            // a default value is set
            if (newSortFilter?.value.isNullOrEmpty() && newSortFilter != null) {
                newSortFilter.value = newSortFilter.defaultValue
            }

            // The generated field is stored when the old field had no value, generation gave null,
            // or the values differ. A null result is stored too, so null is returned.
            if (sortFilter?.value.isNullOrEmpty()
                || newSortFilter == null || !newSortFilter.hasEqualsValues(sortFilter)
            ) {
                paramFieldsController.setSort(newSortFilter)
                sortFilter = newSortFilter
            }
        }
        // Can be null when no usable sort field existed and none could be generated.
        return sortFilter
    }
}
