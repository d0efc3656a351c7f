package model

/** The application-wide model DefaultModelModule binds; nothing in the app reads members of it. */
interface DefaultModel

class DefaultModelImpl : DefaultModel
