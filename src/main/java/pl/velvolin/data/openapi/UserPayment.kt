/*
 * Parcelable payment record that turns its items into display text and its expiry date into a
 * short date string. amountText returns the free label when items is null or empty; otherwise it
 * writes one line per item, joined by newlines. validToString hides the expiry for payments whose
 * provider is "admin".
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

@Parcelize
class UserPayment(
    val id: Int,
    val items: List<Item>?,
    val value: Double?,
    val title: String,
    val date: Date,
    val validTo: Date?,
    val provider: String?,
    val ad: UserPaymentAd?
) : Parcelable {

    @Parcelize
    class Item(
        val value: Double,
        val unit: String
    ) : Parcelable

    fun amountText(locale: Locale, shortPoints: String, free: String): String =
        if((items?.size ?: 0) == 0) free else {
            items?.joinToString(separator = "\n") { item ->
                val numberFormat = (NumberFormat.getCurrencyInstance(locale) as DecimalFormat)
                runCatching {
                    // getInstance throws for codes that are not ISO 4217 currency codes, which
                    // sends the item to getOrElse below. For example, (3.0, "pts") under Locale.US
                    // becomes "3.00 " followed by shortPoints.
                    val currency = Currency.getInstance(item.unit)
                    when {
                        Currency.getAvailableCurrencies().contains(currency) -> {
                            numberFormat.currency = currency
                            // A plain leading minus ahead of the positive prefix, keeping any
                            // leading currency symbol.
                            numberFormat.negativePrefix = "-" + numberFormat.positivePrefix
                            numberFormat.format(item.value)
                        }
                        item.unit == PTS_SHORT -> {
                            String.format(locale, "%.2f", item.value) + " $shortPoints"
                        }
                        else -> {
                            String.format(locale, "%.2f", item.value) + " ${item.unit}"
                        }
                    }
                }.getOrElse {
                    // Unknown currency code, points included: fall back to the plain value with its unit
                    String.format(locale, "%.2f", item.value) + " ${if (item.unit == PTS_SHORT) shortPoints else item.unit}"
                }
            } ?: free
        }

    /**
     * Empty when there is no expiry date or the provider is "admin". Otherwise the date is written
     * as day.month.year with Locale.ROOT, whatever the user's locale.
     */
    fun validToString(): String = validTo?.takeIf { provider != "admin" }?.let {
        SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(it)
    } ?: ""

    companion object {
        const val PTS_SHORT = "pts"
    }
}
