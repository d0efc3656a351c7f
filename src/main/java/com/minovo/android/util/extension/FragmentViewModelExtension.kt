package com.minovo.android.util.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** The scope of the fragment's view, cancelled when the view is destroyed. */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

/** Runs [block] each time the view reaches [state], cancelling it when the view drops below it. */
suspend fun Fragment.repeatOnViewLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    viewLifecycleOwner.repeatOnLifecycle(state, block)

/** The view model shared with the parent: the parent fragment, or the activity when the fragment sits in it directly (a pager's page). */
inline fun <reified VM : ViewModel> Fragment.parentViewModels(): Lazy<VM> = viewModels({ parentFragment ?: requireActivity() })

/** The view model shared with the host activity. */
inline fun <reified VM : ViewModel> Fragment.hostViewModels(): Lazy<VM> = activityViewModels()
