/*
 * Memberless sealed type that every ImageTask.createLoader must return.
 */
package app.image4

sealed class BaseLoader
