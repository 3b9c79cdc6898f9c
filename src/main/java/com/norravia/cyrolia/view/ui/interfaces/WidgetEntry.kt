/*
 * Pairs a value string with a label string, as Widget.setValue receives.
 */
package com.norravia.cyrolia.view.ui.interfaces

data class WidgetEntry(
    val value: String = "",
    val label: String = ""
)
