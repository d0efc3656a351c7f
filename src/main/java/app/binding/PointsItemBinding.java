/*
 * Binds the views of layout item_header_points with plain view binding, with no observable
 * variables or dirty flags. inflate() always inflates with attachToParent false, adds the view to
 * the parent itself when asked, and then hands it to bind(). bind() looks up five required
 * children in a fixed order and wraps them together with the root. A missing child stops
 * construction with an exception naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointsItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView btnParticipate;

	@NonNull
	public final ImageView pointsMoreImage;

	@NonNull
	public final TextView pointsNumber;

	@NonNull
	public final TextView pointsTitle;

	@NonNull
	public final TextView pointsTitleSub;

	/**
	 * Only stores the views. bind() has already checked that none of them is null.
	 */
	public PointsItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull TextView btnParticipate,
							  @NonNull ImageView pointsMoreImage, @NonNull TextView pointsNumber,
			@NonNull TextView pointsTitle, @NonNull TextView pointsTitleSub) {
		this.rootView = rootView;
		this.btnParticipate = btnParticipate;
		this.pointsMoreImage = pointsMoreImage;
		this.pointsNumber = pointsNumber;
		this.pointsTitle = pointsTitle;
		this.pointsTitleSub = pointsTitleSub;
	}

	@Override
	@NonNull
	public View getRoot() {
		return this.rootView;
	}

	/**
	 * Same view as getRoot(), typed as ConstraintLayout.
	 */
	@NonNull
	public ConstraintLayout getRootLayout() {
		return this.rootView;
	}

	@NonNull
	public static PointsItemBinding inflate(
			@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no layout parameters from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PointsItemBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing false here and calling addView() below lets the parent supply layout parameters
		// while the attach is done by hand. attachToParent true therefore needs a non-null parent.
		View view = inflater.inflate(R.layout.item_header_points, parent,
				false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static PointsItemBinding bind(@NonNull View rootView) {
		// id always holds the last id looked up, so when a lookup returns null it names that
		// missing view. For example, if pointsNumber is absent, the first two lookups succeed, id
		// is R.id.pointsNumber, and the message ends with that resource's name.
		int id = R.id.btnParticipate;
		TextView btnParticipate = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (btnParticipate != null) {
			id = R.id.pointsMoreImage;
			ImageView pointsMoreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (pointsMoreImage != null) {
				id = R.id.pointsNumber;
				TextView pointsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
				if (pointsNumber != null) {
					id = R.id.pointsTitle;
					TextView pointsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
					if (pointsTitle != null) {
						id = R.id.pointsTitleSub;
						TextView pointsTitleSub = (TextView) ViewBindings.findChildViewById(rootView, id);
						if (pointsTitleSub != null) {
							// The root itself must be a ConstraintLayout, or this cast fails.
							return new PointsItemBinding(
									(ConstraintLayout) rootView, btnParticipate,
									pointsMoreImage, pointsNumber, pointsTitle,
									pointsTitleSub);
						}
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
