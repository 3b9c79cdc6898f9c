/*
 * Converts a full Category into a SimpleCategory. Only the icon's URL is kept, and the child list
 * is reduced to its size, which fills both childrenCount and searchChildrenCount.
 */
package com.norravia.common.category

import com.norravia.common.category.model.Category
import com.norravia.common.category.model.SimpleCategory

fun Category.toSimpleCategory(): SimpleCategory =
    SimpleCategory(
        id = id,
        name = name,
        isAdding = isAddable,
        icon = icon?.url,
        counter = counter,
        type = type,
        viewType = viewType,
        maxPhotos = maxPhotos,
        isOfferSeekable = isOfferSeekable,
        color = color,
        childrenCount = children.size,
        searchChildrenCount = children.size
    )
