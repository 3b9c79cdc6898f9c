package pl.velvolin.fragments.postad.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norravia.apprating.AppRatingActivity
import com.syletia.olx.posting.domain.i2.ParameterDefinition
import com.syletia.olx.posting.models.ParameterField
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.data.fields.AddingPriceParameterField
import pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel.UiEvent
import pl.velvolin.start.StandInServerRunner

/**
 * The posting form's view model from the graph, posting the form's fields against the stand-in server: a posted ad
 * comes back as the posting's result (the stored ad read back, its price as sent), a paid category's ad as a result
 * that waits for its payment, and an ad that the server refuses as the errors of the fields that it names.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class PostAdCommunicationViewModelTest {

    private fun field(key: String, value: String) = ParameterField(key, key, null).apply { this.value = value }

    private fun bike() = mutableMapOf(
        "title" to field("title", "Mountain bike, 29 inch wheels"),
        "description" to field("description", "Hardly ridden, with a spare inner tube."),
        "category_id" to field("category_id", "3"),
        "city_id" to field("city_id", "17871"),
    )

    /** Posts [values] as a new ad and gives the view model's answer: its first event that is not the photos' sync. */
    private fun post(values: MutableMap<String, ParameterField>): UiEvent {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[PostAdCommunicationViewModel::class.java]
        val events = mutableListOf<UiEvent>()
        activity.lifecycleScope.launch { viewModel.uiEvents.collect { events += it } }
        viewModel.postAd(null, "", "", "", mutableListOf(), values, false, null, false, "")
        val end = System.currentTimeMillis() + 60_000
        while (events.none { it !is UiEvent.SyncPhotosRotation }) {
            check(System.currentTimeMillis() < end) { "no answer to the posting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(viewModel.uiState.value.showAdPostProgress)
        return events.first { it !is UiEvent.SyncPhotosRotation }
    }

    @Test
    fun `a posted ad is the posting's result, with the stored ad read back`() {
        val price = AddingPriceParameterField(ParameterDefinition(key = "price", postKey = "price", type = "price"))
        price.value = "price;1500;;PLN"
        val result = (post(bike().apply { put("price", price) }) as UiEvent.PostAdSuccess).postingResult
        assertEquals("603", result.adId)
        assertEquals("3", result.categoryId)
        assertFalse(result.isPaid)
        assertEquals("https://www.example/d/603", result.adUrl)
        assertEquals("Mountain bike, 29 inch wheels", result.ad?.title)
        val sentPrice = result.ad!!.params.single { it.key == "price" }.value
        assertEquals(1500.0, (sentPrice["value"] as Number).toDouble(), 0.0)
        assertEquals("PLN", sentPrice["currency"])
    }

    @Test
    fun `a paid category's ad waits for its payment, and a refused ad gives the errors of the fields named`() {
        val paid = (post(bike().apply { put("category_id", field("category_id", "41")) }) as UiEvent.PostAdSuccessWithPayment).postingResult
        assertTrue(paid.isPaid)
        assertEquals("https://www.example/payments/ad/603", paid.paymentUrl)

        val refused = post(bike().apply { remove("title") }) as UiEvent.PostAdError
        assertEquals(mapOf("title" to "This field is required"), refused.errors)
    }
}
