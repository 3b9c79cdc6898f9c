package com.norravia.delivery.pointpicker.pub

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds

/**
 * The picker's public wiring: the set of [ServicePointRepository] that the picker chooses from by
 * [ServicePointRepository.getType]. Each flow that uses the picker adds its repository with
 * `@Binds @IntoSet`; the set is declared here, so it exists even while no flow has added one.
 */
@Module
@InstallIn(SingletonComponent::class)
interface PointPickerModule {

    @Multibinds
    fun servicePointRepositories(): Set<ServicePointRepository>
}
