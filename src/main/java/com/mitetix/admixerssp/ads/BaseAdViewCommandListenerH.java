/*
 * Adapts the command-completion callback to a static handler by forwarding the completed command
 * to BaseAdView2.onCommandCompletedH.
 */
package com.mitetix.admixerssp.ads;

import com.mitetix.admixerssp.common.command.Command;

public final class BaseAdViewCommandListenerH implements Command.OnCommandCompletedListener {
    public BaseAdViewCommandListenerH() {
    }

    @Override
    public final void onComplete(Command command) {
        BaseAdView2.onCommandCompletedH(command);
    }
}
