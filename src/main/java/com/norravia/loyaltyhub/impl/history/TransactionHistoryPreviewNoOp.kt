/*
 * A callback with an empty body, so invoking it has no effect.
 */
package com.norravia.loyaltyhub.impl.history

private object TransactionHistoryPreviewNoOp : () -> Unit {
    override fun invoke() {

    }
}
