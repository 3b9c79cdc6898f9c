/*
 * Covers both call forms of ConfirmationDialog, one with header and button-text arguments and one
 * with positiveButton, negativeButton and click callbacks. Each must run only the pressed button's
 * callback and then close. A second test checks that MessageDialog hides the cancel button and
 * closes from the confirm button. All dialogs are built on a started activity wrapped in the app
 * theme.
 */
package com.norravia.ui.dialog

import android.app.Activity
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.norravia.ui.R
import com.norravia.ui.view.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmationDialogTest {

    private val context = ContextThemeWrapper(Robolectric.buildActivity(Activity::class.java).setup().get(), R.style.Theme_Olx)

    @Test
    fun `either call form runs the callback of the pressed button and closes`() {
        val pressed = mutableListOf<String>()
        val education = ConfirmationDialog(
            context,
            headerTitle = R.string.confirm,
            positiveButtonText = R.string.confirm,
            negativeButtonText = R.string.cancel,
            positiveCallback = { pressed += "yes" },
            negativeCallback = { pressed += "no" },
        ).apply { show() }
        // Cancel on the first dialog runs its negative callback, so "no" is recorded first.
        education.findViewById<View>(R.id.cancelButton)!!.performClick()
        val experience = ConfirmationDialog(
            context, R.string.confirm, positiveButton = R.string.confirm, negativeButton = R.string.cancel,
            onPositiveClick = { pressed += "yes" }, onNegativeClick = { pressed += "no" },
        ).apply { show() }
        experience.findViewById<View>(R.id.confirmButton)!!.performClick()
        // The order shows that each press ran exactly one callback: cancel on the first dialog,
        // then confirm on the second.
        assertEquals(listOf("no", "yes"), pressed)
        assertFalse(education.isShowing || experience.isShowing)
    }

    @Test
    fun `message dialog has a single button`() {
        val dialog = MessageDialog(context, title = R.string.confirm, text = "Server error", btnText = R.string.got_it, cancelable = false).apply { show() }
        // The dialog hides the cancel button, leaving confirm as its only action.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancelButton)!!.visibility)
        dialog.findViewById<View>(R.id.confirmButton)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
