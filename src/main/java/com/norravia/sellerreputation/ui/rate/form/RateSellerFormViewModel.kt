/*
 * Drives a seller-rating form. It loads the pending rating for the UUID held in saved state, keeps
 * the form state in a StateFlow that is saved to SavedStateHandle (except while Loading), and
 * sends one-off outcomes through a Channel. A rating choice switches the shown tags to the
 * positive or negative subset and clears any chosen tags. Tag toggles recompute whether submit is
 * allowed, and submit records tracking, calls the repository and sends a result event.
 * onRatingChanged must run before onTagSelectionChanged, which needs isPositiveRating to be set.
 */
package com.norravia.sellerreputation.ui.rate.form

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutateDerived
import com.norravia.common.monitoring.PerformanceMonitoring
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.monitoring.PerformanceMonitoringCategory
import com.norravia.sellerreputation.data.model.AdDetailsModel
import com.norravia.sellerreputation.data.model.RatingSubmitResultModel
import com.norravia.sellerreputation.data.model.TagConfiguration
import com.norravia.sellerreputation.data.repository.PendingRatingDetailsRepository
import com.norravia.sellerreputation.data.repository.RatingSubmitRepository
import com.norravia.sellerreputation.data.repository.exception.RatingExceptions
import com.norravia.sellerreputation.monitoring.ComposeScreenOnTimeMonitoring
import com.norravia.sellerreputation.ui.RatingsTracker
import com.norravia.sellerreputation.ui.mapper.RatingToTextMapper
import com.norravia.sellerreputation.ui.rate.RateSellerResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
internal class RateSellerFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val pendingRatingDetailsRepository: PendingRatingDetailsRepository,
    private val submitRatingRepository: RatingSubmitRepository,
    private val ratingToTextMapper: RatingToTextMapper,
    private val tracker: RatingsTracker,
    private val performanceMonitoring: PerformanceMonitoringCache,
) : ViewModel() {

    val screenOnTimeMonitoring = ComposeScreenOnTimeMonitoring(
        "rate_seller",
        performanceMonitoring,
    )

    /**
     * Read once at construction; requireNotNull throws IllegalArgumentException if the
     * "ratingUUID" entry is absent.
     */
    private val ratingUUID = requireNotNull(savedStateHandle.get<String>("ratingUUID"))

    // The transient loading state is not saved into the SavedStateHandle
    private val _state = MutableSaveStateFlow(savedStateHandle, "RateSellerViewModel.State", MutableStateFlow<State>(State.Init)) { state ->
        state !is State.Loading
    }

    val state: StateFlow<State> = _state

    /**
     * Consumed through receiveAsFlow, so each event goes to one collector only, and send suspends
     * until that collector takes it.
     */
    private val _event = Channel<Event>()

    val event = _event.receiveAsFlow()

    init {
        // A ViewModel restored from saved state as Content or Error keeps that state and skips the
        // load.
        if (state.value is State.Init) {
            fetchDetails()
        }
    }

    fun fetchDetails() {
        viewModelScope.launch {

            // The monitor is looked up by key and category in the cache on each access, both here
            // and at stop.
            initLoadPerformanceMonitoring.start()

            _state.value = State.Loading

            runCatching {
                val details = pendingRatingDetailsRepository.getPendingRatingDetails(ratingUUID)
                // A fresh form has no rating and no selected tags, shows no tags and has submit
                // disabled.
                _state.value = State.Content(
                    adDetailsModel = details.adDetails,
                    orderDateInMillis = details.orderDateInMillis,
                    selectedRating = 0,
                    selectedRatingText = null,
                    isPositiveRating = null,
                    availableTags = details.tags,
                    displayedTags = listOf(),
                    selectedTags = listOf(),
                    isSubmitEnabled = false,
                    isSubmitting = false,
                )
            }.onFailure {
                // These two outcomes go out as events instead of an Error state, so the state
                // stays Loading in those cases.
                when (it) {
                    RatingExceptions.AlreadySubmitted -> _event.send(Event.SubmitResult(RateSellerResult.ALREADY_SUBMITTED))
                    RatingExceptions.Expired -> _event.send(Event.SubmitResult(RateSellerResult.EXPIRED))
                    else -> _state.value = State.Error(it)
                }
            }

            initLoadPerformanceMonitoring.stop()
        }
    }

    fun onRatingChanged(value: Int) {
        viewModelScope.launch {
            _state.mutateDerived<State.Content> {
                // For example, 4 or 5 stars count as positive (value >= 4), and 3 or fewer as
                // negative.
                val isPositive = isPositiveRating(value)
                // Clearing the tags is needed because the shown tag type can flip. Submit is then
                // recomputed with no tags, so a negative rating disables it until a tag is picked.
                copy(
                    selectedRating = value,
                    selectedRatingText = ratingToTextMapper.map(value),
                    isPositiveRating = isPositive,
                    displayedTags = availableTags.filterByType(
                        if (isPositive) TagConfiguration.Type.POSITIVE else TagConfiguration.Type.NEGATIVE
                    ),
                    selectedTags = listOf(),
                    isSubmitEnabled = isSubmitEnabled(isPositive, listOf()),
                )
            }
        }
    }

    fun onTagSelectionChanged(tag: TagConfiguration) {
        viewModelScope.launch {
            _state.mutateDerived<State.Content> {
                // Toggles the tag: if it is already selected it is removed, otherwise it is
                // appended.
                val updatedTagList = if (selectedTags.contains(tag)) selectedTags - tag else selectedTags + tag
                copy(
                    selectedTags = updatedTagList,
                    isSubmitEnabled = isSubmitEnabled(requireNotNull(isPositiveRating), updatedTagList),
                )
            }
        }
    }

    fun onSubmit() {
        viewModelScope.launch {
            _state.mutateDerived<State.Content> { copy(isSubmitting = true) }
            // The cast requires the state to be Content, and any other state makes it throw.
            val content = _state.value as State.Content

            // Taken from the snapshot so the tracking call and every result event report the same
            // star count that was submitted.
            val selectedRating = content.selectedRating
            tracker.eventRateSellerSubmit(
                ratingId = ratingUUID,
                adId = content.adDetailsModel.id,
                stars = content.selectedRating,
                tagIds = content.selectedTags.map { it.id.toString() },
            )

            runCatching {
                submitRatingRepository.submitRating(
                    ratingUUID = ratingUUID,
                    stars = selectedRating,
                    tags = content.selectedTags.map { it.id },
                )
            }.onSuccess { result ->
                val rateResult = if (requireNotNull(content.isPositiveRating)) RateSellerResult.POSITIVE else RateSellerResult.NEGATIVE
                // Only a successful submit carries the repository's result model.
                _event.send(Event.SubmitResult(rateResult, selectedRating, result))
            }.onFailure { error ->
                when (error) {
                    RatingExceptions.AlreadySubmitted -> _event.send(Event.SubmitResult(RateSellerResult.ALREADY_SUBMITTED, selectedRating))
                    RatingExceptions.Expired -> _event.send(Event.SubmitResult(RateSellerResult.EXPIRED, selectedRating))
                    else -> _event.send(Event.Error)
                }
            }

            // Runs after both success and failure, so the form becomes usable again.
            _state.mutateDerived<State.Content> { copy(isSubmitting = false) }
        }
    }

    fun onClose() {
        // Close can happen before the details load, in which case the tracked ad id is null.
        val adId = (_state.value as? State.Content)?.adDetailsModel?.id
        tracker.eventRateSellerClose(ratingUUID, adId)
    }

    private fun List<TagConfiguration>.filterByType(type: TagConfiguration.Type) =
        filter { it.type == type }

    private fun isPositiveRating(value: Int) = value >= POSITIVE_RATING
    /**
     * Positive ratings always allow submit, and negative ones need at least one tag. For example,
     * 2 stars with 0 tags gives false, and 2 stars with 1 tag gives true.
     */
    private fun isSubmitEnabled(isPositiveRating: Boolean, selectedTags: List<TagConfiguration>) =
        !(!isPositiveRating && selectedTags.size < MIN_NEGATIVE_TAGS_REQUIRED)

    private val initLoadPerformanceMonitoring: PerformanceMonitoring
        get() = performanceMonitoring.getWithCategory(
            key = MONITORING_INIT_LOAD_NAME,
            category = PerformanceMonitoringCategory.InitLoad,
        )

    /**
     * Serializable so the state can be stored in SavedStateHandle; Content's models and Error's
     * Throwable go into that storage along with it.
     */
    sealed interface State : Serializable {
        data object Init : State

        data object Loading : State

        data class Content(
            val adDetailsModel: AdDetailsModel,
            val orderDateInMillis: Long,
            val selectedRating: Int,
            @StringRes val selectedRatingText: Int?,
            val isPositiveRating: Boolean?,
            val availableTags: List<TagConfiguration>,
            val displayedTags: List<TagConfiguration>,
            val selectedTags: List<TagConfiguration>,
            val isSubmitEnabled: Boolean,
            val isSubmitting: Boolean,
        ) : State

        data class Error(val throwable: Throwable) : State
    }

    sealed interface Event : Serializable {
        /**
         * The rating and model default to null, so the results sent while loading carry neither.
         */
        data class SubmitResult(
            val result: RateSellerResult,
            val selectedRating: Int? = null,
            val model: RatingSubmitResultModel? = null,
        ) : Event

        data object Error : Event
    }

    private companion object {
        const val POSITIVE_RATING = 4
        const val MIN_NEGATIVE_TAGS_REQUIRED = 1
        const val MONITORING_INIT_LOAD_NAME = "rate_seller_initial_load"
    }
}
