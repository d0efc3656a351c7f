package animation2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.github.mikephil.charting.animation.Easing;

/**
 * Animates the phase by predefined duration changes.
 */
public class PhaseAnimator {

	/**
	 * Both phases start at 1, so content is drawn in full until an animation runs.
	 */
	public float phaseX = 1f;
	public float phaseY = 1f;
	
	public ValueAnimator.AnimatorUpdateListener listener;

	public PhaseAnimator() {
		
	}
	
	/**
	 * updatelistener that is called upon update of phasexy
	 * @param listener
	 */
	public PhaseAnimator(ValueAnimator.AnimatorUpdateListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Animates X axis with the DEFAULT easing
	 * @param durationX
	 */
	public void animateX(int durationX) {
		animateXWithEasing(durationX, Easing.DEFAULT);
	}
	
	/**
	 * Animates X axis with a custom easing
	 * @param durationX
	 */
	public void animateXWithEasing(int durationX, Easing.EasingFunction easingX) {
		ObjectAnimator xAnimator = createAnimatorX(durationX, easingX);
		xAnimator.addUpdateListener(listener);
		
		xAnimator.start();
	}
	
	/**
	 * Animates X and Y axes with the DEFAULT easing.
	 * @param durationX
	 * @param durationY
	 */
	public void animateXY(int durationX, int durationY) {
		animateXYWithEasings(durationX, durationY, Easing.DEFAULT, Easing.DEFAULT);
	}
	
	/**
	 * Animates X and Y axes with a custom easing.
	 * @param durationX
	 * @param durationY
	 * @param easing
	 */
	public void animateXYWithEasing(int durationX, int durationY, Easing.EasingFunction easing) {
		ObjectAnimator xAnimator = createAnimatorX(durationX, easing);
		ObjectAnimator yAnimator = createAnimatorY(durationY, easing);
		
		// Only the longer animator gets the listener, so each frame triggers a single update. Both
		// start together, so it spans the shorter one. With equal durations, Y gets the listener.
		if(durationX > durationY) {
			xAnimator.addUpdateListener(listener);
		} 
		
		else {
			yAnimator.addUpdateListener(listener);
		}
		
		xAnimator.start();
		yAnimator.start();
	}
	
	/**
	 * Animates X and Y axes with a custom easing.
	 * @param durationX
	 * @param durationY
	 * @param easingX
	 * @param easingY
	 */
	public void animateXYWithEasings(int durationX, int durationY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
		ObjectAnimator xAnimator = createAnimatorX(durationX, easingX);
		ObjectAnimator yAnimator = createAnimatorY(durationY, easingY);
		
		// Same rule as animateXYWithEasing: only the longer animation drives updates.
		if(durationX > durationY) {
			xAnimator.addUpdateListener(listener);
		} 
		
		else {
			yAnimator.addUpdateListener(listener);
		}
		
		xAnimator.start();
		yAnimator.start();
	}
	
	/**
	 * Animates Y axis with the DEFAULT easing
	 * @param durationY
	 */
	public void animateY(int durationY) {
		animateYWithEasing(durationY, Easing.DEFAULT);
	}
	
	/**
	 * Animates Y axis with a custom easing
	 * 
	 * @param durationY
	 */
	public void animateYWithEasing(int durationY, Easing.EasingFunction easingY) {
		ObjectAnimator yAnimator = createAnimatorY(durationY, easingY);
		yAnimator.addUpdateListener(listener);
		
		yAnimator.start();
	}
	
	public float getPhaseY() {
		return phaseY;
	}

	public float getPhaseX() {
		return phaseX;
	}

	/**
	 * ObjectAnimator finds this setter from the property name "phaseY", so renaming it stops the
	 * animation. Values are clamped to 0..1.
	 */
	public void setPhaseY(float phase) {
		if(phase > 1f)
			phase = 1f;
		else if(phase < 0f)
			phase = 0f;
		this.phaseY = phase;
	}

	/**
	 * Located by ObjectAnimator from the name "phaseX". Input outside 0..1 is clamped.
	 */
	public void setPhaseX(float phase) {
		if(phase > 1f)
			phase = 1f;
		else if(phase < 0f)
			phase = 0f;
		this.phaseX = phase;
	}
	
	public final ObjectAnimator createAnimatorX(int duration, Easing.EasingFunction easingX) {
		// The animation always runs from 0 to 1, whatever the current phase. The easing function
		// is used as the interpolator.
		ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
		xAnimator.setInterpolator(easingX);
		xAnimator.setDuration(duration);
		
		return xAnimator;
	}
	
	public final ObjectAnimator createAnimatorY(int duration, Easing.EasingFunction easingY) {
		ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
		yAnimator.setInterpolator(easingY);
		yAnimator.setDuration(duration);
		
		return yAnimator;
	}
}
