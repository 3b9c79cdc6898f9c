package com.norravia.common.maps

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norravia.common.location.R

/**
 * Tells the user that location is off and cannot be switched on from the app; its button opens
 * the system location settings.
 */
class LocationSettingsDisabledDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_settings_disabled_title)
            .setMessage(R.string.location_settings_disabled_message)
            .setPositiveButton(R.string.location_settings_disabled_open) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        @JvmStatic
        fun newInstance() = LocationSettingsDisabledDialogFragment()
    }
}
