/*
 * Supplies a PerformanceMonitoringFactory from the module companion's provider method, which takes
 * no inputs. Because there is no state, create always returns the same instance held in
 * InstanceHolder, and both get and the static method delegate to the null-checking provider call.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.monitoring.PerformanceMonitoringFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonitoringModule_Companion_ProvidePerformanceMonitoringFactoryFactory implements Factory<PerformanceMonitoringFactory> {
  @Override
  public PerformanceMonitoringFactory get() {
    return providePerformanceMonitoringFactory();
  }

  public static MonitoringModule_Companion_ProvidePerformanceMonitoringFactoryFactory create() {
    // The holder class is loaded on first use, so the shared instance is built lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static PerformanceMonitoringFactory providePerformanceMonitoringFactory() {
    // A null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(MonitoringModule.Companion.providePerformanceMonitoringFactory());
  }

  /**
   * Holds the single stateless instance. Its private constructor stops anyone from instantiating
   * the holder itself.
   */
  public static final class InstanceHolder {
    private static final MonitoringModule_Companion_ProvidePerformanceMonitoringFactoryFactory INSTANCE = new MonitoringModule_Companion_ProvidePerformanceMonitoringFactoryFactory();

    private InstanceHolder() {}
  }
}
