/*
 * Badge data: the display text, an optional string resource, and a color that defaults to yellow.
 */
package com.norravia.myolx.impl.domain.model

import androidx.annotation.StringRes

data class MyOlxBadge(
    val text: String,
    @StringRes val textRes: Int? = null,
    val color: MyOlxBadgeColorType = MyOlxBadgeColorType.YELLOW,
)
