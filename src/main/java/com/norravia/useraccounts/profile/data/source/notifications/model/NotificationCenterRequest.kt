/*
 * Builds a string-to-string map of notification preferences. Each setter turns a Boolean into "1"
 * or "0" through putToMap and stores it under its fixed push or email key, and asParameterMap
 * hands out the result. Keys appear only after their setter is called, and a repeated call
 * overwrites the earlier value.
 */
package com.norravia.useraccounts.profile.data.source.notifications.model

class NotificationCenterRequest {

    private val paramsMap = mutableMapOf<String, String>()

    private fun boolToStr(value: Boolean) = if (value) VALUE_1 else VALUE_0

    private fun putToMap(key: String, value: Boolean) {
        // For example, setNewAdsByPush(true) leaves pushNewAds mapped to "1".
        paramsMap[key] = boolToStr(value)
    }

    /**
     * Returns the internal map itself, so later setter calls and any edits by the caller show up
     * in the same map.
     */
    fun asParameterMap(): MutableMap<String, String> {
        return paramsMap
    }

    // push
    fun setNewAdsByPush(value: Boolean) = putToMap(PUSH_NEW_ADS, value)
    fun setPaidFeaturesDiscountByPush(value: Boolean) = putToMap(PUSH_PAID_FEATURES_DISCOUNT, value)
    fun setDiscountByPush(value: Boolean) = putToMap(PUSH_DISCOUNT, value)
    fun setNewAnswersByPush(value: Boolean) = putToMap(PUSH_ANSWERS, value)
    fun setAdvicesByPush(value: Boolean) = putToMap(PUSH_ADVICES, value)

    // email
    fun setNewAdsByEmail(value: Boolean) = putToMap(EMAIL_NEW_ADS, value)
    fun setPaidFeaturesDiscountByEmail(value: Boolean) = putToMap(EMAIL_PAID_FEATURES_DISCOUNT, value)
    fun setNewAnswersByEmail(value: Boolean) = putToMap(EMAIL_ANSWERS, value)
    fun setAdvicesByEmail(value: Boolean) = putToMap(EMAIL_ADVICES, value)

    companion object {
        private const val PUSH_NEW_ADS = "pushNewAds"
        private const val PUSH_PAID_FEATURES_DISCOUNT = "pushPaidFeaturesDiscount"
        private const val PUSH_DISCOUNT = "pushDiscount"
        private const val PUSH_ANSWERS = "pushAnswers"
        private const val PUSH_ADVICES = "pushAdvices"

        private const val EMAIL_NEW_ADS = "emailNewAds"
        private const val EMAIL_PAID_FEATURES_DISCOUNT = "emailPaidFeaturesDiscount"
        private const val EMAIL_ANSWERS = "emailAnswers"
        private const val EMAIL_ADVICES = "emailAdvices"

        private const val VALUE_0 = "0" // false
        private const val VALUE_1 = "1" // true
    }
}
