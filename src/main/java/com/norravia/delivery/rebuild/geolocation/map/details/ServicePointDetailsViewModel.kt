/*
 * Publishes the details state as a StateFlow and accepts commands to fetch, confirm, retry and
 * dismiss.
 */
package com.norravia.delivery.rebuild.geolocation.map.details

import kotlinx.coroutines.flow.StateFlow

interface ServicePointDetailsViewModel {
    val state: StateFlow<ServicePointDetailsState>

    fun init()

    fun fetchServicePointDetails(servicePointId: String)

    fun confirmServicePoint()

    fun retry()
    fun onDismiss()
}
