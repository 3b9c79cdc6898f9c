/*
 * Builds the state of the seller confirmation success page from the navigation arguments, the
 * order's seller confirmation metadata and the order's sections. Calling init records a page view
 * and starts loading. State then moves from Initial to Loading, and a coroutine fetches the data
 * and sets a full State that holds the listing summary and an ordered list of next steps. A failed
 * metadata call or a failed sections result only becomes null input, so the page still reaches
 * State.
 */
package com.norravia.delivery.sellerconfirmation.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.api.models.response.FlowMetadata
import com.norravia.delivery.sectionflow.domain.Kyc
import com.norravia.delivery.sectionflow.domain.SafeDeal
import com.norravia.delivery.sectionflow.tracking.PageView
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import com.norravia.delivery.sellerconfirmation.domain.GetOrderSectionsUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class SuccessViewModel @Inject constructor(
    private val coroutineScope: CloseableCoroutineScope,
    savedStateHandle: SavedStateHandle,
    private val userSession: UserSession,
    @SellerConfirmation private val trackingHelper: TrackingHelper,
    private val getOrderSectionsUsecase: GetOrderSectionsUsecase,
    private val orderApi: SellerConfirmationOrderApi,
) : ViewModel(viewModelScope = coroutineScope) {

    /**
     * The navigation data must be saved under this key; without it, building the view model
     * throws.
     */
    private val navData: SuccessPageNavData = savedStateHandle.get<SuccessPageNavData>(
        "ARG_SUCCESS_PAGE_NAV_DATA"
    ) ?: throw IllegalArgumentException("Required value was null.")

    private val _state = MutableStateFlow<SuccessPageState>(SuccessPageState.Initial)
    val state: StateFlow<SuccessPageState> = _state.asStateFlow()

    /**
     * Takes the first Kyc and the first SafeDeal section. Either one becomes null if its link is
     * unusable: an empty deeplink for Kyc, or a link that fails to parse or is not absolute for
     * SafeDeal. A failed sections result gives (null, null).
     */
    private suspend fun getKycAndSafeDeal(orderId: String): Pair<Kyc?, SafeDeal?> {
        val result = getOrderSectionsUsecase(orderId)
        val sections = result.getOrNull()
        return sections?.let {
            val kyc = it.filterIsInstance<Kyc>().firstOrNull()?.takeIf { kyc ->
                kyc.meta.deeplink.isNotEmpty()
            }
            val safeDeal = it.filterIsInstance<SafeDeal>().firstOrNull()?.takeIf { deal ->
                deal.meta.link.isValidUrl()
            }
            kyc to safeDeal
        } ?: (null to null)
    }

    /**
     * The order of steps is fixed: the optional payout-details step, then packaging, delivery
     * method, safe deal and payout. For example, showKyc false gives four steps and true gives
     * five.
     */
    private fun getNextSteps(
        navData: SuccessPageNavData,
        showKyc: Boolean,
        kycDeeplink: String?,
        safeDealLink: String?,
        safeDealClaimWindow: DurationWindow?,
        safeDealVerificationWindow: DurationWindow?,
        successMetadata: FlowMetadata?,
    ) = buildList {
        // loadData passes showKyc as true only when a usable Kyc section was found.
        if (showKyc) add(NextStep.PayoutDetailsMissing(kycDeeplink))
        add(NextStep.Packaging(navData.packageSpec))
        add(
            NextStep.DeliveryMethod.forProvider(
                navData.deliveryOperatorId,
                successMetadata?.sendingWindow,
                navData.postingWindow,
                navData.isLabelless
            )
        )
        // This step is added even when no safe deal section was found, in which case all its
        // arguments are null.
        add(
            NextStep.SafeDeal(
                safeDealClaimWindow,
                safeDealLink,
                safeDealVerificationWindow,
            )
        )
        // The payout step combines the safe deal claim window with a fixed window of three days.
        add(
            NextStep.ReceivePayout(
                navData.payoutMethod,
                safeDealClaimWindow,
                DurationWindow(3, DurationUnit.DAYS)
            )
        )
    }

    private fun String.isValidUrl(): Boolean {
        // URI construction only checks syntax, so the parsed link must also be absolute; relative,
        // schemeless or empty links are rejected.
        return runCatching { URI(this) }.getOrNull()?.isAbsolute == true
    }

    private fun loadData() {
        // Loading is set before the coroutine starts, so observers see it as soon as init returns.
        _state.update { SuccessPageState.Loading }
        coroutineScope.launch {
            // Metadata is null when the call throws or the response has no data.
            val metadata = runCatching {
                orderApi.sellerConfirmation(navData.orderId).data?.metadata
            }.getOrNull()
            // The two fetches run one after the other: metadata first, then sections.
            val (kyc, safeDeal) = getKycAndSafeDeal(navData.orderId)
            _state.update {
                successPageState(
                    navData,
                    kyc != null,
                    kyc?.meta?.deeplink,
                    safeDeal?.meta?.link,
                    safeDeal?.meta?.claimWindow,
                    safeDeal?.meta?.verificationWindow,
                    metadata
                )
            }
        }
    }

    /**
     * The user id is read from the session at the moment the state is built.
     */
    private fun successPageState(
        navData: SuccessPageNavData,
        showKyc: Boolean,
        kycDeeplink: String?,
        safeDealLink: String?,
        safeDealClaimWindow: DurationWindow?,
        safeDealVerficationWindow: DurationWindow?,
        successMetadata: FlowMetadata?,
    ) = SuccessPageState.State(
        navData.adId,
        userSession.userId,
        navData.title,
        navData.price,
        navData.image,
        navData.priceDetails,
        getNextSteps(
            navData,
            showKyc,
            kycDeeplink,
            safeDealLink,
            safeDealClaimWindow,
            safeDealVerficationWindow,
            successMetadata,
        )
    )

    /**
     * Each call tracks another page view and starts a new load, since nothing guards against
     * repeated calls.
     */
    fun init() {
        trackingHelper.handleTrackingEvent(
            TrackingEvent(PageView.SUCCESS)
        )
        loadData()
    }
}
