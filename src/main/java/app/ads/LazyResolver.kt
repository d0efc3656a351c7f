package app.ads

internal class LazyResolver(private val resolver: Resolver) : AdTheme {
    
    // Asks the resolver again on every access
    override val resolvedTheme: ThemeMode
        get() = resolver.resolve()
    /**
     * The key stays "lazy" whatever the resolver returns.
     */
    override val key = "lazy"
    fun interface Resolver {
        fun resolve(): ThemeMode
    }
}
