/*
 * Supplies a PerformanceMonitoringCache to the dependency graph. Each get call pulls a
 * PerformanceMonitoringFactory from the held provider and passes it to the module companion's
 * provider method, through the static wrapper that rejects a null result. The Singleton scope is
 * only recorded as metadata; get itself calls the module method every time.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.monitoring.PerformanceMonitoringCache;
import com.norravia.common.monitoring.PerformanceMonitoringFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonitoringModule_Companion_ProvidePerformanceMonitoringCacheFactory implements Factory<PerformanceMonitoringCache> {
  /**
   * This is a lazy source: no factory is created until get runs.
   */
  private final Provider<PerformanceMonitoringFactory> factoryProvider;

  public MonitoringModule_Companion_ProvidePerformanceMonitoringCacheFactory(
      Provider<PerformanceMonitoringFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PerformanceMonitoringCache get() {
    // The provider is resolved anew on each call.
    return providePerformanceMonitoringCache(factoryProvider.get());
  }

  /**
   * Wraps the given provider in a new instance; unlike factories with no inputs, nothing here is
   * shared.
   */
  public static MonitoringModule_Companion_ProvidePerformanceMonitoringCacheFactory create(
      Provider<PerformanceMonitoringFactory> factoryProvider) {
    return new MonitoringModule_Companion_ProvidePerformanceMonitoringCacheFactory(factoryProvider);
  }

  public static PerformanceMonitoringCache providePerformanceMonitoringCache(
      PerformanceMonitoringFactory factory) {
    // A null return from the module method throws instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(MonitoringModule.Companion.providePerformanceMonitoringCache(factory));
  }
}
