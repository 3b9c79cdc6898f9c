/*
 * A confirmation dialog that asks for account deletion by email. A positive click calls the view
 * model and shows a sending message right away. Observed state then dismisses the dialog with a
 * success message, or shows an error. Only Loaded states are acted on.
 */
package pl.velvolin.settings.profile.delete

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.core.error.ErrorHandler
import app.core.settings.delete.DeleteAccountResult
import app.core.settings.profile.base.BaseDialogFragment
import app.core.state.ViewState
import pl.tablica.R
import pl.velvolin.domain.Result
import shared.kit.core.ui.message.Messages
import shared.kit.design.dialog.ConfirmationDialog

class DeleteAccountDialogFragment : BaseDialogFragment() {

    /**
     * The view model is scoped to this fragment, so pending state is lost when the dialog is
     * destroyed.
     */
    private val viewModel: DeleteAccountViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): ConfirmationDialog {
        return ConfirmationDialog(
            requireContext(),
            R.string.settings_delete_account,
            message = getString(R.string.settings_delete_account_via_mail_text),
            positiveRes = R.string.delete_account_by_sending_email,
            negativeRes = R.string.close,
            onPositiveClick = { requestDeletion() }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    /**
     * This fragment is the lifecycle owner, so updates stop when it is destroyed.
     */
    fun observeViewModel() = viewModel.state.observe(this) {
        handleResult(it)
    }

    private fun handleResult(state: ViewState<DeleteAccountResult>) {
        // Loading and other states are ignored, as are results that are neither Success nor Error.
        if (state is ViewState.Loaded) {
            val result = state.result
            if (result is Result.Success) {
                showDeleteResult(result.data)
            } else if (result is Result.Error) {
                showError(result.exception)
            }
        }
    }

    private fun showDeleteResult(result: DeleteAccountResult) {
        val message = result.message
        // Only success closes the dialog; state loss is allowed, so dismissing after
        // onSaveInstanceState does not throw.
        if (result.success) {
            dismissAllowingStateLoss()
            if (message.isNullOrEmpty()) {
                Messages.show(context, R.string.delete_account_email_sent)
            } else {
                Messages.show(context, message)
            }
        } else {
            // On failure the dialog stays open, so the user can try again.
            if (message.isNullOrEmpty()) {
                Messages.show(context, R.string.error_default)
            } else {
                Messages.show(context, message)
            }
        }
    }

    private fun requestDeletion() {
        viewModel.deleteAccount()
        // This message appears right away, before any result arrives.
        Messages.show(context, R.string.photos_sending)
    }

    private fun showError(e: Exception) {
        // When the fragment is detached, context is null and the error is dropped silently.
        context?.apply { ErrorHandler.handle(this, e) }
    }

    companion object {
        fun create() = DeleteAccountDialogFragment()
    }
}
