/*
 * Supplies paged transactions filtered by a status that is remembered per user type in shared
 * preferences. Setting status restarts paging: the choice is saved, a new Pager is built, and its
 * flow is cached in the view model scope. refresh invalidates the newest paging source, and state
 * holds whatever loading state the UI reports back.
 */
package pl.velvolin.features.safedeal.ui.transaction.list

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.state.TransactionListState
import pl.velvolin.features.safedeal.ui.transaction.list.data.TransactionDataSourceFactory
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class TransactionListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @Named("main_preferences") private val preferences: SharedPreferences,
    private val dataSourceFactory: TransactionDataSourceFactory,
) : ViewModel() {

    /**
     * Read anew on every access; defaults to SELLER when the key is absent, and valueOf throws for
     * an unknown name.
     */
    val userType: UserType
        get() = savedStateHandle.get<String>("TransactionListFragment.type")?.let {
            UserType.valueOf(it)
        } ?: UserType.SELLER

    /**
     * Seeded from the key prefix plus the enum ordinal, such as delivery_list_status_1 for ordinal
     * 1; null means no status filter.
     */
    val status = MutableStateFlow(
        preferences.getString(PREFERENCE_SAVED_STATUS_PREFIX + userType.ordinal, null)?.let {
            Transaction.StatusShort.valueOf(it)
        }
    )

    /**
     * Written from the source factory and read by refresh, which may run on different threads.
     */
    @Volatile
    private var currentSource: PagingSource<*, *>? = null

    private val _state = MutableStateFlow<TransactionListState?>(null)
    val state: StateFlow<TransactionListState?> = _state.asStateFlow()

    /**
     * transformLatest cancels the previous pager whenever status emits; a null status clears the
     * stored key.
     */
    val transactions: Flow<PagingData<Transaction>> = status.transformLatest { status ->
        preferences.edit {
            putString(PREFERENCE_SAVED_STATUS_PREFIX + userType.ordinal, status?.name)
        }
        val pager = Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                initialLoadSize = PAGE_SIZE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { dataSourceFactory.create(status, userType).also { currentSource = it } }
        )
            .flow

        emitAll(pager)
    }.cachedIn(viewModelScope)

    fun refresh() {
        // Does nothing until the pager has created its first source.
        currentSource?.invalidate()
    }

    fun updateLoadingState(transactionListState: TransactionListState) {
        _state.value = transactionListState
    }

    companion object {
        private const val PAGE_SIZE = 50
        private const val PREFETCH_DISTANCE = 25
        private const val PREFERENCE_SAVED_STATUS_PREFIX = "delivery_list_status_"
    }
}
