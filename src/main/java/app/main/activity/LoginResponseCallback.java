/*
 * Reads a login-check response and acts on its numeric "code": 100 is passed to the listener, 101
 * is ignored, and any other code logs out and shows a non-cancellable dialog whose button reports
 * cancellation. Parse failures and network errors report code 0 to the listener.
 */
package app.main.activity;

import android.app.AlertDialog;

import app.network.ApiCallback;

import org.json.JSONObject;

/**
 * Callback for login response handling.
 * Parses JSON response and handles result codes and invalid login.
 */
final class LoginResponseCallback implements ApiCallback<String> {

    private final MinovoBaseActivity activity;
    final MinovoBaseActivity.ActionCallback listener;

    LoginResponseCallback(MinovoBaseActivity activity, MinovoBaseActivity.ActionCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        final int code;
        final String message;

        try {
            JSONObject jsonObject = new JSONObject(response);

            // A response with no "code", or an empty one, does nothing at all; a non-numeric code
            // throws into the catch below.
            if (!jsonObject.optString("code", "").isEmpty()) {
                code = Integer.parseInt(jsonObject.getString("code"));
                message = jsonObject.optString("message", "로그인 정보가 확인되지 않습니다.\n다시 로그인해주세요.");

                switch (code) {
                    case 100:
                        if (listener != null) {
                            listener.onActionResult(code, message);
                        }
                        break;
                    case 101:
                        break;
                    // Example: {"code":"205"} has no "message", so after logout(activity, true)
                    // the dialog shows the default text.
                    default:
                        activity.loginGate.logout(activity, true);

                        new AlertDialog.Builder(activity.baseContext)
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("확인", new LoginDialogClickListener(this))
                                .create()
                                .show();
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception inside the try lands here and reports code 0 with its message,
            // including one thrown by the listener or by showing the dialog.
            e.printStackTrace();

            if (listener != null) {
                listener.onActionResult(0, e.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();

        if (listener != null) {
            listener.onActionResult(0, error.toString());
        }
    }
}
