/*
 * Tells Hilt app-wide which implementations serve the point-picker interfaces: PointPickerProvider
 * resolves to ServicePointProviderImpl and GetOpenHoursAsStringUsecase to its default
 * implementation. A second, shorter-format implementation is bound to the same interface only
 * under a name qualifier.
 */
package com.norravia.delivery.pointpicker

import com.norravia.delivery.pointpicker.domain.usecase.GetOpenHoursAsShorterStringUsecaseImpl
import com.norravia.delivery.pointpicker.domain.usecase.GetOpenHoursAsStringUsecaseImpl
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.PointPickerProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
interface PointPickerModule {
    @Binds
    fun provideServicePointContract(impl: ServicePointProviderImpl): PointPickerProvider

    @Binds
    fun provideGetOpenHoursAsStringUsecase(impl: GetOpenHoursAsStringUsecaseImpl): GetOpenHoursAsStringUsecase

    companion object {
        /**
         * Injection sites must carry this name to get the shorter variant; unqualified ones
         * receive the default binding.
         */
        @Named("OPEN_HOURS_SHORTER_STRING")
        @Provides
        fun provideGetOpenHoursAsShorterStringUsecase(impl: GetOpenHoursAsShorterStringUsecaseImpl): GetOpenHoursAsStringUsecase =
            impl
    }
}
