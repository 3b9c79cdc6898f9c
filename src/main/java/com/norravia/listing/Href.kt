/*
 * Wraps one optional link string so it can be passed as a Parcelable.
 */
package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Href(
    val href: String? = null
) : Parcelable
