/*
 * Collects notification preference flags as string parameters. Each setter stores one Boolean
 * under its own fixed key, encoded by boolToStr as "1" or "0", and asParameterMap returns the
 * collected map. Only keys whose setter was called appear in the map, and calling a setter again
 * overwrites the earlier value.
 */
package pl.velvolin.data.net.responses

class NotificationCenterRequest {
    /**
     * Keyed by the companion constants, with insertion order following the order of the first
     * setter call for each key.
     */
    private val paramsMap = mutableMapOf<String, String>()

    private fun putToMap(key: String, value: Boolean) {
        paramsMap[key] = boolToStr(value)
    }

    /**
     * Returns the live backing map rather than a copy, so later setter calls show through it.
     */
    fun asParameterMap(): Map<String, String> {
        return paramsMap
    }

    fun setAdvicesByEmail(advicesByEmail: Boolean) {
        putToMap(EMAIL_ADVICES, advicesByEmail)
    }

    fun setAdvicesByPush(advicesByPush: Boolean) {
        putToMap(PUSH_ADVICES, advicesByPush)
    }

    fun setDiscountByPush(discountByPush: Boolean) {
        putToMap(PUSH_DISCOUNT, discountByPush)
    }

    fun setNewAdsByEmail(newAdsByEmail: Boolean) {
        putToMap(EMAIL_NEW_ADS, newAdsByEmail)
    }

    fun setNewAdsByPush(newAdsByPush: Boolean) {
        putToMap(PUSH_NEW_ADS, newAdsByPush)
    }

    fun setNewAnswersByEmail(newAnswersByEmail: Boolean) {
        putToMap(EMAIL_ANSWERS, newAnswersByEmail)
    }

    fun setNewAnswersByPush(newAnswersByPush: Boolean) {
        putToMap(PUSH_ANSWERS, newAnswersByPush)
    }

    fun setPaidFeaturesDiscountByEmail(paidFeaturesDiscountByEmail: Boolean) {
        putToMap(EMAIL_PAID_FEATURES_DISCOUNT, paidFeaturesDiscountByEmail)
    }

    fun setPaidFeaturesDiscountByPush(paidFeaturesDiscountByPush: Boolean) {
        putToMap(PUSH_PAID_FEATURES_DISCOUNT, paidFeaturesDiscountByPush)
    }

    private fun boolToStr(bool: Boolean) = if (bool) "1" else "0"

    /**
     * These are the parameter names used as map keys, and each setter writes exactly one of them.
     */
    companion object {
        private const val EMAIL_ADVICES = "emailAdvices"
        private const val EMAIL_ANSWERS = "emailAnswers"
        private const val EMAIL_NEW_ADS = "emailNewAds"
        private const val EMAIL_PAID_FEATURES_DISCOUNT = "emailPaidFeaturesDiscount"
        private const val PUSH_ADVICES = "pushAdvices"
        private const val PUSH_ANSWERS = "pushAnswers"
        private const val PUSH_DISCOUNT = "pushDiscount"
        private const val PUSH_NEW_ADS = "pushNewAds"
        private const val PUSH_PAID_FEATURES_DISCOUNT = "pushPaidFeaturesDiscount"
    }

}
