/*
 * Holds a mutable collapsed flag that the expandable info row copies.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

data class OLXExpandableInfoRowUiState(
    var isCollapsed: Boolean
)
