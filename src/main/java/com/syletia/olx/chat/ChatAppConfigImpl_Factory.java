/*
 * Builds a ChatAppConfigImpl each time get() is called: it takes a Context from the provider held
 * since construction and passes it to newInstance, so no instance is kept or shared.
 */
package com.syletia.olx.chat;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChatAppConfigImpl_Factory implements Factory<ChatAppConfigImpl> {
  /**
   * Supplies the context that the metadata above marks with the application-context qualifier,
   * matching the constructor's annotated parameter.
   */
  private final Provider<Context> contextProvider;

  public ChatAppConfigImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatAppConfigImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ChatAppConfigImpl_Factory create(Provider<Context> contextProvider) {
    return new ChatAppConfigImpl_Factory(contextProvider);
  }

  public static ChatAppConfigImpl newInstance(Context context) {
    return new ChatAppConfigImpl(context);
  }
}
