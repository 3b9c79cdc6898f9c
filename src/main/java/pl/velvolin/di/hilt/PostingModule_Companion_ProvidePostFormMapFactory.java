/*
 * Supplies a Fragment from the PostingModule companion's providePostFormMap method under a Named
 * qualifier and throws NullPointerException if the module returns null. Each get() asks the module
 * again, so whether callers share one Fragment depends on that method and not on this stateless
 * factory.
 */
package pl.velvolin.di.hilt;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PostingModule_Companion_ProvidePostFormMapFactory implements Factory<Fragment> {
  @Override
  public Fragment get() {
    return providePostFormMap();
  }

  public static PostingModule_Companion_ProvidePostFormMapFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Fragment providePostFormMap() {
    return Preconditions.checkNotNullFromProvides(PostingModule.Companion.providePostFormMap());
  }

  public static final class InstanceHolder {
    private static final PostingModule_Companion_ProvidePostFormMapFactory INSTANCE = new PostingModule_Companion_ProvidePostFormMapFactory();

    private InstanceHolder() {}
  }
}
