/*
 * Shows a logout confirmation dialog. Confirming resolves a LogoutConfirmListener from the
 * fragment's host and calls onLogoutConfirmed. The host must implement that interface for the
 * confirmation to have any effect.
 */
package pl.velvolin.settings.profile.logout

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.norravia.common.legacy.fragments.FragmentListenerHelper
import com.norravia.ui.view.OlxAlertDialog

class LogoutConfirmDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): OlxAlertDialog {
        return OlxAlertDialog(
            requireContext(), com.norravia.ui.R.string.logout,
            message = getString(com.norravia.ui.R.string.logout_dialog_message),
            yesLabel = com.norravia.ui.R.string.yes_logout,
            onYesClick = ::startLogout, noLabel = pl.norravia.cee.R.string.no
        )
    }

    private fun startLogout() {
        // If no listener is found, the safe call skips onLogoutConfirmed and no logout starts.
        FragmentListenerHelper.getListener<LogoutConfirmListener>(
            this,
            LogoutConfirmListener::class.java
        )?.onLogoutConfirmed()
    }

    interface LogoutConfirmListener {
        fun onLogoutConfirmed()
    }

    companion object {

        const val DELETE_ACCOUNT_DIALOG_TAG = "delete_account_tag"

        /**
         * Takes no arguments, so the dialog carries no state beyond its fixed strings.
         */
        fun newInstance(): LogoutConfirmDialogFragment {
            return LogoutConfirmDialogFragment()
        }
    }
}
