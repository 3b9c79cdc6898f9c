package com.norravia.myolx.impl.data.di

import javax.inject.Qualifier

/**
 * Marks the shared cache of the user's counters call.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CountersCache
