/*
 * A singleton no-argument function with an empty invoke, passed as the click handler by
 * PopupMenuItemLambda2.
 */
package com.syletia.jobs.employerpanel.views

@Suppress("ktlint")
internal object PopupMenuItemLambda2Lambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
