/*
 * Registers ad-related dependencies in the application-wide Hilt component, each scoped to one
 * instance per app. The interface holds the abstract @Binds mapping, because Dagger requires
 * @Binds members to be abstract. The companion object holds the @Provides factories, which need
 * bodies.
 */
package pl.velvolin.di.hilt

import android.content.Context
import com.norravia.common.parameter.OpenApiSearchParameterFieldConverter
import com.norravia.listing.AdTargeting
import com.norravia.listing.AdTargetingImpl
import com.norravia.listing.TileViewCallbackImpl
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.tile.TileView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
interface AdsModule {

    @Binds
    @Singleton
    fun bindTileViewCallback(impl: TileViewCallbackImpl): TileView.Callback

    companion object {
        @Provides
        @Singleton
        fun provideAdTargeting(
            @ApplicationContext context: Context,
            viewTypeManager: ViewTypeManager
        ): AdTargeting {
            // Receives the application context, which lives as long as this singleton does.
            return AdTargetingImpl(context, viewTypeManager)
        }

        @Provides
        @Singleton
        fun provideOpenApiSearchParameterFieldConverter(): OpenApiSearchParameterFieldConverter {
            // Returns the existing object instance instead of constructing one, so every injection
            // point shares it.
            return OpenApiSearchParameterFieldConverter
        }
    }
}
