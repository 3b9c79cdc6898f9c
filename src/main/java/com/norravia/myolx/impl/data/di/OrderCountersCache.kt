package com.norravia.myolx.impl.data.di

import javax.inject.Qualifier

/**
 * Marks the shared cache of the order counters.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OrderCountersCache
