/*
 * Builds PostingUtils for Dagger: the factory holds a Provider of TimeProvider, and each get()
 * pulls one TimeProvider from it and passes it to the PostingUtils constructor through
 * newInstance.
 */
package pl.velvolin.helpers;

import com.norravia.time.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class PostingUtils_Factory implements Factory<PostingUtils> {
  private final Provider<TimeProvider> timeProvider;

  public PostingUtils_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public PostingUtils get() {
    // The provider is read here, not in the constructor, so how its binding is scoped decides
    // whether successive results share one TimeProvider.
    return newInstance(timeProvider.get());
  }

  public static PostingUtils_Factory create(Provider<TimeProvider> timeProvider) {
    return new PostingUtils_Factory(timeProvider);
  }

  public static PostingUtils newInstance(TimeProvider timeProvider) {
    return new PostingUtils(timeProvider);
  }
}
