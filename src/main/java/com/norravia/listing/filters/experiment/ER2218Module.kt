/*
 * Binds ER2218Impl as the ER2218 the singleton component supplies, so callers depend only on that
 * type.
 */
package com.norravia.listing.filters.experiment

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ER2218Module {

    @Binds
    abstract fun bindER2218(impl: ER2218Impl): ER2218
}
