package ads.video.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.video.PlayerState2
import ads.video.VideoProgressUpdate
import com.naver.ads.internal.video.UiElementViewGroupManager
import androidx.annotation.CallSuper

/**
 * A custom [FrameLayout] that displays and manages video ad content and UI elements.
 *
 * This view is responsible for:
 * - Managing ad-related UI elements
 * - Dispatching ad events to the registered [EventListener]
 *
 * @param TTrackingProvider The type of tracking provider used for video ad call back methods.
 * @param context The context.
 */
abstract class VideoAdsContainerView<TTrackingProvider : vastbase.VastElement>(context: Context) :
    FrameLayout(context), VideoAdsHost<TTrackingProvider> {

    /** The most recent playback state reported by the player. */
    var lastState = PlayerState2.STATE_NONE
        /**
         * Only update() writes this, after the manager and internalUpdate have run.
         */
        private set

    /**
     * Listener for receiving ad-related events within the container view.
     *
     */
    @set:CallSuper
    open var eventListener: EventListener? = null

    /**
     * Manager responsible for handling UI view elements associated with ad-related events.
     *
     */
    private val viewManagerLazy = lazy {
        // The manager is built on first access. The callback reads eventListener at each event, so
        // a listener set later still receives events, and events are dropped while it is null.
        UiElementViewGroupManager(
            this,
            { eventProvider ->
                eventListener?.onEvent(eventProvider)
            }
        )
    }

    /**
     * Returns the UI element view manager instance, initializing it lazily on first use.
     */
    override val uiElementViewManager: UiElementViewManager get() = viewManagerLazy.value

    /**
     * Adds a child view to this container and also tracks it via the [uiElementViewManager].
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // ViewGroup's shorter addView overloads all route here. The child joins the hierarchy
        // first and is then registered with the manager.
        super.addView(child, index, params)
        viewManagerLazy.value.attachView(child)
    }

    /**
     * Removes all child views from this container and clears tracking via [uiElementViewManager].
     */
    override fun removeAllViews() {
        super.removeAllViews()
        // Children are detached first, then the manager's tracking is cleared.
        viewManagerLazy.value.clear()
    }

    /**
     * Removes a specific child view from this container and untracks it via [uiElementViewManager].
     */
    override fun removeView(view: View?) {
        super.removeView(view)
        viewManagerLazy.value.detachView(view)
    }

    /**
     * Internal method that must be implemented by subclasses to update internal logic
     * based on the current player state and progress.
     */
    abstract fun internalUpdate(
        state: PlayerState2,
        progressUpdate: VideoProgressUpdate,
        isPlaybackStarted: Boolean
    )

    /**
     * Updates the internal and UI state of the container based on the player's current state and progress update.
     */
    override fun update(
        state: PlayerState2,
        progressUpdate: VideoProgressUpdate,
        isPlaybackStarted: Boolean
    ) {
        // The manager runs before the subclass. lastState is written last, so both calls still see
        // the previous state and can detect transitions.
        viewManagerLazy.value.update(state, progressUpdate, isPlaybackStarted)
        internalUpdate(state, progressUpdate, isPlaybackStarted)
        lastState = state
    }

    /**
     * Listener interface for handling ad events triggered by the container.
     */
    interface EventListener {
        /**
         * Called when an ad event is triggered.
         */
        fun onEvent(eventProvider: EventProvider)
    }

    /**
     * Factory interface for creating [VideoAdsContainerView] instances.
     *
     */
    interface VideoAdsFactory<TTrackingProvider : vastbase.VastElement> {
        /**
         * Creates a new [VideoAdsContainerView] instance using the provided context.
         *
         */
        fun create(context: Context): VideoAdsContainerView<TTrackingProvider>
    }
}
