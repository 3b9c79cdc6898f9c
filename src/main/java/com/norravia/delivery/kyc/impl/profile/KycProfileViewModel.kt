/*
 * Loads the signed-in user's seller verification status and turns it into a profile card state and
 * a warning banner state for the UI. Each fetch first refreshes a feature flag and stops if
 * unified KYC is off. Otherwise it fetches the status, records tracking params and then picks a
 * state; accounts that already exist need a second fetch of the submitted data chunks before a
 * business or private profile state can be built. All network work runs in viewModelScope. A
 * failed status fetch or restart leaves every state as it was, and a buffered channel signals only
 * a successful restart.
 */
package com.norravia.delivery.kyc.impl.profile

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.delivery.kyc.impl.api.AccountStatus.ACCOUNT_NON_EXISTENT
import com.norravia.delivery.kyc.impl.api.AccountStatus.ACCOUNT_NOT_SUPPORTED
import com.norravia.delivery.kyc.impl.api.AccountType.BUSINESS_SELLER
import com.norravia.delivery.kyc.impl.api.AccountType.MISSING
import com.norravia.delivery.kyc.impl.api.AccountType.PRIVATE_SELLER
import com.norravia.delivery.kyc.impl.api.KycApi
import com.norravia.delivery.kyc.impl.api.KycErrorType.TAX_ID_MISMATCH
import com.norravia.delivery.kyc.impl.api.SellerStatus
import com.norravia.delivery.kyc.impl.api.SubmittedBankingAddress
import com.norravia.delivery.kyc.impl.api.SubmittedBusinessDocuments
import com.norravia.delivery.kyc.impl.api.SubmittedBusinessSellerTierOne
import com.norravia.delivery.kyc.impl.api.SubmittedChunks
import com.norravia.delivery.kyc.impl.api.SubmittedPrivateDocuments
import com.norravia.delivery.kyc.impl.api.SubmittedPrivateSellerTierOne
import com.norravia.delivery.kyc.impl.api.SubmittedPrivateSellerTierZero
import com.norravia.delivery.kyc.impl.api.VerificationLevel
import com.norravia.delivery.kyc.impl.api.VerificationStatus
import com.norravia.delivery.kyc.impl.api.VerificationStatus.VERIFICATION_FAILED
import com.norravia.delivery.kyc.impl.api.VerificationStatus.VERIFICATION_NEEDED
import com.norravia.delivery.kyc.impl.api.VerificationStatus.VERIFICATION_PENDING
import com.norravia.delivery.kyc.impl.api.VerificationStatus.VERIFIED
import com.norravia.delivery.kyc.impl.profile.KycProfileUiState.KycNewBusinessProfileState
import com.norravia.delivery.kyc.impl.profile.KycProfileUiState.KycNewPrivateProfileState
import com.norravia.delivery.kyc.impl.profile.KycProfileUiState.KycNotSupportedState
import com.norravia.delivery.kyc.impl.profile.ui.BannerUiState
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The injected session supplies the user UUID for every API call and for tracking, and the tracker
 * receives every analytics event.
 */
@HiltViewModel
internal class KycProfileViewModel @Inject constructor(
    private val session: UserSession,
    private val api: KycApi,
    private val unifiedKycFlagProvider: UnifiedKycFlagProvider,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * This is a placeholder that is not loaded, shown until the first status arrives. Callers
     * should check enabled before trusting its fields.
     */
    private val _state = MutableStateFlow<KycProfileUiState>(
        KycNewBusinessProfileState(false, false)
    )
    /**
     * The whole object is replaced on each update, and its concrete subtype tells the UI which
     * card to draw.
     */
    val state: StateFlow<KycProfileUiState> = _state

    /**
     * Only constructBusinessProfileState changes this value, so the banner stays disabled for
     * private and new accounts unless an earlier business build enabled it.
     */
    private val _bannerUiState = MutableStateFlow(
        BannerUiState(enabled = false, status = VerificationStatus.VERIFIED)
    )
    val bannerUiState: StateFlow<BannerUiState> = _bannerUiState

    /**
     * BUFFERED lets send in restartVerification return without waiting when nothing is collecting
     * yet. Because of receiveAsFlow, each value goes to a single collector rather than to all of
     * them.
     */
    private val _kycRestarted = Channel<Boolean>(Channel.BUFFERED)
    val kycRestarted: Flow<Boolean> = _kycRestarted.receiveAsFlow()

    /**
     * Shared by every event: init fills the page and user keys, and initialTracking adds the
     * seller type before constructState emits any events.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val trackingParams: MutableMap<String, Any?> = mutableMapOf()

    init {
        fetchStatus()
        trackingParams["params_touch_point_page"] = "my_olx_profile"
        // A null UUID is stored as a null value under this key, not left out.
        trackingParams["user_id"] = session.getUserUuid()
    }

    private fun fetchStatus() {
        viewModelScope.launch {
            // The flag is refreshed before it is read, so every call to refreshState checks the
            // current flag value.
            unifiedKycFlagProvider.refresh()
            // Bail out if unified KYC is not enabled
            if (!unifiedKycFlagProvider.isUnifiedKycEnabled()) return@launch
            // On failure nothing happens, so the UI keeps the placeholder or the last built state.
            runCatching {
                api.getStatus(session.getUserUuid().orEmpty())
            }.onSuccess { status ->
                initialTracking(status)
                // initialTracking must run first, because constructState can fire events that are
                // expected to carry params_seller_type.
                constructState(status)
            }
        }
    }

    /**
     * Runs as its own coroutine and hands the result to callbacks. The default onFailure does
     * nothing, so callers that omit it keep the previous state when this fetch fails.
     */
    private fun fetchSubmittedData(
        onSuccess: (SubmittedChunks) -> Unit,
        onFailure: () -> Unit = {}
    ) {
        viewModelScope.launch {
            runCatching {
                api.getSentChunks(session.getUserUuid().orEmpty())
            }.onSuccess { submittedData ->
                onSuccess.invoke(submittedData)
            }.onFailure {
                onFailure.invoke()
            }
        }
    }

    /**
     * For example, street "Main St", house number "5", zip "12345" and city "Oslo" give "Main St
     * 5, 12345 Oslo".
     */
    private fun formatAddress(address: SubmittedBankingAddress.Address): String {
        return "${address.street} ${address.houseNumber}, ${address.zipCode} ${address.city}"
    }

    /**
     * Editing is blocked only while verification is pending below FULL level. PENDING at a lower
     * level gives false, PENDING at FULL gives true, and VERIFIED or FAILED at any level gives
     * true.
     */
    private fun isEditEnabled(sellerStatus: SellerStatus): Boolean {
        return sellerStatus.verificationStatus != VerificationStatus.VERIFICATION_PENDING ||
                sellerStatus.verificationLevel == VerificationLevel.FULL
    }

    /**
     * A restart is offered only to sellers who are already VERIFIED.
     */
    private fun isRestartRequired(sellerStatus: SellerStatus): Boolean {
        return sellerStatus.verificationStatus == VerificationStatus.VERIFIED
    }

    private fun trackKycProfileEvent(
        event: String,
        extras: Map<String, Any?> = emptyMap()
    ) {
        // With Map plus, extras override trackingParams on duplicate keys, and the shared map
        // itself is left unchanged.
        tracker.trackEvent(event, trackingParams + extras)
    }

    internal fun constructBusinessProfileState(
        sellerStatus: SellerStatus,
        submittedChunks: SubmittedChunks
    ) {
        // find takes the first matching chunk, so duplicate chunks are ignored and a missing chunk
        // makes the fields built from it null.
        val sellerTierOne = submittedChunks.chunks
            .find { it is SubmittedBusinessSellerTierOne } as? SubmittedBusinessSellerTierOne
        val iban = sellerTierOne?.iban
        val businessDocumentsChunk = submittedChunks.chunks
            .find { it is SubmittedBusinessDocuments } as? SubmittedBusinessDocuments

        val isEditEnabled = isEditEnabled(sellerStatus)
        val isRestartRequired = isRestartRequired(sellerStatus)
        _state.update {
            KycProfileUiState.KycBusinessProfileState(
                enabled = true,
                accountStatus = sellerStatus.accountStatus,
                verificationStatus = sellerStatus.verificationStatus,
                iban = iban,
                isEditEnabled = isEditEnabled,
                isRestartRequired = isRestartRequired,
                legalForm = businessDocumentsChunk?.legalForm,
                documents = businessDocumentsChunk?.documents,
                associates = businessDocumentsChunk?.associates,
                errors = sellerStatus.errors?.map { error -> error.type }
            )
        }

        // If errors is null, the safe call yields null, and comparing with true turns that into
        // false.
        val taxIdMismatchError =
            sellerStatus.errors?.any { it.type == TAX_ID_MISMATCH } == true

        // The banner shows only for an existing account that is not just VERIFICATION_NEEDED and
        // has no tax ID mismatch. For example, a PENDING account with no errors shows the banner
        // with status PENDING.
        _bannerUiState.update {
            BannerUiState(
                enabled = sellerStatus.accountStatus != ACCOUNT_NON_EXISTENT
                        && sellerStatus.verificationStatus != VERIFICATION_NEEDED
                        && !taxIdMismatchError,
                status = sellerStatus.verificationStatus
            )
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun constructPrivateProfileState(
        sellerStatus: SellerStatus,
        submittedChunks: SubmittedChunks
    ) {
        val sellerTierOne = submittedChunks.chunks
            .find { it is SubmittedPrivateSellerTierOne } as? SubmittedPrivateSellerTierOne
        val documentTierTwo = submittedChunks.chunks
            .find { it is SubmittedPrivateDocuments } as? SubmittedPrivateDocuments
        val bankingAddress = submittedChunks.chunks
            .find { it is SubmittedBankingAddress } as? SubmittedBankingAddress
        // The bank address stays null unless the banking chunk has an address, and then it is
        // formatted as one line.
        val address = bankingAddress?.address

        val isEditEnabled = isEditEnabled(sellerStatus)
        val isRestartRequired = isRestartRequired(sellerStatus)
        _state.update {
            KycProfileUiState.KycPrivateProfileState(
                enabled = true,
                accountStatus = sellerStatus.accountStatus,
                verificationStatus = sellerStatus.verificationStatus,
                isEditEnabled = isEditEnabled,
                isRestartRequired = isRestartRequired,
                iban = sellerTierOne?.iban,
                dateOfBirth = sellerTierOne?.dateOfBirth,
                bankAddress = address?.let { formatAddress(it) },
                documents = documentTierTwo?.documents,
                errors = sellerStatus.errors?.map { error -> error.type }
            )
        }
    }

    /**
     * The status API never enables the banner for new or unsupported accounts, and those two
     * branches build their state without the submitted chunks.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    // parse the status data to show UI states
    fun constructState(sellerStatus: SellerStatus) {
        when (sellerStatus.accountStatus) {
            ACCOUNT_NON_EXISTENT -> {
                trackKycProfileEvent("my_olx_profile_kyc_empty_details")
                // MISSING and BUSINESS_SELLER both take this branch, so any account that is not a
                // private seller gets the new business form.
                if (sellerStatus.accountType != PRIVATE_SELLER) {
                    val taxIdMismatchError =
                        sellerStatus.errors?.any { it.type == TAX_ID_MISMATCH } == true
                    _state.update {
                        KycNewBusinessProfileState(
                            enabled = true,
                            isTaxIdMismatch = taxIdMismatchError
                        )
                    }
                } else {
                    // A failure must not gate the state, hence fallback
                    // to null names when submitted data can't be fetched
                    fetchSubmittedData(
                        onSuccess = { submittedChunks ->
                            val tierZero = submittedChunks.chunks
                                .find { it is SubmittedPrivateSellerTierZero } as? SubmittedPrivateSellerTierZero
                            _state.update {
                                // Prefills the new private form with names from the tier-zero
                                // chunk. Either name is null when that chunk is absent.
                                KycNewPrivateProfileState(
                                    enabled = true,
                                    firstName = tierZero?.firstName,
                                    lastName = tierZero?.lastName
                                )
                            }
                        },
                        onFailure = {
                            _state.update {
                                KycNewPrivateProfileState(
                                    enabled = true,
                                    firstName = null,
                                    lastName = null
                                )
                            }
                        }
                    )
                }
            }

            // This branch neither tracks an event nor fetches anything.
            ACCOUNT_NOT_SUPPORTED -> {
                _state.update { KycNotSupportedState(enabled = true) }
            }

            else -> {
                // Covers every other account status. If fetching the chunks fails, the state is
                // left unchanged.
                fetchSubmittedData(
                    onSuccess = { submittedChunks ->
                        when (sellerStatus.accountType) {
                            BUSINESS_SELLER -> constructBusinessProfileState(
                                sellerStatus,
                                submittedChunks
                            )

                            // Any other account type, such as MISSING, leaves the state unchanged.
                            PRIVATE_SELLER -> constructPrivateProfileState(
                                sellerStatus,
                                submittedChunks
                            )

                            else -> {}
                        }
                    }
                )
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun initialTracking(status: SellerStatus) {
        // MISSING maps to null, so the params_seller_type key is still present but holds a null
        // value.
        val accountType = when (status.accountType) {
            BUSINESS_SELLER -> "business"
            PRIVATE_SELLER -> "private"
            MISSING -> null
        }
        trackingParams["params_seller_type"] = accountType
        // Other statuses, such as VERIFICATION_NEEDED, fire no status event but still set the
        // seller type param above.
        when (status.verificationStatus) {
            VERIFIED -> {
                trackKycProfileEvent("my_olx_profile_kyc_verified")
            }

            VERIFICATION_PENDING -> {
                trackKycProfileEvent("my_olx_profile_kyc_pending_verification")
            }

            VERIFICATION_FAILED -> {
                trackKycProfileEvent("my_olx_profile_kyc_verification_failed")
            }

            else -> {}
        }
    }

    fun onEvent(event: ProfileCardTrackingEvent) {
        when (event) {
            is FillInPayoutDetailsClick -> {
                trackKycProfileEvent("my_olx_profile_fill_in_payout_details")
            }

            is UpdateDetailsClick -> {
                trackKycProfileEvent("my_olx_profile_payout_details_change")
            }

            is DocumentClick -> {
                // The name of the document type is sent as the extra document_type, together with
                // the shared params.
                trackKycProfileEvent(
                    event = "my_olx_profile_document_file_click",
                    extras = mapOf("document_type" to event.documentType.name)
                )
            }
        }
    }

    /**
     * Runs the whole flow again, including the flag refresh and the status tracking events. A call
     * made while a fetch is still running starts another one, and whichever finishes last sets the
     * state.
     */
    fun refreshState() {
        fetchStatus()
    }

    /**
     * Only a successful restart sends true. This method does not rebuild the state, so the
     * listener must call refreshState to see the new status.
     */
    fun restartVerification() {
        viewModelScope.launch {
            runCatching {
                api.restartChunks(session.getUserUuid().orEmpty())
            }.onSuccess {
                _kycRestarted.send(true)
            }
        }
    }
}
