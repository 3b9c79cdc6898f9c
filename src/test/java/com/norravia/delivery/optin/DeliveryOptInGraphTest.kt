package com.norravia.delivery.optin

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.lifecycleScope
import com.norravia.delivery.optin.di.DeliveryPostingProviderFactory
import com.norravia.delivery.optin.models.OptInUiState
import com.norravia.delivery.optin.models.Weight
import com.norravia.delivery.sectionflow.GraphSummaryActivity
import com.norravia.testing.extensions.waitForText
import java.time.Duration
import java.util.Currency
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The posting form's delivery opt-in in the program's graph (DeliveryOptInModule's posting provider, its view model from
 * Hilt's factory, the opt-in services on the unified delivery host) against the stand-in server: a new ad of an eligible
 * category gets delivery on with the category's default weight, the weight is sent once the ad is posted, and editing
 * the ad reads its opt-in back.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeliveryOptInGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val parameters = mapOf("category_id" to "3")

    /** A posting form's opt-in for [adId] (null: a new ad), told the form's category and price as the form tells it. */
    private fun open(adId: Int?): Pair<GraphSummaryActivity, DeliveryPostingProvider> {
        val activity = Robolectric.buildActivity(GraphSummaryActivity::class.java).setup().get()
        val provider = DeliveryPostingProviderFactory().create(activity)
        provider.viewModel.onCreate(adId, mapOf("posting_id" to "posting-1"), false)
        activity.lifecycleScope.launch {
            provider.viewModel.optInParams.send(
                OptInParams(3, Price.Selling.NonNegotiable(Currency.getInstance("PLN"), 50f), parameters),
            )
        }
        return activity to provider
    }

    @Test
    fun `a new ad's opt-in is sent with the category's weight and read back when the ad is edited`() {
        val (activity, posting) = open(null)
        activity.setContent { posting.Widget() }
        compose.waitForText("Package weight (kg)")
        val postingState = (posting.viewModel as DeliveryOptInViewModel).uiState.value as OptInUiState.WeightState
        assertEquals(Weight(2000), postingState.weight)
        assertNull(postingState.canOptOut)
        assertTrue(posting.viewModel.canSubmit())

        assertTrue(runBlocking { posting.viewModel.submitDeliveryWithExtraParameters(501, parameters) }.isSuccess)

        val editing = open(501).second.viewModel as DeliveryOptInViewModel
        for (attempt in 1..600) {
            if (editing.uiState.value.canOptOut != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val editingState = editing.uiState.value as OptInUiState.WeightState
        assertEquals(true, editingState.canOptOut)
        assertEquals(true, editingState.enabled)
        assertEquals(Weight(2000), editingState.weight)
    }
}
