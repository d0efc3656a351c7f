package core

/** The GFP SDK's in-memory store; InternalGfpSdk keeps one per process. */
internal class CacheStore
