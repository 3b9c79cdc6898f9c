/*
 * Hands out ChatInputProviderFactoryImpl objects through one shared, stateless factory; each get()
 * or newInstance() runs the no-argument constructor, and the scope metadata names no scope.
 */
package com.syletia.chat.impl.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatInputProviderFactoryImpl_Factory implements Factory<ChatInputProviderFactoryImpl> {
  @Override
  public ChatInputProviderFactoryImpl get() {
    return newInstance();
  }

  public static ChatInputProviderFactoryImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static ChatInputProviderFactoryImpl newInstance() {
    return new ChatInputProviderFactoryImpl();
  }

  /**
   * The holder's static field is created once, when instance() is first called, which gives
   * create() a single lazily built factory.
   */
  public static final class InstanceHolder {
    private static final ChatInputProviderFactoryImpl_Factory INSTANCE = new ChatInputProviderFactoryImpl_Factory();

    private InstanceHolder() {
    }

    public static ChatInputProviderFactoryImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
