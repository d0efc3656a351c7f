/*
 * Takes an image chosen on the device, copies it into app storage and decodes it with its EXIF
 * rotation applied. It then shrinks the image to at most 500 pixels wide and re-encodes it as JPEG
 * at quality 80 for upload as one multipart part. uploadPickedImage sends the part as file_img_url
 * through the lambda given to Utilk.Companion.getT1Pd, which forwards an upload URL and event type
 * into runUpload, uploadWithCallback and UploadCallback. uploadImageFile sends it as faq_file1
 * through uploadImage and handles the reply inline. Both paths delete the temporary copy once the
 * JPEG bytes are in memory, then pass the server's file names to the page's
 * sendAndroidImageFileName function.
 */
package com.minovo.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import com.minovo.android.AppLog;

import com.minovo.android.util.network.WebViewManager;

import minovo.api.FileUploadApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;


import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import kotlin.Unit;

/**
 * 이미지 픽업/압축/업로드.
 */
public class ImageUploader {

    public ImageUploader() {}

    public ImageUploader(int i) {}

    private static String toJsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    /**
     * A static bridge with a Kotlin Unit return, so that the lambda in uploadPickedImage fits a
     * function type taking the URL and the event type.
     */
    public static Unit runUpload(ImageUploader self, MinovoBaseActivity ctx, Map<String, RequestBody> body, WebViewManager wvm, ProgressDialog pd, String up_url, String evt_type) {
        return self.uploadWithCallback(ctx, body, wvm, pd, up_url, evt_type);
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws; a null bitmap yields an empty byte
     * array.
     */
    public static byte[] toJpegBytes(Context context, Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        if (bitmap != null)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);

        return stream.toByteArray();
    }

    /**
     * Returns a new bitmap; at 90 or 270 degrees the width and height swap, so a 400x300 source
     * becomes 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap src, int degrees) {
        //create a new matrix for the transformation
        Matrix matrix = new Matrix();

        // set the transformations in the matrix
        matrix.postRotate(degrees);

        //create a new bitmap by appling transformation to the
        // original source bitmap
        src = Bitmap.createBitmap(src, 0,0, src.getWidth(), src.getHeight(), matrix, true);

        // return the bitmap
        return src;
    }


    /** The file path the media store gives for uri, or null when it has none. */
    private static String queryPicturePath(Context context, Uri uri) {
        String[] filePath = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, filePath, null, null, null);
        String picturePath = null;
        if (cursor != null) {
            // getColumnIndex gives -1 when the column is absent, which leaves the path null; only
            // the first row is read.
            int columnIndex=cursor.getColumnIndex(filePath[0]);
            if (cursor.moveToFirst() && columnIndex >= 0)
                picturePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return picturePath;
    }

    /**
     * The media-store path only serves as a check; saveUriToFile reads the bytes from the URI
     * itself. The numbered failure toasts tell the two early exits apart.
     */
    public void uploadPickedImage(Intent data, final MinovoBaseActivity context, final WebViewManager webViewManager) {
        String picturePath;
        Uri selectedImage = data.getData();
        picturePath = queryPicturePath(context, selectedImage);

        AppLog.log("picturePath ",picturePath);

        if ( picturePath == null || picturePath.trim() == null)
        {
            Toast.makeText(context, "이미지 업로드에 실패 했습니다.4", Toast.LENGTH_SHORT).show();
            return;
        }

        final File fileUpload = saveUriToFile(context, selectedImage);

        if (fileUpload == null)
        {
            Toast.makeText(context, "이미지 업로드에 실패 했습니다.3", Toast.LENGTH_SHORT).show();
            return;
        }


        // Shown before decoding starts and left for UploadCallback to dismiss when the upload
        // succeeds or fails.
        final  ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("이미지 업로드 중입니다.");
        pd.show();

        final Map<String, RequestBody> body = new HashMap<>();

        // If decodeRotatedBitmap returns null, the drawable has no bitmap and toJpegBytes produces
        // an empty body.
        Drawable drawable = new BitmapDrawable(context.getResources(), decodeRotatedBitmap(fileUpload));

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), toJpegBytes(context, drawable));
        Date date = new Date();

        DateFormat dateFormat = AppUtils.getDateFormat("yyyyMMddHHmmss", Locale.KOREA);


        // The key carries its own closing quote and a filename attribute, so a part written under
        // this name becomes the field file_img_url with a file name made of the 14-digit timestamp
        // plus .jpg. The same date is formatted again for the log, so both show the same name.
        body.put("file_img_url\"; filename=\"" + dateFormat.format(date)+ ".jpg\""  , fileBody);

        AppUtils.log("KnowcomLoadImage getByteData "+dateFormat.format(date)+".jpg");
        AppLog.debug("fileupload > "+body.toString());

        // The temporary copy can be removed now because fileBody already holds the JPEG bytes.
        fileUpload.delete();

        Utilk.Companion.getT1Pd(context, (upUrl, evtType) -> {
            return ImageUploader.runUpload(ImageUploader.this, context, body, webViewManager, pd, upUrl, evtType);
        });
    }

    /**
     * Copies the URI's content into the app's files directory, named after the URI's last path
     * segment; getName() drops any directory part of that segment. Any exception, including one
     * from a null segment, deletes the partial file and returns null. When openInputStream gives
     * null, the File is returned without having been written.
     */
    public File saveUriToFile(Context context, Uri uri) {
        File file = null;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            file = new File(context.getFilesDir(), new File(uri.getLastPathSegment()).getName());//위치 임시파일

            if ( in != null) {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[1024];
                    int len;
                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);//임시 파일에 스트림 넣기
                    }
                } finally {
                    out.close();//스트림 닫기
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null)
                file.delete();
            file = null;
        } finally {
            try {
                if ( in!= null)
                    in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    /**
     * Rotation comes before scaling, so the 500-pixel limit applies to the width as displayed.
     * When the EXIF data cannot be read, the orientation counts as normal.
     */
    public Bitmap decodeRotatedBitmap(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }

        int orientation = ExifInterface.ORIENTATION_NORMAL;

        if (exif != null)
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;

            case ExifInterface.ORIENTATION_UNDEFINED:        // 0
            case ExifInterface.ORIENTATION_NORMAL:           // 1
            default:
                break;
        }

        // 가로 500px 초과 시 비율 유지하며 축소
        if ( bitmap != null && bitmap.getWidth() > 500)
        {
            // The height keeps the ratio and is truncated: 2000x1500 becomes 500x375, and 1000x333
            // becomes 500x166.
            return Bitmap.createScaledBitmap(bitmap, 500, (int) (500 / (float)bitmap.getWidth() * bitmap.getHeight()), true);
        }

        return bitmap;

    }


    /**
     * Subscribes to uploadFile with the given URL, event type and parts; UploadCallback dismisses
     * pd and passes the result to the page. The return value is always null.
     */
    public final Unit uploadWithCallback(MinovoBaseActivity ctx, Map<String, RequestBody> body, WebViewManager wvm, ProgressDialog pd, String up_url, String evt_type) {
        RxHelper.subscribeWithCallback(
                RetrofitProvider.getInstance(ctx)
                        .createGsonService(FileUploadApi.class, false)
                        .uploadFile(up_url, evt_type, body),
                new UploadCallback(this, wvm, ctx, pd)
        );
        return null;
    }

    /**
     * Same preparation as uploadPickedImage, but the part is named faq_file1 and the request is
     * uploadImage with no URL or event type. Every toast here is the same unnumbered failure
     * message.
     */
    public void uploadImageFile(Uri uri, final MinovoBaseActivity context, final WebViewManager webViewManager) {
        String picturePath;
        if ( uri != null)
        {
            picturePath = queryPicturePath(context, uri);

            AppLog.log("picturePath ",picturePath);

            if ( picturePath == null || picturePath.trim() == null)
            {
                Toast.makeText(context, "이미지 업로드에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }

            final File fileUpload = saveUriToFile(context, uri);

            if (fileUpload == null)
            {
                Toast.makeText(context, "이미지 업로드에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }

            final  ProgressDialog pd = new ProgressDialog(context);
            pd.setMessage("이미지 업로드 중입니다.");
            pd.show();

            final Map<String, RequestBody> body = new HashMap<>();

            Drawable drawable = new BitmapDrawable(context.getResources(), decodeRotatedBitmap(fileUpload));

            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), toJpegBytes(context, drawable));
            Date date = new Date();

            DateFormat dateFormat = AppUtils.getDateFormat("yyyyMMddHHmmss", Locale.KOREA);

            // Built the same way as the file_img_url key, with a 14-digit timestamp as the file
            // name.
            body.put("faq_file1\"; filename=\"" + dateFormat.format(date)+ ".jpg\""  , fileBody);

            AppUtils.log("upLoadImage getByteData "+dateFormat.format(date)+".jpg");

            fileUpload.delete();


            RxHelper.subscribeWithCallback(RetrofitProvider.getInstance(context)
                            .createGsonService(FileUploadApi.class, false).uploadImage(body),
                    new ApiCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                String r = new String(responseBody.bytes());
                                JSONObject resJson = new JSONObject(r);
                                String reqfilename = AppUtils.getJsonString(resJson, "strReq_file");
                                String rendername = AppUtils.getJsonString(resJson, "strRename");
                                // The page receives the renamed file name first and the requested
                                // file name second, each quoted by toJsString.
                                webViewManager.loadUrl( String.format( "javascript:sendAndroidImageFileName(%s,%s)"
                                        ,  toJsString(rendername) , toJsString(reqfilename) ));
                                pd.dismiss();
                            }
                            catch ( Exception e)
                            {
                                // A failure while reading or parsing the body still dismisses the
                                // progress dialog before the toast.
                                e.printStackTrace();
                                pd.dismiss();
                                Toast.makeText(context, "이미지 업로드에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                            pd.dismiss();

                            Toast.makeText(context, "이미지 업로드에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                            t.printStackTrace();
                        }
                    });


        }
        else
        {
            // A null URI only shows the failure toast; no dialog or request is started.
            Toast.makeText(context, "이미지 업로드에 실패 했습니다.", Toast.LENGTH_SHORT).show();
        }
    }

}
