package com.minovo.android.util.extension

import java.io.File

/**
 * A null entry still yields a File, so the size and order are kept.
 */
fun List<String?>.toFiles(): List<File> = map { File(it ?: "") }
