package com.naver.gfpsdk.internal.mediation.nda

import visibility.ImpressionCallback
import visibility.VisibilityObserver

/**
 * This passes the impression callback to VisibilityObserver. Subclasses supply the rest of the
 * request behaviour.
 */
internal abstract class CallbackAdRequest(callback: ImpressionCallback<ObserverEntry>) : VisibilityObserver<ObserverEntry>(callback)
