/*
 * Handles the reply to the upload started by ImageUploader.uploadWithCallback, and both callbacks
 * dismiss the progress dialog. On success, the JSON reply's file name, URL and long size are
 * passed to the page's sendAndroidImageFileName function; any failure shows a toast.
 */
package com.minovo.android.util;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;

import com.minovo.android.AppLog;
import com.minovo.android.util.network.WebViewManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UploadCallback implements ApiCallback<ResponseBody> {
    public final ImageUploader owner;
    public final WebViewManager webView;
    public final MinovoBaseActivity activity;
    public final ProgressDialog dialog;

    /**
     * All four references are fixed at construction; dialog is the one that uploadPickedImage
     * showed.
     */
    public UploadCallback(final ImageUploader owner, final WebViewManager webView, final MinovoBaseActivity activity, final ProgressDialog dialog) {
        this.owner = owner;
        this.webView = webView;
        this.activity = activity;
        this.dialog = dialog;
    }

    private static String toJsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    @Override
    public void onError(Throwable t) {
        this.dialog.dismiss();
        // The "2" suffix marks a request failure; the parse failures below use "1".
        Toast.makeText(this.activity, "이미지 업로드에 실패 했습니다.2", Toast.LENGTH_SHORT).show();
        t.printStackTrace();
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            String r = new String(responseBody.bytes());
            AppLog.debug("uploadFile success" + r + " ");
            // The inner catch covers JSON parsing and the page call, so a bad reply still reaches
            // the dismiss after it.
            try {
                JSONObject resJson = new JSONObject(r);
                String longsize = AppUtils.getJsonString(resJson, "file_longsize");
                String filename = AppUtils.getJsonString(resJson, "file_name");
                String filesize = AppUtils.getJsonString(resJson, "file_size");
                String url = AppUtils.getJsonString(resJson, "file_url");
                String height = AppUtils.getJsonString(resJson, "img_height");
                String width = AppUtils.getJsonString(resJson, "img_width");
                // The arguments go in the order file name, file URL, long size.
                webView.loadUrl(String.format("javascript:sendAndroidImageFileName(%s,%s,%s)", new Object[]{toJsString(filename), toJsString(url), toJsString(longsize)}));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.activity, "이미지 업로드에 실패 했습니다.1", Toast.LENGTH_SHORT).show();
            }
            this.dialog.dismiss();
        } catch (Exception e2) {
            e2.printStackTrace();
            this.dialog.dismiss();
            Toast.makeText(this.activity, "이미지 업로드에 실패 했습니다.1", Toast.LENGTH_SHORT).show();
        }
    }
}
