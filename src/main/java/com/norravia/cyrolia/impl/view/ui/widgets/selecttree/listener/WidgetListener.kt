package com.norravia.cyrolia.impl.view.ui.widgets.selecttree.listener

import androidx.fragment.app.DialogFragment
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

/**
 * What a select-tree widget offers the navigation dialogs it opens, one dialog per tree level. Each
 * member does nothing unless overridden (a dialog that the system recreated has no widget).
 */
interface WidgetListener {
    /** Shows the path to the chosen node (e.g. "Brakes > Discs") on the widget. */
    fun setSelectBreadcrumbText(breadcrumbText: CharSequence?) {}

    fun setSelectItem(item: WidgetEntryNode) {}

    /** Keeps an opened level's dialog so that all of them close together. */
    fun addDialogToStack(dialog: DialogFragment) {}

    fun dismissAllDialogs() {}
}
