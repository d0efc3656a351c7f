/*
 * Shows the main season tab as a vertical list built by hand inside a scroll view. onCreateView
 * reads the url, id and str arguments, falling back to a default season-tab URL. It then wires the
 * top button, the scroll listener and pull-to-refresh, and tries a cached copy of the data before
 * asking the network through updateUrl. Both sources end in onResponse, which parses the
 * season_Tab array into seasonItems and calls renderSeasons to inflate one holder per item. Any
 * parse or render failure goes to onLoadFailed, which shows an error page and a footer instead.
 * Animated holders are kept in animationHolders and receive the fragment's resume, pause and
 * destroy calls.
 */
package com.minovo.android.act.main.mainFragment;

import app.main.activity.MinovoBaseActivity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import minovo.api.MainApi;

import app.list.BaseListFragment;

import callback.ResultCallback;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.views.holder.MainEventBarViewHolder;
import com.minovo.android.views.holder.MainSeasonAnimationViewHolder;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.MainSeasonVo;
import com.google.android.material.appbar.AppBarLayout;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainSeasonFragment extends BaseListFragment {

    public LinearLayout contentLayout;

    public int int_seasonId;
    /**
     * Passed to every season holder built in renderSeasons.
     */
    public String title;

    public NestedScrollView scrollView;
    /**
     * Parsed items from the last response: one MainSeasonVo per array entry followed by a single
     * FooterVo.
     */
    public ArrayList<Object> seasonItems;

    /**
     * Animated holders from the last render, kept so lifecycle callbacks can be forwarded to them.
     */
    public ArrayList<MainSeasonAnimationViewHolder> animationHolders;

    /**
     * onCreateView reads the url value into mUrl, id into int_seasonId and str into title.
     */
    public static MainSeasonFragment newInstance(int int_id, String int_url, String str) {
        MainSeasonFragment mainSeasonFragment = new MainSeasonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", int_url);
        bundle.putInt("id", int_id);
        bundle.putString("str", str);
        mainSeasonFragment.setArguments(bundle);
        return mainSeasonFragment;
    }

    @Override
    public void updateUrl(final String str) {
        super.updateUrl(str);

        // The request is made only while isFragmentUIActive() holds; otherwise nothing is fetched
        // and the refresh indicator is left as it is.
        if (isFragmentUIActive()) {
            // Fetches mUrl; the str argument itself is used only to name the saved file below.
            RxHelper.subscribeWithCallback(RetrofitProvider.getInstance(getActivity()).createGsonService(MainApi.class, true).fetchUrl(this.mUrl), new ApiCallback<String>() {

                @Override
                public void onSuccess(String response) {
                    // The inner catch turns save or parse failures into the error page. The outer
                    // block only makes sure the refresh spinner stops before rethrowing anything
                    // that escapes, such as an Error.
                    try {
                        try {
                            // Saves the raw response under the last path segment of str before
                            // parsing it; for the default URL ending in /api/main/seasonTab.json
                            // the file name is seasonTab.json.
                            AppUtils.saveToFile(((ApplicationMinovo) MainSeasonFragment.this.getActivity().getApplication()).fileDir.getPath(), Uri.parse(str).getLastPathSegment(), response);
                            MainSeasonFragment.this.onResponse(response);
                            MainSeasonFragment.this.updateScrollTopButton();
                        } catch (Exception e) {
                            MainSeasonFragment.this.onLoadFailed();
                            e.printStackTrace();
                        }
                    } catch (Throwable th) {
                        if (MainSeasonFragment.this.swipeRefresh != null) {
                            MainSeasonFragment.this.swipeRefresh.setRefreshing(false);
                        }
                        throw th;
                    }
                    if (MainSeasonFragment.this.swipeRefresh != null) {
                        MainSeasonFragment.this.swipeRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onError(Throwable th) {
                    // Errors that arrive after the UI is no longer active are dropped without
                    // logging or view changes.
                    if (MainSeasonFragment.this.isFragmentUIActive()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("MainSeasonFragment ");
                        sb.append(th.toString());
                        AppUtils.log(sb.toString());
                        MainSeasonFragment.this.onLoadFailed();
                        if (MainSeasonFragment.this.swipeRefresh != null) {
                            MainSeasonFragment.this.swipeRefresh.setRefreshing(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the top button's visibility from the current scroll offset: an offset of 0 or less
     * hides it, and any positive offset shows it. The work is posted with runOnUiThread because it
     * touches views; with no activity nothing happens.
     */
    public void updateScrollTopButton() {
        final Activity activity = getActivity();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Does nothing before the scroll view has been inflated.
                    if (MainSeasonFragment.this.scrollView != null) {
                        if (MainSeasonFragment.this.scrollView.getScrollY() <= 0) {
                            if (MainSeasonFragment.this.topButton != null) {
                                MainSeasonFragment.this.topButton.setVisibility(View.GONE);
                            }
                        } else if (MainSeasonFragment.this.scrollView.getScrollY() > 0 && MainSeasonFragment.this.topButton != null) {
                            MainSeasonFragment.this.topButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Starts empty so that a missing or failing argument read falls through to the default URL
        // below.
        this.mUrl = "";

        // Any exception here, for example from getArguments() returning null, is swallowed and the
        // fields keep their defaults.
        try {
            this.mUrl = getArguments().getString("url");
            this.int_seasonId = getArguments().getInt("id");
            this.title = getArguments().getString("str");
        } catch (Exception unused) {
        }

        // Fallback when no url argument was given.
        if (AppUtils.isEmpty(this.mUrl)) {
            StringBuilder sb = new StringBuilder();
            sb.append(Constants2.HTTPS_MOBILE_FIRST_URL);
            sb.append("/api/main/seasonTab.json");
            this.mUrl = sb.toString();
        }

        View inflate = layoutInflater.inflate(R.layout.fragment_main_season, viewGroup, false);
        this.topButton = (ImageView) inflate.findViewById(R.id.iv_top_button);
        this.topButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Jumps to the top, hides the button and resets the app bar behavior's offset to
                // 0. A failure anywhere in that cast chain, such as a host that is not
                // MainActivity or a missing behavior, is ignored.
                MainSeasonFragment.this.scrollView.setScrollY(0);
                MainSeasonFragment.this.topButton.setVisibility(View.GONE);
                try {
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) ((MainActivity) MainSeasonFragment.this.requireActivity()).appBarLayout.getLayoutParams()).getBehavior();
                    if (behavior != null) {
                        behavior.setTopAndBottomOffset(0);
                    }
                } catch (Exception unused) {
                }

                // Pull-to-refresh is disabled while MainActivity reports a collapsed app bar; with
                // no activity it is enabled.
                if (MainSeasonFragment.this.getActivity() != null && MainActivity.isAppBarCollapsed) {
                    MainSeasonFragment.this.swipeRefresh.setEnabled(false);
                } else {
                    MainSeasonFragment.this.swipeRefresh.setEnabled(true);
                }
            }
        });

        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        this.scrollView = (NestedScrollView) inflate.findViewById(R.id.scroll_view);
        this.contentLayout = (LinearLayout) inflate.findViewById(R.id.ll_content);
        NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(@NonNull NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Positive when scrolling down and negative when scrolling up; for example,
                // scrolling from 120 to 80 gives -40. It is forwarded only when the fragment is
                // added to a MainActivity.
                int dy = scrollY - oldScrollY;

                if (MainSeasonFragment.this.isAdded() && MainSeasonFragment.this.getActivity() != null && (MainSeasonFragment.this.getActivity() instanceof MainActivity)) {
                    ((MainActivity) MainSeasonFragment.this.getActivity()).handleScrollHide(MainSeasonFragment.this.bannerContainer, dy, MainSeasonFragment.this.swipeRefresh, scrollY);
                }
            }
        };
        this.scrollView.setOnScrollChangeListener(scrollListener);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh_layout);
        this.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color);
        this.swipeRefresh.setOnRefreshListener(this);
        // The list stays hidden behind the progress bar until renderSeasons or onLoadFailed swaps
        // the two.
        this.swipeRefresh.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);

        // Show the cached season data if present, otherwise request it.
        AppUtils.readCacheFile(((ApplicationMinovo) getActivity().getApplication()).fileDir.getPath(), this.mUrl, new ResultCallback<ByteBuffer>() {

            @Override
            public void onResult(ByteBuffer byteBuffer) {
                // A null buffer means there is no cached copy, so the network fetch of mUrl runs.
                // On a cache hit no request is made here.
                if (byteBuffer != null) {
                    // Decodes the whole backing array with the platform default charset.
                    MainSeasonFragment.this.onResponse(new String(byteBuffer.array()));
                    MainSeasonFragment.this.updateScrollTopButton();
                    return;
                }
                MainSeasonFragment mainSeasonFragment = MainSeasonFragment.this;

                mainSeasonFragment.updateUrl(mainSeasonFragment.mUrl);
            }
        });
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Forwards destroy to every animated holder from the last render before the superclass
        // runs.
        if (this.animationHolders != null) {
            for (int i = 0; i < this.animationHolders.size(); i++) {
                this.animationHolders.get(i).onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Resumes each animated holder before the superclass resume.
        if (this.animationHolders != null) {
            for (int i = 0; i < this.animationHolders.size(); i++) {
                this.animationHolders.get(i).onResume();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses each animated holder before the superclass pause.
        if (this.animationHolders != null) {
            for (int i = 0; i < this.animationHolders.size(); i++) {
                this.animationHolders.get(i).onPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onLoadFailed() {
        // Acts only while the UI is active and an activity exists; the view changes are posted to
        // the UI thread.
        if (isFragmentUIActive()) {
            final Activity activity = getActivity();

            if (activity != null) {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Skips rebuilding when there is no content layout or the activity is
                            // finishing, but the spinner swap below still runs.
                            if (!(MainSeasonFragment.this.contentLayout == null || activity.isFinishing())) {
                                // Uses the same shape as a successful load, an error entry
                                // followed by a footer, rendered by the loop below.
                                ArrayList arrayList = new ArrayList();
                                arrayList.add(new ErrorPageVo(0));
                                arrayList.add(new FooterVo());

                                MainSeasonFragment.this.contentLayout.removeAllViews();

                                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                                for (int i = 0; i < arrayList.size(); i++) {
                                    if (arrayList.get(i) instanceof ErrorPageVo) {
                                        View errorPage = layoutInflater.inflate(R.layout.layout_error_page, MainSeasonFragment.this.contentLayout, false);
                                        // The error page height is forced to the error_page_height
                                        // dimension rather than its layout value.
                                        errorPage.getLayoutParams().height = (int) MainSeasonFragment.this.getActivity().getResources().getDimension(R.dimen.error_page_height);
                                        MainSeasonFragment.this.contentLayout.addView(errorPage);
                                    } else if (arrayList.get(i) instanceof FooterVo) {
                                        FooterHolder footerHolder = new FooterHolder(layoutInflater.inflate(R.layout.item_footer, null, false));

                                        footerHolder.render((MinovoBaseActivity) activity, layoutInflater);
                                        MainSeasonFragment.this.contentLayout.addView(footerHolder.itemView);
                                    }
                                }
                            }
                            if (MainSeasonFragment.this.swipeRefresh != null) {
                                MainSeasonFragment.this.swipeRefresh.setVisibility(View.VISIBLE);
                            }
                            if (MainSeasonFragment.this.progressBar != null) {
                                MainSeasonFragment.this.progressBar.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A failure is only printed, and whatever views were shown stay as
                            // they are.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResponse(String str) {
        try {
            // The list is reused across responses, and clear() keeps items from an earlier
            // response from mixing with the new ones.
            if (this.seasonItems == null) {
                this.seasonItems = new ArrayList<>();
            }
            this.seasonItems.clear();

            // Expects a top-level object holding a season_Tab array; for example,
            // {"season_Tab":[{...},{...}]} yields two MainSeasonVo items plus the footer.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("season_Tab");

            // An empty array counts as a failure, just like malformed JSON or a missing key.
            if (jSONArray.length() > 0) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.seasonItems.add(new MainSeasonVo(jSONArray.getJSONObject(i)));
                }
                this.seasonItems.add(new FooterVo());
                renderSeasons();
                return;
            }
            onLoadFailed();
        } catch (Exception unused) {
            onLoadFailed();
        }
    }

    public void renderSeasons() {
        // Rebuilds contentLayout from scratch out of seasonItems; a null list, meaning no response
        // yet, does nothing.
        if (this.seasonItems != null) {
            try {
                this.contentLayout.removeAllViews();

                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
                if (this.animationHolders == null) {
                    this.animationHolders = new ArrayList<>();
                }
                // Holders from an earlier render stop receiving lifecycle calls, since their views
                // were removed above.
                this.animationHolders.clear();
                for (int i = 0; i < this.seasonItems.size(); i++) {
                    if (this.seasonItems.get(i) instanceof MainSeasonVo) {
                        int delayTime = ((MainSeasonVo) this.seasonItems.get(i)).delay_time;

                        // Seasons with a delay use the animated holder, which follows the fragment lifecycle.
                        if (delayTime == 0) {
                            // Static holder that is not tracked, so it receives no lifecycle
                            // calls; each holder gets its position i and the fragment title.
                            MainEventBarViewHolder mainEventBarViewHolder = new MainEventBarViewHolder((MinovoBaseActivity) getActivity(), layoutInflater.inflate(R.layout.item_main_season, null, false), i, this.title);
                            mainEventBarViewHolder.bind(this.seasonItems.get(i));
                            this.contentLayout.addView(mainEventBarViewHolder.itemView);
                        } else if (delayTime != 0) {
                            MainSeasonAnimationViewHolder mainSeasonAnimationViewHolder = new MainSeasonAnimationViewHolder((MinovoBaseActivity) getActivity(), layoutInflater.inflate(R.layout.item_main_season, null, false), i, this.title);
                            mainSeasonAnimationViewHolder.bind(this.seasonItems.get(i));
                            this.animationHolders.add(mainSeasonAnimationViewHolder);
                            this.contentLayout.addView(mainSeasonAnimationViewHolder.itemView);
                        }
                    } else if (this.seasonItems.get(i) instanceof FooterVo) {
                        FooterHolder footerHolder = new FooterHolder(layoutInflater.inflate(R.layout.item_footer, null, false));
                        footerHolder.render((MinovoBaseActivity) getActivity(), layoutInflater);
                        this.contentLayout.addView(footerHolder.itemView);
                    }
                }

                // The list is shown only after every item has been added; an exception from any
                // holder replaces the whole list with the error page.
                this.swipeRefresh.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailed();
            }
        }
    }
}
