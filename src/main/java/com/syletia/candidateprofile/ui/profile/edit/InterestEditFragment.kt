/*
 * Presents a bottom-sheet editor for the profile's free-text interests. The layout is inflated
 * through a data binding bound to the shared viewModel. A text watcher turns on the save button
 * once typed text differs from the interests stored in the dashboard. Saving hands the current
 * field text to viewModel.sendInterestsUpdate and closes the sheet. The close icon and the cancel
 * button both log a cancel event and close the sheet without sending anything.
 */
package com.syletia.candidateprofile.ui.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.norravia.databinding.inflateBinding
import com.syletia.candidateprofile.ViewIds
import com.syletia.candidateprofile.databinding.FragmentProfileInterestEditBinding
import com.syletia.candidateprofile.ui.EditBottomSheetDialogFragment

class InterestEditFragment : EditBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(
            inflate = { i: LayoutInflater, v: ViewGroup?, b: Boolean ->
                FragmentProfileInterestEditBinding.inflate(i, v, b)
            },
            container = container,
            initBinding = {
                it.setViewModel(viewModel)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<EditText>(ViewIds.interestsEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)  = Unit
                override fun afterTextChanged(s: Editable?)  = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // count is the number of characters just inserted, so a change that only
                    // deletes text (count 0) leaves the save button as it is; typing one letter
                    // gives count 1 and runs the comparison.
                    if (count > 0) {
                        val currentInterests = viewModel.getDashboard().value?.profile()?.interests()
                        // This compares the entered text with the stored interests; when the profile
                        // or its interests are not loaded, the value is null and any insertion
                        // enables saving.
                        if (s?.toString() != currentInterests) {
                            view.findViewById<Button>(ViewIds.saveButton).isEnabled = true
                        }
                    }
                }
            }
        )

        view.findViewById<ImageView>(ViewIds.closeButton).setOnClickListener {
            cancelEdit()
        }

        view.findViewById<Button>(ViewIds.cancelButton).setOnClickListener {
            cancelEdit()
        }

        view.findViewById<Button>(ViewIds.saveButton).setOnClickListener {
            // The text is read from the field at click time, so it includes every edit made since
            // the sheet opened.
            viewModel.sendInterestsUpdate(view.findViewById<EditText>(ViewIds.interestsEditText).text.toString())
            dismiss()
        }
    }

    /**
     * Shared by the close icon and the cancel button so both paths log the same event before
     * closing.
     */
    private fun cancelEdit() {
        tracker.trackEvent("jobs_cancel_interests")
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
