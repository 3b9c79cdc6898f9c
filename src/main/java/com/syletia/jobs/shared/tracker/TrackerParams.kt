package com.syletia.jobs.shared.tracker

const val TOUCH_POINT_BUTTON = "touch_point_button"
const val TOUCH_POINT_PAGE = "touch_point_page"

fun createTouchPointButton(touchPointButton: String?): Map<String, Any?> = mapOf(TOUCH_POINT_BUTTON to touchPointButton)

@JvmName("toTouchPointButton")
fun String?.createTouchPointButton(): Map<String, Any?> = createTouchPointButton(this)

/** The touch point button that a data map carries (key [TOUCH_POINT_BUTTON]), or null. */
fun Map<String, Any?>.getTouchPointButton(): String? = this[TOUCH_POINT_BUTTON] as? String

/** The touch point page that a data map carries (key [TOUCH_POINT_PAGE]), or null. */
fun Map<String, Any?>.getTouchPointPage(): String? = this[TOUCH_POINT_PAGE] as? String
