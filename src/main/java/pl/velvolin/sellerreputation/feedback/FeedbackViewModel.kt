/*
 * Loads the data for a feedback input form and reports the outcome through two one-shot flows.
 * fetchInputFormData fetches seller info on the io dispatcher, then the seller's profile, then
 * optional ad details. It emits a finished form or null on inputForm, or a Unit on serviceGone
 * when the service reports it is gone. The UI should collect both flows.
 */
package pl.velvolin.sellerreputation.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.sellerreputation.exception.SellerReputationServiceGoneException
import com.norravia.sellerreputation.feedback.AdDetailsInfo
import com.norravia.sellerreputation.feedback.FeedbackSellerInfo
import com.norravia.sellerreputation.feedback.usecase.FeedbackSellerInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.velvolin.app.userads.domain.UserProfileUseCase
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.sellerreputation.feedback.usecase.FeedbackAdDetailsUseCase

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    @Named("country_code")
    private val countryCode: String,
    private val dispatchers: AppCoroutineDispatchers,
    private val fetchSellerInfoUseCase: FeedbackSellerInfoUseCase,
    private val userProfileUseCase: UserProfileUseCase,
    private val adDetailsUseCase: FeedbackAdDetailsUseCase
) : ViewModel() {

    /**
     * Created with no capacity, so send suspends until a collector of inputForm takes the value,
     * and each value reaches only one collector. Null means the form could not be built.
     */
    private val _inputForm = Channel<FeedbackInputFormData?>()
    val inputForm = _inputForm.receiveAsFlow()

    private val _serviceGone = Channel<Unit>()
    val serviceGone = _serviceGone.receiveAsFlow()


    /**
     * A failed lookup becomes null rather than an error. The photo is requested as a square of
     * PHOTO_SIZE by PHOTO_SIZE.
     */
    private suspend fun loadAdDetails(adId: String): AdDetailsInfo? {
        val params = FeedbackAdDetailsUseCase.Params(adId, PhotoSize(PHOTO_SIZE, PHOTO_SIZE))
        return adDetailsUseCase.execute(params).getOrNull()
    }

    private suspend fun loadUserProfile(userId: String): UserProfile? {
        return userProfileUseCase(userId).getOrNull()
    }

    fun fetchInputFormData(feedbackId: String, buyerId: String) {
        viewModelScope.launch(dispatchers.io) {
            fetchSellerInfoUseCase.execute(
                FeedbackSellerInfoUseCase.Params(
                    feedbackId = feedbackId,
                    buyerId = buyerId,
                    countryCode = countryCode
                )
            ).onFailure { error ->
                if (error is SellerReputationServiceGoneException) {
                    // Returning ends the coroutine here, so the null form below is not also sent.
                    _serviceGone.send(Unit)
                    return@launch
                }

                _inputForm.send(null)
                return@launch
            }.map { feedbackSellerInfo ->
                val userProfile = loadUserProfile(feedbackSellerInfo.sellerId)

                // A failed profile lookup fails the whole form, unlike the ad details below.
                if (userProfile == null) {
                    _inputForm.send(null)
                    return@launch
                } else {
                    // Ad details are optional: with no adId or a failed lookup, the form is still
                    // sent with adDetails set to null.
                    val adDetails = feedbackSellerInfo.adId?.let { adId -> loadAdDetails(adId) }

                    _inputForm.send(
                        FeedbackInputFormData(
                            feedbackId = feedbackId,
                            userProfile = userProfile,
                            adDetails = adDetails,
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val PHOTO_SIZE = 200
    }
}
