/*
 * Holds the paged received-ratings stream for the screen, along with two performance monitors that
 * share the "received_ratings" name. The stream is built lazily from the uuid stored by
 * setupUserUUID. That call therefore has to come before receivedRatings is first read, and later
 * uuid changes do not rebuild the stream.
 */
package com.norravia.sellerreputation.ui.received

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.sellerreputation.data.model.ReceivedRatingModel
import com.norravia.sellerreputation.data.repository.ReceivedRatingRepository
import com.norravia.sellerreputation.monitoring.ComposePagedInitialLoadMonitoring
import com.norravia.sellerreputation.monitoring.ComposeScreenOnTimeMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ReceivedRatingsViewModel @Inject internal constructor(
    private val receivedRatingRepository: ReceivedRatingRepository,
    @Named("DELETED_RATING_VISIBLE") private val deletedRatingVisible: Boolean,
    performanceMonitoring: PerformanceMonitoringCache
) : ViewModel() {
    /**
     * Null until setupUserUUID runs; it is handed to the repository as-is when the stream is first
     * built.
     */
    private var uuid: String? = null

    val initialLoadMonitoring = ComposePagedInitialLoadMonitoring(
        "received_ratings",
        performanceMonitoring
    )

    val receivedRatings: Flow<PagingData<ReceivedRatingModel>> by lazy {
        // A true visibility flag is passed as null and a false one as false. cachedIn keeps loaded
        // pages for as long as viewModelScope lives, so collecting again, for example after
        // recomposition, reuses those pages instead of reloading them.
        receivedRatingRepository.getReceivedRatings(
            uuid,
            if (deletedRatingVisible) null else false
        ).cachedIn(viewModelScope)
    }

    val screenOnTimeMonitoring = ComposeScreenOnTimeMonitoring(
        "received_ratings",
        performanceMonitoring
    )

    fun setupUserUUID(uuid: String?) {
        this.uuid = uuid
    }
}
