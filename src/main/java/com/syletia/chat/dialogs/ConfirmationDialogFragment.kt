/*
 * Shows a confirmation dialog for blocking a user. When the positive button is pressed, it calls
 * onBlockUserConfirmed on the hosting activity, but only if that activity implements
 * ConfirmationDialogInterface.
 */
package com.syletia.chat.dialogs

import android.content.Context
import android.os.Bundle
import com.norravia.common.tracking.BugTracker
import com.norravia.ui.dialogs.ConfirmationDialog
import com.syletia.chat.R

class ConfirmationDialogFragment : BaseDialogFragment() {

    var listener: ConfirmationDialogInterface? = null
    lateinit var bugTracker: BugTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement the interface, the cast throws and the exception
            // message is logged. listener then stays null, so pressing the positive button does
            // nothing.
            listener = lifecycleActivity as ConfirmationDialogInterface
        } catch (e: ClassCastException) {
            bugTracker.logError(e.message)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ConfirmationDialog {
        return ConfirmationDialog(
            context = requireContext(),
            title = R.string.conversation_block_user,
            positiveButtonText = R.string.conversation_block,
            message = getString(R.string.conversation_block_user_message),
            drawableRes = R.drawable.ic_banned_user,
            onPositiveListener = {
                listener?.onBlockUserConfirmed()
            }
        )
    }

    companion object {
        fun create(): ConfirmationDialogFragment = ConfirmationDialogFragment()
    }
}
