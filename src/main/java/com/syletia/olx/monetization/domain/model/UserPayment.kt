/*
 * Serializable payment record that renders its amounts as display text and lazily formats its
 * ISO-8601 date strings, parsing each on first access and then reusing the result.
 */
package com.syletia.olx.monetization.domain.model

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.norravia.android.util.iso8601toDate

@Serializable
class UserPayment(
    val id: Int,
    val title: String,
    val amounts: List<Amounts>,
    val provider: String,
    val date: String,
    @SerialName("valid_to") val validTo: String? = null,
    val ad: UserPaymentAd? = null
) {
    /**
     * Returns the free label when there are no amounts; otherwise it writes one line per amount,
     * joined with newlines.
     */
    fun amountText(locale: Locale, shortPoints: String, free: String): String {
        return if (amounts.isEmpty()) {
            free
        } else {
            amounts.joinToString("\n") { item ->
                val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
                runCatching {
                    val currency = Currency.getInstance(item.unit)
                    if (Currency.getAvailableCurrencies().contains(currency)) {
                        format.currency = currency
                        // Makes negative values read as "-" followed by the positive prefix.
                        format.negativePrefix = "-" + format.positivePrefix
                        format.format(item.value)
                    } else {
                        if (item.unit == PTS_SHORT) {
                            String.format(locale, "%.2f", item.value) + " $shortPoints"
                        } else {
                            String.format(locale, "%.2f", item.value) + " ${item.unit}"
                        }
                    }
                }.getOrElse { "${String.format(locale, "%.2f", item.value)} ${if (item.unit == PTS_SHORT) shortPoints else item.unit}" }
            }
        }
    }

    /**
     * Empty when validTo is missing or the provider is "admin"; otherwise it is shown as
     * dd.MM.yyyy.
     */
    val validToFormatted: String by lazy {
        validTo?.iso8601toDate()?.let {
            if (provider != "admin") {
                it
            } else {
                null
            }
        }?.let {
            SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(it)
        } ?: ""
    }

    val dateFormatted: Date by lazy {
        date.iso8601toDate()
    }

    @Serializable
    class Amounts(val value: Double, val unit: String)

    @Serializable
    class UserPaymentAd(val id: String, val title: String)

    companion object {
        /**
         * Unit code that selects the shortPoints label instead of the raw unit.
         */
        const val PTS_SHORT = "pts"
    }
}
