/*
 * Adapts a one-argument function to a channel: invoke casts its argument to
 * AdSmartType.StreamState, hands it to the stored channel's r method and returns Unit.INSTANCE.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.L_2;

import kotlin.Unit;

public final class StreamStateSender implements Function1 {
    public final L_2 channel;

    public StreamStateSender(L_2 channel) {
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a StreamState throws ClassCastException before the channel is
        // reached.
        AdSmartType.StreamState it = (AdSmartType.StreamState) obj;
        this.channel.r(it);
        return Unit.INSTANCE;
    }
}
