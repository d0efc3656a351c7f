/*
 * Adapts the command-completion callback to a static handler by forwarding the completed command
 * to BaseAdView2.onCommandCompletedK.
 */
package com.mitetix.admixerssp.ads;

import com.mitetix.admixerssp.common.command.Command;

public final class BaseAdViewCommandListenerK implements Command.OnCommandCompletedListener {
    public BaseAdViewCommandListenerK() {
    }

    @Override
    public final void onComplete(Command command) {
        BaseAdView2.onCommandCompletedK(command);
    }
}
