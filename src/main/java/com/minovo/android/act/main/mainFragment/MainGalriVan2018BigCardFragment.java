/*
 * Shows a grid of big cards built from a JSON feed, inside a swipe-to-refresh layout with a
 * back-to-top button. onCreateView sets up the grid, scroll listener and adapter, then looks for a
 * cache file named after the URL's last path segment. On a cache hit the bytes go to
 * initiallizeViewDataWithTopView; on a miss getData downloads the feed, writes it to that cache
 * file and renders it the same way. settingViewData turns feed text into adapter items, and
 * showErrorPage replaces them with an error item. The inherited ScrollY field holds the running
 * scroll offset that drives the top button and the activity's bottom view.
 */
package com.minovo.android.act.main.mainFragment;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import app.adapter2.GalriVanBigCardAdapter;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.extend.BaseRecyclerFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.listener.GalriVanListener;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.WrapContentGridLayoutManager;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.GalriVanCateVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainGalriVan2018BigCardFragment extends BaseRecyclerFragment {

    private int playPosition = -1;


    GalriVanBigCardAdapter mAdapter;
    public WrapContentGridLayoutManager mGrid;

    /**
     * Puts the id in the arguments bundle rather than a constructor, so the value survives when
     * the system recreates the fragment.
     */
    public static MainGalriVan2018BigCardFragment newInstance(int id) {

        MainGalriVan2018BigCardFragment galriVanFragment = new MainGalriVan2018BigCardFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        galriVanFragment.setArguments(args);

        return galriVanFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.Print("GalriVanCardHolder MainGalriVan2018BigCardFragment onCreate");
        // Starts the running scroll sum at zero so the top button and bottom view begin in their
        // at-top state.
        ScrollY = 0;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.frag_recycle, container, false);

        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_fade_in);

        iv_mainfragment_top = rootView.findViewById(R.id.iv_mainfragment_top);
        iv_mainfragment_top.setOnClickListener(this);
        tvLoading = rootView.findViewById(R.id.common_loading);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The column count comes from a resource integer, so it can differ per device
        // configuration.
        mGrid = new WrapContentGridLayoutManager(getActivity(), getResources().getInteger(R.integer.galrivan_grid_num));

        mRecycler = rootView.findViewById(R.id.common_recycler);
        mRecycler.setItemViewCacheSize(10);
        mRecycler.setLayoutManager(mGrid);


        // Drops the first existing decoration, if there is one, before the spacing decoration is
        // added.
        if(mRecycler.getItemDecorationCount() > 0){
            mRecycler.removeItemDecorationAt(0);
        }
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 10dp gap above it, converted to pixels for the device density;
                // the other sides get no offset.
                outRect.top = Utils.pxFromDp(requireActivity(), 10);

            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // ScrollY is a running sum of deltas, not a position read from the list. Scrolling
                // down 300 and back up 300 gives 0, which hides the button. The sum stays correct
                // only if every movement passes through here, which is why onClick zeroes it by
                // hand.
                ScrollY += dy;

                /*
                 * 스크롤 위치에 따라 상단 이동 버튼 노출 미노출
                 * */
                if (ScrollY == 0) {
                    iv_mainfragment_top.setVisibility(View.GONE);
                } else {
                    if (iv_mainfragment_top.getVisibility() != View.VISIBLE) {
                        iv_mainfragment_top.setVisibility(View.VISIBLE);
                    }
                }

                /*
                 * abbbarLayout 접혔을때 swipe refesh layout 비활성화
                 * Appbarlayout 펼쳐졌을때 swipe refresh layout 활성화
                 * */
                if (MainActivity.isAppBarCollapsed) {
                    mSwipeRefreshLayout.setEnabled(false);
                }
                if (MainActivity.appBarOffset == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                }

                /**
                 * activity bottom 이동
                 */
                ((MainActivity) requireActivity()).bottomviewSetY(ScrollY, iv_mainfragment_top, dy);

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mAdapter = new GalriVanBigCardAdapter((MinovoBaseActivity) getActivity()); // .. 어답터
        // Stable ids let the RecyclerView keep item views and animations matched across
        // notifyDataSetChanged.
        mAdapter.setHasStableIds(true);

        mAdapter.setItemClickListener(new GalriVanListener() {

            @Override
            public void GalriVan_HeaderOnClick(int pos, String clickUrl, GalriVanCateVo.GalriVanCateVoSub item) {

                // A header click points mUrl at the chosen category and follows the same
                // cache-then-network path as the first load. The callback reads mUrl when it runs,
                // not when the click happened.
                mUrl = Cons.BASE_URL + item.url;


                Utils.ReadFileBackground(((ApplicationMinovo) getActivity().getApplication()).cacheDir.getPath(),
                        Uri.parse(mUrl).getLastPathSegment(),
                        requireActivity(),
                        new OnComplete<ByteBuffer>() {
                            @Override
                            public void OnComplete(ByteBuffer data) {
                                if (data != null) {
                                    // .. 데이터 있다.
                                    initiallizeViewDataWithTopView(data.array(), mGrid);
                                } else {
                                    // .. 데이터 없다.
                                    getData(mUrl);
                                }
                            }
                        }
                );
            }
        });

        mRecycler.setAdapter(mAdapter);

        mGrid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // View type -200 is the footer, and it spans as many columns as the footer
                // resource integer gives. Every other item takes one column. If that integer
                // equals the grid's column count, the footer fills its own row.
                switch (mAdapter.getItemViewType(position)) {
                    case -200: // 푸터는 전체 폭 사용
                        return getResources().getInteger(R.integer.trend_pickup_group_footer_num);
                    default:
                        return 1;
                }

            }
        });


        // The list stays hidden and the loading view stays shown until settingViewData or
        // showErrorPage swaps them back.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);
        mUrl = Cons.FRAGMENT_GALRIVAN_BIGCARD_ALL_URL;
        // The cache key is only the URL's last path segment, so two URLs ending in the same
        // segment read and write the same file.
        Utils.ReadFileBackground(((ApplicationMinovo) getActivity().getApplication()).cacheDir.getPath(),
                Uri.parse(mUrl).getLastPathSegment(),
                requireActivity(),
                new OnComplete<ByteBuffer>() {
                    @Override
                    public void OnComplete(ByteBuffer data) {
                        if (data != null) {
                            // .. 데이터 있다.
                            initiallizeViewDataWithTopView(data.array(), mGrid);
                        } else {
                            // .. 데이터 없다.
                            getData(mUrl);
                        }
                    }
                }
        );

        return rootView;
    }

    @Override
    public void getData(String url) {
        // Returns early when the fragment UI is inactive, so no request is started after the view
        // is gone.
        if (!isFragmentUIActive())
            return;

        super.getData(url);

        Observable<String> myService = ApiHelper.getInstance(getContext())
                .getService(MinovoApiService.class, true).getStringResponse(url);

        // Adding the subscription to the composite lets it be disposed together with the
        // fragment's other calls.
        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(myService, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String data) {

                if (!isFragmentUIActive())
                    return;

                try {
                    // The raw response is cached under the same key the read path uses, then
                    // rendered. If either step throws, the error page is shown. The finally block
                    // stops the refresh spinner on both outcomes.
                    Utils.writeFileBackground(((ApplicationMinovo) getActivity().getApplication()).cacheDir.getPath(),
                            Uri.parse(url).getLastPathSegment(), data, requireActivity());
                    initiallizeViewDataWithTopView(data.getBytes(), mGrid);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorPage();
                } finally {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(Throwable t) {

                if (!isFragmentUIActive())
                    return;

                // .. 에러페이지
                showErrorPage();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }));

        // mUrl is updated only after the request is queued; the callbacks use the url parameter,
        // not this field.
        mUrl = url;

    }

    @Override
    public void settingViewData(final String data) {
        try {
            ArrayList<Object> listDatas = new ArrayList<>();


            JSONObject json = new JSONObject(data);
            // optJSONArray returns null when the key is missing or not an array. The length call
            // below then throws, and the catch shows the error page.
            JSONArray bodyArray = json.optJSONArray("trend_tmpl");

            ArrayList<GalriVanBigCardVo> listBody = new ArrayList<>();

            for (int i = 0; i < bodyArray.length(); i++) {
                JSONObject object = bodyArray.optJSONObject(i);
                GalriVanBigCardVo base = new GalriVanBigCardVo(object);
                // Keeps only cards that are marked to show and whose template code is A, C, D, E,
                // F or H. Every other code is left out of the list.
                if(base.isShowCard() && (
                        base.getTMPL_TP_CD().equals("A") ||
                        base.getTMPL_TP_CD().equals("C") ||
                        base.getTMPL_TP_CD().equals("D") ||
                        base.getTMPL_TP_CD().equals("E") ||
                        base.getTMPL_TP_CD().equals("F") ||
                        base.getTMPL_TP_CD().equals("H")
                    )){
                    listBody.add(base);
                }

            }

            ArrayList<GalriVanBigCardVo> listBodyAdv= new ArrayList<>();
            ArrayList<GalriVanBigCardVo> listBodyNonAdv= new ArrayList<>();

            // Splits the cards into ads and non-ads, shuffles each group on its own, then puts all
            // ads first. For example, ads a1 and a2 with non-ads n1, n2 and n3 could come out as
            // a2, a1, n3, n1, n2. Each render gives a fresh random order within each group.
            for (Iterator<GalriVanBigCardVo> it = listBody.iterator(); it.hasNext();) {
                GalriVanBigCardVo vo = it.next();

                if(vo.isADV_YN()){
                    listBodyAdv.add(vo);
                }else {
                    listBodyNonAdv.add(vo);
                }
            }

            listBody.clear();

            Collections.shuffle(listBodyAdv);
            Collections.shuffle(listBodyNonAdv);

            listBody.addAll(listBodyAdv);
            listBody.addAll(listBodyNonAdv);

            // When no card qualifies, the list ends up holding only the footer.
            if (listBody.size() > 0) {
                listDatas.addAll(listBody);
            }

            // The footer is always the last item, which the span lookup relies on to give it full
            // width.
            FooterVo footer = new FooterVo();
            listDatas.add(footer);


            mAdapter.setItems(listDatas);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.GONE);

            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            showErrorPage();
        }
    }


    /**
     * Orders cards by VIEW_ORD, ascending.
     */
    public static class DataSorting implements Comparator<GalriVanBigCardVo> {

        @Override
        public int compare(GalriVanBigCardVo o1, GalriVanBigCardVo o2) {
            return compareTo(o1.getVIEW_ORD(), o2.getVIEW_ORD());
        }

        /**
         * Returns 1 when the first value is larger and -1 when it is smaller. Equal values get -1
         * or 1 chosen at random.
         */
        public int compareTo(int o1, int o2) {
            if (o1 > o2) {
                return 1;
            } else if (o2 > o1) {
                return -1;
            } else {
                int i = new Random().nextInt(2);
                return i == 0 ? -1 : 1;
            }
        }
    }

    /**
     * 에러페이지 노출
     */
    @Override
    public void showErrorPage() {

        if (!isFragmentUIActive())
            return;

        // The error state is an error item followed by a footer. The list is revealed and the
        // loader hidden, just as after a successful render.
        ArrayList<Object> listData = new ArrayList<>();

        ErrorPageVo error = new ErrorPageVo();
        listData.add(error);

        FooterVo footer = new FooterVo();
        listData.add(footer);

        mAdapter.setItems(listData);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.GONE);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.Print("onPause 트랜드 픽업 빅 카드");
        // Resets the adapter whenever the fragment leaves the foreground.
        mAdapter.reset();
    }

    @Override
    public void onClick(View v) {

        // Hides the button, jumps to the first item and zeroes ScrollY directly, so the running
        // sum matches the new top position. It then logs a "common"/"top" tracking event.
        if (v.getId() == iv_mainfragment_top.getId()) {
            iv_mainfragment_top.setVisibility(View.GONE);
            mRecycler.scrollToPosition(0);
            ScrollY = 0;

            ((ApplicationMinovo) ((BaseActivity) getActivity()).getApplication()).doEventTrackerFA("common", "top");
        }

        // Clicks on any other view are passed to the base class.
        super.onClick(v);
    }
}
