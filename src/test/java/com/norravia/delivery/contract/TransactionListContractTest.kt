/*
 * Gets the delivery menu's click handler from the application's Hilt entry point and runs it
 * against a bare FragmentActivity. It then reads the intent that Robolectric recorded as started.
 * click builds the host, creates the handler around a launcher that does nothing, handles one menu
 * item and returns the next started activity. The test checks the action, package, list type and
 * menu flag for both sales and returns. It also checks that the contract refuses to parse a
 * result.
 */
package com.norravia.delivery.contract

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.enums.DeliveryType
import com.norravia.myolx.impl.domain.model.DeliveryMenuItemType
import com.norravia.myolx.impl.domain.model.DeliveryMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import dagger.hilt.android.EntryPointAccessors
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The transaction list as the program opens it: My OLX's delivery items (their click handlers from the application's
 * graph) start TransactionListContract's intent, held to this app, with the list's type.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class TransactionListContractTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun click(itemType: DeliveryMenuItemType, deliveryType: DeliveryType): Intent {
        // A new host for each click means nextStartedActivity only sees the intent from this
        // click.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, mockk(relaxed = true)))
        // Neither the item id 0 nor the empty callback is checked by any assertion.
        handler.handleMenuClick(host, DeliveryMyOlxMenuContentItem(0, itemType, deliveryType = deliveryType)) { }
        // checkNotNull turns a click that started nothing into an IllegalStateException here,
        // instead of a null reaching the assertions.
        return checkNotNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun `My OLX's sales and returns items open the transaction list of their type in this app`() {
        listOf(
            DeliveryMenuItemType.DELIVERY_SALES to TransactionListContract.Type.SALES,
            DeliveryMenuItemType.DELIVERY_RETURNS to TransactionListContract.Type.RETURNS,
        ).forEach { (item, type) ->
            val intent = click(item, DeliveryType.Poland)
            assertEquals("com.norravia.delivery.TransactionList", intent.action)
            // Setting the package limits the implicit action to activities of this application.
            assertEquals(application.packageName, intent.`package`)
            // The enum constant itself must be stored under EXTRA_LIST_TYPE, because it is
            // compared by equals after being read back as a Serializable.
            assertEquals(type, intent.getSerializableExtra(TransactionListContract.EXTRA_LIST_TYPE))
            // The default false means the flag has to be present and true, not just absent.
            assertEquals(true, intent.getBooleanExtra("delivery.overview.menu", false))
        }
        // The list returns nothing to read.
        assertThrows(UnsupportedOperationException::class.java) {
            TransactionListContract.parseResult(Activity.RESULT_OK, null)
        }
    }

    /** The profile item's launcher: delivery items never use it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        /**
         * launch and unregister do nothing. Reading contract throws IllegalStateException through
         * error, so any use of it would fail the test.
         */
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
