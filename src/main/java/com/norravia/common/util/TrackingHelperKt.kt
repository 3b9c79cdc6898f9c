/*
 * Holds top-level string constants for screen names, touch point buttons, keys, and package or fee
 * codes. JvmName fixes the Java class to TrackingHelperKt, so Java code reads them as
 * TrackingHelperKt.SCREEN_NAME_VAS and so on. As const val, each value is inlined where it is
 * used, so changing one means rebuilding its callers.
 */
@file:JvmName("TrackingHelperKt")

package com.norravia.common.util

/** Screen Names */
const val SCREEN_NAME_SINGLE_DETAIL = "single_detail"
const val SCREEN_NAME_STR_DETAIL = "str_detail"
const val SCREEN_NAME_PACKAGE_DETAIL = "package_detail"
const val SCREEN_NAME_L1_CHOICE = "l1_choice"
const val SCREEN_NAME_LOCATION_CHOICE = "location_choice"
const val SCREEN_NAME_CATEGORY_GROUP_CHOICE = "category_group_choice"
const val SCREEN_NAME_LOCATION_AREA_CHOICE = "location_area_choice"
const val SCREEN_NAME_PAYMENT_CHOICE = "payment_choice"
const val SCREEN_NAME_VAS = "vas"
const val SCREEN_NAME_ACTIVATE_CHOICE = "activate_choice"
const val SCREEN_NAME_WALLET_TOPUP_CHOICE = "wallet_topup_choice"

/** Touch Point Buttons */
const val TOUCH_POINT_BUTTON_ACTIVE_BUYPACKAGE_EXTEND = "active_buypackage_extend"
const val TOUCH_POINT_BUTTON_BUYPACKAGE_BOTTOM = "buypackage_bottom"
const val TOUCH_POINT_BUTTON_EXPIRED_BUYPACKAGE_EXTEND = "expired_buypackage_extend"
const val TOUCH_POINT_BUYPACKAGE_BUYAGAIN = "buypackage_buyagain"

/** Key/Values */
const val KEY_SERVICE_FEE = "service_fee"
const val KEY_SERVICE_FEE_CURRENCY = "service_fee_currency"
/**
 * Grouped with the keys, but its value reads as a type.
 */
const val TYPE_TOP_UP = "topupaccount"
const val KEY_SELL_WITH_DELIVERY = "sell_with_delivery"

/** Packages Codes/Types */
const val TYPE_NNL = "nnl"
const val CODE_PACKAGE_BASIC = "package_basic"
const val CODE_PACKAGE_PREMIUM = "package_premium"
/**
 * Unlike the basic and premium codes, this one lacks the "package_" prefix, so a check for that
 * prefix would miss it.
 */
const val CODE_PACKAGE_MEGA = "megapackage"
const val TYPE_TAKE_RATE = "commission_fee"
/**
 * Shares its value with TYPE_TAKE_RATE, so comparing a raw string cannot tell the type from the
 * code.
 */
const val CODE_TAKE_RATE = "commission_fee"
const val CODE_SINGLE_LISTING_FEE = "single_listing_fee"
const val CODE_SINGLE_STANDARD_LISTING_FEE = "single_standard_listing_fee"
const val CODE_SINGLE_PREMIUM_LISTING_FEE = "single_premium_listing_fee"
