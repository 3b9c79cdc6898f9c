/*
 * Splits a delivery price between sender and receiver and can be written to and read from a
 * parcel. calculateFromDefinition sets the full price from a price definition, adding
 * cash-on-delivery and insurance fees. recalculate then divides that price using the receiver's
 * ratio, which comes from a slider position or from the all-to-one shortcuts. Each recalculation
 * reports the three amounts to the registered listener. The parcel stores the four doubles in the
 * same order that the four-argument constructor reads them.
 */
package pl.velvolin.delivery.fragment

import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat
import kotlin.math.roundToInt
import pl.velvolin.data.delivery.adding.PriceDefinition

class PriceDivision : Parcelable {
    private var listener: DivisionListener? = null
    private val decimalFormat = DecimalFormat("0.00")

    private var fullPrice = 0.0
    private var senderPrice = 0.0
    private var receiverPrice = 0.0

    // Part of the full price that is assigned to the receiver price
    private var divisionRatio = 0.0

    constructor() : this(0.0, 0.0, 0.0, 0.0)

    constructor(fullPrice: Double = 0.0, senderPrice: Double = 0.0, receiverPrice: Double = 0.0, senderReceiverDivisionRatio: Double = 0.0) {
        this.fullPrice = fullPrice
        this.senderPrice = senderPrice
        this.receiverPrice = receiverPrice
        this.divisionRatio = senderReceiverDivisionRatio
    }

    private fun recalculate() {
        // Only the receiver share is rounded, and the sender takes the remainder so both add up to
        // the full price; for example, 10.00 at ratio 1/3 gives the receiver 3.33 and the sender
        // 6.67.
        receiverPrice = roundToCents(fullPrice * divisionRatio)
        senderPrice = fullPrice - receiverPrice
        if (listener != null) {
            listener!!.onDivisionChanged(fullPrice, senderPrice, receiverPrice)
        }
    }

    private fun roundToCents(value: Double): Double {
        // Scales to cents, rounds to the nearest whole cent and scales back, so 1.006 becomes
        // 1.01.
        return (value * 100).roundToInt() / 100.0
    }

    private fun setDivisionRatio(divisionRatio: Double) {
        this.divisionRatio = divisionRatio
        recalculate()
    }

    fun formatPrice(value: Double): String {
        // Replaces a locale comma decimal separator with a dot, unlike formatAmount, which keeps
        // the locale's own output.
        return decimalFormat.format(value).replace(",", ".")
    }

    fun formatAmount(value: Double): String {
        return decimalFormat.format(value)
    }

    fun getFullPrice(): Double {
        return fullPrice
    }

    fun getReceiverPrice(): Double {
        return receiverPrice
    }

    fun getSenderPrice(): Double {
        return senderPrice
    }

    /**
     * Update price based on selected price definition
     * @param priceDefinition selected price defintion
     * @param cashOnDeliveryValue cash on delivery value
     * @param cashOnDelivery determines if price shall include cash on delivery calculation
     * @param declaredValue declared value used for the insurance calculation
     */
    fun calculateFromDefinition(
        priceDefinition: PriceDefinition?,
        cashOnDeliveryValue: Double,
        cashOnDelivery: Boolean,
        declaredValue: Double
    ) {
        val priceObject = priceDefinition?.price
        // With no price the method does nothing, so the amounts stay as before and the listener is
        // not called.
        if (priceObject != null) {
            fullPrice = priceObject.value?.toDouble() ?: 0.0
            if (cashOnDelivery) {
                // The fee is a percentage of the cash-on-delivery amount and is then reduced by
                // the discount percentage; for example, 2% of 500.00 is 10.00, and a 10% discount
                // leaves 9.00.
                val onDeliveryFee = roundToCents(priceObject.cdPercentWithoutDiscount / 100.0 * cashOnDeliveryValue)
                val onDeliveryDiscount = roundToCents(onDeliveryFee * (1 - priceObject.discount / 100.0))
                fullPrice += onDeliveryDiscount
            }

            // Insurance adds ocPercent of the declared value, rounded to cents, before the total
            // is rounded again.
            fullPrice = roundToCents(fullPrice + roundToCents(priceObject.ocPercent * declaredValue / 100))

            recalculate()
        }
    }

    fun setDivision(currentDivision: Int, maxDivision: Int) {
        // For example, step 3 of 10 gives the receiver 30% of the price.
        val divisionRatio = currentDivision.toDouble() / maxDivision
        setDivisionRatio(divisionRatio)
    }

    fun setListener(listener: DivisionListener?) {
        this.listener = listener
    }

    fun setAllToSender() {
        // The ratio is the receiver's share, so 0.0 assigns the whole price to the sender.
        setDivisionRatio(0.0)
    }

    fun setAllToReceiver() {
        // A ratio of 1.0 assigns the whole price to the receiver.
        setDivisionRatio(1.0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(fullPrice)
        dest.writeDouble(senderPrice)
        dest.writeDouble(receiverPrice)
        dest.writeDouble(divisionRatio)
    }

    interface DivisionListener {
        fun onDivisionChanged(fullPrice: Double, senderPrice: Double, receiverPrice: Double)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriceDivision> = object : Parcelable.Creator<PriceDivision> {
            override fun createFromParcel(source: Parcel): PriceDivision {
                return PriceDivision(source.readDouble(), source.readDouble(), source.readDouble(), source.readDouble())
            }

            override fun newArray(size: Int): Array<PriceDivision?> {
                return arrayOfNulls(size)
            }
        }
    }
}
