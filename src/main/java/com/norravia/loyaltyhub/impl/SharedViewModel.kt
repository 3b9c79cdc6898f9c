/*
 * Contract pairing a nullable selected Parcelable with a method that reports a new selection.
 */
package com.norravia.loyaltyhub.impl

import android.os.Parcelable

interface SharedViewModel {
    val selectedParcelable: Parcelable?

    fun parcelableSelected(it: Parcelable)

}
