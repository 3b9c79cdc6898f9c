package com.syletia.jobs.employerprofile.utils.extensions

import com.norravia.common.tracker.TrackerData

/**
 * Parameters of the employer profile's and GDPR clause's tracking events, written into the
 * event's data map under the tracking backend's names.
 */
private const val PARAM_USER_ID = "user_id"
private const val PARAM_EMPLOYER_ID = "employer_id"
private const val PARAM_AD_ID = "ad_id"
private const val PARAM_AD_IMPRESSIONS = "ad_impressions"
private const val PARAM_SEGMENT = "employer_segment"
private const val PARAM_CATEGORY_ID = "cat_id"
private const val PARAM_CATEGORY_L1 = "cat_l1_id"
private const val PARAM_CATEGORY_L2 = "cat_l2_id"
private const val PARAM_CATEGORY_L3 = "cat_l3_id"
private const val PARAM_POSTING_ID = "posting_id"

/**
 * The user and the employer whose profile is shown; with [shouldAddUserStatus] also the user's
 * login status (the user info group).
 */
fun TrackerData.employerProfileCommonParams(
    userId: String,
    employerId: String,
    shouldAddUserStatus: Boolean = false,
) {
    data[PARAM_USER_ID] = userId
    data[PARAM_EMPLOYER_ID] = employerId
    if (shouldAddUserStatus) userInfo()
}

/** The offers shown on the screen, as the listing's impressions. */
fun TrackerData.impressionsParams(offersIds: List<String>) {
    data[PARAM_AD_IMPRESSIONS] = offersIds
}

/** The one offer that was opened. */
fun TrackerData.adParams(adId: String) {
    data[PARAM_AD_ID] = adId
}

fun TrackerData.employerSegmentParams(segment: String) {
    data[PARAM_SEGMENT] = segment
}

/** The posting (category path and posting id) whose GDPR clause is edited. */
fun TrackerData.gdprPostingParams(
    userId: String,
    categoryId: String,
    categoryL1: String,
    categoryL2: String,
    categoryL3: String,
    postingId: String,
) {
    data[PARAM_USER_ID] = userId
    data[PARAM_CATEGORY_ID] = categoryId
    data[PARAM_CATEGORY_L1] = categoryL1
    data[PARAM_CATEGORY_L2] = categoryL2
    data[PARAM_CATEGORY_L3] = categoryL3
    data[PARAM_POSTING_ID] = postingId
}
