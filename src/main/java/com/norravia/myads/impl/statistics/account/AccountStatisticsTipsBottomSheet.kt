/*
 * Shows a bottom sheet of account-statistics tips that the user pages through, then closes. The
 * list of tips sets the page count, the dot indicator and the wrap-around in getNextPage. Each
 * pager page gets its own index, and its chevrons scroll the shared pager state to the page before
 * or after it. The Close button only calls the caller's onDismiss.
 */
package com.norravia.myads.impl.statistics.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.chevronLeft
import com.norravia.design.components.icons.navigation.chevronRight
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.listing.ui.Indicator
import com.norravia.ui.common.PreviewLightDark

import kotlinx.coroutines.launch

/**
 * Each entry holds string resource ids for a title and a description. List order is page order,
 * and the list's size (three here) sets the page count and the number of indicator dots.
 */
private val tips = listOf(
    AccountStatisticsTip(
        title = com.norravia.ui.R.string.account_statistics_tip_1_title,
        description = com.norravia.ui.R.string.account_statistics_tip_1_description
    ),
    AccountStatisticsTip(
        title = com.norravia.ui.R.string.account_statistics_tip_2_title,
        description = com.norravia.ui.R.string.account_statistics_tip_2_description
    ),
    AccountStatisticsTip(
        title = com.norravia.ui.R.string.account_statistics_tip_3_title,
        description = com.norravia.ui.R.string.account_statistics_tip_3_description
    )
)

@Composable
fun AccountStatisticsTipsBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // The page count is read through a lambda from the same list, so pager and indicator stay in
    // step with it.
    val pagerState = rememberPagerState(pageCount = { tips.size })

    // scrollToPage is a suspend call, so each tap launches it in the composition's coroutine
    // scope. It jumps to the page without animating, and the returned Job is ignored.
    fun scrollTo(index: Int) = coroutineScope.launch { pagerState.scrollToPage(index) }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The spacers and the 40dp by 4dp divider form the sheet's top handle, with 16dp above and
        // below it.
        Spacer(modifier = Modifier.padding(top = 16.dp))

        OlxDivider(modifier = Modifier.width(40.dp), thickness = 4.dp)

        Spacer(modifier = Modifier.padding(top = 16.dp))

        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState
        ) { page ->
            val tip = tips[page]
            // The arrows work from this page's own index, not from pagerState.currentPage, so a
            // tap while a swipe is still settling steps from the page that was drawn.
            AccountStatisticsTipPage(
                modifier = Modifier.padding(horizontal = 16.dp),
                tip = tip,
                onPrevious = { scrollTo(getNextPage(page, -1)) },
                onNext = { scrollTo(getNextPage(page, 1)) }
            )
        }

        Spacer(modifier = Modifier.padding(top = 16.dp))

        // selectedIndex follows pagerState.currentPage, so the highlighted dot moves after both
        // swipes and arrow taps.
        Indicator(
            listSize = tips.size,
            selectedIndex = pagerState.currentPage,
            selectedColor = tokens.icon.iconBrandPrimary,
            unselectedColor = tokens.icon.iconGlobalDisabled
        )

        Spacer(modifier = Modifier.padding(top = 24.dp))

        // This only calls onDismiss; hiding the sheet is left to the caller.
        OlxTertiaryButton(text = stringResource(com.norravia.ui.R.string.close), onClick = onDismiss)
    }
}

@Composable
private fun AccountStatisticsTipPage(
    tip: AccountStatisticsTip,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp by 32dp icon is itself the click target for moving to the previous page.
        Icon(
            painter = rememberVectorPainter(OlxIcons.Navigation.chevronLeft),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(32.dp)
                .clickable(onClick = onPrevious),
            tint = tokens.icon.iconBrandPrimary
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.weight(1f)
        ) {
            // The same drawable appears on every page; only the title and description change with
            // the tip.
            Image(
                painter = painterResource(id = com.norravia.ui.R.drawable.olx_ic_search_yellow),
                contentDescription = null,
                modifier = Modifier.padding(top = 32.dp)
            )

            // The title is centred and drawn bold in the h4 style, using the theme's primary text
            // colour.
            Text(
                text = stringResource(tip.title),
                textAlign = TextAlign.Center,
                style = h4
                    .bold()
                    .copy(color = tokens.text.textGlobalPrimary)
            )

            Text(
                text = stringResource(tip.description),
                style = p2.copy(color = tokens.text.textGlobalPrimary)
            )
        }

        Icon(
            painter = rememberVectorPainter(OlxIcons.Navigation.chevronRight),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(32.dp)
                .clickable(onClick = onNext),
            tint = tokens.icon.iconBrandPrimary
        )
    }
}

/**
 * Wraps a one-step move around the ends. With three tips, page 0 and -1 gives -1, so it returns 2;
 * page 2 and +1 gives 3, which is at least 3, so it returns 0; page 1 and +1 returns 2. A step
 * larger than one past either end lands on the end page, not a modulo result.
 */
private fun getNextPage(currentPage: Int, direction: Int): Int {
    val pageCount = tips.size
    val nextPage = currentPage + direction

    return when {
        nextPage < 0 -> pageCount - 1 // Loop to last page
        nextPage >= pageCount -> 0 // Loop to first page
        else -> nextPage
    }
}

/**
 * Renders the sheet inside OlxTheme with a dismiss callback that does nothing.
 */
@PreviewLightDark
@Composable
fun AccountStatisticsTipsBottomSheetPreview() {
    OlxTheme {
        AccountStatisticsTipsBottomSheet(onDismiss = {})
    }
}
