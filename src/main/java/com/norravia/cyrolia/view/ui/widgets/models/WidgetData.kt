package com.norravia.cyrolia.view.ui.widgets.models

/** What every widget description names: its id and its type. */
interface WidgetData {
    val id: String
    val type: String
}
