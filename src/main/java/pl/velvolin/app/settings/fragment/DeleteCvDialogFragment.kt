/*
 * Asks the user to confirm removing a CV and tracks both confirm and cancel. Only on confirm does
 * it report RESULT_OK, with no data Intent, to the target fragment's onActivityResult, using the
 * target request code.
 */
package pl.velvolin.app.settings.fragment

import common.lib.core.tracking.Tracker
import common.lib.design.dialog.ConfirmationDialog
import pl.velvolin.features.settings.dialog.BaseDialogFragment
import android.app.Activity
import android.os.Bundle
import javax.inject.Inject
import pl.tablica.R

class DeleteCvDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var tracker: Tracker

    override fun onCreateDialog(savedInstanceState: Bundle?): ConfirmationDialog {
        return ConfirmationDialog(
            context = requireContext(),
            titleResId = R.string.remove,
            messageText = getString(R.string.cv_settings_confirm_delete),
            positiveButtonResId = R.string.delete,
            onPositiveClick = {
                tracker.trackEvent("cv_upload_remove_confirm")
                sendResultToTarget()
            },
            onNegativeClick = {
                tracker.trackEvent("cv_upload_remove_cancel")
            }
        )
    }

    private fun sendResultToTarget() {
        // Does nothing when no target fragment is set. Because cancel sends nothing, the target
        // only ever receives confirmations.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
    }
}
