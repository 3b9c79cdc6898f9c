/*
 * Another empty no-argument action; invoking it has no effect at all.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

internal object PreviewSelectTreeWithAllOptionWidgetComposeAction2 : () -> Unit {
    override fun invoke() {}
}
