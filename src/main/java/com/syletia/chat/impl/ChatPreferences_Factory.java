/*
 * Supplies ChatPreferences through one shared factory object held in InstanceHolder. The factory
 * needs no inputs and keeps no ChatPreferences of its own, so every get() calls the no-argument
 * constructor again.
 */
package com.syletia.chat.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPreferences_Factory implements Factory<ChatPreferences> {
  @Override
  public ChatPreferences get() {
    return newInstance();
  }

  public static ChatPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatPreferences newInstance() {
    return new ChatPreferences();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised, so create() and instance() hand back the
     * same object.
     */
    private static final ChatPreferences_Factory INSTANCE = new ChatPreferences_Factory();

    private InstanceHolder() {
    }

    public static ChatPreferences_Factory instance() {
      return INSTANCE;
    }
  }
}
