package com.syletia.posting

object PostingExt{
    /**
     * Shared key names for the country code and posting id values.
     */
    const val KEY_COUNTRY_CODE = "country_code"
    const val KEY_POSTING_ID = "posting_id"
}
