package com.norravia.delivery.confirmation.postingmethod.models

import androidx.annotation.DrawableRes

/**
 * A posting method as configured (plain strings); `List<PostingMethodConfiguration>.map()` turns it
 * into a [PostingMethod] for display, setting each *Bold part in bold within its text.
 */
data class PostingMethodConfiguration(
    val type: String,
    val title: String,
    @DrawableRes val iconResource: Int? = null,
    val description: String,
    val descriptionBold: String? = null,
    val descriptionExtra: String? = null,
    val descriptionExtraBold: String? = null,
    val descriptionExtras: List<String>? = null,
    val descriptionExtrasBold: Map<String, String>? = null,
) {
    companion object {
        /** Posted through the operator's app, with no printed label. */
        const val EXTERNAL_APP = "EXTERNAL_APP"
        const val PRINT_LABEL = "PRINT_LABEL"
    }
}
