/*
 * Shows the confirmation screen after an ad is posted or edited. Builder copies the category id
 * and edit flag out of a PostingResult and packs them, with the result and personal data, into the
 * fragment's arguments. onCreate reads those arguments back into fields, and onViewCreated binds
 * the views, sets the texts and button visibility, sends tracking pageviews and wires the click
 * handlers. Tracking calls take the posting id and trader type from the activity-scoped
 * PostAdTrackingViewModel, so they share state with the host activity's other fragments.
 */
package pl.velvolin.fragments.postad

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.category.Categories
import com.norravia.common.core.getOrNull
import com.norravia.common.util.Tracker
import com.norravia.delivery.optin.kyc.BusinessKycSuccessWidgetProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import pl.norravia.cee.R
import pl.velvolin.activities.PostAdTrackingViewModel
import pl.velvolin.data.PostingResult
import pl.velvolin.features.safedeal.tracking.safeDeal
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.tracker2.extensions.postingId
import pl.velvolin.tracker2.extensions.postingPageview
import pl.velvolin.tracker2.extensions.postingResult
import pl.velvolin.tracker2.extensions.traderType

@AndroidEntryPoint
class PostAdSuccessFragment :
    Hilt_PostAdSuccessFragment(R.layout.fragment_postad_success) {

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_IS_EDITING = "isEditing"
        private const val KEY_PERSONAL_POST_DATA = "personalPostData"
        private const val KEY_POSTING_RESULT = "postingResult"

        /**
         * Reached only through Builder.build, and the keys written here must match the ones
         * onCreate reads.
         */
        private fun newInstance(builder: Builder): PostAdSuccessFragment {
            val fragment = PostAdSuccessFragment()
            fragment.arguments = bundleOf(
                KEY_CATEGORY_ID to builder.categoryId,
                KEY_IS_EDITING to builder.isEditing,
                KEY_PERSONAL_POST_DATA to builder.personalData,
                KEY_POSTING_RESULT to builder.postingResult
            )
            return fragment
        }
    }

    @Inject
    lateinit var categories: Categories

    @Inject
    lateinit var businessKycSuccessProvider: Optional<BusinessKycSuccessWidgetProvider>

    private var categoryId: String? = null
    private var isEditing = false

    private lateinit var personalData: Map<String, String>
    private lateinit var postingResult: PostingResult

    private lateinit var postNextInCategoryLink: TextView
    private lateinit var postNextLink: TextView
    private lateinit var postAdSuccessThanksView: TextView
    private lateinit var postAdSuccessConfirmationView: TextView

    private lateinit var backToAds: View
    private lateinit var backToHP: View

    private val postAdTrackingViewModel: PostAdTrackingViewModel by activityViewModels()

    @Inject
    lateinit var tracker: Tracker

    @Inject
    @Named("isSafedeal")
    @JvmField
    var isSafeDeal: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws IllegalArgumentException if the fragment was created without
        // arguments, so instances must come from Builder.
        requireNotNull(arguments).let { bundle ->
            categoryId = bundle.getString(KEY_CATEGORY_ID)
            isEditing = bundle.getBoolean(KEY_IS_EDITING)
            @Suppress("UNCHECKED_CAST")
            personalData = bundle.getSerializable(KEY_PERSONAL_POST_DATA) as Map<String, String>
            // A missing posting result also throws here, so postingResult is always initialised
            // before onViewCreated uses it.
            postingResult = requireNotNull(bundle.getParcelable<Parcelable>(KEY_POSTING_RESULT)) as PostingResult
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postNextInCategoryLink = view.findViewById(R.id.postNextInCategory)
        postNextLink = view.findViewById(R.id.postNext)
        postAdSuccessThanksView = view.findViewById(R.id.postadSuccessThanks)
        postAdSuccessConfirmationView = view.findViewById(R.id.postadSuccessConfirmation)
        backToAds = view.findViewById(R.id.backToAds)
        backToHP = view.findViewById(R.id.backToHP)
        // The edit path adds back-key handling and sends an "edited_confirmation" pageview once
        // the lifecycle reaches STARTED.
        if (isEditing) {
            setOnBackKeyPressesListener(view)
            lifecycleScope.launchWhenStarted {
                tracker.postingPageview("edited_confirmation", true) {
                    postingResult(postingResult)
                    sellerType()
                    safeDeal(isSafeDeal)
                    postingId(postAdTrackingViewModel.postingId)
                    traderType(postAdTrackingViewModel.traderType)
                }
            }
        }
        // showSuccessString runs before setButtonsVisibility, and both hide postNextInCategoryLink
        // when editing.
        showSuccessString()
        setButtonsVisibility()
        // A non-null state means the view is being recreated, so the "posted_confirmation"
        // pageview is not sent a second time.
        if (savedInstanceState == null) {
            trackViews()
        }
        handleCommonButtons()
        // The composable gets the ad id from the posting result.
        businessKycSuccessProvider.getOrNull()?.let {
            view.findViewById<ComposeView>(R.id.business_kyc_container)?.setContent {
                it.GetWidget(Modifier, postingResult.adId)
            }
        }
    }

    private fun handleCommonButtons() {
        backToHP.setOnClickListener { v ->
            startActivity(Actions.homepageOpen(v.context, true))
        }

        // Both posting links record the same click event and finish the host activity before
        // opening a new posting form; this one also passes categoryId along.
        postNextInCategoryLink.setOnClickListener { v ->
            tracker.postingEvent("posting_form_click", isEditing) {
                postingId(postAdTrackingViewModel.postingId)
                categoryId(categoryId)
                traderType(postAdTrackingViewModel.traderType)
            }
            // finish() does not stop this handler, and the view's context is still usable to start
            // the next activity.
            activity?.finish()
            v.context.startActivity(Actions.adPostOpen(v.context, personalData, categoryId))
        }

        postNextLink.setOnClickListener { v ->
            tracker.postingEvent("posting_form_click", isEditing) {
                postingId(postAdTrackingViewModel.postingId)
                categoryId(categoryId)
                traderType(postAdTrackingViewModel.traderType)
            }
            activity?.finish()
            v.context.startActivity(Actions.adPostOpen(v.context, personalData))
        }
    }

    private fun setButtonsVisibility() {
        // A null categoryId, or an id the categories lookup does not find, leaves category null.
        val category = categoryId?.let { categoryId -> categories.findCategory(categoryId) }

        // With a null category, `isAddable == true` is false, so the link is visible only for a
        // new ad in a category found with isAddable set.
        postNextInCategoryLink.visibility = if (!isEditing && category?.isAddable == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        backToAds.setOnClickListener {
            startActivity(
                Actions.bottomNavigationOpen(requireContext())
            )
        }
        // The listener is set above, but the view is hidden, so it cannot be tapped on this
        // screen.
        backToAds.visibility = View.GONE
    }

    private fun setOnBackKeyPressesListener(mLayout: View) {
        // The root view must be focusable and focused to receive key events through OnKeyListener.
        mLayout.isFocusableInTouchMode = true
        mLayout.requestFocus()
        mLayout.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_BACK) {
                backToHP.performClick()
            }
            // Returning false leaves the back event unconsumed, so the default back handling still
            // runs after the homepage click.
            false
        }
    }

    private fun showSuccessString() {
        val thanksText: String
        if (isEditing) {
            // Editing always hides this link; setButtonsVisibility, which runs after this, also
            // keeps it hidden when editing, whatever the category.
            postNextInCategoryLink.visibility = View.GONE
            postAdSuccessConfirmationView.setText(R.string.postad_edit_success_info)
            thanksText = getString(R.string.postad_thank_you)
        } else {
            postAdSuccessConfirmationView.setText(R.string.postad_succes_confirmation)
            thanksText = getString(R.string.postad_success_thanks_logged)
        }
        postAdSuccessThanksView.text = thanksText
    }

    private fun trackViews() {
        // Uses postingResult.isEdit rather than the isEditing field; Builder fills isEditing from
        // that same value, so the two agree.
        tracker.postingPageview("posted_confirmation", postingResult.isEdit) {
            postingResult(postingResult)
            postingId(postAdTrackingViewModel.postingId)
            locationNames()
            sellerType()
            safeDeal(isSafeDeal)
            traderType(postAdTrackingViewModel.traderType)
        }
    }

    /**
     * Callers supply only the result and the personal data; the category id and edit flag are
     * derived from the result.
     */
    class Builder(
        val postingResult: PostingResult,
        val personalData: Map<String, String>
    ) {
        val categoryId = postingResult.categoryId
        val isEditing = postingResult.isEdit

        fun build(): PostAdSuccessFragment = newInstance(this)
    }
}
