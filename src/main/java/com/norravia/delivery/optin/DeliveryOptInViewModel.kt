/*
 * Drives the delivery opt-in section of an ad posting or editing form, keeping all screen state in
 * one MutableStateFlow that is mapped into the public uiState. onCreate must run once first: it
 * records the ad id and tracking context, starts listening for opt-in parameters and launches
 * initialize. initialize combines feature flags with shipping settings to build the band or weight
 * options and the eligibility, then loads the existing listing to preselect earlier choices. UI
 * handlers change selections and send tracking events, canSubmit validates the form, and
 * submitDeliveryWithExtraParameters either opts out, does nothing, or submits KYC data and the
 * delivery choice.
 */
package com.norravia.delivery.optin

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.tracker.extraData
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.delivery.SafeDealLegalDocProvider
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.optin.api.ApprovedBands
import com.norravia.delivery.optin.api.ApprovedProducts
import com.norravia.delivery.optin.api.DeliveryOptInService
import com.norravia.delivery.optin.api.ExistingListing
import com.norravia.delivery.optin.api.Settings
import com.norravia.delivery.optin.kyc.OptInKyc
import com.norravia.delivery.optin.kyc.OptInKycProvider
import com.norravia.delivery.optin.kyc.WrapperOptInKycProvider
import com.norravia.delivery.optin.models.BandOption
import com.norravia.delivery.optin.models.OptInUiState
import com.norravia.delivery.optin.models.Weight
import com.norravia.delivery.optin.settings.OptInSettingsProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared by the form through PostDeliveryViewModel. Eligibility depends on categoryId, price and
 * settings, which arrive at different times, so updateEligible is re-run from several places.
 */
@Suppress("TooManyFunctions")
@HiltViewModel
internal class DeliveryOptInViewModel @Inject constructor(
    private val unifiedApi: DeliveryOptInService,
    private val optInSettingsProvider: OptInSettingsProvider,
    private val tracker: Tracker,
    internal val flagControl: FlagControl,
    private val optInKycProviderOptional: Optional<WrapperOptInKycProvider>,
    private val bugTracker: BugTrackerInterface,
    safeDealLegalDocProvider: Optional<SafeDealLegalDocProvider>,
    experimentHelper: ExperimentHelper,
) : ViewModel(), PostDeliveryViewModel {

    /**
     * Unwrapped from the injected Optional so callers can null-check it directly.
     */
    val payAndShipTermsAndConditions: SafeDealLegalDocProvider? =
        safeDealLegalDocProvider.getOrNull()
    /**
     * Null on the posting form and set on the editing form (see onCreate); fetchListing does
     * nothing while it is null.
     */
    private var adId: Int? = null

    private val extras = mutableMapOf<String, Any?>()
    /**
     * Set from the fetched listing; it selects the opt-out branch on submit, the extra
     * delivery_edited event and the skip for unchanged edits.
     */
    private var isPreviouslyOptedIn: Boolean = false
    /**
     * Cached listing: fetchListing only calls the API while this is still null, so a successful
     * load happens once.
     */
    private var existingListing: ExistingListing? = null

    /**
     * Makes onCreate fail on a second call, even from another thread, because getAndSet reads and
     * writes in one step.
     */
    private val onCreateWasCalled = AtomicBoolean(false)

    /**
     * Assigned on every combined flags/settings emission; most readers check isInitialized first
     * because it may still be unset.
     */
    lateinit var settings: Settings
    /**
     * Set when the settings flow throws; afterwards updateEligible and fetchListing stop early and
     * canSubmit skips its checks.
     */
    var loadFailed = false
        private set
    var optInKyc: OptInKyc? = null

    private val viewModelState = MutableStateFlow(DeliveryOptInViewModelState())

    private var parameters: Map<String, String> = mapOf()
    /**
     * Every assignment, even of the same value, runs updateEligible through the observable
     * callback.
     */
    private var categoryId: Int? by Delegates.observable(null) { _, _, _ ->
        updateEligible()
    }
    /**
     * Eager sharing with a synchronously computed initial value means uiState.value is usable
     * right after construction.
     */
    val uiState: StateFlow<OptInUiState> = viewModelState.map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, viewModelState.value.toUiState())
    /**
     * Appended to every trackEvent call; because it is the right-hand operand of +, its keys
     * override event params with the same name.
     */
    val tracking = mutableMapOf<String, Any?>()
    private var price: Price? = null
    val optInKycProvider: MutableStateFlow<OptInKycProvider?> = MutableStateFlow(null)

    private var isDeliveryTurnedOn: Boolean = false

    /**
     * Read once at construction, so later flag changes are not seen by this instance.
     */
    val featureFlagForBoxIsOn = experimentHelper.isFeatureFlagEnabled("SD-2240")

    /**
     * Uses the weight configured for the current category; does nothing before settings load,
     * without a category, or when no category matches.
     */
    private fun applyDefaultCategoryWeight() {
        if (!this::settings.isInitialized || categoryId == null) return
        settings.categories.find { it.id == categoryId }?.let { category ->
            setWeight(category.weight)
        }
    }

    /**
     * Receives the opt-in parameters pushed to the ViewModel; they are collected in [collectOptInParams].
     */
    override val optInParams = Channel<OptInParams>()

    /**
     * collectLatest applies each new parameter set; categoryId is assigned last so its observer
     * sees the new parameters and price.
     */
    private fun collectOptInParams() {
        viewModelScope.launch {
            optInParams.receiveAsFlow().collectLatest { params ->
                parameters = params.parameters
                price = params.price
                categoryId = params.categoryId
            }
        }
    }

    /**
     * Errors thrown anywhere inside are caught by runCatching and handled in onFailure instead of
     * reaching the caller.
     */
    private suspend fun fetchListing(isDeliveryTurnedOn: Boolean): Result<Unit> = runCatching<Unit> {
        adId?.let { adId ->
            if (existingListing == null && !loadFailed) {
                // A null listing ends the block and leaves existingListing null, so a later call
                // can try again.
                val listing = unifiedApi.getListing(adId) ?: return@let
                existingListing = listing
                isPreviouslyOptedIn = listing.userOptedIn
                viewModelState.update {
                    // The toggle starts on if the user had opted in before or the caller asked for
                    // delivery turned on.
                    it.copy(enabled = listing.userOptedIn || isDeliveryTurnedOn, canOptOut = listing.canOptOut, canEdit = listing.canEdit)
                }
                if (isWeightBased() && listing.weight != null) {
                    setWeight(listing.weight)
                }
                val approvedParcelOptions = listing.approvedParcelOptions
                if (isBandBased() && approvedParcelOptions != null) {
                    // A band is selected when any of its options was approved; if several bands
                    // match, the last one wins because each update overwrites the previous.
                    viewModelState.value.pointToPointBands.forEach { band ->
                        val options = band.options.filter { option ->
                            approvedParcelOptions.contains(option.id)
                        }
                        if (options.isNotEmpty()) {
                            viewModelState.update { state ->
                                state.copy(selectedBandOptions = options, selectedBandSize = band.category)
                            }
                        }
                    }
                    // Only the first approved door-to-door option is kept, since one door-to-door
                    // choice is held at a time.
                    viewModelState.value.doorToDoorOptions.find { option ->
                        approvedParcelOptions.contains(option.id)
                    }?.let {
                        viewModelState.update { state ->
                            state.copy(selectedDoorToDoorOption = it)
                        }
                    }
                }
            }
        }
    }.onFailure {
        // On failure the eligibility is recomputed and the toggle is forced off, so the user
        // cannot submit based on a listing that did not load.
        updateEligible()
        viewModelState.update {
            it.copy(enabled = false)
        }
    }

    /**
     * Keys missing from the parameters map to null values here.
     */
    private fun getCategoryParametersToTrack(parameters: Map<String, String>) = parameters.run {
        mapOf(
            "category_id" to this["category_id"],
            "cat_l1_id" to this["cat_l1_id"],
            "cat_l2_id" to this["cat_l2_id"],
            "cat_l3_id" to this["cat_l3_id"],
        )
    }

    /**
     * Example: a drop-off option plus a door-to-door option gives "drop_off_point,door_to_door";
     * nothing selected gives an empty string.
     */
    private fun getDeliveryMethods(): String {
        var deliveryMethods = ""
        if (viewModelState.value.selectedBandOptions.isNotEmpty()) {
            deliveryMethods += "drop_off_point"
        }
        if (viewModelState.value.selectedDoorToDoorOption != null) {
            if (deliveryMethods.isNotBlank()) deliveryMethods += ","
            deliveryMethods += "door_to_door"
        }
        return deliveryMethods
    }

    /**
     * Each flag must hold exactly; a null eligible, enabled or featureOn counts as false.
     */
    private fun getEligibleAndEnabled(): Boolean =
        viewModelState.value.eligible == true &&
            viewModelState.value.enabled == true &&
            viewModelState.value.featureOn == true &&
            viewModelState.value.upgradeRequired == false

    /**
     * The nullable door-to-door option is added to the list and then dropped if null, e.g. options
     * a and b plus door d give [a, b, d].
     */
    private fun getSelectedBandsIds(): List<String> {
        return (viewModelState.value.selectedBandOptions + viewModelState.value.selectedDoorToDoorOption)
            .filterNotNull()
            .map { it.id }
    }

    /**
     * Options without an operator add an empty entry, e.g. operators A, null, C give "A,,C".
     */
    private fun getSelectedBandsProviders(): String {
        return (viewModelState.value.selectedBandOptions + viewModelState.value.selectedDoorToDoorOption)
            .filterNotNull()
            .joinToString(",") {
                it.deliveryOperator ?: ""
            }
    }

    /**
     * Failures inside initializeKyc are logged and do not stop initialize from continuing.
     */
    private suspend fun initKyc() {
        optInKycProvider.value = optInKycProviderOptional.getOrNull()?.getProvider()
        optInKyc = optInKycProvider.value?.optInKyc
        optInKyc?.run {
            // The tracking map is shared with KYC as its extras.
            @Suppress("UNCHECKED_CAST")
            setExtras(tracking as Map<String, Any>)
            runCatching { initializeKyc() }.onFailure { bugTracker.log(it) }
        }
    }

    /**
     * Band mode means at least one shipping entry has parcel options; weight mode checks product
     * constraints, so both can be true at once.
     */
    private fun isBandBased(): Boolean {
        return if (!this::settings.isInitialized) {
            false
        } else {
            settings.shipping.any { it.parcelOptions != null }
        }
    }

    /**
     * Band comparison ignores order and duplicates: approved [1, 2] and selected [2, 1] count as
     * the same. Anything else, including missing data, returns false so the delivery is
     * resubmitted.
     */
    private fun isDeliveryEditTheSame(): Boolean {
        if (isWeightBased()) {
            if (existingListing?.weight != null) {
                return existingListing?.weight == viewModelState.value.weight
            }
        }
        if (isBandBased()) {
            existingListing?.approvedParcelOptions?.let { approvedParcelOptions ->
                if (approvedParcelOptions.isNotEmpty()) {
                    val selectedBandsIds = getSelectedBandsIds()
                    return approvedParcelOptions.containsAll(selectedBandsIds) && selectedBandsIds.containsAll(
                        approvedParcelOptions
                    )
                }
            }
        }
        return false
    }

    /**
     * Covers a listing that was opted in but whose delivery can no longer be changed.
     */
    private fun isOptedInWithDisabledEdit(): Boolean {
        return isPreviouslyOptedIn && existingListing?.canEdit == false
    }

    private fun isSettingsInitialized(): Boolean = this::settings.isInitialized

    private fun isWeightBased(): Boolean {
        return if (!this::settings.isInitialized) {
            false
        } else {
            settings.shipping.any { it.productConstraint != null }
        }
    }

    /**
     * The band or weight submit is chosen from the current UI state type; the success event drops
     * null values, such as no package size in weight mode.
     */
    private suspend fun proceedWithOptIn(adId: Int, parameters: Map<String, String>) {
        if (uiState.value is OptInUiState.BandState) {
            submitBandingDelivery(adId)
        } else {
            submitWeightDelivery(adId)
        }
        trackEvent(
            "delivery_opt_in_success", mapOf(
                "selected_provider" to getSelectedBandsProviders(),
                "package_size" to viewModelState.value.selectedBandSize,
                "package_weight" to viewModelState.value.weight,
                "delivery_method" to getDeliveryMethods(),
                "category_id" to parameters["category_id"],
                "cat_l1_id" to parameters["cat_l1_id"],
                "cat_l2_id" to parameters["cat_l2_id"],
                "cat_l3_id" to parameters["cat_l3_id"],
            ).filterValues { it != null }
        )
        if (isPreviouslyOptedIn) {
            trackEvent(
                "delivery_edited", mapOf(
                    "selected_provider" to getSelectedBandsProviders(),
                    "delivery_method" to getDeliveryMethods(),
                    "package_size" to viewModelState.value.selectedBandSize,
                    "package_weight" to viewModelState.value.weight,
                ).filterValues { it != null }
            )
        }
    }

    /**
     * Band lists and the weight range are filled independently; a missing weight range becomes an
     * empty range.
     */
    private fun setupSettings() {
        if (this.isBandBased()) {
            viewModelState.update { state ->
                state.copy(
                    pointToPointBands = settings.mapPointToPointBands(),
                    doorToDoorOptions = settings.mapDoorToDoorOptions()
                )
            }
        }
        if (this.isWeightBased()) {
            viewModelState.update { state ->
                state.copy(
                    minMaxWeight = settings.getMinMaxWeight() ?: IntRange.EMPTY,
                    providersIcons = settings.shipping.map { it.logos.mainSvg }
                )
            }
        }
    }

    private suspend fun submitBandingDelivery(adId: Int) {
        val approvedBands = ApprovedBands(getSelectedBandsIds())
        unifiedApi.submitBandingDelivery(adId, approvedBands)
    }

    /**
     * With no parsed weight nothing is sent; the request lists every shipping product id with the
     * single chosen weight.
     */
    private suspend fun submitWeightDelivery(adId: Int) {
        viewModelState.value.weight?.let { weight ->
            unifiedApi.submitWeightDelivery(adId, ApprovedProducts(settings.shipping.map { it.id }, weight))
        }
    }

    /**
     * The delivery_opt_in event fires only when eligibility changes to true. The default toggle
     * and category weight are applied only while enabled and weight are both still null, so user
     * or listing values are not overwritten.
     */
    private fun updateEligible() {
        if (!this::settings.isInitialized || loadFailed) return
        val eligible =
            (categoryId != null && price != null && isSettingsInitialized() && SettingsHub.isEligibleForPayAndShip(
                settings,
                categoryId.toString(),
                price!!
            ))
        if (viewModelState.value.eligible != true && eligible) {
            trackEvent("delivery_opt_in", getCategoryParametersToTrack(parameters))
        }
        setEligibility(eligible)
        if (eligible && viewModelState.value.enabled == null && viewModelState.value.weight == null) {
            setEnabled(settings.categories.any { it.id == categoryId && it.optIn })
            if (isWeightBased()) applyDefaultCategoryWeight()
        }
    }

    /**
     * Returns true without checks when edits are locked or when the module is off, ineligible,
     * failed to load or needs an upgrade. Otherwise it needs eligible and enabled, a valid band
     * selection or weight, and KYC not reported invalid.
     */
    override fun canSubmit(): Boolean {
        var canSubmit = true

        val disabledIneligibleNoUpgradeOrFeatureOff = loadFailed ||
            viewModelState.value.eligible == false || viewModelState.value.enabled == false ||
            viewModelState.value.featureOn == false || viewModelState.value.upgradeRequired == true

        val isEligibleAndEnabled =
            viewModelState.value.eligible == true && viewModelState.value.enabled == true

        if (!isOptedInWithDisabledEdit() && !disabledIneligibleNoUpgradeOrFeatureOff) {
            if (!isEligibleAndEnabled) {
                canSubmit = false
            } else {
                // band-based needs a selected option, weight-based needs a valid weight
                val selectionIsValid = if (isBandBased()) {
                    getSelectedBandsIds().isNotEmpty()
                } else {
                    isSettingsInitialized() && SettingsHub.isWeightValid(settings, viewModelState.value.weight)
                }

                if (!selectionIsValid) {
                    canSubmit = false
                }
                if (optInKyc?.isKycValid() == false) canSubmit = false
            }
        }
        // On failure the state asks the UI to show validation messages and the weight error flag.
        if (!canSubmit) {
            optInKyc?.trackFormErrors()
            viewModelState.update { state ->
                state.copy(shouldValidate = true)
            }
            viewModelState.update { state ->
                state.copy(weightHasError = true)
            }
        }
        return canSubmit
    }

    /**
     * Returns the launched Job; everything below runs in order inside one coroutine.
     */
    fun initialize(isDeliveryTurnedOn: Boolean) = viewModelScope.launch {
        initKyc()
        // Flag errors are only logged, so a failing flags flow ends the combination without
        // marking loadFailed.
        val flagsFlow = flow {
            emitAll(optInFlags())
        }.catch { bugTracker.log(it) }
        val settingsFlow = optInSettingsProvider.getSettings(categoryId).catch {
            loadFailed = true
            bugTracker.log(it)
        }
        // Settings are stored and option lists rebuilt before eligibility is recomputed, because
        // updateEligible reads those lists and settings.
        combine(flagsFlow, settingsFlow) { flags, settings ->
            this@DeliveryOptInViewModel.settings = settings
            setupSettings()
            viewModelState.update { it.copy(featureOn = flags.isEnabled, upgradeRequired = flags.upgradeRequired) }
            updateEligible()
        }.distinctUntilChanged()
            .onCompletion { fetchListing(isDeliveryTurnedOn) }
            .collect()
        // Runs only after the collection above returns, and then keeps the upgrade flag in sync
        // with KYC.
        optInKyc?.isUpgradeRequired()?.collectLatest { upgradeRequired ->
            viewModelState.update { it.copy(upgradeRequired = upgradeRequired) }
        }
    }

    fun onBannerExpand(isExpanded: Boolean) {
        trackEvent(
            "delivery_module_info_click", mapOf(
                "button_name" to if (isExpanded) "expand" else "collapse",
            )
        )
    }

    /**
     * Expects one call per instance; a second call throws IllegalStateException.
     */
    override fun onCreate(adId: Int?, extras: Map<String, Any?>, isDeliveryTurnedOn: Boolean) {
        if (onCreateWasCalled.getAndSet(true)) {
            throw IllegalStateException("onCreate must not be called twice.")
        }
        this.adId = adId
        this.extras.putAll(extras)
        this.isDeliveryTurnedOn = isDeliveryTurnedOn

        // Re-setting the current value fires the observable callback and so runs updateEligible.
        categoryId = categoryId
        if (adId == null) {
            tracking["touch_point_page"] = "posting_form"
        } else {
            tracking["touch_point_page"] = "editing_form"
        }
        // A touch_point_button passed in extras overrides the default posting or editing value.
        tracking["touch_point_button"] =
            extras["touch_point_button"] ?: if (adId == null) "posting_form_click" else "editing_form_click"
        tracking["posting_id"] = extras["posting_id"]
        collectOptInParams()
        initialize(isDeliveryTurnedOn)
    }

    /**
     * Tapping the selected door-to-door option clears it; the select event is tracked only when
     * choosing a new option.
     */
    fun onDoorToDoorSelectionChange(toggledOption: BandOption) {
        var selectedOption: BandOption? = toggledOption
        if (viewModelState.value.selectedDoorToDoorOption == toggledOption) {
            selectedOption = null
        } else {
            trackEvent(
                "delivery_provider_select", mapOf(
                    "selected_provider" to toggledOption.deliveryOperator,
                    "delivery_method" to "door_to_door",
                )
            )
        }
        viewModelState.update { state ->
            state.copy(selectedDoorToDoorOption = selectedOption)
        }
    }

    /**
     * Sent through tracker.event directly, so the tracking map is not merged into this event.
     */
    fun onPricesOpen() {
        tracker.event("delivery_pricelist_info") {
            userId()
            sellerType()
            extraData("ad_id", adId)
        }
    }

    fun onTermsAndConditionsOpen() {
        tracker.event("sd_terms_and_conditions_click") {
            userId()
            sellerType()
            extraData("ad_id", adId)
        }
    }

    fun onVolumetricInfoOpen() {
        trackEvent("delivery_package_size_info", mapOf("delivery_method" to "door_to_door"))
    }

    /**
     * The raw text is kept as the label even if it does not parse, and the error flag is reset
     * until the next canSubmit.
     */
    fun onWeightInputChange(newValue: String) {
        val newWeight = Weight.fromString(newValue)
        viewModelState.update { state ->
            state.copy(weightHasError = false, weight = Weight.fromString(newValue), weightLabel = newValue)
        }
        trackEvent(
            "delivery_package_weight_input",
            mapOf("package_weight" to newWeight, "is_correct" to SettingsHub.isWeightValid(settings, newWeight))
        )
    }

    /**
     * Null means eligibility is not known yet.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setEligibility(isEligible: Boolean?) {
        viewModelState.update { state ->
            state.copy(eligible = isEligible)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setEnabled(isEnabled: Boolean?) {
        viewModelState.update { state ->
            state.copy(enabled = isEnabled)
        }
    }

    /**
     * The label is rebuilt from the weight so the field shows it.
     */
    fun setWeight(existingWeight: Weight) {
        viewModelState.update { state ->
            state.copy(weight = existingWeight, weightLabel = existingWeight.toString())
        }
    }

    /**
     * Exceptions from the API calls are returned as a failed Result rather than thrown.
     */
    override suspend fun submitDeliveryWithExtraParameters(
        adId: Int,
        parameters: Map<String, String>
    ): Result<Unit> = runCatching {
        // First matching branch wins: opt out of an editable previous opt-in that is now off or
        // ineligible, otherwise do nothing when not eligible and enabled or not editable,
        // otherwise submit.
        when {
            /** Opt out if allowed and has been previously opted in */
            isPreviouslyOptedIn && existingListing?.canEdit == true &&
                (viewModelState.value.enabled == false || viewModelState.value.eligible == false) -> {
                unifiedApi.optOut(adId)
                trackEvent(
                    "delivery_opt_out", mapOf(
                        "delivery_method" to getDeliveryMethods(),
                        "selected_provider" to getSelectedBandsProviders(),
                        "package_size" to viewModelState.value.selectedBandSize,
                        "package_weight" to viewModelState.value.weight,
                    )
                )
            }
            /** Won't submit if cannot be edited */
            !getEligibleAndEnabled() || existingListing?.canEdit == false -> Unit
            else -> {
                /** Submit optIn fields */
                runCatching {
                    // KYC failures are logged and the delivery submission still goes ahead.
                    optInKyc?.submitKyc()
                }.onFailure { bugTracker.log(it) }
                /** Edit the delivery info */
                when {
                    // An unchanged edit of an earlier opt-in sends no request.
                    isPreviouslyOptedIn && isDeliveryEditTheSame() -> Unit
                    else -> proceedWithOptIn(adId, parameters)
                }
            }
        }
    }

    /**
     * A null toggle becomes true, so the first tap turns delivery on.
     */
    fun toggleEnabled() {
        viewModelState.update { state ->
            state.copy(enabled = state.enabled != true)
        }
        trackEvent(
            "delivery_module_available", mapOf(
                "sell_with_delivery" to viewModelState.value.enabled,
            )
        )
    }

    /**
     * Example: with option a selected in band S, picking b in band M leaves only b in M;
     * unchecking the last option clears the band to null.
     */
    fun toggleOperator(newBandSize: String, newBandOption: BandOption) {
        val selectedOptions = viewModelState.value.selectedBandOptions.toMutableList()
        val previouslySelectedBand = viewModelState.value.selectedBandSize
        var selectedBand: String? = newBandSize
        if (selectedOptions.contains(newBandOption)) {
            // it's a uncheck operation
            selectedOptions.remove(newBandOption)
            // The band stays set while at least one option remains selected.
            selectedBand = if (selectedOptions.isEmpty()) null else previouslySelectedBand
        } else {
            trackEvent(
                "delivery_provider_select", mapOf(
                    "selected_provider" to newBandOption.deliveryOperator,
                    "delivery_method" to "drop_off_point",
                )
            )
            if (previouslySelectedBand != newBandSize) {
                // drop off options are only available per band, so if the band changes we reset the list
                selectedOptions.clear()
                selectedOptions.add(newBandOption)
            } else {
                selectedOptions.add(newBandOption)
                selectedBand = previouslySelectedBand
            }
        }
        viewModelState.update { state ->
            state.copy(selectedBandOptions = selectedOptions, selectedBandSize = selectedBand)
        }
    }

    /**
     * The touch point page from tracking is passed separately, or null if it is not a String.
     */
    fun trackEvent(eventName: String, params: Map<String, Any?> = mapOf()) {
        tracker.trackEvent(eventName, params + tracking, tracking["touch_point_page"] as? String)
    }

    /**
     * Tracks a package size chosen by the user.
     */
    fun trackSizeSelected(packageCategory: String) {
        trackEvent("delivery_package_size_select", mapOf("package_size" to packageCategory))
    }
}
