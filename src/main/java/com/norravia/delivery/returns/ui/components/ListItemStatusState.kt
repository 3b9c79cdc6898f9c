/*
 * Holds a list item's status as a title string resource, description state and color.
 */
package com.norravia.delivery.returns.ui.components

import androidx.annotation.StringRes

data class ListItemStatusState(
    @StringRes val title: Int,
    val descriptionState: DescriptionState,
    val color: StatusColor,
)
