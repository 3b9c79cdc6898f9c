/*
 * Fetches category suggestions for the current title once and reports progress to the UI as
 * one-shot events. Title edits enter through onTitleChange and come back debounced on titleValue.
 * loadSuggestedCategories sends the latest raw title to the service and matches the results
 * against the categories provider. It then emits ShowLoading, followed by ShowSuggestion or
 * NotLoaded, on uiEvent.
 */
package com.norravia.common.category.chooser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.chooser.data.CategoryChooserService
import com.norravia.common.category.chooser.data.CategorySuggestion
import com.norravia.common.category.chooser.data.mapWithCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class CategorySuggesterViewModel @Inject constructor(
    private val apiService: CategoryChooserService,
    private val categoriesProvider: CategoriesProvider
) : ViewModel() {

    /**
     * Set only after a successful load. Later calls then return at once, while a failed load
     * leaves it false so it can be retried.
     */
    private var suggestionsLoaded: Boolean = false

    private val _titleValue = MutableStateFlow("")

    /**
     * Emits a title only after it has stayed unchanged for one second, so typing "a", "ab" and
     * "abc" in quick succession emits just "abc".
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val titleValue: Flow<String> = _titleValue
        .debounce(TITLE_DEBOUNCE_TIME_MS)

    /**
     * Buffered, so events sent before the UI collects are kept. Each event reaches only one
     * collector.
     */
    private val _uiEvent = Channel<UiEvent>(capacity = Channel.BUFFERED)
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    fun loadSuggestedCategories() {
        if (suggestionsLoaded) return
        viewModelScope.launch {
            _uiEvent.send(UiEvent.ShowLoading)
            runCatching {
                // Reads the title directly rather than through the debounce, so an edit made just
                // before the call is already included.
                apiService
                    .getCategorySuggestions(_titleValue.value)
                    .mapWithCategory(categoriesProvider::findCategory)
                    .run {
                        suggestionsLoaded = true
                        _uiEvent.send(UiEvent.ShowSuggestion(this))
                    }
            }.onFailure {
                _uiEvent.send(UiEvent.NotLoaded)
            }
        }
    }

    fun onTitleChange(value: String?) {
        // A null title is stored as an empty string.
        _titleValue.value = value.orEmpty()
    }

    companion object {
        const val TITLE_DEBOUNCE_TIME_MS = 1_000L
    }

    sealed class UiEvent {
        data class ShowSuggestion(val categories: List<CategorySuggestion>) : UiEvent()
        data object ShowLoading : UiEvent()
        data object NotLoaded : UiEvent()
    }
}
