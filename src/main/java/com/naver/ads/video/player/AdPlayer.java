/*
 * Declares the contract for a player that prepares, plays, pauses, resumes, seeks and releases ad
 * media, with each media call naming the ResolvedAdMediaInfo it acts on. The player reports those
 * transitions back through registered AdPlayerListener callbacks that carry the same media object.
 * It extends AdManagerBase and VideoPlayerBase, so an implementation must also meet those
 * contracts.
 */
package com.naver.ads.video.player;

import ads.video.PlayException;

import ads.video.player.AdManagerBase;
import vastbase.VideoPlayerBase;

import com.naver.ads.video.vast.ResolvedAdPodInfo;

import org.jetbrains.annotations.NotNull;

import vast.media.ResolvedAdMediaInfo;

public interface AdPlayer extends AdManagerBase, VideoPlayerBase {

    void addListener(@NotNull AdPlayerListener listener);

    void removeListener(@NotNull AdPlayerListener listener);

    void resume(@NotNull ResolvedAdMediaInfo media);

    void pause(@NotNull ResolvedAdMediaInfo media);

    void play(@NotNull ResolvedAdMediaInfo media);

    boolean isPlaying();

    boolean isEnded();

    void setMuted(boolean isMuted);

    void seekTo(@NotNull ResolvedAdMediaInfo media, long position);

    /**
     * Unlike the other media calls, preparation also receives a ResolvedAdPodInfo alongside the
     * media.
     */
    void prepare(
        @NotNull ResolvedAdMediaInfo media,
        @NotNull ResolvedAdPodInfo podInfo
    );

    void release();

    public static interface AdPlayerListener {

        void onError(
            @NotNull ResolvedAdMediaInfo media,
            @NotNull PlayException error
        );

        void onPrepared(@NotNull ResolvedAdMediaInfo media);

        void onPlay(@NotNull ResolvedAdMediaInfo media);

        void onEnded(@NotNull ResolvedAdMediaInfo media);

        void onResume(@NotNull ResolvedAdMediaInfo media);

        void onPause(@NotNull ResolvedAdMediaInfo media);

        void onBuffering(@NotNull ResolvedAdMediaInfo media);

        void onMuteChanged(
            @NotNull ResolvedAdMediaInfo media,
            boolean isMuted
        );

        /**
         * This is the only listener callback with no media argument, so the event it reports is
         * not tied to a single ad media item.
         */
        void onContentComplete();
    }
}
