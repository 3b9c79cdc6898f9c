/*
 * Holds one mutable Compose UI flag, isCollapsed, which defaults to false.
 */
package com.norravia.cyrolia.view.ui

data class OLXComposeUiState(
    var isCollapsed: Boolean = false
)
