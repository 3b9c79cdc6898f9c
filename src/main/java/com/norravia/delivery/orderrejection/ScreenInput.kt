/*
 * Declares a suspending callback that updates state from the screen's child view models.
 */
package com.norravia.delivery.orderrejection

import com.norravia.delivery.orderrejection.reasonstep.ChildViewModel

interface ScreenInput {
    suspend fun updateState(vms: List<ChildViewModel<*>>)
}
