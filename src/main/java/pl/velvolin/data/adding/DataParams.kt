/*
 * Parcelable wrapper around a two-level string map, insertion-ordered by default.
 */
package pl.velvolin.data.adding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DataParams(
    val params: Map<String, Map<String, String>> = LinkedHashMap()
) : Parcelable
