/*
 * Hilt module for the activity component that builds an InAppUpdate from the current Activity and
 * a named Boolean flag. It is unscoped, so each injection creates a new instance.
 */
package pl.velvolin.inappupdate

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Named

@Module
@InstallIn(ActivityComponent::class)
object InAppUpdateModule {

    @Provides
    fun provideInAppUpdate(
        activity: Activity,
        @Named("DAT-2306") isEnabled: Boolean,
    ): InAppUpdate = InAppUpdate(activity, isEnabled)
}
