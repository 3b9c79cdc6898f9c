/*
 * Hilt module installed in ViewModelComponent that maps two interfaces to their implementations,
 * so view-model-scoped code that injects the repository or tracking helper receives these concrete
 * classes.
 */
package com.norravia.myads.impl.bulk.delivery.di

import com.norravia.myads.impl.bulk.delivery.data.DeliveryRepository
import com.norravia.myads.impl.bulk.delivery.data.DeliveryRepositoryImpl
import com.norravia.myads.impl.bulk.delivery.tracking.BulkDeliveryTrackingHelper
import com.norravia.myads.impl.bulk.delivery.tracking.BulkDeliveryTrackingHelperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The bulk delivery updates' repository on My Ads' gateway.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface DeliveryModule {

    @Binds
    fun bindDeliveryRepository(impl: DeliveryRepositoryImpl): DeliveryRepository

    @Binds
    fun bindBulkDeliveryTrackingHelper(impl: BulkDeliveryTrackingHelperImpl): BulkDeliveryTrackingHelper
}
