/*
 * Parcelable holder for an optional subdomain label, null by default.
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchLabels(val subdomain: String? = null) : Parcelable
