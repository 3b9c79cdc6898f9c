/*
 * Header menu row: a required title resource plus two optional label resources, both defaulting to
 * none.
 */
package com.norravia.myolx.impl.domain.model

import androidx.annotation.StringRes

data class MyOlxMenuHeaderItem(
    @StringRes override val title: Int,
    @StringRes val labelTextId: Int? = null,
    @StringRes val superscriptLabelTextId: Int? = null,
):MyOlxMenuItem
