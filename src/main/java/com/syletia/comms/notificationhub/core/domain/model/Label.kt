package com.syletia.comms.notificationhub.core.domain.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Text for the screen that is resolved where it is shown: a string resource, a plural resource
 * with its count, or text as the server sent it.
 */
sealed class Label {
    data class StringLabel(@StringRes val resId: Int) : Label()

    data class PluralsLabel(@PluralsRes val resId: Int, val quantity: Long) : Label()

    data class TextLabel(val text: String) : Label()
}
