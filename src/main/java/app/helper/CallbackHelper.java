package app.helper;

import android.view.View;

/**
 * The data-binding click callback: a binding creates one per clickable view with its own source
 * id, and every click is handed back to the binding with that id.
 */
public final class CallbackHelper implements View.OnClickListener {
    public interface Callbacks {
        void handleClick(int sourceId, View callbackView);
    }

    private final Callbacks mListener;
    private final int mSourceId;

    public CallbackHelper(Callbacks listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId, callbackArg_0);
    }
}
