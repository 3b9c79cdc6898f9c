/*
 * Robolectric tests of the intents built by Actions: their action, package, extras and flags. The
 * tests also check the isPackageEnabled package check. Each test builds intents from the
 * application context and reads back what they carry.
 */
package com.norravia.actions

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.HashMap

@RunWith(RobolectricTestRunner::class)
class ActionsTest {

    /**
     * The Robolectric application, whose package name is the app's own.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `ad page intent opens the single ad screen inside this app`() {
        val intent = Actions.singleAdOpen(context, "123", myOwn = true)

        assertEquals(IntentActions.INTENT_ACTION_SINGLE_AD, intent.action)
        // The intent is pinned to this app's package, so it resolves only inside the app.
        assertEquals(context.packageName, intent.`package`)
        assertEquals("123", intent.getStringExtra(AD_PAGE_AD_ID))
        assertTrue(intent.getBooleanExtra("myOwn", false))
    }

    @Test
    fun `optional extras are added only when given`() {
        val bare = Actions.singleAdWithData(context, "1")
        val full = Actions.singleAdWithData(context, "1", source = "related", adPosition = 4)

        // Extras that were not given are absent, not present as defaults.
        assertFalse(bare.hasExtra("relatedAdReason"))
        assertFalse(bare.hasExtra("adPosition"))
        assertEquals("related", full.getStringExtra("relatedAdReason"))
        assertEquals(4, full.getIntExtra("adPosition", -1))
    }

    @Test
    fun `edit with delivery keeps the edit extras and adds the delivery flag`() {
        // The edit extras are kept next to the delivery flag: mode, ad id and touch-point button.
        val intent = Actions.openEditAdWithDeliveryTurnedOn(context, 7, touchPageButton = "btn")

        assertEquals(IntentActions.INTENT_ACTION_POST_AD, intent.action)
        assertEquals("edit", intent.getStringExtra("mode"))
        assertEquals(7, intent.getIntExtra(POST_AD_ID, 0))
        assertEquals("btn", intent.getStringExtra(KeyCodes.KEY_TOUCH_POINT_BUTTON))
        assertTrue(intent.getBooleanExtra("isDeliveryTurnedOn", false))
    }

    @Test
    fun `single ad from a deep link copies a plain map and sets clear top only on request`() {
        val params = mapOf("a" to "b")
        val intent = Actions.singleAdActivity(context, "9", clearTop = true, deeplinkParams = params)
        val plain = Actions.singleAdActivity(context, "9")

        // With clearTop, the flags are exactly FLAG_ACTIVITY_CLEAR_TOP and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
        @Suppress("DEPRECATION")
        assertEquals(HashMap(params), intent.getSerializableExtra(KeyCodes.KEY_DEEPLINK_PARAMS))
        // Without clearTop, no flag is set and no parameters extra is added.
        assertEquals(0, plain.flags)
        assertNull(plain.getSerializableExtra(KeyCodes.KEY_DEEPLINK_PARAMS))
    }

    @Test
    fun `login and registration share the action and differ by the register extra`() {
        val login = Actions.openLogin(context)
        val register = Actions.registrationOpen(context)

        // Both intents share one action, and only the register extra tells them apart.
        assertEquals(login.action, register.action)
        assertFalse(login.hasExtra(KeyCodes.KEY_REGISTER))
        assertTrue(register.getBooleanExtra(KeyCodes.KEY_REGISTER, false))
    }

    @Test
    fun `a package counts as enabled only when it is installed`() {
        // The app's own package is installed under Robolectric; an unknown package name is
        // reported as not enabled.
        assertTrue(context.isPackageEnabled(context.packageName))
        assertFalse(context.isPackageEnabled("com.example.not.installed"))
    }
}
