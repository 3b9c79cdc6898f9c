/*
 * Parcelable payment record holding an index id and type, plus purchase and expiry dates that have
 * no defaults.
 */
package com.norravia.myads.statistics.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentData(
    var indexId: Int = 0,
    var indexType: String = "",
    var boughtAt: Date,
    var expiresAt: Date
) : Parcelable
