package com.minovo.android.util.pelvator;

import com.minovo.android.ALog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecBottomTypePresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecDefaultTypePresenter;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.vo.ADMcronyVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.Space8dpVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListGoodsCntVo;
import com.minovo.android.vo.pelvator.ListGoodsVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpGoSrpVo;
import com.minovo.android.vo.pelvator.LpListHeaderVo;
import com.minovo.android.vo.pelvator.LpListOptionSelectVo;
import com.minovo.android.vo.pelvator.LpPageVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.SortSelectCellVo;
import com.minovo.android.vo.pelvator.SortSelectVo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;

public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {
    LpAdapter mAdapter;
    private BaseListActivity mAct;
    private ArrayList<Object> mSendData;
    private HashMap<String, String> mapLpParams = new HashMap();
    private String LpKeyword;
    private int URLTYPE;
    public ADMcronyVo TopAdVo;
    public boolean isBravaTecFasionCate;
    public String tempSaveCate;
    private ListDrawFBMenuPresenter DrawFBPresenter;
    private ListBravaTecBottomTypePresenter DrawBravaTecBottomPresenter;
    private ListBravaTecDefaultTypePresenter DrawBravaTecDefaultPresenter;
    private int pageMax;
    private int pageIndex;
    private int listCnt;
    private int totalcnt;
    private int LpTypeLinear;
    private boolean isAudlt;
    private boolean fPowerShopping;
    private boolean fNaverCpc;
    private boolean fEbayCpc;
    private boolean fCoupangCpc;
    private boolean f11stCpc;
    public SpecViewVo.DeliveryType mDeliveryType;
    private ListSpecVo mLpSpecVo;
    private ListCateMapVo mListCateMapVo;
    private ListGoodsCntVo mListGoodsCntVo;
    private SortSelectVo mSortSelectVo;
    private SortSelectCellVo mSortSelectCellVo;
    private ArrayList<LpSelect> arrMainSelect;
    private CategoryItem.CategoryVo mCategoryVo;
    private String mainPageUrl;
    Long[] starttime;

    public static class GsonSkipExposeAnnotationStrategy implements ExclusionStrategy {
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Expose.class) != null;
        }

        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }

    /**
     * Builds the full adapter row list for one LP response and hands it to the adapter. It emits
     * that list once, then completes. All the work runs on subscribe, so each subscription
     * rebuilds mSendData from scratch and also queues the side requests. Row order is fixed:
     * search row, category map, middle category, filters, option select, top ad, spacer, header,
     * goods, page or empty row, footer.
     */
    Observable<ArrayList<Object>> getLpParsingObservable(final JSONObject obj) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Object>>() {
            public void subscribe(ObservableEmitter<ArrayList<Object>> emitter) throws Exception {
                // starttime needs at least four slots, because indices 1, 2 and 3 are written
                // here. Slot 1 marks the start of parsing, slot 2 the end of the goods section and
                // slot 3 the moment just before emission.
                ListCommonPresenter.this.starttime[1] = System.currentTimeMillis();
                // Both counts go back to zero first. A response without goods, or a failed goods
                // parse, therefore leaves them at zero and not at the previous page's values.
                ListCommonPresenter.this.listCnt = 0;
                ListCommonPresenter.this.totalcnt = 0;

                JSONObject extraObj;
                String url;
                StringBuffer str;
                // Each flag is true only for the exact value "Y". The reads share one try block,
                // so if one read throws, the flags after it keep whatever the previous load set.
                try {
                    ListCommonPresenter.this.fNaverCpc = Utils.getData(obj, "navercpcA").equals("Y");
                    ListCommonPresenter.this.fEbayCpc = Utils.getData(obj, "ebaycpcA").equals("Y");
                    ListCommonPresenter.this.fPowerShopping = Utils.getData(obj, "POWERSHOPPING").equals("Y");
                    ListCommonPresenter.this.isBravaTecFasionCate = Utils.getData(obj, "BravaTec").equals("Y");

                    ListCommonPresenter.this.fCoupangCpc = Utils.getData(obj, "coupangcpcA").equals("Y");
                    ListCommonPresenter.this.f11stCpc = Utils.getData(obj, "11stcpcA").equals("Y");
                } catch (Exception e) {
                }

                // The same list instance is reused across loads, so it is cleared here rather than
                // replaced.
                if (ListCommonPresenter.this.mSendData == null) {
                    ListCommonPresenter.this.mSendData = new ArrayList();
                } else {
                    ListCommonPresenter.this.mSendData.clear();
                }

                if (!Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                    ListCommonPresenter.this.mSendData.add(new LpGoSrpVo(ListCommonPresenter.this.LpKeyword));
                }
                try {
                    String category = (String)ListCommonPresenter.this.mapLpParams.get("category");
                    ListCommonPresenter.this.DrawFBPresenter.setCategory(category);
                    ListCommonPresenter.this.DrawBravaTecBottomPresenter.setCategory(category);
                    ListCommonPresenter.this.DrawBravaTecBottomPresenter.setSetFromLpPageCate(category);
                    ListCommonPresenter.this.DrawBravaTecDefaultPresenter.setCategory(category);
                    ListCommonPresenter.this.DrawBravaTecDefaultPresenter.setSetFromLpPageCate(category);
                    String[] brandCateNumbers = DefineVo.getSingleton().getBRANDCATENUMBERJSON();
                    int i = 0;

                    // If the category appears in the brand category list, the sort option at index
                    // 3 of the sorting array for URLTYPE is copied into mSortSelectCellVo and
                    // marked selected. Only the first match counts. The array must hold at least
                    // four entries. Otherwise the exception jumps to the outer catch and skips
                    // power shopping and all spec parsing.
                    for(int count = brandCateNumbers.length; i < count; ++i) {
                        String brandCate = brandCateNumbers[i];
                        if (brandCate.equals(category)) {
                            ListCommonPresenter.this.mSortSelectCellVo.copy((SortSelectCellVo)ListCommonPresenter.this.mSortSelectVo.getSortingArr(ListCommonPresenter.this.URLTYPE).get(3));
                            ((SortSelectCellVo)ListCommonPresenter.this.mSortSelectVo.getSortingArr(ListCommonPresenter.this.URLTYPE).get(3)).setfSelect(true);
                            break;
                        }
                    }

                    try {
                        if (ListCommonPresenter.this.fPowerShopping) {
                            str = new StringBuffer();
                            str.append(Cons.DEPART_URL);
                            str.append("/lsv2016/ajax/connectApiNaverShop.jsp?");
                            str.append("cate=");
                            // With no category key this still sends "cate=" with an empty value.
                            if (ListCommonPresenter.this.mapLpParams.containsKey("category")) {
                                str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                            }

                            str.append("&").append("type=LP").append("&").append("device=mo");
                            ListCommonPresenter.this.addObserverExtraConnect("naverPowerShopping", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Three outcomes. If there is no listSpec key, no category map row is added at
                    // all. If listSpec is present but not an object, the category map row is added
                    // with no spec. If success is false, the category map row is added and the
                    // default smart finder falls back to its initial spec list.
                    if (obj.has("listSpec")) {
                        ListCommonPresenter.this.mLpSpecVo = null;
                        extraObj = obj.optJSONObject("listSpec");
                        if (extraObj == null) {
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.mListCateMapVo);
                        } else {
                            ListCommonPresenter.this.mLpSpecVo = new ListSpecVo();
                            try {
                                if (!extraObj.optBoolean("success", false)) {
                                    ListCommonPresenter.this.mLpSpecVo.setSpecDataSuccess(false);
                                    ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.mListCateMapVo);
                                    ListCommonPresenter.this.DrawBravaTecDefaultPresenter.parserInitDefaultTypeSpecList();
                                } else {
                                    try {
                                        GsonSkipExposeAnnotationStrategy exclusionStrategy = new GsonSkipExposeAnnotationStrategy();
                                        // The field "data" is parsed with the strategy above, so
                                        // @Expose fields keep their defaults. If parsing throws,
                                        // mLpSpecVo stays the empty instance created above.
                                        ListCommonPresenter.this.mLpSpecVo = (ListSpecVo)(new GsonBuilder()).addSerializationExclusionStrategy(exclusionStrategy).addDeserializationExclusionStrategy(exclusionStrategy).serializeNulls().create().fromJson(String.valueOf(extraObj.optJSONObject("data")), ListSpecVo.class);
                                        ListCommonPresenter.this.mDeliveryType.setViewType(ListCommonPresenter.this.mLpSpecVo.isDeleveryDisplay(), ListCommonPresenter.this.mLpSpecVo.isRentalDisplay());
                                        ListCommonPresenter.this.mLpSpecVo.setSpecDataSuccess(true);
                                        ALog.e("-- SETSUCCE > true : " + ListCommonPresenter.this.mLpSpecVo.isSpecDataSuccess());
                                        // Saved selections are remapped before matching: type 14
                                        // becomes 1, 13 becomes 0 and 15 becomes 2, while 16 is
                                        // matched unchanged. The new values 0, 1 and 2 are not
                                        // tested further down the loop, so each selection is
                                        // matched at most once.
                                        if (!ListCommonPresenter.this.arrMainSelect.isEmpty()) {
                                            Iterator selectIterator = ListCommonPresenter.this.arrMainSelect.iterator();

                                            while(selectIterator.hasNext()) {
                                                LpSelect lpSelect = (LpSelect)selectIterator.next();
                                                if (lpSelect.type == 14) {
                                                    lpSelect.type = 1;
                                                    ListCommonPresenter.this.mLpSpecVo.getFindMatchData(lpSelect);
                                                }

                                                if (lpSelect.type == 13) {
                                                    lpSelect.type = 0;
                                                    ListCommonPresenter.this.mLpSpecVo.getFindMatchData(lpSelect);
                                                }

                                                if (lpSelect.type == 16) {
                                                    ListCommonPresenter.this.mLpSpecVo.getFindMatchData(lpSelect);
                                                }

                                                if (lpSelect.type == 15) {
                                                    lpSelect.type = 2;
                                                    ListCommonPresenter.this.mLpSpecVo.getFindMatchData(lpSelect);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ErrorLogSend.getInstance(ListCommonPresenter.this.mAct).Send("LIST_DATA_PARSINGERROR", "LP SPEC " + category + " " + e.getMessage());
                                    }

                                    // This runs outside the inner try, so the total is set even
                                    // when parsing the spec data failed.
                                    ListCommonPresenter.this.mLpSpecVo.setSpecSelectTotal(extraObj.optInt("total"));
                                    if (ListCommonPresenter.this.mCategoryVo != null) {
                                        ListCommonPresenter.this.isCategoryMapLevelMatch(ListCommonPresenter.this.mCategoryVo, (String)ListCommonPresenter.this.mapLpParams.get("category"));
                                        // When the current category is not a MiCate and the spec
                                        // has no depth-4 entries, levels three and four are
                                        // cleared from the category map.
                                        if (!ListCommonPresenter.this.isCurCateMiCate() && ListCommonPresenter.this.mLpSpecVo.getCategory().getDepth_4().isEmpty()) {
                                            ListCommonPresenter.this.mListCateMapVo.setLevelfour(null);
                                            ListCommonPresenter.this.mListCateMapVo.setLevelthree(null);
                                        }
                                    }

                                    ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.mListCateMapVo);
                                    // Fashion path. The middle category row is added if there is
                                    // more than one entry, or exactly one entry whose name does
                                    // not contain "전체". Otherwise only the bottom bar colour flag
                                    // is set.
                                    if (ListCommonPresenter.this.isBravaTecFasionCate) {
                                        ListCommonPresenter.this.DrawBravaTecBottomPresenter.setListSpecData(ListCommonPresenter.this.mLpSpecVo);
                                        if (ListCommonPresenter.this.getLPMiddleCateWrapper().getCatelist().size() > 0) {
                                            if (ListCommonPresenter.this.getLPMiddleCateWrapper().getCatelist().size() > 1) {
                                                ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getLPMiddleCateWrapper());
                                            } else {
                                                try {
                                                    if (((ListSpecVo.CodeValue)ListCommonPresenter.this.getLPMiddleCateWrapper().getCatelist().get(0)).getName().contains("전체")) {
                                                        ListCommonPresenter.this.mListCateMapVo.setBottombarColorChange(true);
                                                    } else {
                                                        ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getLPMiddleCateWrapper());
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        } else {
                                            ListCommonPresenter.this.mListCateMapVo.setBottombarColorChange(true);
                                        }

                                        // The filter row is added only when at least one filter
                                        // exists.
                                        if (!ListCommonPresenter.this.DrawBravaTecBottomPresenter.getWrapperBravaTecFilterVo().getFilterList().isEmpty()) {
                                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.DrawBravaTecBottomPresenter.getWrapperBravaTecFilterVo());
                                        }
                                    } else {
                                        ListCommonPresenter.this.mSendData.size();

                                        try {
                                            ListCommonPresenter.this.DrawBravaTecDefaultPresenter.setListSpecData(ListCommonPresenter.this.mLpSpecVo);
                                            // Default path. The middle category row is added
                                            // unless the list is empty or holds only the
                                            // all-category entry. In those cases the bottom bar
                                            // colour flag is set instead.
                                            if (ListCommonPresenter.this.getLPMiddleCateWrapper().getCatelist().size() > 0 && !ListCommonPresenter.this.DrawBravaTecDefaultPresenter.IsCatelistOnlyAllCate()) {
                                                ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getLPMiddleCateWrapper());
                                            } else {
                                                ListCommonPresenter.this.mListCateMapVo.setBottombarColorChange(true);
                                            }

                                            if (!ListCommonPresenter.this.DrawBravaTecDefaultPresenter.getWrapperBravaTecFilterVo().getFilterList().isEmpty()) {
                                                ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.DrawBravaTecDefaultPresenter.getWrapperBravaTecFilterVo());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The option select row appears only when at least one selection is active.
                if (ListCommonPresenter.this.arrMainSelect.size() > 0) {
                    ListCommonPresenter.this.mSendData.add(new LpListOptionSelectVo());
                }

                // Brand of the month is handled on the first page only. tempSaveCate still holds
                // the previous load's category here, since it is overwritten further down. Cached
                // brand data is reused when the new category equals the old one or shares its
                // first four characters. For example, old "0402" and new "040201" share "0402", so
                // the cache is reused. Any other case fetches the data again.
                if (ListCommonPresenter.this.pageIndex == 0) {
                    if (ListCommonPresenter.this.getBrandOfMonthData().getBrandArr().size() > 0 && !Utils.isEmpty(ListCommonPresenter.this.tempSaveCate)) {
                        if (ListCommonPresenter.this.tempSaveCate.equals(ListCommonPresenter.this.getParams("category"))) {
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getMyPosition(77756), ListCommonPresenter.this.pickMainBrandData());
                        } else if (ListCommonPresenter.this.tempSaveCate.length() >= 4 && ListCommonPresenter.this.getParams("category").startsWith(ListCommonPresenter.this.tempSaveCate.substring(0, 4))) {
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getMyPosition(77756), ListCommonPresenter.this.pickMainBrandData());
                        } else {
                            ListCommonPresenter.this.callBrandOfMonthData();
                        }
                    } else {
                        ListCommonPresenter.this.callBrandOfMonthData();
                    }
                }

                if (ListCommonPresenter.this.TopAdVo != null) {
                    ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.TopAdVo);
                }

                // Categories starting with "163630" use the adult ad endpoints, and only after
                // adult verification. Without verification, no top or centre ad is requested for
                // them. The category is cut to its first four characters before it is appended.
                String adCate = (String)ListCommonPresenter.this.mapLpParams.get("category");
                if (!Utils.isEmpty(adCate) && adCate.length() >= 4 && adCate.startsWith("163630")) {
                    if (ListCommonPresenter.this.isAudlt) {
                        adCate = adCate.substring(0, 4);
                        ListCommonPresenter.this.addObserverExtraConnect("AD_LP_TOP", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getSingleton().getAD_LP_TOP_ADULT() + adCate));
                        // The centre ad is requested on the first page only, on both the adult and
                        // the normal path.
                        if (ListCommonPresenter.this.pageIndex == 0) {
                            ListCommonPresenter.this.addObserverSecondConnect("getAD_LP_CENTER", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getSingleton().getAD_LP_CENTER_ADULT() + adCate));
                        }
                    } else {
                        Utils.Print("LP 성인카테고리 :: 성인인증 안함.");
                    }
                } else {
                    adCate = (String)ListCommonPresenter.this.mapLpParams.get("category");
                    // Categories longer than four characters are cut to four. Shorter ones are
                    // sent as they are.
                    if (adCate != null && adCate.length() > 4) {
                        adCate = adCate.substring(0, 4);
                    }

                    if (!Utils.isEmpty(DefineVo.getSingleton().getAD_LP_TOP())) {
                        Utils.Print("getAD_LP_TOP " + DefineVo.getSingleton().getAD_LP_TOP());
                        ListCommonPresenter.this.addObserverExtraConnect("AD_LP_TOP", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getSingleton().getAD_LP_TOP() + adCate));
                    }

                    if (ListCommonPresenter.this.pageIndex == 0 && !Utils.isEmpty(DefineVo.getSingleton().getAD_LP_CENTER())) {
                        ListCommonPresenter.this.addObserverSecondConnect("getAD_LP_CENTER", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getSingleton().getAD_LP_CENTER() + adCate));
                    }
                }

                // The spacer and header rows are always added, even when the goods section is
                // missing or fails.
                ListCommonPresenter.this.mSendData.add(new Space8dpVo());
                LpListHeaderVo headerVo = new LpListHeaderVo();
                ListCommonPresenter.this.mSendData.add(headerVo);

                try {
                    if (obj.has("getListGoods_ajax")) {
                        ListGoodsVo mListGoodsVo = new ListGoodsVo(obj.getJSONObject("getListGoods_ajax"), ListCommonPresenter.this);
                        ListCommonPresenter.this.totalcnt = mListGoodsVo.getTotal();
                        ALog.e("--- getListGoods_ajax > " + ListCommonPresenter.this.totalcnt);
                        // The stored list type wins. A stored 0 means unset, so the server's list
                        // type is used next, and 1 is the default when that is also 0.
                        ListCommonPresenter.this.LpTypeLinear = ((BaseListActivity)ListCommonPresenter.this.mAct).mShared.getIntValue("LpListTypeLinear", 0);
                        if (ListCommonPresenter.this.LpTypeLinear == 0) {
                            ListCommonPresenter.this.LpTypeLinear = mListGoodsVo.getListType();
                            if (ListCommonPresenter.this.LpTypeLinear == 0) {
                                ListCommonPresenter.this.LpTypeLinear = 1;
                            }
                        }

                        if (mListGoodsVo.getArrLpListVo() != null && mListGoodsVo.getArrLpListVo().size() > 0) {
                            ListCommonPresenter.this.mSendData.addAll(ListCommonPresenter.this.getListFillIn(mListGoodsVo.getArrLpListVo(), ListCommonPresenter.this.totalcnt));
                        }

                        if (mListGoodsVo.getSuperTopList() != null && mListGoodsVo.getSuperTopList().getData().size() > 0) {
                            // The super top lists are inserted at the indices given by
                            // getMyPosition. This happens after the goods rows are already in the
                            // list, so each index is computed against the list that contains them.
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getMyPosition(77759), mListGoodsVo.getSuperTopList());
                        }

                        if (mListGoodsVo.getSuperTopLightList() != null && mListGoodsVo.getSuperTopLightList().getData().size() > 0) {
                            ListCommonPresenter.this.mSendData.add(ListCommonPresenter.this.getMyPosition(77758), mListGoodsVo.getSuperTopLightList());
                        }

                        ListCommonPresenter.this.listCnt = ListCommonPresenter.this.getMyPosition(77772);
                        // A count of zero shows the empty row. Any other count shows the paging
                        // row.
                        if (ListCommonPresenter.this.listCnt == 0) {
                            ListCommonPresenter.this.mSendData.add(new EmptyVo(null));
                        } else {
                            ListCommonPresenter.this.mSendData.add(new LpPageVo());
                        }

                        if (ListCommonPresenter.this.mListGoodsCntVo == null) {
                            ListCommonPresenter.this.mListGoodsCntVo = new ListGoodsCntVo();
                        }

                        ListCommonPresenter.this.mListGoodsCntVo.setTotalCnt(ListCommonPresenter.this.totalcnt);
                        // Without a keyword, the displayed total is forced to 0 when the page has
                        // no goods, and pageMax then uses that possibly zeroed total. With a
                        // keyword, the raw server total is used instead.
                        if (!ListCommonPresenter.this.mapLpParams.containsKey("keyword") || Utils.isEmpty((String)ListCommonPresenter.this.mapLpParams.get("keyword"))) {
                            if (mListGoodsVo.getArrLpListVo().size() == 0) {
                                ListCommonPresenter.this.mListGoodsCntVo.setTotalCnt(0);
                            }

                            // Pages hold 40 items. A first page with fewer than 40 rows and a
                            // total of 40 or less has exactly one page.
                            if (ListCommonPresenter.this.pageIndex == 0 && ListCommonPresenter.this.listCnt < 40 && ListCommonPresenter.this.totalcnt <= 40) {
                                ListCommonPresenter.this.pageMax = 1;
                            } else {
                                // This is the ceiling of total / 40. For example, a total of 81
                                // gives 2 + 1 = 3 pages, and a total of 80 gives 2.
                                ListCommonPresenter.this.pageMax = ListCommonPresenter.this.mListGoodsCntVo.getTotalCnt() / 40 + (ListCommonPresenter.this.mListGoodsCntVo.getTotalCnt() % 40 > 0 ? 1 : 0);
                            }

                            Utils.Print("run 112790");
                        } else {
                            if (ListCommonPresenter.this.pageIndex == 0 && ListCommonPresenter.this.listCnt < 40 && mListGoodsVo.getTotal() <= 40) {
                                ListCommonPresenter.this.pageMax = 1;
                            } else {
                                ListCommonPresenter.this.pageMax = mListGoodsVo.getTotal() / 40 + (mListGoodsVo.getTotal() % 40 > 0 ? 1 : 0);
                            }
                        }

                        // The brand list is requested on the first page only, and only when at
                        // least two list rows exist.
                        if (ListCommonPresenter.this.pageIndex == 0 && ListCommonPresenter.this.listCnt >= 2) {
                            str = new StringBuffer();
                            str.append(Cons.DEPART_URL);
                            str.append("/brandstore/api/brandList.jsp?");
                            str.append("cate=");
                            str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                            str.append("&");
                            str.append("device=aos");

                            // If the app version cannot be read, the request goes out with an
                            // empty version value.
                            try {
                                str.append("&version=");
                                str.append(((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).getVer());
                            } catch (Exception e) {
                            }

                            ListCommonPresenter.this.addObserverSecondConnect("brandList", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                        }

                        // Colour and image attributes are requested only when the goods response
                        // named some model numbers.
                        if (!Utils.isEmpty(mListGoodsVo.getModelnos()) && mListGoodsVo.getModelnos().length() > 0) {
                            url = Cons.DEPART_URL + "/lsv2016/ajax/getGoods_List_Colors_ajax.jsp?procType=1&modelnos=" + mListGoodsVo.getModelnos();
                            ListCommonPresenter.this.addObserverThirdConnect("PELVATOR_IMAGE_ATTR", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).appendAppParam(url)));
                        }
                    } else {
                        // When the goods key is missing, only the empty row is added. listCnt and
                        // totalcnt stay 0, and pageMax keeps its previous value.
                        ListCommonPresenter.this.mSendData.add(new EmptyVo(null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This is saved after the brand of the month check so that the next load can
                // compare against this category.
                ListCommonPresenter.this.tempSaveCate = (String)ListCommonPresenter.this.mapLpParams.get("category");
                ListCommonPresenter.this.starttime[2] = System.currentTimeMillis();
                // The power link ads are requested on the first page only.
                if (ListCommonPresenter.this.pageIndex == 0 && ListCommonPresenter.this.fNaverCpc) {
                    str = new StringBuffer();
                    str.append(Cons.DEPART_URL);
                    str.append("/lsv2016/ajax/connectApiPowerlink.jsp?");
                    str.append("cate=");
                    if (ListCommonPresenter.this.mapLpParams.containsKey("category")) {
                        str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                    }

                    str.append("&").append("type=LP").append("&").append("device=mo");
                    ListCommonPresenter.this.addObserverSecondConnect("naverCpc", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                }

                // The knowbox and plan banner requests go out on every page, not only the first.
                ListCommonPresenter.this.addObserverThirdConnect("getKnowboxContent_Ajax", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(Cons.DEPART_URL + "/lsv2016/ajax/getKnowboxContent_Ajax.jsp?deviceType=2&cate=" + (String)ListCommonPresenter.this.mapLpParams.get("category")));
                ListCommonPresenter.this.addObserverSecondConnect("appLP_planbanner", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(Cons.BASE_URL + "/api" + "/appLP_planbanner.jsp?cate=" + (String)ListCommonPresenter.this.mapLpParams.get("category")));
                if (ListCommonPresenter.this.pageIndex == 0) {
                    if (ListCommonPresenter.this.fEbayCpc) {
                        str = new StringBuffer(Cons.DEPART_URL);
                        str.append("/ebayCpc/jsp/connectApi2.jsp?");
                        str.append("app_type=A");
                        str.append("&type=LP");
                        str.append("&isCate=LP");
                        str.append("&maxCnt=6");
                        str.append("&appversion=" + ((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).getVer());
                        // An LpKeyword takes precedence over the keyword parameter. When neither
                        // is set, the category code is sent as the keyword with a different
                        // chInfo. If encoding throws, chInfo is left out.
                        if (ListCommonPresenter.this.mapLpParams.containsKey("keyword") && !Utils.isEmpty((String)ListCommonPresenter.this.mapLpParams.get("keyword")) || !Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                            str.append("&keyword=");

                            try {
                                if (!Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                                    str.append(URLEncoder.encode(ListCommonPresenter.this.LpKeyword, "UTF-8"));
                                } else {
                                    str.append(URLEncoder.encode((String)ListCommonPresenter.this.mapLpParams.get("keyword"), "UTF-8"));
                                }

                                str.append("&chInfo=app_s_lp");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            str.append("&keyword=");
                            str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                            str.append("&chInfo=app_b_pelvator");
                        }

                        str.append("&cateCode=");
                        str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));

                        try {
                            str.append("&appReFer=");
                            // The referrer is URL-encoded. If encoding fails, appReFer is sent
                            // with an empty value.
                            str.append(URLEncoder.encode(ListCommonPresenter.this.mainPageUrl, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ListCommonPresenter.this.addObserverSecondConnect("ebayCpc", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                    }

                    if (ListCommonPresenter.this.f11stCpc) {
                        str = new StringBuffer(Cons.DEPART_URL);
                        str.append("/lsv2016/ajax/getSponsor11st_ajax.jsp?");
                        str.append("device=android");
                        str.append("&type=LP");
                        str.append("&size=4");
                        str.append("&appversion=" + ((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).getVer());
                        // Same keyword precedence as the request above, but no chInfo is sent on
                        // either branch.
                        if (ListCommonPresenter.this.mapLpParams.containsKey("keyword") && !Utils.isEmpty((String)ListCommonPresenter.this.mapLpParams.get("keyword")) || !Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                            str.append("&keyword=");

                            try {
                                if (!Utils.isEmpty(ListCommonPresenter.this.LpKeyword)) {
                                    str.append(URLEncoder.encode(ListCommonPresenter.this.LpKeyword, "UTF-8"));
                                } else {
                                    str.append(URLEncoder.encode((String)ListCommonPresenter.this.mapLpParams.get("keyword"), "UTF-8"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            str.append("&keyword=");
                            str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                        }

                        str.append("&cate=");
                        str.append((String)ListCommonPresenter.this.mapLpParams.get("category"));

                        try {
                            str.append("&referrer=");
                            str.append(URLEncoder.encode(ListCommonPresenter.this.mainPageUrl, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ListCommonPresenter.this.addObserverSecondConnect("11stCpc", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                    }

                    // The Coupang, 11st and eBay requests are made on the first page only, each
                    // gated by its own flag from the response.
                    if (ListCommonPresenter.this.fCoupangCpc) {
                        str = new StringBuffer();
                        str.append(Cons.DEPART_URL);
                        str.append("/wide/api/ad/cpcCoupang.jsp?");
                        str.append("&app_type=A");
                        str.append("&type=lp");
                        str.append("&version=").append(((ApplicationMinovo)ListCommonPresenter.this.mAct.getApplication()).getVer());
                        str.append("&cate=").append((String)ListCommonPresenter.this.mapLpParams.get("category"));
                        str.append("&size=").append(10);
                        ListCommonPresenter.this.addObserverSecondConnect("coupangCPC", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(str.toString()));
                    }
                }

                // The footer is always the last row. The adapter receives the finished list before
                // it is emitted.
                ListCommonPresenter.this.mSendData.add(new FooterVo());
                ListCommonPresenter.this.mAdapter.setOriginalyData(ListCommonPresenter.this.mSendData);
                // The footer ad is fetched only when the activity has none yet and an ad URL is
                // defined.
                if (ListCommonPresenter.this.mAct.getFooterAD() == null && !Utils.isEmpty(DefineVo.getSingleton().getAD_FOOTERAD())) {
                    ListCommonPresenter.this.addObserverSecondConnect("footerAD", ApiHelper.getInstance(ListCommonPresenter.this.mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getSingleton().getAD_FOOTERAD()));
                }

                ListCommonPresenter.this.starttime[3] = System.currentTimeMillis();
                emitter.onNext(ListCommonPresenter.this.mSendData);
                emitter.onComplete();
            }
        });
    }

}
