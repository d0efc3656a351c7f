/*
 * Base for list fragments: it holds a RecyclerView, a loading bar, a swipe-refresh layout and a
 * go-to-top image. Subclasses supply showErrorPage and usually override settingViewData and
 * getData. A raw response goes through initiallizeViewDataWithTopView, which, on the UI thread,
 * hands the decoded text to settingViewData and then sets the top button from the layout manager's
 * first visible item. A pull to refresh calls getData with mUrl. zzimListUrlMake fills the shared
 * ZzimListData singleton once, and onResume lines the top button up with MainActivity's bottom tab
 * view.
 */
package com.minovo.android.extend;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.ZzimTokenListener;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.views.BottomTabView;

import java.util.Random;

import org.json.JSONObject;

public  abstract  class BaseRecyclerFragment extends BaseFragment
        implements  View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{


    public RecyclerView mRecycler;
    public ProgressBar tvLoading;
    /**
     * Reset to 0 in onCreate and when the top button is tapped; onCreateView reads it to decide
     * whether swipe-refresh starts disabled.
     */
    public int ScrollY ;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ImageView iv_mainfragment_top;


    public Animation animFadein;
    public Animation animFadeinFloating;
    public Animation animFadeoutFloating;

    public abstract void showErrorPage();
    public int tagRandom = 0;

    public String saveTagUrl;

    public void settingViewData(String response){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new value is drawn on each view creation and appended to the URL in getData, so url
        // "list" with tag 42 gives saveTagUrl "list42".
        tagRandom = new Random().nextInt();

        // The two checks run in order, so an app bar offset of 0 re-enables refresh even after the
        // first check has disabled it.
        if(mSwipeRefreshLayout != null) {

            if (ScrollY == 0 && getActivity() != null && MainActivity.isAppBarCollapsed) {
                mSwipeRefreshLayout.setEnabled(false);
            }

            if (MainActivity.appBarOffset == 0) {
                mSwipeRefreshLayout.setEnabled(true);
            }
        }



        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ScrollY = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // iv_mainfragment_top must be non-null here, because its id is read before any comparison.
        if (v.getId() == iv_mainfragment_top.getId()) {
            iv_mainfragment_top.setVisibility(View.GONE);
            mRecycler.scrollToPosition(0);
            ScrollY = 0;
            ((ApplicationMinovo)getActivity().getApplication()).doEventTrackerFA("common", "top");
        }
    }


    public void initiallizeViewDataWithTopView(byte[] response, final LinearLayoutManager lManager) {
        if (!isFragmentUIActive()) {
            return;
        }
        // A null response counts as a failed load: the spinner is hidden and the subclass error
        // page is shown instead of any list.
        if (response == null) {
            tvLoading.setVisibility(View.GONE);
            showErrorPage();
            return;
        }
        try {
            if(getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // The bytes are decoded with the platform default charset before being handed
                    // to the subclass.
                    settingViewData(new String(response));
                    initGoTopButton(lManager);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorPage();
        }
    }

    public void initGoTopButton(final LinearLayoutManager lManager) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.Print("run dfa988jk");
                if(iv_mainfragment_top != null) {
                    // A position of 0, or -1 when nothing is laid out, hides the button; position
                    // 3, for example, shows it.
                    if (lManager.findFirstVisibleItemPosition() <= 0) {
                        iv_mainfragment_top.setVisibility(View.GONE);
                    } else if (lManager.findFirstVisibleItemPosition() > 0) {
                        iv_mainfragment_top.setVisibility(View.VISIBLE);

                    }
                }

            }
        });

    }


    @Override
    public void onRefresh() {
        if (!isFragmentUIActive()) {
            return;
        }
        // Refresh is ignored once the fragment UI is inactive, so no request starts for a
        // torn-down view.
        getData(mUrl);
    }

    public void getData(String url) {

        // The base version only records the tagged URL; subclasses that override it to load data
        // decide whether to call this.
        saveTagUrl = url + tagRandom;
    }


    public  void zzimListUrlMake(String urlGet, String tag, ZzimTokenListener tokenListener){
        // The fetch runs at most until the singleton is flagged as loaded; empty URL or tag also
        // skips it, and the listener is then never called.
        if (ZzimListData.getInstance(getActivity()).isfSetZzimData() || Utils.isEmpty(urlGet) || Utils.isEmpty(tag)) {
            return;
        }

        // The tag goes in as t1 and the value derived from urlGet as pd.
        String zzimListUrl = Cons.ZZIMLIST_URL + "?t1=" + tag + "&pd="
                + Utils.getPD(getActivity(), mShared, urlGet);
        Utils.Print("ZzimListData  MakeUrl "+zzimListUrl);

        RxJava2ApiCallHelper.call(ApiHelper.getInstance(mContext).getService(MinovoApiCallService.class, true).getStringResponseGetUTF8(zzimListUrl), new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // Results that arrive after the fragment UI is gone are dropped, so the flag stays
                // unset and a later call fetches again.
                if (isFragmentUIActive()) {
                    try {
                        ZzimListData.getInstance(getActivity()).setmDatas(new JSONObject(response));
                        ZzimListData.getInstance(getActivity()).setfSetZzimData(true);

                        // The listener fires only after both the data and the loaded flag are
                        // stored, so it can read them at once.
                        if (tokenListener != null) {
                            tokenListener.onOk();
                        }

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Failures are only logged; the loaded flag stays false, so the next call retries.
                Utils.Print(e.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both branches apply the same 69 margin; the else branch also forces the bottom tab view
        // visible and clears its animation state.
        if(requireActivity() != null && requireActivity() instanceof MainActivity
                && iv_mainfragment_top != null && ((MainActivity) requireActivity()).getBottomnavview() != null){
            if(((MainActivity) requireActivity()).getBottomnavview().getVisibility() == View.VISIBLE) {
                ((MainActivity) requireActivity()).topButtonMargintest(iv_mainfragment_top, 69);
            }else {
                ((MainActivity) requireActivity()).topButtonMargintest(iv_mainfragment_top, 69);
                ((MainActivity) requireActivity()).getBottomnavview().setVisibility(View.VISIBLE);
                ((MainActivity) requireActivity()).getBottomnavview().setAni_status(BottomTabView.ANIMATION_NONE);
            }

            AnimatorSet set = new AnimatorSet();
            // Animating translationY back to 0 undoes any offset left on the top button from an
            // earlier hide or show animation.
            set.playTogether(ObjectAnimator.ofFloat(iv_mainfragment_top, "translationY", 0.0F));
            set.start();

        }
    }
}
