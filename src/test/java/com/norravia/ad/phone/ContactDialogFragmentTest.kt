/*
 * Tests the contact dialog on a real activity under Robolectric. Each test adds the dialog with
 * its phone numbers, clicks its buttons and reads the activity that the click started. The dialog
 * picks among several numbers with radio buttons and shows a single number as text. Closing the
 * dialog sends a fragment result before it goes, and with no numbers it goes at once.
 */
package com.norravia.ad.phone

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norravia.apprating.AppRatingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The contact dialog as a screen shows it (added to a Hilt activity's fragment manager), built by
 * the program's own graph (TablicaApplication): its view model gets the tracker, bug tracker,
 * delivery flag and current ads from there.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ContactDialogFragmentTest {

    /**
     * Kept for reading the started activities after each click.
     */
    private lateinit var activity: FragmentActivity

    /**
     * Commits the dialog at once and idles the main looper, so posted work, such as closing with
     * no numbers, has run before the test checks.
     */
    private fun show(vararg phones: String): ContactDialogFragment {
        activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val dialog = ContactDialogFragment.newInstance(ContactDialogFragment.Params(phoneNumbers = phones.toList()))
        activity.supportFragmentManager.beginTransaction().add(dialog, ContactDialogFragment.TAG).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun ContactDialogFragment.click(id: Int): Intent? {
        requireView().findViewById<Button>(id).performClick()
        // Returns the next activity the click started, or null. Reading it removes it from the
        // queue, so each click's intent is read once.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun `with several numbers the first is chosen, and call and SMS go to the number the buyer picks`() {
        val dialog = show("111222333", "444555666")
        val group = dialog.requireView().findViewById<RadioGroup>(R.id.phonesGroup)
        // One radio button per number, in the given order.
        assertEquals(listOf("111222333", "444555666"), (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() })
        // The radio buttons' ids are their indexes: 0 is the first number, and check(1) selects
        // the second.
        assertEquals(0, group.checkedRadioButtonId)

        assertEquals("tel:111222333", dialog.click(R.id.btnCall)!!.data.toString())
        // Picking the second number changes what both call and SMS use.
        group.check(1)
        val call = dialog.click(R.id.btnCall)!!
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:444555666", call.data.toString())
        val sms = dialog.click(R.id.btnSms)!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // SMS uses ACTION_SENDTO with an smsto: address, while a call uses ACTION_DIAL with a tel:
        // address.
        assertEquals("smsto:444555666", sms.data.toString())
    }

    @Test
    fun `one number is shown as text, and closing tells the caller before the dialog goes`() {
        val dialog = show("111222333")
        // A single number is shown in a text view, not a radio group.
        assertEquals("111222333", dialog.requireView().findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        assertEquals("tel:111222333", dialog.click(R.id.btnCall)!!.data.toString())

        var closed = false
        // Registered before the close click, so the result sent on closing is caught.
        activity.supportFragmentManager.setFragmentResultListener(ContactDialogFragment.REQUEST_CONTACT_DIALOG, activity) { _, result ->
            closed = result.getBoolean(ContactDialogFragment.RESULT_CLOSE_PHONE_BUTTON_CLICK)
        }
        dialog.click(R.id.btnClose)
        // Lets the result delivery and the dismissal run before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun `without numbers the dialog closes at once`() {
        // An empty list of numbers leaves the dialog removed once the looper is idle.
        val dialog = show()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
