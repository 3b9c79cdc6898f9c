/*
 * Groups four optional page links so paging state can travel as a Parcelable.
 */
package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Pagination(
    val self: Href? = null,
    val first: Href? = null,
    val next: Href? = null,
    val last: Href? = null
) : Parcelable
