/*
 * Shows a confirmation dialog for deleting the account and reports the outcome with toasts.
 * Confirming calls deleteUser, which starts the request in the view model and at once shows a
 * sending toast. observeStatus collects the view model's success and error streams. A success
 * shows the result's message or a default text, then dismisses the dialog. An error shows a
 * message but does not dismiss it.
 */
package com.norravia.useraccounts.profile.delete

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.useraccounts.profile.data.model.DeleteAccountResult
import com.norravia.useraccounts.profile.data.repository.exception.DeleteAccountExceptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class DeleteAccountDialogFragment : Hilt_DeleteAccountDialogFragment() {

    val viewModel by viewModels<DeleteAccountViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): OlxAlertDialog {
        return OlxAlertDialog(
            context = requireContext(),
            titleRes = com.norravia.ui.R.string.settings_delete_account,
            description = getString(com.norravia.ui.R.string.settings_delete_account_via_mail_text),
            confirmButtonLabel = com.norravia.ui.R.string.delete_account_by_sending_email,
            cancelButtonLabel = com.norravia.ui.R.string.close,
            onConfirmAction = { deleteUser() }
        )
    }

    /**
     * Collection of both view model streams begins here, so results only reach this fragment once
     * the activity has been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeStatus()
    }

    private fun deleteUser() {
        viewModel.deleteUser()
        Toast.makeText(context, com.norravia.ui.R.string.photos_sending, Toast.LENGTH_SHORT).show()
    }

    private fun observeStatus() {
        collectLatestLifecycleFlow(viewModel.deleteStatus) { onSuccess(it) }
        collectLatestLifecycleFlow(viewModel.errorEvent) { onError(it) }
    }

    private fun onSuccess(result: DeleteAccountResult) {
        // A null result.message falls back to the fixed email-sent text. dismissAllowingStateLoss
        // lets the dialog close even after its state has been saved.
        Toast.makeText(context, result.message ?: getString(com.norravia.ui.R.string.delete_account_email_sent), Toast.LENGTH_SHORT).show()
        dismissAllowingStateLoss()
    }

    private fun onError(throwable: Throwable) {
        Toast.makeText(context, getErrorMessage(throwable), Toast.LENGTH_SHORT).show()
    }

    private fun getErrorMessage(throwable: Throwable): String {
        // Only DeleteAccountExceptions.General supplies text for the user. Any other throwable, or
        // a General whose messageToUser is null, shows the default error string.
        return (throwable as? DeleteAccountExceptions.General)?.messageToUser
            ?: getString(com.norravia.ui.R.string.error_default)
    }

    companion object {
        fun newInstance(): DeleteAccountDialogFragment {
            return DeleteAccountDialogFragment()
        }
    }
}
