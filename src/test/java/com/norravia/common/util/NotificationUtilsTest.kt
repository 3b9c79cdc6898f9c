/*
 * Checks that on the SDK Robolectric runs here the notification permission counts as required, and
 * that it is reported granted only after POST_NOTIFICATIONS is granted.
 */
package com.norravia.common.util

import android.Manifest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `posting notifications needs the runtime permission on this Android`() {
        assertTrue(NotificationUtils.isNotificationPermissionRequired())
        assertFalse(NotificationUtils.isNotificationPermissionGranted(context))

        // Granting through the shadow application flips the answer with no dialog, so the next
        // assert shows the check reads the current permission state each time.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        assertTrue(NotificationUtils.isNotificationPermissionGranted(context))
    }
}
