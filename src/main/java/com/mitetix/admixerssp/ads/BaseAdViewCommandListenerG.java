/*
 * Adapts the command-completion callback to a static handler by forwarding the completed command
 * to BaseAdView2.onCommandCompletedG.
 */
package com.mitetix.admixerssp.ads;

import com.mitetix.admixerssp.common.command.Command;

public final class BaseAdViewCommandListenerG implements Command.OnCommandCompletedListener {
    public BaseAdViewCommandListenerG() {
    }

    @Override
    public final void onComplete(Command command) {
        BaseAdView2.onCommandCompletedG(command);
    }
}
