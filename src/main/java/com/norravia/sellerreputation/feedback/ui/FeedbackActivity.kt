/*
 * Runs a multi-page feedback flow inside a ViewPager whose pages are the page types returned by
 * the view model's getPages(). Each fragment reports Next clicks, tracking events and other
 * actions through callbacks, which onAttachFragment wires back to this activity. Moving to a page
 * refreshes the Up button, the exit menu item and the progress bar, and tracks the page. Arriving
 * on the Summary page posts the feedback, and errors from the view model show an error view whose
 * retry posts it again.
 */
package com.norravia.sellerreputation.feedback.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.legacy.adapters.DirectFragmentStatePagerAdapter
import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.databinding.ActivityFeedbackBinding
import com.norravia.sellerreputation.feedback.FeedbackRating
import com.norravia.sellerreputation.feedback.FeedbackSource
import com.norravia.sellerreputation.feedback.FeedbackTrackingInfo
import com.norravia.sellerreputation.feedback.ui.fragments.FeedbackBaseFragment
import com.norravia.sellerreputation.feedback.ui.fragments.FeedbackBoughtFragment
import com.norravia.sellerreputation.feedback.ui.fragments.FeedbackExitDialog
import com.norravia.sellerreputation.feedback.ui.fragments.FeedbackRatingFragment
import com.norravia.sellerreputation.feedback.ui.fragments.FeedbackSummaryFragment
import com.norravia.sellerreputation.feedback.ui.fragments.FeedbackTextFragment
import com.norravia.sellerreputation.feedback.ui.fragments.FeedbackWelcomeFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.android.controller.ErrorController
import pl.norravia.android.net.AppError

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity(), ViewPager.OnPageChangeListener {

    val viewModel by viewModels<CollectFeedbackViewModel>()
    private lateinit var binding: ActivityFeedbackBinding
    private lateinit var errorController: ErrorController

    /**
     * Reads getPages() on every call, so notifyDataSetChanged picks up whatever list the view
     * model returns at that moment; any page type not listed in getItem gets a summary fragment.
     */
    private val pagerAdapter =
        object : DirectFragmentStatePagerAdapter<FeedbackBaseFragment>(supportFragmentManager) {

            override fun getCount() = viewModel.getPages().size

            override fun getItem(position: Int): Fragment {
                val type = viewModel.getPages()[position]
                return when (type) {
                    FeedbackPageType.Welcome -> FeedbackWelcomeFragment()
                    FeedbackPageType.BoughtItem -> FeedbackBoughtFragment()
                    FeedbackPageType.Rating -> FeedbackRatingFragment()
                    FeedbackPageType.TextInput -> FeedbackTextFragment()
                    else -> FeedbackSummaryFragment()
                }
            }
        }

    /**
     * Rating always shows Up and BoughtItem never does; every other page uses its own
     * showBackButton flag.
     */
    private fun checkBackVisibility() {
        supportActionBar?.setDisplayHomeAsUpEnabled(
            when (getCurrentPageType()) {
                FeedbackPageType.Rating -> true
                FeedbackPageType.BoughtItem -> false
                else -> getCurrentPageType().showBackButton
            }
        )
    }

    /**
     * Null when the adapter holds no fragment at the current position, in which case
     * showPreviousPage does nothing.
     */
    private fun getCurrentFragment() =
        pagerAdapter.getFragmentFromPosition(binding.viewPager.currentItem) as FeedbackBaseFragment?

    private fun getCurrentPageType() =
        viewModel.getPages()[binding.viewPager.currentItem]

    fun onExitConfirmed() {
        viewModel.trackEvent("exit_feedback_click")
        finish()
    }

    /**
     * ViewPager updates currentItem as soon as setCurrentItem is called, so the check after
     * showNextPage sees the page just moved to; feedback is posted when the flow enters Summary,
     * and Next on Summary closes the activity.
     */
    fun onNextClicked() {
        when (getCurrentPageType()) {
            FeedbackPageType.Summary -> finish()
            else -> {
                showNextPage()
                if (getCurrentPageType() == FeedbackPageType.Summary)
                    postFeedback()
            }
        }
    }

    fun onReportUserClicked() {
        viewModel.openContactPage(this)
    }

    /**
     * Used for the first post and for every retry, always with the same tracking info.
     */
    private fun postFeedback() {
        viewModel.postFeedback(
            with(viewModel.getTrackingInfo()) {
                PostFeedbackParams(buyerId, sellerId, source, adId, feedbackId)
            }
        )
    }

    /**
     * Retry action for the error view: hides the error first so it is not left showing while the
     * request runs again.
     */
    fun reload() {
        errorController.hideError()
        postFeedback()
    }

    /**
     * Each rating change makes the adapter re-read the page list; each error is cast to Exception
     * and shown with a retry that calls reload.
     */
    private fun setObservers() {
        collectLatestLifecycleFlow(viewModel.rating) {
            pagerAdapter.notifyDataSetChanged()
        }

        collectLatestLifecycleFlow(viewModel.errors) {
            errorController.showError(AppError(error = it as Exception)) {
                reload()
            }
        }
    }

    /**
     * The initial background comes from the current rating's color, or a fixed white color
     * resource when there is no rating yet.
     */
    private fun setupViews() {
        val rating: FeedbackRating? = viewModel.rating.value
        updateBackgroundColor(
            ContextCompat.getColor(this, rating?.backgroundColor ?: com.norravia.ui.R.color.olx_white)
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            // Registers this activity so onPageSelected runs on every page change.
            addOnPageChangeListener(this@FeedbackActivity)
        }
    }

    /**
     * ViewPager clamps the index to the last page, so calling this on the last page leaves the
     * position unchanged.
     */
    private fun showNextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    /**
     * The current fragment can block going back: the pager moves only when resetData() returns
     * true.
     */
    private fun showPreviousPage() {
        getCurrentFragment()?.run {
            if (resetData())
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    /**
     * Also called from the rating fragment's callback, so the root view and both system bars
     * always share one color.
     */
    fun updateBackgroundColor(@ColorInt color: Int) {
        binding.rootView.setBackgroundColor(color)
        window.statusBarColor = color
        window.navigationBarColor = color
    }

    /**
     * Progress is currentItem / (count - 1) scaled to max; for example, with 5 pages, item 2 and
     * max 100, that is 2/4 = 0.5, giving 50. With a single page, 0f/0f is NaN, which toInt() turns
     * into 0.
     */
    private fun updateProgressBar(animate: Boolean) {
        binding.progressBar.isVisible = getCurrentPageType().showProgressBar

        val progress =
            binding.viewPager.currentItem.toFloat() / (pagerAdapter.count - 1).toFloat()
        val newProgress = (progress * binding.progressBar.max).toInt()

        if (animate) {
            // Animates from the bar's current progress to the new value.
            val animation = ObjectAnimator.ofInt(
                binding.progressBar,
                "progress",
                newProgress
            )
            animation.apply {
                duration = PROGRESS_ANIM_DURATION
                interpolator = DecelerateInterpolator()
                start()
            }
        } else {
            binding.progressBar.progress = newProgress
        }
    }

    /**
     * Starts a new flow for another pending entry with source Rating and the current buyerId, then
     * finishes this activity so it does not stay on the back stack.
     */
    fun startNewFlow(data: PendingFeedbackEntry) {
        startActivity(
            createIntent(
                context = this,
                sellerName = data.sellerName,
                sellerImageUrl = data.sellerImageUrl,
                showPhoto = data.sellerShowPhoto,
                trackingInfo = FeedbackTrackingInfo(
                    FeedbackSource.Rating.value,
                    viewModel.getTrackingInfo().buyerId,
                    data.sellerId,
                    data.adId,
                    data.adCategoryId,
                    data.adTitle,
                    data.adPreviewImageUrl,
                    data.feedbackId
                )
            )
        )
        finish()
    }

    /**
     * Callbacks are set here and not in getItem, so fragments the fragment manager restores also
     * get them; the checks are separate ifs, so one fragment can match more than one.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        if (fragment is FeedbackBaseFragment) {
            fragment.setOnNextClicked {
                onNextClicked()
            }
            fragment.setTrackEvent { event, info ->
                viewModel.trackEvent(event, info)
            }
        }

        if (fragment is FeedbackRatingFragment) {
            fragment.setOnUpdateBackgroundColor { newColor ->
                updateBackgroundColor(newColor)
            }
        }

        if (fragment is FeedbackSummaryFragment) {
            fragment.setOnReportUserClicked {
                onReportUserClicked()
            }

            fragment.setOnPendingStartClicked {
                startNewFlow(it)
            }
        }

        if (fragment is FeedbackExitDialog) {
            fragment.setOnExitConfirmed {
                onExitConfirmed()
            }
        }
    }

    /**
     * super is never called, so Back never closes the flow directly: on Summary it tracks and
     * finishes, and elsewhere it asks for confirmation through the exit dialog.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        when (getCurrentPageType()) {
            FeedbackPageType.Summary -> {
                viewModel.trackEvent("exit_feedback_click")
                finish()
            }

            else -> {
                FeedbackExitDialog().show(supportFragmentManager, EXIT_DIALOG_TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the error controller, setupViews and getCurrentPageType
        // use it.
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the layout has no rootView.
        errorController = ErrorController(findViewById<ViewGroup>(R.id.rootView)!!)

        setupViews()
        setObservers()

        viewModel.trackEvent("rate_experience_click")
        // The first page gets tracked here because onPageSelected does not fire for the initial
        // position.
        viewModel.trackCurrentPage(getCurrentPageType())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_feedback, menu)
        // Rebuilt on each page change through invalidateOptionsMenu, so the cancel item follows
        // the current page's showExitButton.
        menu.findItem(R.id.action_cancel)?.isVisible = getCurrentPageType().showExitButton
        return true
    }

    override fun onDestroy() {
        errorController.hideError()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up goes back one page inside the flow; cancel goes through onBackPressed and so
            // follows the same Summary or confirmation logic.
            android.R.id.home -> {
                showPreviousPage()
                true
            }
            R.id.action_cancel -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Fires for swipes and for the moves made by showNextPage and showPreviousPage.
     */
    override fun onPageSelected(position: Int) {
        checkBackVisibility()
        invalidateOptionsMenu()
        updateProgressBar(true)
        viewModel.trackCurrentPage(getCurrentPageType())
    }

    override fun onResume() {
        super.onResume()
        checkBackVisibility()
        // Sets progress without animation so the bar already matches the current page when the
        // activity returns.
        updateProgressBar(false)

        // The flow closes on resume whenever seller ratings are disabled.
        if (!viewModel.sellerRatingsEnabled) {
            finish()
        }
    }

    companion object {

        private const val EXIT_DIALOG_TAG = "feedback_exit"
        private const val PROGRESS_ANIM_DURATION = 150L

        /**
         * Packs the seller details and tracking info under fixed string keys, which any code
         * reading these extras must use too.
         */
        fun createIntent(
            context: Context,
            sellerName: String?,
            sellerImageUrl: String?,
            showPhoto: Boolean,
            trackingInfo: FeedbackTrackingInfo
        ) = Intent(context, FeedbackActivity::class.java)
            .putExtras(
                bundleOf(
                    "seller_name" to sellerName,
                    "seller_image" to sellerImageUrl,
                    "show_photo" to showPhoto,
                    "tracking_info" to trackingInfo
                )
            )
    }
}
