package ad.view

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the init state and last error in atomics and queues callbacks in a deque. Only one thread
 * at a time may run onInitialize.
 */
abstract class AbstractProviderInitializer<Request> {
    private val state: AtomicReference<InitializationState> =
        AtomicReference<InitializationState>(InitializationState.NOT_INITIALIZED)
    private val error: AtomicReference<Throwable?> = AtomicReference<Throwable?>(null)
    protected val listeners: LinkedBlockingDeque<InitCallback>
    protected open val initThread: AtomicReference<Thread?> = AtomicReference<Thread?>(null)
    val failMessage: String

    init {
        this.listeners = LinkedBlockingDeque<InitCallback>()
        this.failMessage = "Initialization failed on " + this.javaClass.getSimpleName() + "."
    }

    @Suppress("SameParameterValue")
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun setState(state: InitializationState) {
        this.state.set(state)
    }

    open fun getError(): Throwable? {
        return this.error.get()
    }

    open fun getState(): InitializationState {
        return this.state.get()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun setError(error: Throwable?) {
        this.error.set(error)
    }


    /**
     * A method to be called before initialization of provider module.
     *
     * @param request [Request]
     */
    @Suppress("unused")
    @SuppressLint("HiddenAbstractMethod")
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun onPrepare(request: Request) {}


    /**
     * A method to initialize of provider module.
     *
     * @param request [Request]
     */
    @SuppressLint("HiddenAbstractMethod")
    protected abstract fun onInitialize(request: Request)

    /**
     * Method to process for intialization completion
     */
    protected open fun onSuccess() {
        this.setError(null)
        this.setState(InitializationState.SUCCESS)
        this.notifyListeners()
    }

    open fun describeError(error: Throwable): String {
        return error.message ?: this.failMessage
    }

    /**
     * With no argument, the cause is an IllegalStateException carrying failMessage.
     */
    open fun onInitActualFail(cause: Throwable = IllegalStateException(failMessage)) {
        this.setError(cause)
        this.setState(InitializationState.FAIL)
        this.notifyListeners()
    }

    private fun notifyListeners() = notifyAllListeners ()

    /**
     * Add an [InitCallback] to the list.
     * Method to process for intialization completion or failure
     *
     * @param request  [Request]
     * @param listener [InitCallback]
     */
    open fun initialize(request: Request, listener: InitCallback) {
        // The listener is queued before the state is read, so it is reached either right here or
        // by a later onSuccess or onInitActualFail. Each listener is removed when notified, so each
        // notification goes only to listeners still waiting.
        listeners.add(listener)
        when (getState()) {
            // SUCCESS and FAIL_NO_RETRY are final and only notify. FAIL retries. INITIALIZING
            // falls to else and waits for the running attempt to notify.
            InitializationState.SUCCESS, InitializationState.FAIL_NO_RETRY ->
            notifyAllListeners()
            InitializationState.NOT_INITIALIZED, InitializationState.FAIL -> startInit(request)
            else -> {}
        }
    }

    protected open fun startInit(request: Request) {
        val currThread: Thread = Thread.currentThread()
        try {
            // Only the thread that claims initThread runs the initialization.
            if (this.initThread.compareAndSet(null, currThread)) {
                // The state is read again after claiming initThread because another thread may
                // have finished or started an attempt since initialize checked it.
                when (getState()) {
                    InitializationState.NOT_INITIALIZED, InitializationState.FAIL -> {
                        this.setState(InitializationState.INITIALIZING)
                        this.onInitialize(request)
                    }
                    else -> {}
                }
            }
        } finally {
            // This clears only this thread's own claim, so a thread that lost the race leaves the
            // owner's claim alone. The claim covers only the onInitialize call. If the work
            // finishes later, INITIALIZING keeps later callers from starting again.
            this.initThread.compareAndSet(currThread, null)
        }
    }

    protected open fun notifyAllListeners() {
        while (true) {
            val l = listeners.pollFirst() ?: break
            getError()?.let { l.onFailure(it) } ?: l.onSuccess()
        }
    }


    /**
     * Also drops queued listeners and any thread claim.
     */
    @VisibleForTesting
    fun reset() {
        this.setState(InitializationState.NOT_INITIALIZED)
        this.setError(null)
        listeners.clear()
        this.initThread.set(null)
    }
}
