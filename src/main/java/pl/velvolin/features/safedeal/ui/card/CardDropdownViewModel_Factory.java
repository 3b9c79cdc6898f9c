/*
 * Builds CardDropdownViewModel objects for Dagger; the factory holds no state, so one shared
 * instance from the lazily loaded holder class is returned by create, and each get returns a new
 * view model.
 */
package pl.velvolin.features.safedeal.ui.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardDropdownViewModel_Factory implements Factory<CardDropdownViewModel> {
  @Override
  public CardDropdownViewModel get() {
    return newInstance();
  }

  public static CardDropdownViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardDropdownViewModel newInstance() {
    // No dependencies are passed in.
    return new CardDropdownViewModel();
  }

  public static final class InstanceHolder {
    private static final CardDropdownViewModel_Factory INSTANCE = new CardDropdownViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
