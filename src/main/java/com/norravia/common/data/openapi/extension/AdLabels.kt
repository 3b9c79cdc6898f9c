/*
 * Gives each label text of an ad a getter and setter pair over the ad's labels map, with one fixed
 * string key per text. Getters read their key directly. Every setter goes through putLabel, so
 * passing null deletes the entry instead of storing it. A text is kept per ad instance, and any
 * code using the same key string reaches the same entry.
 */
package com.norravia.common.data.openapi.extension

import com.norravia.common.data.openapi.Ad

/*
 * Texts worked out from an ad's params are cached in its labels map, so each is formatted once per
 * ad. A null text removes the entry, so it is worked out again on the next read.
 */

private const val KEY_CONDITION = "condition"
private const val KEY_PRICE_LISTING = "price_listing"
private const val KEY_FORMATTED_PRICE = "formatted_price"
private const val KEY_FORMATTED_SALARY = "formatted_salary"
private const val KEY_PREVIOUS_PRICE = "previous_price"
private const val KEY_PRICE = "price"
private const val KEY_SALARY_ARRANGED = "salary_arranged"
private const val KEY_SALARY_LABEL_SUFFIX = "salary_label_suffix"

private fun Ad.putLabel(key: String, value: String?) {
    // Removing the key, rather than storing null, makes a cleared label and one never set read
    // back the same: both return null.
    if (value == null) labels.remove(key) else labels[key] = value
}

fun getConditionLabel(ad: Ad): String? = ad.labels[KEY_CONDITION]

fun setConditionLabel(ad: Ad, label: String?) = ad.putLabel(KEY_CONDITION, label)

fun getPriceListingLabel(ad: Ad): String? = ad.labels[KEY_PRICE_LISTING]

fun setPriceListingLabel(ad: Ad, label: String?) = ad.putLabel(KEY_PRICE_LISTING, label)

/**
 * These two are what Ad.getPreformattedPriceLabel and Ad.setFormattedPriceLabel in AdLabelsExt
 * call.
 */
fun getFormattedPriceLabel(ad: Ad): String? = ad.labels[KEY_FORMATTED_PRICE]

fun setFormattedPriceLabel(ad: Ad, label: String?) = ad.putLabel(KEY_FORMATTED_PRICE, label)

fun getFormattedSalaryLabel(ad: Ad): String? = ad.labels[KEY_FORMATTED_SALARY]

fun setFormattedSalaryLabel(ad: Ad, label: String?) = ad.putLabel(KEY_FORMATTED_SALARY, label)

fun getPreviousPriceLabel(ad: Ad): String? = ad.labels[KEY_PREVIOUS_PRICE]

fun setPreviousPriceLabel(ad: Ad, label: String?) = ad.putLabel(KEY_PREVIOUS_PRICE, label)

fun getPriceLabel(ad: Ad): String? = ad.labels[KEY_PRICE]

fun setPriceLabel(ad: Ad, label: String?) = ad.putLabel(KEY_PRICE, label)

fun getSalaryArranged(ad: Ad): String? = ad.labels[KEY_SALARY_ARRANGED]

fun setSalaryArranged(ad: Ad, label: String?) = ad.putLabel(KEY_SALARY_ARRANGED, label)

fun getSalaryLabelSuffix(ad: Ad): String? = ad.labels[KEY_SALARY_LABEL_SUFFIX]

fun setSalaryLabelSuffix(ad: Ad, label: String?) = ad.putLabel(KEY_SALARY_LABEL_SUFFIX, label)
