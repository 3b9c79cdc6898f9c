/*
 * Shows one ad: when its view is created it asks SingleAdLoadableViewModel to fetch the ad unless
 * one is already held, then collects two of the view model's flows. The uiState flow switches a
 * loader and an error panel on and off. Each non-null AdItem from the ad flow goes to
 * fillViewWithAdDetails, which puts a job-ad or general ad fragment into R.id.container. The
 * refresh button runs the fetch again, or closes the activity with a toast when the view model has
 * no ad id.
 */
package pl.velvolin.fragments.myaccount

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.ui.UiState
import com.norravia.ui.common.ToolbarHolder
import com.syletia.jobs.ad.helpers.JobAdFragmentHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.app.ad.fragment.AdDetailsInterface
import pl.velvolin.app.ad.fragment.AdFragment
import pl.velvolin.data.ad.AdItem
import pl.velvolin.fragments.myaccount.viewmodel.SingleAdLoadableViewModel

@AndroidEntryPoint
class SingleAdLoadableFragment :
    Hilt_SingleAdLoadableFragment(com.norravia.common.legacy.R.layout.fragment_list_with_refresh) {

    @Inject
    lateinit var jobAdFragmentHelper: JobAdFragmentHelper

    /**
     * The view model is scoped to this fragment, so the fetched ad outlives view recreation and
     * the null check in onViewCreated can skip a second fetch.
     */
    private val viewModel by viewModels<SingleAdLoadableViewModel>()

    private lateinit var loaderProgressView: View
    private lateinit var errorView: View
    private lateinit var refreshTitle: TextView
    private lateinit var refreshButton: Button

    companion object {
        private const val TOOLBAR_ANIMATION_DURATION = 800L
    }

    /**
     * Runs an 800 ms animator from 0 to 1 and paints the toolbar with blendColors at each frame's
     * fraction. The animator is started and not stored, so nothing here can cancel it.
     */
    private fun animateToolbarColor(toolbar: View, startColor: Int, endColor: Int) {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = TOOLBAR_ANIMATION_DURATION
            addUpdateListener {
                val fraction = it.animatedFraction
                val color = blendColors(startColor, endColor, fraction)
                toolbar.setBackgroundColor(color)
            }
        }
        animator.start()
    }

    /**
     * Blends each ARGB channel in a straight line: ratio 0 gives color1 and ratio 1 gives color2.
     * For example, red 200 and 100 at ratio 0.25 gives 200*0.75+100*0.25 = 175, and toInt
     * truncates fractions, so 174.6 would become 174.
     */
    private fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        val inverseRatio = 1f - ratio
        val a = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio
        val r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio
        val g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio
        val b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    /**
     * Job ads go through the injected helper, which gets the whole ad, tracking parameters and
     * list position. Other ads get an AdFragment built from the id, status name and message. In
     * both cases a non-empty relatedAdReason marks the ad as related.
     */
    private fun createFragment(response: AdItem): Fragment {
        return if (response.ad.isJobAd) {
            jobAdFragmentHelper.getJobAdFragment(
                response.ad,
                response.ad.id,
                viewModel.relatedAdReason.isNullOrEmpty().not(),
                viewModel.myOwnAd,
                viewModel.deepLinkAction,
                viewModel.jobsAdTrackingParams,
                viewModel.adPosition
            )
        } else {
            AdFragment.newInstance(
                adId = response.ad.id,
                adStatus = response.ad.status?.name,
                adMessage = response.message,
                isOwn = viewModel.myOwnAd,
                deepLinkAction = viewModel.deepLinkAction,
                isRelatedAd = viewModel.relatedAdReason.isNullOrEmpty().not()
            )
        }
    }

    private fun fillViewWithAdDetails(adItem: AdItem) {
        // The AdDetailsInterface check stops a later emission of the ad from replacing a details
        // fragment that is already in the container.
        val container = parentFragmentManager.findFragmentById(R.id.container)
        if (container !is AdDetailsInterface) {
            (activity as? ToolbarHolder)?.toolbar?.let {
                animateToolbarColor(
                    toolbar = it,
                    startColor = 0,
                    endColor = 0
                )
            }

            // Uses the parent's fragment manager, and commit schedules the replacement instead of
            // running it at once.
            parentFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(
                    R.id.container,
                    createFragment(adItem)
                ).commit()
        }
    }

    /**
     * Only the refresh button calls this. With no ad id there is nothing to fetch, so the user is
     * told the ad is gone and the host activity finishes.
     */
    private fun getAdItemObject() {
        if (viewModel.adId != null) {
            viewModel.fetchAd()
        } else {
            ToastUtil.show(requireContext(), R.string.this_ad_is_no_longer_available)
            activity?.finish()
        }
    }

    /**
     * Loaded hides both views, and both error kinds show the same panel.
     */
    private fun updateUi(uiState: UiState) {
        when (uiState) {
            is UiState.Loading -> {
                loaderProgressView.visibility = View.VISIBLE
                errorView.visibility = View.GONE
            }

            is UiState.Loaded -> {
                loaderProgressView.visibility = View.GONE
                errorView.visibility = View.GONE
            }

            is UiState.Error, is UiState.ErrorMessage -> {
                loaderProgressView.visibility = View.GONE
                errorView.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loaderProgressView = view.findViewById(R.id.loadIndicator)
        errorView = view.findViewById(R.id.contentError)
        refreshTitle = view.findViewById(com.norravia.common.legacy.R.id.errorTitle)
        refreshButton = view.findViewById(com.norravia.common.legacy.R.id.refreshBtn)

        refreshButton.setOnClickListener { getAdItemObject() }

        // Fetches only when no ad is held yet, so a recreated view reuses the ad already loaded.
        if (viewModel.ad.value == null) {
            viewModel.fetchAd()
        }
        // Both collectors are given viewLifecycleOwner, which ties them to the view whose widgets
        // they change.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiState) {
            updateUi(it)
        }
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.ad) {
            it?.let { adItem -> fillViewWithAdDetails(adItem) }
        }
    }
}
