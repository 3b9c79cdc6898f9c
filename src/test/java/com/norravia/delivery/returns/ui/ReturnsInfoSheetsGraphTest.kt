/*
 * Opens the how-returns-work activity through its contract in the app's own graph and checks, by
 * compose text nodes, which steps each role's state shows. The service fee test uses that activity
 * only as a host: it shows the fee sheet in the activity's fragment manager, idles the main looper
 * so the dialog is created, reads the title and its data binding from the dialog's views, clicks
 * close, and idles again to see the fragment removed.
 */
package com.norravia.delivery.returns.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.databinding.ServiceFeeInfoBinding
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkBottomSheetActivity
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkBottomSheetActivityContract
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkState
import com.norravia.delivery.returns.ui.serviceFee.ServiceFeeBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The returns flow's info sheets in the program's graph: the how-returns-work sheet (its own activity, started by its
 * contract with the role's state) and the service fee sheet (a data-binding dialog, inflated through the app's mappers).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ReturnsInfoSheetsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Runs the main looper's pending tasks; the sheet's show and dismiss are posted there, so
     * without it the tag lookups below would see the old state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The intent comes from the activity's contract, so the state is passed the way callers pass
     * it.
     */
    private fun launch(state: HowReturnsWorkState) = ActivityScenario.launch<HowReturnsWorkBottomSheetActivity>(
        HowReturnsWorkBottomSheetActivityContract.createIntent(application, state)
    )

    @Test
    fun `how returns work opens by its contract and lists the steps of the role it was given`() {
        // A seller's state shows "The item comes back" and not the buyer's "Get your money back".
        launch(HowReturnsWorkState.Seller(adId = "901", sellerId = "s-1")).use {
            compose.waitForIdle()
            compose.onNodeWithText("How returns work").assertExists()
            compose.onNodeWithText("The item comes back").assertExists()
            compose.onNodeWithText("Get your money back").assertDoesNotExist()
        }
        launch(HowReturnsWorkState.Buyer(adId = "901", sellerId = "s-1")).use {
            compose.waitForIdle()
            compose.onNodeWithText("Get your money back").assertExists()
            compose.onNodeWithText("Read more about returns").assertExists()
        }
    }

    @Test
    fun `the service fee sheet explains the fee and its button closes it`() {
        // The host activity accepts null ids; only its fragment manager is needed here.
        launch(HowReturnsWorkState.Buyer(adId = null, sellerId = null)).use { scenario ->
            scenario.onActivity { ServiceFeeBottomSheet().show(it.supportFragmentManager, "service_fee") }
            idle()
            scenario.onActivity { activity ->
                val sheet = activity.supportFragmentManager.findFragmentByTag("service_fee") as ServiceFeeBottomSheet
                // requireNotNull fails at once if the dialog or its title view is missing.
                val title = requireNotNull(sheet.dialog?.findViewById<TextView>(com.norravia.delivery.returns.R.id.sf_service_fee_sheet_title))
                assertEquals("Service fee", title.text.toString())
                // findBinding on a view of the bound layout returns that layout's binding, which
                // gives access to the description and close button.
                val binding = requireNotNull(DataBindingUtil.findBinding<ServiceFeeInfoBinding>(title))
                assertEquals(View.VISIBLE, binding.sfServiceFeeDesc.visibility)
                binding.closeButton.performClick()
            }
            idle()
            // After the click and another idle, the tag no longer finds the sheet.
            scenario.onActivity { assertEquals(null, it.supportFragmentManager.findFragmentByTag("service_fee")) }
        }
    }
}
