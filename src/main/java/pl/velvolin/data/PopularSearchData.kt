/*
 * Holds a popular search's optional type and name, passable as a Parcelable.
 */
package pl.velvolin.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PopularSearchData(
        val type: String? = null,
        val name: String? = null
) : Parcelable
