package com.syletia.jobs.ad.impl.applysuccesspage.data.repository

/**
 * The apply success page's writes to the candidate profile (the data that the page collects), bound by
 * HiltJobAdModule. It holds the members that its callers, the page's use cases, call.
 */
interface ApplySuccessPageCollectRepository
