/*
 * Implements MyOlxMenuClickHandler.Factory by forwarding each create(profileMenuClickHandler) call
 * to MyOlxMenuClickHandler_Factory.get. It wraps itself in an InstanceFactory, so its provider
 * returns this same Factory object every time.
 */
package com.norravia.myolx.impl.ui.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class MyOlxMenuClickHandler_Factory_Impl implements MyOlxMenuClickHandler.Factory {
  private final MyOlxMenuClickHandler_Factory delegateFactory;

  public MyOlxMenuClickHandler_Factory_Impl(MyOlxMenuClickHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyOlxMenuClickHandler create(ProfileMenuClickHandler profileMenuClickHandler) {
    return delegateFactory.get(profileMenuClickHandler);
  }

  /**
   * Builds the same wrapper as createFactoryProvider; the only difference is that it returns a
   * javax.inject.Provider instead of a dagger.internal.Provider.
   */
  public static javax.inject.Provider<MyOlxMenuClickHandler.Factory> create(
      MyOlxMenuClickHandler_Factory delegateFactory) {
    return InstanceFactory.create(new MyOlxMenuClickHandler_Factory_Impl(delegateFactory));
  }

  public static Provider<MyOlxMenuClickHandler.Factory> createFactoryProvider(
      MyOlxMenuClickHandler_Factory delegateFactory) {
    return InstanceFactory.create(new MyOlxMenuClickHandler_Factory_Impl(delegateFactory));
  }
}
