/*
 * Declares a single string id that each implementing object must expose.
 */
package app.ads

interface Identifiable {
    val id: String
}
