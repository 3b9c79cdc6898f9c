/*
 * A singleton callback whose invocation does nothing, for () -> Unit parameters.
 */
package com.norravia.sellerreputation.ui

private object RatingItemAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
