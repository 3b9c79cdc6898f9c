package pl.velvolin.features.safedeal.ui.buyer.quantitypicker

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsActivity
import pl.velvolin.start.AppStartRunner

/**
 * The quantity picker as the ad page's delivery button opens it for an ad sold by the piece (a sheet in the page's
 * child fragments, in the program's graph): it steps through the allowed quantities from the smallest to the largest,
 * shows the total price, and hands the chosen quantity on to the purchase details, closing itself.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class QuantityPickerGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `the picker keeps to the allowed quantities and hands the chosen one to the purchase details`() {
        val host = Robolectric.buildActivity(ReturnsOverviewHostActivity::class.java)
            .apply { get().setTheme(pl.tablica.R.style.Theme_Olx) }.setup().get()
        val adPage = Fragment()
        host.supportFragmentManager.beginTransaction().add(adPage, "ad").commitNow()
        val ad = Ad(
            id = "501", title = "Garden chair",
            params = listOf(AdParam("price", "Price", "price", hashMapOf("value" to 900, "currency" to "UAH"))),
        )
        val adInfo = AdDeliveryInfo(
            id = "501", isOwnAd = false, product = AdDeliveryInfo.Product(90000, 2),
            buyer = AdDeliveryInfo.Buyer(blocked = false, isReturning = false),
            delivery = AdDeliveryInfo.Delivery(listOf(3, 1, 2), enabled = true, shipping = ShippingMethods(emptyList())),
        )
        QuantityPickerBottomSheetFragment.newInstance(ad, adInfo).show(adPage.childFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithText("1").assertExists()
        compose.onNodeWithText("-").assertIsNotEnabled()
        compose.onNodeWithText("Total: 900", substring = true).assertExists()
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("3").assertExists()
        compose.onNodeWithText("+").assertIsNotEnabled()
        compose.onNodeWithText("-").assertIsEnabled()
        compose.onNodeWithText("Total: 2,700", substring = true).assertExists()

        compose.onNodeWithText("Continue").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val purchase = shadowOf(host).nextStartedActivity
        assertEquals(PurchaseDetailsActivity::class.java.name, purchase.component?.className)
        assertEquals(3, purchase.getIntExtra(PurchaseDetailsActivity.EXTRA_SELECTED_QUANTITY, 0))
        assertEquals("501", purchase.getParcelableExtra<Ad>(PurchaseDetailsActivity.EXTRA_AD)?.id)
        assertNull(adPage.childFragmentManager.fragments.firstOrNull { it is QuantityPickerBottomSheetFragment })
    }
}
