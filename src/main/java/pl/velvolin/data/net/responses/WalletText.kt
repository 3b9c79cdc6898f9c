/*
 * Turns wallet amounts from UserWallet data into display strings in the locale from I18nbase. Each
 * typed overload returns an empty string for a null part and otherwise passes the part's value and
 * unit to text(value, unit). That method uses currency formatting when the unit is a currency
 * code, the localized points label for "pts", and the raw unit text otherwise. totalWalletBalance
 * adds the wallet and refund values together before formatting.
 */
package pl.velvolin.data.net.responses

import android.content.Context
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import pl.velvolin.i18n.I18nbase

class WalletText @Inject constructor(
    @ApplicationContext private val context: Context,
    private val i18n: I18nbase,
) {

    fun text(total: UserWallet.Data.Total?): String {
        return total?.let { text(it.value, it.unit) } ?: ""
    }

    fun totalWalletBalance(data: UserWallet.Data?): String {
        if (data == null) return ""
        // A missing wallet or refund counts as zero, so a wallet of 10.0 with no refund formats as
        // 10.0.
        val totalBalance = (data.wallet?.value ?: 0.0) + (data.refund?.value ?: 0.0)
        // The refund unit is not used, and the sum takes the wallet's unit; with no wallet, the
        // unit is null.
        val unit = data.wallet?.unit
        return this.text(
            value = totalBalance,
            unit = unit,
        )
    }

    fun text(wallet: UserWallet.Data.Wallet?): String {
        return wallet?.let { text(it.value, it.unit) } ?: ""
    }

    fun text(bonus: UserWallet.Data.Bonus?): String {
        return bonus?.let { text(it.value, it.unit) } ?: ""
    }

    fun text(refund: UserWallet.Data.Refund?): String {
        return refund?.let { text(it.value, it.unit) } ?: ""
    }

    fun text(detail: UserWallet.Data.Detail?): String {
        return detail?.let { text(it.value, it.unit) } ?: ""
    }

    fun text(
        value: Double,
        unit: String?,
    ): String {
        val locale = i18n.locale
        val unitPoints = context.getString(R.string.wallet_points_short)
        // Casting to DecimalFormat is what allows negativePrefix to be set below.
        val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        return runCatching {
            // Currency.getInstance throws for null or for codes it does not know, such as "pts",
            // so those units are formatted by getOrElse.
            val currency = Currency.getInstance(unit)
            if (Currency.getAvailableCurrencies().contains(currency)) {
                format.currency = currency
                // Forces a plain leading minus ahead of the positive prefix, keeping any leading symbol.
                format.negativePrefix = "-" + format.positivePrefix
                format.format(value)
            } else if (unit == "pts") {
                String.format(locale, "%.2f", value) + " $unitPoints"
            } else {
                String.format(locale, "%.2f", value) + " $unit"
            }
        }.getOrElse {
            // Unknown or missing currency code: plain number followed by the points label or the raw unit, if any
            String.format(locale, "%.2f", value) + when (unit) {
                "pts" -> " $unitPoints"
                // With a null unit the number is shown alone, with no trailing space.
                null -> ""
                else -> " $unit"
            }
        }
    }
}
