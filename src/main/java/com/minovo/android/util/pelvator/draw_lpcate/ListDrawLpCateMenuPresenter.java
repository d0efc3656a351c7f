/*
 * Drives a category-picker menu placed in a container frame. initBottomSheet puts an
 * LpCateDrawMenuView into the frame, and setAdapters and setOnListDrawLpCatePresenterListener must
 * be called before any CategoryManager load callback runs, since those callbacks use both fields
 * without null checks. initRightLpCateData stores the chosen category and, once CategoryManager is
 * loaded, fills the adapter with that category's friends minus the excluded sequence numbers,
 * updating the title and back button. clickLpCateBack shows the friends of the parent instead, and
 * cellClick marks a selection, reports it and closes the sheet. Tracking calls and string requests
 * are passed on to the common listener and ApiHelper.
 */
package com.minovo.android.util.pelvator.draw_lpcate;

import android.view.View;
import android.widget.FrameLayout;

import com.minovo.android.adapter.LpRightMenuLPCateAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.category.CategoryManager;
import com.minovo.android.util.pelvator.OnListDrawMenuAndCommonListener;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.CategoryVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.OnLoadCompleteListener;

import java.util.ArrayList;

import retrofit2.Call;

@Deprecated
public class ListDrawLpCateMenuPresenter {

    private BaseListActivity mAct;

    private OnListDrawMenuAndCommonListener mLpCommonPresenterListener;
    private OnListDrawLpCatePresenterListener mListDrawLpCatePresenterListener;
    private LpRightMenuLPCateAdapter mAdapter;
    /**
     * Category last passed to initRightLpCateData; the load callbacks read this field when they
     * run, not when they are scheduled.
     */
    CategoryVo mCate;

    public ListDrawLpCateMenuPresenter(BaseListActivity act, OnListDrawMenuAndCommonListener _lplpPresenterListener) {
        this.mLpCommonPresenterListener = _lplpPresenterListener;
        this.mAct = act;
    }


    public void clickLpCateClose() {
        mLpCommonPresenterListener.bottomFBClose();
    }

    public int getColor(int colorId) {
        return mAct.getResources().getColor(colorId);
    }

    /**
     * Edits the list returned by getFriends in place. After a removal, i is stepped back so the
     * element shifted into slot i is checked next. Example: friends with seqnos [3, 7, 9] and
     * excluded [7] remove index 1, i drops to 0 and then rises to 1, where 9 is checked, leaving
     * [3, 9]. A null exclusion array returns the list unchanged.
     */
    private ArrayList<CategoryVo> getFriendsRemoveExtra(CategoryManager mCategoryManager, CategoryVo mCate){
        ArrayList<CategoryVo> CateFriends = mCategoryManager.getFriends(mCate);
        // 요기서 EXTRA CATE 뺵뺵한거 뺄것.
        int[] noShowBottomCate = DefineVo.getInstance().getBOTTOM_CATE_EXR_SEQ();
        if(noShowBottomCate!=null) {
            for (int i = 0; i < CateFriends.size(); i++) {
                if (i >= 0) {
                    for (int cateId : noShowBottomCate) {
                        if (CateFriends.get(i).seqno == cateId) {
                            CateFriends.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
        }
        return CateFriends;
    }


    /**
     * Fills the list with the parent category's friends as a type 2 list and hides the back
     * button. The local mCate shadows the field, so the field keeps the category from
     * initRightLpCateData.
     */
    public void clickLpCateBack() {

        // 백키를 누를경우엔 우선 카테고리를 가져온다.
        CategoryManager.getInstance(mAct, new OnLoadCompleteListener<CategoryManager>() {
            @Override
            public void onComplete(CategoryManager mCategoryManager) {
                // A null manager leaves the menu as it is.
                if(mCategoryManager==null){
                    return;
                }
                CategoryVo mCate = mCategoryManager.getParent(ListDrawLpCateMenuPresenter.this.mCate);
                mAdapter.setType(2);
                mAdapter.setData(getFriendsRemoveExtra(mCategoryManager,mCate), mCate);
                mAdapter.notifyDataSetChanged();
                mListDrawLpCatePresenterListener.OnSetText("카테고리 선택");
                mListDrawLpCatePresenterListener.OnShowBackButton(false);
            }
        });


    }

    /**
     * Clearing the container first ensures it holds one menu view only; the method always returns
     * true.
     */
    public boolean initBottomSheet(FrameLayout containerMenu, CategoryVo cate) {


        containerMenu.removeAllViews();
        containerMenu.addView(new LpCateDrawMenuView(mAct, cate, this));
        containerMenu.setVisibility(View.VISIBLE);
        return true;
    }

    public void setOnListDrawLpCatePresenterListener(OnListDrawLpCatePresenterListener _listener) {
        mListDrawLpCatePresenterListener = _listener;
    }

    public void initRightLpCateData(CategoryVo cate) {
        mCate = cate;
        CategoryManager.getInstance(mAct, new OnLoadCompleteListener<CategoryManager>() {
            @Override
            public void onComplete(CategoryManager mCategoryManager) {
                if(mCategoryManager==null){
                    return;
                }
                // Level-2 categories get list type 2 without a back button; any other level gets
                // type 3 with the back button shown.
                if (mCate.level == 2) {
                    mAdapter.setType(2);
                    mListDrawLpCatePresenterListener.OnSetText("카테고리 선택");
                    mListDrawLpCatePresenterListener.OnShowBackButton(false);
                } else {
                    mAdapter.setType(3);
                    mListDrawLpCatePresenterListener.OnSetText("상세 카테고리 선택");
                    mListDrawLpCatePresenterListener.OnShowBackButton(true);
                }
                mAdapter.setData(getFriendsRemoveExtra(mCategoryManager,mCate), mCate);
                mAdapter.notifyDataSetChanged();

                mListDrawLpCatePresenterListener.OnGoTopList(mCate);
            }
        });


    }

    /**
     * The adapter selection is set first. The common listener then refreshes with the category
     * code. The list scrolls to the chosen item, and the sheet closes last.
     */
    public void cellClick(CategoryVo vo) {
        mAdapter.setSelectCate(vo);

        mLpCommonPresenterListener.refreshLpCateSelect(vo.cate);
        mListDrawLpCatePresenterListener.OnGoTopList(vo);
        mLpCommonPresenterListener.bottomFBClose();
    }

    public void doEventTrackerFA(String action, String label) {
        mLpCommonPresenterListener.doEventTrackerFA(action, label);
    }

    public void doEventTracker(String category, String action, String label) {

    }

    public void doEventTrackerFA(String _strAction) {
        mLpCommonPresenterListener.doEventTrackerFA(_strAction);
    }


    public void setAdapters(LpRightMenuLPCateAdapter adapters) {
        mAdapter = adapters;
    }

    public BaseListActivity getmAct() {
        return mAct;
    }

    /**
     * The service is picked by isGet. RxJava2ApiCallHelper runs the call and reports to the
     * callback, and the same Call object is returned to the caller.
     */
    public Call callOkHttp(String orUrl, boolean isGet, RxJava2ApiCallBack<String> rxJava2ApiCallBack) {
        Call<String> call = ApiHelper.getInstance(mAct).getService(MinovoApiCallService.class, isGet).getStringResponse(orUrl);
        RxJava2ApiCallHelper.call(call, rxJava2ApiCallBack);

        return call;
    }
}
