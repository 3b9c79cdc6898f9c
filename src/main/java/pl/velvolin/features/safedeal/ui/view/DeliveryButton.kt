/*
 * Renders a compound view for buying an ad with delivery: a main delivery button, an optional
 * pay-in-installments button, a list of shipping methods with their costs, and an optional image
 * banner. Callers must call inflate first, because the click handlers, statusCode and the shipping
 * tracking all read the lateinit ad and adInfo fields it sets. setEstimatedDeliveryCost and
 * showBanner fill the other sections afterwards. A click leads to a toast, to a caller-supplied
 * quantity picker, or to the purchase or installments screens, and most interactions send tracker
 * events that carry the ad and its delivery data.
 */
package pl.velvolin.features.safedeal.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.button.MaterialButton
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.extensions.openActionView
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.parameter.ParametersController
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.deliveryProviders
import com.norravia.common.util.Tracker
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.searchReason
import com.norravia.ui.extensions.doOnFullyVisible
import com.norravia.ui.widget.showTooltialog
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.cee.R
import pl.norravia.cee.databinding.DeliveryButtonBinding
import pl.norravia.cee.databinding.ItemDeliveryProviderInfoBinding
import pl.norravia.cee.databinding.ItemDeliveryProviderInfoVariantBinding
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.Banner
import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.domain.usecase.IsPayInInstallmentsEnabledUseCase
import pl.velvolin.features.safedeal.tracking.itemQuantity
import pl.velvolin.features.safedeal.tracking.returningBuyer
import pl.velvolin.features.safedeal.ui.buyer.experimentinstallments.PayInInstallmentsActivity
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsActivity
import pl.velvolin.features.safedeal.utils.ColorHelper
import pl.velvolin.features.safedeal.utils.TextUtil
import pl.velvolin.tracker2.extensions.deliveryState
import javax.inject.Inject
import javax.inject.Named
import com.norravia.ui.R as UiR

/**
 * Field injection comes through the generated Hilt_DeliveryButton base class, and none of the
 * property initialisers below read an injected field.
 */
@AndroidEntryPoint
class DeliveryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_DeliveryButton(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with attachToParent true, so it becomes this view's child at
     * construction, and every later call fills containers inside it.
     */
    private val binding: DeliveryButtonBinding = DeliveryButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var isPayInInstallmentsEnabledUseCase: IsPayInInstallmentsEnabledUseCase

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var currentAdsController: CurrentAdsController

    /**
     * This is a plain Java field so the named Boolean can be injected into it. It stays false
     * until injection and is only reported in the delivery_click event.
     */
    @JvmField
    @Named("DELIVERY_AVAILABLE")
    @Inject
    var deliveryAvailable: Boolean = false

    /**
     * Only inflate sets this. Reading it earlier, through a click, statusCode or
     * setEstimatedDeliveryCost tracking, throws UninitializedPropertyAccessException.
     */
    private lateinit var adInfo: AdDeliveryInfo
    private lateinit var ad: Ad

    /**
     * When this is null and the ad allows quantities, tapping the delivery button only sends
     * tracking events.
     */
    private var onShowQuantityPicker: (() -> Unit)? = null

    /**
     * A cost of 0 gives the free label. Any other cost is formatted as currency by TextUtil and
     * placed into the "from" string.
     */
    private fun costString(cost: Int): String =
        if (cost == 0) context.getString(UiR.string.delivery_ua_button_free)
        else context.getString(UiR.string.delivery_ua_button_from, TextUtil.toCurrency(cost, parametersController))

    /**
     * This is recomputed on every read, so it reflects adInfo.delivery.enabled at click time
     * rather than at inflate time.
     */
    private val statusCode: String
        get() = if (adInfo.delivery.enabled) {
            DELIVERY_STATE_VISIBLE
        } else {
            DELIVERY_STATE_NOT_VISIBLE
        }

    /**
     * The attribute is read once from the XML attributes at construction, and a missing attribute
     * yields an empty string. The typed array is recycled in finally even if reading throws.
     */
    private val touchPoint: String = context.theme.obtainStyledAttributes(
        attrs, R.styleable.DeliveryButton, 0, 0
    ).run {
        try {
            getString(R.styleable.DeliveryButton_touchPoint) ?: ""
        } finally {
            recycle()
        }
    }

    /**
     * Each call inflates a fresh button with its own listener, and inflate swaps out the previous
     * one.
     */
    private fun createView(): View {
        val deliveryItem = inflateChild(R.layout.partial_ad_olx_delivery_btn)
        val button: MaterialButton = deliveryItem.findViewById(R.id.deliveryButton)
        button.setOnClickListener {
            // Own ads and blocked buyers get a toast and never start the flow. The own-ad message
            // wins when both conditions hold.
            when {
                adInfo.isOwnAd -> ToastUtil.show(deliveryItem.context, UiR.string.safedeal_own_ad_cannot_buy)
                adInfo.buyer.blocked -> ToastUtil.show(deliveryItem.context, UiR.string.safedeal_user_blocked)
                else -> startDeliveryFlow()
            }

            // This event is sent after the branch on every tap, including the toast cases, so it
            // counts taps rather than started purchases.
            tracker.event("delivery_click") {
                ad(ad)
                adSellWithDelivery(ad, deliveryAvailable)
                adPosition(currentAdsController.indexOfAdId(ad.id))
                deliveryState(statusCode)
                orderType()
                touchPointButton(touchPoint)
                returningBuyer(adInfo.buyer.isReturning)
                ad.adListSource?.let { searchReason(it) }
                deliveryProviders(adInfo.trackingDeliveryProvider)
                itemQuantity(ad)
            }
        }
        return deliveryItem
    }

    /**
     * With attachToRoot false, this view only supplies layout params, and the caller decides where
     * the child is added.
     */
    private fun inflateChild(@LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(context).inflate(layoutRes, this, false)
    }

    private fun startDeliveryFlow() {
        tracker.event("delivery_form") {
            ad(ad)
        }
        // Ads that allow quantities hand control to the caller's picker. Others open purchase
        // details directly with the ad and its delivery info.
        if (adInfo.quantityAllowed()) {
            onShowQuantityPicker?.invoke()
        } else {
            PurchaseDetailsActivity.startActivity(context, ad, adInfo)
        }
    }

    fun inflate(ad: Ad, adInfo: AdDeliveryInfo, onShowQuantityPicker: (() -> Unit)?) {
        this.adInfo = adInfo
        this.ad = ad
        this.onShowQuantityPicker = onShowQuantityPicker

        // Clearing the container first keeps repeated inflate calls from stacking delivery
        // buttons.
        binding.buttonContainer.removeAllViews()
        binding.buttonContainer.addView(createView())

        // Pay in installments button
        binding.payInInstallmentsBtn.isVisible =
            isPayInInstallmentsEnabledUseCase(ad)

        // The listener is set even when the button is hidden, and a later inflate replaces it.
        binding.payInInstallmentsBtn.setOnClickListener {
            tracker.event("delivery_installments_click") {
                ad(ad)
            }

            PayInInstallmentsActivity.startActivity(context, ad)
        }

        // This fires on every inflate call for single-item ads, so binding the same ad again
        // counts it again.
        if (!adInfo.quantityAllowed()) {
            tracker.pageview("ad_page_with_single_item") {
                adId(adInfo.id)
                userInfo()
            }
        }
    }

    /**
     * This must run after inflate, because the visibility callback and the tooltip tracking read
     * ad and adInfo.
     */
    fun setEstimatedDeliveryCost(shippingMethods: List<ShippingMethods.ShippingMethod>) {
        binding.shippingContainer.removeAllViews()
        // An empty list hides both the title and the now-empty container.
        binding.shippingContainerTitle.isVisible = shippingMethods.isNotEmpty()
        binding.shippingContainer.isVisible = shippingMethods.isNotEmpty()

        doOnFullyVisible(binding.shippingContainer) {
            tracker.event("delivery_viewed") {
                deliveryProviders(adInfo.trackingDeliveryProvider)
                adId(ad.id)
            }
        }

        // Methods with a delivery-time range get the variant row with an estimate, and the rest
        // get the plain row. Each method sets moreInfoIcon's visibility, so the last method in the
        // list decides it.
        shippingMethods.forEach { method ->
            method.deliveryTimeRangeInDays?.let {
                binding.moreInfoIcon.isVisible = true
                binding.moreInfoIcon.setOnClickListener { view ->
                    view.showTooltialog(
                        context.getString(UiR.string.delivery_ua_button_tooltip),
                        backgroundColor = UiR.color.olx_charcoal,
                        dismissOnClickOutside = true,
                        showOverlay = false
                    )

                    tracker.event("delivery_time_info_click") {
                        deliveryProviders(adInfo.trackingDeliveryProvider)
                        adId(ad.id)
                    }
                }
                val itemView = ItemDeliveryProviderInfoVariantBinding.inflate(LayoutInflater.from(context)).apply {
                    icon.setImageResource(method.shippingId.getLogoIcon())
                    deliveryProvider.text = method.name
                    // Every hyphen is removed from the cost label and the surrounding whitespace
                    // trimmed, unlike the plain row below.
                    deliveryPrice.text = costString(method.minDeliveryCost).replace("-", "").trim()
                    // The range is shown as min-max, so a min of 1 and a max of 3 give "1-3".
                    deliveryEstimate.text =
                        context.getString(UiR.string.delivery_ua_button_delivery_estimate, "${it.min}-${it.max}")
                }
                binding.shippingContainer.addView(itemView.root)
            } ?: run {
                binding.moreInfoIcon.isVisible = false
                val itemView = ItemDeliveryProviderInfoBinding.inflate(LayoutInflater.from(context)).apply {
                    icon.setImageResource(method.shippingId.getLogoIcon())
                    name.text = method.name
                    description.text = costString(method.minDeliveryCost)
                }
                binding.shippingContainer.addView(itemView.root)
            }
        }
    }

    /**
     * This returns null when the banner has no click URL, because the last expression is the safe
     * call on clickUrl, and Unit otherwise. The background tint comes from
     * ColorHelper.parseColorSafe applied to banner.color.
     */
    fun showBanner(banner: Banner.Image): Unit? =
        with(binding.bannerLayout) {
            bannerContainer.isVisible = true
            bannerContainer.backgroundTintList =
                ColorStateList.valueOf(ColorHelper.parseColorSafe(banner.color))
            with(bannerImg) {
                load(banner.url)

                // Only banners with a click URL get addForegroundRipple and a click handler, which
                // opens the URL through openActionView with the outer view's context.
                banner.clickUrl?.let { clickUrl ->
                    addForegroundRipple(bannerImg)
                    setOnClickListener { openActionView(this@DeliveryButton.context, clickUrl) }
                }
            }
        }

    /**
     * These are the two values statusCode reports as the delivery state in the click event.
     */
    companion object {
        const val DELIVERY_STATE_VISIBLE = "visible"
        const val DELIVERY_STATE_NOT_VISIBLE = "not_visible"
    }
}
