/*
 * Dagger factory for ProgressStrategyUseCase: get calls newInstance, which builds a new use case
 * with no dependencies each time, and create hands out one shared factory.
 */
package pl.velvolin.features.safedeal.ui.buyer.progress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgressStrategyUseCase_Factory implements Factory<ProgressStrategyUseCase> {
  @Override
  public ProgressStrategyUseCase get() {
    return newInstance();
  }

  public static ProgressStrategyUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressStrategyUseCase newInstance() {
    return new ProgressStrategyUseCase();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first loaded, which class loading makes thread-safe
     * without a lock.
     */
    private static final ProgressStrategyUseCase_Factory INSTANCE = new ProgressStrategyUseCase_Factory();

    private InstanceHolder() {
    }
  }
}
