/*
 * Runs the seller's order confirmation as a paged, multi-step flow whose pages and current
 * position come from ConfirmOrderViewModel. onCreate binds the layout and pager, then either loads
 * prefill data first or starts observing at once. startObserving subscribes to the view model's
 * flows for the update check, step changes, tracking keys and string events. Each step change
 * moves the pager, updates the step counter and titles, and tracks a page view. The drop-off page
 * hosts a point picker fragment that reports back through PointPickerListener: it writes the
 * chosen point into the view model's data and emits "next_step" so the flow advances.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.android.collectLifecycleFlow
import com.norravia.common.core.android.flow.mapState
import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import com.norravia.delivery.pl.impl.databinding.ActivitySellerConfirmationV2Binding
import com.norravia.delivery.pl.impl.domain.models.getDeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.toPaymentMethodServicePointModule
import com.norravia.delivery.pl.impl.servicepointwiring.ServicePointUnifiedMapper
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderViewModel.Step
import com.norravia.delivery.pl.impl.ui.seller.confirmation.success.ConfirmationSuccessActivity
import com.norravia.delivery.pointpicker.pub.PointPickerListener
import com.norravia.delivery.pointpicker.pub.PointPickerProvider
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.pub.TrackingFlag
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.pub.getOldFlowTrackingEvents
import com.norravia.ui.R
import com.norravia.ui.view.OlxErrorActivity
import com.norravia.ui.view.OlxErrorGeneric
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.drop

@AndroidEntryPoint
internal class ConfirmOrderActivity : Hilt_ConfirmOrderActivity(), PointPickerListener {

    /**
     * Assigned inside the setContentViewDataBinding block in onCreate, so reading it before that
     * point throws, as lateinit does.
     */
    lateinit var binding: ActivitySellerConfirmationV2Binding

    /**
     * Obtained through viewModels(), so it outlives configuration changes; onCreate relies on this
     * when it skips reloading prefill data.
     */
    @VisibleForTesting
    val viewModel: ConfirmOrderViewModel by viewModels()

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var servicePointPickerProvider: PointPickerProvider

    @Inject
    lateinit var servicePointUnifiedMapper: ServicePointUnifiedMapper

    /**
     * Derives the drop-off page key by putting the picker mode into EVENT_PAGE_DROP_OFF; for
     * example, mode "map" gives "delivery_seller_map_view". Because it is lazy, it is first built
     * in startObserving or trackPageChange.
     */
    private val dropOffPageEvent by lazy {
        viewModel.currentServicePointPickerMode.mapState(lifecycleScope) {
            String.format(EVENT_PAGE_DROP_OFF, it)
        }
    }

    /**
     * There is one page per entry in viewModel.steps. startObserving uses step.ordinal as the
     * pager index, so the order of steps must match the declaration order of Step, or the pager
     * would show the wrong page.
     */
    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = viewModel.steps.size

            override fun createFragment(position: Int): Fragment = when (viewModel.steps[position]) {
                Step.PersonalDetails -> ConfirmOrderPersonalDetailsFragment.newInstance(
                    transaction = viewModel.transaction
                )

                Step.Summary -> ConfirmOrderSummaryFragment.newInstance(
                    transaction = viewModel.transaction
                )

                // The drop-off point and the picked address are passed back in, so returning to
                // this page restores the earlier choice. Tracking values are turned into strings
                // because TrackingSpec takes string data.
                Step.DropoffPoint -> servicePointPickerProvider.getPointPickerFragment(
                    servicePointParams = ServicePointParams(
                        adId = viewModel.transaction.ad.id,
                        repoType = ServicePointRepositoryType.DELIVERY,
                        isSeller = true,
                        paymentMethod = viewModel.transaction.paymentMethod.toPaymentMethodServicePointModule(),
                        previouslySelectedServicePoint = viewModel.data.value.dropoffPoint?.toFocusAddressDTO(locale),
                        prefilledAddress = viewModel.addressPicked.value,
                        operators = arrayListOf(viewModel.transaction.getDeliveryOperator()),
                        buyerDelivery = null,
                        cod = "ANY".lowercase(),
                        fulfillmentId = "",
                        trackingSpec = TrackingSpec(
                            getOldFlowTrackingEvents(true, ServicePointRepositoryType.DELIVERY),
                            trackingData = viewModel.getTrackingData().mapValues { it.value.toString() },
                            additionalParams = listOf(TrackingFlag.SELLER_TYPE),
                        )
                    )
                )
            }
        }
    }

    /**
     * A null event is ignored, and any string not listed falls through with no action. "summary"
     * jumps straight to the last step.
     */
    private fun onHandleEvents(event: String?) {
        when (event) {
            null -> Unit
            
            "summary" -> viewModel.lastStep()
            "next_step" -> viewModel.nextStep()

            "success" -> success()
            "error" -> showErrorPage()

            "delivery_seller_conf_summary_edit_address" -> viewModel.goToStep(Step.PersonalDetails)
            "delivery_seller_conf_summary_edit_dropoff" -> viewModel.goToStep(Step.DropoffPoint)
        }
    }

    /**
     * The transaction travels to the success screen as an extra. finish() removes this activity,
     * so back from that screen does not return here.
     */
    private fun success() {
        startActivity(Intent(this, ConfirmationSuccessActivity::class.java).apply {
            putExtra("delivery.seller.transaction", viewModel.transaction)
        }, null)
        finish()
    }

    /**
     * Shows the generic error screen and closes the flow in place of the failed one.
     */
    private fun showErrorPage() {
        OlxErrorActivity.start(this, OlxErrorGeneric())
        finish()
    }

    /**
     * Acts only when the value is true; a false emission leaves the flow running. Once the update
     * screen is opened, the confirmation is closed.
     */
    private fun openUpdateAppScreen(isUpdateRequired: Boolean) {
        if (isUpdateRequired) {
            startActivity(
                Actions.appUpdateOpen(
                    context = this,
                    forceUpdate = false,
                    title = R.string.dlv_app_update_message,
                )
            )

            finish()
        }
    }

    /**
     * Runs on the view model's main dispatcher with lifecycleScope's context. The step collector
     * is posted to start after WAIT_FOR_UI (500 ms), while the other collectors start at once.
     * isLoadingPrefill is cleared last, after the immediate collectors are registered.
     */
    private fun startObserving() {
        viewModel.dispatchers.main.dispatch(lifecycleScope.coroutineContext) {
            collectLatestLifecycleFlow(viewModel.isUpdateRequired, ::openUpdateAppScreen)
            with(binding) {
                // Step changes are followed only once the UI is ready
                Handler(Looper.getMainLooper()).postDelayed({
                    // The ordinal is the zero-based pager index, and ordinal + 1 is the counter
                    // shown; for example, the step at ordinal 0 shows step 1 of the count set in
                    // onCreate.
                    collectLatestLifecycleFlow(viewModel.currentStep) { step ->
                        val currentStepIndex = step.ordinal
                        stepsPager.currentItem = currentStepIndex
                        setCurrentStep(currentStepIndex + 1)
                        getTitle(step).also { title ->
                            supportActionBar?.title = title
                            collapsingToolbar.title = title
                        }
                        trackPageChange(step)
                    }
                }, WAIT_FOR_UI)
                collectLifecycleFlow(viewModel.uiTrackLiveData, ::trackEvent)
                collectLifecycleFlow(viewModel.eventsLiveData, ::onHandleEvents)
                // drop(1) skips the mode value already present when collection starts, so only
                // later mode switches are tracked here. The first drop-off view is tracked by
                // trackPageChange instead.
                collectLatestLifecycleFlow(dropOffPageEvent.drop(1), ::trackPage)
                viewModel.isLoadingPrefill.value = false
            }
        }
    }

    /**
     * Null keys are skipped; each other key is sent with the view model's current tracking data.
     */
    private fun trackEvent(key: String?) = key?.let {
        tracker.trackEvent(it, data = viewModel.getTrackingData())
    }

    private fun trackPage(key: String) {
        tracker.trackPage(key, data = viewModel.getTrackingData())
    }

    /**
     * Picks one extra event per step. Summary reports the consent checkbox when prefill data needs
     * updating. DropoffPoint reports a prefilled search when a point was already chosen or an
     * address was picked. Every other case reports nothing.
     */
    private fun additionalTracking(step: Step): String? = when {
        step == Step.Summary && viewModel.prefillDataNeedsUpdating.value -> EVENT_CONSENT_CHECKBOX_SHOWN
        step == Step.DropoffPoint &&
            ((viewModel.data.value as ConfirmOrderFlowData).dropoffPoint != null || viewModel.addressPicked.value != null) ->
            EVENT_POINT_SEARCH_PREFILLED

        else -> null
    }

    /**
     * The drop-off key is read from dropOffPageEvent at call time, so it reflects whichever picker
     * mode is current.
     */
    private fun trackPageChange(step: Step) {
        trackPage(
            key = when (step) {
                Step.PersonalDetails -> EVENT_PAGE_PERSONAL_DETAILS
                Step.DropoffPoint -> dropOffPageEvent.value
                Step.Summary -> EVENT_PAGE_SUMMARY
            }
        )

        additionalTracking(step)?.run { trackEvent(this) }
    }

    /**
     * Hands the view model's picked address to the point picker.
     */
    override val completeAddressProvider get() = viewModel.addressPicked

    /**
     * Replaces data with a copy that holds the mapped point. The "next_step" event then goes
     * through eventsLiveData and onHandleEvents to viewModel.nextStep().
     */
    override fun pointPickerUpdateListener(servicePointUnified: ServicePointUnified) {
        viewModel.data.value = (viewModel.data.value as ConfirmOrderFlowData).copy(
            dropoffPoint = servicePointUnifiedMapper(servicePointUnified)
        )
        viewModel.triggerEvent("next_step")
    }

    /**
     * A mode change updates dropOffPageEvent, whose collector in startObserving then tracks the
     * new page.
     */
    override fun pointPickerModeChangedListener(mode: String) {
        viewModel.currentServicePointPickerMode.value = mode
    }

    /**
     * Tracks the back event for the current step first. It then steps back unless the current step
     * has ordinal 0, in which case the default back handling closes the activity.
     */
    override fun onBackPressed() {
        when (viewModel.currentStep.value as Step) {
            Step.PersonalDetails -> EVENT_GO_BACK_DETAILS
            Step.DropoffPoint -> EVENT_GO_BACK_POINT_PICKER
            Step.Summary -> EVENT_GO_BACK_SUMMARY
        }?.run {
            tracker.trackEvent(this, viewModel.getTrackingData())
        }

        if ((viewModel.currentStep.value as Step).ordinal > 0) {
            viewModel.previousStep()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewDataBinding(ActivitySellerConfirmationV2Binding::inflate) {
            setVm(viewModel)
            stepsPager.adapter = adapter
            setSupportActionBar(toolbar)
            setStepsCount(viewModel.steps.size)
            // Re-expands the app bar on every page selection, including selections made by the
            // currentStep collector.
            stepsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    appBar.setExpanded(true)
                }
            })
            this@ConfirmOrderActivity.binding = this
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Prefill is fetched only on a fresh start when none is loaded yet, and observing begins
        // in its callback. After recreation, or when prefill already exists, observing starts at
        // once, so startObserving runs exactly once per onCreate.
        if (savedInstanceState == null && viewModel.prefilledData.value == null) {
            viewModel.getPrefillData { startObserving() }
        } else startObserving()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow goes through onBackPressed, so it steps back and tracks exactly
        // like the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A null step yields an empty title, because no string resource is resolved.
     */
    private fun getTitle(step: Step?) = when (step) {
        Step.PersonalDetails -> R.string.dlv_confirm_seller_personal_details_title
        Step.DropoffPoint -> R.string.dlv_confirm_seller_dropoff_title
        Step.Summary -> R.string.dlv_confirm_title_b
        else -> null
    }?.let(::getString) ?: ""

    companion object {
        /**
         * The delay, in milliseconds, before startObserving begins following step changes.
         */
        private const val WAIT_FOR_UI = 500L
        private const val EVENT_CONSENT_CHECKBOX_SHOWN = "delivery_seller_confirmation_remember_data_checkbox_shown"

        private const val EVENT_PAGE_PERSONAL_DETAILS = "delivery_seller_confirmation"
        private const val EVENT_PAGE_SUMMARY = "delivery_seller_conf_summary"
        /**
         * %s is filled with the current point picker mode.
         */
        private const val EVENT_PAGE_DROP_OFF = "delivery_seller_%s_view"

        private const val EVENT_GO_BACK_DETAILS = "delivery_seller_confirmation_previous"
        private const val EVENT_GO_BACK_SUMMARY = "delivery_seller_conf_summary_previous"
        private const val EVENT_GO_BACK_POINT_PICKER = "delivery_seller_map_view_back"

        private const val EVENT_POINT_SEARCH_PREFILLED = "delivery_seller_point_search_prefilled"
    }
}
