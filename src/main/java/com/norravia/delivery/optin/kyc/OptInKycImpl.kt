/*
 * Holds the state of a seller KYC form for delivery ad posting and decides whether it must be
 * filled, whether it is complete, and how it is sent. initializeKyc runs first. It reads a feature
 * flag and the account's KYC status, sets kycNeeded and paymentProvider through
 * updateAccountStatus, and may prefill fields from trader data. The provider subtype picks which
 * field set and rules formErrors checks. isKycValid, trackFormErrors and submitKyc all depend on
 * kycNeeded, the upgrade flag and that subtype.
 */
package com.norravia.delivery.optin.kyc

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.norravia.common.util.Tracker
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.optin.kyc.serialization.KycPayUAccountRequest
import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider
import com.norravia.delivery.optin.kyc.serialization.isSubtype
import com.norravia.delivery.pl.validation.Rule
import com.norravia.delivery.pl.validation.Validator
import com.norravia.ui.R
import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TradingType
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OptInKycImpl @Inject internal constructor(
    private val api: OptInKycApi,
    private val traderApi: TraderApiService,
    private val flagControl: FlagControl,
    private val tracker: Tracker,
    @Named("is_staging") val isStaging: Boolean = true,
    @Named("BRAND_NAME")
    private val market: String,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED")
    private val verificationEnabled: Boolean
) : OptInKyc {

    companion object {
        /**
         * Used as both the minimum and the maximum length in the company tax id rules below.
         */
        const val PL_TAX_ID_LENGTH = 10

        const val FIELD_CONSENT = "consent"
        const val FIELD_SELLER_TYPE = "sellerType"
        const val FIELD_FIRST_NAME = "firstName"
        const val FIELD_LAST_NAME = "lastName"
        const val FIELD_COMPANY_NAME = "companyName"
        const val FIELD_COMPANY_TAX_ID = "companyTaxId"

        const val TRACK_PARAM_PSP_KEY = "psp"
        const val TRACK_PARAM_PSP_PAYU = "PayU"

        const val TRACK_PARAM_SELLER_TYPE_KEY = "seller_type"
        const val TRACK_PARAM_SELLER_TYPE_PRIVATE = "private"
        const val TRACK_PARAM_SELLER_TYPE_BUSINESS = "company"

        const val TRACK_FORM_ERRORS = "delivery_posting_kyc_error"
        const val TRACK_ERROR_TYPE_KEY = "error_type"

        const val TRACK_FIELD_FIRST_NAME = "delivery_kyc_first_name"
        const val TRACK_FIELD_LAST_NAME = "delivery_kyc_last_name"
        const val TRACK_FIELD_COMPANY_NAME = "delivery_kyc_company_name"
        const val TRACK_FIELD_COMPANY_TAX_ID = "delivery_kyc_nip"
        const val TRACK_FIELD_CONSENT = "delivery_kyc_tncs"
        const val TRACK_SELLER_TYPE_CHANGE_PRIVATE = "delivery_kyc_private_seller"
        const val TRACK_SELLER_TYPE_CHANGE_BUSINESS = "delivery_kyc_business_seller"
    }

    /**
     * Pairs each field name with the MutableState the form edits, and maps the same names to their
     * rules; formErrors walks fieldsAndValues and looks each name up in validationFields.
     */
    data class FieldConfiguration(
        val fieldsAndValues: List<Pair<String, MutableState<String>>>,
        val validationFields: Map<String, List<Rule>>
    )

    var kycNeeded by mutableStateOf(false)
    var isConsent by mutableStateOf(false)
    var paymentProvider: PaymentServiceProvider? by mutableStateOf(null)
    var verificationId: String? by mutableStateOf(null)
    var isConsentError by mutableStateOf(false)

    var kycSignedAt: OffsetDateTime? = null
    private val isUpgradeRequired = MutableStateFlow(false)

    var traderInfo: TraderInfo? by mutableStateOf(null)

    /**
     * Consent counts as given whenever the provider is any PayU variant or a signing time is
     * recorded, and only while isConsentError is false.
     */
    private val isConsentValid get() = (paymentProvider is PaymentServiceProvider.PayU || kycSignedAt != null) && !isConsentError
    var firstName: MutableState<String> = mutableStateOf("")
    var lastName: MutableState<String> = mutableStateOf("")
    var companyName: MutableState<String> = mutableStateOf("")
    var companyTaxId: MutableState<String> = mutableStateOf("")
    /**
     * Holds the firstName and lastName state objects present at construction, so assigning a new
     * MutableState to those vars later would not be seen by validation.
     */
    @VisibleForTesting
    val privateData = FieldConfiguration(
        listOf(
            FIELD_FIRST_NAME to firstName,
            FIELD_LAST_NAME to lastName,
        ),
        mapOf(
            FIELD_FIRST_NAME to listOf(
                Rule.NotEmptyRule(R.string.dlv_kyc_firstname_error_empty),
                Rule.MinLengthRule(2, R.string.dlv_kyc_firstname_error_tooshort),

                Rule.NameRule(R.string.dlv_kyc_name_error_illegal_character),
            ),
            FIELD_LAST_NAME to listOf(
                Rule.NotEmptyRule(R.string.dlv_kyc_lastname_error_empty),
                Rule.MinLengthRule(2, R.string.dlv_kyc_lastname_error_tooshort),

                Rule.NameRule(R.string.dlv_kyc_name_error_illegal_character),
            ),
        )
    )
    @VisibleForTesting
    val businessData = FieldConfiguration(
        mutableListOf(
            FIELD_COMPANY_NAME to companyName,
            FIELD_COMPANY_TAX_ID to companyTaxId,
        ),
        mutableMapOf(
            FIELD_COMPANY_NAME to listOf(
                Rule.NotEmptyRule(R.string.dlv_kyc_company_name_error_empty),
                Rule.MinLengthRule(2, R.string.dlv_kyc_company_name_error_tooshort),
            ),
            FIELD_COMPANY_TAX_ID to buildList {
                add(Rule.NotEmptyRule(R.string.dlv_kyc_company_nip_error_empty))
                add(Rule.MinLengthRule(PL_TAX_ID_LENGTH, R.string.dlv_kyc_company_nip_error_tooshort))
                add(Rule.MaxLengthRule(PL_TAX_ID_LENGTH, true))
                add(Rule.NipRule)
            }
        )
    )

    /**
     * Replaced whole by setExtras and copied into every tracked event as its base data.
     */
    private var trackingParameters: Map<String, Any?> = emptyMap()

    /**
     * Null when the provider is not one of the two PayU subtypes, which makes formErrors skip all
     * field checks.
     */
    @VisibleForTesting
    val fieldConfiguration
        get() = when (paymentProvider) {
            PaymentServiceProvider.PayU.Business -> businessData
            PaymentServiceProvider.PayU.Private -> privateData
            else -> null
        }
    /**
     * Built anew on each read, so its rules always follow the current paymentProvider.
     */
    val validator
        get() = Validator(fieldConfiguration?.validationFields.orEmpty())

    /**
     * Returns failing names in the order fields, consent, seller type, or null when KYC is not
     * needed or nothing fails. Example: kycNeeded true, provider null and no signing time give
     * ["consent", "sellerType"].
     */
    fun formErrors() = buildList {
        fieldConfiguration?.fieldsAndValues?.forEach { (fieldName, fieldValue) ->
            if (!validator.validate(fieldName, fieldValue.value)) {
                add(fieldName)
            }
        }

        if (!isConsentValid) add(FIELD_CONSENT)

        if (!isSellerTypeSelected()) {
            add(FIELD_SELLER_TYPE)
        }
    }.takeIf { kycNeeded && it.isNotEmpty() }

    override suspend fun initializeKyc() {
        val response = flagControl.getFeatureFlagControl(PSFeature.KycAdPosting) to runCatching {
            api.checkKycAndPsp().data
        }
        val featuredFlagData = response.first
        // A failed status call still sets the upgrade flag from the feature flag, then getOrThrow
        // rethrows the failure, so account status and trader data are left untouched.
        if (response.second.isFailure) {
            isUpgradeRequired.value = featuredFlagData.upgradeRequired
        }

        // On success the flag is only ever set to true here, never reset.
        response.second.onSuccess {
            if (featuredFlagData.upgradeRequired && it.isKYCRegistrationNeeded) {
                isUpgradeRequired.value = true
            }
        }
        val accountStatus = response.second.getOrThrow()

        updateAccountStatus(
            accountStatus.isKYCRegistrationNeeded,
            accountStatus.psp,
            accountStatus.verificationId
        )
        // Trader data is fetched only for PayU accounts that need registration;
        // verificationEnabled picks the V2 endpoint, and any failure or null body just skips the
        // prefill.
        val traderInfoResponse = if (accountStatus.psp is PaymentServiceProvider.PayU &&
            accountStatus.isKYCRegistrationNeeded
        ) runCatching {
            if (verificationEnabled)
                traderApi.getV2MyTrader(market).body()
            else
                traderApi.getMyTrader(market).body()
        }.getOrNull()
        else null
        if (traderInfoResponse != null) {
            onTraderInfoReceived(traderInfoResponse)
        }
    }

    /**
     * A null provider gives false, a PayU provider gives its isSubtype() result, and any other
     * provider counts as selected.
     */
    fun isSellerTypeSelected(): Boolean {
        val provider = paymentProvider ?: return false
        return (provider as? PaymentServiceProvider.PayU)?.let { it.isSubtype() } ?: true
    }

    @SuppressLint("NewApi")
    override fun isKycValid(): Boolean {
        // True when KYC is not needed, when an upgrade is required, or when formErrors finds
        // nothing.
        return !kycNeeded || isUpgradeRequired.value || formErrors() == null
    }

    override fun isUpgradeRequired(): StateFlow<Boolean> = isUpgradeRequired

    /**
     * Tracks before flipping, so the event carries the seller type of that moment; turning consent
     * on stamps the current time and turning it off clears it.
     */
    @SuppressLint("NewApi")
    fun onConsentToggle() {
        trackEvent(TRACK_FIELD_CONSENT)

        isConsent = !isConsent
        kycSignedAt = if (isConsent) OffsetDateTime.now() else null
    }

    /**
     * An unknown trading type leaves paymentProvider as it was; only business traders get company
     * name and tax id prefilled, with null values becoming empty strings.
     */
    @VisibleForTesting
    fun onTraderInfoReceived(response: TraderInfo) {
        traderInfo = response

        val provider = when(response.userTradingType){
            TradingType.BUSINESS -> PaymentServiceProvider.PayU.Business
            TradingType.PRIVATE -> PaymentServiceProvider.PayU.Private
            else -> null
        }
        if(provider != null) paymentProvider = provider

        if (response.userTradingType== TradingType.BUSINESS){
            companyName.value = response.name.orEmpty()
            companyTaxId.value = response.taxId.orEmpty()
        }
    }

    override fun setExtras(trackingParameters: Map<String, Any>) {
        this.trackingParameters = trackingParameters
    }

    override suspend fun submitKyc() {
        // Sends nothing when KYC is not needed or an upgrade is required; otherwise any provider
        // other than the two PayU subtypes, null included, throws IllegalArgumentException.
        if (kycNeeded && !isUpgradeRequired.value) {
            when (val provider = paymentProvider) {
                PaymentServiceProvider.PayU.Business -> api.postPayUKycAccount(
                    data = KycPayUAccountRequest.business(
                        companyName.value, companyTaxId.value,
                    )
                )
                PaymentServiceProvider.PayU.Private -> api.postPayUKycAccount(
                    data = KycPayUAccountRequest.private(
                        firstName.value, lastName.value
                    )
                )
                else -> throw IllegalArgumentException("account creation for $provider is not handled")
            }
        }
    }

    /**
     * Builds each event from a copy of trackingParameters, so the stored map is never changed.
     */
    fun trackEvent(eventName: String, additionalData: MutableMap<String, Any?>.() -> Unit = {}) {
        tracker.trackEvent(
            eventName,
            data = trackingParameters.toMutableMap().apply {
                val sellerType = when (paymentProvider) {
                    is PaymentServiceProvider.PayU.Business -> TRACK_PARAM_SELLER_TYPE_BUSINESS
                    is PaymentServiceProvider.PayU.Private -> TRACK_PARAM_SELLER_TYPE_PRIVATE
                    else -> null
                }
                if (sellerType != null) put(TRACK_PARAM_SELLER_TYPE_KEY, sellerType)
                // Always sent as PayU, whatever paymentProvider is.
                put(TRACK_PARAM_PSP_KEY, TRACK_PARAM_PSP_PAYU)

                // Runs last, so the caller's entries can overwrite seller_type, psp or the extras.
                additionalData()
            }
        )
    }

    /**
     * Sends no event when isKycValid is true, so a required upgrade suppresses error tracking.
     */
    override fun trackFormErrors() {
        if (!isKycValid()) {
            trackEvent(Companion.TRACK_FORM_ERRORS) {
                // Joins the failing names with commas, for example "firstName,consent".
                put(Companion.TRACK_ERROR_TYPE_KEY, formErrors()?.joinToString(","))
            }
        }
    }

    fun updateAccountStatus(
        isRegistrationNeeded: Boolean,
        psp: PaymentServiceProvider,
        verificationId: String? = null
    ) {
        paymentProvider = psp
        this.verificationId = verificationId
        // PayU registration is only required once a verification id is present
        val isRegistration =
            if (psp is PaymentServiceProvider.PayU) verificationId != null else true
        // Example: a PayU provider with isRegistrationNeeded true but no verificationId gives
        // kycNeeded false, while a non-PayU provider takes isRegistrationNeeded as it is.
        this.kycNeeded = isRegistrationNeeded && isRegistration
    }
}
