/*
 * Parcelable parameter with a raw value, a label, and context-dependent suffix and formatted label
 * variants.
 */
package pl.velvolin.data.openapi

import android.content.Context
import android.os.Parcelable

interface ValueParam : Parcelable {

    val value: String
    val label: String
    fun getLabelSuffix(context: Context): String

    fun getFormattedLabel(context: Context): String

    fun getShortFormattedLabel(context: Context): String
}
