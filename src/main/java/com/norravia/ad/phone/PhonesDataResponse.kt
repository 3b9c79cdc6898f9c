/*
 * Serializable model whose phones list decodes to null when the field is absent.
 */
package com.norravia.ad.phone

import kotlinx.serialization.Serializable

@Serializable
class PhonesDataResponse(
    val phones: List<String>? = null
)
