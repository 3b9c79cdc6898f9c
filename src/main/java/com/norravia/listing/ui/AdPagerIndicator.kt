package com.norravia.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors

/** Where the photo pager of an ad card is: one dot a photo, the current one in [selectedColor]. */
@Composable
fun Indicator(
    listSize: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(listSize) { index ->
            Row(
                Modifier
                    .size(6.dp)
                    .background(if (index == selectedIndex) selectedColor else unselectedColor, CircleShape)
            ) {}
        }
    }
}

/** The dots of an ad card's photo pager, following its current page. */
@Composable
fun AdPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pagesCount: Int = pagerState.pageCount,
) {
    Indicator(
        listSize = pagesCount,
        selectedIndex = pagerState.currentPage,
        selectedColor = LocalOlxColors.current.grey._05_grey,
        unselectedColor = LocalOlxColors.current.grey._07_charcoal,
        modifier = modifier,
    )
}
