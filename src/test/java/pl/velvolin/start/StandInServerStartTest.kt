package pl.velvolin.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.myads.impl.actions.deactivate.DeactivateMyAdActivity
import com.norravia.myads.impl.list.MyAdsListActivity
import com.norravia.sellerreputation.ui.pending.PendingRatingsListActivity
import com.norravia.testing.extensions.overrideLaquesisFlags
import com.norravia.useraccounts.profile.user.UserProfileActivity
import com.norravia.useraccounts.profile.user.UserProfileTestTags
import com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersActivity
import com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.helpers.managers.UserNameManager

/**
 * The program against the stand-in server (stubs/server, fresh from its data file for each test), as the README's
 * start with -Dstart.server=true runs it.
 */
@RunWith(StandInServerRunner::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "h1200dp")
class StandInServerStartTest {

    /**
     * The empty compose rule launches no activity of its own: it finds the Compose content of the
     * activities that each test builds, and its waits drive the main looper.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A test named "signed in" starts signed in, as the app keeps it: before the compose rule runs the looper, so before
     * the start's profile initializer, queued on it, asks the server for the account.
     */
    @get:Rule(order = -2)
    val signIn = TestRule { base, description ->
        if (description.methodName.startsWith("signed in")) {
            // The user is written when the rule is applied, not when the test's statement is
            // evaluated, so it is already stored once the test body and the later rules run.
            UserNameManager(ApplicationProvider.getApplicationContext()).apply {
                setUserId("1001")
                setUserType("logged_alog")
            }
        }
        // The rule hands back the test's own statement unchanged, so its only effect is the stored
        // user.
        base
    }

    /** Runs the main looper, its clock too, while the server's answers come, until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /**
     * containsAll passes whatever order the texts come in and whatever else the screen shows, but
     * all five names must be on screen at the same time before the wait ends.
     */
    @Test
    fun `a later start opens the main screen, whose home feed shows the data file's categories and ads`() {
        val screen = StartProgram.open(runs = 2)
        val shown = listOf("Electronics", "Sport", "Mountain bike for kids", "Oak dining table", "Phone with a cracked screen")
        waitUntil { StartProgram.texts(screen.window.decorView).containsAll(shown) }
    }

    /**
     * A later start's main screen, with the home feed's ads, then (with [flags] on through Laquesis' QA override) a tap
     * on "My account", until the tab shows [shown].
     */
    private fun openMyAccount(vararg shown: String, flags: String? = null): Activity {
        // The tab is tapped only once a home-feed ad is on screen; when flags is null, let skips
        // the override.
        val screen = StartProgram.open(runs = 2)
        waitUntil { "Mountain bike for kids" in StartProgram.texts(screen.window.decorView) }
        flags?.let(compose::overrideLaquesisFlags)
        // onNodeWithText fails unless exactly one node carries the text, so the tab's label must
        // be unique on the screen.
        compose.onNodeWithText("My account").performClick()
        waitUntil { StartProgram.texts(screen.window.decorView).containsAll(shown.toList()) }
        return screen
    }

    @Test
    fun `a later start's My account tab shows the signed-out menu with its sign-in`() {
        // This test's name does not begin with "signed in", so the signIn rule stores no user and
        // the tab shows its signed-out menu.
        openMyAccount("Welcome back", "Log in", "Settings", "About the app")
    }

    @Test
    fun `My account's help and terms rows open the help site's pages`() {
        val screen = openMyAccount("Help", "Terms and conditions")
        compose.onNodeWithText("Help").performClick()
        // nextStartedActivity removes the oldest intent from the queue, so the second assertion
        // reads the intent that the second tap started; if a tap starts nothing, the call returns
        // null and reading dataString throws.
        assertEquals("https://help.example.com/", shadowOf(screen).nextStartedActivity.dataString)
        compose.onNodeWithText("Terms and conditions").performClick()
        assertEquals("https://help.example.com/rules", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun `signed in, the My account tab shows the menu of the data file's account`() {
        // This test's name begins with "signed in", so the signIn rule has stored user id 1001,
        // and the tab echoes that id back.
        openMyAccount("Hello, Anna", "Your user ID: 1001", "My ads")
    }

    /** My account's entries titled [title], each with its texts (its title and count). */
    private fun entry(title: String) = compose.onAllNodes(hasText(title) and hasClickAction()).fetchSemanticsNodes()
        .map { node -> node.config[SemanticsProperties.Text].map { it.text } }

    @Test
    fun `signed in, the My ads entries count the account's ads by status, open My Ads on their tab and count a deactivation`() {
        // entry returns one list per matching clickable node, holding its title and then its
        // count, so [[Active, 1]] means exactly one such entry with a count of one.
        val screen = openMyAccount("Hello, Anna", "My ads", "Active", "Unpaid")
        assertEquals(listOf(listOf("Active", "1")), entry("Active"))
        assertEquals(listOf(listOf("Unpaid", "1")), entry("Unpaid"))
        // The three lists are joined, so the result is empty only when none of these titles
        // appears as a clickable entry.
        assertEquals(emptyList<Any>(), entry("Waiting") + entry("Moderated") + entry("Inactive"))

        compose.onNodeWithText("Unpaid").performClick()
        // checkNotNull fails here if the tap on Unpaid started no screen.
        val intent = checkNotNull(shadowOf(screen).nextStartedActivity)
        assertEquals("unpaid", intent.getStringExtra("my_ad_list_type"))
        val info = checkNotNull(screen.packageManager.resolveActivity(intent, 0)).activityInfo
        assertEquals(MyAdsListActivity::class.java.name, info.name)
        // setClassName changes the intent in place so that it names the component that the
        // manifest resolved, and the built list reads the same extras, including the list type
        // checked above.
        val myAds = Robolectric.buildActivity(MyAdsListActivity::class.java, intent.setClassName(info.packageName, info.name)).setup()
        waitUntil { "Gravel bike, steel frame" in StartProgram.texts(myAds.get().window.decorView) }
        // The list opened on its unpaid tab shows the unpaid ad and not the active one from the
        // home feed.
        assertFalse("Mountain bike for kids" in StartProgram.texts(myAds.get().window.decorView))
        myAds.pause().stop().destroy()

        // The active ad deactivated (My Ads' deactivation), the tab shown again counts it as inactive.
        DeactivateMyAdActivity.startActivity(screen, "504", "Mountain bike for kids")
        // startActivity is called with the main screen as its context, so its intent is queued on
        // that screen's shadow and taken from there.
        val deactivation = Robolectric.buildActivity(DeactivateMyAdActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The node is polled through fetchSemanticsNodes, because onNodeWithText would throw at
        // once while the reasons are still loading instead of waiting for them.
        waitUntil { compose.onAllNodesWithText("Sold elsewhere").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sold elsewhere").performClick()
        compose.onNodeWithText("Deactivate").performClick()
        waitUntil { compose.onAllNodesWithText("Done").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Done").performClick()
        waitUntil { deactivation.isFinishing }
        // The tab is left for Home and opened again, and its counts are then polled until the
        // deactivated ad is counted as the one inactive ad.
        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText("My account").performClick()
        waitUntil { entry("Inactive") == listOf(listOf("Inactive", "1")) }
        assertEquals(emptyList<Any>(), entry("Active"))
    }

    @Test
    fun `signed in, with the new rating system, the Ratings entries count the account's ratings and open their lists`() {
        // The flag string is handed to the override unchanged.
        val screen = openMyAccount("Hello, Anna", flags = "!!rm-28")
        // The tab's lazy list composes only the rows it scrolls to, so the ratings rows are not in
        // the semantics tree until the list has scrolled to "Ratings given".
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Ratings given"))
        assertEquals(listOf(listOf("Sellers to rate", "1")), entry("Sellers to rate"))
        assertEquals(listOf(listOf("Ratings received", "2")), entry("Ratings received"))
        // "Ratings given" carries no count, so its entry holds the title alone.
        assertEquals(listOf(listOf("Ratings given")), entry("Ratings given"))

        compose.onNodeWithText("Sellers to rate").performClick()
        val intent = checkNotNull(shadowOf(screen).nextStartedActivity)
        assertEquals(PendingRatingsListActivity::class.java.name, screen.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val list = Robolectric.buildActivity(PendingRatingsListActivity::class.java, intent).setup().get()
        waitUntil { "Red bike" in StartProgram.texts(list.window.decorView) }
    }

    @Test
    fun `signed in, Edit profile shows the account's basic information and keeps its change, a name too short refused on its field`() {
        val screen = openMyAccount("Hello, Anna", "Edit profile")
        compose.onAllNodesWithText("Edit profile").onFirst().performClick()
        // The profile is started for a result, so its intent is read from the for-result queue's
        // wrapper.
        val intent = checkNotNull(shadowOf(screen).nextStartedActivityForResult).intent
        assertEquals(UserProfileActivity::class.java.name, screen.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        waitUntil { StartProgram.texts(profile.window.decorView).containsAll(listOf("Your profile", "Name", "Anna", "Location", "Warsaw, Wola")) }

        // The edit button's tag is narrowed to the one inside the basic data section, because
        // onNode fails unless exactly one node matches.
        compose.onNode(
            hasTestTag(UserProfileTestTags.SECTION_HEADER_EDIT_BUTTON) and hasAnyAncestor(hasTestTag(UserProfileTestTags.BASIC_DATA_SECTION)),
        ).performClick()
        waitUntil { compose.onAllNodes(hasSetTextAction() and hasText("Anna")).fetchSemanticsNodes().isNotEmpty() }
        // performTextReplacement swaps the whole text for one letter, one short of the
        // two-character minimum that the expected error names.
        compose.onNode(hasSetTextAction() and hasText("Anna")).performTextReplacement("A")
        compose.onNodeWithText("Save").performClick()
        waitUntil { compose.onAllNodesWithText("The name must be at least 2 characters long.").fetchSemanticsNodes().isNotEmpty() }

        // The field now holds "A", so it is found by that text this time.
        compose.onNode(hasSetTextAction() and hasText("A")).performTextReplacement("Anna Nowak")
        compose.onNodeWithText("Save").performClick()
        waitUntil { compose.onAllNodesWithText("Changes saved").fetchSemanticsNodes().isNotEmpty() }
        // The profile opened again reads what the server kept.
        val again = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // The same intent builds a fresh profile screen, whose texts come from the server's answer
        // and not from the first screen's state.
        waitUntil { StartProgram.texts(again.window.decorView).containsAll(listOf("Anna Nowak", "Warsaw, Wola")) }
    }

    @Test
    fun `the employer's offers screen searches the server's ads and gets only those that match`() {
        // The screen is opened directly, not through the start, with employer id 3001 as its only
        // argument.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EmployerJobOffersActivity::class.java)
            .putExtra(EmployerJobOffersActivity.ARGUMENT_EMPLOYER_ID, "3001")
        // use closes the scenario, and with it the activity, when the block ends, even if an
        // assertion fails.
        ActivityScenario.launch<EmployerJobOffersActivity>(intent).use { scenario ->
            lateinit var viewModel: EmployerJobOffersViewModel
            // ViewModelProvider on the activity returns the instance held in the activity's store,
            // so the test reads the same view model that the screen updates.
            scenario.onActivity { viewModel = ViewModelProvider(it)[EmployerJobOffersViewModel::class.java] }
            // The totals stay null until the first answer is in, so a non-null value means that
            // the unfiltered search has returned.
            waitUntil { viewModel.offersTotalsFlow.value != null }
            assertEquals(listOf("601", "602"), viewModel.offersTotalsFlow.value?.jobOffersIds)
            // Typing "taxi" into the screen's only text field starts a new search, whose total is
            // polled until it drops from two to one.
            compose.onNode(hasSetTextAction()).performTextInput("taxi")
            waitUntil { viewModel.offersTotalsFlow.value?.totalCount == 1 }
            assertEquals(listOf("601"), viewModel.offersTotalsFlow.value?.jobOffersIds)
        }
    }
}
