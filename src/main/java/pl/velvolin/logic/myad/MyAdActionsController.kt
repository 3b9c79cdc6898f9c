/*
 * Runs the per-ad actions offered on an ad details page or in the user's ad list, such as refresh,
 * activate, promote, edit, remove and delivery, and reports each one that finishes back through
 * MyAdActionsInterface. onActionPressed is the main entry: it first runs a verification check
 * through the loader connection, then stores the ad details and dispatches on the action type to
 * tracking, dialogs or screens. Results come back in three ways: loader callbacks for refresh,
 * EventBus events from dialogs, and onActionReturn for activity results. Dialog events only arrive
 * between registerBus and unregisterBus, and currentDetails must survive recreation through
 * saveState and restoreState so that later callbacks can still report the right list type.
 */
package pl.velvolin.logic.myad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norravia.common.util.ExceptionLogger
import com.syletia.olx.monetization.presentation.activate.ActivateActivity
import com.syletia.olx.monetization.presentation.extend.ExtendAdActivity
import com.syletia.olx.monetization.presentation.payment.PromoteAdActivity
import com.syletia.olx.monetization.presentation.pricings.PayActivity
import de.greenrobot.event.EventBus
import olx.delivery.navigation.editDeliveryIntent
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.android.util.showTextToast
import pl.norravia.android.util.showToast
import pl.norravia.data.myads.model.ActionType
import pl.norravia.data.myads.model.MyAdModel
import pl.norravia.data.myads.model.MyAdStatus
import pl.velvolin.app.ad.fragment.AdFragment
import pl.velvolin.app.statistics.activity.StatisticsActivity
import pl.velvolin.application.ApplicationInitializer
import pl.velvolin.data.openapi.Ad
import pl.velvolin.data.openapi.AdStatus
import pl.velvolin.fragments.LoaderManagerProvider
import pl.velvolin.fragments.dialogs.deactivatead.DeactivateAdDialogFragment
import pl.velvolin.fragments.dialogs.progress.RemoveAdDialogFragment
import pl.velvolin.fragments.dialogs.progress.bus.ConnectionErrorEvent
import pl.velvolin.fragments.dialogs.progress.bus.ProgressFinishedEvent
import pl.velvolin.fragments.dialogs.simple.bus.DialogButtonClicked
import pl.velvolin.fragments.dialogs.simple.bus.DialogButtonPressed
import pl.velvolin.fragments.dialogs.simple.bus.SimpleBusDialogEvent
import pl.velvolin.fragments.dialogs.simple.bus.SimpleBusDialogFragment
import pl.velvolin.fragments.dialogs.verification.VerifyAccountPhoneDialogFragment
import pl.velvolin.fragments.myads.MyAdActionsInterface
import pl.velvolin.helpers.ApiUriHelper
import pl.velvolin.routing.Routing
import pl.velvolin.tracker2.event.posting.PostingFormClickEvent
import pl.velvolin.tracker2.events.activation.AdPageActivateClickEvent
import pl.velvolin.tracker2.events.activation.MyAdsActivateClickEvent
import pl.velvolin.tracker2.events.activation.RefreshForFreeClickEvent
import pl.velvolin.tracker2.events.monetization.AdPageEditClickEvent
import pl.velvolin.tracker2.events.monetization.AdPageExtendClickEvent
import pl.velvolin.tracker2.events.monetization.MyAdsEditClickEvent
import pl.velvolin.tracker2.events.monetization.MyAdsExtendClickEvent
import pl.velvolin.tracker2.events.monetization.PromoteClickEvent
import pl.velvolin.tracker2.events.monetization.PushUpClickEvent
import pl.velvolin.tracker2.events.statistics.StatisticsClickEvent

/**
 * Whether the host is an ad page or the ad list is worked out from the concrete type of fragment,
 * and that choice selects which tracking event and touch point string each action sends.
 */
class MyAdActionsController(
    private val context: Context,
    private val fragment: Fragment,
    managerProvider: LoaderManagerProvider,
    private val deliveryHelper: DeliveryHelper?,
    private val actionsInterface: MyAdActionsInterface
) : KoinComponent {

    /**
     * Last ad acted on, set by setDetails and onActionPressed or restored from a Bundle; while it
     * is null, refreshAd and the remove dialog do nothing and completions report a null list type.
     */
    private var currentDetails: AdControllerDetails? = null

    private val commonUtils: ExceptionLogger by inject()

    private val appComponent: ApplicationInitializer by inject()

    /**
     * Receives refresh results from loaderConnection; only a successful refresh is reported as a
     * completed REFRESH_FOR_FREE action, while failures only show a toast.
     */
    private val actionCallback: AdActionsCallback =
        object : AdActionsCallback {
            override fun onRefreshSucceeded() {
                context.showToast(pl.tablica.R.string.ad_details_ad_refreshed)
                actionsInterface.onActionCompleted(ActionType.REFRESH_FOR_FREE, currentDetails?.listType)
            }

            override fun onRefreshFailed(message: String?) {
                actionsInterface.hideProgressScreen()
                // A null failure message falls back to the generic error string, so the user
                // always sees some text.
                context.showTextToast(message ?: context.getString(pl.tablica.R.string.error_default))
            }

            override fun showMessage(message: String?) {
                context.showTextToast(message)
            }

            override fun showRefreshError() {
                context.showToast(pl.tablica.R.string.ad_details_ad_refreshed_error_occured)
            }
        }

    /**
     * Built during construction, so managerProvider must already be able to supply a loader
     * manager when this controller is created.
     */
    private val loaderConnection: AdActionsConnection =
        AdActionsLoaderConnection(context, managerProvider.provideLoaderManager(), actionCallback)

    fun refreshAd() {
        // Uses the stored ad id, so refreshForFree relies on onActionPressed having called
        // setDetails just before.
        currentDetails?.let { loaderConnection.loadAd(it.adId) }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // A null Bundle leaves the current details as they are; the key must match the one written
        // in saveState.
        savedInstanceState?.let {
            currentDetails =
                it.getParcelable("myadcontroller_addata")
        }
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable("myadcontroller_addata", currentDetails)
    }

    fun setDetails(adDetails: AdControllerDetails) {
        currentDetails = adDetails
    }

    /**
     * Public variant of activateAd that works from a full Ad and its AdStatus; for example, an
     * OUTDATED ad opened on an ad page is tracked as "ad_page_archive_activation", and an active
     * one in the list as "my_ads_activate".
     */
    fun activateAdFromAd(ad: Ad) {
        var actionId = "ad_page_activate"
        if (!isAdPage()) {
            actionId = "my_ads_activate"
        }
        val adStatus = ad.status
        if (AdStatus.OUTDATED == adStatus ||
            AdStatus.REMOVED_BY_USER == adStatus ||
            AdStatus.DISABLED == adStatus
        ) {
            actionId =
                if (isAdPage()) "ad_page_archive_activation" else "my_ads_archive_activation"
        }
        if (isAdPage()) {
            AdPageActivateClickEvent(ad).withTouchPointButton(actionId).track(context)
        } else {
            MyAdsActivateClickEvent(ad).withTouchPointButton(actionId).track(context)
        }

        // ActivateActivity takes an Int id, so the ad's id is narrowed with toInt.
        ActivateActivity.start(context, ad.id.toInt())
    }

    /**
     * Second step of removal: confirmRemove shows a dialog with REMOVE_AD_DIALOG_ID, and pressing
     * its positive button arrives here and opens the progress dialog that performs the removal.
     */
    fun onEvent(event: SimpleBusDialogEvent) {
        if (event is DialogButtonPressed) {
            currentDetails?.let {
                if (event.requestCode == REMOVE_AD_DIALOG_ID) {
                    val removeAdDialogFragment =
                        RemoveAdDialogFragment.newInstance(
                            pl.tablica.R.string.ad_details_remove_ad_dialog,
                            pl.tablica.R.string.ad_details_remove_removing_ad,
                            pl.tablica.R.string.ad_details_remove_error_occured,
                            it.adId,
                            ""
                        )

                    // Prefers the parent fragment's manager and falls back to the fragment's own;
                    // showing is skipped when there is none or its state is already saved, because
                    // committing a dialog after state is saved throws.
                    val fm = fragment.parentFragment?.fragmentManager ?: fragment.fragmentManager
                    if (fm != null && !fm.isStateSaved) {
                        removeAdDialogFragment.show(fm, "delete_dialog")
                    }
                }
            }
        } else if (event is DialogButtonClicked && event.requestCode == 123) {
            actionsInterface.onActionCompleted(ActionType.PROMOTE, currentDetails?.listType)
        }
    }

    fun extendAd(offerId: Int) {
        if (isAdPage()) {
            AdPageExtendClickEvent().withTouchPointButton("ad_page_extend").track(context)
        } else {
            MyAdsExtendClickEvent().withTouchPointButton("my_ads_extend").track(context)
        }
        // Records which button started the flow under "touch_point_button"; the extend, push-up,
        // edit, promote and free refresh paths each store their own value with the same 3600
        // argument.
        appComponent.setValue("touch_point_button", "extend_button", 3600)

        ExtendAdActivity.start(context, offerId)
    }

    private fun pushUpAd(offerId: Int) {
        val actionSource = if (isAdPage()) "refresh_button_ad_page" else "refresh_button_my_olx"
        PushUpClickEvent().withTouchPointButton(actionSource)
            .withAdId(offerId.toString())
            .track(context)
        appComponent.setValue("touch_point_button", "promoting_button", 3600)

        // Opens the payment screen restricted to the single product list containing "pushup".
        PayActivity.start(context, listOf("pushup"), offerId)
    }

    /**
     * Does nothing when the action carries no URL.
     */
    private fun reeditAd(offerId: Int, reeditUrl: String?) {
        if (reeditUrl != null) {
            Routing.openReeditAd(context, offerId, ApiUriHelper.prepareReeditUrl(reeditUrl))
        }
    }

    /**
     * Same status-to-action-id choice as activateAdFromAd, but reads MyAdStatus from the stored
     * details and passes the id as an Int.
     */
    private fun activateAd(adDetails: AdControllerDetails) {
        var actionId = if (isAdPage()) "ad_page_activate" else "my_ads_activate"
        val adStatus = adDetails.status
        if (MyAdStatus.OUTDATED == adStatus ||
            MyAdStatus.REMOVED_BY_USER == adStatus ||
            MyAdStatus.DISABLED == adStatus
        ) {
            actionId =
                if (isAdPage()) "ad_page_archive_activation" else "my_ads_archive_activation"
        }
        val adId = adDetails.adId
        if (isAdPage()) {
            AdPageActivateClickEvent(adId.toString()).withTouchPointButton(actionId).track(context)
        } else {
            MyAdsActivateClickEvent(adId.toString()).withTouchPointButton(actionId).track(context)
        }

        ActivateActivity.start(context, adId)
    }

    /**
     * Tracking and the touch point value are recorded even when editUrl is null; only navigation
     * depends on the URL.
     */
    private fun editAd(adId: Int, editUrl: String?) {
        PostingFormClickEvent(true, adId.toString()).track(context)
        if (isAdPage()) {
            AdPageEditClickEvent(adId.toString())
                .withTouchPointButton("ad_page_editing")
                .track(context)
        } else {
            MyAdsEditClickEvent(adId.toString())
                .withTouchPointButton("my_ads_editing")
                .track(context)
        }
        appComponent.setValue("touch_point_button", "editing_button", 3600)

        if (editUrl != null) {
            var encodedUrl = ApiUriHelper.prepareEditUrl(editUrl)
            openEditScreen(fragment, adId, encodedUrl)
        }
    }

    private fun openEditScreen(fragment: Fragment, adId: Int, encodedUrl: String) {
        Routing.openEditAd(fragment, adId, encodedUrl)
    }

    /**
     * Shown in the child fragment manager, and skipped when the fragment is detached or its state
     * is saved.
     */
    private fun verifyAccountPhone() {
        if (fragment.isAdded()) {
            val manager = fragment.getChildFragmentManager()
            if (manager.isStateSaved) {
                return
            }

            val dialog = VerifyAccountPhoneDialogFragment.newInstance(false)
            dialog.show(manager, "account_verification")
        }
    }

    /**
     * Shows the progress screen for the duration of the check and hides it before passing the
     * boolean result on, so callers never have to hide it themselves.
     */
    private fun checkVerificationStatus(adId: Int, onVerificationEnd: (Boolean) -> Unit) {
        actionsInterface.showProgressScreen()
        loaderConnection.checkVerificationStatus(adId) {
            actionsInterface.hideProgressScreen()
            onVerificationEnd(it)
        }
    }

    private fun confirmDeactivate(fragment: Fragment, adId: Int) {
        if (fragment.isAdded()) {
            val manager = fragment.getChildFragmentManager()
            if (manager.isStateSaved) {
                return
            }

            // The outcome comes back as a ProgressFinishedEvent for DeactivateAdDialogFragment,
            // handled in onEvent.
            val deactivateAdDialogFragment = DeactivateAdDialogFragment.newInstance(adId.toString())
            deactivateAdDialogFragment.show(manager, "tag")
        }
    }

    private fun confirmRemove(fragment: Fragment) {
        if (fragment.isAdded()) {
            val manager = fragment.getChildFragmentManager()
            if (manager.isStateSaved) {
                return
            }

            val simpleDialog = SimpleBusDialogFragment.Builder().apply {
                setTitle(pl.tablica.R.string.ad_details_remove_ad_dialog)
                setMessage(pl.tablica.R.string.ad_details_do_you_really_want_to_permanently_remove_this_ad)
                setPositiveButton(pl.tablica.R.string.ad_details_remove)
                setNegativeButton(pl.tablica.R.string.cancel)
                setCancelable(true)
                // This request code is what onEvent matches to continue into the actual removal.
                setRequestCode(REMOVE_AD_DIALOG_ID)
            }.build()
            simpleDialog.show(manager, "confirmDeleteDialog")
        }
    }

    /**
     * A true result from the verification check shows the phone verification dialog and drops the
     * action without storing the details; otherwise the details are stored first so that later
     * callbacks and events report its list type.
     */
    fun onActionPressed(adDetails: AdControllerDetails, buttonDefinition: MyAdModel.ActionDefinition) {
        checkVerificationStatus(adDetails.adId) {
            if (it) {
                verifyAccountPhone()
                return@checkVerificationStatus
            }
            setDetails(adDetails)


            when (buttonDefinition.type) {
                ActionType.REFRESH -> pushUpAd(adDetails.adId)
                ActionType.REFRESH_FOR_FREE -> refreshForFree(adDetails)
                ActionType.ACTIVATE -> activateAd(adDetails)
                ActionType.PROMOTE -> promoteAd(adDetails.adId)
                ActionType.EDIT -> editAd(adDetails.adId, buttonDefinition.url)
                ActionType.REEDIT -> reeditAd(adDetails.adId, buttonDefinition.url)
                ActionType.DEACTIVATE -> confirmDeactivate(fragment, adDetails.adId)
                ActionType.REMOVE -> confirmRemove(fragment)
                ActionType.GO_TO_STATS -> {
                    val adId = adDetails.adId
                    StatisticsActivity.start(context, adId)
                    StatisticsClickEvent(adId.toString())
                        .track(context)
                }
                ActionType.EXTEND -> extendAd(adDetails.adId)
                // Silently ignored when no delivery helper was supplied.
                ActionType.ADD_DELIVERY -> deliveryHelper?.openAddDelivery(context, adDetails.adId.toString())
                ActionType.EDIT_DELIVERY ->
                    context.startActivity(
                        editDeliveryIntent(
                            context,
                            adDetails.adId.toString(),
                            deliveryDetails = adDetails.deliveryDetails
                        )
                    )
                else -> {
                }
            }
        }
    }

    /**
     * Maps activity results to completed actions; results with any other request code are ignored.
     */
    fun onActionReturn(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Request code 993 reports EDIT whatever the result code.
            requestCode == 993 ->
                actionsInterface.onActionCompleted(ActionType.EDIT, currentDetails?.listType)
            requestCode == 55789 && resultCode == Activity.RESULT_OK -> {
                // A DEACTIVATE completion is only reported when the result carries "make_refresh"
                // set to true; a missing extra counts as false.
                if (data != null && data.getBooleanExtra("make_refresh", false)) {
                    actionsInterface.onActionCompleted(
                        ActionType.DEACTIVATE,
                        currentDetails?.listType
                    )
                }
            }
            // An OK result for the reactivate request code is reported as REMOVE.
            requestCode == REACTIVATE_ACCOUNT_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                actionsInterface.onActionCompleted(
                    ActionType.REMOVE,
                    currentDetails?.listType
                )
            }
        }
    }

    /**
     * Registration is what routes dialog events to the onEvent methods; a NoClassDefFoundError is
     * caught and only logged when it has a non-empty message, so the controller keeps working
     * without events.
     */
    fun registerBus() {
        try {
            EventBus.getDefault().register(this)
        } catch (err: NoClassDefFoundError) {
            val error = err.message
            if (error != null && !error.isEmpty()) {
                commonUtils.log(error)
            }
        }
    }

    fun unregisterBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Public, so it can be called directly as well as through onActionPressed.
     */
    fun promoteAd(adId: Int) {
        val actionSource = if (isAdPage()) "promoting_button_ad_page" else "promoting_button_my_ads"
        PromoteClickEvent().withTouchPointButton(actionSource)
            .withAdId(adId.toString())
            .track(context)
        appComponent.setValue("touch_point_button", "promoting_button", 3600)

        PromoteAdActivity.start(context, adId)
    }

    private fun refreshForFree(adDetails: AdControllerDetails) {
        (adDetails.ad?.let {
            RefreshForFreeClickEvent(it)
        } ?: run {
            RefreshForFreeClickEvent(adDetails.adId.toString())
        }).track(context)

        appComponent.setValue("touch_point_button", "refresh_button", 3600)
        // The outcome arrives asynchronously through actionCallback, not as a return value.
        refreshAd()
    }

    fun onEvent(event: ConnectionErrorEvent) {
        context.showToast(pl.tablica.R.string.connection_error)
    }

    fun onEvent(event: ProgressFinishedEvent) {
        // The dialog class decides which action finished: removal also shows a confirmation toast,
        // while deactivation only reports completion.
        val isEventForDeleteDialog = event.dialogClass == RemoveAdDialogFragment::class.java
        if (isEventForDeleteDialog) {
            context.showToast(pl.tablica.R.string.ad_details_removed)
            actionsInterface.onActionCompleted(ActionType.REMOVE, currentDetails?.listType)
        }
        if (event.dialogClass == DeactivateAdDialogFragment::class.java) {
            actionsInterface.onActionCompleted(ActionType.DEACTIVATE, currentDetails?.listType)
        }
    }

    // True when hosted on an ad details page rather than on the user's ad list
    private fun isAdPage(): Boolean {
        // Any other fragment type is treated as the ad list.
        return (fragment is AdFragment) || (fragment is com.syletia.olx.jobs.JobsAdFragment)
    }

    companion object {
        private const val REACTIVATE_ACCOUNT_REQUEST_CODE = 733
        /**
         * Public so that the dialog's request code can be matched outside this class as well as in
         * onEvent.
         */
        const val REMOVE_AD_DIALOG_ID = 15
    }
}
