/*
 * A string callback that discards its argument and does nothing.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

internal object ConstructTitleBreadcrumbTextLambda1 : (String) -> Unit {
    override fun invoke(it: String) {}
}
