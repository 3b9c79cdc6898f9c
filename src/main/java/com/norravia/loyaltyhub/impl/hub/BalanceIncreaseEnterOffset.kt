/*
 * Returns the height unchanged, so an increased balance rises in from below.
 */
package com.norravia.loyaltyhub.impl.hub

internal object BalanceIncreaseEnterOffset : Function1<Int, Int> {
    override fun invoke(it: Int) = it
}
