/*
 * Provides the PerformanceMonitoringCache from the MonitoringModule object, reached through its
 * INSTANCE field rather than a companion. create() returns one shared factory, and get() forwards
 * to the static method, which checks the result for null. No cache object is kept here, so this
 * class does not enforce the recorded Singleton scope.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.monitoring.PerformanceMonitoringCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonitoringModule_ProvidePerformanceMonitoringCacheFactory implements Factory<PerformanceMonitoringCache> {
  @Override
  public PerformanceMonitoringCache get() {
    return providePerformanceMonitoringCache();
  }

  public static MonitoringModule_ProvidePerformanceMonitoringCacheFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PerformanceMonitoringCache providePerformanceMonitoringCache() {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(MonitoringModule.INSTANCE.providePerformanceMonitoringCache());
  }

  public static final class InstanceHolder {
    private static final MonitoringModule_ProvidePerformanceMonitoringCacheFactory INSTANCE = new MonitoringModule_ProvidePerformanceMonitoringCacheFactory();

    private InstanceHolder() {}

    public static MonitoringModule_ProvidePerformanceMonitoringCacheFactory getInstance() {
      return INSTANCE;
    }
  }
}
