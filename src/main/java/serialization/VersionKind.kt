package serialization

/** The kind of version that [VersionDeprecated] names. */
enum class VersionKind {
    LANGUAGE_VERSION,
}
