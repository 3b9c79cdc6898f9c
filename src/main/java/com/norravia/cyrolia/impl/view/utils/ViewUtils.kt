/*
 * Inflates layouts through a LayoutInflater from the given context and picks a dialog style by
 * night mode.
 */
package com.norravia.cyrolia.impl.view.utils

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.norravia.cyrolia.impl.R

object ViewUtils {

    fun inflate(c: Context?, layoutId: Int): View {
        // A null root leaves the view unattached and ignores its root layout_ attributes.
        return inflater(c).inflate(layoutId, null)
    }

    fun isNightActive(context: Context): Boolean {
        // Only the night bits of uiMode count.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    fun isEmpty(edit: EditText): Boolean {
        return edit.text.isEmpty()
    }

    fun acquireDialogThemeBasedOnConfiguration(context: Context): Int {
        return if (isNightActive(context)) {
            R.style.DialogThemeNight
        } else {
            R.style.DialogThemeDay
        }
    }

    fun inflate(c: Context?, layoutId: Int, root: ViewGroup?): View {
        // A non-null root gets the view attached to it, and the root is what is returned.
        return inflater(c).inflate(layoutId, root)
    }

    fun inflater(c: Context?): LayoutInflater {
        return LayoutInflater.from(c)
    }
}
