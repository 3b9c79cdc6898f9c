/*
 * Returns the height unchanged, so the old balance exits downward on a decrease.
 */
package com.norravia.loyaltyhub.impl.hub

internal object BalanceDecreaseExitOffset : Function1<Int, Int> {
    override fun invoke(it: Int) = it
}
