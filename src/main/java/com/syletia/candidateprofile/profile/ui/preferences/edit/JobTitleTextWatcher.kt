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
        // The whole field is checked, not just the characters inserted, so a deletion
        // keeps Save enabled while text remains.
        val isSaveEnabled = !text.isNullOrEmpty() && text.toString() != jobDialog.jobTitleText
        (dialog as ConfirmationDialog).setConfirmButtonEnabled(isEnabled = isSaveEnabled)
    }
}
