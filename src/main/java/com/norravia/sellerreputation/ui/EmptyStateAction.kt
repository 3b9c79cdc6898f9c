/*
 * A singleton callback whose invocation does nothing, for () -> Unit parameters.
 */
package com.norravia.sellerreputation.ui

private object EmptyStateAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
