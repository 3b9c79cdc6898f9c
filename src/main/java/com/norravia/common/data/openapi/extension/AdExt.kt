/*
 * Extension properties and functions that answer display and business questions about an Ad, such
 * as status, category, delivery, highlight, condition, price, salary and warranty, by reading its
 * fields and searching its params list. Several label getters share one pattern: they read a
 * per-ad value through a top-level getter, build it from the matching params only when that read
 * returns null, store it through the paired setter and return it. A null read counts as "not
 * computed", so a result that stays null is rebuilt on each call. The private helpers at the end
 * find the condition, price and warranty params that the public getters use.
 */
package com.norravia.common.data.openapi.extension

import android.content.Context

import com.norravia.common.data.account.SocialAccountType
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.isRecommended
import com.norravia.common.data.openapi.jobad.JobAdHighlightType
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.data.openapi.parameters.PriceValueParamFormatter
import com.norravia.common.data.openapi.parameters.SalaryValueParamFormatter
import com.norravia.common.data.openapi.parameters.SimpleValueParam
import com.norravia.common.data.openapi.parameters.enums.ScopeType
import com.norravia.ui.R

val Ad.categoryId: String?
    get() {
        return category?.id
    }

/**
 * Builds the label from the "state" or "condition" param and stores it only when it is non-null,
 * so an ad without that param rebuilds it each time.
 */
fun Ad.getConditionLabel(): String? {
    var label = getConditionLabel(this)
    if (label == null) {
        label = getConditionValueParam()?.label
        if (label != null) {
            setConditionLabel(this, label)
        }
    }
    return label
}

fun Ad.getConditionValue(): String? {
    val conditionValueParam = getConditionValueParam()
    return conditionValueParam?.value
}

val Ad.features: List<String>? get() {
    return adPromotion?.options
}

val Ad.firstImageProportion: Float? get() {
    // Null both when photos is null and when it is empty, rather than failing on get(0).
    return (photos?.takeIf { it.isNotEmpty() }?.get(0))?.ratio
}

val Ad.hasDelivery: Boolean get() {
    // True if the contact is a courier or seller delivery is set up; see isWithDelivery.
    return contact.isCourier || isWithDelivery
}

fun Ad.getHighlightType(): JobAdHighlightType {
    // Promotion is checked first, so an ad that is both promoted and recommended gets PROMOTED.
    return when {
        isPromoted -> JobAdHighlightType.PROMOTED
        this.isRecommended() -> JobAdHighlightType.RECOMMENDED
        else -> JobAdHighlightType.NONE
    }
}

val Ad.imagesCount: Int get() {
    return photos?.size ?: 0
}

fun Ad.getOfferType(): ScopeType {
    // A missing offer type falls back to OFFER, so callers always get a scope.
    return _offerType ?: ScopeType.OFFER
}

val Ad.partnerCode: String?
    get() {
        return partner?.code
    }

val Ad.socialNetworkAccountType: SocialAccountType?
    get() {
        return user.socialNetworkAccountType
    }

val Ad.isActive: Boolean get() {
    // Identity comparison; for enum constants this gives the same result as equality.
    return status === AdStatus.ACTIVE
}

val Ad.isBusinessAdPage: Boolean get() {
    val promotion = adPromotion
    return promotion != null && promotion.isBusinessAdPage
}

val Ad.isClosed: Boolean get() {
    // An ad removed by its owner and an outdated ad both count as closed; other statuses do not.
    return status === AdStatus.REMOVED_BY_USER || status === AdStatus.OUTDATED
}

/**
 * Check if current ad is JOB ad
 *
 * @return TRUE if the ad's category is a job category else FALSE
 */
val Ad.isJobAd: Boolean get() {
    return category?.isJobCategory() ?: false
}

val Ad.isMedicalCategory: Boolean get() {
    return category?.isMedicalCategory() ?: false
}

val Ad.isServicesCategory: Boolean get() {
    return category?.isServicesCategory() ?: false
}

val Ad.isWithDelivery: Boolean get() {
    // Delivery needs both an active rock block and an offer id; a missing block gives false.
    val isSellerOpenEnabled = delivery?.rock?.active ?: false
    val hasOfferId = delivery?.rock?.offerId != null
    return isSellerOpenEnabled && hasOfferId
}

/**
 * Returns formatted, readable price string from ad parameters listing values.
 *
 * @return formatted price or null if price is not set
 */
fun Ad.getFormattedListingPrice(context: Context): String? {
    // The computed value is stored even when it is null, then read back, so the return value
    // always comes from the shared store.
    var formatted = getPriceListingLabel(this)
    if (formatted == null) {
        val formatter = getPriceValueParamFormatter(context)
        setPriceListingLabel(this, formatter?.formattedListingPrice)
        formatted = getPriceListingLabel(this)
    }
    return formatted
}

/**
 * Returns formatted, readable price string from ad parameters values.
 *
 * @return formatted price or null if price is not set
 */
fun Ad.getFormattedPrice(context: Context): String? {
    var formatted = getFormattedPriceLabel(this)
    if (formatted == null) {
        // Every "price" param is visited and each one overwrites the stored label, so with several
        // price params the last one wins.
        params.forEach { adParam ->
            if ("price" == adParam.type) {
                val formatter = adParam.getValueParamFormatter(context)
                setFormattedPriceLabel(this, formatter.formattedLabel)
            }
        }
        formatted = getFormattedPriceLabel(this)
    }
    return formatted
}

fun Ad.getFormattedPriceConsideringQuantity(context: Context): String? {
    val formatPriced = getFormattedPrice(context)
    // The per-piece wording is only used when a price exists and allowedQuantity is not empty; the
    // second getFormattedPrice call inside the string is served from the stored label.
    return if (formatPriced.isNullOrEmpty() || allowedQuantity.isEmpty()) {
        formatPriced
    } else {
        context.getString(R.string.delivery_ua_price_per_one_piece, getFormattedPrice(context))
    }
}

/**
 * Returns formatted, readable salary string from ad parameters values.
 *
 * @return formatted salary or null if salary is not set
 */
fun Ad.getFormattedSalary(context: Context): String? {
    var formatted = getFormattedSalaryLabel(this)
    if (formatted == null) {
        // As with price, each "salary" param overwrites the stored label, so the last one in
        // params order is used.
        params.forEach { adParam ->
            if ("salary" == adParam.type) {
                val formatter = adParam.getValueParamFormatter(context)
                setFormattedSalaryLabel(this, formatter.formattedLabel)
            }
        }
        formatted = getFormattedSalaryLabel(this)
    }
    return formatted
}

fun Ad.getParam(key: String): AdParam? {
    // Returns the first param with an exact key match, or null if none matches.
    params.forEach { adParam ->
        if (key == adParam.key) {
            return adParam
        }
    }
    return null
}

/**
 * Returns value param value from ad param found by given key.
 *
 * @return formatted param value
 */
fun Ad.getParamValue(context: Context, key: String): String? {
    params.forEach { adParam ->
        if (key == adParam.key) {
            // Stops at the first param with the key and returns its formatter's value, even if
            // that value is null.
            return adParam.getValueParamFormatter(context).value
        }
    }
    return null
}

/**
 * Returns formatted, readable previous price string from ad parameters values.
 *
 * @return formatted previous price or null if previous price is not set
 */
fun Ad.getPreviousPrice(context: Context): String? {
    var formatted = getPreviousPriceLabel(this)
    if (formatted == null) {
        val formatter = getPriceValueParamFormatter(context)
        // Uses the same price formatter that getPriceValueParamFormatter picks, and stores its
        // previous price even when that is null.
        setPreviousPriceLabel(this, formatter?.previousPrice)
        formatted = getPreviousPriceLabel(this)
    }
    return formatted
}

fun Ad.getPrice(context: Context): String? {
    var formatted = getPriceLabel(this)
    if (formatted == null) {
        params.forEach { adParam ->
            if ("price" == adParam.type) {
                val formatter = adParam.getValueParamFormatter(context)
                setPriceLabel(this, formatter.label)
            }
        }
        formatted = getPriceLabel(this)
    }
    return formatted
}

/**
 * Returns 0f when there is no price formatter or no float value, so zero cannot be told apart from
 * a missing price.
 */
fun Ad.getPriceAsFloat(context: Context): Float {
    return getPriceValueParamFormatter(context)
        ?.floatValue?: 0f
}

/**
 * Returns price currency from ad parameters values.
 *
 * @return currency or null if price is not set
 */
fun Ad.getPriceCurrency(context: Context): String? {
    return getPriceValueParamFormatter(context)
        ?.currency
}

fun Ad.getPriceForTracking(context: Context): String? {
    return getPriceValueParamFormatter(context)
        ?.trackingValue
}

/**
 * Like getPriceAsFloat, a missing price gives 0.
 */
fun Ad.getPriceInCents(context: Context): Int {
    return getPriceValueParamFormatter(context)
        ?.intValueInCents ?: 0
}

fun Ad.getSalaryArranged(context: Context): String {
    var label = getSalaryArranged(this)
    if (label == null) {
        // True if any "salary" param's formatter is a SalaryValueParamFormatter marked arranged;
        // formatters of other types are skipped.
        val isAnySalaryArranged = params
            .filter {
                it.type == "salary" && (it.getValueParamFormatter(
                    context
                ) as? SalaryValueParamFormatter)?.arranged == true
            }
            .any()
        if (isAnySalaryArranged) {
            setSalaryArranged(this, context.getString(R.string.arranged))
        }
        // Nothing is stored when no salary is arranged, so that case returns "" and is worked out
        // again on the next call.
        label = getSalaryArranged(this) ?: ""
    }
    return label
}

fun Ad.getSalaryLabelSuffix(context: Context): String {
    var suffix = getSalaryLabelSuffix(this)
    if (suffix == null) {
        params.forEach { adParam ->
            if ("salary" == adParam.type) {
                val formatter = adParam.getValueParamFormatter(context)
                setSalaryLabelSuffix(this, formatter.labelSuffix.toString())
            }
        }
        suffix = getSalaryLabelSuffix(this) ?: ""
    }
    return suffix
}

/**
 * The first "specializations" label is split on ", " and trimmed; for example, "Nurse, Dentist"
 * gives ["Nurse", "Dentist"]. Returns null if the param or its label is missing.
 */
fun Ad.getSpecializationsValueParam(context: Context): List<String>? {
    return params
        .find { it.key == "specializations" }
        ?.getValueParamFormatter(context)
        ?.label
        ?.split(", ")
        ?.map { it.trim() }
}

fun Ad.getWarrantyLabel(context: Context): String? {
    // The warranty value is put into a localized template; without a "parts_warranty" value the
    // result is null.
    val value: String? = getWarrantyValueParam()?.value
    if (value != null) {
        return context.getString(R.string.warranty_label, value)
    }
    return null
}

fun Ad.isPriceArranged(context: Context): Boolean {
    return getPriceValueParamFormatter(context)
        ?.arranged ?: false
}

private fun Ad.getConditionValueParam(): SimpleValueParam? {
    // Takes the first param keyed "state" or "condition". If that param has no value the result is
    // null, and later params are not searched.
    return params
        .find { it.key == "state" || it.key == "condition" }
        ?.let { param ->
            param.value?.let { value ->
                SimpleValueParam(value)
            }
        }
}

private fun Ad.getPriceValueParamFormatter(context: Context): PriceValueParamFormatter? {
    // Returns the first "price" param whose formatter is a PriceValueParamFormatter; price params
    // with other formatter types are skipped.
    params.forEach { adParam ->
        if ("price" == adParam.type) {
            val valueParamFormatter =
                adParam.getValueParamFormatter(context) as? PriceValueParamFormatter
            valueParamFormatter?.let {
                return it
            }
        }
    }
    return null
}

private fun Ad.getWarrantyValueParam(): SimpleValueParam? {
    return params
        .find { "parts_warranty" == it.key }
        ?.let { param ->
            param.value?.let { value ->
                SimpleValueParam(
                    value
                )
            }
        }
}
