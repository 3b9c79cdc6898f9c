package pl.velvolin.tracker2.extensions

object PostingExt {
    const val KEY_JOB_POSTING_DESCRIPTION_COUNT = "description_word_count"
    const val KEY_JOB_POSTING_GDPR = "gdpr_filled"
    const val KEY_AD_ITEM_CONDITION = "item_condition"
    const val KEY_AD_PRICE = "ad_price"
    const val KEY_AD_PHOTO_COUNT = "ad_photo"
    /**
     * Same string as the location city key, so both write one entry.
     */
    const val KEY_CITY_ID = "city_id"
    const val KEY_POSTING_ERROR_TYPE = "error_type"
    const val KEY_POSTING_ID = "posting_id"
    const val KEY_PRICE_CURRENCY = "price_currency"
    const val KEY_COUNTRY_CODE = "country_code"
    const val KEY_SELLER_TYPE = "seller_type"
    const val USER_TRADING_TYPE = "user_trading_type"
}
