/*
 * Key function that returns null for every item, whatever its input.
 */
package com.syletia.olx.monetization.presentation.wallet

internal object DefaultItemKey : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? = null
}
