/*
 * Posts push notifications built from a Publish message and registers the two channels they are
 * posted to. sendNotification wraps the message link in a view intent, then branches by OS level:
 * on Android 8 (API 26) and up a platform Notification.Builder is bound to the ad or notice
 * channel; below that a compat builder takes sound and vibration defaults from the message. Each
 * path may first download a thumbnail for the large icon, then a big picture, and posts only after
 * those asynchronous requests end. The static mNotificationManager is set by sendNotification and
 * read later by the download callbacks, and createChannel must run before posting on Android 8 and
 * up.
 */
package com.minovo.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.ApiHelperNotUsedContext;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.Publish;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcmNotificationManager {
    /**
     * Holds the channel ids used by createChannel and sendNotificationOver26; SOURCE retention
     * means the annotation is discarded at compile time and only the constants matter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Channel {
        String AD = "ad";
        String NOTICE = "notice";
    }

    /**
     * Used both as the channel group id and as its display name.
     */
    private static final String GROUP_PUSH = "에누리";
    /**
     * Assigned on every sendNotification call and read from network callbacks that run later, so
     * the getBigImage overloads rely on sendNotification having run first.
     */
    static NotificationManager mNotificationManager;

    /**
     * Registers the group first, then both channels at IMPORTANCE_HIGH. Calling this again with
     * the same ids is allowed; the platform keeps settings the user has already changed, such as
     * importance.
     */
    public static void createChannel(Context context) {
        // Channel Group
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(GROUP_PUSH, GROUP_PUSH);
        // Created before the channels so their setGroup calls name a group that is already
        // registered.
        getManager(context).createNotificationChannelGroup(notificationChannelGroup);

        // Channel AD
        NotificationChannel channelAD = new NotificationChannel(Channel.AD, "광고알림", NotificationManager.IMPORTANCE_HIGH);
        channelAD.setDescription("다양한 할인정보 및 이벤트 소식을 받을 수 있습니다.");
        channelAD.setGroup(GROUP_PUSH);
        channelAD.setLightColor(Color.GREEN);
        channelAD.enableLights(true);
        channelAD.enableVibration(true);
        // The pattern alternates wait and vibrate times in milliseconds: wait 200, vibrate 100,
        // wait 200, vibrate 100.
        channelAD.setVibrationPattern(new long[]{200, 100, 200, 100});
        // VISIBILITY_PUBLIC shows the full notification content on the lock screen.
        channelAD.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager(context).createNotificationChannel(channelAD);

        NotificationChannel channelNotice = new NotificationChannel(Channel.NOTICE, "정보알림", NotificationManager.IMPORTANCE_HIGH);
        channelNotice.setDescription("에누리 가격비교의 주요한 공지사항을 받을 수 있습니다.");
        channelNotice.setGroup(GROUP_PUSH);
        channelNotice.setLightColor(Color.BLUE);
        channelNotice.enableLights(true);
        channelNotice.enableVibration(true);
        // Same layout as the ad pattern but with a shorter first wait: wait 100, vibrate 100, wait
        // 200, vibrate 100.
        channelNotice.setVibrationPattern(new long[]{100, 100, 200, 100});
        channelNotice.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager(context).createNotificationChannel(channelNotice);
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The id is passed through unchecked; for the channels created here it would be one of the
     * Channel constants.
     */
    public static void deleteChannel(Context context, String channelID) {
        getManager(context).deleteNotificationChannel(channelID);
    }

    /**
     * channelAD_NOTICE picks the channel on Android 8 and up only: "a" selects Channel.AD and any
     * other value selects Channel.NOTICE.
     */
    public static void sendNotification(Context context, Publish mPublish, String channelAD_NOTICE) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Tapping the notification opens whatever activity handles this URI.
        intent.setData(Uri.parse(mPublish.getLink()));

        PendingIntent pendingIntent;
        // Android 12 (S) and up requires an explicit mutability flag on a PendingIntent, hence
        // FLAG_IMMUTABLE only on that branch.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Every notification uses request code 0, so PendingIntents with an equal intent (same
            // action, categories and data) are shared and updated rather than duplicated.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendNotificationOver26(context, mPublish, pendingIntent, channelAD_NOTICE);
        } else {
            sendNotificationUnder26(context, mPublish, pendingIntent);
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private static void sendNotificationOver26(Context context, Publish mPublish, PendingIntent pendingIntent, String channelAD_NOTICE) {
        // Example: channelAD_NOTICE "a" posts to "ad"; "n" or any other string posts to "notice".
        // Sound and vibration here come from the channel settings, not from getSound or getVibe.
        final Notification.Builder mBuilder = new Notification.Builder((context), channelAD_NOTICE.equals("a") ? Channel.AD : Channel.NOTICE)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle(mPublish.getTitle())
                .setStyle(new Notification.BigTextStyle().bigText(mPublish.getBigText()))
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setContentText(mPublish.getMessage());
        // Combined with setAutoCancel above, tapping opens the link and removes the notification.
        mBuilder.setContentIntent(pendingIntent);

        if (!TextUtils.isEmpty(mPublish.getThumbnail())) {
            // The thumbnail is fetched through the context-bound ApiHelper; the big picture is
            // fetched later through the context-free helper.
            ApiHelper.getInstance(context).getService(MinovoApiService.class, true)
                    .getImageBitmap(mPublish.getThumbnail())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // The stream is decoded fully before the body is closed.
                                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                                    response.body().close();
                                    mBuilder.setLargeIcon(bitmap);
                                    getBigImage(mBuilder, mPublish);
                                } else {
                                    // Every failure branch still continues to getBigImage, so the
                                    // notification is posted with the launcher icon as its large
                                    // icon.
                                    getBigImage(mBuilder, mPublish);
                                }
                            } else {
                                getBigImage(mBuilder, mPublish);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            getBigImage(mBuilder, mPublish);
                        }
                    });
        } else {
            getBigImage(mBuilder, mPublish);
        }
    }

    /**
     * Pre-Oreo path: no channel id is given, and alerting is set per notification through
     * defaults.
     */
    private static void sendNotificationUnder26(Context context, Publish mPublish, PendingIntent pendingIntent) {
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle(mPublish.getTitle())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mPublish.getBigText()))
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setContentText(mPublish.getMessage());
        mBuilder.setContentIntent(pendingIntent);

        // Builds once only to read the current defaults bits. Example: sound and vibrate both true
        // gives defaults | DEFAULT_SOUND (1) | DEFAULT_VIBRATE (2).
        int defaults = mBuilder.build().defaults;
        if (mPublish.getSound()) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (mPublish.getVibe())
            defaults |= Notification.DEFAULT_VIBRATE;
        mBuilder.setDefaults(defaults);

        if (!TextUtils.isEmpty(mPublish.getThumbnail())) {
            // The large icon is replaced only when the thumbnail downloads and decodes; otherwise
            // the launcher icon from the builder stays.
            getBitmapImageByStream(mPublish.getThumbnail(), new BitmapTaskListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mBuilder.setLargeIcon(bitmap);
                    getBigImage(mBuilder, mPublish);
                }

                @Override
                public void onFail() {
                    getBigImage(mBuilder, mPublish);
                }
            });
        } else {
            getBigImage(mBuilder, mPublish);
        }
    }


    /**
     * Compat overload, chosen by the builder type from sendNotificationUnder26; it posts either a
     * big-picture notification or the plain builder output.
     */
    private static void getBigImage(NotificationCompat.Builder mBuilder, Publish mPublish) {
        if (!TextUtils.isEmpty(mPublish.getImage())) {
            getBitmapImageByStream(mPublish.getImage(), new BitmapTaskListener() {
                @Override
                public void onSuccess(Bitmap result) {
                    // The style wraps the same builder, so build() returns the builder's
                    // notification with the picture expanded and bigText as the summary line.
                    Notification style = new NotificationCompat.BigPictureStyle(mBuilder)
                            .bigPicture(result)
                            .setBigContentTitle(mPublish.getTitle())
                            .setSummaryText(mPublish.getBigText())
                            .build();

                    // A random id on each post means new notifications do not replace earlier
                    // ones, unless two random ids happen to collide.
                    mNotificationManager.notify(new Random().nextInt(), style);
                }

                @Override
                public void onFail() {
                    mNotificationManager.notify(new Random().nextInt(), mBuilder.build());
                }
            });

        } else {
            mNotificationManager.notify(new Random().nextInt(), mBuilder.build());
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void getBigImage(Notification.Builder mBuilder, Publish mPublish) {
        if (!TextUtils.isEmpty(mPublish.getImage())) {
            // Uses the context-free service because this runs from a network callback where no
            // Context is passed along.
            ApiHelperNotUsedContext.getServiceDoNotContext(MinovoApiService.class, true).getImageBitmap(mPublish.getImage()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AppLog.e("--- onResponse > " + response);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Bitmap result = BitmapFactory.decodeStream(response.body().byteStream());
                            response.body().close();

                            // Built from the builder that may already carry the downloaded
                            // thumbnail as its large icon.
                            Notification style = new Notification.BigPictureStyle(mBuilder)
                                    .bigPicture(result)
                                    .setBigContentTitle(mPublish.getTitle())
                                    .setSummaryText(mPublish.getBigText())
                                    .build();
                            mNotificationManager.notify(new Random().nextInt(), style);

                        } else {
                            // A missing body, an unsuccessful status or a request failure all fall
                            // back to posting the builder as it is.
                            mNotificationManager.notify(new Random().nextInt(), mBuilder.build());
                        }
                    } else {
                        mNotificationManager.notify(new Random().nextInt(), mBuilder.build());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mNotificationManager.notify(new Random().nextInt(), mBuilder.build());
                }
            });
        } else {
            mNotificationManager.notify(new Random().nextInt(), mBuilder.build());
        }
    }

    /**
     * Receives the result of getBitmapImageByStream: onSuccess only with a decoded, non-null
     * bitmap; onFail for any other outcome of a request that was made.
     */
    public interface BitmapTaskListener {
        void onSuccess(Bitmap result);

        void onFail();
    }

    /**
     * Downloads url and decodes it to a Bitmap asynchronously. When Utils.isEmpty reports the url
     * empty, no request is made and neither listener method is called.
     */
    public static void getBitmapImageByStream(String url, BitmapTaskListener bitmapTaskListener) {
        if (!Utils.isEmpty(url)) {
            final Callback<ResponseBody> callback = new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Unsuccessful status or null body gives null without reading the stream; data
                    // that BitmapFactory cannot decode also gives null, and both cases end in
                    // onFail.
                    Bitmap bitmap = response.isSuccessful() && response.body() != null ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    // The body is closed whenever one exists, including after a failed decode, so
                    // the connection is released.
                    if (response.body() != null) {
                        response.body().close();
                    }
                    if (bitmap != null) {
                        bitmapTaskListener.onSuccess(bitmap);
                    } else {
                        bitmapTaskListener.onFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    bitmapTaskListener.onFail();
                }
            };
            // Uses the context-free service, so this method can be called from the compat
            // getBigImage, which has no Context.
            ApiHelperNotUsedContext.getServiceDoNotContext(MinovoApiService.class, true).getImageBitmap(url).enqueue(callback);
        }
    }
}
