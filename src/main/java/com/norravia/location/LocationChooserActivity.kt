/*
 * Lets the user pick a location and returns it to the calling screen as the activity result.
 * onCreate shows the Compose screen and starts collecting the view model's selected-location flow.
 * Each emitted location is tracked, set as a RESULT_OK intent extra, and ends the activity. A tap
 * on the screen's permission button requests location permissions. Coarse or fine access then
 * triggers a location fetch, and no access shows a blocked dialog.
 */
package com.norravia.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.maps.LocationPermission
import com.norravia.common.maps.checkGrantedLocationPermissions
import com.norravia.common.maps.locationPermissionsToRequest
import com.norravia.common.permissions.PermissionBlockedDialogFragment
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.location.compose.screens.LocationChooserScreen
import com.norravia.location.viewmodels.LocationChooserViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LocationChooserActivity : Hilt_LocationChooserActivity() {
    @Inject
    lateinit var tracker: Tracker

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val resultActivityRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleLocationPermission(checkGrantedLocationPermissions(permissions))
        }
    private val viewModel: LocationChooserViewModel by viewModels()

    private fun handleLocationPermission(locationPermission: LocationPermission) {
        // Coarse and fine access both count as granted, so approximate location is enough to fetch
        // a position.
        when (locationPermission) {
            LocationPermission.Coarse,
            LocationPermission.Fine -> {
                viewModel.fetchMyLocation()
                tracker.event(EVENT_LOCATION_GRANTED) {
                    touchPointButton(TOUCH_POINT_BUTTON_SWITCH)
                }
            }

            LocationPermission.None -> {
                // The tag gives the dialog a fixed name in the fragment manager.
                PermissionBlockedDialogFragment.newInstance(
                    com.norravia.ui.R.string.privilege_location_blocked,
                ).show(supportFragmentManager, TAG_DIALOG_LOCATION_PERMISSION_BLOCKED)
                tracker.event(EVENT_LOCATION_NOT_GRANTED) {
                    touchPointButton(TOUCH_POINT_BUTTON_SWITCH)
                }
            }
        }
    }

    private fun observeListeners() {
        collectLatestLifecycleFlow(viewModel.onLocationSelected) {
            tracker.event(EVENT_LOCATION_CHANGE_VALID) {
                location(it)
            }
            // setResult comes before finish so the caller receives RESULT_OK with the location
            // under the "location" key.
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_LOCATION_OBJECT, it))
            finish()
        }
    }

    internal fun onPermissionsClick() {
        resultActivityRequest.launch(locationPermissionsToRequest())
        // The switch event is tracked when the request launches, before the user answers it.
        tracker.event(EVENT_LOCATION_SWITCH) { touchPointButton(TOUCH_POINT_BUTTON_SWITCH) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                LocationChooserScreen(onPermissionsClick = ::onPermissionsClick)
            }
        }
        observeListeners()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, including after the permission dialog
        // closes, so the location is fetched again each time.
        viewModel.fetchMyLocation()
    }

    companion object {
        private const val RESULT_LOCATION_OBJECT = "location"

        private const val TAG_DIALOG_LOCATION_PERMISSION_BLOCKED = "tag_dialog_permission_blocked"

        private const val TOUCH_POINT_BUTTON_SWITCH = "switch"

        private const val EVENT_LOCATION_CHANGE_VALID = "location_change_valid"
        private const val EVENT_LOCATION_GRANTED = "gps_accepted"
        private const val EVENT_LOCATION_NOT_GRANTED = "gps_denied"
        private const val EVENT_LOCATION_SWITCH = "location_switch"
    }
}
