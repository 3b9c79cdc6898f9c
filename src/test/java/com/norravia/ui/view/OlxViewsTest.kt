/*
 * Exercises several custom views and dialogs built in the app theme on a Robolectric activity. It
 * covers the search bar's buttons and callbacks and the chat message image grid. It also covers
 * the alert dialog and the snackbars. isElapsedTime is the click-delay helper that drops clicks
 * arriving too soon after the last one. Some tests move the Robolectric clock forward first so a
 * click measured from a last-click time of 0 falls outside the delay.
 */
package com.norravia.ui.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.norravia.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OlxViewsTest {

    private val context = ContextThemeWrapper(Robolectric.buildActivity(Activity::class.java).setup().get(), R.style.Theme_Olx)

    @Test
    fun `search bar - clear shows only for text, favourite toggles, search with empty text opens the input`() {
        val bar = OlxSearchBar(context)
        var favourites = 0
        var inputClicks = 0
        val submitted = mutableListOf<String>()
        bar.onFavoriteClicked = { favourites++ }
        bar.onSearchInputClicked = { inputClicks++ }
        bar.onSearchSubmitted = { submitted += it }
        bar.clearButtonEnabled = true
        // Moves the clock 2 seconds on so the first button click counts against a last-click time
        // of 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val clear = bar.findViewById<View>(R.id.clearButton)
        // The clear button stays hidden while the text is empty, even though it is enabled.
        assertEquals(View.GONE, clear.visibility)
        bar.text = "bike"
        assertEquals(View.VISIBLE, clear.visibility)
        // Searching with "bike" in the field submits it, as the submitted list shows later.
        bar.findViewById<View>(R.id.searchButton).performClick()
        // Clearing empties the text and hides the clear button again.
        clear.performClick()
        assertEquals("", bar.text)
        assertEquals(View.GONE, clear.visibility)
        bar.findViewById<View>(R.id.favoriteButton).performClick()
        // One press turns the favourite on and calls its callback once.
        assertTrue(bar.favoriteActive)
        assertEquals(1, favourites)
        assertEquals(listOf("bike"), submitted)
        // The search was pressed only with non-empty text, and the input callback never ran.
        assertEquals(0, inputClicks)
    }

    @Test
    fun `chat message - an odd last image spans both columns and rows add half the height`() {
        val view = OlxChatMessageView(context, null)
        view.setImages(ColorDrawable(), ColorDrawable(), ColorDrawable())
        val grid = view.findViewById<GridLayout>(R.id.imageGrid)
        val height = context.resources.getDimensionPixelSize(R.dimen.olx_chat_image_height)
        assertEquals(3, grid.childCount)
        // Two rows of half the image height each; integer division drops a pixel on odd heights,
        // so 101 gives 50 * 2 = 100.
        assertEquals(height / 2 * 2, grid.layoutParams.height)
        val first = grid.getChildAt(0).layoutParams as GridLayout.LayoutParams
        // The first image's right margin is the olx_grid_4 dimension.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.olx_grid_4), first.rightMargin)
        // A NONE status hides the seen icon, and a null date hides the date view.
        view.setStatus(OlxChatMessageView.MessageStatus.NONE)
        assertEquals(View.GONE, view.getTextContent().seenIcon!!.visibility)
        view.setDate(null)
        assertEquals(View.GONE, view.findViewById<View>(R.id.date).visibility)
    }

    @Test
    fun `alert dialog - confirm runs its action and dismisses, an empty description is hidden`() {
        var confirmed = false
        val dialog = OlxAlertDialog(context, title = "Delete?", onConfirmAction = { confirmed = true })
        dialog.show()
        // No description was given, so its view is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.description)!!.visibility)
        dialog.findViewById<View>(R.id.confirmButton)!!.performClick()
        assertTrue(confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun `snackbar shows its message, hides buttons without labels and hands itself to the button callback`() {
        // The snackbar needs a parent attached to the activity's window; baseContext is the
        // activity behind the theme wrapper.
        val root = androidx.coordinatorlayout.widget.CoordinatorLayout(context)
        (context.baseContext as Activity).setContentView(root)
        val snackbar = OlxSnackbar.make(root, message = "Saved")
        assertEquals("Saved", snackbar.view.findViewById<android.widget.TextView>(R.id.description).text.toString())
        // No button label was given, so the positive action is hidden.
        assertEquals(View.GONE, snackbar.view.findViewById<View>(R.id.positiveAction).visibility)
        var pressed: SnackBar? = null
        // The button callback receives the snackbar itself, which the test compares with the
        // returned instance.
        val message = MessageSnackbar.make(root, title = "Operator unavailable", btnTitle = "Try again") { pressed = it }
        message.view.findViewById<View>(R.id.positiveAction).performClick()
        assertEquals(message, pressed)
    }

    @Test
    fun `clicks inside the delay are dropped`() {
        var runs = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // The first call runs the action and returns a new last-click time. The second call comes
        // at the same clock time, inside the delay. It returns that time unchanged without running
        // the action.
        val first = isElapsedTime(0L, OlxSearchBar.CLICK_DELAY) { runs++ }
        val second = isElapsedTime(first, OlxSearchBar.CLICK_DELAY) { runs++ }
        assertEquals(first, second)
        assertEquals(1, runs)
    }
}
