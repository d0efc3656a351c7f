package app.config

/** Network settings of the Hilt Retrofit client (OkHttpModule, RetrofitModule). */
interface AppConfig {
    fun url(): String
    fun timeoutMillis(): Long
    fun isCurlLoggingEnabled(): Boolean
}
