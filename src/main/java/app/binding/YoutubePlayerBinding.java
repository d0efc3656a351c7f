/*
 * Wraps the youtube_player layout in a view binding whose FrameLayout root holds one
 * YouTubePlayerView. inflate builds the tree and calls bind, which requires that player view and
 * throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoutubePlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final YouTubePlayerView playerView;

    public YoutubePlayerBinding(@NonNull FrameLayout rootView, @NonNull YouTubePlayerView ivGalrivanFPlayerView) {
        this.rootView = rootView;
        this.playerView = ivGalrivanFPlayerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static YoutubePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. addView attaches it when asked, and asking with a
        // null parent throws a NullPointerException.
        View view = inflater.inflate(R.layout.youtube_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static YoutubePlayerBinding bind(@NonNull View rootView) {
        int id = R.id.iv_galrivan_f_player_view;
        YouTubePlayerView ivGalrivanFPlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
        // Only one child is required, so the missing-view message can only name
        // iv_galrivan_f_player_view.
        if (ivGalrivanFPlayerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        } else {
            // The root is cast to FrameLayout, so binding a view of another type throws
            // ClassCastException.
            return new YoutubePlayerBinding((FrameLayout) rootView, ivGalrivanFPlayerView);
        }
    }
}
