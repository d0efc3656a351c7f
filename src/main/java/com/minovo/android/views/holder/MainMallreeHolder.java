/*
 * Builds the overseas-shopping home block from a MallreeVo whose fields hold JSON strings: a
 * header with title and link, a goods list and a shop list. onBind parses each string and fills a
 * horizontal goods RecyclerView with at most ten entries. It fills a paged shop RecyclerView with
 * groups of three shops, then wires the prev/next buttons and the "more" header. The constructor's
 * type sets the layout margin, is passed to both adapters and picks the tracker keys on the "more"
 * click. setLoopViewPager keeps selectIndex in step with a LoopViewPager's selected page.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.MallreePagerAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.loopviewpager.LoopViewPager;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.views.CyclingRecyclerView;
import com.minovo.android.views.LooperLayoutManager;
import com.minovo.android.views.CustomSnapHelper;
import com.minovo.android.vo.MallreeVo;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainMallreeHolder extends RecyclerView.ViewHolder {
    BaseActivity mAct;

    LinearLayout ll_main_title_more;
    CyclingRecyclerView recycler_mallree_goods;
    RecyclerView recycler_mallree_shoplist;

    TextView title;
    LinearLayout iv_oversea_shoplist_prev, iv_oversea_shoplist_next;

    /**
     * The last page picked in a LoopViewPager, or -1 when none has been picked yet.
     */
    int selectIndex = -1;
    int initType = TYPE_OF_MAIN;

    public static final int TYPE_OF_MAIN = 0;
    public static final int TYPE_OF_CPP = 1;

    public MainMallreeHolder(BaseActivity mAct, View view,  int type) {
        super(view);
        this.mAct = mAct;
        recycler_mallree_goods = view.findViewById(R.id.recycler_mallree_goods);
        recycler_mallree_shoplist = view.findViewById(R.id.recycler_mallree_shoplist);
        title = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_title2).setVisibility(View.GONE);
        ll_main_title_more = view.findViewById(R.id.ll_main_title_more);
        iv_oversea_shoplist_prev = view.findViewById(R.id.iv_oversea_shoplist_prev);
        iv_oversea_shoplist_next = view.findViewById(R.id.iv_oversea_shoplist_next);
        selectIndex = -1;

        initType = type;
        // Only the main-screen type gets a 10 dp top margin; the new params also make the block
        // wrap its content in both directions.
        if(initType == TYPE_OF_MAIN){
            LinearLayout ll_mallree_main = view.findViewById(R.id.ll_mallree_main);
            LinearLayout.LayoutParams layoutParams1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, Utils.pxFromDp(mAct,10), 0, 0);
            ll_mallree_main.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Parse errors in any JSON string are thrown to the caller, so a malformed header stops the
     * bind before any list is filled.
     */
    public void onBind(MallreeVo vo) throws Exception {
        JsonParser parser = new JsonParser();
        JsonObject etc =parser.parse(vo.getHeaderinfo()).getAsJsonObject();
        // A missing or empty title falls back to the fixed default text.
        title.setText((etc.get("title") == null || etc.get("title").getAsString().equals("")) ? "해외직구 베스트" :  etc.get("title").getAsString());

        JSONArray mallreegoods =  new JSONArray(vo.getMallreegoods());
        // The first goods element carries global_model_list and the optional second one carries
        // global_item_list; both are read by position, not by key.
        if(mallreegoods.length() > 0){
            JSONObject japonle = mallreegoods.optJSONObject(0);
            GsonBuilder gbd = new GsonBuilder().serializeNulls();
            Gson gson= gbd.create();
            String jpnbest = japonle.optString("global_model_list");
            Type typ = new TypeToken<List<MallreeVo.MallreeCompGoodsItems>>() {}.getType();
            List<MallreeVo.MallreeCompGoodsItems> mallModelList = (List<MallreeVo.MallreeCompGoodsItems>) gson.fromJson(jpnbest, typ);

               // Keeps only entries with a non-null, non-empty price_list.
               List<MallreeVo.MallreeCompGoodsItems> filterd =  Observable.fromIterable(mallModelList)
                        .filter(it->it.price_list != null)
                        .filter(it->it.price_list.size()> 0)
                        .toList()
                       .blockingGet();

                    if(filterd.size() > 0){
                        ArrayList showList = new ArrayList<>();

                        // Fewer than ten priced entries are topped up from the second element with
                        // just enough items to reach ten. E.g. 6 entries and 8 items give a chunk
                        // size of 4, so the first 4 items are added for 10 in all.
                        if(filterd.size() < 10){
                            showList.addAll(filterd);
                            if(mallreegoods.length() > 1) {
                               JSONObject japonleItem =   mallreegoods.optJSONObject(1);
                               gbd = new GsonBuilder().serializeNulls();
                               gson= gbd.create();

                               jpnbest = japonleItem.optString("global_item_list");
                                typ = new TypeToken<List<MallreeVo.MallreeGoods>>() {}.getType();

                                List<MallreeVo.MallreeGoods> mallModelList2 = (List<MallreeVo.MallreeGoods>) gson.fromJson(jpnbest, typ);
                                if(mallModelList2.size()>0){
                                    // The chunk size 10 - filterd.size() is at least 1 here, since
                                    // filterd holds 1 to 9 entries.
                                    List<List<MallreeVo.MallreeGoods>> filterd2 =    Lists.partition(mallModelList2, 10 - filterd.size() );
                                    List<MallreeVo.MallreeGoods> mallList = (List<MallreeVo.MallreeGoods>)filterd2.get(0);
                                    showList.addAll(mallList);
                                }

                            }else{
                                showList.addAll(filterd);
                            }
                        }else{
                            // Ten or more priced entries are cut to the first ten.
                            List<List<MallreeVo.MallreeCompGoodsItems>> listed =  Lists.partition(filterd, 10);
                            showList.addAll((List<MallreeVo.MallreeCompGoodsItems>)listed.get(0));
                        }

                        // showList is a raw list that may mix MallreeCompGoodsItems and
                        // MallreeGoods, so the adapter receives both types.
                        MallreePagerAdapter.ViewPagerRecyclerViewAdapter   mAdapter = new MallreePagerAdapter.ViewPagerRecyclerViewAdapter(mAct, initType);
                        mAdapter.setData(showList, vo.getMallreebridge() );
                        RecyclerView.LayoutManager horizontalLayoutManagaer  = new androidx.recyclerview.widget.LinearLayoutManager(mAct, LinearLayoutManager.HORIZONTAL, false);

                        recycler_mallree_goods.setLayoutManager(horizontalLayoutManagaer);


                        recycler_mallree_goods.setAdapter(mAdapter);

                        CustomSnapHelper mSnap = new CustomSnapHelper();

                        // A snap helper is attached only if the view has no fling listener yet, so
                        // rebinding the same view keeps the one already attached.
                        if (recycler_mallree_goods.getOnFlingListener() == null) {
                            mSnap.attachToRecyclerView(recycler_mallree_goods);
                        }

                    }
        }

        Type xx = new TypeToken<List<MallreeVo.MallreeShopItem>>() {}.getType();
        GsonBuilder gb = new GsonBuilder().serializeNulls();
        Gson g= gb.create();

        List<MallreeVo.MallreeShopItem> objItems= (List<MallreeVo.MallreeShopItem>)g.fromJson(vo.getMallreeList(), xx);


        if(objItems != null) {
            if (objItems.size() > 0) {
                List<MallreeVo.MallreeShopItem> filterdMshopList  = Observable.fromIterable(objItems)
                        .filter(it-> (it.getView_yn().equals("Y"))).toList().blockingGet();

                Collections.sort(filterdMshopList, (a, b)-> {
                    return a.getView_ord() - b.getView_ord();
                });

                // Shops go into pages of three; e.g. seven shops give pages of 3, 3 and 1. Each
                // page is copied into its own list before it is added to datas.
                List<List<MallreeVo.MallreeShopItem>> listed = Lists.partition(filterdMshopList, 3);

                ArrayList datas = new ArrayList<>();
                List<MallreeVo.MallreeShopItem> subData = new ArrayList<>();
                if (listed.size() > 0) {
                    int i, j;
                    for (i = 0; i < listed.size(); i++) {
                        for (j = 0; j < listed.get(i).size(); j++) {
                            MallreeVo.MallreeShopItem it = listed.get(i).get(j);
                            subData.add((it));
                        }
                        datas.add(subData);
                        List<MallreeVo.MallreeShopItem> tempsubData = new ArrayList<>();
                        subData = tempsubData;
                    }
                }

                MallreePagerAdapter.ViewPagerRecyclerViewAdapter   mAdapter = new MallreePagerAdapter.ViewPagerRecyclerViewAdapter(mAct, initType);
                mAdapter.setData(datas, vo.getMallreebridge() );

                LooperLayoutManager mLayoutManager = new LooperLayoutManager(mAct);
                mLayoutManager.setLooperEnable(true);
                recycler_mallree_shoplist.setLayoutManager(mLayoutManager);


                recycler_mallree_shoplist.setAdapter(mAdapter);
                recycler_mallree_shoplist.setNestedScrollingEnabled(false);


                CustomSnapHelper mSnap = new CustomSnapHelper();

                if (recycler_mallree_shoplist.getOnFlingListener() == null) {
                    mSnap.attachToRecyclerView(recycler_mallree_shoplist);
                }

                iv_oversea_shoplist_prev.setOnClickListener((v)->{
                    if(recycler_mallree_shoplist == null) return;
                    if(recycler_mallree_shoplist.getLayoutManager() == null) return;
                    LooperLayoutManager lm = (LooperLayoutManager)recycler_mallree_shoplist.getLayoutManager();
                    // The buttons use the datas captured when these listeners were set, so an
                    // empty page list makes them do nothing.
                    if(datas.size() == 0) return;

                    int position = lm.findFirstVisibleItemPosition();


                    // From first visible position 0, prev jumps to the last page; e.g. with 4
                    // pages it scrolls to position 3. Otherwise it goes one position back.
                    if(position % datas.size() == 0 && position == 0){
                        recycler_mallree_shoplist.smoothScrollToPosition(  datas.size()-1);

                    }else {
                        recycler_mallree_shoplist.smoothScrollToPosition(position - 1);
                    }
                });

                iv_oversea_shoplist_next.setOnClickListener((v)->{
                    if(recycler_mallree_shoplist == null) return;
                    if(recycler_mallree_shoplist.getLayoutManager() == null) return;
                    LooperLayoutManager lm = (LooperLayoutManager)recycler_mallree_shoplist.getLayoutManager();
                    int shopItemsize = datas.size();
                    if(shopItemsize == 0) return;
                    int position = lm.findLastVisibleItemPosition();
                    int  previousPosition = position %  datas.size();

                    // When the last visible position is past the page count and is either on a
                    // last page or equal to Integer.MAX_VALUE-1, the target is position-(size-1).
                    // E.g. with 4 pages and position 7, 7 % 4 = 3, so the target is 4. Otherwise
                    // next goes to position + 1.
                    if(position > shopItemsize-1 && (previousPosition == shopItemsize-1 || position == Integer.MAX_VALUE-1))
                        recycler_mallree_shoplist.smoothScrollToPosition(position - (shopItemsize-1));
                    else
                        recycler_mallree_shoplist.smoothScrollToPosition(position + 1);
                });

            }



        }


        // The header listener is set on every bind, even when no list was filled. It logs under
        // keys chosen by type and opens the overseas screen only when the header has a link.
        ll_main_title_more.setOnClickListener((v)->{

            String key1 = "";
            String key2 = "";
            if(initType == TYPE_OF_CPP){
                key1 = "cpp";
                key2 = "cpp1_global_more";
            }else{
                key1 = "homemain_global";
                key2 = "global_more";
            }
            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA(key1,key2);

            if(etc.get("link") != null){
                String link =  etc.get("link").getAsString();
                mAct.goActivity(Cons.GO_ACTIVITY.OVERSEAS,  link);
                return;
            }
        });
    }




    /**
     * Goes to the page stored in selectIndex, or to page 0 without animation when none is stored.
     * It then records each newly selected page in selectIndex so a later call can return to it.
     */
    private void setLoopViewPager(LoopViewPager pager) {

        if(selectIndex != -1) {
            pager.setCurrentItem(selectIndex);
        }else{
            pager.setCurrentItem(0, false);
        }

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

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
