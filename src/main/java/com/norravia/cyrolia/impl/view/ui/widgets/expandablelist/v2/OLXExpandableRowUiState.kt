/*
 * Holds a single collapsed flag as an immutable value for an expandable row.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

data class OLXExpandableRowUiState(val isCollapsed: Boolean)
