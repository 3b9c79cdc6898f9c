/*
 * Serializable wrapper whose optional data field nests the phones list response.
 */
package com.norravia.ad.phone

import kotlinx.serialization.Serializable

@Serializable
class PhonesResponse(
    val data: PhonesDataResponse? = null
)
