/*
 * Builds a PostadHelper for the dependency graph: get() reads the application context from its
 * provider on every call and passes it to newInstance, so each call returns a new helper, and
 * create only wraps a provider in a factory.
 */
package pl.velvolin.logic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class PostadHelper_Factory implements Factory<PostadHelper> {
  private final Provider<Context> contextProvider;

  public PostadHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostadHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PostadHelper_Factory create(Provider<Context> contextProvider) {
    return new PostadHelper_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a context build the helper directly, without a provider.
   */
  public static PostadHelper newInstance(Context context) {
    return new PostadHelper(context);
  }
}
