/*
 * Builds the string map used for ad targeting. Two replaceable parameter sets, one
 * application-wide and one per listing, are merged and then topped up with the list view type, the
 * device type and, when an ad is given, that ad's title, first photo URL and formatted price.
 * Callers store the sets with setApplicationParameters and setListingParameters, or empty the
 * listing set with clearListingParameters. Each getTargetingParams call reads whatever was stored
 * last. The stores are concurrent maps, so setters and readers may run on different threads.
 */
package pl.velvolin.data.adverts

import android.content.Context
import com.norravia.common.data.openapi.Ad
import core.android.app.utils.DateUtils
import core.listing.view.type.ListViewTypeProvider
import shared.kit.common.features.ads.price.getPriceAsFloat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class AdTargeting(private val context: Context) {

    /**
     * Holds application-wide values. In getTargetingParams, listing values replace these when the
     * keys clash.
     */
    private val applicationParameters: ConcurrentMap<String, String> = ConcurrentHashMap<String, String>()
    private val listingParameters: ConcurrentMap<String, String> = ConcurrentHashMap<String, String>()
    /**
     * The pattern keeps at most two fraction digits, drops trailing zeros and uses no grouping.
     * Locale.ROOT keeps the decimal separator a dot on every device locale, so 10.0 formats as
     * "10" and 1234.5 as "1234.5".
     */
    private val decimalFormat = DecimalFormat("###.##", DecimalFormatSymbols(Locale.ROOT))
    /**
     * Worked out once, on first use, and reused for the lifetime of this instance.
     */
    private val deviceType by lazy { if (DateUtils.isTablet(context)) DEVICE_TABLET else DEVICE_PHONE }

    /**
     * Replaces dest as a whole: the old keys are cleared first. List values become comma-joined
     * strings (listOf("a", "b") gives "a,b"), and every other value goes through toString, so a
     * null value is stored as the string "null".
     */
    private fun setParameters(dest: ConcurrentMap<String, String>, parameters: Map<String, Any?>) {
        dest.clear()

        val values = parameters.mapValues { entry ->
            when (entry.value) {
                is List<*> -> (entry.value as List<*>).joinToString(",")
                else -> entry.value.toString()
            }
        }

        dest.putAll(values)
    }

    fun setApplicationParameters(targeting: Map<String, Any?>) = setParameters(applicationParameters, targeting)

    fun clearListingParameters() {
        listingParameters.clear()
    }

    fun setListingParameters(targeting: Map<String, Any?>) = setParameters(listingParameters, targeting)

    /**
     * Merges the stored sets into a new map the caller may change freely, with listing values
     * winning over application values. View type and device are written after the merge, so they
     * replace any stored entries under the same keys.
     */
    fun getTargetingParams(ad: Ad? = null): Map<String, String> {
        val parameters = HashMap<String, String>()

        parameters.putAll(applicationParameters.plus(listingParameters))
        parameters[PARAM_VIEW_TYPE] = ListViewTypeProvider.getInstance().viewType
        parameters[PARAM_DEVICE] = deviceType

        ad?.let {
            parameters[PARAM_AD_TITLE] = it.title
            // An ad with a null or empty photo list still gets this key, with an empty string.
            parameters[PARAM_AD_PHOTO] = it.photos?.firstOrNull()?.url ?: ""
            // If getting or formatting the price throws IllegalArgumentException, the key is kept
            // with an empty value instead of the exception reaching the caller.
            parameters[PARAM_AD_PRICE] = try {
                decimalFormat.format(it.getPriceAsFloat(context))
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

        return parameters
    }

    companion object {
        const val PARAM_DEVICE = "device"
        const val PARAM_VIEW_TYPE = "listViewType"
        const val PARAM_AD_TITLE = "ad_title"
        const val PARAM_AD_PHOTO = "ad_photo"
        const val PARAM_AD_PRICE = "ad_price"

        const val DEVICE_PHONE = "phone"
        const val DEVICE_TABLET = "tablet"
    }
}
