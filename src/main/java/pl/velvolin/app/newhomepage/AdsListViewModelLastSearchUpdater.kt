/*
 * Passes a search's parameters and result count to the view model's last-search repository,
 * together with whether that search may be saved.
 */
package pl.velvolin.app.newhomepage

import com.norravia.common.parameter.immutable.ImmutableParameterField
import javax.inject.Inject

class AdsListViewModelLastSearchUpdater @Inject constructor(
    private val viewModel: AdsListViewModel,
) {
    /**
     * The flag is false whenever last search is disabled, so a count of 25 with the feature off
     * still passes false; the parameters are always sent.
     */
    suspend fun update(input: Pair<Map<String, ImmutableParameterField>, Int>) {
        val searchParameters = input.first
        val totalCount = input.second

        viewModel.lastSearchParametersRepository.updateSearchParameters(
            searchParameters,
            // only searches with at least 10 results are eligible to be saved
            viewModel.isLastSearchEnabled() && totalCount >= 10
        )
    }
}
