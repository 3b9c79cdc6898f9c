package com.norravia.listing.advertising

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tells the ad slots (home feed, listing) whether the ad SDK has started: they load no ad until it
 * has. The app's BaxterInitializer announces the start; it never goes back to false. One per app
 * (ListingImplModule provides it too).
 */
@Singleton
class BaxterHelper @Inject constructor() {

    private val _initialized = MutableStateFlow(false)
    val initialized: StateFlow<Boolean> = _initialized.asStateFlow()

    fun publishInitializeSuccess() {
        _initialized.value = true
    }
}
