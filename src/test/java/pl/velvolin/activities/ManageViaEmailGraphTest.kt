package pl.velvolin.activities

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * Managing the account by e-mail (ManageViaEmailActivity, started directly: nothing in the program starts it), from
 * the graph against the stand-in server: an address is checked before it is sent, the site refuses one of no account
 * on its field, and mails a link to the account's own, after which the success screen shows, also when the screen is
 * made again.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ManageViaEmailGraphTest {

    private fun waitUntil(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun `an address is checked, refused on its field when no account uses it, and the account's own is mailed a link`() {
        val controller = Robolectric.buildActivity(ManageViaEmailActivity::class.java).setup()
        val screen = controller.get()
        val email = screen.window.decorView.findViewWithTag<EditText>("email")
        val send = screen.findViewById<View>(R.id.btnRestorePassword)

        email.setText("not an address")
        send.performClick()
        assertEquals("Incorrect email address", email.error)

        email.setText("nobody@example.com")
        send.performClick()
        waitUntil { email.error == "No account uses this e-mail address." }
        assertEquals("No account uses this e-mail address.", email.error)

        email.setText("anna@example.com")
        send.performClick()
        assertNull(email.error)
        waitUntil { screen.findViewById<TextView>(R.id.successTitle) != null }
        assertEquals("Manage via e-mail", screen.findViewById<TextView>(R.id.successTitle).text)

        // A screen made again (a rotation) shows the success, not the form.
        val again = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Manage via e-mail", again.findViewById<TextView>(R.id.successTitle).text)
        assertNull(again.window.decorView.findViewWithTag<EditText>("email"))
    }
}
