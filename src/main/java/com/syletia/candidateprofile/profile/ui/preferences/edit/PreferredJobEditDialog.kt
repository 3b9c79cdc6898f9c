/*
 * Shows a confirmation dialog with one text field for adding or editing a preferred job title, and
 * hands the trimmed result to the parent fragment. The title and its list position travel in the
 * arguments set by newInstance, and a position of -1, the default, marks an add. onAttach binds
 * the callback, and onCreateDialog builds the dialog. Then onStart, once per new dialog, fills the
 * field, disables Save and attaches a JobTitleTextWatcher that compares the text with
 * jobTitleText.
 */
package com.syletia.candidateprofile.profile.ui.preferences.edit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import com.common.core.tracking.BugTracker
import com.common.ui.dialog.ConfirmationDialog
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.profile.ui.common.dialogs.BaseDialogFragment
import javax.inject.Inject

class PreferredJobEditDialog : BaseDialogFragment() {

    var callback: EditPreferredJobInterface? = null

    private var watchedEditText: EditText? = null

    @Inject
    lateinit var bugTracker: BugTracker

    internal val jobTitleText: String
        get() = (arguments?.get(ARG_JOB_TITLE) as? String).orEmpty()

    private val jobTitlePosition: Int
        get() = (arguments?.get(ARG_JOB_TITLE_POSITION) as? Int) ?: -1

    companion object {
        private const val ARG_JOB_TITLE = "job_title_text"
        private const val ARG_JOB_TITLE_POSITION = "job_title_position"

        fun newInstance(
            jobTitle: String = "",
            position: Int = -1,
        ): PreferredJobEditDialog {
            val dialog = PreferredJobEditDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_JOB_TITLE, jobTitle)
                putInt(ARG_JOB_TITLE_POSITION, position)
            }
            return dialog
        }
    }

    interface EditPreferredJobInterface {
        fun onJobTitleSaved(jobTitle: String, jobTitlePosition: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent fragment does not implement the interface, the cast fails and the message
        // is reported. The callback then stays null, so confirming later does nothing.
        try {
            callback = parentFragment as EditPreferredJobInterface
        } catch (e: ClassCastException) {
            bugTracker.report(e.message)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val inflater = LayoutInflater.from(lifecycleActivity)
        val dialogLayout: View = inflater.inflate(R.layout.dialog_item_edit, null)
        val itemEditText = dialogLayout.findViewById<EditText>(R.id.itemEditText)

        if (jobTitleText.isNotBlank()) {
            itemEditText.setText(jobTitleText)
        }

        // A non-blank title means an existing entry is being edited, so the edit title is shown;
        // otherwise the add title is shown.
        val dialogTitle = if (jobTitleText.isNotBlank()) {
            R.string.cp_preferences_job_title_edit_text
        } else {
            R.string.cp_preferences_job_title_add_text
        }

        return ConfirmationDialog(
            context = requireContext(),
            titleRes = dialogTitle,
            confirmRes = R.string.save,
            cancelRes = R.string.cancel,
            onConfirm = { 
                if (itemEditText.text.toString().isNotBlank()) {
                    // Blank input is dropped; otherwise surrounding spaces are trimmed and the
                    // stored position is passed back, -1 for a new title.
                    callback?.onJobTitleSaved(itemEditText.text.toString().trim(), jobTitlePosition)
                }
            },
            onCancel = {
                dismiss()
            },
            customMessageView = dialogLayout
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        // Lets the edit text take focus and show the soft keyboard
        dialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        
        // The text is set here once for each new dialog, not on every start.
        val itemEditText = dialog.findViewById<EditText>(R.id.itemEditText)
        // onStart runs again for the same dialog when the host restarts; returning here keeps the
        // user's typing and avoids adding a second watcher.
        if (itemEditText === watchedEditText) return
        watchedEditText = itemEditText

        if (jobTitleText.isNotBlank()) {
            itemEditText.setText(jobTitleText)
        }

        (dialog as ConfirmationDialog).setConfirmButtonEnabled(isEnabled = false)

        // The watcher is added after setText, so filling in the original title does not enable
        // Save. Only a change away from it does, such as editing 'Nurse' to 'Nurses'.
        itemEditText.addTextChangedListener(JobTitleTextWatcher(dialog, this))
    }

    override fun onDestroyView() {
        // Cleared so that a dialog rebuilt for a new view counts as new in onStart and gets its
        // text and watcher again.
        watchedEditText = null
        super.onDestroyView()
    }
}
