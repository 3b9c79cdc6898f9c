/*
 * Forwards each View click to a shared Listener together with a fixed sourceId, so one Listener
 * can serve several click sources and tell them apart.
 */
package com.norravia.delivery.pl.impl.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        // The listener is called without a null check, so a null Listener passed to the
        // constructor only fails here, on the first click.
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
