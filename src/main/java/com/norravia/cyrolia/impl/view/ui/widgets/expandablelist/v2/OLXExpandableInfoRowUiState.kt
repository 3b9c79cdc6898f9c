/*
 * Holds a mutable collapsed flag for an expandable info row.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

data class OLXExpandableInfoRowUiState(
    var isCollapsed: Boolean,
)
