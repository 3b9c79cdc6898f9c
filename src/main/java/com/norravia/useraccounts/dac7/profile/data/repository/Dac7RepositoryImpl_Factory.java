/*
 * Builds Dac7RepositoryImpl objects for Dagger: get() pulls a Dac7Api from the held provider and
 * hands it to newInstance, so every get() asks the provider again and constructs a new repository.
 * create() only wraps the provider, and newInstance can be called directly when a Dac7Api is
 * already at hand.
 */
package com.norravia.useraccounts.dac7.profile.data.repository;

import com.norravia.useraccounts.dac7.profile.data.remote.Dac7Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Dac7RepositoryImpl_Factory implements Factory<Dac7RepositoryImpl> {
  private final Provider<Dac7Api> dac7ApiProvider;

  public Dac7RepositoryImpl_Factory(Provider<Dac7Api> dac7ApiProvider) {
    this.dac7ApiProvider = dac7ApiProvider;
  }

  @Override
  public Dac7RepositoryImpl get() {
    return newInstance(dac7ApiProvider.get());
  }

  public static Dac7RepositoryImpl_Factory create(Provider<Dac7Api> dac7ApiProvider) {
    return new Dac7RepositoryImpl_Factory(dac7ApiProvider);
  }

  public static Dac7RepositoryImpl newInstance(Dac7Api dac7Api) {
    return new Dac7RepositoryImpl(dac7Api);
  }
}
