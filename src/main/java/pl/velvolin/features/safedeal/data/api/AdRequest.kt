/*
 * Serializable ad request whose fields each default to null, so callers set any subset.
 */
package pl.velvolin.features.safedeal.data.api

import kotlinx.serialization.Serializable

@Serializable
class AdRequest(
    val weight: Int? = null,
    val stock: Int? = null,
    val allowedQuantity: List<String>? = null
)
