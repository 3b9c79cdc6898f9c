/*
 * An activity with no transition animation that asks for the notification permission when it is
 * required, then closes once the user answers, or closes at once when no request is needed.
 */
package com.syletia.olx.notification

import android.Manifest
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.norravia.common.util.NotificationUtils

class NotificationPermissionRequestActivity : AppCompatActivity() {
    /**
     * Registered as a field because launchers must be registered before the activity starts; the
     * callback finishes whatever the user chose.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        // Only a fresh launch asks for the permission; after recreation neither branch runs and
        // the launcher callback finishes the activity.
        if (savedInstanceState == null && NotificationUtils.isNotificationPermissionRequired()) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else if (savedInstanceState == null) {
            finish()
        }
    }
}
