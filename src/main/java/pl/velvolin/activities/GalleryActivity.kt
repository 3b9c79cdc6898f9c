/*
 * Shows an ad's photos in a full-window gallery and reports back which photo was last visible.
 * Callers build the launch intent with prepareIntent or startGalleryActivity. onCreate reads those
 * extras, looks the ad up in CurrentAdsController, sends a tracking pageview and adds an
 * AdGalleryFragment. When the activity is recreated, it finds the existing fragment by tag
 * instead. Leaving through back or the up button puts the fragment's current image position into
 * the result.
 */
package pl.velvolin.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.norravia.ad.tracking.buyerDecision
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.ad.photoUrls
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.ratings.Rating
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import pl.velvolin.fragments.AdGalleryFragment
import pl.velvolin.fragments.myaccount.setBackgroundAlpha

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {
    @JvmField
    @Inject
    @Named("DELIVERY_AVAILABLE")
    var deliveryAvailable: Boolean = false

    /**
     * onCreate assigns this when the intent carries INTENT_AD_ID, either newly built or recovered
     * by FRAGMENT_TAG, and setResult reads it.
     */
    private lateinit var fragment: AdGalleryFragment

    @Inject
    lateinit var currentAdsController: CurrentAdsController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    companion object {
        /**
         * prepareIntent writes these extra keys and onCreate reads them back. The private keys can
         * only be used inside this class.
         */
        private const val INTENT_POSITION_KEY = "currentPosition"
        const val INTENT_AD_ID = "adId"
        const val INTENT_PHONES = "phoneNumbersToAd"
        const val INTENT_PROTECT_PHONE_IN_CATEGORY = "protect_phone_in_category"
        const val RESULT_IMAGE_POSITION = "image_position"
        private const val FRAGMENT_TAG = "AdGalleryFragment"
        const val INTENT_RATING = "rating"
        const val INTENT_CONDITION_INDICATOR = "condition_indicator_intent"
        const val INTENT_AD_POSITION_IN_ADSLIST = "ad_position_in_ad_list"
        const val INTENT_AD_PAGE_TRACKING_PARAMETERS = "ad_page_tracking_parameters"
        private const val INTENT_IS_PREVIEW = "is_preview"
        /**
         * Passed with the charcoal colour to setBackgroundAlpha in onCreate.
         */
        private const val ALPHA_FACTOR = 0.1f

        /**
         * Each argument becomes one extra. The tracking map is copied into a HashMap so it goes in
         * through the Serializable overload, and onCreate reads it back with getSerializableExtra.
         * A null adPosition is stored as null, so onCreate's getIntExtra falls back to 0.
         */
        @JvmStatic
        fun prepareIntent(
            context: Context,
            initialPosition: Int,
            adId: String,
            isPreview: Boolean,
            phoneNumbersToAd: ArrayList<String>?,
            adPosition: Int?,
            rating: Rating?,
            isPhoneProtected: Boolean,
            adPageTrackingParameters: Map<String, Any> = emptyMap()
        ): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra(INTENT_POSITION_KEY, initialPosition)
            intent.putExtra(INTENT_AD_ID, adId)
            intent.putExtra(INTENT_IS_PREVIEW, isPreview)
            intent.putExtra(INTENT_PHONES, phoneNumbersToAd)
            intent.putExtra(INTENT_AD_POSITION_IN_ADSLIST, adPosition)
            intent.putExtra(INTENT_RATING, rating)
            intent.putExtra(INTENT_PROTECT_PHONE_IN_CATEGORY, isPhoneProtected)
            intent.putExtra(INTENT_AD_PAGE_TRACKING_PARAMETERS, HashMap(adPageTrackingParameters))
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun startGalleryActivity(
            context: Context,
            initialPosition: Int,
            bundle: Bundle?,
            adId: String,
            phoneNumbersToAd: ArrayList<String>?,
            adPosition: Int?,
            rating: Rating?,
            isPreview: Boolean = false,
            isPhoneProtected: Boolean,
            adPageTrackingParameters: Map<String, Any> = emptyMap()
        ) {
            context.startActivity(
                prepareIntent(
                    context, initialPosition, adId, isPreview,
                    phoneNumbersToAd, adPosition, rating, isPhoneProtected, adPageTrackingParameters
                ),
                bundle
            )
        }
    }

    /**
     * Returns RESULT_OK with the fragment's current image position under RESULT_IMAGE_POSITION.
     */
    private fun setResult() {
        val data = Intent()
        data.putExtra(RESULT_IMAGE_POSITION, fragment.getImagePosition())
        setResult(Activity.RESULT_OK, data)
    }

    /**
     * The result has to be set before super, because super finishes the activity and the result is
     * fixed at that point.
     */
    override fun onBackPressed() {
        setResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the ad id extra, no fragment is created or looked up.
        if (intent.hasExtra(INTENT_AD_ID)) {
            val pos = intent.getIntExtra(INTENT_POSITION_KEY, 0)
            // On recreation the FragmentManager restores the fragment it already added, so adding
            // a new one would stack two galleries.
            if (savedInstanceState == null) {
                // This throws if the extra exists but holds null.
                val adId = requireNotNull(intent.getStringExtra(INTENT_AD_ID))
                val ad = currentAdsController.getAd(adId)
                val adPositionInAdsList = intent.getIntExtra(INTENT_AD_POSITION_IN_ADSLIST, 0)
                val urls: List<String> = ad.photoUrls(PhotoSize.of(this, PhotoSize.Scale.GALLERY))
                val rating = intent.getParcelableExtra<Rating>(INTENT_RATING)
                val protectPhone = intent.getBooleanExtra(INTENT_PROTECT_PHONE_IN_CATEGORY, false)

                // This only runs on first creation, so a rotation does not send a second
                // gallery_open pageview.
                tracker.pageview("gallery_open") {
                    buyerDecision(
                        ad,
                        currentAdsController.indexOfAdId(ad.id),
                        deliveryAvailable = deliveryAvailable
                    )
                }

                val isPreview = intent.getBooleanExtra(INTENT_IS_PREVIEW, false)
                // The cast is unchecked. A missing value or a non-Map gives null, which becomes
                // emptyMap below.
                val adPageTrackingParameters =
                    intent.getSerializableExtra(INTENT_AD_PAGE_TRACKING_PARAMETERS) as? Map<String, Any>

                fragment = AdGalleryFragment.newInstance(
                    ArrayList(urls),
                    pos,
                    adId,
                    isPreview,
                    adPositionInAdsList,
                    rating,
                    protectPhone,
                    adPageTrackingParameters ?: emptyMap()
                )

                // Adding the fragment to android.R.id.content makes it fill the window's content
                // root without inflating a layout.
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment, FRAGMENT_TAG)
                    .commit()
            } else {
                fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as AdGalleryFragment
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundAlpha(
            ContextCompat.getColor(this, com.norravia.ui.R.color.olx_charcoal_day),
            ALPHA_FACTOR
        )

        // In landscape these flags hide the navigation and status bars, and the LAYOUT flags lay
        // the content out as if both bars were absent.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  // hide nav bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN  // hide status bar
        }
    }

    /**
     * The up button mirrors onBackPressed: it sets the result, then finishes. Other items go to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
