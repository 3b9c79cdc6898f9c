/*
 * Loads a seller's score from ScoreRepository and exposes it as a StateFlow of ScoreState, which
 * moves from Init to Loading and then to Content or Error. setupData must run before fetchScore,
 * because fetchScore reads the lateinit uuid, id and section fields that only setupData assigns.
 * setupData starts the first fetch itself. It does nothing once the state has left Init, so later
 * calls keep the arguments from the first call, and a restored non-Init state skips the fetch.
 */
package com.norravia.sellerreputation.ui.score

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.sellerreputation.data.repository.ScoreRepository
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import com.norravia.sellerreputation.score.ScoreState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScoreViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val scoreRepository: ScoreRepository
) : ViewModel() {

    // Loading is never persisted, so a restored state never stays stuck in loading
    private val _state = MutableSaveStateFlow(
        savedStateHandle,
        "ScoreViewModel.State",
        MutableStateFlow<ScoreState>(ScoreState.Init)
    ) { stateToSave -> stateToSave !is ScoreState.Loading }
    val state: StateFlow<ScoreState> = _state

    /**
     * These fields are assigned only in setupData. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var id: String
    private lateinit var uuid: String
    private lateinit var ratingFetchSection: RatingFetchSection

    fun fetchScore() {
        viewModelScope.launch {
            _state.value = ScoreState.Loading
            // Any throwable from getScore, including coroutine cancellation, is caught here and
            // turned into an Error state.
            runCatching {
                val resultPair = scoreRepository.getScore(
                    userUUID = uuid, userID = id, section = ratingFetchSection
                )
                _state.value = ScoreState.Content(
                    newScoreModel = resultPair.newScoreModel,
                    oldScoreLevel = resultPair.oldRatingLevel
                )
            }.onFailure {
                _state.value = ScoreState.Error(it)
            }
        }
    }

    fun setupData(
        uuid: String,
        id: String,
        ratingFetchSection: RatingFetchSection,
    ) {
        if (_state.value is ScoreState.Init) {
            this.uuid = uuid
            this.id = id
            this.ratingFetchSection = ratingFetchSection
            fetchScore()
        }
    }
}
