/*
 * Binds PickerArgumentsEncoderImpl as PickerArgumentsEncoder in Hilt's singleton component, so
 * anything injecting the interface receives that implementation.
 */
package com.norravia.delivery.report.di

import com.norravia.delivery.report.navigation.serializers.PickerArgumentsEncoder
import com.norravia.delivery.report.navigation.serializers.PickerArgumentsEncoderImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NavigationModule {

    @Binds
    fun providePickerArgumentsSerializer(
        impl: PickerArgumentsEncoderImpl
    ): PickerArgumentsEncoder
}
