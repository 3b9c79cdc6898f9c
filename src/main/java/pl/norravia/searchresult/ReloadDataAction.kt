/*
 * Turns the controller's reloadData call into a no-argument callback, reloading once per
 * invocation.
 */
package pl.norravia.searchresult

import pl.velvolin.app.newhomepage.controller.SearchBarListController

internal class ReloadDataAction(private val receiver: SearchBarListController) : () -> Unit {
    override operator fun invoke(): Unit {
        receiver.reloadData()
    }
}
