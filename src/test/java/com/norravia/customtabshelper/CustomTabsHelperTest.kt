/*
 * Opens two URLs and inspects the intents Robolectric records instead of starting any screen. The
 * openUrl extension sends ACTION_VIEW for the exact URL with a custom-tabs session extra and no
 * target package. openCustomTab with the delivery flag set pins its intent to one fixed browser
 * package.
 */
package com.norravia.customtabshelper

import android.app.Application
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomTabsHelperTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun `a url opens as a custom tab, sent to a known browser only when asked`() {
        application.openUrl("https://www.market-pl.example/help")
        // nextStartedActivity takes recorded intents in start order, so it is read right after
        // each call to tie each intent to the call that made it.
        val plain = shadowOf(application).nextStartedActivity
        CustomTabsHelper.openCustomTab(application, "https://track.example/1", isNovaPoshtaDelivery = true)
        val forced = shadowOf(application).nextStartedActivity

        assertEquals(Intent.ACTION_VIEW, plain.action)
        assertEquals("https://www.market-pl.example/help", plain.dataString)
        assertTrue(plain.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertNull(plain.`package`)
        // Only the flagged call sets a package, so a browser is chosen only when the caller asks
        // for it.
        assertEquals("com.android.chrome", forced.`package`)
    }
}
