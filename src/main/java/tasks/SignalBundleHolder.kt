package tasks

import android.os.Bundle
import tasks.internal.CompletableTask

/** The adapters' RTB signals of one ad call; cancelled together with the ad call's token. */
class SignalBundleHolder(cancellationToken: CancellationToken) {
    val task = SignalTask()

    init {
        cancellationToken.onCanceledRequested(Runnable { task.setCanceled() })
    }

    class SignalTask : CompletableTask<Bundle>() {
        /** Completes the task with the collected signals (ignored once it is complete or cancelled). */
        fun complete(signals: Bundle) {
            setResult(signals)
        }
    }
}
