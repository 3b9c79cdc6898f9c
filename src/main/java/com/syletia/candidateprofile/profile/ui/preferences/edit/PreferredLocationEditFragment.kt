/*
 * Shows a bottom sheet for saving a preferred location together with a distance range. The
 * location comes from the fragment arguments, and the range comes from whichever chip is checked.
 * On save, both are sent to the shared view model and the sheet closes. Cancel records an event
 * and closes the sheet. The fragment must be created through newInstance so that the "location"
 * argument exists.
 */
package com.syletia.candidateprofile.profile.ui.preferences.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.norravia.common.model.Location
import com.norravia.extensions.buildViewDataBinding
import com.syletia.candidateprofile.databinding.FragmentPreferencesLocationEditBinding
import com.syletia.candidateprofile.profile.domain.models.LocationRange
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment

class PreferredLocationEditFragment : EditBottomSheetDialogFragment() {

    private var _binding: FragmentPreferencesLocationEditBinding? = null

    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Read fresh from the arguments on every access, and null when no "location" argument was
     * stored.
     */
    private val location get() = arguments?.getParcelable<Location>("location")

    private fun onCloseClicked() {
        tracker.trackEvent("jobs_cancel_preferred_location")
        dismiss()
    }

    private fun onSaveClicked() {
        val context = requireContext()
        // Looks up the chip whose id is the group's checked id, so rangeChip is null when that id
        // matches no chip.
        val rangeChip = binding.locationRangesChip.findViewById<Chip>(binding.locationRangesChip.checkedChipId)
        // The range is resolved from the chip's visible label text, so chip labels must match what
        // findValueByLabel accepts for this context.
        val range = LocationRange.findValueByLabel(context, rangeChip?.text.toString())
        // With no location argument, nothing is tracked or sent, but the sheet still dismisses
        // below.
        location?.let {
            tracker.trackEvent("jobs_save_preferred_location")
            viewModel.sendLocation(it, range)
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds the layout's cancel and save callbacks to the private handlers, which is how
        // onCloseClicked and onSaveClicked are reached.
        _binding = buildViewDataBinding(FragmentPreferencesLocationEditBinding::inflate) {
            viewModel = this@PreferredLocationEditFragment.viewModel
            cancelCallback = this@PreferredLocationEditFragment::onCloseClicked
            saveCallback = this@PreferredLocationEditFragment::onSaveClicked
        }
        return binding.root
    }

    companion object {
        fun newInstance(location: Location) = PreferredLocationEditFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read by the location property.
                putParcelable("location", location)
            }
        }
    }
}
