/*
 * Pairs a per-item price with a quantity; the total is computed once, at construction.
 */
package pl.velvolin.features.safedeal.domain.model

data class ShippingQuantity(
    private val pricePerItem: Int,
    val quantity: Int,
) {
    val totalPrice = pricePerItem * quantity
}
