/*
 * Wraps a deferred task so that running it calls the shared Listener with the fixed sourceId.
 */
package com.norravia.delivery.pl.impl.generated.callback;

/**
 * java.lang.Runnable is written in full because this class's own simple name hides it inside the
 * package.
 */
public final class Runnable implements java.lang.Runnable {
    final Listener mListener; final int mSourceId;
    public Runnable(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void run() {
        mListener._internalCallbackRun(mSourceId);
    }
    public interface Listener {
        void _internalCallbackRun(int sourceId );
    }
}
