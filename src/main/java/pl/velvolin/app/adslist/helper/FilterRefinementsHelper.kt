/*
 * Collects suggested search refinements and, alongside them, a snapshot of the controller's
 * current values for the parameters they touch. addRefinement appends each refinement and records
 * those values, and clear empties both collections. The getters return the live collections
 * themselves, and the two detector checks scan the stored refiners.
 */
package pl.velvolin.app.adslist.helper

import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.velvolin.data.ParamFieldsController
import pl.velvolin.data.suggestion.FilterRefinement
import pl.velvolin.data.suggestion.RefinerType
import pl.velvolin.logic.Search

/**
 * Holds suggested filter refinements and the controller values of the parameters they refer to.
 */

class FilterRefinementsHelper : KoinComponent {

    private val refinements: ArrayList<FilterRefinement> = ArrayList()
    private val params: HashMap<String, String> = HashMap()

    private val controller: ParamFieldsController by inject()

    /**
     * Stores the refinement and remembers the current controller value of each of its parameters
     * that the controller knows and that is not remembered yet.
     *
     * @param filterRefinement refinement to store
     */
    fun addRefinement(filterRefinement: FilterRefinement) {
        refinements.add(filterRefinement)
        val paramsController = controller
        val filterValue = filterRefinement.filter?.value
        if (filterValue != null) {
            for (entryAttr in filterValue.entries) {

                // Filter keys are reduced with Search.extractKeyOnly before the lookup, so keys
                // that reduce to the same name share one entry in params.
                val currentParamName: String = Search.extractKeyOnly(entryAttr.key)
                val controllerParamField = paramsController[currentParamName]

                // The first recorded value for a name wins, so a later refinement touching the
                // same parameter does not overwrite it. Parameters unknown to the controller, or
                // with a null value, are skipped.
                if (controllerParamField != null && !params.containsKey(currentParamName)) {
                    val paramValue = controllerParamField.value
                    if (paramValue != null) {
                        params[currentParamName] = paramValue
                    }
                }
            }
        }
    }

    fun clear() {
        refinements.clear()
        params.clear()
    }

    fun getRefinements(): ArrayList<FilterRefinement> {
        return refinements
    }

    fun getParams(): HashMap<String, String> {
        return params
    }

    val hasRefinements: Boolean
        get() = refinements.isNotEmpty()

    fun hasCategoryDetector(): Boolean {
        if (refinements.isEmpty()) {
            return false
        }
        // A refinement with null refiners counts as not containing the detector, and the loop
        // stops at the first match.
        for (filterRefinement in refinements) {
            val refiners = filterRefinement.refiners
            if (refiners?.contains(RefinerType.CATEGORY_DETECTOR) == true) {
                return true
            }
        }
        return false
    }

    fun hasLocationDetector(): Boolean {
        if (refinements.isEmpty()) {
            return false
        }
        for (filterRefinement in refinements) {
            val refiners = filterRefinement.refiners
            if (refiners?.contains(RefinerType.LOCATION_DETECTOR) == true) {
                return true
            }
        }
        return false
    }

    companion object
}
