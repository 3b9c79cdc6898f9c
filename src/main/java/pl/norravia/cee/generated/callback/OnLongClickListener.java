package pl.norravia.cee.generated.callback;

/**
 * Forwards every long click to the shared listener together with this instance's fixed source id,
 * so one listener can tell views apart; the listener's answer says whether the click was consumed.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {

    final Listener mListener;

    final int mSourceId;

    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        return mListener._internalCallbackOnLongClick(mSourceId, view);
    }

    public interface Listener {

        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
