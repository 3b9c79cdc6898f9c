/*
 * Builds the flat string map used to target ads by layering stored application and listing values
 * with the current list view, the device kind and, when one is given, details of a single ad. The
 * setters flatten caller values to text and store them in two concurrent maps that persist between
 * calls. getTargetingParams copies both maps into a fresh map on each call, so later changes never
 * touch a map already returned.
 */
package com.norravia.listing

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getPriceAsFloat
import com.norravia.common.tracker.putIfNotNull
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class AdTargetingImpl(
    private val context: Context,
    private val viewTypeManager: ViewTypeManager
) : AdTargeting {

    private val applicationParameters = ConcurrentHashMap<String, String>()
    private val listingParameters = ConcurrentHashMap<String, String>()
    /**
     * The pattern has no grouping and up to two fraction digits, and Locale.ROOT keeps a dot
     * separator: 1500f gives "1500" and 19.5f gives "19.5".
     */
    private val decimalFormat = DecimalFormat("###.##", DecimalFormatSymbols(Locale.ROOT))


    /**
     * Computed once on first use and then reused for the object's lifetime.
     */
    private val deviceType: String by lazy {
        if (isTabletDevice()) DEVICE_TABLET else DEVICE_PHONE
    }

    /**
     * Only screens whose masked size bits equal 4 reach the density check, and only the four
     * densities in TABLET_DENSITIES then count as tablet.
     */
    private fun isTabletDevice(): Boolean {
        val layout = context.resources.configuration.screenLayout
        val xlarge = (layout and Configuration.SCREENLAYOUT_SIZE_MASK) == 4
        if (xlarge) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(metrics)
            return TABLET_DENSITIES.contains(metrics.densityDpi)
        }
        return false
    }

    /**
     * Replaces the whole set rather than merging into it. Lists become comma-joined text, so
     * listOf(1, 2) gives "1,2", and other values use toString.
     */
    private fun setParameters(target: MutableMap<String, String>, targeting: Map<String, Any>) {
        target.clear()
        target.putAll(targeting.map {
            val value = if (it.value is List<*>) {
                (it.value as List<*>).joinToString(",")
            } else {
                it.value.toString()
            }
            it.key to value
        })
    }

    override fun setApplicationParameters(targeting: Map<String, Any>) {
        setParameters(applicationParameters, targeting)
    }

    override fun setListingParameters(targeting: Map<String, Any>) {
        setParameters(listingParameters, targeting)
    }

    override fun clearListingParameters() {
        listingParameters.clear()
    }

    override fun getTargetingParams(ad: Ad?): Map<String, String> {
        val result = hashMapOf<String, String>()

        // When a key is in both sets the listing value wins, and the view type and device set next
        // overwrite any stored key with the same name.
        result.putAll(applicationParameters.plus(listingParameters))

        result[PARAM_VIEW_TYPE] = viewTypeManager.actualView.key
        result[PARAM_DEVICE] = deviceType

        ad?.let {
            result[PARAM_AD_TITLE] = ad.title
            result[PARAM_AD_PHOTO] = ad.photos?.firstOrNull()?.link ?: ""

            // An IllegalArgumentException while reading or formatting the price leaves an empty
            // price instead of failing the whole map.
            try {
                result[PARAM_AD_PRICE] = decimalFormat.format(ad.getPriceAsFloat(context))
            } catch (e: IllegalArgumentException) {
                result[PARAM_AD_PRICE] = ""
            }

            result.putIfNotNull(PARAM_AD_VIN, getVin(ad))
            result.putIfNotNull(PARAM_AD_CATEGORY_ID, ad.category?.id)
        }

        return result
    }


    companion object {
        const val PARAM_VIEW_TYPE = "listViewType"
        const val PARAM_DEVICE = "device"
        const val DEVICE_PHONE = "phone"
        const val DEVICE_TABLET = "tablet"
        const val PARAM_AD_TITLE = "ad_title"
        const val PARAM_AD_PHOTO = "ad_photo"
        const val PARAM_AD_PRICE = "ad_price"
        const val PARAM_AD_VIN = "ad_vin"
        const val PARAM_AD_CATEGORY_ID = "ad_category_id"

        private val TABLET_DENSITIES = intArrayOf(
            DisplayMetrics.DENSITY_DEFAULT,
            DisplayMetrics.DENSITY_HIGH,
            DisplayMetrics.DENSITY_TV,
            DisplayMetrics.DENSITY_XHIGH
        )

        /**
         * Takes the first param keyed "vin" and returns its "key" entry only when that entry is a
         * String; otherwise it returns null.
         */
        @Suppress("UNCHECKED_CAST")
        private fun getVin(ad: Ad?): String? {
            return ad?.params?.find { it.key == "vin" }?.value?.get("key") as? String
        }
    }
}
