/*
 * A no-argument clear callback whose body is empty, doing nothing.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

internal object OnClearClickListenerLambda : () -> Unit {
    override fun invoke() {}
}
