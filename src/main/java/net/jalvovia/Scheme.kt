/*
 * Lists supported URL schemes and checks a name against them, ignoring case.
 */
package net.jalvovia

enum class Scheme {
    HTTP,
    HTTPS;

    companion object {
        @JvmStatic
        fun isSupported(name: String?): Boolean {
            return values().any { it.name.equals(name, ignoreCase = true) }
        }
    }
}
