package com.minovo.android.util.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The fragment's coroutine scope, cancelled when the fragment is destroyed. */
fun Fragment.fragmentScope(): LifecycleCoroutineScope = lifecycleScope
