/*
 * Runs a tier-zero KYC opt-in form for sellers. initializeKyc reads the account status and sets
 * whether the form is enabled, its seller type and the occasional flag; for a new private seller
 * it also loads the creation chunk and the email. The UI sends field edits through onEvent and
 * tracking through onUiTrackingEvent. isKycValid checks names and consent and writes errors into
 * state, and submitKyc sends the account creation from that state. Call setExtras before tracking
 * and initializeKyc before validating or submitting, since until then state holds
 * AccountCreationState defaults.
 */
package com.norravia.delivery.kyc.impl.tierzero

import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.delivery.kyc.impl.api.AccountStatus
import com.norravia.delivery.kyc.impl.api.AccountType
import com.norravia.delivery.kyc.impl.api.Chunk
import com.norravia.delivery.kyc.impl.api.ChunkState
import com.norravia.delivery.kyc.impl.api.Consent
import com.norravia.delivery.kyc.impl.api.Email
import com.norravia.delivery.kyc.impl.api.FirstName
import com.norravia.delivery.kyc.impl.api.KycApi
import com.norravia.delivery.kyc.impl.api.LastName
import com.norravia.delivery.kyc.impl.api.PrivateSellerAccountCreation
import com.norravia.delivery.kyc.impl.api.PrivateSellerAccountCreationBody
import com.norravia.delivery.kyc.impl.api.SellerStatus
import com.norravia.delivery.kyc.impl.api.VerificationLevel
import com.norravia.delivery.kyc.impl.api.VerificationStatus
import com.norravia.delivery.kyc.impl.validation.consentValidator
import com.norravia.delivery.kyc.impl.validation.firstNameValidator
import com.norravia.delivery.kyc.impl.validation.lastNameValidator
import com.norravia.delivery.optin.kyc.OptInKyc
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Named
import org.jetbrains.annotations.VisibleForTesting

class UnifiedOptInKycImpl @Inject internal constructor(
    private val api: KycApi,
    userSession: UserSession,
    private val tracker: Tracker,
    @Named("BRAND_NAME") val brandName: String
) : OptInKyc {

    /**
     * All form data and flags live here, and every change goes through update with a copy, so each
     * change is applied atomically.
     */
    internal val state = MutableStateFlow(AccountCreationState())

    /**
     * Keys build up across setExtras calls, and a later put replaces an earlier value for the same
     * key.
     */
    private val extraTracking = mutableMapOf<String, Any>()

    /**
     * This is read once at construction, so a later session change is not seen, and a null uuid
     * becomes an empty string.
     */
    private val accountId: String = userSession.userUuid.orEmpty()
    /**
     * Kept outside the UI state; getUserEmail fills it and submitKyc reads it.
     */
    private val email: MutableStateFlow<Email> = MutableStateFlow(Email(""))

    private var shouldValidate = false

    /**
     * Map plus lets the right side win on a clash: {"psp":"PayU"} + {"psp":"x"} gives {"psp":"x"}.
     */
    private fun combineTrackingParams(extras: Map<String, Any>) = extraTracking + extras

    /**
     * Exposed read-only through isUpgradeRequired().
     */
    private val isUpgradeRequired = MutableStateFlow(false)

    private suspend fun getChunk() {
        runCatching { api.tierZeroNext(accountId) }
            .onSuccess { handleChunks(it.chunks) }
            .onFailure { state.update { it.copy(enabled = false) } }
    }

    private fun getFirstNameValidationResult() = firstNameValidator(state.value.firstName)

    private fun getLastNameValidationResult() = lastNameValidator(state.value.lastName)

    private fun getTermsValidationResult() = consentValidator(state.value.acceptedTerms)

    private suspend fun getUserEmail() {
        runCatching { api.getCreatePrivateSellerAccountChunk(accountId) }
            .onSuccess { email.value = it.data.email }
            .onFailure { state.update { it.copy(enabled = false) } }
    }

    /**
     * A verified business account leaves state unchanged.
     */
    private fun handleBusinessUser(status: SellerStatus) {
        if (status.verificationStatus != VerificationStatus.VERIFIED) {
            state.update { it.copy(enabled = true, sellerType = SellerType.BUSINESS) }
        }
    }

    /**
     * Only the first PrivateSellerAccountCreation chunk counts, and it enables the form only in
     * the required state; an empty list or no such chunk disables it.
     */
    private fun handleChunks(chunks: List<Chunk>) {
        val chunk = chunks.firstOrNull { it is PrivateSellerAccountCreation }

        if (chunk != null) {
            state.update { it.copy(enabled = chunk.state == ChunkState.required) }
        } else {
            state.update { it.copy(enabled = false) }
        }
    }

    /**
     * sellerType is set first so isKycNeeded holds once getChunk enables the form; getUserEmail
     * runs after and can still disable it.
     */
    private suspend fun handleNewPrivateUser() {
        state.update { it.copy(sellerType = SellerType.PRIVATE) }
        getChunk()
        // If this call fails, the form is disabled, so submitKyc does not send an empty email.
        getUserEmail()
    }

    /**
     * Every event gets touchpoint_page, though a same-named key in extras or extraTracking
     * replaces it.
     */
    private fun trackEvent(eventName: String, extras: Map<String, Any> = emptyMap()) = tracker.trackEvent(
        name = eventName,
        data = combineTrackingParams(
            mapOf("touchpoint_page" to "delivery_kyc_tier0")
                    + extras
        )
    )

    /**
     * Page views get only the stored extras and the given extras, with no touchpoint_page.
     */
    private fun trackPage(eventName: String, extras: Map<String, Any> = emptyMap()) = tracker.trackPage(
        name = eventName,
        data = combineTrackingParams(extras)
    )

    override suspend fun initializeKyc() {
        runCatching { api.getStatus(accountId) }
            .onSuccess { status ->
                when (status.accountStatus) {
                    // Other account types under ACCOUNT_NON_EXISTENT fall to the empty branch and
                    // leave state as it was.
                    AccountStatus.ACCOUNT_NON_EXISTENT -> when (status.accountType) {
                        AccountType.BUSINESS_SELLER -> handleBusinessUser(status)
                        AccountType.PRIVATE_SELLER -> handleNewPrivateUser()
                        AccountType.MISSING -> state.update { it.copy(enabled = false) }
                        else -> {}
                    }

                    else -> if (status.accountType == AccountType.PRIVATE_SELLER && status.verificationLevel == VerificationLevel.OCCASIONAL) {
                        state.update { it.copy(enabled = true, isOccasional = true, sellerType = SellerType.PRIVATE) }
                    } else {
                        state.update { it.copy(enabled = false) }
                    }
                }
            }
            .onFailure { state.update { it.copy(enabled = false) } }
    }

    @VisibleForTesting
    fun isKycNeeded(): Boolean = state.value.enabled && state.value.sellerType == SellerType.PRIVATE

    override fun isKycValid(): Boolean {
        // A form that isn't needed, or an occasional user, passes without checks, so callers can
        // call this without first checking isKycNeeded.
        if (isKycNeeded().not() || state.value.isOccasional) return true
        val validations = listOf(
            getFirstNameValidationResult(),
            getLastNameValidationResult(),
            getTermsValidationResult()
        )
        // For example, a blank first name with the other two fields valid makes this true, so
        // errors are written and false is returned.
        val showErrors = validations.any { it.successful.not() }

        if (showErrors) {
            shouldValidate = true
            // Errors are written only when some check fails, and each validator runs again here to
            // fill its field.
            state.update {
                it.copy(
                    firstNameError = getFirstNameValidationResult(),
                    lastNameError = getLastNameValidationResult(),
                    termsError = getTermsValidationResult()
                )
            }
        }
        return showErrors.not()
    }

    override fun isUpgradeRequired(): StateFlow<Boolean> {
        return isUpgradeRequired
    }

    /**
     * Edits only store values; errors are refreshed only when isKycValid runs.
     */
    internal fun onEvent(event: PrivateAccountCreationEvent) {
        when (event) {
            is PrivateAccountCreationEvent.AcceptTerms -> state.update { it.copy(acceptedTerms = event.isAccepted) }
            is PrivateAccountCreationEvent.FirstNameChanged -> state.update { it.copy(firstName = event.firstName) }
            is PrivateAccountCreationEvent.LastNameChanged -> state.update { it.copy(lastName = event.lastName) }
        }
    }

    fun onUiTrackingEvent(event: UiTrackingEvent) {
        when (event) {
            is KycTierZeroPageView -> trackPage("delivery_kyc_tier0")
            is FirstNameClick -> trackEvent("delivery_kyc_first_name_click")
            is KycProcessingRulesClick -> trackEvent("delivery_kyc_data_processing_rules_click")
            is LastNameClick -> trackEvent("delivery_kyc_last_name_click")
            is AcceptTermsClick -> { if (state.value.acceptedTerms.value) trackEvent("delivery_kyc_tier0_tnc") }
            is WhatIsKycClick -> trackEvent("delivery_what_is_kyc_click")

            else -> {}
        }
    }

    override fun setExtras(trackingParameters: Map<String, Any>) {
        extraTracking.putAll(trackingParameters)

        // These fixed keys are written after the caller's, so they replace any seller_type or psp
        // the caller passed.
        extraTracking.putAll(
            mapOf(
                "seller_type" to "private",
                "psp" to "PayU"
            )
        )
    }

    override suspend fun submitKyc() {
        // Submit should only be called if: 1. KYC is needed 2. It's not an occasional user 3. The form is valid
        if (isKycNeeded() && state.value.isOccasional.not() && isKycValid()) {
            // The event is sent before the request, so it fires even when creation then fails.
            trackEvent("delivery_kyc_tier0_ad_posting")

            // A failed account creation is thrown on to the caller; no state changes.
            runCatching {
                api.createPrivateSellerAccount(
                    accountId,
                    PrivateSellerAccountCreationBody(
                        firstName = state.value.firstName,
                        lastName = state.value.lastName,
                        email = email.value,
                        consent = state.value.acceptedTerms
                    )
                )
            }.getOrThrow()
        }
    }

    override fun trackFormErrors() {}
}
