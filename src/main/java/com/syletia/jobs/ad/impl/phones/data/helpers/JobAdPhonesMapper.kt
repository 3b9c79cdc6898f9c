package com.syletia.jobs.ad.impl.phones.data.helpers

import com.syletia.jobs.ad.impl.network.rest.JobAdPhonesResponse
import com.syletia.jobs.ad.impl.phones.domain.model.JobAdPhones
import javax.inject.Inject

class JobAdPhonesMapper @Inject constructor() {

    /**
     * Blank numbers are dropped; a response without data gives an empty list.
     */
    fun mapPhones(response: JobAdPhonesResponse): JobAdPhones =
        JobAdPhones(response.data?.phones.orEmpty().filter { it.isNotBlank() })
}
