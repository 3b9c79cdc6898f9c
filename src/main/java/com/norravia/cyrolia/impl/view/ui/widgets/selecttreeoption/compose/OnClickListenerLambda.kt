/*
 * A widget click callback that ignores the widget and does nothing.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

import com.norravia.cyrolia.view.ui.interfaces.Widget

internal object OnClickListenerLambda : (Widget) -> Unit {
    override fun invoke(it: Widget) {}
}
