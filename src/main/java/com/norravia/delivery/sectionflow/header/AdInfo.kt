/*
 * Holds one ad's id, title, link, image address and price.
 */
package com.norravia.delivery.sectionflow.header

data class AdInfo(
    val id: Int,
    val title: String,
    val url: String,
    val image: String,
    val price: Price
)
