package lifecycle

/** The Fragment lifecycle callbacks the SDK's fragment observer can report (or be told to ignore). */
enum class FragmentLifecycleState {
    ATTACHED,
    SAVE_INSTANCE_STATE,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    VIEW_DESTROYED,
    DETACHED,
}
