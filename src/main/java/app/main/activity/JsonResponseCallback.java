package app.main.activity;

import callback.ResultCallback;

import com.minovo.android.util.AppUtils;
import com.minovo.android.util.ZzimManager;

import app.network.ApiCallback;

import org.json.JSONObject;

/**
 * Callback for JSON response handling.
 * Parses JSON response and calls listener with success.
 */
final class JsonResponseCallback implements ApiCallback<String> {

    private final MinovoBaseActivity activity;
    private final ResultCallback listener;

    JsonResponseCallback(MinovoBaseActivity activity, ResultCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A body that is not a JSON object throws into the catch. Then the login
            // listener is not called and the result listener is told false.
            ZzimManager.getInstanceAttached(activity).parseGoodsList(new JSONObject(response));
            if (activity.loginListener != null) {
                activity.loginListener.onLoginFailure();
            }

            if (listener != null) {
                listener.onResult(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onResult(false);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Failures are only logged; the result listener is never told.
        AppUtils.log(error.toString());
    }
}
