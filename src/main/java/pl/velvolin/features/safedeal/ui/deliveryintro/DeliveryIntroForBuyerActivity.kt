/*
 * Shows a buyer an intro screen about delivery for one ad. The ad and its delivery info arrive as
 * intent extras, which the companion's startActivity fills in. Close finishes the screen, and
 * continue opens purchase details. A pageview, the continue click and a back press are each
 * tracked with the ad attached.
 */
package pl.velvolin.features.safedeal.ui.deliveryintro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.databinding.ActivityDeliveryIntroForBuyerBinding
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.tracking.lastPageName
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsActivity

@AndroidEntryPoint
class DeliveryIntroForBuyerActivity : Hilt_DeliveryIntroForBuyerActivity() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * The value is only read on the main thread, so lazy needs no locking here. requireNotNull
     * throws IllegalArgumentException when the extra is absent, so callers must use startActivity
     * below.
     */
    private val ad: Ad by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(intent.getParcelableExtra(EXTRA_AD))
    }

    private val adInfo: AdDeliveryInfo by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(intent.getParcelableExtra(EXTRA_DELIVERY_AD_INFO))
    }

    override fun getScreenTitle(): Int = com.norravia.ui.R.string.safe_deal_tutorial_activity_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewDataBinding(ActivityDeliveryIntroForBuyerBinding::inflate) {
            setOnCloseClicked(::finish)
            setOnContinueClicked(::trackClickAndLaunchContactDetails)
        }

        // The state bundle is null only on first creation, so a recreated activity, for example
        // after rotation, does not log the pageview again.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_intro") {
                this.ad(ad)
            }
        }
    }

    /**
     * The purchase details screen (the delivery provider step) is started before the click event is tracked; this activity stays open
     * underneath.
     */
    private fun trackClickAndLaunchContactDetails() {
        PurchaseDetailsActivity.startActivity(this, ad, adInfo)
        tracker.event("delivery_intro_click") {
            ad(ad)
        }
    }

    override fun onBackPressed() {
        // The event is sent before super.onBackPressed(), so it is logged while the activity is
        // still open.
        tracker.event("delivery_intro_back") {
            ad(ad)
            lastPageName("delivery_intro")
        }
        super.onBackPressed()
    }

    companion object {

        const val INTRO_KEY_DISPLAYED = "introDisplayed"

        private const val EXTRA_AD = "DeliveryIntroForBuyerActivity.ad"

        private const val EXTRA_DELIVERY_AD_INFO = "DeliveryIntroForBuyerActivity.ad_delivery_info"

        /**
         * This supplies both extras that the lazy properties require. Starting the activity any
         * other way without them crashes on first access.
         */
        fun startActivity(context: Context, ad: Ad, adDeliveryInfo: AdDeliveryInfo) {
            val intent = Intent(context, DeliveryIntroForBuyerActivity::class.java).apply {
                putExtra(EXTRA_AD, ad)
                putExtra(EXTRA_DELIVERY_AD_INFO, adDeliveryInfo)
            }
            context.startActivity(intent)
        }
    }
}
