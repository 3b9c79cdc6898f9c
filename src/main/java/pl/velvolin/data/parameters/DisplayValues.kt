/*
 * Turns raw parameter values into display strings, using Android string resources for templates
 * and labels. The map form of decodeFromTo swaps keyword "from" values for labels and then calls
 * the string form, which picks a template by which bounds are present. decodePrice switches on the
 * entry at "0". For "price" it gets the Country through a Hilt entry point to choose the grouping
 * separator, then formats the amount.
 */
package pl.velvolin.data.parameters

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.core.Country
import com.norravia.ui.R
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object DisplayValues {
    const val KEY_FROM = "from"
    const val KEY_TO = "to"

    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        // Optional sign, optional digits, optional dot, then at least one digit: "12", "-3.5" and
        // ".5" match; "1.", "" and "1e3" do not; null gives false.
        return str?.matches("[-+]?\\d*\\.?\\d+".toRegex()) == true
    }

    @JvmStatic
    fun decodeFromTo(context: Context, from: String?, to: String?): String {
        val text: String = when {
            !from.isNullOrEmpty() && !to.isNullOrEmpty() -> String.format(
                context.getString(pl.norravia.cee.R.string.from_to),
                from,
                to
            )

            !from.isNullOrEmpty() -> {
                // A non-numeric from, such as a label already put in by getFromLabel, is shown
                // as-is rather than in the "and over" template.
                if (isNumeric(from)) {
                    String.format(context.getString(pl.norravia.cee.R.string.from_and_over), from)
                } else {
                    from
                }
            }

            !to.isNullOrEmpty() -> String.format(context.getString(pl.norravia.cee.R.string.under_to), to)
            else -> ""
        }
        // Drops leading and trailing characters up to space; with both bounds null or empty the
        // result is "".
        return text.trim { it <= ' ' }
    }

    @JvmStatic
    fun decodeFromTo(context: Context, values: Map<String, String>): String {
        return decodeFromTo(context, getFromLabel(values[KEY_FROM], context), values[KEY_TO])
    }

    @JvmStatic
    fun decodePrice(context: Context, values: Map<String, String>): String? {
        // Kinds not listed fall back to the value at "1", which may be null.
        when (val first = values["0"]) {
            "budget" -> return context.getString(R.string.budget)
            "free" -> return context.getString(pl.norravia.cee.R.string.free)
            "exchange" -> return context.getString(pl.norravia.cee.R.string.exchange)
            "arranged" -> return context.getString(pl.norravia.cee.R.string.arranged)
            "price" -> {
                val price = values["1"].orEmpty()
                val builder = StringBuilder()
                // Needs the application context to belong to a Hilt app with SingletonComponent
                // built, or this call fails.
                val country = EntryPoints.get(
                    context.applicationContext,
                    DisplayValuesDependencyProvider::class.java
                ).getCountry()
                builder.append(formatNumber(country, price).trim { it <= ' ' })
                val second = values["2"]
                // For example price "1234567", second "1", country not Portugal gives "1 234 567,
                // " plus the arranged label; a blank price skips the comma.
                if ("1" == second || "arranged" == second) {
                    if (price.isNotBlank()) {
                        builder.append(", ")
                    }
                    builder.append(context.getString(pl.norravia.cee.R.string.arranged))
                }
                return builder.toString()
            }
            else -> return values["1"]
        }
    }

    @JvmStatic
    fun decodeSalary(context: Context, values: Map<String, String>): String {
        return decodeFromTo(context, values)
    }

    private fun formatNumber(country: Country, number: String): String {
        val symbols = DecimalFormatSymbols()
        // Portugal groups digits with '.', every other country with a space.
        symbols.groupingSeparator = if (country == Country.Portugal) '.' else ' '
        val formatter = DecimalFormat("###,###,###", symbols)
        return try {
            // BigInteger takes integers only, so "12.5" or "" throws and the input string is
            // returned unchanged.
            formatter.format(BigInteger(number))
        } catch (t: Throwable) {
            number
        }
    }

    /**
     * Only three keywords become labels; any other value, null included, passes through.
     */
    private fun getFromLabel(from: String?, context: Context): String? {
        return when (from) {
            "arranged" -> context.getString(pl.norravia.cee.R.string.arranged)
            "free" -> context.getString(pl.norravia.cee.R.string.free)
            "exchange" -> context.getString(pl.norravia.cee.R.string.exchange)
            else -> from
        }
    }

    /**
     * Lets this object get Country from the singleton graph without constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DisplayValuesDependencyProvider {
        fun getCountry(): Country
    }
}
