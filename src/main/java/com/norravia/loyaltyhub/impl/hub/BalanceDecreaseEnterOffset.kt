/*
 * Negates the content height, so a decreased balance enters from above.
 */
package com.norravia.loyaltyhub.impl.hub

internal object BalanceDecreaseEnterOffset : Function1<Int, Int> {
    override fun invoke(it: Int) = -it
}
