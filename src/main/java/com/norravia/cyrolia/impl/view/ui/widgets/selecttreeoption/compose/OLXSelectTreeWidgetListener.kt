package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

import androidx.compose.runtime.MutableState
import androidx.fragment.app.DialogFragment

import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.listener.WidgetListener
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

class OLXSelectTreeWidgetListener(
    private val onValueSelectedListener: ((WidgetEntryNode, Widget.State) -> Unit)?,
    private val breadcrumbTitle: MutableState<String>
) : WidgetListener {
    override fun addDialogToStack(dialog: DialogFragment) {
        getDialogFragmentsStack1().add(dialog)
    }

    override fun dismissAllDialogs() {
        // Dismisses every stacked dialog before clearing, so none are left open once the
        // references are dropped. The stack outlives the screen, so a dialog destroyed with it (as
        // on rotation) is no longer added and has no fragment manager to be dismissed from.
        getDialogFragmentsStack1().forEach { if (it.isAdded) it.dismiss() }
        getDialogFragmentsStack1().clear()
    }

    override fun setSelectBreadcrumbText(text: CharSequence?) {
        // A null text becomes the string "null", not an empty title.
        breadcrumbTitle.value = text.toString()
    }

    override fun setSelectItem(item: WidgetEntryNode) {
        setSelectedValue(item)
        // An empty selected value clears the widget instead of marking it valid.
        if (getSelectedValue().isEmpty()) {
            clear(onValueSelectedListener)
        } else {
            // The title is set before the listener fires, so the listener already sees the new
            // breadcrumb.
            breadcrumbTitle.value = buildDisplayLabel(item)
            val state = Widget.State.VALID
            setState(state, onValueSelectedListener)
            // The listener is optional; when it is null, selection still updates title and state.
            onValueSelectedListener?.invoke(item, state)
        }
    }
}
