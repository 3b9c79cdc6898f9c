/*
 * Binds one item to onActivate, returning a no-argument action that forwards it.
 */
package com.norravia.loyaltyhub.impl.model.hub

@Suppress("FunctionName")
internal fun ActivateRedeemableItemAction(
    onActivate: (RedeemableItem) -> Unit,
    item: RedeemableItem,
): () -> Unit = {
    onActivate(item)
}
