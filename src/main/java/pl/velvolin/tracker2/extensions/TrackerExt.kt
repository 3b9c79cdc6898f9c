/*
 * Holds the string keys and fixed values that additionalTrackerData writes into a tracker event's
 * data map.
 */
package pl.velvolin.tracker2.extensions

object TrackerExt {
    const val KEY_PLATFORM = "platform"
    const val KEY_DEBUG_MODE = "debug_mode"
    const val KEY_EVENT_TYPE = "event_type"
    const val KEY_ACTION_TYPE = "action_type"
    const val KEY_LANGUAGE = "language"
    const val USER_ID = "user_id"
    const val USER_UUID = "user_uuid"
    /**
     * These are the values stored under KEY_EVENT_TYPE.
     */
    const val KEY_EVENT_TYPE_PAGE_VIEW = "pv"
    const val KEY_EVENT_TYPE_CLICK = "click"
    const val PLATFORM_ANDROID = "android"
}
