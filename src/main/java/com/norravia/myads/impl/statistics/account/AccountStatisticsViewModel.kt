/*
 * Holds the state of the account statistics feedback survey and exposes it as a StateFlow. The
 * first read of `state` launches a coroutine that fills in whether feedback can be given, all ten
 * options unselected and empty suggestion text; until it emits, collectors see a
 * default-constructed state. Checkbox and text callbacks replace the state with modified copies,
 * keeping `otherSelected` in step with the Other option and capping the text length. Submitting
 * records the feedback in preferences, sends a tracking event with the selected tracking ids, and
 * then re-reads whether feedback can still be given.
 */
package com.norravia.myads.impl.statistics.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.Tracker
import com.norravia.myads.impl.preferences.MyAdsPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountStatisticsViewModel @Inject constructor(
    private val preferences: MyAdsPreferences,
    private val tracker: Tracker
): ViewModel() {

    private val _state = MutableStateFlow(AccountStatisticsState())
    // The initial state is loaded on first access
    val state: StateFlow<AccountStatisticsState> by lazy {
        initState()
        _state
    }

    /**
     * Builds a new list each call, every option unselected by default; an option missing here
     * never appears in the form or the event.
     */
    private fun getEmptyOptions() = listOf(
        FeedbackOption(FeedbackOptions.Costs),
        FeedbackOption(FeedbackOptions.Revenue),
        FeedbackOption(FeedbackOptions.Replies),
        FeedbackOption(FeedbackOptions.BestsellingAds),
        FeedbackOption(FeedbackOptions.PopularAds),
        FeedbackOption(FeedbackOptions.Promote),
        FeedbackOption(FeedbackOptions.PerformanceBenchmark),
        FeedbackOption(FeedbackOptions.PriceBenchmark),
        FeedbackOption(FeedbackOptions.TrendingItems),
        FeedbackOption(FeedbackOptions.Other),
    )

    /**
     * Only the matching entry is replaced, so other selections survive; selecting Other sets
     * otherSelected to true, and unselecting it sets it back to false.
     */
    fun onCheckedChange(selected: Boolean, option: FeedbackOptions){
        val newState = _state.value.feedbackOptions.map {
            if(it.option == option){
                FeedbackOption(option = option, selected = selected)
            }else{
                it
            }
        }
        _state.value = _state.value.copy(
            feedbackOptions = newState,
            otherSelected = newState.find { option ->
                option.option == FeedbackOptions.Other
            }?.selected == true
        )
    }

    fun onSuggestionValueChange(value: String){
        // A 2500-char paste keeps only the first 2000 chars; length and substring count UTF-16
        // units.
        val maxLengthValue = if(value.length > MAX_SUGGESTION_CHARS){
            value.substring(0, MAX_SUGGESTION_CHARS)
        }else{
            value
        }
        _state.value = _state.value.copy(suggestionText = maxLengthValue)
    }

    private fun initState(){
        viewModelScope.launch {
            _state.emit(
                AccountStatisticsState(
                    canProvideFeedback = preferences.canProvideAccountStatsFeedback(),
                    feedbackOptions = getEmptyOptions(),
                    otherSelected = false,
                    suggestionText = ""
                )
            )
        }
    }

    fun onSubmit(){
        viewModelScope.launch {
            // Runs before the state refresh below, so the final re-read reflects this submission.
            preferences.onAccountStatsFeedback()
            val selectedOptions = _state.value.feedbackOptions
                .filter { it.selected }
                .map { it.option.trackingId }

            // Read from the option list rather than from otherSelected.
            val hasOther = _state.value.feedbackOptions
                .find { it.option == FeedbackOptions.Other && it.selected } != null

            tracker.event("olx_pro_analytics_survey_submit"){
                data["survey_answer"] = selectedOptions
                // The free text is sent only when Other is selected; otherwise any typed text is
                // dropped.
                if(hasOther){
                    data["survey_answer_open"] = _state.value.suggestionText
                }
            }

            _state.value = _state.value.copy(
                canProvideFeedback = preferences.canProvideAccountStatsFeedback()
            )
        }
    }
}
