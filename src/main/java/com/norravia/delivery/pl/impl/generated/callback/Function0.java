/*
 * Adapts a Kotlin no-argument function to a shared Listener. invoke() passes mSourceId along, so
 * one listener can serve many callbacks and tell them apart by id; invoke() returns whatever the
 * listener returns.
 */
package com.norravia.delivery.pl.impl.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final Listener mListener;

  public final int mSourceId;

  public Function0(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public Unit invoke() {
    return this.mListener._internalCallbackInvoke(mSourceId);
  }

  public interface Listener {
    kotlin.Unit _internalCallbackInvoke(int sourceId);
  }
}
