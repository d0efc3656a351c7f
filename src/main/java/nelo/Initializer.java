package nelo;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import ads.util.UserAgentFactory;
import app.event.breadcrumb.EventHub;
import java.util.Set;
import lifecycle.FragmentLifecycleState;

/** An SDK module started by ads.init.Initializers (named by "com.naver.ads.nasinitializer" meta-data). */
public interface Initializer {
    void create(Context context, String userId, EventHub eventHub, InitializerCallbackApi initializerListener);

    @Nullable
    NeloReportOptions getNeloReportOptions();

    UserAgentFactory getUserAgentFactory();

    /** Lets a module hand settings back to the ad core. */
    interface InitializerCallbackApi {
        void onExtras(Bundle extras);

        void onIgnoreStates(Set<FragmentLifecycleState> ignoreFragmentLifecycleStates);
    }
}
