/*
 * Base for list screens built on a RecyclerView with swipe refresh, a scroll-to-top button and an
 * attached banner. handleResponse routes raw response bytes either to onLoadFailed or, decoded, to
 * onResponse on the UI thread. Each created view gets a random requestId, which updateUrl appends
 * to the request URL. On resume the fragment reattaches the activity's banner. On MainActivity
 * with an empty wish list, it also runs checkLoginState, loadUserInfo and ResponseCallback in turn
 * to fetch the list and then refresh the adapter. onDestroyView drops the view references.
 */
package app.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import minovo.api.MainApi;

import app.adapter2.MainAdapter;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.base.activity.BaseBindingActivity;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import callback.ResultCallback;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Utilk;
import com.minovo.android.util.ZzimManager;
import com.minovo.android.views.holder.FooterHolder;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Random;


import kotlin.Unit;

@SuppressLint("SetJavaScriptEnabled")
public abstract class BaseListFragment extends com.minovo.android.extend.BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public MainRecentButtonView recentButton;
    public Animation animation;
    public ImageView topButton;
    public LinearLayout bannerContainer;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public String fullUrl;
    /**
     * Random per view creation; see onCreateView.
     */
    public int requestId;

    private void clearViews() {
        this.animation = null;
        this.topButton = null;
        this.recentButton = null;
        this.bannerContainer = null;
        this.progressBar = null;
        // Detaching the layout manager and adapter and nulling the view fields keeps no views
        // referenced after the view is destroyed.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(null);
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        this.swipeRefresh = null;
    }

    public void refreshHolders(RecyclerView recyclerView) {
        try {
            // Only attached children are scanned, so only on-screen footers are rebound; any
            // exception is printed and ignored.
            if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getChildCount() > 0) {
                int i = 0;
                while (i < recyclerView.getChildCount()) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    // NO_POSITION means the holder is not bound to an adapter item and cannot be
                    // notified.
                    if (holder instanceof FooterHolder && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        recyclerView.getAdapter().notifyItemChanged(holder.getAdapterPosition());
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUrl(final String url) {
        // Example: url "list?page=" and requestId 42 give "list?page=42"; requestId may also be
        // negative.
        this.fullUrl = new StringBuilder(url).append(this.requestId).toString();
    }

    @Override
    public void onRefresh() {
        if (isFragmentUIActive()) {
            // Only rebuilds fullUrl from the base class's mUrl; nothing happens while the fragment
            // UI is inactive.
            updateUrl(this.mUrl);
        }
    }

    public void scrollToTop() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        try {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).animateTopLayout(true, bannerContainer);
                // Resetting the AppBarLayout behavior offset to 0 moves the app bar back to its
                // expanded position. A missing behavior is skipped, and a cast failure is caught
                // below.
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) ((MainActivity) getActivity()).appBarLayout.getLayoutParams()).getBehavior();
                if (behavior != null) {
                    behavior.setTopAndBottomOffset(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleResponse(final byte[] data) {
        // Responses that arrive while the fragment UI is inactive are dropped.
        if (isFragmentUIActive()) {
            if (data == null) {
                View progress = this.progressBar;
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // A null body counts as a failure, and the progress bar is hidden first.
                onLoadFailed();
                return;
            }
            try {
                Activity act = getActivity();
                // Without an activity the response is dropped with no failure report.
                if (act == null) return;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bytes are decoded with the platform default charset.
                        BaseListFragment.this.onResponse(new String(data));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Reached only if posting to the UI thread throws; errors inside onResponse happen
                // later and are not caught here.
                onLoadFailed();
            }
        }
    }

    public abstract void onLoadFailed();

    /**
     * Default does nothing; subclasses override it to handle the body.
     */
    public void onResponse(String str) {
    }

    public final void refreshIfNeeded(Boolean success) {
        try {
            RecyclerView recyclerView = this.recyclerView;
            // MainAdapter is skipped, and the success flag is not read. Any exception, including
            // one from a null adapter, is ignored.
            if (recyclerView != null && !(recyclerView.getAdapter() instanceof MainAdapter)) {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    // Requests the wish list only while it is still empty.
    public final Unit loadUserInfo(Activity activity, ResultCallback<Boolean> listener, String loginId, String loginToken) {
        // The activity cast assumes a MinovoBaseActivity, which checkLoginState checks before
        // calling; a blank login id skips the request.
        if (ZzimManager.getInstanceAttached((MinovoBaseActivity) activity).items.isEmpty() && !AppUtils.isEmpty(loginId)) {
            RxHelper.subscribeWithCallback(RetrofitProvider.getInstance(getContext()).createGsonService(MainApi.class, true).getMinpriceMds(loginId, loginToken), new ResponseCallback(this, listener));
        }
        // Returns null as the Unit result, letting the lambda in checkLoginState return this call
        // directly.
        return null;
    }

    public void onClick(View view) {
        // Only the top button is handled. Its click scrolls up and is tracked as "common"/"top"
        // when the host is a MinovoBaseActivity.
        if (view.getId() == this.topButton.getId()) {
            scrollToTop();
            if (getActivity() instanceof MinovoBaseActivity) {
                ((ApplicationMinovo) ((MinovoBaseActivity) getActivity()).getApplication()).trackSelectContent("common", "top");
            }
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Each new view gets a fresh random id, so URLs built afterwards differ from those of an
        // earlier view.
        this.requestId = new Random().nextInt();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public void onDestroyView() {
        // Views are cleared before the base class tears down its view.
        clearViews();
        super.onDestroyView();
    }

    public void onPause() {
        try {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                // Stops any fling so it does not continue while paused.
                recyclerView.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        try {
            FragmentActivity activity = getActivity();
            // The wish list is fetched only on MainActivity, and only while it is null or empty;
            // once loaded, refreshIfNeeded updates the list.
            if ((activity instanceof MainActivity) && (ZzimManager.getInstanceAttached((MinovoBaseActivity) activity).items == null || ZzimManager.getInstanceAttached((MinovoBaseActivity) activity).items.isEmpty())) {
                checkLoginState(success -> { refreshIfNeeded(success); });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.stopScroll();
            }
            // MainActivity is checked first, so it passes its own banner layout and text view;
            // other activity types pass null for both.
            if (getActivity() instanceof MainActivity) {
                ((MinovoBaseActivity) getActivity()).attachBanner(this.bannerContainer, ((MainActivity) getActivity()).bannerLayout, ((MainActivity) getActivity()).bannerTextView);
            } else if (getActivity() instanceof MinovoBaseActivity) {
                ((MinovoBaseActivity) getActivity()).attachBanner(this.bannerContainer, null, null);
            } else if (getActivity() instanceof BaseBindingActivity) {
                ((BaseBindingActivity) getActivity()).attachBanner(this.bannerContainer, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkLoginState(final ResultCallback<Boolean> cb) {
        final Activity activity = getActivity();
        // Other activities get no callback at all.
        if (!(activity instanceof MinovoBaseActivity)) return;
        // Utilk supplies a login id and token, which loadUserInfo uses for the request.
        Utilk.Companion.getT1Pd((MinovoBaseActivity) activity, (loginId, loginToken) -> loadUserInfo(activity, cb, loginId, loginToken));
    }

}
