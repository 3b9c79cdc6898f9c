/*
 * Fills five fields of an ObservedTabsFragment from Dagger providers. injectMembers reads each
 * provider once per call, in a fixed order: app config, ads manager, searches manager, user name
 * provider, tracker. It hands each value to a static setter that assigns the field directly. The
 * static setters can also be called one at a time by other generated code that already holds a
 * value.
 */
package pl.velvolin.fragments;

import com.norravia.common.util.Tracker;
import com.norravia.listing.observed.ObservedAdsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import pl.velvolin.config.AppConfig;
import pl.velvolin.helpers.managers.ObservedSearchesManager;
import pl.velvolin.helpers.managers.UserNameProvider;

@QualifierMetadata
@DaggerGenerated
public final class ObservedTabsFragment_MembersInjector implements MembersInjector<ObservedTabsFragment> {
  /**
   * Each provider field is read only inside injectMembers, never at construction, so a dependency
   * is resolved only when a fragment is injected.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<Tracker> trackerProvider;

  public ObservedTabsFragment_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<UserNameProvider> userNameProvider, Provider<Tracker> trackerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
    this.userNameProvider = userNameProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ObservedTabsFragment> create(Provider<AppConfig> appConfigProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<UserNameProvider> userNameProvider, Provider<Tracker> trackerProvider) {
    return new ObservedTabsFragment_MembersInjector(appConfigProvider, observedAdsManagerProvider, observedSearchesManagerProvider, userNameProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ObservedTabsFragment instance) {
    // Calls run in this order, so a provider that throws leaves the fields before it set and the
    // fields after it untouched.
    injectAppConfig(instance, appConfigProvider.get());
    injectObservedAdsManager(instance, observedAdsManagerProvider.get());
    injectObservedSearchesManager(instance, observedSearchesManagerProvider.get());
    injectUserNameProvider(instance, userNameProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The annotation names the target field as a string, and the assignment below needs that field
   * to be visible from this class in the same package.
   */
  @InjectedFieldSignature("pl.velvolin.fragments.ObservedTabsFragment.appConfig")
  public static void injectAppConfig(ObservedTabsFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.ObservedTabsFragment.observedAdsManager")
  public static void injectObservedAdsManager(ObservedTabsFragment instance,
      ObservedAdsManager observedAdsManager) {
    instance.observedAdsManager = observedAdsManager;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.ObservedTabsFragment.observedSearchesManager")
  public static void injectObservedSearchesManager(ObservedTabsFragment instance,
      ObservedSearchesManager observedSearchesManager) {
    instance.observedSearchesManager = observedSearchesManager;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.ObservedTabsFragment.userNameProvider")
  public static void injectUserNameProvider(ObservedTabsFragment instance,
      UserNameProvider userNameProvider) {
    instance.userNameProvider = userNameProvider;
  }

  @InjectedFieldSignature("pl.velvolin.fragments.ObservedTabsFragment.tracker")
  public static void injectTracker(ObservedTabsFragment instance, Tracker tracker) {
    // Writes the field with no null check, so whatever the provider returned, null included, ends
    // up on the fragment.
    instance.tracker = tracker;
  }
}
