package com.minovo.android.util.pelvator;

import com.minovo.android.ALog;
import com.minovo.android.act.main.newzzim.RecentCateDao;
import com.minovo.android.act.main.newzzim.RecentCateData;
import com.minovo.android.act.main.newzzim.RecentCategoryDatabase;
import com.minovo.android.act.main.newzzim.ZzimMyPresenter;
import com.minovo.android.util.Utils;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ListCommonPresenter  implements OnListDrawMenuAndCommonListener {


    private HashMap<String, String> mapLpParams = new HashMap();
    public SpecViewVo.DeliveryType mDeliveryType = null;
    public void setDeleveryOptionChk(SpecViewVo.DeliveryData mDeliveryData){
        // The key is dropped first so that a deselect leaves it absent from the params, while a
        // select puts it back as "Y" below.
        if(getMapLpParams().get(mDeliveryData.getAppendParamData()) != null) {
            getMapLpParams().remove(mDeliveryData.getAppendParamData());
        }


        // The result is null when there is no DELIVERY filter; the params still change, but no
        // header is refreshed.
        ListBravaTecFilterVo filterData = getDrawBravaTecDefaultPresenter().getFilterDataBySpecTypefromInit("DELIVERY");
            ALog.e("== setDeleveryOptionChk >"+filterData+" : "+mDeliveryData.isSelect()+" : "+mDeliveryData.getTitle());
            if(mDeliveryData.isSelect()){
                if (filterData != null) {
                    filterData.addSelectedSpecTitle(mDeliveryData.getType(), mDeliveryData.getTitle());
                    filterData.setSelectCount(filterData.getSelectCount() + 1);
                    getDrawBravaTecDefaultPresenter().refreshBravatecDefaultViewHeadeData(filterData);
                }
                getMapLpParams().put(mDeliveryData.getAppendParamData(), "Y");
            }else{
                if (filterData != null) {
                    filterData.removeSelectedSpecTitle(mDeliveryData.getTitle());
                    filterData.setSelectCount(filterData.getSelectCount() - 1);
                    getDrawBravaTecDefaultPresenter().refreshBravatecDefaultViewHeadeData(filterData);
                }

                if(getDrawBravaTecBottomPresenter() != null) {
                    removeSmarfinderBottomSubmitData(11, mDeliveryData.getTitle(), mDeliveryData.getAppendParamData());
                }
            }

        // This runs after both the params and the filter header have changed, so it sees the new
        // selection state.
        refreshMainSelect();
    }
    /**
     * Unlike setDeleveryOptionChk, every entry is added as selected whatever its isSelect flag
     * says, and refreshMainSelect is not called.
     */
    public void setDeleveryOptionChkForBottomView(ArrayList<SpecViewVo.DeliveryData> listData){
        for (SpecViewVo.DeliveryData mDeliveryData : listData) {
            if (getMapLpParams().get(mDeliveryData.getAppendParamData()) != null) {
                getMapLpParams().remove(mDeliveryData.getAppendParamData());
            }


            ListBravaTecFilterVo filterData = getDrawBravaTecDefaultPresenter().getFilterDataBySpecTypefromInit("DELIVERY");
            ALog.e("== setDeleveryOptionChkForBottomView >" + filterData + " : " + mDeliveryData.isSelect() + " : " + mDeliveryData.getTitle());

            if (filterData != null) {
                filterData.addSelectedSpecTitle(mDeliveryData.getType(), mDeliveryData.getTitle());
                filterData.setSelectCount(filterData.getSelectCount() + 1);
                getDrawBravaTecDefaultPresenter().refreshBravatecDefaultViewHeadeData(filterData);
            }
            getMapLpParams().put(mDeliveryData.getAppendParamData(), "Y");

        }
    }
    /**
     * This only resets the selection flags and params; the DELIVERY filter header and its count
     * are left as they are. A null or empty type does nothing, and any exception is swallowed.
     */
    public void setDeleveryOptionClear(){
        try {
            if(mDeliveryType != null && mDeliveryType.getViewDataList().size()>0){
                for(SpecViewVo.DeliveryData deliveryData : mDeliveryType.getViewDataList()){
                    deliveryData.setSelect(false);
                    removeParam(deliveryData.getAppendParamData());
                }
            }
        }catch (Exception e){}
    }
    private ListCateMapVo mListCateMapVo;
    /**
     * This records the current category in the recent-category store only when both a "category"
     * param and a category map are set. An existing row only gets its date updated; otherwise a
     * new row is inserted.
     */
    public void addSerchCategory() {

        try {
            if (mapLpParams.get("category") != null && mListCateMapVo != null) {
                // This is a 14-digit timestamp running from year to second, so plain string order
                // matches time order.
                String insert_date_param = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
                ZzimMyPresenter.SearchCateMap searchCateMap = new ZzimMyPresenter.SearchCateMap();
                searchCateMap = ListCateMapVo.Companion.copyForSearch(mListCateMapVo);
                RecentCateData recentCateData = new RecentCateData(mapLpParams.get("category"), insert_date_param, searchCateMap.getDaecate(), searchCateMap.getJungcate(), searchCateMap.getSocate(), searchCateMap.getMicate());
                RecentCategoryDatabase recentCategoryDatabase = RecentCategoryDatabase.Companion.getInstance(getmAct());
                RecentCateDao mRecentCateDao = com.minovo.android.act.main.newzzim.RecentCateDao();
                if (mRecentCateDao != null) {
                    RecentCateData bookmarkcate = mRecentCateDao.getcate(mapLpParams.get("category"));
                    if (bookmarkcate != null) {
                        mRecentCateDao.updateDate(recentCateData.getInsert_date(), recentCateData.getCatecode());
                    } else {
                        mRecentCateDao.insert(recentCateData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class GsonSkipExposeAnnotationStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            return fieldAttributes.getAnnotation(Expose.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            return false;
        }
    }


    public static abstract class PositionType {

        public abstract int getPositionMode();

        public abstract void setPositionMode(int positionMode);

        @Retention(RetentionPolicy.SOURCE)
        public @interface PositionMode {
        }

        /**
         * These are all distinct values within 77753–77777 and are not in numeric order, so check
         * for a clash before adding or changing one.
         */
        public static final int EBAYCPC_LIST_START_INDEX = 77774;
        public static final int EBAYCPC_TAIL_START_INDEX = 77773;
        public static final int NAVERCPC_LIST_START_INDEX = 77776;
        public static final int NAVERCPC_TAIL_START_INDEX = 77775;
        public static final int LIST_HEADER_INDEX = 77777;
        public static final int LIST_CNT = 77772;
        public static final int INFOAD_CONTENT_INDEX = 77771;
        public static final int LIST_SRP_ABTYPE_INDEX = 77770;
        public static final int LIST_SRP_CTYPE_INDEX = 77769;
        public static final int GETINDEX_LISTHEADER = 77768;
        public static final int GETINDEX_PAGE = 77767;
        public static final int LIST_LP_ABTYPE_INDEX = 77766;
        public static final int TOP_BANNER_INDEX = 77765;
        public static final int BOTTOM_BANNER_INDEX = 77764;
        public static final int LP_CENTER_BANNER_INDEX = 77763;
        public static final int SRP_TOP_BANNER_INDEX = 77762;
        public static final int GOOGLE_ADS_INDEX = 77761;
        public static final int NAVERPOWERSHOP_LIST_START_INDEX = 77760;
        public static final int SUPERTOP_CONTENS_START_INDEX = 77759;
        public static final int BRANDSTORE_LIST_INDEX = 77753;
        public static final int SUPERTOP_LIGHT_CONTENS_START_INDEX = 77758;
        public static final int COUPANGCPC_LIST_START_INDEX = 77757;
        public static final int COUPANGCPC_LIST_TAIL_INDEX = 77754;
        public static final int BRAND_OF_THE_MONTH = 77756;
        public static final int ADDOFFICECPC_LIST_START_INDEX = 77755;

    }
}
