/*
 * Negates the height, so the old balance exits upward on an increase.
 */
package com.norravia.loyaltyhub.impl.hub

internal object BalanceIncreaseExitOffset : Function1<Int, Int> {
    override fun invoke(it: Int) = -it
}
