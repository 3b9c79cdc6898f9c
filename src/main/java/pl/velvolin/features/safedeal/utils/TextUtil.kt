package pl.velvolin.features.safedeal.utils

import com.norravia.common.parameter.ParametersController
import java.text.NumberFormat

/**
 * Formats the amounts of delivery screens: prices come in cents and are shown with the symbol of
 * the market's default currency, e.g. 12550 as "125,5 грн." in Ukraine.
 */
object TextUtil {

    private const val CENTS = 100.0
    private const val MAX_FRACTION_DIGITS = 2

    @JvmStatic
    fun toCurrency(amountInCents: Int, parametersController: ParametersController): String {
        val currency = parametersController.defaultCurrency
        val symbol = currency?.symbol ?: currency?.code.orEmpty()
        val amount = NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = MAX_FRACTION_DIGITS
        }.format(amountInCents / CENTS)
        return "$amount $symbol".trim()
    }

    /**
     * A percentage without a percent sign (the strings add it), e.g. 5.5 as "5,5"; null gives an
     * empty string.
     */
    @JvmStatic
    fun formatAsPercent(value: Float?): String =
        value?.let {
            NumberFormat.getNumberInstance().apply { maximumFractionDigits = MAX_FRACTION_DIGITS }.format(it)
        }.orEmpty()
}
