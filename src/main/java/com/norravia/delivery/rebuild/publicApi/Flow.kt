/*
 * Lists three flows and is parcelable, so a value fits in intent extras.
 */
package com.norravia.delivery.rebuild.publicApi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Flow : Parcelable {
    Checkout, Returns, SellerConfirmation
}
