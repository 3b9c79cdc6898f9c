/*
 * Data-binding adapters that fill the jobs ad-details views from ad data. The image adapters hand
 * a request to Coil's shared loader, which loads asynchronously into the ImageView. The text
 * adapters derive strings from the ad, its parameters or its location, with locations going
 * through AdDetailsUtils.generateCityLabel. Several adapters leave the view unchanged when their
 * input is null or yields nothing, so the layout's previous value stays.
 */
package com.syletia.olx.jobs.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.MapLocation
import com.norravia.common.data.openapi.extension.getSalaryText
import com.norravia.common.data.openapi.parameters.AdParam
import pl.norravia.cee.R
import pl.velvolin.app.ad.data.AdUserModel
import pl.velvolin.helpers.DistanceUtils

/**
 * Company logo is loaded without a circle transformation.
 */
@BindingAdapter("companyLogoPath")
fun ImageView.bindCompanyLogo(url: String?) {
    // An empty or null url clears the image rather than keeping an earlier logo.
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
    } else {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .build()
        imageLoader.enqueue(request)
    }
}

@BindingAdapter("boldSpanText")
fun TextView.boldSpan(subtext: String?) {
    subtext?.let {
        val textToFormat = SpannableStringBuilder(text)
        val boldStyle = StyleSpan(Typeface.BOLD)
        // Only the first occurrence is bolded, and if the subtext is absent the text is left as it
        // is.
        if (text.contains(subtext)) {
            val indexStart = text.indexOf(subtext)
            textToFormat.setSpan(
                boldStyle,
                indexStart,
                (indexStart + subtext.length),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = textToFormat
        }
    }
}

/**
 * Returns null and leaves the text unchanged when no parameter has the key. Otherwise it shows the
 * formatted label of the first match.
 */
@BindingAdapter("adParamsList", "adParamKey")
fun TextView.setAdParamText(adParamsList: List<AdParam>, adParamKey: String): Unit? =
    adParamsList.find { adParamKey == it.key }
        ?.run { text = getValueParamFormatter(context).label }

@BindingAdapter("distanceText")
fun TextView.setDistanceText(adMapLocation: MapLocation?) {
    adMapLocation?.let {
        val distance =
            DistanceUtils.calculateDistanceToOffer(context, it.lat, it.lon)
        // When the distance comes back null, the text is left unchanged.
        distance?.let {
            text = context.getString(
                R.string.simple_user_location_template,
                distance
            )
        }
    }
}

@BindingAdapter("viewCountModel")
fun TextView.setIsOnline(adUserModel: AdUserModel) {
    // Online sellers get the teal color and a green dot drawable on the left. Otherwise the
    // drawable is removed and the text turns grey.
    if (adUserModel.isOnline) {
        setTextColor(ContextCompat.getColor(context, com.norravia.ui.R.color.olx_teal_primary))
        setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.seller_indicator_circle_green),
            null,
            null,
            null
        )
    } else {
        setTextColor(ContextCompat.getColor(context, com.norravia.ui.R.color.olx_grey4))
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}

@BindingAdapter("adLocation", "chooseFirstLocationValue")
fun TextView.setLocationTextChoosing(adLocation: AdLocation?, chooseFirstLocationValue: Boolean) {
    adLocation?.let {
        val location = AdDetailsUtils.generateCityLabel(it)
        text = if (chooseFirstLocationValue) {
            // The first value may end with a comma, for example "A,", for pairing with the state,
            // so it is trimmed here.
            location.first.trim(',')
        } else {
            location.second
        }
    }
    // This check runs even when adLocation is null, hiding a view that has no text.
    if (text.isEmpty()) {
        visibility = View.GONE
    }
}

@BindingAdapter("locationTextFull")
fun TextView.setLocationTextFull(adLocation: AdLocation?) {
    text = adLocation
        ?.let { AdDetailsUtils.generateCityLabel(it) }
        ?.let {
            // Example: ("A,", "D") gives "A, D", and ("A", "") gives "A".
            if (it.second.isNotEmpty()) "${it.first} ${it.second}" else it.first.trim(',')
        } ?: ""
}

@BindingAdapter("salaryText")
fun TextView.setTextSalary(currentAd: Ad?) {
    currentAd?.let {
        val salary = it.getSalaryText(context)
        // An empty salary keeps whatever text the view already has.
        if (salary.isNotEmpty()) {
            text = salary
        }
    }
}

@BindingAdapter(value = ["userIcon", "userBusiness"])
fun ImageView.setUserIcon(userIcon: String?, userBusiness: Boolean) {
    if (!userIcon.isNullOrEmpty()) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(userIcon)
            .target(this)
            .apply {
                // Non-business users get a circular avatar, while business icons are loaded
                // uncropped, like company logos.
                if (userBusiness.not()) {
                    transformations(CircleCropTransformation())
                }
            }
            .build()
        imageLoader.enqueue(request)
    }
}
