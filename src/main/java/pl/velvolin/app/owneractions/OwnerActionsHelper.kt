/*
 * Turns owner-action events from the view model into tracking calls, screen launches, dialogs and
 * snackbars for one host fragment. handleEvent sends each OwnerActionEvent to a private method,
 * which mostly records a tracker event and then starts an activity with the context captured at
 * construction. The remove, deactivate and reposting actions show a child dialog and register a
 * fragment-result listener. That listener's boolean result leads either to onAdActionFinished or
 * to a connection-error snackbar. handleUiEvent shows error snackbars on the fragment's view, so
 * it needs the view to exist.
 */
package pl.velvolin.app.owneractions

import android.content.Context
import androidx.fragment.app.Fragment
import com.norravia.common.data.openapi.Ad
import com.norravia.common.extensions.showMessageSnackbar
import com.norravia.myads.ActionType
import com.norravia.myads.MyAdListType
import com.norravia.myads.MyAdStatus
import com.norravia.myads.actions.deactivate.DeactivateAdDialogFragment
import com.norravia.myads.actions.remove.RemoveAdDialogFragment
import com.norravia.myads.actions.reposting.RepostingDialogFragment
import com.norravia.myads.statistics.StatisticsActivity
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar
import com.syletia.olx.jobs.JobsAdFragment
import com.syletia.olx.monetization.presentation.activate.ActivateActivity
import com.syletia.olx.monetization.presentation.extend.ExtendAdActivity
import com.syletia.olx.monetization.presentation.payment.PromoteAdActivity
import com.syletia.olx.monetization.presentation.pricings.PayActivity
import pl.velvolin.app.ad.fragment.AdFragment
import pl.velvolin.app.owneractions.fragment.OwnerActionsFragment
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.ActivateAd
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.AdActionFinished
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.DeactivateAd
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.EditAd
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.ExtendAd
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.GoToStats
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.PromoteAd
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.ReeditAd
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.RefreshAd
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.RefreshForFree
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.RemoveAd
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.Reposting
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.OwnerActionEvent.VerifyUser
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.UiEvent.HandleError
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel.UiEvent.ShowErrorMessage
import pl.velvolin.fragments.dialogs.verification.VerifyAccountPhoneDialogFragment
import pl.velvolin.helpers.ErrorHelper
import pl.velvolin.routing.Routing

class OwnerActionsHelper(
    private val fragment: Fragment,
    private val tracker: OwnerActionsTracker
) {
    /**
     * requireContext throws if the fragment is not attached, so the helper must be built after
     * attachment; this context is then reused for every launch and string lookup.
     */
    private val context: Context = fragment.requireContext()

    /**
     * RefreshForFree only records tracking and opens nothing, while PromoteAd opens its screen
     * without any tracking call.
     */
    fun handleEvent(value: OwnerActionEvent) {
        when (value) {
            is VerifyUser -> verifyUser()
            is RefreshAd -> pushUpAd(value.adId)
            is RefreshForFree -> tracker.trackRefreshForFreeAd(
                value.ad,
                value.adId,
                isFromAdDetails()
            )
            is PromoteAd -> promoteAd(value.adId, value.productPreselection, value.vasFlow)
            is EditAd -> editAd(value.adId, value.categoryId)
            is ExtendAd -> extendAd(value.adId)
            is GoToStats -> goToStats(
                value.adId,
                value.type
            )
            is ActivateAd -> {
                // A full Ad takes priority over a bare id; when both are null the event is
                // silently dropped.
                when {
                    value.ad != null -> activateAd(value.ad, value.vasFlow)
                    value.adId != null -> activateAd(value.adId.toInt(), value.adStatus, value.vasFlow)
                }
            }
            is ReeditAd -> reeditAd(value.adId)
            is RemoveAd -> showConfirmDeleteAdDialog(value.adId)
            is DeactivateAd -> showDeactivateAdDialog(value.adId)
            is AdActionFinished -> onAdActionFinished(value.actionType)
            is Reposting -> onReposting(value.adId, value.adTitle, value.enabled)
        }
    }

    /**
     * requireView throws if the fragment has no view, so UI events must only arrive while the view
     * exists.
     */
    fun handleUiEvent(event: OwnerActionsViewModel.UiEvent) {
        when (event) {
            is HandleError -> ErrorHelper.showSnackBarWithCommonError(fragment.requireView(), event.error)
            is ShowErrorMessage -> {
                // A null message falls back to the generic something-went-wrong string.
                OlxSnackbar.make(
                    v = fragment.requireView(),
                    text = event.message ?: context.getString(pl.norravia.cee.R.string.something_went_wrong)).show()
            }
         }
    }

    /**
     * The overload taking a full Ad tracks with the whole object, while the id-based overload
     * below tracks with the id and optional status; both start the same activation screen.
     */
    private fun activateAd(ad: Ad, vasFlow: String?) {
        tracker.trackActivateAd(ad, isFromAdDetails())
        ActivateActivity.startActivateActivity(context, ad.id.toInt(), vasFlow)
    }

    private fun activateAd(adId: Int, adStatus: MyAdStatus?, vasFlow:String?) {
        tracker.trackActivateAd(adId, isFromAdDetails(), adStatus)
        ActivateActivity.startActivateActivity(context, adId, vasFlow)
    }

    /**
     * The tracking call and the editor launch both pass true; reeditAd below opens the same editor
     * without tracking.
     */
    private fun editAd(adId : Int, categoryId : String?) {
        tracker.trackEditAd(adId, isFromAdDetails(), categoryId, true)
        Routing.startEditModeratedAdActivity(context, adId, true)
    }

    private fun extendAd(adId: Int) {
        tracker.trackExtendAd(adId, isFromAdDetails())
        ExtendAdActivity.startExtendAdActivity(context, adId, "activate_flow_extend")
    }

    /**
     * A null list type is passed on to the statistics screen as a null value.
     */
    private fun goToStats(adId : Int, type: MyAdListType?) {
        tracker.trackGoToStats(adId)
        StatisticsActivity.startActivity(context, adId, type?.value)
    }

    /**
     * When the host does not implement OnAdActionCallback, nothing happens, not even the snackbar.
     * Only REMOVE and REFRESH_FOR_FREE show a message; every other type just reaches the callback,
     * with null as its second argument.
     */
    private fun onAdActionFinished(actionType: ActionType) {
        if (fragment is OnAdActionCallback) {
            when (actionType) {
                ActionType.REMOVE -> fragment.showMessageSnackbar(
                    context.getString(R.string.ad_details_removed)
                )
                ActionType.REFRESH_FOR_FREE -> fragment.showMessageSnackbar(
                    context.getString(R.string.ad_details_ad_refreshed)
                )
                else -> {}
            }

            fragment.onAdActionFinished(actionType, null)
        }
    }

    private fun onReposting(adId: Int, adTitle: String?, enabled: Boolean) {
        // A detached fragment or a saved state skips the dialog, because showing it after
        // onSaveInstanceState would throw.
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            if (!fragmentManager.isStateSaved) {
                val repostingDialog = RepostingDialogFragment.newInstance(adId, adTitle, enabled)
                repostingDialog.show(fragmentManager, RepostingDialogFragment::class.simpleName)
            }

            // The listener is tied to the view lifecycle, so it is dropped when the view is
            // destroyed. Registering again for the same key replaces the previous listener.
            fragment.childFragmentManager.setFragmentResultListener("reposting_dialog_request_key", fragment.viewLifecycleOwner) { key, bundle ->
                if (key == "reposting_dialog_request_key") {
                    // A missing key reads as false and counts as failure. With enabled = true and
                    // success = true, the action reported is REPOSTING_ENABLE.
                    val success = bundle.getBoolean("reposting_dialog_success")
                    if (success) {
                        onAdActionFinished(if (enabled) ActionType.REPOSTING_ENABLE else ActionType.REPOSTING_DISABLE)
                    } else {
                        onProgressFailedEvent()
                    }
                }
            }
        }
    }

    /**
     * Opens the promotion screen directly, without tracking, passing the preselected product and
     * flow name unchanged.
     */
    private fun promoteAd(
        adId: Int,
        productPreselection: String?,
        vasFlow:String?
    ) = PromoteAdActivity.startPromoteAdActivity(
        context,
        adId,
        productPreselection = productPreselection,
        vasFlow = vasFlow
    )

    private fun pushUpAd(adId: Int) {
        tracker.trackPushUpAd(adId, isFromAdDetails())
        // Starts payment for a single product with a fixed flow name after tracking the push-up.
        PayActivity.startPayActivity(context, listOf("pushup"), adId, "refresh_flow")
    }

    private fun showConfirmDeleteAdDialog(adId: Int) {
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            if (!fragmentManager.isStateSaved) {
                // Here the listener is registered before the dialog is shown, and only when the
                // state is not saved, so a skipped dialog leaves no listener behind.
                fragment.childFragmentManager.setFragmentResultListener("removeAd", fragment.viewLifecycleOwner) { key, bundle ->
                    if (key == "removeAd") {
                        // A missing removeSuccessful flag reads as false and shows the
                        // connection-error snackbar.
                        val success = bundle.getBoolean("removeSuccessful")
                        if (success) {
                            onAdActionFinished(ActionType.REMOVE)
                        } else {
                            onProgressFailedEvent()
                        }
                    }
                }
                RemoveAdDialogFragment.newInstance(adId)
                    .show(fragmentManager, DIALOG_CONFIRM_DELETE_TAG)
            }
        }
    }

    private fun showDeactivateAdDialog(adId: Int) {
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            if (!fragmentManager.isStateSaved) {
                DeactivateAdDialogFragment.newInstance(adId.toString())
                    .show(fragmentManager, DeactivateAdDialogFragment::class.simpleName)
            }
            // The listener is registered even when the dialog was skipped, and it is bound to the
            // view lifecycle.
            fragmentManager.setFragmentResultListener("security_dialog_request_key", fragment.viewLifecycleOwner) { key, bundle ->
                if (key == "security_dialog_request_key") {
                    val success = bundle.getBoolean("security_dialog_page_opened")
                    if (success) {
                        onAdActionFinished(ActionType.DEACTIVATE)
                    } else {
                        onProgressFailedEvent()
                    }
                    // Removing the listener after the first result makes it one-shot, so a later
                    // result for this key needs a new registration.
                    fragmentManager.clearFragmentResultListener("security_dialog_request_key")
                }
            }
        }
    }

    /**
     * Shows the phone-verification dialog with a false argument and registers no result listener,
     * so its outcome is never reported through onAdActionFinished.
     */
    private fun verifyUser() {
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            if (!fragmentManager.isStateSaved) {
                VerifyAccountPhoneDialogFragment.newInstance(false)
                    .show(fragmentManager, "account_verification")
            }
        }
    }

    private fun reeditAd(adId : Int) {
        Routing.startEditModeratedAdActivity(context, adId, true)
    }

    /**
     * This is the failure path shared by all three dialog result listeners.
     */
    private fun onProgressFailedEvent() {
        fragment.showMessageSnackbar(context.getString(pl.norravia.cee.R.string.connection_error))
    }

    /**
     * True only for the three ad-detail fragment types; the tracker uses it to tell actions taken
     * on the detail screen apart from those taken elsewhere.
     */
    private fun isFromAdDetails(): Boolean {
        return (fragment is AdFragment) || (fragment is JobsAdFragment) || fragment is OwnerActionsFragment
    }

    companion object {
        /**
         * The tag under which the remove-confirmation dialog is added to the child fragment
         * manager.
         */
        private const val DIALOG_CONFIRM_DELETE_TAG = "confirmDeleteDialog"
    }
}
