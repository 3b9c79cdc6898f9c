/*
 * Shows a confirmation dialog telling the user a permission is blocked, with a button that opens
 * the app's system settings page. newInstance stores an optional explanation string resource in
 * the fragment arguments, and onCreateDialog reads it back to prefix the fixed settings hint.
 */
package pl.norravia.privileges.ui.dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.norravia.ui.view.ConfirmationDialog

import pl.norravia.android.util.createAppSettingsIntent

import pl.tablica.R

class PermissionBlockedDialogFragment : DialogFragment() {


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is null only when no arguments bundle is set, and then only the settings hint is
        // shown.
        val explanationId = arguments?.getInt("explanation_resource")
        // The trailing space separates the two parts, so "Camera is needed." and the hint become
        // "Camera is needed. " followed by the hint.
        val explanationP1 = explanationId?.let { getString(explanationId) + " " } ?: ""
        val explanationP2 =  getString(R.string.permission_blocked_settings_info)
        return ConfirmationDialog(
            requireContext(),
            titleResId = R.string.permission_blocked_title,
            explanationRes = explanationP1 + explanationP2,
            positiveBtnRes = R.string.permission_blocked_settings_button,
            negativeBtnRes = R.string.permission_blocked_cancel_button,
            onPositiveClick = {
                startActivity(createAppSettingsIntent(requireContext()))
            }
        )
    }

    companion object {

        /**
         * Put the resource id in the arguments bundle rather than a field, so that it is still
         * there when the system recreates the fragment.
         */
        fun newInstance(stringRes: Int): PermissionBlockedDialogFragment {
            val fragment = PermissionBlockedDialogFragment()
            val args = Bundle()
            args.putInt("explanation_resource", stringRes)
            fragment.arguments = args
            return fragment
        }
    }
}
