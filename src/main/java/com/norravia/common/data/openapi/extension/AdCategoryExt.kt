package com.norravia.common.data.openapi.extension

import com.norravia.common.data.openapi.Ad

/** The id of the ad's category, or null when the ad has none. */
fun Ad.getCategoryId(): String? = categoryId
