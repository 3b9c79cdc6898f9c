/*
 * Loads a seller's detailed score for a uuid and id, and exposes it as a state flow that is kept
 * in SavedStateHandle across process death. Callers call setup first. It stores the arguments and
 * starts a fetch only while the state is still Init. After that, fetchDetails can be called again
 * to refresh or retry. Each fetch goes to Loading, which is skipped when Content is already shown,
 * and then to Content or Error. Loading itself is never written to the saved state.
 */
package com.norravia.sellerreputation.ui.received

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.sellerreputation.data.model.DetailedNewScoreModel
import com.norravia.sellerreputation.data.repository.DetailedScoreRepository
import com.norravia.sellerreputation.ratings.RatingLevel
import com.norravia.sellerreputation.ui.RatingsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DetailedScoreViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val tracker: RatingsTracker,
    private val detailedScoreRepository: DetailedScoreRepository,
    @Named("DELETED_RATING_VISIBLE") private val deletedRatingVisibleFF: Boolean
) : ViewModel() {

    /**
     * Serializable so the current state can be stored in SavedStateHandle.
     */
    sealed interface State : Serializable {
        data object Init : State
        data object Loading : State

        data class Error(val throwable: Throwable) : State

        data class Content(
            val newScore: DetailedNewScoreModel?,
            val oldScoreLevel: RatingLevel?
        ) : State {
            fun hasOldRating() = oldScoreLevel != null
        }
    }

    /**
     * These are held in memory only. After process restore they are null until setup is called
     * again.
     */
    private var uuid: String? = null
    private var id: String? = null

    // Loading is not persisted in the saved state
    private val _state: MutableSaveStateFlow<State> = MutableSaveStateFlow(
        savedStateHandle,
        "DetailedScoreViewModel.State",
        MutableStateFlow<State>(State.Init)
    ) { stateToSave ->
        stateToSave !is State.Loading
    }
    val state: StateFlow<State> = _state
    private var deletedRatingVisible = false

    fun fetchDetails() {
        viewModelScope.launch {

            ///we don't want to display Loading screen on data refresh
            if (_state.value !is State.Content) {
                _state.value = State.Loading
            }

            try {
                detailedScoreRepository.getScoreDetails(uuid, id, deletedRatingVisible)
                    .also {
                        _state.value = State.Content(
                            it.newScoreModel,
                            it.oldRatingLevel
                        )
                    }
            } catch (throwable: Throwable) {
                // Any throwable from the repository becomes Error, replacing even Content that was
                // already shown.
                _state.value = State.Error(throwable)
            }
        }
    }

    fun setup(uuid: String?, id: String?, deletedRatingVisible: Boolean) {
        // Every call keeps the arguments, so a retry or refresh after process restore uses them;
        // only the first call fetches, since after process restore the saved state is not Init.
        this.uuid = uuid
        this.id = id
        // The request's flag takes effect only when the injected feature flag is also on. For
        // example, true with a false feature flag gives false.
        this.deletedRatingVisible = deletedRatingVisible && deletedRatingVisibleFF
        if (_state.value is State.Init) {
            fetchDetails()
        }
    }
}
