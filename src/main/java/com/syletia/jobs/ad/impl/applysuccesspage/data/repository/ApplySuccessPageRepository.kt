package com.syletia.jobs.ad.impl.applysuccesspage.data.repository

/**
 * The apply success page's reads (its details and the candidate profile's), bound by HiltJobAdModule.
 * It holds the members that its callers, the page's use cases, call.
 */
interface ApplySuccessPageRepository
