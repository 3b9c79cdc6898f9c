/*
 * Bundles a search parameter map and its total result count into a single Pair, with the map
 * first.
 */
package pl.velvolin.app.newhomepage

import com.norravia.common.parameter.ApiParameterField
import javax.inject.Inject

class AdsListViewModelLastSearchPairer @Inject constructor() {
    fun pair(searchParams: Map<String, ApiParameterField>, totalCount: Int) =
        searchParams to totalCount
}
