/*
 * Fills a TrackerData's data map with analytics fields describing an ad, its seller, location,
 * attributes and delivery. The constants in AdTrackerExt name the keys, while the extension
 * functions write the same keys as literal strings. ad() is the main entry point: it writes core
 * fields itself and delegates to adLocation and adTitle, and adLocation in turn calls idNamePair
 * once for each location level. Most setters that take a nullable value skip null, so earlier
 * entries survive. adReason and jobsUserStatus go through extraData instead of the data map.
 */
package com.norravia.common.tracker

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.IdNamePair
import com.norravia.common.data.openapi.User
import com.norravia.common.data.openapi.extension.categoryId
import com.norravia.common.data.openapi.extension.features
import com.norravia.common.data.openapi.extension.getConditionValue
import com.norravia.common.data.openapi.extension.getPriceCurrency
import com.norravia.common.data.openapi.extension.getPriceForTracking
import com.norravia.common.data.openapi.extension.imagesCount
import com.norravia.common.data.openapi.extension.isActive
import com.norravia.common.data.openapi.extension.isBusinessAdPage
import com.norravia.common.data.openapi.extension.partnerCode
import com.norravia.common.data.openapi.parameters.AdParam

/**
 * Most of these strings are repeated as literals in the functions below, so changing a constant
 * here does not change the keys those functions write.
 */
object AdTrackerExt {

    const val KEY_AD_ATTRIBUTES = "listing_atts"
    const val KEY_AD_ATTRIBUTES_COUNT = "num_listing_atts"
    const val KEY_AD_FEATURED = "ad_featured"
    const val KEY_AD_HAS_COMPATIBILITY = "compatibility_flag"
    const val KEY_AD_ID = "ad_id"
    const val KEY_AD_IS_INACTIVE = "is_inactive"
    const val KEY_AD_ITEM_CONDITION = "item_condition"
    const val KEY_AD_PAGE_TYPE = "adpage_type"
    const val KEY_AD_PARTNER_CODE = "partner_code"
    const val KEY_AD_PHOTO_COUNT = "ad_photo"
    const val KEY_AD_POSTER_TYPE = "poster_type"
    const val KEY_AD_PRICE = "ad_price"
    const val KEY_AD_REASON = "ad_reason"
    const val KEY_AD_SELL_WITH_DELIVERY = "sell_with_delivery"
    const val KEY_AD_TITLE = "page_title_name"
    const val KEY_CATEGORY_CHANGED = "category_changed"
    const val KEY_CITY_ID = "city_id"
    const val KEY_CITY_NAME = "city_name"
    const val KEY_DELIVERY_PROVIDER = "delivery_provider"
    const val KEY_DISTRICT_ID = "district_id"
    const val KEY_DISTRICT_NAME = "district_name"
    const val KEY_JOBS_USER_STATUS = "jobs_user_status"
    const val KEY_PRICE_CURRENCY = "price_currency"
    const val KEY_REGION_ID = "region_id"
    const val KEY_REGION_NAME = "region_name"
    const val KEY_SEARCH_ID = "search_id"
    const val KEY_SELLER_ID = "seller_id"

    /**
     * The same text that jobsUserStatus falls back to.
     */
    const val VALUE_JOB_SEEKER = "job_seeker"
}

/**
 * A null id leaves any existing ad_id untouched.
 */
fun TrackerData.adId(id: String?) {
    if (id != null) data["ad_id"] = id
}

fun TrackerData.sellerId(id: String?) {
    if (id != null) data["seller_id"] = id
}

fun TrackerData.categoryId(categoryId: String?) {
    if (categoryId != null) categoryId(categoryId)
}

/**
 * A null ad writes nothing. deeplinkParams are merged last, so any key they share with a field set
 * above replaces that field's value.
 */
fun TrackerData.ad(ad: Ad?) {
    if (ad == null) {
        return
    }
    adId(ad.id)
    data["seller_id"] = ad.user.id
    data["ad_photo"] = ad.imagesCount.toString()
    data["ad_price"] = ad.getPriceForTracking(context)
    data["price_currency"] = ad.getPriceCurrency(context)
    // poster_type comes from isBusiness, while adpage_type comes from isBusinessAdPage, so the two
    // can differ for the same ad.
    data["poster_type"] = if (ad.isBusiness) "business" else "private"
    data["adpage_type"] = if (ad.isBusinessAdPage) "business" else "standard"
    // Stored as a Boolean that is true when the ad is not active.
    data["is_inactive"] = !ad.isActive
    val features = (ad.features)
    // Features whose text is top and urgent become "[top,urgent]". A null or empty list leaves
    // ad_featured unset.
    if (!features.isNullOrEmpty()) {
        val featuredString = features.joinToString(separator = ",", prefix = "[", postfix = "]")
        data["ad_featured"] = featuredString
    }
    // Optional fields are added only when present, so a missing value does not overwrite an
    // earlier entry.
    data.putIfNotNull("ad_reason", ad.campaignSource)
    data.putIfNotNull("search_id", ad.searchId)
    data.putIfNotNull("partner_code", ad.partnerCode)
    data.putIfNotNull("item_condition", ad.getConditionValue())
    categoryId(ad.categoryId)
    adLocation(ad.location)
    adTitle(ad.title)
    ad.deeplinkParams?.let { data.putAll(it) }
}

fun TrackerData.adTitle(title: String?) {
    data.putIfNotNull("page_title_name", title)
}

/**
 * Only keys are sent: params with keys color and size give listing_atts "[color,size]" and
 * num_listing_atts 2. An empty list gives "[]" and 0.
 */
fun TrackerData.adAttributes(params: List<AdParam>) {
    data["listing_atts"] = params.joinToString(separator = ",", prefix = "[", postfix = "]") { it.key }
    data["num_listing_atts"] = params.size
}

/**
 * True only when both flags are true. Any other combination stores false.
 */
fun TrackerData.withDelivery(isWithDelivery: Boolean, deliveryAvailable: Boolean) {
    data["sell_with_delivery"] = isWithDelivery && deliveryAvailable
}

/**
 * A null location writes nothing, and each null level inside it is skipped.
 */
fun TrackerData.adLocation(adLocation: AdLocation?) {
    if (adLocation == null) {
        return
    }
    idNamePair("city_name", "city_id", adLocation.city)
    idNamePair("region_name", "region_id", adLocation.region)
    idNamePair("district_name", "district_id", adLocation.district)
}

/**
 * fieldName and fieldId are the map keys, for example city_name and city_id. A null name is
 * skipped, while the id is written in its string form.
 */
fun TrackerData.idNamePair(fieldName: String, fieldId: String, idNamePair: IdNamePair?) {
    if (idNamePair == null) {
        return
    }
    data.putIfNotNull(fieldName, idNamePair.name)
    data.putIfNotNull(fieldId, idNamePair.id.toString())
}

/**
 * Writes the same key as withDelivery, but takes the seller's choice from the ad through
 * hasDelivery.
 */
fun TrackerData.adSellWithDelivery(ad: Ad, deliveryAvailable: Boolean) {
    data["sell_with_delivery"] = ad.hasDelivery && deliveryAvailable
}

// Courier contact, or an active delivery offer
val Ad.hasDelivery: Boolean
    get() = contact.isCourier || (delivery?.rock?.active == true && delivery?.rock?.offerId != null)

/**
 * A null condition leaves any item_condition already in the map.
 */
fun TrackerData.itemCondition(itemCondition: String?) {
    if (itemCondition == null) {
        return
    }
    data["item_condition"] = itemCondition
}

/**
 * Goes through extraData rather than writing to the data map directly.
 */
fun TrackerData.adReason(adReason: String?) {
    extraData("ad_reason", adReason)
}

fun TrackerData.deliveryProviders(deliveryProviders: String) {
    data["delivery_provider"] = deliveryProviders
}

/**
 * Stored as the integer 1 or 0, unlike the Boolean flags written elsewhere.
 */
fun TrackerData.categoryChanged(hasCategoryChange: Boolean) {
    data["category_changed"] = if (hasCategoryChange) 1 else 0
}

/**
 * V : Any keeps null out of the map's value type. A null value is skipped rather than removing an
 * existing key.
 */
fun <K, V : Any> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    }
}

/**
 * A null or omitted status becomes "job_seeker", so a value is always passed to extraData.
 */
fun TrackerData.jobsUserStatus(jobsUserStatus: String? = null) {
    extraData("jobs_user_status", jobsUserStatus ?: "job_seeker")
}

/**
 * Takes the id from a User object instead of a string. A null user writes nothing.
 */
fun TrackerData.sellerId(user: User?) {
    if (user != null) {
        data["seller_id"] = user.id
    }
}
