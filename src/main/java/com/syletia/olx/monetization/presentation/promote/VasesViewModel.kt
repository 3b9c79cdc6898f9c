/*
 * Runs the promotion screen where a seller picks bundles and paid features for an ad. initVases
 * loads the offer once through vasesProvider. buildOptionsLists and buildItems then turn it into
 * the first selection and the list rows, and updateCurrentState publishes a UiState.VasBundles
 * after a page-view tracking call. After that, user handlers read and replace currState, the
 * shared snapshot, and push each new copy to uiState, while one-off navigation and dialogs go out
 * through the uiEvents channel. Each selection change also rewrites the shared
 * trackingHelperParameters, so later tracking calls report what is currently chosen.
 */
package com.syletia.olx.monetization.presentation.promote

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.ui.R
import com.syletia.olx.monetization.data.model.TransactionType
import com.syletia.olx.monetization.domain.model.Product
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.domain.model.format
import com.syletia.olx.monetization.domain.usecase.PostTransactionUseCase
import com.syletia.olx.monetization.presentation.promote.features.FeatureExplanation
import com.syletia.olx.monetization.presentation.promote.features.FeatureExplanationType
import com.syletia.olx.monetization.presentation.promote.list.ListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VasesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val locale: Locale,
    private val tracker: TrackingHelper,
    private val vasesProvider: VasesProvider,
    private val postTransactionUseCase: PostTransactionUseCase,
    private val trackingHelperParameters: TrackingHelperParameters
) : ViewModel() {

    companion object {
        /**
         * Provider id sent with the seller take-rate transaction and repeated in its confirmation
         * and error events.
         */
        private const val SELLER_TAKE_RATE_PROVIDER = "takerate"

        /**
         * Page-feature names for info-page view tracking; only the Maxi and Midi bundles map to
         * one.
         */
        private const val MIDI_BUNDLE_INFO_TRACKING = "midi_bundle_features"
        private const val MAXI_BUNDLE_INFO_TRACKING = "maxi_bundle_features"
    }

    /**
     * Read once at construction. A missing key gives null, and an unknown name makes valueOf
     * throw, which runCatching also turns into null, so both behave as having no preselection and
     * the offer's own preselected flags are used.
     */
    private val productPreselection: Products? = runCatching {
        savedStateHandle.get<String>("productPreselection")?.let { Products.valueOf(it) }
    }.getOrNull()
    /**
     * Recomputed on each access from the handle; requireNotNull throws if the argument is absent,
     * and reading it as Number accepts any numeric type before toInt truncates it.
     */
    val adId: Int
        get() = requireNotNull(savedStateHandle.get<Number>("ad_id")).toInt()
    val zoneId: String?
        get() = savedStateHandle.get<String>("zone_id")
    /**
     * Throws if the argument is absent; it is read again on every selection change to decide the
     * expiration warning.
     */
    private val canSkip: Boolean
        get() = requireNotNull(savedStateHandle.get<Boolean>("can_skip"))

    /**
     * When present and there is no variantId, skipping posts a take-rate transaction instead of
     * going to confirmation; its id also travels with every GoToPay event.
     */
    private val sellerTakeRateProduct: Product?
        get() = savedStateHandle.get<Product>("seller_take_rate_product")

    private val variantId: String?
        get() = savedStateHandle.get<String>("variant_id")

    private val vasFlow: String?
        get() = savedStateHandle.get<String>("vas_flow")

    /**
     * Starts Uninitialized, becomes Loading while data is fetched or a transaction is posted, then
     * VasBundles or Error.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Uninitialized)
    val uiState = _uiState.asStateFlow()

    /**
     * A default rendezvous channel, so send suspends until the UI collects; that is why every send
     * runs in a launched coroutine, and receiveAsFlow hands each event to one collector only.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    private var allVases: Vases? = null
    /**
     * Set only by updateCurrentState. onChooseClicked checks isInitialized, but onSelectionChanged
     * and the price extension read it directly, so they must only run after the list is shown.
     */
    private lateinit var currState: UiState.VasBundles
    /**
     * Only passed on to info-page view tracking.
     */
    private var listingFeeVisible: Boolean? = false

    // Discount data present before any selection, used as the base for tracking
    private val originalDiscountedIds = trackingHelperParameters.discountIds
    private val originalDiscountedValues = trackingHelperParameters.discountValues
    /**
     * These values are captured once, so updateTrackingDiscounts can rebuild totals from the same
     * base each time. For example, a base of 10 plus selected prices 5 and 3 gives 18, and an
     * empty selection later returns it to 10. A missing base counts as zero.
     */
    private val originalPriceBeforeDiscount = trackingHelperParameters.priceBeforeDiscount ?: BigDecimal.ZERO

    /**
     * After the first successful load, later calls do nothing. Before that, including after an
     * error, each call starts a new load.
     */
    fun initVases(listingFeeVisible: Boolean?) {
        if (::currState.isInitialized) return
        this.listingFeeVisible = listingFeeVisible
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            // On failure the Error state is shown and currState stays unset, so a later initVases
            // call can retry.
            vasesProvider.getVases(adId).onSuccess {
                allVases = it
                updateCurrentState(it)
            }.onFailure { t ->
                _uiState.value = UiState.Error(t)
            }
        }
    }

    /**
     * With a selection, this asks the UI to pay for the selected ids followed by variantId, if
     * any. For example, [A, B] with variant V sends [A, B, V]. With no selection it keeps the
     * state and adds an error message, worded by whether skipping is allowed.
     */
    fun onChooseClicked() {
        if (!::currState.isInitialized) return
        if (currState.selectedProducts.isNotEmpty()) {
            viewModelScope.launch {
                _uiEvents.send(
                    UiEvent.GoToPay(
                        adId,
                        zoneId,
                        currState.selectedProducts.map { it.productId } + listOfNotNull(variantId),
                        currState,
                        sellerTakeRateProduct?.productId
                    )
                )
            }
        } else {
            currState = currState.copy(
                errorMessage = if (currState.canSkip) {
                    R.string.multipay_promote_error_message_with_skip
                } else {
                    R.string.multipay_promote_error_message
                }
            ).also { _uiState.value = it }
        }
    }

    /**
     * For a bundle, this builds one explanation page per enabled feature that has an extended
     * description and a mapped type, in feature order; a single feature yields at most one page.
     * If nothing qualifies, nothing is tracked or sent. selectedFeature tells the UI which page to
     * open first and is null when no feature was given or its type is unmapped.
     */
    fun onInfoIcon(product: Vases.Product, feature: Vases.Product.Bundle.Feature?) {
        val featuresToShow: List<FeatureExplanation> = when (product) {
            is Vases.Product.Bundle -> product.features.filter { it.enabled }
                .mapNotNull { feature ->
                    feature.extendedDescription?.let { extendedDescription ->
                        mapToFeatureExplanationType(feature.type)?.let {
                            FeatureExplanation(
                                type = it,
                                title = extendedDescription.title,
                                description = extendedDescription.description.orEmpty(),
                                benefits = extendedDescription.benefits
                            )
                        }
                    }
                }

            is Vases.Product.VasFeature -> {
                val featureExplanation = product.extendedDescription?.let { extendedDescription ->
                    mapToFeatureExplanationType(product.type)?.let {
                        FeatureExplanation(
                            type = it,
                            title = extendedDescription.title,
                            description = extendedDescription.description.orEmpty(),
                            benefits = extendedDescription.benefits
                        )
                    }
                }
                listOfNotNull(featureExplanation)
            }
        }
        if (featuresToShow.isEmpty()) return
        // The open is tracked only when getInfoIconEvent returns an event for this id.
        Products.getInfoIconEvent(product.productId)?.let {
            tracker.trackVasInfoIcon(true, it, vasFlow)
        }
        viewModelScope.launch {
            _uiEvents.send(
                UiEvent.ShowVasExplanation(
                    productId = product.productId,
                    features = featuresToShow,
                    selectedFeature = feature?.let { mapToFeatureExplanationType(it.type) }
                )
            )
        }
    }

    /**
     * Counterpart of the open tracking in onInfoIcon, with false marking the close.
     */
    fun onInfoIconClosed(productId: String) {
        Products.getInfoIconEvent(productId)?.let {
            tracker.trackVasInfoIcon(false, it, vasFlow)
        }
    }

    /**
     * Page views are tracked only for the Maxi and Midi bundles; other or unknown ids return
     * without tracking.
     */
    fun onInfoIconPageViewed(productId: String, feature: FeatureExplanation) {
        val product = Products.getProduct(productId) ?: return
        val pageFeature = when (product) {
            Products.Maxi -> MAXI_BUNDLE_INFO_TRACKING
            Products.Midi -> MIDI_BUNDLE_INFO_TRACKING
            else -> return
        }
        tracker.trackVasInfoIconView(feature.type.pageView, pageFeature, vasFlow, listingFeeVisible)
    }

    /**
     * Toggles a product by id: it is removed if selected and added otherwise, and a newly added
     * bundle replaces the bundle already selected. For example, with [BundleA, Feature1], clicking
     * BundleB gives [Feature1, BundleB] and tracks BundleA as removed before BundleB as added.
     */
    fun onSelectionChanged(product: Vases.Product) {
        val selectedProducts = currState.selectedProducts.toMutableList()
        var previousBundle: Vases.Product? = null

        // Only one bundle can be selected at a time
        fun deselectPreviousBundle() = selectedProducts.firstOrNull { it is Vases.Product.Bundle }?.let {
            previousBundle = it
            selectedProducts.remove(it)
        }

        // removeAll returns true when something was removed, so add is true only for a product
        // that was not yet selected.
        val add = !selectedProducts.removeAll { it.productId == product.productId }
        if (add) {
            if (product is Vases.Product.Bundle) deselectPreviousBundle()
            selectedProducts.add(product)
        }
        // This runs before trackSelection so the selection events carry the updated discounts and
        // features.
        updateTrackingDiscounts(selectedProducts)
        previousBundle?.let { trackSelection(it.productId, add = false) }
        trackSelection(product.productId, add)
        // List items hold a mutable isSelected flag that is updated in place. A bundle row matches
        // by equality, while a feature row counts as selected when any of its options' ids is
        // selected.
        currState.data.forEach { item ->
            when (item) {
                is ListItem.BundleItem -> item.isSelected = item.bundle in selectedProducts
                is ListItem.VasItem -> item.isSelected = selectedProducts.any { product ->
                    item.vas.options.any { it.productId == product.productId }
                }

                else -> {} // Do nothing
            }
        }
        // A zero total, as with an empty selection, disables the call to action; compareTo is used
        // so that 0.00 and 0 both count as zero.
        val price = selectedProducts.price()
        val isCtaEnabled = price.amount.compareTo(BigDecimal.ZERO) != 0
        // The expiration warning shows only when something payable is selected, a selected product
        // exceeds the ad's expiration and skipping is not allowed. Any earlier error message is
        // cleared.
        currState = currState.copy(
            totalPrice = price.format(locale),
            selectedProducts = selectedProducts,
            isCtaEnabled = isCtaEnabled,
            isExpirationWarningShown = isCtaEnabled &&
                    selectedProducts.any { it.exceedsAdExpiration } &&
                    !canSkip,
            errorMessage = null
        ).also { _uiState.value = it }
    }

    /**
     * Only ids that getClickEvent maps to an event are tracked.
     */
    private fun trackSelection(productId: String, add: Boolean) {
        Products.getClickEvent(productId, add)?.let {
            tracker.trackVasSelection(trackingHelperParameters, it)
        }
    }

    /**
     * Takes the first path that applies: with a variantId, pay for just the variant; else, with a
     * seller take-rate product, post its transaction; else go straight to the activation
     * confirmation. Tracking discounts are first reset to the original base.
     */
    fun onSkip() {
        tracker.trackVasesSkip(vasFlow)
        updateTrackingDiscounts(emptyList())
        variantId?.let {
            // With a variant, go to payment with only that product
            viewModelScope.launch {
                _uiEvents.send(
                    UiEvent.GoToPay(
                        adId,
                        zoneId,
                        products = listOf(it),
                        state = currState,
                        sellerTakeRateProductId = sellerTakeRateProduct?.productId
                    )
                )
            }
        } ?: sellerTakeRateProduct?.productId?.let { sellerTakeRateProductId ->
            _uiState.value = UiState.Loading
            // Submit the seller take rate transaction
            viewModelScope.launch {
                submitTransaction(sellerTakeRateProductId)
            }
        } ?: viewModelScope.launch {
            _uiEvents.send(UiEvent.GoToConfirmation(R.string.multipay_activate_confirmation, adId))
        }
    }

    /**
     * Maps feature type strings to explanation pages; unmapped types give null and are dropped
     * from the pages.
     */
    private fun mapToFeatureExplanationType(type: String) = when (type) {
        "pushup_automatic","pushup" -> FeatureExplanationType.Refresh
        "topads" -> FeatureExplanationType.TopList
        "ad_homepage" -> FeatureExplanationType.Homepage
        "logo" -> FeatureExplanationType.Logo
        else -> null
    }

    /**
     * Posts a transaction for only the take-rate product. A Success result opens the confirmation
     * and an Error result opens the error screen. Both carry the transaction id, the raw take-rate
     * price as text (0 when the product or price is missing) and the capacity.
     */
    private fun submitTransaction(sellerTakeRateProductId: String) {
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            postTransactionUseCase(
                listOf(sellerTakeRateProductId),
                emptyList(),
                SELLER_TAKE_RATE_PROVIDER,
                adId = adId
            ).onSuccess { result ->
                if (result is TransactionType.Success) {
                    val takeRatePriceRaw = sellerTakeRateProduct?.takeRatePriceRaw ?: BigDecimal.ZERO
                    _uiEvents.send(
                        UiEvent.GoToSTRConfirmation(
                            adId,
                            result.transactionId,
                            SELLER_TAKE_RATE_PROVIDER,
                            takeRatePriceRaw.toString(),
                            sellerTakeRateProduct?.capacity?.toString()
                        )
                    )
                } else if (result is TransactionType.Error) {
                    // The transaction was created but failed
                    val takeRatePriceRaw = sellerTakeRateProduct?.takeRatePriceRaw ?: BigDecimal.ZERO
                    _uiEvents.send(
                        UiEvent.GoToSTRError(
                            adId,
                            result.transactionId,
                            SELLER_TAKE_RATE_PROVIDER,
                            takeRatePriceRaw.toString(),
                            sellerTakeRateProduct?.capacity?.toString()
                        )
                    )
                }
            }.onFailure {
                // The request itself failed, no transaction available
                _uiState.value = UiState.Error(it)
            }
        }
    }

    /**
     * Returns the first selection, all features and all bundles. With a preselection, only the
     * bundle and the feature whose ids map to it are selected, and preselected flags are ignored.
     * Without one, the first bundle flagged preselected and every flagged feature are selected.
     * For example, preselection Midi selects only the Midi bundle if the offer has one.
     */
    private fun buildOptionsLists(products: Vases): Triple<List<Vases.Product>, List<Vases.Product.VasFeature>, List<Vases.Product.Bundle>> {
        val initialProducts = mutableListOf<Vases.Product>()
        val vases = mutableListOf<Vases.Product.VasFeature>()
        val bundles = mutableListOf<Vases.Product.Bundle>()

        val bundle = productPreselection?.let { preSelectedProduct ->
            products.bundles.firstOrNull { bundle ->
                Products.getProduct(bundle.productId) == preSelectedProduct
            }
        }

        if (bundle != null) {
            initialProducts.add(bundle)
        } else if (productPreselection == null) {
            products.bundles.firstOrNull { it.preselected == true }?.let { initialProducts.add(it) }
        }

        val vasFeature = productPreselection?.let { preSelectedProduct ->
            products.vases.firstOrNull { vasFeature ->
                Products.getProduct(vasFeature.productId) == preSelectedProduct
            }
        }
        if (vasFeature != null) {
            products.vases.firstOrNull { it.productId == vasFeature.productId }?.let { initialProducts.add(it) }
        } else if (productPreselection == null) {
            initialProducts.addAll(products.vases.filter { it.preselected == true })
        }

        vases.addAll(products.vases)
        bundles.addAll(products.bundles)

        updateTrackingDiscounts(initialProducts)

        return Triple(initialProducts, vases, bundles)
    }

    /**
     * Category fields are filled only when still unset, while seller type and discount visibility
     * are always overwritten. The state reaches the UI only inside the page-view tracking
     * callback, so the screen stays Loading until the tracker invokes it.
     */
    private fun updateCurrentState(products: Vases?) {
        products ?: return
        val (initialProducts, vases, bundles) = buildOptionsLists(products)
        val items = buildItems(products.adTitle, vases, bundles, initialProducts)
        // The price extension is not used for an empty selection here, because its empty branch
        // reads currState.currency and currState is not yet set on the first load.
        val price = if (initialProducts.isNotEmpty()) initialProducts.price() else {
            Vases.Product.Price.ZERO(products.currency)
        }
        val isCtaEnabled = price.amount.compareTo(BigDecimal.ZERO) != 0
        if (trackingHelperParameters.categoryL1 == null) {
            trackingHelperParameters.categoryL1 = products.categoryL1
        }
        if (trackingHelperParameters.subCategories == null) {
            trackingHelperParameters.subCategories = products.subcategories
        }
        trackingHelperParameters.sellerType = products.sellerType
        trackingHelperParameters.vasDiscountVisible = (vases.any { it.discountId != null } || bundles.any { it.discountId != null })
        currState = UiState.VasBundles(
            data = items,
            totalPrice = price.format(locale),
            selectedProducts = initialProducts,
            currency = products.currency,
            isCtaEnabled = isCtaEnabled,
            isExpirationWarningShown = isCtaEnabled &&
                    initialProducts.any { it.exceedsAdExpiration } &&
                    !canSkip,
            canSkip = canSkip,
            errorMessage = null
        )
        tracker.trackVasPageView(
            adId.toString(),
            trackingHelperParameters
        ) {
            _uiState.value = currState
        }
    }

    /**
     * The price before discount adds full list prices, not discounted ones, to the base. toInt
     * drops any fraction of a discount percent. The feature list is replaced with (id, type, has
     * discount) triples for the given products.
     */
    private fun updateTrackingDiscounts(initialProducts: List<Vases.Product>) {
        // Combine the original discount data with the discounts of the selected products
        val newDiscountIds = originalDiscountedIds + initialProducts.mapNotNull { it.discountId }
        val newDiscountValues = originalDiscountedValues + initialProducts.mapNotNull { it.discountPercent?.toInt() }
        val updatedPriceBeforeDiscount = initialProducts.fold(originalPriceBeforeDiscount) { acc, product ->
            acc.add(product.price.amount)
        }

        trackingHelperParameters.discountIds = newDiscountIds
        trackingHelperParameters.discountValues = newDiscountValues

        trackingHelperParameters.features.vases =
            initialProducts.map { Triple(it.productId, it.type, it.discountId != null) }
        trackingHelperParameters.priceBeforeDiscount = updatedPriceBeforeDiscount
    }

    /**
     * Sums each product's discounted price where present and its list price otherwise. reduce
     * needs a non-empty list, hence the empty branch, which takes the currency from currState.
     */
    private fun List<Vases.Product>.price(): Vases.Product.Price {
        return if (isEmpty()) {
            Vases.Product.Price.ZERO(currState.currency)
        } else {
            map { it.discountPrice ?: it.price }
                .reduce { acc, price -> acc + price }
        }
    }

    /**
     * Rows come in this order: ad title, bundle section title and the bundles, then, only if there
     * are features, their section title and one row per feature type. Features of one type share a
     * row with options in offer order, defaulting to the first selected option or else the first
     * one. For example, options X and Y of one type with Y selected give one row that defaults to
     * Y and is marked selected.
     */
    private fun buildItems(
        adTitle: String,
        vases: List<Vases.Product.VasFeature>,
        bundles: List<Vases.Product.Bundle>,
        selectedProducts: List<Vases.Product>
    ): List<ListItem> = mutableListOf<ListItem>().apply {
        add(ListItem.TitleItem(adTitle))
        add(ListItem.SectionTitleItem(R.string.multipay_bundle_section_title))
        addAll(bundles.map { bundle ->
            ListItem.BundleItem(bundle, isSelected = selectedProducts.any { it.productId == bundle.productId })
        })
        if (vases.isNotEmpty()){
            add(ListItem.SectionTitleItem(R.string.vas_features_section_title))
        }
        addAll(vases.groupBy { it.type }
            .map { (_, vas) ->
                val defaultSelection = vas.let {
                    it.firstOrNull { vasProduct ->
                        selectedProducts.any { it.productId == vasProduct.productId }
                    } ?: it.first()
                }
                VasOptions(vas, defaultSelection)
            }
            .map { options ->
                ListItem.VasItem(
                    options,
                    isSelected = selectedProducts.any { product ->
                        options.options.any { it.productId == product.productId }
                    }
                )
            })
    }

    /**
     * Only VasBundles carries screen data; its currency lets an empty selection still format a
     * zero total.
     */
    sealed class UiState {
        data object Uninitialized : UiState()
        data object Loading : UiState()
        data class Error(val error: Throwable) : UiState()
        data class VasBundles(
            val data: List<ListItem>,
            val totalPrice: String,
            val selectedProducts: List<Vases.Product>,
            val currency: String,
            val isCtaEnabled: Boolean,
            val isExpirationWarningShown: Boolean,
            val canSkip: Boolean,
            @StringRes val errorMessage: Int?,
        ) : UiState()
    }

    /**
     * GoToPay carries the whole VasBundles snapshot, and the two take-rate events carry the
     * transaction id returned when the take-rate transaction was posted.
     */
    sealed class UiEvent {
        data class ShowVasExplanation(val productId: String, val features: List<FeatureExplanation>, val selectedFeature: FeatureExplanationType?) : UiEvent()
        data class GoToPay(val adId: Int, val zoneId: String?, val products: List<String>, val state: UiState.VasBundles, val sellerTakeRateProductId: String?) : UiEvent()
        data class GoToConfirmation(@StringRes val title: Int, val adId: Int) : UiEvent()
        data class GoToSTRConfirmation(val adId: Int, val transactionId: Int, val providerId: String, val revenueValue: String?, val quantity: String?) : UiEvent()
        data class GoToSTRError(val adId: Int, val transactionId: Int, val providerId: String, val revenueValue: String?, val quantity: String?) : UiEvent()
    }
}
