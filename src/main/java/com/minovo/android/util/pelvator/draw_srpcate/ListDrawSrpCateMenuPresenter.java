/*
 * Drives a two-level category picker shown in a bottom sheet, together with a price filter, and
 * reports the choices to a shared list presenter. The caller first supplies the category groups
 * with initSrpCateGroupListVo, then the adapters with setAdapters and the listener with
 * setOnDrawSrpCateMenuPresenterListener. Only then should setBottomSheet run, because
 * openSrpCateOpen uses all three without null checks. Taps flow from the drawer view into
 * addSubListSrpCate, addSubSubListSrpCate and goSrpCategoryMove, which keep the fSelect and expand
 * flags of shared category objects in step with the main, sub and top adapters. clickFBOK
 * validates the price fields and pushes the collected selections out through the common listener.
 */
package com.minovo.android.util.pelvator.draw_srpcate;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.minovo.android.adapter.LpRightMenuSrpCateAdapter;
import com.minovo.android.adapter.LpRightMenuTopAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.LoadingDialog;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.util.pelvator.OnListDrawMenuAndCommonListener;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_bravatec.OnListDrawFBMenuPresenterListener;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.Srp2CateVo;
import com.minovo.android.vo.pelvator.SrpCateGroupListSimpleVo;
import com.minovo.android.vo.pelvator.SrpCateGroupListVo;
import com.minovo.android.vo.pelvator.SrpCateListVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class ListDrawSrpCateMenuPresenter extends ListDrawFBMenuPresenter implements OnListDrawFBMenuPresenterListener{

    /**
     * Kept separately from the superclass so the bottom-sheet view, dialogs and toasts get the
     * list activity, including its mPresenter.
     */
    private BaseListActivity mAct;
    /**
     * Receives position and refresh callbacks; it must be set before openSrpCateOpen reaches a
     * preselected category, because that path calls it directly.
     */
    private OnListDrawSrpCateMenuPresenterListener mDrawSrpCateMenuPresenterListener;
    private Call callGetSearchCateList_ajax;

    public ArrayList<SrpCateGroupListVo> getmSrpCateGroupListVo() {
        return mSrpCateGroupListVo;
    }

    public void setmSrpCateGroupListVo(ArrayList<SrpCateGroupListVo> mSrpCateGroupListVo) {
        this.mSrpCateGroupListVo = mSrpCateGroupListVo;
    }

    /**
     * Holds the category groups; each group's getArrCateListVo children are the same objects
     * placed in the sub adapter, so setting fSelect on them changes what the adapter draws.
     */
    private ArrayList<SrpCateGroupListVo> mSrpCateGroupListVo =  new ArrayList<>();
    /**
     * Category code used to preselect a group and a child when the sheet opens; null or empty
     * opens on the first group with nothing selected.
     */
    String mSrpBottomSheetCategoryData;

    private OnListDrawMenuAndCommonListener mLpCommonPresenterListener;


    private LpRightMenuSrpCateAdapter mMainAdapter, mSubAdapter;
    LpRightMenuTopAdapter mTopAdapter;

    /**
     * Set through setCategory and only logged here.
     */
    private String rightMenuCate;
    private String keyword;

    public OnListDrawSrpCateMenuPresenterListener getOnDrawSrpCateMenuPresenterListener() {
        return mDrawSrpCateMenuPresenterListener;
    }

    public OnListDrawMenuAndCommonListener getmLpCommonPresenterListener() {
        return mLpCommonPresenterListener;
    }

    /**
     * Keeps the common listener, which every result of this presenter goes through, and clears the
     * preselect code so the first group is shown by default.
     */
    public ListDrawSrpCateMenuPresenter(BaseListActivity act, OnListDrawMenuAndCommonListener listener, int cnt){
        super(act,listener, cnt);
        mLpCommonPresenterListener = listener;
        mSrpBottomSheetCategoryData = null;
        mAct = act;
    }

    public BaseListActivity getmAct(){
        return mAct;
    }

    /**
     * Main and sub adapters stay in this class only; the superclass gets null for those two slots
     * and shares only the top adapter, which shows the chosen filters.
     */
    public void setAdapters(LpRightMenuSrpCateAdapter mListGroupListAdapter, LpRightMenuSrpCateAdapter mListSubAdapter,
                            LpRightMenuTopAdapter listTopAdapter ) {
        this.mMainAdapter = mListGroupListAdapter;
        this.mSubAdapter = mListSubAdapter;

        this.mTopAdapter = listTopAdapter;

        super.setAdapters(null, null, listTopAdapter);
    }

    /**
     * Returns true only when there is at least one group, after replacing the container's children
     * with a new drawer view. With no groups it closes the sheet and shows a "no data" toast.
     */
    public boolean initBottomSheet(FrameLayout mlpMainLayoutBottomSheetContainer) {

        BaseActivity.hideKeyboard(mAct);

        if(mSrpCateGroupListVo != null && mSrpCateGroupListVo.size()!= 0){
            mlpMainLayoutBottomSheetContainer.removeAllViews();
            mlpMainLayoutBottomSheetContainer.addView(new SrpCateDrawMenuView(mAct, this));
            return true;

        }else{
            clickFBClose();
            Toast.makeText(mAct, "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Guards openSrpCateOpen, which reads the first group and fails on an empty list.
     */
    public void setBottomSheet(){

        if(mSrpCateGroupListVo != null && mSrpCateGroupListVo.size()!= 0){
            openSrpCateOpen();
        }
    }

    public void setmSrpBottomSheetCategoryData(String cate){
        mSrpBottomSheetCategoryData = cate;
    }

    /**srp 카테고리기능 관련 getset
     * 1.main, sub 대분류, 중분류 adapter add
     * 2.SrpCategory list data
     * 3. method
     * */
    //브릿지 받음
    public void initSrpCateGroupListVo(ArrayList<SrpCateGroupListVo> mSrpCateGroupListVo){

        // Recreates the list if it was nulled through setmSrpCateGroupListVo, so that the clear
        // and addAll below always have a target.
        if(this.mSrpCateGroupListVo == null){
            this.mSrpCateGroupListVo = new ArrayList<>();
        }

        // Copies the elements into the presenter's own list instead of keeping the caller's list,
        // so later changes to that list are not seen here; a null argument makes addAll throw.
        this.mSrpCateGroupListVo.clear();
        this.mSrpCateGroupListVo.addAll(mSrpCateGroupListVo);
    }

    /**
     * Rebuilds both adapters from the stored groups. It picks the group and child whose code
     * matches the preselect code, or the first group when nothing matches.
     */
    public void openSrpCateOpen(){

        // Resets the superclass's right-hand spec data before the adapters are refilled.
        initRightSpecListData(5, null);

        int mainSelectedIdx = -1;
        int subSelectedIdx = -1;
        SrpCateListVo selectedSrpCateListVo = null;

        ArrayList<Object> maindata = new ArrayList<Object>();
        ArrayList<Object> subdata = new ArrayList<Object>();

        String sresult = mSrpBottomSheetCategoryData;

        // A code of six or more characters is cut to its first four, which is the length of the
        // second-level codes matched below. Shorter codes are matched whole.
        if(!Utils.isEmpty(mSrpBottomSheetCategoryData) && mSrpBottomSheetCategoryData.length() >= 6){
            sresult = mSrpBottomSheetCategoryData.substring(0,4);
        }

        // Clears every group's selection and builds one entry per group, carrying its position i.
        // addSubListSrpCate later uses that index as the entry's position in the main adapter.
        for(int i = 0; i < mSrpCateGroupListVo.size(); i++){
            mSrpCateGroupListVo.get(i).setfSelect(false);

            maindata.add(new SrpCateGroupListSimpleVo(mSrpCateGroupListVo.get(i).getCateName(), i, mSrpCateGroupListVo.get(i).isfSelect()));
        }

        if(!Utils.isEmpty(mSrpBottomSheetCategoryData)){
            for(int i = 0; i < mSrpCateGroupListVo.size(); i++) {
                for (int j = 0; j < mSrpCateGroupListVo.get(i).getArrCateListVo().size(); j++) {
                    // Every match overwrites the indices, so if a code appears in several groups,
                    // the last group and child scanned win.
                    if (mSrpCateGroupListVo.get(i).getArrCateListVo().get(j).getCa_code().equals(sresult)) {
                        mainSelectedIdx = i; //대분류 uid
                        subSelectedIdx = j; //중분류 uid
                    }
                }
            }
        }

        //중분류 선택된 상태로 넘어온 경우.
        if(mainSelectedIdx != -1){
            ((SrpCateGroupListSimpleVo) maindata.get(mainSelectedIdx)).setfSelect(true);

            // Only the matching child ends up with fSelect true. The children are appended in
            // order, so subSelectedIdx is also that child's position in the sub adapter.
            for(int j = 0; j < mSrpCateGroupListVo.get(mainSelectedIdx).getArrCateListVo().size(); j++){
                mSrpCateGroupListVo.get(mainSelectedIdx).getArrCateListVo().get(j).setfSelect(false);

                if(j == subSelectedIdx){

                    selectedSrpCateListVo = mSrpCateGroupListVo.get(mainSelectedIdx).getArrCateListVo().get(j);
                    mSrpCateGroupListVo.get(mainSelectedIdx).getArrCateListVo().get(j).setfSelect(true);
                }else{
                    mSrpCateGroupListVo.get(mainSelectedIdx).getArrCateListVo().get(j).setfSelect(false);
                }
                subdata.add(mSrpCateGroupListVo.get(mainSelectedIdx).getArrCateListVo().get(j));
            }

            mMainAdapter.setData(maindata);
            mMainAdapter.notifyDataSetChanged();

            mSubAdapter.setData(subdata);
            mSubAdapter.notifyDataSetChanged();

            // Opens the third level under the preselected child. Passing its sub-adapter position
            // as parent makes the fetched rows go in right below it, and isDefault true forces a
            // fetch even if the child is already marked expanded.
            if(selectedSrpCateListVo != null) {
                addSubSubListSrpCate(selectedSrpCateListVo, subSelectedIdx, true);

            }

            // Lets the listener react to the preselected pair, for example by scrolling to it; the
            // branch for the first group makes no such call.
            mDrawSrpCateMenuPresenterListener.selectSubListSrpCate(mainSelectedIdx, subSelectedIdx);

        }else{
            //대분류 선택 안된 상태로 넘어오는 경우
            ((SrpCateGroupListSimpleVo) maindata.get(0)).setfSelect(true);

            // subSelectedIdx stays -1 whenever no group matched, so this loop only deselects the
            // first group's children and lists them.
            for(int j = 0; j < mSrpCateGroupListVo.get(0).getArrCateListVo().size(); j++){
                mSrpCateGroupListVo.get(0).getArrCateListVo().get(j).setfSelect(false);
                if(j == subSelectedIdx){
                    mSrpCateGroupListVo.get(0).getArrCateListVo().get(j).setfSelect(true);
                }
                subdata.add(mSrpCateGroupListVo.get(0).getArrCateListVo().get(j));
            }
            mMainAdapter.setData(maindata);
            mMainAdapter.notifyDataSetChanged();

            mSubAdapter.setData(subdata);
            mSubAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Toggles the third-level rows under a second-level row. When the row is expanded and
     * isDefault is false, it removes them; in every other case it fetches them and inserts them at
     * adapter position parent + 1.
     */
    public void addSubSubListSrpCate(SrpCateListVo vo, int parent, boolean isDefault){

        // isDefault true skips the collapse check, so openSrpCateOpen always fetches, whatever
        // expand flag was left from an earlier opening.
        if(vo.isExpand()&& isDefault == false){
            vo.setExpand(false);

            ArrayList<Object> objects = mSubAdapter.getData();

            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) instanceof SrpCateListVo) {
                    int index = ((SrpCateListVo) objects.get(i)).getIndex();

                    // Third-level rows pack their place into one int as 1000000 * group + 1000 *
                    // child + offset. Example: 2005003 gives group 2005003 / 1000000 = 2 and child
                    // (2005003 % 1000000) / 1000 = 5. Both numbers only decode back correctly
                    // while the child and offset stay below 1000.
                    int subSubIndex= (index%1000000)/1000;
                    int subIndex = index/1000000;

                    // Removes only depth-2 rows whose decoded group and child match this row's
                    // parent and index. i is stepped back after each removal so the row that moves
                    // into slot i is not skipped.
                    if(((SrpCateListVo) objects.get(i)).getDeps() == 2 && subSubIndex == vo.getIndex() &&
                            subIndex == vo.getParent() ){
                        objects.remove(i);
                        i--;
                    }
                }
            }
            mSubAdapter.notifyDataSetChanged();
        }else{
            try {
                LoadingDialog loading = new LoadingDialog(mAct);
                // Cancelling the dialog cancels the field's request if it is set and still
                // running, and also closes the whole bottom sheet.
                loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if ( callGetSearchCateList_ajax != null && callGetSearchCateList_ajax.isCanceled() == false ){
                            callGetSearchCateList_ajax.cancel();
                        }
                        clickFBClose();
                    }
                });
                loading.show();

                // The activity presenter builds the request for this row's category code. If it
                // returns null, nothing is sent.
                final Observable call = mAct.mPresenter.getListSpecCall(vo.getCa_code());
                if(call != null){
                    RxJava2ApiCallHelper.call(call, new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JsonParser parser = new JsonParser();
                                JsonObject sresult = parser.parse(response.trim()).getAsJsonObject();
                                // The body must be a JSON object with a boolean "success". Other
                                // shapes throw, and the outer catch then only dismisses the
                                // dialog.
                                boolean success = sresult.getAsJsonObject().get("success").getAsBoolean();

                                if (success) {
                                    try {
                                        // expand is set only on a successful response, so a failed
                                        // fetch leaves the row collapsed and the next tap tries
                                        // again.
                                        vo.setExpand(true);
                                        ListCommonPresenter.GsonSkipExposeAnnotationStrategy strategy = new ListCommonPresenter.GsonSkipExposeAnnotationStrategy();
                                        Gson gson = new GsonBuilder()
                                                .addSerializationExclusionStrategy(strategy)
                                                .addDeserializationExclusionStrategy(strategy)
                                                .serializeNulls().create();

                                        // The same exclusion strategy is used for serializing and
                                        // deserializing, and only the "data" member is mapped to
                                        // ListSpecVo.
                                        ListSpecVo vo2 = gson.fromJson(sresult.getAsJsonObject().get("data"), ListSpecVo.class);

                                        //무조건 전체선택 일때는...
                                        ArrayList<SrpCateListVo> mTempMainArr = new ArrayList<SrpCateListVo>();
                                        // The first inserted row is a "show all" copy of the
                                        // tapped row at depth 2. Its offset is 0: for group 2 and
                                        // child 5 its index is 2005000, which decodes to the same
                                        // pair as the real children.
                                        SrpCateListVo mainVo = new SrpCateListVo(vo);
                                        mainVo.setDeps(2);
                                        mainVo.setIndex(1000000 * vo.getParent() + 1000 * vo.getIndex());
                                        mainVo.setParent(vo.getIndex());
                                        mainVo.setCa_name("전체보기");
                                        mTempMainArr.add(mainVo);

                                        if (!vo2.getReqCateSelList().getSCateList().isEmpty()) {
                                            // The list's current "category" parameter is read so a
                                            // child that is already applied shows as selected
                                            // right after expanding.
                                            String cate = (String) getMapLpParams().get("category");

                                            for (int j = 0; j < vo2.getReqCateSelList().getSCateList().size(); j++) {
                                                ListSpecVo.AbCateList.CateInfo info = vo2.getReqCateSelList().getSCateList().get(j);
                                                // Children take offsets 1 + j. For group 2, child 5,
                                                // the j = 0 entry gets 1000000 * 2 + 1000 * 5 + 1 =
                                                // 2005001, which the collapse branch decodes back to
                                                // 2 and 5.
                                                final SrpCateListVo vo3 = new SrpCateListVo(info, 1000000 * vo.getParent() + 1000 * vo.getIndex() + 1 + j, vo.getIndex(), 2);

                                                //카테고리 top view 이슈 - 미리 선택까지
                                                if(!Utils.isEmpty(cate) && cate.equals(vo3.getCa_code())){
                                                    // Stores the match as the current selection, the
                                                    // same field that goSrpCategoryMove sets.
                                                    mSelectSrpCateListVo = vo3;
                                                    vo3.setfSelect(true);
                                                }

                                                mTempMainArr.add(vo3);
                                            }
                                        }

                                        if (mSubAdapter != null) {
                                            ArrayList<Object> objects = new ArrayList<Object>();
                                            objects.addAll(mSubAdapter.getData());
                                            // The new rows go into a copy of the adapter's data,
                                            // right after position parent; this method relies on
                                            // parent being the tapped row's position in that list.
                                            objects.addAll(parent + 1, mTempMainArr);
                                            mSubAdapter.setData(objects);

                                            // If any selection exists, setSubAdpaterSelect marks
                                            // rows by code and notifies; otherwise the merged list
                                            // only needs a plain refresh.
                                            if(mSelectSrpCateListVo != null){
                                                setSubAdpaterSelect(mSelectSrpCateListVo);
                                            }else{
                                                mSubAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        mMainAdapter.notifyDataSetChanged();

                                    } catch (Exception e) {
                                        // A parse failure is reported with the category code and
                                        // the message. The dialog is still dismissed below because
                                        // the dismiss sits outside this inner try.
                                        ErrorLogSend.getInstance(mAct).Send("LIST_DATA_PARSINGERROR", "SRP SPEC " + vo.getCa_code() + " " + e.getMessage());
                                    }
                                }

                                // The dialog is dismissed only while the activity is not
                                // finishing.
                                if(mAct != null && mAct.isFinishing() == false) {
                                    loading.dismiss();
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                if(mAct != null && mAct.isFinishing() == false) {
                                    loading.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            if(mAct != null && mAct.isFinishing() == false) {
                                loading.dismiss();
                            }
                        }
                    });
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 대분류 선택 시 중분류 목록 갱신
     * @param vo
     */
    public void addSubListSrpCate(SrpCateGroupListSimpleVo vo, int position){
        // Switches the sub list to the tapped group's children; tapping the group that is already
        // selected does nothing.
        Utils.Print("addSubListSrpCate vo.isfSelect "+vo.toString());
        //클릭된 값이 선택해 있지 않을때만 이벤트 동작
        if(!vo.isfSelect()){
            ArrayList<Object> objects = mMainAdapter.getData();

            for(int i =0 ; i < objects.size() ; i++ ){
                if(objects.get(i) instanceof SrpCateGroupListSimpleVo){
                    ((SrpCateGroupListSimpleVo)objects.get(i)).setfSelect(false);
                }

            }
            // Marks both the tapped object and the entry at its index, in case the caller passed
            // an object other than the one the adapter holds.
            vo.setfSelect(true);
            ((SrpCateGroupListSimpleVo)objects.get(vo.getIndex())).setfSelect(true);

            //subadapter 바꿈.
            ArrayList<Object> subdata = new ArrayList<Object>();
            // Clears both selection and expansion on each child. The rebuilt list has no
            // third-level rows, so a leftover expand flag would make the next tap collapse rows
            // that are not there.
            for(int i = 0; i < mSrpCateGroupListVo.get(vo.getIndex()).getArrCateListVo().size(); i++){
                mSrpCateGroupListVo.get(vo.getIndex()).getArrCateListVo().get(i).setfSelect(false);
                mSrpCateGroupListVo.get(vo.getIndex()).getArrCateListVo().get(i).setExpand(false);

                subdata.add(mSrpCateGroupListVo.get(vo.getIndex()).getArrCateListVo().get(i));
            }
            mSubAdapter.setData(subdata);
            mSubAdapter.notifyDataSetChanged();

            mMainAdapter.notifyDataSetChanged();
        }


    }

    //2.brige method
    @Override
    public void setCategory(String cate) {
        this.rightMenuCate = cate;
        Utils.Print("appSRP_rightmenu cate "+rightMenuCate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        Utils.Print("appSRP_rightmenu keyword "+ this.keyword);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns false and shows a toast when the price range is invalid. Otherwise it publishes
     * every right-side selection through the common listener and returns true.
     */
    @Override
    public boolean clickFBOK() {
        // Index 0 is the price condition and indexes 1 and 2 are the minimum and maximum. If both
        // bounds are blank there is nothing to check and this stays true.
        boolean isSucess = true;
        //최소금액보다 큰지 처리
        if( (!Utils.isEmpty(getStrPriceRange()[1])  || !Utils.isEmpty(getStrPriceRange()[2]) )){ //둘 중 하나라도 입력된 경우

            // The minimum must be above 0, the maximum non-empty, not "0" and at most 999999999,
            // and the minimum must be strictly below the maximum. For example, a minimum of 1000
            // and a maximum of 500 are refused, and so is a maximum of 1000000000. Filling in only
            // the maximum fails with the minimum message.
            try {
                //1. 사용자가 항목에 입력을 했다면
                if(!Utils.isEmpty(getStrPriceRange()[1]) && Long.parseLong(getStrPriceRange()[1]) > 0){ //최소금액 1원보다 크거나 0이 아닌것.
                    //2. 최대금액을 입력했느나.
                    if(!Utils.isEmpty(getStrPriceRange()[2]) && Long.parseLong(getStrPriceRange()[2]) <= 999999999 && !getStrPriceRange()[2].equals("0")){ //최대금액 10억보다 작거나 0이 아닌것
                        //3.비교
                        if( Long.parseLong(getStrPriceRange()[1]) < Long.parseLong(getStrPriceRange()[2])){ //최소,최대 체크
                            isSucess = true;
                        }else{
                            isSucess = false;
                            Toast.makeText(mAct, "최저금액은 최고금액보다 작아야 합니다. ", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        isSucess = false;
                        if(!Utils.isEmpty(getStrPriceRange()[2]) && !getStrPriceRange()[2].equals("0")){
                            Toast.makeText(mAct, "최대금액은 10억보다 작아야 합니다.", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mAct, "최대금액을 입력해주세요.", Toast.LENGTH_SHORT).show();
                        }

                    }
                }else{
                    isSucess = false;
                    Toast.makeText(mAct, "최소금액은 1원보다 커야 합니다.", Toast.LENGTH_SHORT).show();
                }
            } catch (NumberFormatException e) {
                // A bound too long for a long is refused like one over the limit.
                isSucess = false;
                Toast.makeText(mAct, "가격 검색 범위가 너무 큽니다.", Toast.LENGTH_SHORT).show();
            }
        }

        //다되었으면 쌓는 작업하고. common으로 call하기.
        if(isSucess == true){

            //2) 가격변환 listparam
            String oprice = getStrPriceRange()[1];
            // After validation both bounds are at most 999999999, which fits in an int, so
            // parseInt below succeeds whenever both are filled.
            String mprice = getStrPriceRange()[2];
            String price = getStrPriceRange()[0];

            if(!Utils.isEmpty(oprice) && !Utils.isEmpty(mprice)){
                int omin = Integer.parseInt(oprice);
                int oMax = Integer.parseInt(mprice);

                if(omin > oMax){
                    omin =  Integer.parseInt(mprice);
                    oMax =  Integer.parseInt(oprice);
                }

                // Type 4 carries the price range. It goes through removeRightList before being
                // appended.
                LpSelect minMaxSelect = new LpSelect(null, 4, omin, oMax, "","");
                removeRightList(minMaxSelect);
                getArrRightSelect().add(minMaxSelect);
            }

            //1) 조건라디오 리스트파람
            if(Utils.isEmpty(price) ){//price 빈칸인데 remove가 안되서 여기서 remove함.
                // Type 5 is the price condition. A blank condition only goes to removeRightList,
                // while a non-blank one is added again with its text.
                LpSelect priceSelect = new LpSelect(null, 5, 0, 0, "","");
                removeRightList(priceSelect);
            }else if(!Utils.isEmpty(price) ){
                LpSelect priceSelect = new LpSelect(null, 5, 0, 0, "",price);
                removeRightList(priceSelect);
                getArrRightSelect().add(priceSelect);
            }

            //srp category
            if(mSelectSrpCateListVo != null && !Cons.SERVER_TARGET.equals("m") ){
                // Shows the chosen category in a toast on any server target other than "m".
                Toast.makeText(getmAct() ,"SRP 카테고리 선택 >>" + mSelectSrpCateListVo.toString() ,Toast.LENGTH_SHORT).show();
            }

            // The order matters: first the list parameters are set, then the top selection view
            // gets the same list, then the main selection is refreshed.
            mLpCommonPresenterListener.setSelectSpecListParams(getArrRightSelect());
            //top lp view refresh
            mLpCommonPresenterListener.mainSelectAll(getArrRightSelect());
            mLpCommonPresenterListener.refreshMainSelect();
        }else{

            return false;
        }

        return isSucess;
    }

    @Override
    public void clickFBClose() {
        // Closing always hides the keyboard first, then asks the common listener to close the
        // sheet.
        BaseActivity.hideKeyboard(getmAct());
        mLpCommonPresenterListener.bottomFBClose();
    }


    /**
     * The currently chosen third-level category; goSrpCategoryMove sets it, and so does a fetch
     * that finds the applied category.
     */
    private SrpCateListVo mSelectSrpCateListVo;

    /**
     * top bar 선택시 색상 및 선택대응
     * @param vo
     */
    public void goSrpCategoryMove(SrpCateListVo vo){

        // Selecting a category replaces every right-side selection with a single type 3 entry.
        // Passing null instead removes the "category" list parameter.
        mSelectSrpCateListVo = vo;

        if(mSelectSrpCateListVo != null) {
            try{
                getArrRightSelect().clear(); //리스트 지웁니다. 카테고리 전용.

                //최종 listparams
                Srp2CateVo srp2CateVo = new Srp2CateVo(mSelectSrpCateListVo.getCa_name(), mSelectSrpCateListVo.getCa_code(), 2);

                String cate = "";
                // The parent label is found by matching the first four characters of the code
                // against second-level codes, which gives a label such as "Parent>Child". Codes
                // shorter than four characters, or with no match, get the bare name.
                if(!Utils.isEmpty(mSelectSrpCateListVo.getCa_code())&& mSelectSrpCateListVo.getCa_code().length() >= 4){
                    String sresult = mSelectSrpCateListVo.getCa_code().substring(0,4);

                    if(mSrpCateGroupListVo != null){
                        for(int i = 0; i < mSrpCateGroupListVo.size(); i++) {
                            if(mSrpCateGroupListVo.get(i).getArrCateListVo() != null){
                                for (int j = 0; j < mSrpCateGroupListVo.get(i).getArrCateListVo().size(); j++) {
                                    if (mSrpCateGroupListVo.get(i).getArrCateListVo().get(j).getCa_code().equals(sresult)) {
                                        //대분류 uid - 중분류 index
                                        cate = mSrpCateGroupListVo.get(i).getArrCateListVo().get(j).getCa_name() + ">";
                                    }
                                }
                            }
                        }
                    }
                }

                LpSelect lpSelect = new LpSelect(srp2CateVo, 3, 0,
                        0, mSelectSrpCateListVo.getCa_code(),cate+mSelectSrpCateListVo.getCa_name());

                getArrRightSelect().add(lpSelect);

                //sub selected 변환
                setSubAdpaterSelect(mSelectSrpCateListVo);

                // After the clear and add, the list has exactly one entry, so both listener calls
                // below receive 1.
                mTopAdapter.setData((ArrayList) getArrRightSelect());
                mTopAdapter.notifyDataSetChanged();

                mDrawSrpCateMenuPresenterListener.OnTopAdapterRefresh(getArrRightSelect().size());
                mDrawSrpCateMenuPresenterListener.OnSetTopRecyclerViewPosition(getArrRightSelect().size());

            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            mLpCommonPresenterListener.removeParam("category");
        }

    }

    /**
     * Highlights only the sub-adapter rows whose code equals the given one. Null clears every
     * highlight, and rows that are not SrpCateListVo are left alone.
     */
    private void setSubAdpaterSelect(SrpCateListVo selectedSrpCateListVo){

        ArrayList<Object> objects = mSubAdapter.getData();

        for(int i =0; i < objects.size(); i++){
            if(objects.get(i) instanceof SrpCateListVo){
                SrpCateListVo cateListVo = (SrpCateListVo)objects.get(i);

                if(selectedSrpCateListVo != null) {
                    cateListVo.setfSelect(cateListVo.getCa_code().equals(selectedSrpCateListVo.getCa_code()));
                }else{
                    //default
                    cateListVo.setfSelect(false);
                }

            }

        }

        mSubAdapter.notifyDataSetChanged();

    }

    @Override
    public void initSublist() {

    }

    @Override
    public HashMap<String, String> getMapLpParams() {
        // List parameters always come from the common listener; this presenter keeps no copy.
        return mLpCommonPresenterListener.getMapLpParams();
    }

    @Override
    public void OnTopAdapterRefresh(int cnt) {
        mDrawSrpCateMenuPresenterListener.OnTopAdapterRefresh(cnt);
    }

    @Override
    public void OnSetMainRecyclerViewPosition(int position) {

    }

    @Override
    public void OnSetTopRecyclerViewPosition(int position) {

    }

    @Override
    public void OnRightMenuSelectChange(int position) {
        // After the listener handles the change, the selection list is scanned for a type 3 entry.
        // If none is left, meaning the category was removed, every sub row is unhighlighted.
        mDrawSrpCateMenuPresenterListener.OnRightMenuSelectChange(position);

        //현재 삭제한 항목에 category가 없는지 여부체크.
        boolean ischeckcate = false;
        for(int i = 0 ; i < getArrRightSelect().size(); i++){
            if(getArrRightSelect().get(i).type == 3){
                ischeckcate = true;
            }
        }

        //없으면 전부 해제해 줌.
        if(!ischeckcate){
            setSubAdpaterSelect(null);
        }
    }

    @Override
    public void OnSearchHolderVisible(int position) {
    }

    @Override
    public void OnSearchSettingSubAdapter() {

    }

    /**
     * Registers this object as the superclass's listener, so superclass events reach the overrides
     * here and are then passed on to the given listener.
     */
    public void setOnDrawSrpCateMenuPresenterListener(OnListDrawSrpCateMenuPresenterListener listener) {
        this.mDrawSrpCateMenuPresenterListener = listener;
        super.setOnDrawFBMenuPresenterListener(this);

    }

    @Override
    public void removeSelectRightSpecList(LpSelect select) { //하위의 trigger removeSelectRightSpecList로 함.
        // After the superclass removes the item, every sub row is unhighlighted, whatever type was
        // removed.
        super.removeSelectRightSpecList(select);

        //하위 다 해제 해 줌.
        //sub selected 변환
        ArrayList<Object> objects = mSubAdapter.getData();
        for(int i =0; i < objects.size(); i++){
            if(objects.get(i) instanceof SrpCateListVo){
                SrpCateListVo cateListVo = (SrpCateListVo)objects.get(i);
                cateListVo.setfSelect(false);
            }

        }
        mSubAdapter.notifyDataSetChanged();

    }

    @Override
    public void doEventTrackerFA(String path, String eventName) {
        // Event tracking in both overloads is passed straight to the common listener.
        mLpCommonPresenterListener.doEventTrackerFA(path, eventName);
    }
    @Override
    public void doEventTrackerFA(String eventName) {
        mLpCommonPresenterListener.doEventTrackerFA(eventName);
    }
    @Override
    public Call callOkHttp(String url, boolean isEssa, final RxJava2ApiCallBack<String> callBack) {

        // The isEssa flag picks which service getService returns. The Call is handed to the helper
        // to run and is also returned so the caller can cancel it.
        Call call = ApiHelper.getInstance(mAct).getService(MinovoApiCallService.class, isEssa).getStringResponse(url);
        RxJava2ApiCallHelper.call(call, callBack);
        return call;
    }
}
