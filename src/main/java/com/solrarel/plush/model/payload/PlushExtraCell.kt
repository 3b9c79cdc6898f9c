/*
 * Models an extra cell payload for kotlinx.serialization; every field defaults to null, so input
 * that omits any key still decodes.
 */
package com.solrarel.plush.model.payload

import kotlinx.serialization.Serializable

@Serializable
data class PlushExtraCell(
    val title: Title? = null,
    val button: Button? = null,
    val image: String? = null,
    val action: PlushAction? = null
){
    /**
     * Title and Button have the same three nullable string fields but remain separate serializable
     * types.
     */
    @Serializable
    data class Title(
        val text: String? = null,
        val color: String? = null,
        val background: String? = null
    )

    @Serializable
    data class Button(
        val text: String? = null,
        val color: String? = null,
        val background: String? = null
    )
}
