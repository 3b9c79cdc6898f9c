/*
 * The link-handling pieces run against fakes: RedirectionMapper built from a set of factories with
 * relaxed tracker and bug tracker mocks, DeepLinkUrlUtils, AdRedirectionParamsParser and
 * EmployerPanelDeepLinkUseCase. Redirections redirect from a plain Robolectric Activity, and the
 * started intent is read back from its shadow and reduced to its action and tab extras. Every miss
 * falls back to BrowserRedirection. It is reported to both trackers only when no factory claims
 * the type or the claiming factory fails.
 */
package pl.velvolin.data.deeplinking

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.deeplink.DeepLinkingRedirection
import com.norravia.common.deeplink.response.DeepLinkingResponse
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import io.mockk.mockk
import io.mockk.verify
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvolin.activities.deeplinking.DeepLinkUrlUtils
import pl.velvolin.data.deeplinking.factories.ChatFactories
import pl.velvolin.data.deeplinking.factories.CoreFactories
import pl.velvolin.data.deeplinking.factories.FeedbackFactories
import pl.velvolin.data.deeplinking.factories.ObservedFactories
import pl.velvolin.data.deeplinking.factories.RatingFactories
import pl.velvolin.data.deeplinking.params.AdRedirectionParamsParser
import pl.velvolin.data.deeplinking.redirections.AdRedirection
import pl.velvolin.data.deeplinking.redirections.BrowserRedirection
import pl.velvolin.data.deeplinking.usecase.EmployerPanelDeepLinkUseCase

/**
 * The rules that a link rests on: which factory claims a decoded link (and the browser where none can), how the
 * link screen reads a site link, the ad link's parameters and the employer panel's links.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRulesTest {

    private val tracker = mockk<Tracker>(relaxed = true)
    private val bugTracker = mockk<BugTrackerInterface>(relaxed = true)
    /**
     * RatingFactories gets a provider that always answers false and ChatFactories a relaxed mock;
     * this set decides which types the mapper can claim.
     */
    private val mapper = RedirectionMapper(
        setOf(CoreFactories(), ObservedFactories(), FeedbackFactories(), RatingFactories(Provider { false }), ChatFactories(mockk(relaxed = true))),
        tracker,
        bugTracker,
    )
    /**
     * One activity serves every redirect in a case, so each opened call takes the next started
     * intent in order.
     */
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun redirection(type: String?, data: String?): DeepLinkingRedirection =
        runBlocking { mapper.getRedirection(LINK, type?.let { DeepLinkingResponse(it, data, false) }) }

    /** The screen that [type] opens: the started action with its tab and list. */
    private fun opened(type: String, data: String): String {
        redirection(type, data).redirect(screen)
        val intent = checkNotNull(shadowOf(screen).nextStartedActivity)
        // For example, the homepage action with tab favorites and selected_tab ads joins to
        // "com.norravia.homepage.open favorites ads"; absent extras drop out.
        return listOfNotNull(intent.action, intent.getStringExtra("tab"), intent.getStringExtra("selected_tab")).joinToString(" ")
    }

    @Test
    fun `each decoded type opens its factory's screen, with data that does not parse too`() {
        assertEquals("com.norravia.homepage.open favorites ads", opened("myaccount:observed", "{}"))
        assertEquals("com.norravia.homepage.open favorites searches", opened("myaccount:observedsearches", "[]"))
        assertEquals("com.norravia.homepage.open", opened("index:index", "[]"))
        assertEquals("com.norravia.useraccounts.profile.settings.SettingsActivity.open", opened("myaccount:settings", ""))
        // None of these successful mappings sends a tracker event.
        verify(exactly = 0) { tracker.event(any(), any()) }
    }

    @Test
    fun `a type that no factory claims, or a factory that fails, leaves the link to the browser and is reported`() {
        assertTrue(redirection("nothing:here", "{}") is BrowserRedirection)
        assertTrue(redirection("feedback", "{}") is BrowserRedirection)
        // Each of the two unclaimed or failing cases logs one deeplink_error event and one
        // throwable.
        verify(exactly = 2) { tracker.event("deeplink_error", any()) }
        verify(exactly = 2) { bugTracker.log(any<Throwable>()) }
    }

    @Test
    fun `no answer, or a factory that finds no screen for the data, leaves the link to the browser unreported`() {
        assertTrue(redirection(null, null) is BrowserRedirection)
        // Here a factory claims the type but finds no screen, and the same holds for the answer
        // type with an empty conversation id; neither is reported.
        assertTrue(redirection("pendingRatings", "{}") is BrowserRedirection)
        assertTrue(redirection("myaccount:answer", """{"conversation_id":""}""") is BrowserRedirection)
        verify(exactly = 0) { tracker.event(any(), any()) }
    }

    @Test
    fun `the link screen reads a shop's subdomain, the tracking parameters and the browser's pages`() {
        val utils = DeepLinkUrlUtils(ApplicationProvider.getApplicationContext())
        // Only a host under market-pl.example with a first label other than www or m gives a shop
        // subdomain.
        assertEquals("beeptaxi", utils.getSubDomain("beeptaxi.market-pl.example"))
        listOf("www.market-pl.example", "m.market-pl.example", "market-pl.example", "beeptaxi.other.example", null)
            .forEach { assertNull(it, utils.getSubDomain(it)) }
        val link = android.net.Uri.parse("https://www.market-pl.example/landing/summer?utm_source=mail&utm_campaign=s&page=2")
        // Only the utm_ parameters are kept; page=2 is dropped.
        assertEquals(mapOf("utm_source" to "mail", "utm_campaign" to "s"), utils.getUtmParams(link))
        assertTrue(utils.isLandingPage(link))
        assertTrue(utils.isPaymentTransaction(android.net.Uri.parse("https://market-pl.example/payment/transaction/7")))
        // A landing path on a shop subdomain does not count as a landing page.
        assertTrue(!utils.isLandingPage(android.net.Uri.parse("https://beeptaxi.market-pl.example/landing/")))
        assertTrue(utils.conversationUUIDRegex.matches("0f8fad5b-d9cb-469f-a165-70867728950e"))
    }

    @Test
    fun `an ad link hands on its reason and campaign parameters, none when it has none`() {
        val parser = AdRedirectionParamsParser()
        assertEquals(
            AdRedirection.Params("promoted", mapOf("utm_medium" to "mail", "utm_source" to "push")),
            parser.parse("https://www.market-pl.example/d/501?ad_reason=promoted&utm_source=push&utm_medium=mail&page=2"),
        )
        // Without a query both fields are null, not an empty map.
        assertEquals(AdRedirection.Params(null, null), parser.parse("https://www.market-pl.example/d/501"))
    }

    @Test
    fun `the employer panel's links open an application, an ad or the panel, and none for other pages`() {
        val useCase = EmployerPanelDeepLinkUseCase("pl")
        // An ad path with an applicationId query gives the application type, asks for login, and
        // carries JSON data with ad_id 777 and application_id 55.
        val application = checkNotNull(useCase("https://www.market-pl.example/mojolx/praca/ad/777?applicationId=55"))
        assertEquals("jobs:employerpanel:application" to true, application.type to application.needLogin)
        val data = Json.parseToJsonElement(checkNotNull(application.data)).jsonObject
        assertEquals(listOf("777", "55"), listOf("ad_id", "application_id").map { data.getValue(it).jsonPrimitive.content })
        assertEquals("jobs:employerpanel:ad", useCase("https://www.market-pl.example/mojolx/praca/ad/777")?.type)
        assertEquals("jobs:employerpanel", useCase("https://www.market-pl.example/mojolx/praca/")?.type)
        // A panel link is recognised from the praca segment on; the bare mojolx path gives null.
        assertNull(useCase("https://www.market-pl.example/mojolx/"))
    }

    private companion object {
        const val LINK = "https://www.market-pl.example/some/page"
    }
}
