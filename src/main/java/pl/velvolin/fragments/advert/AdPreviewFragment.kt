/*
 * Shows a read-only preview of an ad before posting, using the ad, rating and GDPR clause that
 * newInstance packs into the arguments and onCreate reads back. onViewCreated wires the back and
 * submit buttons, which finish the host activity with RESULT_CANCELED or RESULT_OK. Ad details,
 * gallery, parameters, rating and the link between scrolling and toolbar transparency are all
 * drawn through AdPreviewHolder, but only when the host activity is a ToolbarHolder. Job ads keep
 * the toolbar fully opaque. Tracker events record gallery swipes, description expansion, rating
 * clicks and leaving the preview with a real ad id.
 */
package pl.velvolin.fragments.advert

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingController
import com.norravia.ui.common.ToolbarHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.android.util.ViewUtils
import pl.norravia.cee.R
import pl.velvolin.activities.GalleryActivity
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.fragments.myaccount.TransparentActionBarHelper

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class AdPreviewFragment : Hilt_AdPreviewFragment(R.layout.fragment_ad_preview) {

    private var userRating: Rating? = null

    private var ad: Ad? = null

    /**
     * Read from the "hidePromotionsOnPosting" argument, which newInstance never puts, so with
     * newInstance arguments this stays false and the submit label is unchanged.
     */
    private var hidePromotionsOnPosting = false

    /**
     * Assigned only in the ToolbarHolder branch of onViewCreated; while null, every call on it
     * through ?. is skipped.
     */
    private var transparencyActionBarHelper: TransparentActionBarHelper? = null

    private var detailsHolder: AdPreviewHolder? = null

    private var bottomBar: View? = null

    private var gdprClause: String? = null

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var ratingController: RatingController

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    @Inject
    lateinit var country: Country

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var currentAdsController: CurrentAdsController

    private fun disableToolbarForJobs() {
        // For job ads the alpha is fixed at 1, so the toolbar stays fully opaque whatever the
        // scroll position; other ads keep the scroll-driven alpha.
        ad?.takeIf { it.isJobAd }?.let {
            transparencyActionBarHelper?.setIsFixedAlpha(true)
            transparencyActionBarHelper?.setAlphaOnBarView(1f)
        }
    }

    /**
     * Job ads always get 1. Other ads ask the helper, or get 0 (transparent) when the helper is
     * still null, which is the case at its call in onViewCreated because the helper is assigned
     * only afterwards.
     */
    private fun getAlphaFactorBaseOnScroll(): Float {
        return if (ad?.isJobAd == true) {
            1f
        } else {
            transparencyActionBarHelper?.getAlphaBaseOnScroll() ?: 0f
        }
    }

    private fun onBackPressed() {
        // Ads with ids "0" or "1" finish without the editing_resume event, e.g. an ad with id "1"
        // is not tracked, while id "42" is.
        ad?.takeIf { it.id !in INVALID_AD_IDS }?.let { currentAd ->
            tracker.event("editing_resume") { adId(currentAd.id) }
        }
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    private fun onDescriptionTextExpand(ad: Ad?) {
        tracker.event("ad_page_uncover") { ad(ad) }
    }

    private fun onImagePageSelected(ad: Ad?, isLastPage: Boolean) {
        // The last gallery page is reported as gallery_swipe_end; every other page is reported as
        // gallery_swipe.
        if (isLastPage) {
            tracker.event("gallery_swipe_end") { ad(ad) }
        } else {
            tracker.event("gallery_swipe") { ad(ad) }
        }
    }

    private fun onSubmitPressed() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default, and ad stays null, which makes
        // requireNotNull in onViewCreated throw when the host is a ToolbarHolder.
        arguments?.let {
            ad = it.getParcelable("ad")
            hidePromotionsOnPosting = it.getBoolean("hidePromotionsOnPosting")
            userRating = it.getParcelable("rating")
            gdprClause = it.getString("gdpr_clause")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.back).setOnClickListener { onBackPressed() }
        val submit: Button = view.findViewById(R.id.submit)
        submit.setOnClickListener { onSubmitPressed() }

        // Only the button label changes; pressing it still finishes with RESULT_OK.
        if (hidePromotionsOnPosting) {
            submit.text = getString(R.string.forward)
        }

        val holder = AdPreviewHolder(view)
        // True only when the injected country is Poland.
        holder.deliveryPolandEnabled = country == Country.Poland
        holder.onPageSelected = this::onImagePageSelected
        holder.onDescriptionTextExpand = this::onDescriptionTextExpand

        this.detailsHolder = holder

        val activity = this.activity
        (activity as? AppCompatActivity)?.supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity?.invalidateOptionsMenu()

        // Every rendering step sits inside this branch, so other hosts get only the buttons and
        // the bottom padding.
        if (activity is ToolbarHolder) {
            // Throws IllegalArgumentException if the host has no toolbar yet.
            val toolbar = requireNotNull(activity.toolbar)
            val scrollContent = view.findViewById<ScrollView>(R.id.adScrollContent)
            val helper = TransparentActionBarHelper(scrollContent, toolbar, activity)
            helper.setAlphaOnBarView(getAlphaFactorBaseOnScroll())
            // Only the vertical offset is forwarded; the helper maps it to a toolbar alpha.
            scrollContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                helper.onScrollChange(scrollY)
            }
            transparencyActionBarHelper = helper
            disableToolbarForJobs()

            // Throws IllegalArgumentException when no "ad" argument was supplied.
            requireNotNull(ad).let {
                detailsHolder?.render(
                    ad = it,
                    listener = OnClickListenerForAd(
                        activity = activity,
                        ad = it,
                        tracker = tracker,
                    ),
                    gdprClause = gdprClause,
                )
                detailsHolder?.prepareImageViewAdapter(
                    activity,
                    it,
                    object : AdPreviewHolder.OpenGalleryListener {
                        override fun onPhotoPressed(position: Int) {
                            // The ad is added to currentAdsController before the gallery is
                            // started with the ad id and the tapped position.
                            currentAdsController.addAll(listOf(it))
                            GalleryActivity.startGalleryActivity(
                                requireActivity(),
                                position,
                                null,
                                it.id,
                                null,
                                null,
                                null,
                                true,
                                false,
                            )
                        }
                    },
                )
                detailsHolder?.generateParamsViewsInLayout(LayoutInflater.from(activity), it)
                detailsHolder?.setToPreview()
                detailsHolder?.showRating(
                    lifecycleOwner = viewLifecycleOwner,
                    rating = userRating,
                    inflater = layoutInflater,
                    ratingController = ratingController,
                    onRatingClicked = {
                        tracker.event("score_click_ad_preview") { adId(it.id) }
                    },
                )
            }
        }
        // After the first layout, the bottom bar height becomes the bottom padding of the scroll
        // content, so the end of the ad can scroll out from under the bar; the listener removes
        // itself, so this happens once.
        bottomBar = view.findViewById<View>(R.id.bottomBar).apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    detailsHolder?.setScrollViewInternalLayoutBottomPadding(
                        this@apply.height,
                    )
                    ViewUtils.removeOnGlobalLayoutListener(
                        this@apply, this
                    )
                }
            })
        }
    }

    companion object {
        /**
         * Ad ids for which no editing_resume event is sent.
         */
        private val INVALID_AD_IDS = listOf("0", "1")

        /**
         * Uses the same keys that onCreate reads; hidePromotionsOnPosting is not included, and a
         * null rating or clause is stored as null.
         */
        fun newInstance(
            adToPreview: Ad,
            userRating: Rating?,
            gdprClause: String?
        ): AdPreviewFragment {
            return AdPreviewFragment().apply {
                arguments = bundleOf(
                    "ad" to adToPreview,
                    "rating" to userRating,
                    "gdpr_clause" to gdprClause,
                )
            }
        }
    }
}
