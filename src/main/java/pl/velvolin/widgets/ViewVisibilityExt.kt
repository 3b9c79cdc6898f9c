package pl.velvolin.widgets

import android.view.View

/**
 * Keeps [other]'s visibility equal to this view's: copied now and again after each layout pass of this view's tree.
 */
fun View.duplicateVisibility(other: View) {
    other.visibility = visibility
    viewTreeObserver.addOnGlobalLayoutListener {
        if (other.visibility != visibility) other.visibility = visibility
    }
}
