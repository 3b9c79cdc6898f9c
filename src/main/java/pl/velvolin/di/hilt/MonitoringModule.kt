/*
 * Supplies one app-wide PerformanceMonitoringCache whose monitors are created by the Firebase
 * performance monitoring factory, so every injection shares the same cache instance.
 */
package pl.velvolin.di.hilt

import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.monitoring.firebase.FirebasePerformanceMonitoringFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MonitoringModule {

    @Singleton
    @Provides
    fun providePerformanceMonitoringCache(): PerformanceMonitoringCache {
        return PerformanceMonitoringCache(
            monitoringFactory = FirebasePerformanceMonitoringFactory
        )
    }
}
