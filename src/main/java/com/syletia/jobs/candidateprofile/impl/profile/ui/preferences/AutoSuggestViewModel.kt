/*
 * Drives an autosuggest search field through one SearchUiState flow. Each input change goes to
 * fetchSuggestions, which starts a lookup only when the input has at least SEARCH_LETTERS_MIN
 * characters and the flag is on. Lookups run as children of a supervisor job, and each new input
 * or clear cancels them, so only the latest request can write results. Error messages go out as
 * one-off events on a channel, separate from the state.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.jobs.candidateprofile.impl.profile.domain.usecases.CandidatePreferencesUseCases
import com.syletia.jobs.candidateprofile.impl.type.suggestionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AutoSuggestViewModel @Inject constructor(
    private val preferencesUseCases: CandidatePreferencesUseCases
) : ViewModel() {

    companion object {
        /**
         * Shorter inputs only update the input text and flags and keep whatever suggestions are
         * already in state.
         */
        const val SEARCH_LETTERS_MIN = 3
    }

    /**
     * Child of the ViewModel's job, so lookups end when the ViewModel is cleared. cancelChildren
     * stops running lookups but leaves this job active for later launches.
     */
    private val suggestionsJob = SupervisorJob(viewModelScope.coroutineContext[Job])
    private val _uiEvent = Channel<UiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    private val _searchUiState = MutableStateFlow(SearchUiState())
    val searchUiState = _searchUiState.asStateFlow()
    private val _onSuggestionSelected = MutableSharedFlow<String>()
    val onSuggestionSelected = _onSuggestionSelected.asSharedFlow()

    fun fetchSuggestions(searchInput: String, isFlagEnabled: Boolean, suggestionType: suggestionType) {
        // Drop any request still running for an earlier input
        suggestionsJob.cancelChildren()
        if (searchInput.isEmpty() || searchInput.length < SEARCH_LETTERS_MIN) {
            _searchUiState.update {
                it.copy(
                    searchInput = searchInput,
                    suggestionsLoading = false,
                    suggestionFetchFailure = false
                )
            }
            return
        }

        _searchUiState.update {
            it.copy(
                searchInput = searchInput,
                suggestionsLoading = true,
                suggestionFetchFailure = false
            )
        }
        // With the flag off, the state matches an empty successful result: no suggestions, not
        // loading, no failure.
        if (!isFlagEnabled) {
            _searchUiState.update {
                it.copy(
                    suggestions = emptyList(),
                    suggestionsLoading = false
                )
            }
            return
        }

        viewModelScope.launch(suggestionsJob) {
            _searchUiState.update {
                runCatching {
                    preferencesUseCases.getJobAutoSuggestions(searchInput, suggestionType)
                }.map { response ->
                    val suggestions = response.getOrNull()?.candidateProfile?.autoSuggest
                    it.copy(
                        suggestions = suggestions?.map { item -> item?.name ?: "" }?.toMutableList() ?: emptyList(),
                        suggestionsLoading = false,
                        suggestionFetchFailure = suggestions == null
                    )
                }.getOrElse { failure ->
                    if (failure is CancellationException) throw failure
                    it.copy(
                        suggestions = emptyList(),
                        suggestionsLoading = false,
                        suggestionFetchFailure = true
                    )
                }
            }
        }
    }

    fun clearSuggestions() {
        suggestionsJob.cancelChildren()
        // Resets input, loading and failure flags along with the suggestions.
        viewModelScope.launch {
            _searchUiState.update {
                SearchUiState()
            }
        }
    }

    fun setError(errorMessage: String) {
        viewModelScope.launch {
            _uiEvent.send(UiEvent.Error(errorMessage))
        }
    }

    sealed class UiEvent {
        class Error(val errorMessage: String) : UiEvent()
    }

    /**
     * Immutable snapshot that is replaced through copy inside update.
     */
    data class SearchUiState(
        val suggestions: List<String> = emptyList(),
        val searchInput: String = "",
        val suggestionsLoading: Boolean = false,
        val suggestionFetchFailure: Boolean = false,
    )
}
