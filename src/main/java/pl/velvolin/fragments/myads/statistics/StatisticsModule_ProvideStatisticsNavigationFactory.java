/*
 * Supplies StatisticsNavigation by calling the module's provideStatisticsNavigation with an
 * Activity taken from a provider. The module object is fixed at construction, while the Activity
 * is resolved on each get(). A null result from the module is rejected rather than passed on.
 */
package pl.velvolin.fragments.myads.statistics;

import android.app.Activity;

import com.norravia.myads.statistics.StatisticsNavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsModule_ProvideStatisticsNavigationFactory implements Factory<StatisticsNavigation> {
  // One module instance serves every get() call, so any state it holds is shared by all
  // navigations it provides.
  private final StatisticsModule module;

  private final Provider<Activity> activityProvider;

  public StatisticsModule_ProvideStatisticsNavigationFactory(StatisticsModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public StatisticsNavigation get() {
    return provideStatisticsNavigation(module, activityProvider.get());
  }

  public static StatisticsModule_ProvideStatisticsNavigationFactory create(StatisticsModule module,
      Provider<Activity> activityProvider) {
    return new StatisticsModule_ProvideStatisticsNavigationFactory(module, activityProvider);
  }

  public static StatisticsNavigation provideStatisticsNavigation(StatisticsModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticsNavigation(activity));
  }
}
