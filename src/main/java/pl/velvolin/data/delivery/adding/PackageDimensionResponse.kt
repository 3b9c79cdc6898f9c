/*
 * Wire form of a package dimension; absent fields decode to null.
 */
package pl.velvolin.data.delivery.adding

import kotlinx.serialization.Serializable

@Serializable
class PackageDimensionResponse(
    val value: String? = null,
    val label: String? = null
)
