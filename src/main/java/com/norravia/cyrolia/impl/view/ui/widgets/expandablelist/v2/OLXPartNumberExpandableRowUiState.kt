/*
 * Holds a collapsed flag for a part-number row, which can be changed in place.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

data class OLXPartNumberExpandableRowUiState(var isCollapsed: Boolean)
