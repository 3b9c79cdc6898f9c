package pl.velvolin.app.newhomepage.controller

import com.norravia.common.data.openapi.Ad

/**
 * True for the fixed "expand_results" source or any source containing the prefix set in
 * handleExtendedSearch; a null source gives false.
 */
val Ad.isExtendedSearchResult: Boolean
	get() = "expand_results" == campaignSource || (campaignSource?.contains("extended_search_") ?: false)
