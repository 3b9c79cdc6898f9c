/*
 * Builds BusinessDeclarationStepsViewModel objects, each from the SavedStateHandle its provider
 * gives at that moment. create wraps a provider in a new factory, and get asks that provider and
 * then calls newInstance, which can also be used directly with a handle already in hand.
 */
package com.norravia.useraccounts.ui.steps;

import androidx.lifecycle.SavedStateHandle;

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
public final class BusinessDeclarationStepsViewModel_Factory implements Factory<BusinessDeclarationStepsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BusinessDeclarationStepsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BusinessDeclarationStepsViewModel get() {
    // Makes a new view model on each call; the factory keeps no instance of its own.
    return newInstance(savedStateHandleProvider.get());
  }

  public static BusinessDeclarationStepsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BusinessDeclarationStepsViewModel_Factory(savedStateHandleProvider);
  }

  public static BusinessDeclarationStepsViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BusinessDeclarationStepsViewModel(savedStateHandle);
  }
}
