/*
 * Runs click actions at most once per throttle window, tied to an Android lifecycle. The
 * constructor registers this object as an observer. ON_CREATE builds a new subject and
 * subscription, and ON_DESTROY disposes it, so submitClick only works between the two.
 */
package com.minovo.android.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.minovo.android.AppLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

open class ClickUtil(lifecycle: Lifecycle, private var throttleInterval: Long) : LifecycleObserver {

    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var clickSubject: BehaviorSubject<() -> Unit>


    init {
        lifecycle.addObserver(this)
    }

    /**
     * With a 500 ms interval, actions submitted at 0, 200 and 600 ms run at 0 and 600, and the one
     * at 200 is dropped rather than deferred. Called before ON_CREATE, the lateinit subject
     * throws.
     */
    fun submitClick(foundation: () -> Unit) {


        AppLog.log("[ClickUtil run]")
        clickSubject.onNext(foundation)
    }

    fun getThrottleInterval() = throttleInterval

    /**
     * The interval is read only when create subscribes, so a new value takes effect from the next
     * ON_CREATE.
     */
    fun setThrottleInterval(interval: Long) {
        throttleInterval = interval
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        AppLog.log("[ClickUtil create]")

        compositeDisposable = CompositeDisposable()

        clickSubject = BehaviorSubject.create<() -> Unit>()

        // Only the first click within the interval is run
        compositeDisposable.add(
            clickSubject.throttleFirst(throttleInterval, TimeUnit.MILLISECONDS)
                .subscribe {
                    it()
                }
        )


    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {

        AppLog.log("[ClickUtil destroy]")

        compositeDisposable.dispose()
    }

}
