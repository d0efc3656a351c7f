/*
 * Shows a list of plan items filtered by a selected top-level category, with pull-to-refresh, a
 * scroll-to-top button and an error page. onCreateView hides the list behind a loading view and
 * calls getData, which starts two independent requests: one for the category list, falling back to
 * a bundled asset, and one for the plan list. setOneLevelCategory fills arrayCategoryData, and
 * settingsAllPlanData fills arrPlanData with the items that pass a date check. Both paths converge
 * on checkVoData, which filters arrPlanData for the first checked category and hands the result to
 * the adapter. setEventTopCate switches the checked category and renders again.
 */
package com.minovo.android.act.main.mainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.category.vo.CategoryMenuItemData;
import com.minovo.android.extend.BaseRecyclerFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.pick.adapter.ReEventListAdatar;
import com.minovo.android.pick.vo.ExhibitionItemData;
import com.minovo.android.pick.vo.ExhibitionVoData;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.WrapContentGridLayoutManager;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainEventFragment extends BaseRecyclerFragment {
    /**
     * Filled in onCreateView: subcellmode from the "tab" argument and tabType from "index".
     */
    int tabType;
    int subcellmode;

    public static final int MODE_EVENT = 0;
    public static final int MODE_LIST = 1;
    ReEventListAdatar mAdapter;
    WrapContentGridLayoutManager mGrid;

    /**
     * Adapter payload built by checkVoData: the category list, the filtered items and a FooterVo,
     * in that order.
     */
    ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Top-level categories; checkVoData renders only the first entry whose check flag is set.
     */
    ArrayList<CategoryMenuItemData>  arrayCategoryData = new ArrayList<>();
    /**
     * Set by the first successful plan response and never reset, so that a category response
     * arriving later can trigger a render.
     */
    boolean isPlanDataLoaded = false;

    /**
     * Stores target under "index", id under "tab" and subcellmode under "id"; onCreateView reads
     * back only "tab" and "index".
     */
    public static MainEventFragment newInstance(int id, int target, int subcellmode) {
        MainEventFragment fragment = new MainEventFragment();
        Bundle extra = new Bundle();
        extra.putInt("index", target);
        extra.putInt("tab", id);
        extra.putInt("id", subcellmode);
        fragment.setArguments(extra);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        Utils.Print("MainEventFragment onCreateView ");
        mUrl =null;
        // Missing arguments throw here and are swallowed, leaving both fields at 0.
        try{
            subcellmode = getArguments().getInt("tab");
            tabType = getArguments().getInt("index");
        }catch (Exception e){

        }


        Utils.Print("MainEventFragment onCreateView 1");
        final View view = inflater.inflate(R.layout.frag_event_listview,container,false);

        iv_mainfragment_top = (ImageView) view.findViewById(R.id.iv_mainfragment_top);
        iv_mainfragment_top.setOnClickListener(this);

        tvLoading = view.findViewById(R.id.event_loading);
        mSwipeRefreshLayout  = view.findViewById(R.id.event_swipe);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecycler = view.findViewById(R.id.event_list);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReEventListAdatar((BaseActivity) requireActivity(),MainEventFragment.this);
        mRecycler.setAdapter(mAdapter);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // ScrollY accumulates every dy delivered to this listener, so it holds the offset
                // from the top; 0 means the list is at its first row.
                ScrollY += dy;
                // At the top the scroll-to-top button hides, and pull-to-refresh is enabled only
                // while the activity's app bar is not collapsed, so the swipe gesture does not
                // compete with expanding the app bar.
                if (ScrollY == 0) {
                    iv_mainfragment_top.setVisibility(View.GONE);
                    MainActivity mainActivity = (MainActivity) requireActivity();
                    if (mainActivity.isAppBarCollapsed) {
                        mSwipeRefreshLayout.setEnabled(false);
                    } else {
                        mSwipeRefreshLayout.setEnabled(true);
                    }
                } else if (iv_mainfragment_top.getVisibility() != View.VISIBLE) {
                    iv_mainfragment_top.setVisibility(View.VISIBLE);
                }

                MainActivity mainActivity = (MainActivity) requireActivity();
                // The activity gets the accumulated offset and this event's delta on every scroll,
                // not only on state changes.
                mainActivity.bottomviewSetY(ScrollY, iv_mainfragment_top, dy);
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // The list stays hidden until checkVoData or showErrorPage makes it visible again.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);

        mUrl =Cons.FRAGMENT_PLANLIST_DATA_URL;
        getData(mUrl);

        Utils.Print("MainEventFragment onCreateView 3");

        return view;
    }

    @Override
    public void getData(String url) {
        // Without an active UI no request is started, and the loading view stays as it is.
        if(!isFragmentUIActive()) {
            return;
        }

        // If the application cast or lookup fails, the category request is sent with an empty
        // version.
        String version = "";
        try{
            version = ((ApplicationMinovo)getActivity().getApplication()).getVer();
        }catch (Exception e){

        }

        // The two requests run independently. checkVoData needs a checked category, so the plan
        // list is rendered again once the category list has filled arrayCategoryData.
        Observable<String> observable = ApiHelper.getInstance(getContext()).getService(MinovoApiService.class, true).getEventCateDataList(version,"aos");
        mCompositeDisposableHelper.add(
                RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {
                                // A null or empty body is handled like a failure and uses the
                                // categories bundled in assets.
                                if(response != null && !response.isEmpty()){
                                    setOneLevelCategory(response);
                                }else{
                                    setOneLevelCategory(getinitFileForAssets());
                                }

                            }

                            @Override
                            public void onFailed(Throwable e) {
                                AppLog.d("initArrListData", "onFailed : throwable" + e.toString());
                                setOneLevelCategory(getinitFileForAssets());

                            }
                        })
        );


        Observable<String> observablePlanList = ApiHelper.getInstance(getContext()).getService(MinovoApiService.class, true).getStringResponse(url);
        mCompositeDisposableHelper.add(
                RxJava2ApiCallHelper.call(observablePlanList, new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {

                                Utils.Print("response");
                                settingsAllPlanData(response);
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // Only the plan request drives the error page; a failed category
                                // request silently uses assets.
                                showErrorPage();

                            }
                        })
        );

    }
    /**
     * Parses a JSON array of categories and checks only the first entry. For example, three
     * elements give index 0 checked and indexes 1 and 2 unchecked.
     */
    public void setOneLevelCategory(String resultStr) {

        try {
            // Cleared before parsing. A body that is not a JSON array falls back to the bundled
            // assets; if those yield "" no categories are left.
            arrayCategoryData.clear();
            JSONArray jArray = new JSONArray(resultStr);
            if (jArray.length() >0){
                for (int loop = 0; loop < jArray.length(); loop++) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    CategoryMenuItemData m = gson.fromJson(jArray.get(loop).toString(), CategoryMenuItemData.class);
                    if(loop == 0){
                        m.setCheck(true);
                    }else{
                        m.setCheck(false);
                    }
                    arrayCategoryData.add(m);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Retries with the asset string only when it differs from the input that just failed,
            // so a bad asset cannot recurse forever; in that case the list stays empty.
            String assetsStr = getinitFileForAssets();
            if (!assetsStr.equals(resultStr)) {
                setOneLevelCategory(assetsStr);
                return;
            }
        }
        // Categories alone are never rendered; they wait until plan data exists.
        if (isPlanDataLoaded) {
            checkVoData(EXH_MODE_ALL);
        }
    }

    public void settingsAllPlanData(String strData) {
        boolean isSuccess = false;
        JsonParser jParser = new JsonParser();
        // The response must be an object holding a boolean "success" and an object "data".
        JsonElement jsonElement = jParser.parse(strData);
        isSuccess = jsonElement.getAsJsonObject().get("success").getAsBoolean();
        JsonObject jobjData = jsonElement.getAsJsonObject().get("data").getAsJsonObject();
        Date nowDate = new Date();
        // Pattern used by Utils.DateCompare to read the trimmed s_dtm and e_dtm strings.
        SimpleDateFormat dateFormat = Utils.getDefaultDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);

        if (isSuccess && jobjData != null) {
            isPlanDataLoaded = true;
            Gson gson = new GsonBuilder().serializeNulls().create();
            ExhibitionVoData vo = gson.fromJson(jobjData, ExhibitionVoData.class);
            // An empty model list leaves the previous arrPlanData, which is shown again.
            if(!vo.getModels().isEmpty()) {
                arrPlanData.clear();
                for (ExhibitionItemData m : vo.getModels()) {
                    // Each date string is cut at its first '.'. For example, a 21-character value
                    // with the dot at index 19 becomes the 19-character "yyyy-MM-dd HH:mm:ss" form
                    // that the pattern expects.
                    int monthIndex =  m.getS_dtm().indexOf(".") ;
                    int monthValue =  m.getE_dtm().indexOf(".") ;

                    // indexOf returns -1 when there is no dot, and 0 when the dot is first; in
                    // both cases the whole string is kept.
                    if (monthIndex <= 0) {
                        monthIndex = m.getS_dtm().length();
                    }

                    if (monthValue <= 0) {
                        monthValue = m.getE_dtm().length();
                    }
                    String s_dtm = m.getS_dtm().substring(0, monthIndex);
                    String e_dtm =  m.getE_dtm().substring(0, monthValue);
                    // An item is kept only when DateCompare against the current time gives at
                    // least 0 for its start and at most 0 for its end.
                    if(Utils.DateCompare(s_dtm, nowDate, dateFormat) >= 0  &&  Utils.DateCompare(e_dtm, nowDate, dateFormat) <= 0) {
                        arrPlanData.add(m);
                    }
                }

                arrayList.clear();
            }
            // Called even when no category has arrived yet; checkVoData then finds nothing checked
            // and leaves the adapter's data alone.
            checkVoData(EXH_MODE_ALL);
        } else {
            showErrorPage();
        }
    }

    /**
     * A mode above 0 is matched against an item's bbs_tp_cd as a decimal string: EXH_MODE_PLAN
     * matches "1" and EXH_MODE_SHOPPING_GUIDE matches "2". EXH_MODE_ALL skips that test.
     */
    public int EXH_MODE_ALL = 0;
    public int EXH_MODE_PLAN = 1;
    public int EXH_MODE_SHOPPING_GUIDE = 2;

    /**
     * Holds the mode most recently passed to getSortingDataFilter.
     */
    public int CURRENT_SELECT_BBS_MODE = EXH_MODE_ALL;

    /**
     * Holds the items that passed the date check; replaced only by a successful response with a
     * non-empty model list.
     */
    public ArrayList<ExhibitionItemData> arrPlanData = new ArrayList<>();

    /**
     * Returns a new list and leaves arrPlanData untouched.
     */
    public ArrayList<ExhibitionItemData> getSortingDataFilter(CategoryMenuItemData obj, int mode){
        CURRENT_SELECT_BBS_MODE = mode;
        ArrayList<ExhibitionItemData> tempArrData = new ArrayList<>();
        // With inner categories, an item is kept when its cate_cd equals the cate_cd of an inner
        // entry. It is added once for each matching entry, so duplicate inner codes add it twice.
        if( obj.getInnercatelist().size() > 0){
            for(ExhibitionItemData m : arrPlanData){
                for(CategoryMenuItemData.innerCate cate :  obj.getInnercatelist()){
                    if(cate.getCate_cd().equals(m.getCate_cd())){
                        if(mode > 0){
                            if(Integer.toString(mode).equals(m.getBbs_tp_cd())){
                                tempArrData.add(m);
                            }

                        }else{
                            tempArrData.add(m);
                        }
                    }
                }

            }
        }else{
            // Without inner categories every item qualifies, narrowed only by mode. For example,
            // mode 2 keeps the items whose bbs_tp_cd is "2".
            if( mode > 0){
                for(ExhibitionItemData m : arrPlanData){
                        if(Integer.toString(mode).equals(m.getBbs_tp_cd())){
                            tempArrData.add(m);
                        }
                }
            }else{
                tempArrData.addAll(arrPlanData);
            }

        }
        return tempArrData;
    }


    @Override
    public void showErrorPage() {
        if(!isFragmentUIActive()) {
            return;
        }

        // The error row and its footer replace all current adapter content.
        ArrayList<Object> arrErrorList = new ArrayList<>();
        arrErrorList.add(new ErrorPageVo());
        arrErrorList.add(new FooterVo());

        mAdapter.setData(arrErrorList);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        tvLoading.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Each child fragment is removed with commitAllowingStateLoss, which allows the removal
        // even after the state has been saved.
        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        super.onDestroyView();
    }


    /**
     * Shows the loading view, rebuilds arrayList and shows the list again. If no category is
     * checked, arrayList ends up empty and the adapter keeps whatever it last displayed.
     */
    public void checkVoData( int mode){
        mSwipeRefreshLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);
        arrayList.clear();
        for (int loop = 0; loop < arrayCategoryData.size(); loop++) {
            if(arrayCategoryData.get(loop).isCheck()){
                ArrayList<ExhibitionItemData> temp = getSortingDataFilter(arrayCategoryData.get(loop), mode);

                // Adds the arrayCategoryData list itself, not a copy, so later changes to its
                // check flags are seen through this payload.
                arrayList.add(arrayCategoryData);
                arrayList.add(temp);
                arrayList.add(new FooterVo());
                mAdapter.setData(arrayList);
                // Stops at the first checked category, so at most one category section is built.
                break;
            }
        }


        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        tvLoading.setVisibility(View.GONE);

    }
    public void setEventTopCate(CategoryMenuItemData category){
        // Tapping the category that is already checked does nothing: it causes no re-render and no
        // tracking event.
        if(!category.isCheck()){
            arrayList.clear();

            for (int loop = 0; loop < arrayCategoryData.size(); loop++) {
                // Matching is by title, so every entry with an equal title becomes checked.
                if( category.getTitle().equals(arrayCategoryData.get(loop).getTitle())){
                    arrayCategoryData.get(loop).setCheck(true);
                }else{
                    arrayCategoryData.get(loop).setCheck(false);
                }

            }

            // Renders again with the mode reset to EXH_MODE_ALL, then logs a tracking event with a
            // 1-based index; for example, index 0 is sent as "icon_cpp_1".
            checkVoData(EXH_MODE_ALL);
            ((ApplicationMinovo)requireActivity().getApplication()).doEventTrackerFA("event_promotion","icon_cpp_"+(category.getIndex()+1));
        }

    }

    /**
     * Returns the "categorys" array from appCategoryService.json as a string, or "" when the asset
     * is missing, cannot be parsed, or has no such array.
     */
    public String getinitFileForAssets(){
        String json = "";
        byte[] orgdata = Utils.readAssetFile(getContext(),"appCategoryService.json");
        if(orgdata != null){
            try {
                JSONObject jsonObject = new JSONObject(new String(orgdata));
                if ( jsonObject.optJSONArray("categorys") != null) {
                    json =jsonObject.optJSONArray("categorys").toString();

                }
            } catch (Exception e) {

            }
        }
        return json;
    }
}
