/*
 * Dagger factory for UserTrackerDataImpl. It holds providers for the user manager, user name
 * provider, user session and an optional data collection utility. Each get() reads all four and
 * passes them, in that order, to the constructor; newInstance does the same with values already in
 * hand.
 */
package pl.velvolin.tracker2.extensions.impl;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.useraccounts.datacollection.DataCollectionUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Optional;
import javax.inject.Provider;
import pl.velvolin.helpers.managers.UserNameProvider;
import pl.velvolin.logic.UserManager;

/**
 * The Singleton scope is recorded here, but this factory does no caching: each get() builds a new
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserTrackerDataImpl_Factory implements Factory<UserTrackerDataImpl> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserNameProvider> userNameProvider;

  private final Provider<UserSession> userSessionProvider;

  // Wrapped in Optional, so the value may be empty, and the implementation receives it as it is.
  private final Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider;

  public UserTrackerDataImpl_Factory(Provider<UserManager> userManagerProvider,
      Provider<UserNameProvider> userNameProvider, Provider<UserSession> userSessionProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userNameProvider = userNameProvider;
    this.userSessionProvider = userSessionProvider;
    this.dataCollectionUtilsProvider = dataCollectionUtilsProvider;
  }

  @Override
  public UserTrackerDataImpl get() {
    // Each of the four providers is asked once per call, so a new instance gets current values
    // from all of them.
    return newInstance(userManagerProvider.get(), userNameProvider.get(), userSessionProvider.get(), dataCollectionUtilsProvider.get());
  }

  public static UserTrackerDataImpl_Factory create(Provider<UserManager> userManagerProvider,
      Provider<UserNameProvider> userNameProvider, Provider<UserSession> userSessionProvider,
      Provider<Optional<DataCollectionUtils>> dataCollectionUtilsProvider) {
    return new UserTrackerDataImpl_Factory(userManagerProvider, userNameProvider, userSessionProvider, dataCollectionUtilsProvider);
  }

  public static UserTrackerDataImpl newInstance(UserManager userManager,
      UserNameProvider userNameProvider, UserSession userSession,
      Optional<DataCollectionUtils> dataCollectionUtils) {
    return new UserTrackerDataImpl(userManager, userNameProvider, userSession, dataCollectionUtils);
  }
}
