/*
 * A single shared callback that does nothing when invoked.
 */
package com.norravia.myads.impl.bulk.actions.manage

object SubmitLoaderNoOp : () -> Unit {
    override fun invoke() {

    }
}
