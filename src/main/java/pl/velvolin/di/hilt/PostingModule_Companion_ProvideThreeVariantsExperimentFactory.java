/*
 * Dagger factory for ThreeVariantsExperiment that delegates each get() to
 * PostingModule.Companion.provideThreeVariantsExperiment(). No scope is recorded, so every call
 * invokes that method again.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import pl.velvolin.logic.post.ThreeVariantsExperiment;

/**
 * The Named qualifier means consumers must request this binding with the matching Named qualifier
 * to receive it.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostingModule_Companion_ProvideThreeVariantsExperimentFactory implements Factory<ThreeVariantsExperiment> {
  @Override
  public ThreeVariantsExperiment get() {
    return provideThreeVariantsExperiment();
  }

  public static PostingModule_Companion_ProvideThreeVariantsExperimentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null result from the module method becomes a NullPointerException here rather than reaching
  // the consumer.
  public static ThreeVariantsExperiment provideThreeVariantsExperiment() {
    return Preconditions.checkNotNullFromProvides(PostingModule.Companion.provideThreeVariantsExperiment());
  }

  // Lazily created single instance, shared by every caller of create().
  public static final class InstanceHolder {
    private static final PostingModule_Companion_ProvideThreeVariantsExperimentFactory INSTANCE = new PostingModule_Companion_ProvideThreeVariantsExperimentFactory();

    private InstanceHolder() {
    }
  }
}
