/*
 * Holds a read-only collapsed flag for an expandable row.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

data class OLXExpandableRowUiState(
    val isCollapsed: Boolean
)
