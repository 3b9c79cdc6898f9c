/*
 * A no-argument action with an empty body; calling it changes nothing.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

internal object PreviewSelectTreeWithAllOptionWidgetComposeAction1 : () -> Unit {
    override fun invoke() {}
}
