/*
 * Writes monetization fields into a TrackerData map, one function per key or key pair. Collections
 * become bracketed comma lists, so ids a and b turn into "[a,b]", and empty or null collections
 * return early so no key is written. Scalar setters differ: most write a null value as given,
 * vasFlow skips null, and zoneId goes through extraData instead of a direct map write.
 */
package pl.velvolin.tracker2.extensions

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData

/**
 * [MonetizationExt.KEY_DISCOUNT_ID]
 */
internal fun TrackerData.discountIds(ids: Set<String>) {
    // An empty set leaves the key absent rather than writing "[]".
    if (ids.isEmpty()) return
    // Element order follows the set's iteration order; ids "7" and "9" give "[7,9]".
    data[MonetizationExt.KEY_DISCOUNT_ID] = ids.joinToString(",", "[", "]")
}

/**
 * [MonetizationExt.KEY_DISCOUNT_VALUE]
 */
internal fun TrackerData.discountValues(values: Set<Int>) {
    if (values.isEmpty()) return
    // Values 10 and 25 are stored as the single string "[10,25]", not as numbers.
    data[MonetizationExt.KEY_DISCOUNT_VALUE] = values.joinToString(",", "[", "]")
}

/**
 * [MonetizationExt.KEY_FEATURE_CODE]
 */
internal fun TrackerData.featureCodes(featureCodes: List<String>) {
    if (featureCodes.isEmpty()) return
    // List order is kept, and duplicates are written as they appear.
    data[MonetizationExt.KEY_FEATURE_CODE] = featureCodes.joinToString(",", "[", "]")
}

/**
 * [MonetizationExt.KEY_FEATURE_TYPE]
 */
internal fun TrackerData.featureTypes(featureTypes: List<String>) {
    if (featureTypes.isEmpty()) return
    data[MonetizationExt.KEY_FEATURE_TYPE] = featureTypes.joinToString(",", "[", "]")
}

/**
 * [MonetizationExt.KEY_DISCOUNTED_FEATURE_TYPE]
 */
internal fun TrackerData.discountedFeatureTypes(featureTypes: List<String>) {
    if (featureTypes.isEmpty()) return
    data[MonetizationExt.KEY_DISCOUNTED_FEATURE_TYPE] = featureTypes.joinToString(",", "[", "]")
}

/**
 * [MonetizationExt.KEY_SUB_CAT_IDS]
 * [MonetizationExt.KEY_SUB_CAT_NAMES]
 */
internal fun TrackerData.subCategories(list: List<Pair<Int, String>>?) {
    // A null or empty list writes neither key, so ids and names are always present together or not
    // at all.
    if (list.isNullOrEmpty()) return
    // Both strings come from the same list, so positions match; (5,"Cars") and (8,"Bikes") give
    // "[5,8]" and "[Cars,Bikes]".
    data[MonetizationExt.KEY_SUB_CAT_IDS] = list.joinToString(",", "[", "]") { it.first.toString() }
    data[MonetizationExt.KEY_SUB_CAT_NAMES] = list.joinToString(",", "[", "]") { it.second }
}

/**
 * [MonetizationExt.KEY_ZONE_ID]
 * [MonetizationExt.KEY_ZONE_LABEL]
 */
internal fun TrackerData.zoneId(id: String?, label: String?) {
    extraData(MonetizationExt.KEY_ZONE_ID, id)
    extraData(MonetizationExt.KEY_ZONE_LABEL, label)
}

/**
 * [MonetizationExt.KEY_TRANSACTION_ID]
 */
internal fun TrackerData.transactionId(transactionId: String?) {
    // A null id is written as null, replacing any value stored earlier under the key.
    data[MonetizationExt.KEY_TRANSACTION_ID] = transactionId
}

/**
 * [MonetizationExt.KEY_SELLER_TYPE]
 */
internal fun TrackerData.sellerType(sellerType: String?) {
    data[MonetizationExt.KEY_SELLER_TYPE] = sellerType
}

/**
 * [MonetizationExt.KEY_VAS_FLOW]
 */
internal fun TrackerData.vasFlow(flow: String?) {
    // A null flow returns early, keeping whatever is already stored under the key.
    flow ?: return
    data[MonetizationExt.KEY_VAS_FLOW] = flow
}

/**
 * [MonetizationExt.KEY_VAS_OPTION]
 */
internal fun TrackerData.vasOption(option: String) {
    data[MonetizationExt.KEY_VAS_OPTION] = option
}

/**
 * [MonetizationExt.KEY_VAS_PURCHASE]
 */
internal fun TrackerData.vasPurchase(vasPurchase: String?) {
    data[MonetizationExt.KEY_VAS_PURCHASE] = vasPurchase
}

/**
 * [MonetizationExt.KEY_TAKE_RATE_VISIBILITY]
 */
internal fun TrackerData.takeRateVisibility(takeRateVisibility: Boolean?) {
    // The nullable flag is stored as is, so null stays distinct from false in the tracked data.
    data[MonetizationExt.KEY_TAKE_RATE_VISIBILITY] = takeRateVisibility
}

/**
 * [MonetizationExt.KEY_LISTING_FEE_VISIBILITY]
 */
internal fun TrackerData.listingFeeVisibility(feeVisibility: Boolean?) {
    data[MonetizationExt.KEY_LISTING_FEE_VISIBILITY] = feeVisibility
}
