/*
 * Supplies a List of Kotlin Regex values by delegating to the NetworkModule companion method, with
 * a non-null check on the result. The factory holds no state, so a single shared instance from a
 * lazily initialised holder class serves every caller, and each get() call asks the module for the
 * list again rather than reusing an earlier one.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.text.Regex;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_Companion_ProvideExceptionalUrlsWhereApplicationJsonHeadersAreNotNeededFactory implements Factory<List<Regex>> {
  @Override
  public List<Regex> get() {
    return provideExceptionalUrlsWhereApplicationJsonHeadersAreNotNeeded();
  }

  public static NetworkModule_Companion_ProvideExceptionalUrlsWhereApplicationJsonHeadersAreNotNeededFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null list never reaches an
   * injection site.
   */
  public static List<Regex> provideExceptionalUrlsWhereApplicationJsonHeadersAreNotNeeded() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideExceptionalUrlsWhereApplicationJsonHeadersAreNotNeeded());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideExceptionalUrlsWhereApplicationJsonHeadersAreNotNeededFactory INSTANCE = new NetworkModule_Companion_ProvideExceptionalUrlsWhereApplicationJsonHeadersAreNotNeededFactory();

    private InstanceHolder() {}
  }
}
