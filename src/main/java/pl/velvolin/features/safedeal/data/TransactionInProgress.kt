/*
 * Carries an ad, its safe deal status, a cost summary and an estimated delivery cost across
 * Android parcel boundaries. The Parcel constructor reads fields in the same order writeToParcel
 * writes them, so reordering one side alone corrupts every later field.
 */
package pl.velvolin.features.safedeal.data

import android.os.Parcel
import android.os.Parcelable

import com.norravia.common.data.openapi.Ad

import pl.velvolin.data.openapi.safedeal.SafeDealAdStatus
import pl.velvolin.data.openapi.safedeal.uapay.PurchaseCost

class TransactionInProgress(
    var ad: Ad? = null,
    var safeDealStatus: SafeDealAdStatus? = null,
    var purchaseCostSummary: PurchaseCost? = null,
    var estimatedDeliveryCost: Float = 0.0f
) : Parcelable {
    /**
     * The ad is read with readParcelable because writeParcelable stores its class alongside the
     * data. Status and cost use a 0 or 1 presence flag followed by their own fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TransactionInProgress::class.java.classLoader),
        if (parcel.readInt() == 0) null else SafeDealAdStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PurchaseCost.CREATOR.createFromParcel(parcel),
        parcel.readFloat()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ad, flags)

        val statusNullable = safeDealStatus
        if (statusNullable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            statusNullable.writeToParcel(parcel, flags)
        }

        val costNullable = purchaseCostSummary
        if (costNullable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            costNullable.writeToParcel(parcel, flags)
        }

        // Written last and never null; an unset value stays at 0.0f.
        parcel.writeFloat(estimatedDeliveryCost)
    }

    companion object CREATOR : Parcelable.Creator<TransactionInProgress> {
        override fun createFromParcel(parcel: Parcel): TransactionInProgress {
            return TransactionInProgress(parcel)
        }

        override fun newArray(size: Int): Array<TransactionInProgress?> {
            return arrayOfNulls(size)
        }
    }

}
