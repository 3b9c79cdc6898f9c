/*
 * Declares top-level string keys and fixed values, some public and some internal, and internal
 * ones are visible only inside this module. Not every constant is a key: the my ads types, bottom
 * navigation tab names, favorites tabs, transaction user types and login success types are values
 * stored under some key. Several values repeat within this file and in KeyCodes, such as adId and
 * touch_point_button, and constants that share a value address the same entry.
 */
package com.norravia.actions

const val TAB_CHOOSEN = "tabChoosen"
const val APPLICATION_IS_BUYER = "applicationIsBuyer"
const val APPLICATION_CP_ID = "applicationCPId"

/**
 * Marked internal, so code outside this module cannot reference it, while SCROLL_TO_BOTTOM next to
 * it is public.
 */
internal const val SCROLL_TO_CDB = "scrollToCDB"
const val SCROLL_TO_BOTTOM = "scrollToBottom"
internal const val CAMERA_ON_STARTUP = "cameraOnStartup"

/**
 * This key and MAX_PHOTOS_OVERALL_COUNT are distinct strings, so both limits can be passed
 * together.
 */
internal const val MAX_PHOTOS_TO_SELECT_COUNT = "maxPhotosToSelectCount"
const val MAX_PHOTOS_OVERALL_COUNT = "maxPhotosCountOverall"
const val INTENT_CURRENT_PHOTOS_KEY = "currentPhotos"
/**
 * Shares the value adId with AD_PAGE_AD_ID and KeyCodes.KEY_AD_ID.
 */
const val POST_AD_ID = "adId"

const val POST_AD_IS_EDIT = "isEdit"

const val AD_PAGE_AD_ID = "adId"
const val AD_PAGE_IS_FROM_LISTING = "isFromListing"

const val AD_PAGE_NEXT_ADVERT_PAGE_URL_KEY = "nextAdvertPageUrl"
const val AD_PAGE_NUMBER_OF_ALL_ADS_KEY = "numberOfAllAds"
const val AD_CAT_L3_ID = "adCatL3Id"

//MyAds
internal const val MY_ADS_ACTIVE_TYPE = "active"
/**
 * These my ads constants, together with MY_ADS_ACTIVE_TYPE above, are values rather than keys, and
 * each is compared as an exact lower-case word.
 */
internal const val MY_ADS_MODERATED_TYPE = "moderated"
internal const val MY_ADS_WAITING_TYPE = "waiting"
internal const val MY_ADS_UNPAID_TYPE = "unpaid"
internal const val MY_ADS_ARCHIVE_TYPE = "archive"

const val KEY_RATING_UUID = "ratingUUID"

// UserAds
const val KEY_USER_UUID = "userUUID"
const val KEY_USER_ID = "userId"
internal const val KEY_USER_ADS_SHOW_RATINGS = "userAdsShowRatings"


//MyOLX
const val BOTTOM_NAVIGATION_TAB = "tab"
/**
 * These are tab values stored under the key BOTTOM_NAVIGATION_TAB, whose value is tab.
 */
const val BOTTOM_NAVIGATION_TAB_HOME = "home"
const val BOTTOM_NAVIGATION_TAB_FAVORITES = "favorites"
const val BOTTOM_NAVIGATION_TAB_MESSAGES = "messages"
const val BOTTOM_NAVIGATION_TAB_MY_OLX = "myolx"

/**
 * Favorites tab values; ads and searches are plain words that must match exactly wherever they are
 * compared.
 */
const val FAVORITES_TAB_ADS = "ads"
const val FAVORITES_TAB_SEARCHES = "searches"

/**
 * User type values, buyer or seller, as plain lower-case strings.
 */
const val TRANSACTION_LIST_USER_TYPE_BUYER = "buyer"
const val TRANSACTION_LIST_USER_TYPE_SELLER = "seller"

/**
 * The delivery keys use dotted names, but the dots carry no structure for a lookup by exact
 * string.
 */
const val DELIVERY_SELLER_TRANSACTION = "delivery.seller.transaction"
const val DELIVERY_OVERVIEW_FROM_MENU = "delivery.overview.menu"
const val DELIVERY_SELLER_TYPE_IS_PRIVATE = "delivery.seller.typeIsPrivate"
/**
 * The third constant with the value touch_point_button, along with KEY_TOUCH_POINT_BUTTON here and
 * in KeyCodes.
 */
const val DELIVERY_TOUCH_POINT_BUTTON = "touch_point_button"
const val CP_AD = "cpAd"

const val POST_AD_MODE = "mode"
internal const val POST_AD_CATEGORY_ID = "categoryId"
const val POST_AD_PERSONAL_DATA = "personalPostData"
/**
 * Inside this package the bare name resolves to this internal top-level constant, while the
 * KeyCodes one needs its object prefix; both have the same value.
 */
internal const val KEY_TOUCH_POINT_BUTTON = "touch_point_button"
internal const val KEY_TOUCH_POINT_PAGE = "touch_point_page"

const val WEB_VIEW_ADD_ACCESS_TOKEN = "add_access_token"
const val WEB_VIEW_ENABLE_BACK = "enable_back"
/**
 * The value is the upper-case URL, and since keys are case-sensitive, url would be a different
 * key.
 */
const val WEB_VIEW_URL = "URL"
const val WEB_VIEW_TITLE = "title"

/**
 * The result key is the bare word location, and the other location chooser keys extend it with a
 * dot, which makes them separate keys rather than nested ones.
 */
internal const val LOCATION_CHOOSER_RESULT = "location"
internal const val LOCATION_CHOOSER_SCOPE = "location.scope"
internal const val LOCATION_CHOOSER_POSTING_SCOPE = "location.postingScope"
internal const val LOCATION_CHOOSER_INVOICING_SCOPE = "location.invoicingScope"
internal const val LOCATION_CHOOSER_SHOW_RECENT = "location.showRecent"
internal const val LOCATION_CHOOSER_WHOLE_REGION_SELECTABLE = "location.wholeRegionSelectable"
internal const val LOCATION_CHOOSER_WHOLE_CITY_SELECTABLE = "location.wholeCitySelectable"
internal const val SELECTED_CATEGORY = "selected_category"

/**
 * Another key for scrolling, separate from SCROLL_TO_CDB and SCROLL_TO_BOTTOM.
 */
internal const val POST_AD_KEY_SCROLL_TO = "scrollTo"

// ForceUpdate

const val APP_UPDATE_TITLE = "AppUpdateActivity.title"
/**
 * Both app update keys use the AppUpdateActivity prefix and differ only in the final segment.
 */
const val APP_UPDATE_FORCE = "AppUpdateActivity.force"

// Delivery deeplinks
// Zakupy
internal const val KEY_HOME_SEARCH_OPEN = "home.search"

/**
 * Shares the home.search prefix with KEY_HOME_SEARCH_OPEN and KEY_HOME_SEARCH_ACTION, but each
 * value is a distinct key and a prefix alone matches none of them.
 */
internal const val KEY_HOME_SEARCH_OPEN_COURIER = "home.search.courier"

internal const val KEY_HOME_CATEGORY_ID_OPEN = "home.category"

internal const val KEY_HOME_SEARCH_ACTION = "home.search.action"

internal const val KEY_HOME_RETURN_TO_JOBS_HOMEPAGE_ACTION = "home.return.jobs.action"

// LoginSuccess

internal const val LOGIN_SUCCESS_ACTIVITY_KEY_TYPE = "type"

/**
 * Like the type and body keys, these are plain words that other keys could reuse, such as type.
 */
internal const val LOGIN_SUCCESS_ACTIVITY_KEY_TITLE = "titleText"

internal const val LOGIN_SUCCESS_ACTIVITY_KEY_BODY = "bodyText"

/**
 * An Int value rather than a string key; the two login success types need only differ from each
 * other.
 */
internal const val LOGIN_SUCCESS_ACTIVITY_TYPE_EMAIL = 1

/**
 * Any new login success type needs an Int different from 1 and 2.
 */
internal const val LOGIN_SUCCESS_ACTIVITY_TYPE_PASSWORD = 2
