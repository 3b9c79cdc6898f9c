/*
 * Base ViewModel for posting a delivery: subclasses report readiness, start their work as a Job,
 * post for a listing and send each Success or Failure through a channel, while id and state are
 * shared as LiveData.
 */
package com.norravia.delivery.posting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

abstract class PostDeliveryViewModel(
    private val initialId: Int?
): ViewModel() {
    abstract fun isReady(): Boolean
    abstract val results: ReceiveChannel<PostDeliveryResult>
    abstract fun start(): Job
    abstract suspend fun post(listingId: Int)

    val idLiveData = MutableLiveData<Int>()
    val stateLiveData = MutableLiveData<PostDeliveryState>()

    enum class PostDeliveryResult {
        Success,
        Failure
    }
}
