/*
 * Enlarges an image view past the screen by a set percentage, centred by negative margins, then
 * slides it back by the overflow with a translate animation in one of four directions. A Builder
 * collects the settings, with defaults of 10 percent, leftward and 2000 ms, and build copies them
 * into a new animator. startAnimation resizes, sets the bitmap and starts the move, in that order,
 * because the move distance comes from the resize.
 */
package com.minovo.android.util;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SplashImageAnimator {
	static final String			TAG	= "SplashImageAnimator";

	public static final String	DIRECTION_TO_LEFT	= "left";

	public static final String	DIRECTION_TO_RIGHT	= "right";

	public static final String	DIRECTION_TO_TOP	= "top";

	public static final String	DIRECTION_TO_BOTTOM	= "bottom";

	private Point				screensize;

	private String				direction;

	private long				duration;

	private int					percent;

	/**
	 * Fraction of the enlarged width that the view overflows on one side; resizeImageView sets it
	 * and startMoveAnimation reads it.
	 */
	private float				distancePercent	= 0f;

	private Bitmap				targetImage;

	private ImageView			targetView;

	private Animation.AnimationListener	listener;

	private SplashImageAnimator() {

	}

	public void startAnimation() {

		resizeImageView();
		Utils.Print( "targetImage width " + targetImage.getWidth() + " height  " + targetImage.getHeight() );
		targetView.setImageBitmap(targetImage);

		startMoveAnimation();

	}

	private void resizeImageView() {

		// The view must sit in a FrameLayout, since its layout params are cast to that type, and
		// the screen size must have been set on the builder.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
		float defaultWidth = screensize.x;
		float defaultHeight = screensize.y;
		// With a 1080x1920 screen and 10 percent, the view becomes 1188x2112 with margins of -54
		// and -96, so the extra size is split evenly on both sides.
		float widthObject = defaultWidth + (defaultWidth / 100 * percent);
		float heightObject = defaultHeight + (defaultHeight / 100 * percent);

		float leftMargin = -((defaultWidth / 100 * percent) / 2);
		float topMargin = -((defaultHeight / 100 * percent) / 2);

		params.width = Math.round( widthObject );
		params.height = Math.round( heightObject );
		params.leftMargin = Math.round( leftMargin );
		params.topMargin = Math.round( topMargin );

		// Here 54/1188, about 0.045. The height gives the same ratio, percent/2 over 100+percent,
		// so the vertical moves reuse it.
		distancePercent = (leftMargin * -1) / widthObject;

		targetView.setLayoutParams( params );
		targetView.invalidate();
		targetView.requestLayout();

	}

	private void startMoveAnimation() {

		Animation animation = null;

		if (direction.equalsIgnoreCase( DIRECTION_TO_LEFT )) {
			// Starts shifted right by that fraction of its own width and ends at 0, so the image
			// moves left; the other branches mirror this on each axis.
			animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, distancePercent, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f );

		} else if (direction.equalsIgnoreCase( DIRECTION_TO_TOP )) {
			animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, distancePercent, Animation.RELATIVE_TO_SELF, 0f );

		} else if (direction.equalsIgnoreCase( DIRECTION_TO_RIGHT )) {
			animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, (distancePercent * -1), Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f );

		} else if (direction.equalsIgnoreCase( DIRECTION_TO_BOTTOM )) {
			animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, (distancePercent * -1), Animation.RELATIVE_TO_SELF, 0f );

		}

		if (animation != null) {
			animation.setDuration( duration );
			animation.setInterpolator( AnimationUtils.loadInterpolator( targetView.getContext(), android.R.anim.accelerate_decelerate_interpolator ) );
			animation.setAnimationListener( listener );
			targetView.startAnimation( animation );
		} else {
			// An unknown direction starts no animation and reports the end at once.
			callListenerEnd();
		}
	}

	private void callListenerEnd() {

		if (listener != null) {
			// The listener receives null for the animation, so it must not rely on that argument.
			listener.onAnimationEnd( null );
		}
	}

	public static class Builder {

		private int					percent			= 10;

		private ImageView			targetView;

		private Bitmap				targetImage;

		private String				direction		= DIRECTION_TO_LEFT;

		private Animation.AnimationListener	listener;

		private long				duration		= 2000L;

		private Point				screensize;

		public Builder setImageScalePercent(int scalePercent) {

			percent = scalePercent;

			return this;

		}

		public Builder setDisplayImageView(ImageView view) {

			targetView = view;

			return this;
		}

		public Builder setBitmapImage(Bitmap image) {

			targetImage = image;

			return this;
		}

		public Builder setAnimationListener(Animation.AnimationListener animationListener) {

			listener = animationListener;

			return this;
		}

		public Builder setDirection(String moveDirection) {

			direction = moveDirection;

			return this;
		}

		public Builder setDuration(long animationDuration) {

			duration = animationDuration;

			return this;
		}

		public Builder setScreenSize(Point screenSize) {

			screensize = screenSize;

			return this;
		}

		/**
		 * Only the view and the bitmap are checked here.
		 */
		public SplashImageAnimator build() throws NullPointerException {

			if (targetView == null || targetImage == null) {

				throw new NullPointerException( "targetView or targetImage must be not null" );

			}

			SplashImageAnimator imageAnimator = new SplashImageAnimator();
			imageAnimator.percent = percent;
			imageAnimator.targetView = targetView;
			imageAnimator.targetImage = targetImage;
			imageAnimator.direction = direction;
			imageAnimator.listener = listener;
			imageAnimator.duration = duration;
			imageAnimator.screensize = screensize;

			return imageAnimator;
		}
	}

}
