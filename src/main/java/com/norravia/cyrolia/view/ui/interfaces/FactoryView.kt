/*
 * Declares the View-based factory contract. Each method builds a widget for a Widget.Type and
 * returns it as an Android View, using the activity, fragment manager and lifecycle scope it is
 * given. Selections come back through optional listeners together with a Widget.State.
 */
package com.norravia.cyrolia.view.ui.interfaces

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec

interface FactoryView {
    /**
     * editMode defaults to false and the listener to null, so callers may omit both.
     */
    fun createView(
        type: Widget.Type,
        scope: LifecycleCoroutineScope,
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        editMode: Boolean = false,
        alreadySelectedItem: WidgetEntryNode,
        onWidgetItemSelectedListener: ((widget: Widget, entry: WidgetEntry, state: Widget.State) -> Unit)? = null
    ): View

    fun createViewWithAdId(
        adId: String,
        scope: LifecycleCoroutineScope,
        type: Widget.Type,
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        editMode: Boolean = false,
        alreadySelectedItem: WidgetEntryNode,
        onWidgetItemSelectedListener: ((widget: Widget, entry: WidgetEntry, state: Widget.State) -> Unit)? = null
    ): View

    /**
     * Parameters with defaults come before required ones such as trackingParameters and
     * widgetData, so callers must pass those by name. The listener here reports a WidgetEntryNode
     * instead of a Widget and a WidgetEntry.
     */
    fun createSelectTreeViewWithAdIdAndSpecs(
        adId: String? = "",
        context: FragmentActivity,
        scope: LifecycleCoroutineScope,
        fragmentManager: FragmentManager,
        type: Widget.Type,
        editMode: Boolean = false,
        trackingParameters: Map<String, Any>,
        alreadySelectedItem: WidgetEntryNode = WidgetEntryNode(),
        onWidgetTreeItemSelectedListener: ((widget: WidgetEntryNode, state: Widget.State) -> Unit)?,
        widgetData: WidgetSpec
    ): View
}
