/*
 * Turns an item price and an optional seller commission into display strings for a take-rate
 * widget. The private calculation works in minor units and feeds the public mapper, which formats
 * each amount with the shared currency helper and the parameters controller.
 */
package pl.velvolin.features.safedeal.domain.model

import com.norravia.common.parameter.ParametersController
import com.syletia.posting.ui.widgets.SellerTakeRateData
import pl.velvolin.features.safedeal.utils.TextUtil
import java.math.BigDecimal
import java.math.RoundingMode

class SellerTakeRateFormatter(
    private val price: BigDecimal,
    private val commission: SellerConfig.Commission?,
    private val param: ParametersController
) {
    // Returns price, fees and remaining amount, all moved into minor units
    private fun calculate(commission: SellerConfig.Commission): Triple<BigDecimal, BigDecimal, BigDecimal> {
        val priceValue = price.movePointRight(Companion.CENTS)
        // The percent fee is taken from the major-unit price and rounded to whole units before
        // scaling, e.g. 5% of 125.50 is 6.275, which rounds to 6 and becomes 600.
        val percentageValue = BigDecimal((commission.percent ?: 0f).toString())
            .movePointLeft(Companion.CENTS)
            .multiply(price)
            .setScale(0, RoundingMode.HALF_UP)
            .movePointRight(Companion.CENTS)
        // The fixed fee is added without scaling, so it is treated as already in minor units; null
        // counts as zero.
        val fixedValue = BigDecimal.valueOf((commission.fixed ?: 0).toLong())
        val totalFees = percentageValue + fixedValue
        // This goes negative when the fees exceed the price.
        val totalPrice = priceValue - totalFees
        return Triple(priceValue, totalFees, totalPrice)
    }

    fun mapToSellerTakeRateData(): SellerTakeRateData? {
        // Yields null when no commission is set.
        return commission?.let { commission ->
            val triple = calculate(commission)
            val (priceValue, totalFees, totalPrice) = triple

            val priceText = priceValue.toInt().toCurrency()
            val totalPriceText = totalPrice.toInt().toCurrency()
            val totalFeesText = "-${totalFees.toInt().toCurrency()}"
            // Lists only the parts that are set, e.g. "5% + <fixed>", and is empty when both are
            // null.
            val feesDescription = listOfNotNull(
                commission.percent?.let { TextUtil.formatAsPercent(it) }?.plus("%"),
                commission.fixed?.toCurrency()
            ).joinToString(" + ")

            SellerTakeRateData(
                priceText,
                totalPriceText,
                totalFeesText,
                feesDescription
            )
        }
    }

    private fun Int.toCurrency(): String = TextUtil.toCurrency(this, param)

    private companion object {
        const val CENTS = 2
    }
}
