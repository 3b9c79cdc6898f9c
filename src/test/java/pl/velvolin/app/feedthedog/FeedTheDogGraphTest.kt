package pl.velvolin.app.feedthedog

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.apprating.AppRatingActivity
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The feed-the-dog screen of an ad of the campaign, in an activity of the graph (nothing in the program hosts it), against
 * the stand-in server at the campaign's site: the first vote asks for the rules, whose acceptance the server keeps, and
 * feeds the dog; while the campaign runs, the vote offers a reminder, whose alarm the next morning posts the notification.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class FeedTheDogGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Before
    fun soundsAndNetwork() {
        // Robolectric's player plays any source that it is told about; its network has no internet until it is given.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun signIn() = UserNameManager(application).apply { setUserType("private"); setUserId("1001") }

    /** The screen of the campaign's ad 701, in a Hilt activity, once it has the dog's details from the server. */
    private fun open(): FeedTheDogFragment {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val fragment = FeedTheDogFragment.newInstance("701", "Rex", "https://www.example/ad/701")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor("the dog's details") { fragment.viewModel().getDogDetailsLive().value != null }
        return fragment
    }

    private fun FeedTheDogFragment.viewModel() = ViewModelProvider(this)[FeedTheDogViewModel::class.java]

    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(test) } }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("waiting for $what; last message ${ShadowToast.getTextOfLatestToast()}", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun FeedTheDogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun FeedTheDogFragment.vote() = requireView().findViewById<View>(R.id.vote).performClick()

    /** Votes, accepting the rules that the first vote asks for, and waits for the fed progress. */
    private fun voteAcceptingRules(fragment: FeedTheDogFragment) {
        fragment.vote()
        waitFor("the rules dialog") { fragment.childFragmentManager.fragments.any { it is FeedTheDogRulesDialog && it.dialog?.isShowing == true } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<FeedTheDogRulesDialog>().single()
        dialog.requireDialog().findViewById<View>(com.norravia.ui.R.id.confirmButton).performClick()
        waitFor("the fed progress") { fragment.text(R.id.percent) == "50%" }
    }

    private fun remindButton(fragment: FeedTheDogFragment) =
        fragment.requireActivity().window.decorView.find { it is TextView && it.text.toString() == "Remind me" }

    @Test
    fun `the first vote asks for the rules, then feeds the dog, which the server keeps`() {
        signIn()
        val fragment = open()
        assertEquals("Let your friends know", fragment.text(R.id.share))
        assertEquals("", fragment.text(R.id.percent))

        voteAcceptingRules(fragment)
        assertEquals(listOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PREPARED),
            listOf(fragment.dogSoundPlayer, fragment.catSoundPlayer).map { shadowOf(it).state })
        // The campaign's date is not ahead (the configuration names none): no reminder is offered.
        assertNull(remindButton(fragment))
        // A new screen reads the vote from the server: no vote left today, so it shows the progress at once.
        assertEquals("50%", open().text(R.id.percent))
    }

    @Test
    fun `while the campaign runs, the vote offers a reminder, whose alarm the next morning posts the notification`() {
        val preferences = application.getSharedPreferences("start_preference", Context.MODE_PRIVATE)
        // once the start has saved the server's configuration, which replaces the features saved before it
        waitFor("the start's configuration") { preferences.contains("authorization_types") }
        preferences.edit {
            putString("feature_feed_the_dog", """{"date":"2999-12-31"}""")
        }
        signIn()
        val fragment = open()
        voteAcceptingRules(fragment)
        waitFor("the reminder's offer") { remindButton(fragment) != null }
        remindButton(fragment)!!.performClick()

        val alarms = shadowOf(application.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single { it.operation != null && shadowOf(it.operation).savedIntent.component?.className == FeedTheDogBroadcastReceiver::class.java.name }
        val at = Calendar.getInstance(TimeZone.getTimeZone("CET")).apply { timeInMillis = alarm.triggerAtTime }
        val tomorrow = Calendar.getInstance(TimeZone.getTimeZone("CET")).apply { add(Calendar.DAY_OF_YEAR, 1) }
        assertEquals(listOf(tomorrow[Calendar.DAY_OF_YEAR], 10, 0), listOf(at[Calendar.DAY_OF_YEAR], at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))

        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Feed the dog"), notifications.map { it.extras.getString("android.title") })
    }

    @Test
    fun `a signed-out user's vote opens the login and neither asks for the rules nor votes`() {
        val fragment = open()
        fragment.vote()
        assertEquals("com.norravia.ciam.login.open", shadowOf(fragment.requireActivity()).nextStartedActivity?.action)
        ShadowLooper.idleMainLooper()
        assertNull(fragment.viewModel().getRulesNotAcceptedLive().value)
        assertNull(fragment.viewModel().getVotedLive().value)
    }

    @Test
    fun `a second vote on the same day, which the server refuses, shows the default error`() {
        signIn()
        val fragment = open()
        voteAcceptingRules(fragment)
        fragment.vote()
        waitFor("the refusal's message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(application.getString(R.string.error_default), ShadowToast.getTextOfLatestToast())
    }
}
