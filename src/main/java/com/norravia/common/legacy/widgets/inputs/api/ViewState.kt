/*
 * Keeps a view's saved state as two parcelables, the base state and a custom one, written to a
 * parcel and read back in that same order.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.os.Parcel
import android.os.Parcelable

data class ViewState(
    val base: Parcelable? = null,
    val custom: Parcelable? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads base then custom, so this order must match it.
        parcel.writeParcelable(base, flags)
        parcel.writeParcelable(custom, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewState> = ViewStateCreator()
    }

    class ViewStateCreator : Parcelable.Creator<ViewState> {
        /**
         * A null written for either field reads back as null.
         */
        override fun createFromParcel(source: Parcel) =
            ViewState(
                base = source.readParcelable<Parcelable>(ViewState::class.java.classLoader),
                custom = source.readParcelable<Parcelable>(ViewState::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<ViewState>(size)
    }
}
