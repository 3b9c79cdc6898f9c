package com.syletia.olx.monetization.presentation

import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.myolx.impl.domain.model.PaymentsMenuItemType
import com.norravia.myolx.impl.domain.model.PaymentsMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.MyOlxViewModel
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import com.norravia.testing.extensions.waitForText
import com.syletia.olx.monetization.presentation.invoices.InvoicesActivity
import com.syletia.olx.monetization.presentation.paymentshistory.PaymentsHistoryActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * My OLX's payments items as the program opens them: the payments history item starts the payments history, whose
 * view model pages the monetization service's `users/me/payments`, and the invoices item the invoices, paged from
 * `invoicing/invoiceslist`; the stand-in server answers both from its data file. A payment or an invoice tied to an ad
 * opens that ad.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PaymentsMenuGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @After
    fun idle() {
        ShadowLooper.idleMainLooper()
    }

    /** The intent that My OLX's payments item of [type] starts, checked to resolve to [screen]. */
    private fun clickPaymentsItem(type: PaymentsMenuItemType, screen: Class<*>): Intent {
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        val tracker = ViewModelProvider(host)[MyOlxViewModel::class.java].tracker
        val handler = EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, tracker))
        handler.handleMenuClick(host, PaymentsMyOlxMenuContentItem(title = 0, itemType = type)) { }
        shadowOf(Looper.getMainLooper()).idle()
        val intent = checkNotNull(shadowOf(application).nextStartedActivity)
        assertEquals(screen.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return intent
    }

    /** Clicks [adTitle] on [activity]'s screen and checks that it opens the ad [adId]. */
    private fun assertAdOpens(activity: android.app.Activity, adTitle: String, adId: String) {
        compose.onNodeWithText(adTitle).performClick()
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        val ad = checkNotNull(shadowOf(activity).nextStartedActivity)
        assertEquals("pl.velvolin.activities.SingleAdActivity.open", ad.action)
        assertEquals(adId, ad.getStringExtra("adId"))
    }

    @Test
    fun `the payments history item opens the user's payments, and a payment for an ad opens that ad`() {
        val intent = clickPaymentsItem(PaymentsMenuItemType.PAYMENTS_HISTORY, PaymentsHistoryActivity::class.java)
        val activity = Robolectric.buildActivity(PaymentsHistoryActivity::class.java, intent).setup().get()
        compose.waitForText("WALLET TOP UP")
        assertAdOpens(activity, "Road bike, aluminium frame", "501")
    }

    @Test
    fun `the invoices item opens the user's invoices, and an invoice's ad opens that ad`() {
        val intent = clickPaymentsItem(PaymentsMenuItemType.PAYMENTS_INVOICES, InvoicesActivity::class.java)
        val activity = Robolectric.buildActivity(InvoicesActivity::class.java, intent).setup().get()
        compose.waitForText("FV/2026/12/0001")
        compose.onNodeWithText("Payment ID: 9001").assertExists()
        assertAdOpens(activity, "Road bike, aluminium frame", "501")
    }

    /** The profile item's launcher: the payments item never uses it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
