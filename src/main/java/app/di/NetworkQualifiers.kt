/*
 * Each nested annotation is a separate Dagger qualifier, so several interceptor bindings of one
 * type can be provided and injected side by side.
 */
package app.di

import javax.inject.Qualifier

/** Tell apart the OkHttp interceptors that OkHttpModule provides. */
object NetworkQualifiers {
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class CurlLoggingQualifier

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ReplaceHttpQualifier

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class UserAgentReplaceQualifier
}
