/*
 * Hosts PostAdSmsConfirmationFragment in a ChangePhoneNumberActivity, types into its inputs,
 * clicks its buttons, then polls the main looper until the expected step's views are shown. The
 * PostingResult passed to open decides whether the phone step appears at all. The server's answers
 * move the screen from number to code to the posted ad, or to errors and the taken-number choices.
 * The last test recreates the activity with a log-out dialog open and waits for the restored
 * dialog to remove itself.
 */
package pl.velvolin.app.smsconfirmation

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import pl.tablica.R
import pl.velvolin.app.smsconfirmation.fragment.PostAdSmsConfirmationFragment
import pl.velvolin.application.TablicaApplication
import pl.velvolin.data.PostingResult
import pl.velvolin.fragments.dialogs.progress.LogOutDialogFragment
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.settings.profile.phone.ChangePhoneNumberActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The posting form's SMS confirmation (PostAdSmsConfirmationFragment, shown for a posted ad as the posting screen shows
 * its pages, in its container; a Hilt activity hosts it here): the number gets a code from the stand-in server, whose
 * data file gives the code that the SMS carries, and that code confirms it; the steps' rules.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class SmsConfirmationGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * JUnit makes a new instance per test, so every test starts signed in as the same private
     * account.
     */
    init {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
    }

    /**
     * Set by open. The log-in case reads it to see the host finish and to see what it started.
     */
    private lateinit var host: ChangePhoneNumberActivity

    private fun open(result: PostingResult): View {
        host = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java).setup().get()
        val screen = PostAdSmsConfirmationFragment.newInstance(result)
        // commitNow attaches the fragment synchronously, so requireView has a view to return.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen.requireView()
    }

    /**
     * The View receiver only scopes the lambda, and a timeout throws from check after 60 seconds.
     */
    private fun View.waitFor(what: String, condition: View.() -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun View.input(id: Int) = findViewById<InputTextEdit>(id)

    private fun View.type(id: Int, text: String) = input(id).editText.setText(text)

    private fun View.send() = findViewById<Button>(R.id.sendBtn).performClick()

    /**
     * isShown is true only when the view and every ancestor are visible and attached, and a
     * missing id counts as not shown.
     */
    private fun View.shows(id: Int) = findViewById<View>(id)?.isShown == true

    private fun View.enterPhone(phone: String) {
        type(R.id.phoneNumberInput, phone)
        send()
    }

    private val needsSms = PostingResult(adId = "501", isSmsVerification = true)

    @Test
    fun `the number gets a code by SMS and the code confirms it, the ad is then posted`() {
        val screen = open(needsSms)
        assertTrue(screen.shows(R.id.phoneNumberInput))
        // The number is entered with spaces, and the code step's description repeats it as typed.
        screen.enterPhone("500 600 701")
        screen.waitFor("the code step") { shows(R.id.codeInput) }
        assertTrue(screen.findViewById<TextView>(R.id.smsCodeDesc).text.contains("500 600 701"))

        screen.type(R.id.codeInput, "4321")
        screen.send()
        screen.waitFor("the posted ad") { shows(R.id.shareOnFbBtn) }
        assertFalse(screen.shows(R.id.sendBtn))
    }

    @Test
    fun `a wrong code is refused and a code sent again confirms the number`() {
        val screen = open(needsSms)
        screen.enterPhone("500600701")
        screen.waitFor("the code step") { shows(R.id.codeInput) }

        // An empty code is refused before any request, so the error is asserted without waiting.
        screen.send()
        assertEquals(application.getString(R.string.invalid_code), screen.input(R.id.codeInput).errorMessageView?.text.toString())

        // A wrong code reaches the server, whose message fills the field while a toast shows the
        // default error.
        screen.type(R.id.codeInput, "1111")
        screen.send()
        screen.waitFor("the refusal") { input(R.id.codeInput).isError() }
        assertEquals("The code is not valid.", screen.input(R.id.codeInput).errorMessageView?.text.toString())
        assertEquals(application.getString(R.string.error_default), ShadowToast.getTextOfLatestToast())

        // Sending again replaces the input view, so the wait looks for a new instance with no
        // error.
        val wrongCodeInput = screen.input(R.id.codeInput)
        screen.findViewById<View>(R.id.sendAgainBtn).performClick()
        screen.waitFor("the code step again") { input(R.id.codeInput) !== wrongCodeInput && !input(R.id.codeInput).isError() }
        screen.type(R.id.codeInput, "4321")
        screen.send()
        screen.waitFor("the posted ad") { shows(R.id.shareOnFbBtn) }
    }

    @Test
    fun `a number that another account holds leads to its choices, another number or logging out to sign in again`() {
        val screen = open(needsSms)
        // A number that is too short fails before any request. 12345678 passes that check, but the
        // server refuses it.
        screen.enterPhone("12")
        assertEquals(application.getString(R.string.invalid_phone_no), screen.input(R.id.phoneNumberInput).errorMessageView?.text.toString())

        screen.enterPhone("12345678")
        screen.waitFor("the refusal") { input(R.id.phoneNumberInput).isError() }
        assertEquals("This is not a valid phone number.", screen.input(R.id.phoneNumberInput).errorMessageView?.text.toString())

        // A taken number offers two choices, and anotherNumberBtn returns at once to the phone
        // input.
        screen.enterPhone("600700800")
        screen.waitFor("the number taken") { shows(R.id.anotherNumberBtn) }
        assertTrue(screen.shows(R.id.loginToOtherAccount))
        screen.findViewById<View>(R.id.anotherNumberBtn).performClick()
        assertTrue(screen.shows(R.id.phoneNumberInput))

        screen.enterPhone("600700800")
        screen.waitFor("the number taken") { shows(R.id.loginToOtherAccount) }
        // Choosing the other account finishes the host and starts the login for a result.
        screen.findViewById<View>(R.id.loginToOtherAccount).performClick()
        screen.waitFor("the sign-in") { host.isFinishing }
        assertEquals("com.norravia.ciam.login.open", shadowOf(host).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun `an ad that needs no SMS goes straight to the posted ad`() {
        // Without isSmsVerification, the posted-ad view shows immediately.
        val screen = open(PostingResult(adId = "501"))
        assertTrue(screen.shows(R.id.shareOnFbBtn))
        assertFalse(screen.shows(R.id.phoneNumberInput))
    }

    @Test
    fun `a log-out that the screen's recreation cut off runs again and closes its progress`() {
        val controller = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java).setup()
        LogOutDialogFragment.newInstance(R.string.logging_out, R.string.error_no_internet)
            .showNow(controller.get().supportFragmentManager, "logOut")
        // recreate replaces the activity, so controller.get() afterwards returns the new one,
        // whose fragment manager restored the dialog under its tag.
        controller.recreate()
        // Passes once the dialog has removed itself after the log-out runs.
        controller.get().window.decorView.waitFor("the log-out's end") {
            controller.get().supportFragmentManager.findFragmentByTag("logOut") == null
        }
    }
}
