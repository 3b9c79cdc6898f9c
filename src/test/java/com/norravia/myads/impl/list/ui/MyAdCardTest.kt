/*
 * Renders a single MyAdCard in Compose under Robolectric and checks that the banner area follows a
 * change of the ad model after the first composition. The ad is held in mutable state that the
 * composition reads, so replacing the value recomposes the same card with the new model. The test
 * first checks that no banner node exists, then swaps in a model with a reposting banner and looks
 * for its message.
 */
package com.norravia.myads.impl.list.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.norravia.datetime.TimeSpanFormatter
import com.norravia.design.core.compose.OlxTheme
import com.norravia.myads.impl.MyAdStatus
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.list.banner.Banner
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.utils.PriceFormatter
import com.norravia.ui.R
import io.mockk.mockk
import java.util.Date
import java.util.Locale
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One card of My Ads: the ad itself and, under it, the banner the list gave that ad.
 */
@RunWith(RobolectricTestRunner::class)
class MyAdCardTest {

    /**
     * The rule hosts the composition and provides setContent and the node finders used below.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * A minimal unpaid ad with epoch dates, no actions and no categories; only the banner differs
     * between calls.
     */
    private fun ad(banner: Banner?) = MyAdModel(
        id = 1, categoryId = 12, title = "Bike", activatedTime = Date(0), createdTime = Date(0),
        validToTime = Date(0), status = MyAdStatus.UNPAID, actions = emptyList(),
        stats = MyAdModel.Stats(0, 0, 0, 0, true), param = null, photos = emptyList(),
        deliveryEnabled = false, rockDeliveryEligible = false, editable = false, isJob = false,
        categories = emptyList(), banner = banner,
    )

    @Test
    fun `a banner the ad gets after its card is shown is drawn under the card`() {
        // shown.value is read inside setContent, which ties recomposition of the card to this
        // state.
        val shown = mutableStateOf(ad(banner = null))
        compose.setContent {
            OlxTheme {
                // Every string resource argument is R.string.from, and every callback does
                // nothing, since only the banner is checked.
                MyAdCard(
                    ad = shown.value,
                    timeSpanFormatter = TimeSpanFormatter(R.string.from, R.string.from, R.string.from),
                    actionsProvider = MyAdsActionsProvider(PriceFormatter(Locale("pl", "PL"))),
                    hasSellerTakeRateOnboarding = false,
                    tracker = mockk(relaxed = true),
                    isDeliveryTagDisplayed = { false },
                    deliveryTagText = R.string.from,
                    onActionClick = {},
                    onModerationClick = {},
                    onAnswersClick = {},
                    onBannerDismiss = {},
                    onRepostingOnboardingSeen = {},
                    onRepostingOnboardingOpen = {},
                    isExcludeActionsViewForComposeTest = true,
                )
            }
        }
        // With no banner in the model, no node carries the myAd_banner tag.
        compose.onNodeWithTag("myAd_banner").assertDoesNotExist()

        // The banner's visible flag is set to true before the new model is handed to the card.
        shown.value = ad(banner = Banner.Reposting("Reposting limit reached").apply { visible = true })

        // The rule waits for the UI to be idle before finding nodes, so this sees the recomposed
        // card.
        compose.onNodeWithText("Reposting limit reached").assertExists()
    }
}
