/*
 * Draws MyOlxScrollableContent inside OlxTheme with real menu sections from the creators and
 * records each callback as a short string, so one assertion can check which actions fired and in
 * what order. A signed-in model shows the greeting, wallet balance, discount countdown and header
 * buttons, and a signed-out model shows the sign-in instead of logout. Rows further down are
 * scrolled into view before they are clicked, because the list is scrollable.
 */
package com.norravia.myolx.impl.ui.content

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import com.norravia.design.core.compose.OlxTheme
import com.norravia.myads.counters.AdsCounters
import com.norravia.myolx.impl.data.repository.creator.AdsMenuItemsCreator
import com.norravia.myolx.impl.data.repository.creator.MessagesMenuItemsCreator
import com.norravia.myolx.impl.domain.model.MyOlxHeaderConfig
import com.norravia.myolx.impl.domain.model.MyOlxInfoModel
import com.norravia.myolx.impl.domain.model.MyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.MyOlxUserInfoModel
import com.norravia.myolx.impl.ui.MyOlxTestTags
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The My OLX list as the tab draws it: the header rows for who is signed in, the menu sections
 * with their badges, and the actions handed back to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class MyOlxScrollableContentTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Callbacks append here in call order, and menu clicks append the clicked item's type, so the
     * final list shows both which actions fired and their order.
     */
    private val events = mutableListOf<String>()

    /**
     * setContent can run only once per rule, so each test calls show a single time.
     */
    private fun show(info: MyOlxInfoModel) = compose.setContent {
        OlxTheme {
            MyOlxScrollableContent(
                info = info,
                onEditClick = { events += "edit" },
                onInfoClick = { events += "info" },
                onDiscountClick = { events += "discount" },
                onPostAdClick = { events += "post" },
                onBuyPackageClick = { events += "package" },
                onGetJobsClick = { events += "jobs:$it" },
                onLoginClick = { events += "login" },
                onLogoutClick = { events += "logout" },
                onMenuClick = { events += "menu:${(it as MyOlxMenuContentItem<*>).itemType}" },
            )
        }
    }

    @Test
    fun `a signed-in user sees the header rows and the menu, and each action reaches the screen`() {
        show(
            MyOlxInfoModel.LoggedIn(
                userInfo = MyOlxUserInfoModel("Anna", "120 PLN", null, "123", null),
                headerConfig = MyOlxHeaderConfig(
                    postAdAvailable = true,
                    buyPackageAvailable = false,
                    fixlyConfig = MyOlxHeaderConfig.FixlyConfig(available = true, isProviderUserRegistered = false),
                    remainingDiscountTime = 2 * 3600L + 3 * 60L,
                ),
                menuItems = AdsMenuItemsCreator().createItems(AdsCounters(active = 7)) +
                    MessagesMenuItemsCreator().createItems(chatUnreadCounter = 0),
            )
        )
        compose.onNodeWithText("Hello, Anna").assertExists()
        compose.onNodeWithText("Wallet balance: 120 PLN").assertExists()
        compose.onNodeWithText("Your discount ends in 2 hours 3 minutes").assertExists()
        // buyPackageAvailable is false, so the package button is not drawn at all.
        compose.onNodeWithTag(MyOlxTestTags.BUY_PACKAGE_BUTTON).assertDoesNotExist()
        compose.onNodeWithTag(MyOlxTestTags.POST_AD_BUTTON).performClick()
        // The jobs callback records its argument, which is false here.
        compose.onNodeWithTag(MyOlxTestTags.GET_JOBS_BUTTON).performClick()
        compose.onNodeWithTag(MyOlxTestTags.BALANCE_INFO).performClick()
        // The badge row may lie below the fold, so the scrollable node is scrolled to it before
        // the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("7"))
        // Clicking the badge text reaches the row's click handler, which passes the ADS_ACTIVE
        // item to onMenuClick.
        compose.onNodeWithText("7").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Log out"))
        compose.onNodeWithText("Log out").performClick()

        // Edit, discount and package were never clicked, so they must not appear, and the rest
        // appear in click order.
        assertEquals(listOf("post", "jobs:false", "info", "menu:ADS_ACTIVE", "logout"), events)
    }

    @Test
    fun `a signed-out user is offered the sign-in and no logout`() {
        // The signed-out model takes only menu items; the messages section with 2 unread supplies
        // the badge checked below.
        show(MyOlxInfoModel.LoggedOut(MessagesMenuItemsCreator().createItems(chatUnreadCounter = 2)))
        compose.onNodeWithText("Log in").performClick()
        compose.onNodeWithText("2").assertExists()
        compose.onNodeWithText("Log out").assertDoesNotExist()
        assertEquals(listOf("login"), events)
    }
}
