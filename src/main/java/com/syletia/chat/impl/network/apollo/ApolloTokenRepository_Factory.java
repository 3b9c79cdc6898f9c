/*
 * Builds ApolloTokenRepository for Dagger. It keeps providers for the chat service and the bug
 * tracker, and on each get() it takes one instance from each and passes them to the constructor in
 * that order. create wraps given providers, while newInstance builds straight from given values.
 * The singleton scope is recorded as metadata for the component to apply around this factory, so
 * get() itself makes a new repository on every call.
 */
package com.syletia.chat.impl.network.apollo;

import com.norravia.common.util.BugTrackerInterface;
import com.syletia.chat.impl.network.newchat.NewChatService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApolloTokenRepository_Factory implements Factory<ApolloTokenRepository> {
  private final Provider<NewChatService> apiServiceProvider;

  private final Provider<BugTrackerInterface> crashReporterProvider;

  public ApolloTokenRepository_Factory(Provider<NewChatService> apiServiceProvider,
      Provider<BugTrackerInterface> crashReporterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ApolloTokenRepository get() {
    return newInstance(apiServiceProvider.get(), crashReporterProvider.get());
  }

  public static ApolloTokenRepository_Factory create(Provider<NewChatService> apiServiceProvider,
      Provider<BugTrackerInterface> crashReporterProvider) {
    return new ApolloTokenRepository_Factory(apiServiceProvider, crashReporterProvider);
  }

  public static ApolloTokenRepository newInstance(NewChatService apiService,
      BugTrackerInterface crashReporter) {
    return new ApolloTokenRepository(apiService, crashReporter);
  }
}
