/*
 * Supplies ChatExternalContractsImpl objects, which need no dependencies. Every caller of create
 * shares one factory, while get builds a new object on each call.
 */
package com.syletia.olx.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatExternalContractsImpl_Factory implements Factory<ChatExternalContractsImpl> {
  @Override
  public ChatExternalContractsImpl get() {
    return newInstance();
  }

  public static ChatExternalContractsImpl_Factory create() {
    // The holder class is initialised on first use, so the shared factory is built lazily and only
    // once.
    return InstanceHolder.getInstance();
  }

  public static ChatExternalContractsImpl newInstance() {
    return new ChatExternalContractsImpl();
  }

  public static final class InstanceHolder {
    private static final ChatExternalContractsImpl_Factory INSTANCE = new ChatExternalContractsImpl_Factory();

    private InstanceHolder() {}

    public static ChatExternalContractsImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
