/*
 * Creates the app's notification channels and posts push notifications built from a Publish.
 * showPushNotification stores the system NotificationManager in a static field, wraps the link URL
 * in a PendingIntent and calls buildAndNotify, which picks a channel from the push type,
 * optionally downloads a large icon, then calls notifyWithImage. notifyWithImage optionally
 * downloads a banner for a big-picture style and posts through that static field, so
 * showNotification and notifyWithImage rely on showPushNotification having run first in the
 * process. Both downloads are asynchronous Retrofit calls, and each success or failure branch
 * still posts a notification.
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

import androidx.annotation.NonNull;

import minovo.api.MainApi;
import app.network.RetrofitProvider;
import app.network.ServiceFactory;

import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.vo.Publish;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationHelper {

	/**
	 * Used as both the channel group id and its visible name.
	 */
	public static final String GROUP_NAME = "샘플몰";
	public static NotificationManager notificationManager;
	/**
	 * Source retention: the annotation only guides tools checking channel id arguments and is gone
	 * at runtime; its two strings are the channel ids.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ChannelId {
		String AD_CHANNEL_ID = "ad";
		String NOTICE_CHANNEL_ID = "notice";
	}

	/**
	 * Skips the channel and large-icon steps and goes straight to the image step with a builder
	 * the caller prepared.
	 */
	public static void showNotification(@NonNull Notification.Builder notificationBuilder, @NonNull Publish publish) {
		notifyWithImage(notificationBuilder, publish);
	}




	/**
	 * NotificationChannel needs API 26 or later; calling again with the same ids updates names and
	 * descriptions of the existing channels.
	 */
	public static void createChannels(Context context) {
		NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(GROUP_NAME, GROUP_NAME);
		getNotificationManager(context).createNotificationChannelGroup(notificationChannelGroup);

		NotificationChannel adChannel = new NotificationChannel(ChannelId.AD_CHANNEL_ID,
				"광고알림",
				NotificationManager.IMPORTANCE_HIGH);
		adChannel.setDescription("다양한 할인정보 및 이벤트 소식을 받을 수 있습니다.");
		adChannel.setGroup(GROUP_NAME);
		adChannel.setLightColor(Color.GREEN);
		adChannel.enableLights(true);
		adChannel.enableVibration(true);
		// Vibration patterns alternate off and on times in milliseconds, starting with a pause:
		// wait 200, buzz 100, wait 200, buzz 100.
		long[] vibrationPattern = {200, 100, 200, 100};
		adChannel.setVibrationPattern(vibrationPattern);
		adChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
		getNotificationManager(context).createNotificationChannel(adChannel);

		NotificationChannel noticeChannel = new NotificationChannel(ChannelId.NOTICE_CHANNEL_ID,
				"정보알림",
				NotificationManager.IMPORTANCE_HIGH);
		noticeChannel.setDescription("샘플몰 가격비교의 주요한 공지사항을 받을 수 있습니다.");
		noticeChannel.setGroup(GROUP_NAME);
		noticeChannel.setLightColor(Color.BLUE);
		noticeChannel.enableLights(true);
		noticeChannel.enableVibration(true);
		long[] vibrationPattern2 = {100, 100, 200, 100};
		noticeChannel.setVibrationPattern(vibrationPattern2);
		noticeChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
		getNotificationManager(context).createNotificationChannel(noticeChannel);
	}

	public static void deleteChannel(Context context, @ChannelId String ChannelId) {
		getNotificationManager(context).deleteNotificationChannel(ChannelId);
	}

	public static NotificationManager getNotificationManager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}


	public static void showPushNotification(Context context, Publish pushInfo, String pushtype) {
		// Assigned here for notifyWithImage and its callbacks, which post through this field.
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		final Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
		notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);
		notificationIntent.addCategory(Intent.CATEGORY_BROWSABLE);
		// Tapping the notification fires an ACTION_VIEW for the link URL, opening whatever app
		// handles it.
		notificationIntent.setData(Uri.parse(pushInfo.getLinkUrl()));

		final PendingIntent pendingIntent;

		// From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is added
		// there. With request code 0, intents for the same link URL share one PendingIntent, and
		// FLAG_UPDATE_CURRENT refreshes it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Android 12 이상
			pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		buildAndNotify(context, pushInfo, pendingIntent, pushtype);

	}


	public static void buildAndNotify(Context context, Publish pushInfo, PendingIntent pendingIntent, String pushtype) {
		// Push type "a" selects the ad channel; any other value, such as "n", selects the notice
		// channel.
		final Notification.Builder builder = new Notification.Builder(context, pushtype.equals("a") ? ChannelId.AD_CHANNEL_ID : ChannelId.NOTICE_CHANNEL_ID)
				.setSmallIcon(R.drawable.notificationSmallIcon)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notificationLargeIcon))
				.setContentTitle(pushInfo.getTitle())
				.setStyle(new Notification.BigTextStyle().bigText(pushInfo.getMessage()))
				.setOnlyAlertOnce(true)
				.setAutoCancel(true) // set auto deletion when clicked
				.setContentText(pushInfo.getContentText());

		builder.setContentIntent(pendingIntent);

		// With no icon URL the bundled large icon stays; otherwise the icon is downloaded and
		// every outcome, including HTTP errors, an empty body or a network failure, still reaches
		// notifyWithImage.
		if (TextUtils.isEmpty(pushInfo.getIconUrl())) {
			notifyWithImage(builder, pushInfo);
		}
		else
		{
			RetrofitProvider.getInstance(context).createGsonService(MainApi.class, true)
					.fetchUrlCall(pushInfo.getIconUrl())
					.enqueue(new Callback<ResponseBody>() {
						@Override
						public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
							if (response.isSuccessful()) {
								if(response.body() != null) {
									// build a bitmap using a BitmapFactory
									final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
									// Replaces the bundled large icon set in the builder above.
									builder.setLargeIcon(bitmap);
									notifyWithImage(builder, pushInfo);
								} else {
									notifyWithImage(builder, pushInfo);
								}
							} else {
								notifyWithImage(builder, pushInfo);
							}
						}

						@Override
						public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
							notifyWithImage(builder, pushInfo);
						}
					});
		}
	}

	public static void notifyWithImage(Notification.Builder builder, Publish pushInfo) {
		// With an image URL, the banner is downloaded through the scalar service and shown with
		// BigPictureStyle; on any failure the plain builder is posted.
		if (!TextUtils.isEmpty(pushInfo.getImageUrl())) {
			ServiceFactory.createScalarService(MainApi.class, true).fetchUrlCall(pushInfo.getImageUrl())
					.enqueue(new Callback<ResponseBody>() {
								 @Override
								 public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
									 AppLog.debug("--- onResponse > " + response);
									 if (response.isSuccessful()) {
										 if (response.body() != null) {
											 final Bitmap banner = BitmapFactory.decodeStream(response.body().byteStream());
											 // The expanded view shows the banner, with the title
											 // and the message as summary line.
											 final Notification notification = new Notification.BigPictureStyle(builder)
													 .bigPicture(banner)
													 .setBigContentTitle(pushInfo.getTitle())
													 .setSummaryText(pushInfo.getMessage())
													 .build();
											 // A random id keeps each push as a separate
											 // notification rather than replacing the previous
											 // one, unless two ids happen to collide.
											 notificationManager.notify(new Random().nextInt(), notification);
										 } else {
											 notificationManager.notify(new Random().nextInt(), builder.build());
										 }
									 } else {
										 notificationManager.notify(new Random().nextInt(), builder.build());
									 }
								 }

								 @Override
								 public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
									 notificationManager.notify(new Random().nextInt(), builder.build());
								 }
							 }
					);

		} else {
			notificationManager.notify(new Random().nextInt(), builder.build());
		}
	}
}
