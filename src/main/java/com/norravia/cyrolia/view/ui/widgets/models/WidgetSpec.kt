/*
 * Describes one input widget and can be written to a Parcel; its starting value and validator are
 * attached afterwards as mutable properties.
 */
package com.norravia.cyrolia.view.ui.widgets.models

import android.os.Parcelable
import android.text.InputType
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class WidgetSpec(
    override val id: String = "",
    override val type: String = "",
    val title: String = "",
    val isRequired: Boolean = false,
    val isEdit: Boolean = false,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val suffix: String? = null
) : Parcelable, WidgetData {
    /**
     * Left out of the parcel, so a restored spec has this as null until it is set again.
     */
    @IgnoredOnParcel
    var initialValue: Value<*>? = null
    /**
     * Likewise not parcelled; after restore no validator applies until one is assigned.
     */
    @IgnoredOnParcel
    var validator: ValueValidator? = null
}
