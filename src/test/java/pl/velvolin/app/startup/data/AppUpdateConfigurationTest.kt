/*
 * AppUpdateConfiguration.setUpdateState turns a "force" or "notify" update type into FORCE_UPDATE,
 * NOTIFY_UPDATE or NO_UPDATE, and gives NO_UPDATE for a null type.
 */
package pl.velvolin.app.startup.data

import org.junit.Assert.assertEquals
import org.junit.Test

class AppUpdateConfigurationTest {

    @Test
    fun `a forced update always blocks, an offered one is shown once per app version, none without an update`() {
        assertEquals(AppUpdateConfiguration.FORCE_UPDATE, AppUpdateConfiguration.setUpdateState(120, "force", 120))
        // A "notify" type gives NOTIFY_UPDATE when the first argument (110) differs from the third
        // (120), and NO_UPDATE on the next line, where both are 120.
        assertEquals(AppUpdateConfiguration.NOTIFY_UPDATE, AppUpdateConfiguration.setUpdateState(110, "notify", 120))
        assertEquals(AppUpdateConfiguration.NO_UPDATE, AppUpdateConfiguration.setUpdateState(120, "notify", 120))
        assertEquals(AppUpdateConfiguration.NO_UPDATE, AppUpdateConfiguration.setUpdateState(0, null, 120))
    }
}
