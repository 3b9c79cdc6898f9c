package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.edit

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Adds a preferred occupation: the typed title joins the candidate's preferred roles (a title
 * already there, or a blank one, sends nothing).
 */
@AndroidEntryPoint
class PreferencesOccupancyEditFragment : Hilt_PreferencesOccupancyEditFragment() {

    @Inject
    lateinit var tracker: CandidateProfileTracker

    private val vmPref: PreferencesViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { setHint(R.string.cp_preferences_job_title_hint) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cp_preferences_job_title)
            .setView(input)
            .setPositiveButton(R.string.save) { _, _ ->
                val title = input.text.toString().trim()
                val roles = vmPref.candidateProfilePreferences.value?.preferredRoles.orEmpty()
                if (title.isNotEmpty() && title !in roles) {
                    tracker.trackEvent("jobs_save_preferred_position")
                    vmPref.sendJobTitlesUpdateCandidateProfile((roles + title).toMutableList())
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        fun newInstance() = PreferencesOccupancyEditFragment()
    }
}
