/*
 * Display model for one posting method with title, optional icon and rich-text descriptions.
 */
package com.norravia.delivery.confirmation.postingmethod.models

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

data class PostingMethod(
    val type: String,
    val title: String,
    @DrawableRes val iconResource: Int? = null,
    val iconModifier: Modifier? = null,
    val description: AnnotatedString,
    val descriptionExtra: AnnotatedString? = null,
    val descriptionExtras: List<AnnotatedString>? = null,
) {
    /**
     * Computed at construction: true when the extras list has items or the single extra is
     * non-blank; a null extra compares as null, not false, so it counts as absent.
     */
    val hasExtraInfo = descriptionExtras.isNullOrEmpty().not() || descriptionExtra?.isBlank() == false
}
