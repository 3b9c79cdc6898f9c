/*
 * Declares an optional tracker panel and a developer flag for showing the app rating view.
 */
package pl.velvolin.di.hilt

import com.norravia.common.util.TrackerPanel
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import pl.velvolin.helpers.DevUtils

@InstallIn(SingletonComponent::class)
@Module
interface DevModule {
    /**
     * Consumers get an empty Optional when no other module binds TrackerPanel.
     */
    @BindsOptionalOf
    fun bindTrackerPanel(): TrackerPanel

    companion object {
        /**
         * Unscoped, so each injection reads the current DevUtils value.
         */
        @Provides
        @Named("DEV_SHOW_APP_RATING")
        fun provideDevShowAppRating(devUtils: DevUtils): Boolean = devUtils.showRateAppView
    }
}
