/*
 * Contract for Parcelable ad parameters exposing raw and Context-formatted labels.
 */
package com.syletia.chat.network.models.ad

import android.content.Context
import android.os.Parcelable

interface ValueParam : Parcelable {
    fun getLabel(): String?
    fun getFormattedLabel(context: Context): String?
}
