package com.norravia.common.deeplink.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents processed response for deep-linking.
 */
@Parcelize
class DeepLinkingResponse(
    val type: String?,
    val data: String?,
    val needLogin: Boolean
) : Parcelable
