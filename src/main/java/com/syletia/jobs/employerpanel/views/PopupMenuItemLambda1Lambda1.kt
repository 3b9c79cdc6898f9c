/*
 * A singleton no-argument function with an empty invoke, passed as the click handler by
 * PopupMenuItemLambda1.
 */
package com.syletia.jobs.employerpanel.views

@Suppress("ktlint")
internal object PopupMenuItemLambda1Lambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
