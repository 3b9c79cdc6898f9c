/*
 * Renders FavoritesTabScreen alone inside the theme with fixed counts and checks its tab labels
 * and the value that the view-type menu hands to onViewTypeSelected.
 */
package com.norravia.listing.favorites.compose

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.ListItemType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourites tab's frame: its two pages with their counts, and the ads' view-type menu. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTabScreenTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the tabs show their counts against the limits, and the view type is picked from the menu`() {
        var picked: ListItemType? = null
        compose.setContent {
            OlxTheme {
                FavoritesTabScreen(savedAdsCount = 3, savedSearchesCount = 0, onViewTypeSelected = { picked = it })
            }
        }
        compose.onNodeWithText("Favourites").assertExists()
        // With 3 saved ads the tab shows the count against 150, while the searches tab, with 0,
        // shows only its name.
        compose.onNodeWithText("Ads (3/150)").assertExists()
        compose.onNodeWithText("Searches").assertExists()

        // The menu opens from the button described as List; choosing Grid passes ListItemType.Grid
        // to the callback.
        compose.onNodeWithContentDescription("List").performClick()
        compose.onNodeWithText("Grid").performClick()
        assertEquals(ListItemType.Grid, picked)
    }
}
