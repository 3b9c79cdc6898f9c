package com.norravia.delivery.optin.di;

import com.norravia.delivery.SafeDealLegalDocProvider;

import dagger.BindsOptionalOf;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Stand-in, in the build only, for a declaration whose real place is not in the build: the optional safe deal legal
 * documents that the opt-in's view model reads, which the app's pl.velvolin.di.hilt.DeliverySingletonModule declares
 * (it is out with the checkout launcher it also declares). SafeDealModule binds the provider. Delete it when that
 * module comes in.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SafeDealLegalDocStandInModule {

  @BindsOptionalOf
  abstract SafeDealLegalDocProvider bindSafeDealLegalDocProvider();
}
