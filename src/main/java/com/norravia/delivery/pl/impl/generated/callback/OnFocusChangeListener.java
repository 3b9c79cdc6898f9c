/*
 * Forwards each focus change to a shared Listener with a fixed sourceId, passing the view and the
 * focus flag through unchanged.
 */
package com.norravia.delivery.pl.impl.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final Listener mListener; final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        // hasFocus is passed exactly as received, so the listener is called both when focus is
        // gained and when it is lost.
        mListener._internalCallbackOnFocusChange(mSourceId, view, hasFocus);
    }
    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId , android.view.View view, boolean hasFocus);
    }
}
