/*
 * Holds the ad title and category, fetches catalog model suggestions from the service, and
 * publishes them through uiState. fetchSuggestions stores its inputs, checks the experiment and
 * category gate, then loads and trims the list or hides it. setLabelsAndDisplayValues copies form
 * labels and display values onto suggestion parameters. setPostingFieldsValuesBasedOnSuggestion
 * writes a chosen suggestion's values into the form. showSuggestion publishes the chosen or
 * removed suggestion and tracks it.
 */
package com.syletia.posting.catalogs.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.syletia.olx.posting.mappers.mapToModel
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.models.SuggestionField
import com.syletia.posting.CatalogsService
import com.syletia.posting.catalogs.CatalogsConstants
import com.syletia.posting.models.SuggestionParam
import com.syletia.posting.postingEvent
import com.syletia.posting.postingId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogsViewModel @Inject constructor(
    private val api: CatalogsService,
    val tracker: Tracker,
    private val categoriesProvider: CategoriesProvider,
    val experimentHelper: ExperimentHelper,
    @Named("country_code") val countryCode: String,
) : ViewModel() {

    /**
     * The UI starts hidden and only leaves that state once fetchSuggestions succeeds or
     * showSuggestion is called.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.SuggestionHidden)
    val uiState = _uiState.asStateFlow()

    var categoryId: String? = null
    var title: String? = null
    var suggestions: List<SuggestionField> = emptyList()
    var suggestionDisplayed: SuggestionField? = null

    /**
     * filter builds a new map, but its values are the same field objects, so clearValue empties
     * the caller's fields. Global fields and "price" keep their values.
     */
    private fun clearSuggestedParams(postFields: LinkedHashMap<String, ParameterField>) {
        postFields
            .filter { it.value.isGlobal.not() && it.key != "price" }
            .onEach { it.value.clearValue() }
    }

    private fun hideSuggestions() {
        viewModelScope.launch {
            _uiState.emit(UiState.SuggestionHidden)
        }
    }

    /**
     * Both the experiment variant and the category check must pass. A country with no entry in
     * CATALOGS_CATEGORIES gives an empty list to check against.
     */
    private fun shouldHandleCatalogs(categoryId: String?): Boolean =
        experimentHelper.isBVariantOfABExperiment("POSTING-1002")
                && categoriesProvider.checkCategoryForExperiment(
            categoryId,
            CatalogsConstants.CATALOGS_CATEGORIES[countryCode].orEmpty()
        )

    fun fetchSuggestions(adTitle: String? = null, categoryId: String? = null) {
        // Null arguments keep the stored title or category, so a caller can update just one of
        // them and still fetch with both.
        adTitle?.let { title = it }
        categoryId?.let { this.categoryId = it }

        // If the gate passes but the title or category is still empty, nothing is emitted and the
        // current state stays as it is.
        if (!shouldHandleCatalogs(this.categoryId)) hideSuggestions()
        else if (!title.isNullOrEmpty() && !this.categoryId.isNullOrEmpty()) {
            viewModelScope.launch {
                val result = runCatching {
                    api
                        .getSuggestions(title.orEmpty())
                        .map { it.mapToModel() }
                }

                if (result.isSuccess) {
                    // Only the first NUMBER_OF_DISPLAYED_SUGGESTIONS are kept; from five results,
                    // three are stored and emitted.
                    suggestions = result.getOrThrow().take(NUMBER_OF_DISPLAYED_SUGGESTIONS)
                    _uiState.emit(UiState.SuggestionsFetched(suggestions))
                }
                // Any exception from the request or the mapping hides the suggestions instead of
                // keeping a stale list.
                if (result.exceptionOrNull() != null) _uiState.emit(UiState.SuggestionHidden)
            }
        }
    }

    /**
     * The suggestions argument shadows the property of the same name, so only the list passed in
     * is labelled.
     */
    fun setLabelsAndDisplayValues(
        postFields: LinkedHashMap<String, ParameterField>,
        suggestions: List<SuggestionField>
    ) {
        suggestions.forEach { suggestion ->
            suggestion.parameters?.let { parameters ->
                if (parameters.isNotEmpty()) {
                    postFields.values.forEach { field ->
                        val param = parameters.find { it.key == field.keyInPostAd }
                        param?.let {
                            it.label = field.label
                            val value = field.value
                            val displayValue = field.displayValue
                            // displayValue is cleared first; setting the suggestion's values
                            // gives the field its plain value ("") as display value, which the
                            // suggestion then shows.
                            field.displayValue = null
                            field.setValue(it.values)
                            it.displayValue = field.displayValue
                            // The field gets back what it held, so labelling the suggestions
                            // keeps the user's entries in the form.
                            field.value = value
                            field.displayValue = displayValue
                        }
                    }
                }
            }
        }
    }

    fun setPostingFieldsValuesBasedOnSuggestion(
        postFields: LinkedHashMap<String, ParameterField>,
        params: List<SuggestionParam>?,
        postingId: String? = null,
    ) {
        // A null or empty parameter list counts as removing the suggestion and clears the fields
        // it could have filled.
        if (params.isNullOrEmpty()) clearSuggestedParams(postFields)
        else {
            postFields.values.forEach { field ->
                val param = params.find { it.key == field.keyInPostAd }
                param?.let {
                    // Only fields with a matching key are overwritten; the rest keep the user's
                    // entries.
                    field.setValue(it.values)

                    // One autofill event is sent per filled field, with the value the field holds
                    // after setValue.
                    tracker.postingEvent("posting_field_autofill", false) {
                        userId()
                        postingId(postingId)
                        data.put("filters", it.key)
                        data.put("filters_value", field.value)
                    }
                }
            }
        }
    }

    /**
     * A null suggestion means the model was removed, and the state carries that null.
     */
    fun showSuggestion(suggestion: SuggestionField?, postingId: String? = null) {
        viewModelScope.launch {
            _uiState.emit(UiState.SuggestionDisplayed(suggestion))
        }
        // Without a posting id the state is still emitted, but no event is tracked.
        if(!postingId.isNullOrEmpty()) {
            tracker.postingEvent(
                if (suggestion == null) "posting_catalog_model_remove"
                else "posting_catalog_model_valid",
                false
            ) {
                userId()
                postingId(postingId)
                categoryId(categoryId)
                extraData("model_name", suggestion?.model)
                // Counts only parameters with a non-empty displayValue, those that the form's
                // fields took in setLabelsAndDisplayValues; this can be 0.
                extraData("filters_count", suggestion?.parameters?.filter { !it.displayValue.isNullOrEmpty() }?.size)
                // indexOf gives -1 for a null suggestion or one not in the stored list.
                extraData("model_position", suggestions.indexOf(suggestion))
            }
        }
    }

    /**
     * Only ids are compared. Two nulls count as unchanged, and a null displayed suggestion against
     * a non-null one counts as changed.
     */
    fun suggestionChanged(suggestion: SuggestionField?) = suggestionDisplayed?.id != suggestion?.id

    companion object {
        const val NUMBER_OF_DISPLAYED_SUGGESTIONS = 3
    }

    sealed class UiState {
        data object SuggestionHidden : UiState()
        data class SuggestionsFetched(
            val data: List<SuggestionField>
        ): UiState()
        data class SuggestionDisplayed(
            val suggestion: SuggestionField?,
        ) : UiState()
    }
}
