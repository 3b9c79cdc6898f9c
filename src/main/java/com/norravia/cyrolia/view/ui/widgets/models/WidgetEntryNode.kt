/*
 * Describes a keyed, labelled entry with a list of child strings.
 */
package com.norravia.cyrolia.view.ui.widgets.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class WidgetEntryNode(val key: String = "", val label: String = "", val children : List<String> = emptyList()) {
 /**
  * Children are ignored here, so a default-built node is empty.
  */
 fun isEmpty() = key.isEmpty() && label.isEmpty()
}
