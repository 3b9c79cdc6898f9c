/*
 * Being an object, one shared instance serves every caller needing a () -> Unit.
 */
package com.norravia.myads.impl.bulk

// No-op callback.
internal object BulkDeliveryMenuProvider1 : () -> Unit {
    override fun invoke() {}
}
