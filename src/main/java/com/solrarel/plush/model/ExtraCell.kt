/*
 * Holds one extra cell's optional texts, colors, image and deeplink, with checks telling callers
 * which parts are set.
 */
package com.solrarel.plush.model

data class ExtraCell(
    val titleBackgroundColor: String? = null,
    val titleTextColor: String? = null,
    val buttonText: String? = null,
    val titleText: String? = null,
    val imageUri: String? = null,
    val deeplink: String? = null
) {

    fun hasTitleBackgroundColor(): Boolean {
        return titleBackgroundColor != null && titleBackgroundColor.isNotEmpty()
    }

    fun hasTitleTextColor(): Boolean {
        return titleTextColor != null && titleTextColor.isNotEmpty()
    }

    /**
     * Unlike the colors, image and deeplink, the button and title count as present even when their
     * text is empty.
     */
    fun hasButton(): Boolean {
        return buttonText != null
    }

    fun hasTitle(): Boolean {
        return titleText != null
    }

    fun hasImage(): Boolean {
        return imageUri != null && imageUri.isNotEmpty()
    }

    fun hasDeeplink(): Boolean {
        return deeplink != null && deeplink.isNotEmpty()
    }
}
