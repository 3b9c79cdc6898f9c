/*
 * A string callback that ignores its argument; invoking it has no effect.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

internal object ConstructTitleBreadcrumbTextLambda2 : (String) -> Unit {
    override fun invoke(it: String) {}
}
