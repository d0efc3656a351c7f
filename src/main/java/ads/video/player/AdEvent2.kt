package ads.video.player

/** UI events of the video ad views (buttons, end card), dispatched to the container as [EventProvider]s. */
sealed class AdEvent2 : EventProvider {
    object MuteEvent : AdEvent2()
    object UnmuteEvent : AdEvent2()
    object PauseEvent : AdEvent2()
    object ResumeEvent : AdEvent2()
    object SkipEvent : AdEvent2()
    object MinimizeEvent : AdEvent2()
    object FullscreenEvent : AdEvent2()
    object NoClickThroughEvent : AdEvent2()
    object EndCardShownEvent : AdEvent2()
    object RewindEvent : AdEvent2()
}
