/*
 * Abstract base for ad requests that are also impression observer contexts, handing the
 * ObserverEntry impression callback to ImpressionObserverContext.
 */
package com.naver.gfpsdk.internal.mediation.nda

import visibility.ImpressionCallback
import visibility.ImpressionObserverContext
import visibility.ObserverEntry

internal abstract class CallbackAdRequest(callback: ImpressionCallback<ObserverEntry>) : ImpressionObserverContext<ObserverEntry>(callback)
