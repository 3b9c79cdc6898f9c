package com.syletia.jobs.shared.tracker

const val TOUCH_POINT_BUTTON = "touch_point_button"
const val TOUCH_POINT_PAGE = "touch_point_page"

fun createTouchPointButton(touchPointButton: String?): Map<String, Any?> = mapOf(TOUCH_POINT_BUTTON to touchPointButton)

@JvmName("toTouchPointButton")
fun String?.createTouchPointButton(): Map<String, Any?> = createTouchPointButton(this)
