/*
 * Backs a searchable country list: on creation it loads countries from the repository unless a
 * saved state was restored, moving through Init and Loading to Content or Error. Search queries
 * filter the full list held in Content by a case-insensitive name prefix, keeping both the full
 * and the filtered lists. Submitting sends a one-shot GoToNextStep event through a channel that
 * the UI collects as a flow.
 */
package com.norravia.useraccounts.ui.steps.country.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutateDerived
import com.norravia.useraccounts.data.model.CountryModel
import com.norravia.useraccounts.data.repository.CountryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class CountryListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val countryRepository: CountryRepository,
) : ViewModel() {
    /**
     * Construction fails with an exception if the saved state has no "hint" entry.
     */
    private val hint: String = requireNotNull(savedStateHandle["hint"])

    // Persisted in the saved state, except while loading
    private val _state = MutableSaveStateFlow<State>(
        savedStateHandle,
        "CountryListViewModel.State",
        MutableStateFlow(State.Init),
    ) { it !is State.Loading }

    val state: StateFlow<State> = _state

    private val _event = Channel<Event>()

    val event: Flow<Event> = _event.receiveAsFlow()

    init {

        // A restored non-Init state, such as Content, skips the reload, so a country list already
        // in the saved state is not fetched again.
        if (_state.value is State.Init) {
            fetchCountries()
        }
    }

    fun onSearchQueryChanged(value: String) {
        _state.mutateDerived<State.Content> {

            // Filtering always starts from the full list, so narrowing and then widening a query
            // works: "ca" keeps Canada but not Africa, and a blank query such as "  " returns
            // every country.
            val filtered = countries.filterByName(
                query = value
            )

            copy(searchQuery = value, filteredCountries = filtered)
        }
    }

    private fun List<CountryModel>.filterByName(
        query: String,
    ): List<CountryModel> {
        return if (query.isBlank()) {
            this
        } else {
            filter {
                it.name.startsWith(
                    prefix = query,
                    ignoreCase = true
                )
            }
        }
    }

    fun submit() {
        // A default Channel hands each event to one collector, and send suspends until it is
        // received, so it runs in a coroutine.
        viewModelScope.launch {
            _event.send(
                Event.GoToNextStep
            )
        }
    }

    fun fetchCountries() {
        viewModelScope.launch {
            _state.value = State.Loading

            kotlin
                .runCatching {

                    val response = countryRepository.getCountries()

                    _state.value = State.Content(
                        countryHint = hint,
                        searchQuery = "",
                        filteredCountries = response.countries,
                        countries = response.countries
                    )

                }
                .onFailure {

                    // Any failure is kept in the Error state, and calling fetchCountries again
                    // retries from Loading.
                    _state.value = State.Error(
                        it
                    )
                }

        }
    }

    /**
     * Serializable because states are stored in the SavedStateHandle.
     */
    internal sealed interface State : Serializable {
        object Init : State
        object Loading : State

        data class Error(
            val throwable: Throwable,
        ) : State

        data class Content(
            val countryHint: String,
            val searchQuery: String,
            val filteredCountries: List<CountryModel>,
            val countries: List<CountryModel>,
        ) : State
    }

    internal sealed interface Event {
        object GoToNextStep : Event
    }
}
