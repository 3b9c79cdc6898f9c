/*
 * Returns a DataStore's data flow, or an empty flow if obtaining it throws; errors during
 * collection still propagate.
 */
package com.norravia.listing.util

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

val <T : Any> DataStore<T>.dataOrEmpty: Flow<T>
    get() = runCatching { data }.getOrElse { emptyFlow() }
