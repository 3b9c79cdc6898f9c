/*
 * Renders the account screen as one lazily scrolled column whose rows depend on whether the user
 * is logged in. MyOlxScrollableContent branches on MyOlxInfoModel. A logged-in user gets a profile
 * header, then wallet, discount and action-button rows chosen from headerConfig. A logged-out user
 * gets only a login header. Both cases then list menuItems, and only logged-in users get a final
 * logout row. Every click is passed back through the callback parameters.
 */
package com.norravia.myolx.impl.ui.content

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.components.itemIf
import com.norravia.design.core.compose.OlxTheme
import com.norravia.myolx.impl.domain.model.MyOlxHeaderConfig
import com.norravia.myolx.impl.domain.model.MyOlxInfoModel
import com.norravia.myolx.impl.domain.model.MyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxUserInfoModel
import com.norravia.myolx.impl.misc.DateFormatter
import com.norravia.myolx.impl.ui.content.header.DiscountHeader
import com.norravia.myolx.impl.ui.content.header.UserInfoLoggedInHeader
import com.norravia.myolx.impl.ui.content.header.UserInfoLoggedOutHeader
import com.norravia.myolx.impl.ui.content.header.WalletBalanceHeader
import com.norravia.myolx.impl.ui.content.list.item.MyOlxBadge
import com.norravia.myolx.impl.ui.content.list.item.MyOlxContentItem
import com.norravia.myolx.impl.ui.content.list.item.MyOlxHeaderItem
import com.norravia.myolx.impl.ui.mapper.MyOlxBadgeColorMapper

/**
 * The caller can pass its own LazyListState to read or control the scroll position; otherwise one
 * is remembered here across recompositions.
 */
@Composable
internal fun MyOlxScrollableContent(
    info: MyOlxInfoModel,
    state: LazyListState = rememberLazyListState(),
    onEditClick: () -> Unit,
    onInfoClick: () -> Unit,
    onDiscountClick: () -> Unit,
    onPostAdClick: () -> Unit,
    onBuyPackageClick: () -> Unit,
    onGetJobsClick: (isRegisteredToFixly: Boolean) -> Unit,
    onLoginClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onMenuClick: (MyOlxMenuContentItem<*>) -> Unit
) {
    // Only the horizontal system-bar insets are padded here, so side bars do not cover rows; this
    // modifier adds no top or bottom inset.
    LazyColumn(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)),
        state = state
    ) {
        // The order of the item calls below sets the row order from top to bottom, before the menu
        // rows that both branches share.
        when (info) {
            is MyOlxInfoModel.LoggedIn -> {
                item {
                    UserInfoLoggedInHeader(
                        userName = info.userInfo.name,
                        userPhotoUrl = info.userInfo.photoUrl,
                        userId = info.userInfo.id,
                        onEditClick = onEditClick
                    )
                }

                // The row appears when at least one of balance or bonus is present, so
                // WalletBalanceHeader can receive one null value.
                itemIf(info.userInfo.walletBalance != null || info.userInfo.creditsBonus != null) {
                    WalletBalanceHeader(
                        balance = info.userInfo.walletBalance,
                        bonus = info.userInfo.creditsBonus,
                        onInfoClick = onInfoClick,
                    )
                }

                // A null remaining time skips the discount row entirely. Otherwise the value is
                // formatted with the current context; the preview passes 2 * 3600 + 3 * 60 + 45 =
                // 7425.
                info.headerConfig.remainingDiscountTime?.let {
                    item {
                        DiscountHeader(
                            time = DateFormatter.formatPeriodToString(
                                LocalContext.current,
                                it
                            ),
                            onClick = onDiscountClick,
                        )
                    }
                }

                // Each action button is added only when its headerConfig flag is true, so any mix
                // of the three can appear.
                itemIf(info.headerConfig.postAdAvailable) {
                    PostAdButton(onClick = onPostAdClick)
                }

                itemIf(info.headerConfig.buyPackageAvailable) {
                    BuyPackageButton(onClick = onBuyPackageClick)
                }

                itemIf(info.headerConfig.fixlyConfig.available) {
                    GetJobsButton {
                        // The registration flag comes from the info used in this composition and
                        // is handed to the callback, so the caller can pick a path for registered
                        // and unregistered users.
                        onGetJobsClick(info.headerConfig.fixlyConfig.isProviderUserRegistered)
                    }
                }
            }

            is MyOlxInfoModel.LoggedOut ->
                item {
                    UserInfoLoggedOutHeader(onLoginClick)
                }
        }

        // Menu rows follow the headers in both states, in list order. Because the when below is a
        // statement, an item matching neither type renders nothing.
        items(info.menuItems) { item ->
            when (item) {
                is MyOlxMenuHeaderItem -> MyOlxHeaderItem(
                    title = stringResource(item.title),
                    labelText = item.labelTextId,
                    superscriptLabelText = item.superscriptLabelTextId
                )

                is MyOlxMenuContentItem<*> -> MyOlxContentItem(
                    title = stringResource(item.title),
                    badge = item.badge?.run {
                        // The label prefers textRes resolved to a string and falls back to the raw
                        // text when textRes is null; the badge color goes through
                        // MyOlxBadgeColorMapper.
                        MyOlxBadge(
                            label = textRes?.let { stringResource(it) } ?: text,
                            color = MyOlxBadgeColorMapper.map(color)
                        )
                    },
                    onClick = { onMenuClick(item) }
                )
            }
        }

        // The logout row is added last, after the menu rows, and only for logged-in users.
        if (info is MyOlxInfoModel.LoggedIn) {
            item { LogOutButton(onLogoutClick) }
        }
    }
}

/**
 * The two Preview annotations render the same content once in light mode and once in dark mode.
 */
@Preview(name = "Light mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun MyOlxScrollableContentPreview() {
    OlxTheme {
        // Every optional header flag is on and both wallet values are set, so every logged-in
        // header row appears; the empty menu list leaves no menu rows.
        MyOlxScrollableContent(
            info = MyOlxInfoModel.LoggedIn(
                userInfo = MyOlxUserInfoModel(
                    name = "Anna",
                    walletBalance = "120 PLN",
                    creditsBonus = "20 PLN",
                    id = "123456",
                    photoUrl = null
                ),
                headerConfig = MyOlxHeaderConfig(
                    remainingDiscountTime = 2 * 3600L + 3 * 60L + 45L,
                    postAdAvailable = true,
                    buyPackageAvailable = true,
                    fixlyConfig = MyOlxHeaderConfig.FixlyConfig(
                        available = true,
                        isProviderUserRegistered = false
                    )
                ),
                menuItems = emptyList()
            ),
            onEditClick = {},
            onInfoClick = {},
            onDiscountClick = {},
            onPostAdClick = {},
            onBuyPackageClick = {},
            onGetJobsClick = {},
            onLoginClick = {},
            onLogoutClick = {},
            onMenuClick = {}
        )
    }
}
