/*
 * Shows a reward picker as a lazy Compose list: a banner first, then one titled section per reward
 * group with a row for each reward. Each group's selected value marks which row appears chosen. A
 * preview feeds the layout random sample groups inside the app theme. The navigation extension
 * registers the screen as a destination, sets the toolbar title and renders the same layout.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.design.core.compose.OlxTheme
import com.norravia.loyaltyhub.impl.R
import java.util.Locale
import kotlin.random.Random

/**
 * The list holds one banner item, then for every group one title item followed by one item per
 * reward, so three groups of two rewards give 1 + 3 × (1 + 2) = 10 items.
 */
@Composable
internal fun ChooseRewardLayout(
    locale: Locale,
    items: List<RadioGroupData<RewardItem>>,
    onSelect: () -> Unit,
) {
    LazyColumn {
        item {
            BannerPrimaryWithDrawableLeft(
                modifier = Modifier.padding(bottom = 8.dp, top = 8.dp),
                text = stringResource(id = R.string.olx_loyalty_hub_rewards_page_banner_description),
                background = Primary050,
                image = painterResource(id = R.drawable.olx_loyalty_hub_banner_image)
            )
        }

        items.forEach { itemCategory ->
            // Each category is headed by the title of its first reward
            item {
                // Requires each group to hold at least one value; first() throws on an empty list.
                itemCategory
                    .values
                    .first()
                    .CategoryTitle(
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
            }

            // Rows are built by index into the group's values, so count must equal the list size.
            items(
                count = itemCategory.values.size,
            ) { index ->
                val reward = itemCategory.values[index]
                // A row counts as selected when it equals the group's selected value, and the same
                // onSelect callback goes unchanged to every row.
                reward.Composable(
                    isSelected = reward == itemCategory.selected,
                    locale = locale,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onSelect = onSelect,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Random.nextInt(10) yields amounts from 0 to 9, so preview figures can vary between renders.
    val freeDelivery = List(3) {
        RewardItem.FreeDelivery(
            amount = Random.nextInt(10),
            price = "free delivery"
        )
    }

    val safeDealDiscount = List(3) {
        RewardItem.SafeDealDiscount(
            amount = Random.nextInt(10),
            price = "serviceFee",
            value = Random.nextInt(10)
        )
    }
    OlxTheme {
        val items = listOf<RadioGroupData<RewardItem>>(
            RadioGroupData(
                values = freeDelivery,
                selected = freeDelivery[0]
            ),
            RadioGroupData(
                values = safeDealDiscount,
                selected = safeDealDiscount[0]
            ),
        )

        ChooseRewardLayout(
            locale = Locale.getDefault(),
            items = items,
            onSelect = {}
        )
    }
}

/**
 * The destination's route and arguments come from ChooseReward.
 */
fun NavGraphBuilder.chooseReward(
    locale: Locale,
    updateTitle: (Int) -> Unit,
) {
    composable(
        route = ChooseReward.route,
        arguments = ChooseReward.navArguments,
    ) {
        // Runs each time this destination's content composes, reporting a string resource id as
        // the title.
        updateTitle(com.norravia.ui.R.string.dlv_confirmation_input_screen_title)
        val items = emptyList<RadioGroupData<RewardItem>>()

        ChooseRewardLayout(
            locale = locale,
            items = items,
            onSelect = {},
        )
    }
}
