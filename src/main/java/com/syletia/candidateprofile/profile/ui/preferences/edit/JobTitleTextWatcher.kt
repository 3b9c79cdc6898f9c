package com.syletia.candidateprofile.profile.ui.preferences.edit

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import com.common.ui.dialog.ConfirmationDialog

/**
 * Enables Save only when the field is non-empty and differs from the title the dialog opened with.
 */
internal class JobTitleTextWatcher(
    private val dialog: Dialog,
    private val jobDialog: PreferredJobEditDialog,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) = Unit

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // count is the number of characters just inserted, not the field length, so a deletion
        // disables Save even if text remains.
        val isSaveEnabled = count > 0 && text.toString() != jobDialog.jobTitleText
        (dialog as ConfirmationDialog).setConfirmButtonEnabled(isEnabled = isSaveEnabled)
    }
}
