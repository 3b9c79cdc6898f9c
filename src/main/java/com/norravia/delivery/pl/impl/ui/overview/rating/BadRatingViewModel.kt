/*
 * Holds the state of the negative-rating form, loads the possible reasons as soon as it is
 * created, and sends a thumbs-down feedback from the buyer. The transaction comes from
 * SavedStateHandle, so the dialog's arguments must contain it. Network calls run on the io
 * dispatcher, which is why results go to LiveData through postValue and the loading flag is raised
 * and cleared around each call. submit checks that a reason is selected and that a required remark
 * is filled in before sendFeedback runs, and feedbackResult carries the outcome back to the
 * dialog.
 */
package com.norravia.delivery.pl.impl.ui.overview.rating

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.core.coroutines.Dispatchers
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.FeedbackPreference
import com.norravia.delivery.pl.impl.domain.models.FeedbackProvider
import com.norravia.delivery.pl.impl.domain.models.FeedbackReasons
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.domain.models.UserFeedback
import com.norravia.delivery.pl.impl.domain.models.UserFeedbackResponse
import com.norravia.delivery.pl.impl.utils.EventLiveData
import com.norravia.delivery.pl.impl.utils.validation.FeedbackValidator
import com.norravia.delivery.pl.impl.utils.validation.rules.ValidationRequired
import kotlinx.coroutines.launch

internal class BadRatingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val api: DeliveryApi,
    private val dispatchers: Dispatchers
) : ViewModel() {

    /**
     * error throws IllegalStateException, so a missing "transaction_key" argument fails view model
     * creation at once.
     */
    val transaction = savedStateHandle.get<Transaction>("transaction_key")
        ?: error("Required value was null.")

    val feedbackResult = MutableLiveData<Result<UserFeedbackResponse>>()
    val loading = ObservableBoolean(false)
    val reasons = MutableLiveData<List<FeedbackReasons.Reason>>()
    val remarkText = ObservableField("")
    val selectedReason = MutableLiveData<FeedbackReasons.Reason?>()
    val remarkError = ObservableBoolean(false)
    val noReasonEvent = EventLiveData<Boolean>()

    val remarkKey = "remark"

    /**
     * Registers the required rule under remarkKey, the only key in this map, for
     * FeedbackValidator.
     */
    private val validators: MutableMap<String, MutableList<ValidationRequired>> = mutableMapOf(remarkKey to mutableListOf(
        ValidationRequired))

    val validator = FeedbackValidator(validators)

    init {
        fetchFeedbackReasons()
    }

    fun fetchFeedbackReasons() {
        viewModelScope.launch(dispatchers.io()) {
            loading.set(true)
            // A failure is swallowed, so reasons keeps its previous value, possibly none, while
            // loading is still reset.
            kotlin.runCatching {
                api.getFeedbackReasons()
            }.onSuccess {
                reasons.postValue(it.reasons)
            }
            loading.set(false)
        }
    }

    fun onReasonChecked(radioGroup: RadioGroup, checkedId: Int) {
        // Children that are not RadioButtons are skipped; with checkedId -1 (a cleared group)
        // nothing matches and the previous selection is kept.
        radioGroup.children.forEach {
            if (it is RadioButton) {
                if (it.id == checkedId) {
                    // Each button's tag must hold a FeedbackReasons.Reason, or the cast throws.
                    val reason = it.tag as FeedbackReasons.Reason
                    // postValue updates the value later on the main thread, so
                    // selectedReason.value can briefly lag the checked button.
                    selectedReason.postValue(reason)
                }
            }
        }
    }

    fun sendFeedback(reason: FeedbackReasons.Reason) {
        viewModelScope.launch(dispatchers.io()) {
            loading.set(true)
            kotlin.runCatching {
                val feedback = UserFeedback(
                    transaction.details.id,
                    transaction.ad.id,
                    transaction.seller?.userId.orEmpty(),
                    FeedbackPreference.THUMBS_DOWN,
                    FeedbackProvider.BUYER,
                    reason.id,
                    this@BadRatingViewModel.remarkText.get()
                )
                api.postBuyerFeedback(feedback)
            }.onSuccess {
                // Both outcomes are wrapped in Result, so the dialog can tell success from failure
                // through one LiveData.
                feedbackResult.postValue(Result.success(it))
            }.onFailure {
                feedbackResult.postValue(Result.failure(it))
            }
            loading.set(false)
        }
    }

    fun submit() {
        val reason = selectedReason.value
        // Example: with a reason whose remark is not optional and a remark of "   ", remarkError
        // is set and no request is sent; a null remark is not counted as blank by this check.
        if (reason != null) {
            // Unless the reason makes the remark optional, a blank remark is rejected.
            if (!reason.isRemarkOptional && remarkText.get()?.isBlank() == true) {
                remarkError.set(true)
                return
            }
            sendFeedback(reason)
        } else {
            // No request is made without a reason; the dialog shows a toast instead.
            noReasonEvent.postValue(true)
        }
    }
}
