package com.minovo.android.util.extension

import java.io.File

/**
 * A null entry still yields a File, so the size and order are kept.
 */
fun List<String?>.toFiles(): List<File> = map { File(it ?: "") }

/**
 * Replaces each element that matches [predicate] by [transform] of it and keeps the others in
 * place; a null list stays null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<*>?.mapOrDefault(transform: (T) -> T, predicate: (T) -> Boolean): List<T>? =
    this?.map { (it as T).let { element -> if (predicate(element)) transform(element) else element } }

/**
 * A new list in which each element that matches [predicate] is replaced by [transform] of it; the others stay in
 * place.
 */
fun <T> List<T>.mapIf(transform: (T) -> T, predicate: (T) -> Boolean): List<T> =
    map { element -> if (predicate(element)) transform(element) else element }
