package com.norravia.delivery.pl.impl.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * This view groups together CheckableView children so they behave like RadioButtons, with one
 * view being checked only.
 */
class CheckableRadioGroup : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        hierarchyDelegate = HierarchyChangeDelegate()
        // The superclass listener slot always holds the delegate, so CheckableView children are
        // wired up however children are added; callers' listeners are chained behind it.
        super.setOnHierarchyChangeListener(hierarchyDelegate)
    }

    // assigned in the constructor, so it may still be null while the superclass is constructed
    private var hierarchyDelegate: HierarchyChangeDelegate? = null
    private var childCheckedListener: CheckableView.OnCheckedChangeListener? = ChildCheckedListener()
    private var checkedIdChangeListener: OnCheckedIdChangeListener? = null
    private var updatingChecked = false

    /**
     * -1 means no child is checked. Assigning any id unchecks every CheckableView child whose id
     * differs, so an id matching no child clears the group.
     */
    var checkedId: Int = -1
        set(id) {
            field = id
            children.forEach {
                if (it is CheckableView) it.isChecked = it.id == id
            }
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            child.isEnabled = enabled
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedIdChangeListener) {
        checkedIdChangeListener = listener
    }

    /**
     * Kept apart from the delegate so a caller cannot replace the internal listener; before the
     * delegate exists this call is ignored.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        hierarchyDelegate?.setDelegate(listener)
    }

    interface OnCheckedIdChangeListener {
        fun onCheckedIdChanged(checkedId: Int)
    }

    inner class HierarchyChangeDelegate : OnHierarchyChangeListener {
        private var delegate: OnHierarchyChangeListener? = null

        fun setDelegate(listener: OnHierarchyChangeListener) {
            delegate = listener
        }

        override fun onChildViewAdded(parent: View, child: View) {
            if (parent == this@CheckableRadioGroup && child is CheckableView) {
                // A child without an id could not be matched by checkedId, so one is generated.
                if (child.id == View.NO_ID) {
                    child.id = View.generateViewId()
                }
                childCheckedListener?.let { child.addOnCheckedChangeListener(it) }
            }

            delegate?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent == this@CheckableRadioGroup && child is CheckableView) {
                // Detaching stops a removed view from still changing this group's checked id.
                childCheckedListener?.let { child.removeOnCheckedChangeListener(it) }
            }

            delegate?.onChildViewRemoved(parent, child)
        }
    }

    inner class ChildCheckedListener : CheckableView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: View, checked: Boolean) {
            // A child unchecked by the group also lands here and must not become the checkedId;
            // only the checked child itself being unchecked (a tap) is re-checked, as a RadioButton.
            if (updatingChecked || (!checked && view.id != checkedId)) {
                return
            }

            updatingChecked = true
            // The setter unchecks the siblings, which fires their listeners again; the
            // updatingChecked flag makes those nested calls return early, so only this change is
            // reported.
            checkedId = view.id
            updatingChecked = false

            // Reports the checked child's id.
            checkedIdChangeListener?.onCheckedIdChanged(view.id)
        }
    }
}
