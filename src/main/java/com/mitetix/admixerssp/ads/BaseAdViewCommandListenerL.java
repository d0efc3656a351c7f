/*
 * Adapts the command-completion callback to a static handler by forwarding the completed command
 * to BaseAdView2.onCommandCompletedL.
 */
package com.mitetix.admixerssp.ads;

import com.mitetix.admixerssp.common.command.Command;

public final class BaseAdViewCommandListenerL implements Command.OnCommandCompletedListener {
    public BaseAdViewCommandListenerL() {
    }

    @Override
    public final void onComplete(Command command) {
        BaseAdView2.onCommandCompletedL(command);
    }
}
