package com.syletia.jobs.ad.impl.phones.domain.model

/**
 * The ad's contact phone numbers, as the contact dialog lists them.
 */
data class JobAdPhones(
    val phonesList: List<String>
)
