/*
 * Loads relevant keyword suggestions for the current search query and exposes them through a
 * StateFlow that starts as an empty list. Loading runs on the IO dispatcher in viewModelScope, so
 * it is cancelled when the view model is cleared. The experiment and query gate is checked before
 * loading and again for visibility, so keywords from an earlier query stay stored but hidden once
 * the query becomes blank.
 */
package pl.norravia.searchresult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.listing.model.RelevantKeywordModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.norravia.data.search.relevantkeywords.RelevantKeywordsUseCase

@HiltViewModel
class RelevantKeywordsViewModel @Inject constructor(
    private val relevantKeywordsUseCase: RelevantKeywordsUseCase,
    @Named("current_param_fields")
    private val paramFieldsController: ParamFieldsController,
    private val experimentHelper: ExperimentHelper,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    private val _relevantKeywords = MutableStateFlow<List<RelevantKeywordModel>>(emptyList())
    val relevantKeywords: StateFlow<List<RelevantKeywordModel>> get() = _relevantKeywords

    // Active only in the experiment's B variant and when a search query is entered
    private fun isRelevantKeywordsActive() =
        experimentHelper.isBVariantOfABExperiment("MART-648") &&
                !paramFieldsController.getQuery().value.isNullOrBlank()

    fun loadRelevantKeywords() {
        viewModelScope.launch(dispatchers.io) {
            if (!isRelevantKeywordsActive())
                return@launch

            // The query is read again after the gate; a null here ends the load without emitting.
            val query = paramFieldsController.getQuery().value ?: return@launch
            val keywords = relevantKeywordsUseCase.execute(query)

            // A new list is emitted on each load; a null use case result becomes an empty list,
            // replacing earlier keywords.
            _relevantKeywords.emit(ArrayList<RelevantKeywordModel>().apply {
                keywords?.forEach {
                    add(it)
                }
            })
        }
    }

    fun isRelevantKeywordsVisible() = isRelevantKeywordsActive() && relevantKeywords.value.isNotEmpty()
}
