/*
 * Supplies LocationPickData from the PostingModule companion and refuses a null result. The
 * factory is stateless, so create() returns the instance held in InstanceHolder, which the JVM
 * builds the first time that nested class is accessed.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.location.LocationPickData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostingModule_Companion_ProvideLocationPickDataFactory implements Factory<LocationPickData> {
  @Override
  public LocationPickData get() {
    return provideLocationPickData();
  }

  public static PostingModule_Companion_ProvideLocationPickDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPickData provideLocationPickData() {
    return Preconditions.checkNotNullFromProvides(PostingModule.Companion.provideLocationPickData());
  }

  /**
   * Holder idiom: class initialisation is lazy and thread-safe, so INSTANCE is created once, on
   * first access.
   */
  public static final class InstanceHolder {
    private static final PostingModule_Companion_ProvideLocationPickDataFactory INSTANCE = new PostingModule_Companion_ProvideLocationPickDataFactory();

    private InstanceHolder() {}
  }
}
