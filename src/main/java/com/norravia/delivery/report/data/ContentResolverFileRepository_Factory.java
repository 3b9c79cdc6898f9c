/*
 * Builds ContentResolverFileRepository from a Context and AppCoroutineDispatchers. create stores
 * the two providers, get resolves both on each call, and newInstance passes them to the
 * constructor with the context first.
 */
package com.norravia.delivery.report.data;

import android.content.Context;

import com.norravia.common.domain.AppCoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier recorded here marks the injected Context as the application context rather than an
 * activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentResolverFileRepository_Factory implements Factory<ContentResolverFileRepository> {
  // Supplies the application-qualified Context described above.
  private final Provider<Context> contextProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ContentResolverFileRepository_Factory(Provider<Context> contextProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ContentResolverFileRepository get() {
    // Both providers are queried on every call, so each get() builds a new repository.
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static ContentResolverFileRepository_Factory create(Provider<Context> contextProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ContentResolverFileRepository_Factory(contextProvider, dispatchersProvider);
  }

  // Static entry point that takes already-resolved arguments, in the same order as the
  // constructor.
  public static ContentResolverFileRepository newInstance(Context context,
      AppCoroutineDispatchers dispatchers) {
    return new ContentResolverFileRepository(context, dispatchers);
  }
}
