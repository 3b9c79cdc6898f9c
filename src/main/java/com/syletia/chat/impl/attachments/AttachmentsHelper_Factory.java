/*
 * A Dagger Factory for AttachmentsHelper. It holds one Provider per constructor argument; on each
 * get() it asks every provider for a value and builds a new AttachmentsHelper, since no scope is
 * set. The String argument is the apiVersion. The qualifier metadata lists an application Context
 * and a Named qualifier, so the container must supply those bindings. create and newInstance
 * expose the same construction to callers that hold providers or plain values.
 */
package com.syletia.chat.impl.attachments;

import android.content.Context;
import com.norravia.common.auth.CredentialsManager;
import com.norravia.common.util.BugTrackerInterface;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentsHelper_Factory implements Factory<AttachmentsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<String> apiVersionProvider;

  public AttachmentsHelper_Factory(Provider<Context> contextProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<BugTrackerInterface> bugTrackerProvider, Provider<String> apiVersionProvider) {
    this.contextProvider = contextProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  @Override
  public AttachmentsHelper get() {
    // Providers are read in constructor order and asked again on every call, so each helper may
    // receive fresh values.
    return newInstance(contextProvider.get(), credentialsManagerProvider.get(), bugTrackerProvider.get(), apiVersionProvider.get());
  }

  public static AttachmentsHelper_Factory create(Provider<Context> contextProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<BugTrackerInterface> bugTrackerProvider, Provider<String> apiVersionProvider) {
    return new AttachmentsHelper_Factory(contextProvider, credentialsManagerProvider, bugTrackerProvider, apiVersionProvider);
  }

  public static AttachmentsHelper newInstance(Context context, CredentialsManager credentialsManager,
      BugTrackerInterface bugTracker, String apiVersion) {
    return new AttachmentsHelper(context, credentialsManager, bugTracker, apiVersion);
  }
}
