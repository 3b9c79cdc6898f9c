/*
 * Formats wallet amounts as locale-aware strings. Each typed overload unwraps a wallet part's
 * value and unit and delegates to text(value, unit), returning an empty string when the part is
 * null. totalWalletBalance adds the wallet and refund values, with a missing value counted as
 * zero, and formats the sum.
 */
package com.norravia.common.misc.wallet

import android.content.Context
import com.norravia.common.models.wallet.UserWallet
import com.norravia.useraccounts.profile.data.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class WalletText @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locale: Locale
) {

    fun text(total: UserWallet.Data.Total?) = total?.let {
        text(it.value, it.unit)
    } ?: ""

    fun totalWalletBalance(data: UserWallet.Data?): String {
        return data?.let {
            // The unit is taken only from the wallet. If the wallet is null, the unit is null and
            // the sum is formatted without any suffix.
            totalWalletBalance(it.wallet?.value, it.refund?.value, it.wallet?.unit)
        } ?: ""
    }

    fun text(wallet: UserWallet.Data.Wallet?) = wallet?.let {
        text(it.value, it.unit)
    } ?: ""

    fun text(bonus: UserWallet.Data.Bonus?) = bonus?.let {
        text(it.value, it.unit)
    } ?: ""

    fun text(refund: UserWallet.Data.Refund?) = refund?.let {
        text(it.value, it.unit)
    } ?: ""

    fun text(detail: UserWallet.Data.Detail?) = detail?.let {
        text(it.value, it.unit)
    } ?: ""

    /**
     * Currency.getInstance throws for a null or non-ISO unit, so control passes to getOrElse. A
     * valid code uses the locale's currency pattern. "pts" gets two decimals and the localized
     * points label. Any other unit is appended as given.
     */
    fun text(value: Double, unit: String?): String {
        val pointPrefix = context.getString(R.string.wallet_points_short)
        val decimalFormat = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        return kotlin.runCatching {
            val currency = Currency.getInstance(unit)
            if (Currency.getAvailableCurrencies().contains(currency)) {
                decimalFormat.currency = currency
                // Forces a plain leading minus ahead of the positive prefix, keeping any leading symbol.
                decimalFormat.negativePrefix = "-" + decimalFormat.positivePrefix
                decimalFormat.format(value)
            } else {
                // This branch runs only if a code that Currency accepts is missing from the
                // available set.
                if (unit=="pts"){
                    "${String.format(locale,"%.2f",value)} $pointPrefix"
                }
                else{
                    "${String.format(locale,"%.2f",value)} $unit"
                }

            }
        }.getOrElse {
            // Units that are not ISO currency codes (such as "pts") end up here
            kotlin.runCatching {
                // The inner runCatching is undone by getOrThrow, so a failure here still reaches
                // the caller.
                String.format(locale,"%.2f",value) + when (unit) {
                    "pts" -> " $pointPrefix"
                    null -> ""
                    else -> " $unit"
                }
            }.getOrThrow()
        }
    }

    /**
     * For example, wallet 10.5, refund null and unit "pts" give 10.5 + 0.0, shown as "10.50" plus
     * the points label in an English locale.
     */
    fun totalWalletBalance(walletValue: Double?, refundValue: Double?, unit: String?):String {
        return text(
            (walletValue ?: 0.0).plus(
                refundValue ?: 0.0
            ),
            unit
        )
    }
}
