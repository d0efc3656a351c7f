/*
 * Shows a horizontally scrolling strip of used-car entries inside a home or search-results card.
 * The constructor fixes the list height and, when initType is 1, adds a bottom margin. onBind then
 * sets the title and builds the adapter data through getDataList: an optional banner, followed by
 * at most ten parsed car entries. It also installs a snap helper and wires the "more" link to
 * analytics and navigation. initType is the shared switch: it chooses the analytics category, the
 * adapter mode and whether the banner is moved from the front of the data to its end.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.UsedcarPagerAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.loopviewpager.LoopViewPager;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.views.CyclingRecyclerView;
import com.minovo.android.views.CustomSnapHelper;
import com.minovo.android.vo.UsedcarVo;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainUsedcarHolder extends RecyclerView.ViewHolder {

    CardView card_srp_usedcar;
    BaseActivity       mAct;
    CyclingRecyclerView recycler_usedcar_list;
    private FrameLayout frame_event_backgroud;
    /**
     * Fixed URL prefix for car photos; it is public so that other classes can build image
     * addresses from it.
     */
    public static final String REBORNCAR_IMG_PREURL = "http://storage.example/car/photo/";
    TextView           title;
    LinearLayout       ll_main_title_more;
    /**
     * Last page chosen in a LoopViewPager; -1 means no page has been chosen yet.
     */
    int selectIndex = -1;
    /**
     * 1 selects the search-results layout: extra bottom margin, "srp" analytics and a banner moved
     * to the end. Any other value gives the home layout.
     */
    int initType = 0;

    public MainUsedcarHolder(BaseActivity a, View itemView,int initType) {
        super(itemView);
        mAct = a;

        frame_event_backgroud = itemView.findViewById(R.id.frame_event_backgroud);
        recycler_usedcar_list = itemView.findViewById(R.id.recycler_usedcar_list) ;

        this.initType =initType;

        title = itemView.findViewById(R.id.tv_title);
        TextView title2 =  itemView.findViewById(R.id.tv_title2);
        title2.setVisibility(View.GONE);
        ll_main_title_more = itemView.findViewById(R.id.ll_main_title_more);
        selectIndex = -1;

        // Fixes the strip at 260dp, converted to pixels for the device density.
        recycler_usedcar_list.getLayoutParams().height = Utils.pxFromDp(mAct, 260);

        if(initType == 1){
            // Posted to the view's message queue so the margin change runs after the current
            // layout pass. The cast requires the parent to supply MarginLayoutParams.
            recycler_usedcar_list.post(() -> {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recycler_usedcar_list.getLayoutParams();
                params.bottomMargin = Utils.pxFromDp(mAct,10);
                recycler_usedcar_list.setLayoutParams(params);
            });
        }

    }

    public void onBind(UsedcarVo vo) {
        try {
            // A null or empty title from the server falls back to a fixed default title.
            title.setText(vo.getUsedcarTitle()!=null && vo.getUsedcarTitle().equals("")==false ? vo.getUsedcarTitle() : "프리미엄 중고차");

            ArrayList<Object> list = getDataList(vo,initType);

            UsedcarPagerAdapter.ViewPagerRecyclerViewAdapter adapter = new UsedcarPagerAdapter.ViewPagerRecyclerViewAdapter(mAct,initType);


            adapter.setData(list,vo.getUsedcarBridge(),vo.getUsedcarFreetoken());

            recycler_usedcar_list.setLayoutManager(new LinearLayoutManager(mAct, RecyclerView.HORIZONTAL , false));
            recycler_usedcar_list.setAdapter(adapter);

            recycler_usedcar_list.setNestedScrollingEnabled(false);

            // Holders are rebound, so at most one old decoration is removed first to keep them
            // from piling up.
            if(recycler_usedcar_list.getItemDecorationCount() > 0){
                recycler_usedcar_list.removeItemDecorationAt(0);
            }

            CustomSnapHelper myPagerSnapHelper = new CustomSnapHelper();
            myPagerSnapHelper.extraOffset = Utils.pxFromDp(mAct,100);
            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, which
            // is the case on every rebind after the first. Clearing it first lets the new helper
            // attach.
            recycler_usedcar_list.setOnFlingListener(null);
            myPagerSnapHelper.attachToRecyclerView(recycler_usedcar_list);

            ll_main_title_more.setOnClickListener(v ->
            {
                // Search-results cards report as "srp"; every other placement reports as
                // "homemain_enuricar".
                String gaType = initType == 1 ? "srp" : "homemain_enuricar";
                ((ApplicationMinovo) (mAct).getApplication()).doEventTrackerFA(gaType, "enuricar_more");

                if (vo.getUsedcarLink()  != null) {
                    mAct.goActivity(Cons.GO_ACTIVITY.REBORNCAR, vo.getUsedcarLink());
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the adapter items. The first item is the banner decoded from getUsedcarAD, if
     * present, followed by the first ten entries of the JSON array in getUsedcarList. For example,
     * a banner and 25 cars give [banner, car1..car10].
     */
    private ArrayList<Object> getDataList(UsedcarVo vo,int type){


        LinkedList<Object> _list = new LinkedList<>();

        if(vo.getUsedcarAD() != null){

            Gson gson = new GsonBuilder().serializeNulls().create();

            UsedcarVo.UsedcarBanner banner = gson.fromJson(vo.getUsedcarAD().toString(),UsedcarVo.UsedcarBanner.class);

            if(banner != null){
                _list.add(banner);
            }
        }


        JsonParser parser = new JsonParser();
        JsonArray list = parser.parse(vo.getUsedcarList()).getAsJsonArray();

        // The size check is needed because partitioning an empty list yields no groups, so get(0)
        // would fail.
        if(list.size() > 0) {

            Observable<JsonElement> elementObservable = Observable.fromIterable(list);

            Observable<UsedcarVo.UsedcarHitList> usedcarlistObservable = elementObservable.flatMap(item -> {
                Gson gson = new GsonBuilder().serializeNulls().create();
                UsedcarVo.UsedcarHitList bean = gson.fromJson(item.getAsJsonObject(), UsedcarVo.UsedcarHitList.class);

                return Observable.just(bean);
            });

            // Blocks until every element is mapped. This is immediate here because the source is
            // an in-memory array.
            List<UsedcarVo.UsedcarHitList> resultList = usedcarlistObservable.toList().blockingGet();

            List<List<UsedcarVo.UsedcarHitList>> partitionLIst = Lists.partition(resultList, 10);

            _list.addAll(partitionLIst.get(0));

        }

        // For type 1 the head item is rotated to the tail, so [banner, car1..car10] becomes
        // [car1..car10, banner]. Without a banner, the first car moves to the end instead.
        if(type == 1){

            try{
                if(!_list.isEmpty()){
                    _list.addLast(_list.pollFirst());
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        return new ArrayList<>(_list);
    }

    /**
     * Restores the saved page, or jumps to page 0 without animation, then records each newly
     * selected page in selectIndex so the next call can restore it.
     */
    private void setLoopViewPager(LoopViewPager vp){
        if(selectIndex != -1){
            vp.setCurrentItem(selectIndex);
        }else {
            vp.setCurrentItem(0,false);
        }

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                selectIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
