/*
 * Hilt-injected detail view model that reuses the base loading logic, reads the return id from the
 * saved-state key extra_return_id and passes the named currency map through.
 */
package com.norravia.delivery.returns

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.returns.data.ReturnsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class ReturnsOverviewDetailViewModel @Inject constructor(
    returnsApi: ReturnsApi,
    savedStateHandle: SavedStateHandle,
    dispatchers: AppCoroutineDispatchers,
    @Named("CURRENCY_MAP")
    val currencies: Map<String, String>
) : BaseGetReturnsDetailViewModel(
    returnsApi,
    savedStateHandle,
    dispatchers,
    "extra_return_id",
    currencies
), ReturnsVM {

}
