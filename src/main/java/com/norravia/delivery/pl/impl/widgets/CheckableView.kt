package com.norravia.delivery.pl.impl.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

/**
 * A ConstraintLayout that implements Checkable.
 *
 * Its checked state is just another state of the drawable, so it can be styled in the XML
 * definition file, and it is also set on the Checkable child views.
 *
 * Usage: Add a view as a child element and use CheckableView instead of ConstraintLayout.
 */
open class CheckableView : ConstraintLayout, Checkable {
    private var checked = false
    private val onCheckedChangeListeners = mutableListOf<OnCheckedChangeListener>()
    private var checkedStateListener: OnCheckedStateListener? = null

    override fun isChecked() = checked

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isClickable = true
        isFocusable = true
    }

    fun addOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        onCheckedChangeListeners.add(onCheckedChangeListener)
    }

    fun removeOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        onCheckedChangeListeners.remove(onCheckedChangeListener)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so state_checked can be merged in without growing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CheckableView.CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun performClick(): Boolean {
        // toggle just before invoking super.performClick so the listeners that react to the click
        // get the up-to-date checked state
        toggle()

        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // set the view internal state if changed
        if (this.checked != checked) {
            // Stored before children and listeners are told, so isChecked already returns the new
            // value inside their callbacks.
            this.checked = checked

            // set all the Checkable child views to this state, other views (non-Checkable) are
            // just skipped
            children.filterIsInstance<Checkable>().forEach { it.isChecked = checked }

            // update all the listeners with the new state
            onCheckedChangeListeners.forEach { it.onCheckedChanged(this, this.checked) }
            // Rebuilds the drawable state so the state_checked styling follows the new value.
            refreshDrawableState()
            checkedStateListener?.onStateChanged(checked)
        }
    }

    /**
     * Children are disabled together with this view so nested controls cannot be used while it is
     * off.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            child.isEnabled = enabled
        }
    }

    /**
     * Holds one listener only; a new one replaces the old, unlike the list used by
     * addOnCheckedChangeListener.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedStateListener) {
        checkedStateListener = listener
    }

    override fun toggle() {
        // invert the checked state
        setChecked(!checked)
    }

    interface OnCheckedChangeListener {
        /**
         * @param view - in this case it's always the view to which the listener subscribed
         */
        fun onCheckedChanged(view: View, checked: Boolean)
    }

    interface OnCheckedStateListener {
        fun onStateChanged(isChecked: Boolean)
    }
}
