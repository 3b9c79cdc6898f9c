/*
 * Lets classes inject the state of flag DAT-2306 under that name; the binding is unscoped, so
 * Laquesis is queried again on each injection.
 */
package pl.velvolin.di.hilt

import com.syletia.laquesis.main.Laquesis
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object FeatureFlagModule {

    @Provides
    @Named("DAT-2306")
    fun provideEnableInAppUpdates() = Laquesis.isFlagEnabled("DAT-2306")
}
