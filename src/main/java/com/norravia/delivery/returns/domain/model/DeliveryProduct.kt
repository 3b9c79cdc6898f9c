/*
 * Holds a delivery product's id, title, logo URL and method as plain text.
 */
package com.norravia.delivery.returns.domain.model

data class DeliveryProduct(
    val id: String,
    val title: String,
    val deliveryMethod: String,
    val logoUrl: String
)
