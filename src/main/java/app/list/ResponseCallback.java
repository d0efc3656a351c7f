/*
 * Receives the wish list response for BaseListFragment, hands the parsed JSON to ZzimManager and
 * tells the listener whether that worked.
 */
package app.list;

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;

import callback.ResultCallback;

import com.minovo.android.util.AppUtils;
import com.minovo.android.util.ZzimManager;

import org.json.JSONObject;

// Stores the wish list response and reports success to the listener.
public class ResponseCallback implements ApiCallback<String> {
    public final BaseListFragment fragment;
    public final ResultCallback listener;

    public ResponseCallback(BaseListFragment frag, ResultCallback callback) {
        fragment = frag;
        listener = callback;
    }

    @Override
    public void onSuccess(String response) {
        // Replies that arrive after the fragment UI is inactive are ignored without calling the
        // listener.
        if (fragment.isFragmentUIActive()) {
            try {
                // If the activity is not a MinovoBaseActivity, nothing is stored and the listener
                // is not called.
                if (fragment.getActivity() instanceof MinovoBaseActivity) {
                    // A JSON parse error is logged and reported to the listener as FALSE.
                    ZzimManager.getInstanceAttached((MinovoBaseActivity) fragment.getActivity()).parseGoodsList(new JSONObject(response));
                    ResultCallback callback = listener;
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                }
            } catch (Exception e) {
                AppUtils.log(e.toString());
                ResultCallback callback = listener;
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failures are only logged; the listener is never called, so refreshIfNeeded does not run.
        AppUtils.log(throwable.toString());
    }
}
