package errors

/** The category a Nelo error report is filed under; [value] is what the report carries. */
enum class ErrorCategory(val value: String) {
    VIDEO_ERROR("VIDEO_ERROR"),
}
