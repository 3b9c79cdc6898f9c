/*
 * Supplies the dfpTestSegment-qualified String, read from ConfigurationPreference, to the app-wide
 * Hilt graph.
 */
package pl.velvolin.di.hilt

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import pl.velvolin.app.startup.helper.ConfigurationPreference

@Module
@InstallIn(SingletonComponent::class)
interface LoginModule {

    companion object {
        /**
         * With Singleton scope the segment is read once per component, so later preference changes
         * are not picked up.
         */
        @Provides
        @Singleton
        @Named("dfpTestSegment")
        fun provideDfpSegmentName(
            configurationPreference: ConfigurationPreference
        ): String = configurationPreference.getDfpSegment()
    }
}
