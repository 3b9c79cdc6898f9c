/*
 * Keeps a process-wide list of configured parts category ids and the selected category, and
 * answers two experiment checks by combining them. Both checks first require the selected category
 * to be in the list, then read one element of the experiment result triple. The list starts empty
 * and is filled asynchronously by checkAndRefreshConfiguredPartsCategories, so until that
 * coroutine completes both checks return false.
 */
package pl.velvolin.fragments.postad

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.cyrolia.infrastructure.repository.infrastructureExceptionHandler
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object CarPartsSearchExperimentWrapper {
    private var partsCategoriesToBeDisplay: List<String> = emptyList()
    /**
     * Reset to an empty string rather than null, so after clearing it matches only if the list
     * contains an empty id.
     */
    private var selectedCategory: String? = ""

    private val retry: CoroutineExceptionHandler = infrastructureExceptionHandler { }

    private fun isTargetingThisCategory(id: String?): Boolean {
        return partsCategoriesToBeDisplay.contains(id)
    }

    fun getVisibilityBasedOnExperimentStatus(
        helper: ExperimentHelper,
        key: String
    ): Boolean {
        // Uses the third element: visible only for a targeted category whose experiment result
        // sets that flag.
        return isTargetingThisCategory(selectedCategory) &&
            helper.getABCExperimentResult(key).third
    }

    fun setSelectedCategory(id: String?) {
        this.selectedCategory = id
    }

    fun clearSelectedCategory() {
        this.selectedCategory = ""
    }

    fun checkAndRefreshConfiguredPartsCategories(
        scope: CoroutineScope,
        repository: ConfigurationManagementRepository
    ) {
        // A failing repository call goes to the retry handler, and the previous list stays in
        // place.
        scope.launch(retry) {
            partsCategoriesToBeDisplay =
                repository.getConfiguredPartsCategories()
        }
    }

    fun shouldSendSearchIndexExperimentHeaderBasedOn(
        helper: ExperimentHelper,
        key: String
    ): Boolean {
        // Here the first element is negated: the header is sent for a targeted category when that
        // flag is false.
        return isTargetingThisCategory(selectedCategory) &&
            !helper.getABCExperimentResult(key).first
    }
}
