/*
 * Parses one product-list entry from a JSON object into display fields, all inside the
 * constructor, and then serves them through getters. Besides copying values, the constructor
 * builds a tag line (sbTagData) with per-tag character ranges and codes, pulls a launch-price
 * label and value out of the raw tag text, and collects bell and furniture attributes. It also
 * moves the group entry that matches this model to the front of the group-model list. Later,
 * getArrGroupModelShortList picks which group entries to show and caches their indices, and
 * setCheckSrpDType flags the entry when a given model number matches it or one of its group
 * entries. An exception anywhere in the outer constructor body ends parsing at that point, so
 * every later field keeps its default.
 */
package com.minovo.android.vo.pelvator;

import com.minovo.android.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class PelvaTorListVo_old {
    boolean adultYN;
    /**
     * Filled from groupModelList. After construction, the entry whose getIntMutilModelNo equals
     * intModelNo, if there is one, sits at index 0 with its this-goods and low-price flags set.
     */
    ArrayList<GroupModelListVo> arrGroupModelList;
    ArrayList<ListContentVo> arrListMarketVo;
    private String intAdType;
    private String strModelName;
    private String strCdate;
    private String intSaleCnt;    // 판매횟수
    private String lngMinPrice3; // 구매가
    private String intMallCnt3;  //몰개수
    private String intP_Pl_No;
    private String strPImageUrl;
    private String strKb_title;
    private String strImageUrl;
    double fltBbsPoint; // 평점
    private String intBbsNum;   // 평가 수
    private String keyword2;
    private String spec_lp_tag2;
    private String strCa_code;
    private String strGroupCondiName;
    private String intModelNo;
    private String pl_no;
    private int dataType;
    private int ShowType;
    int rank;

    int typechange;
    private int selectTab;
    private boolean fShowNews;
    /**
     * Keyed by tag ordinal, counted from 0 in sbTagData order. The value is the second
     * underscore-separated part of a tag, so tags without an underscore have no entry.
     */
    private HashMap<Integer, String> mapTagIndexData;
    /**
     * Start offsets into sbTagData, one per tag, in ordinal order. The matching end list holds
     * exclusive ends, so substring(start, end) returns the tag text.
     */
    private ArrayList<Integer> arrTagStartStringIndex;
    private ArrayList<Integer> arrTagEndStringIndex;

    StringBuffer sbTagData;
    String firstPriceTag;
    String firstPrice;
    String intModelNoOrg;
    private String minUnitPrice;
    /**
     * Cached result of getArrGroupModelShortList. It holds indices into arrGroupModelList, not the
     * entries themselves.
     */
    ArrayList<Integer> arrGroupModelShortList;
    ArrayList<AttBellVo> arrAttBellVo;
    String tvAttFirstTitle;
    ArrayList<AttFurnitureVo> arrAttFurniture;
    InfoADListVo sponsorA;
    SponsorBListVo sponsorB;
    boolean fZzim;
    /**
     * strCdate with its dashes removed and parsed as an int. It is 0 when strCdate is empty or
     * fails to parse.
     */
    int intCdate;
    boolean fDType;
    boolean fInfoAdDataSet;
    InfoADListVo infoVo;
    int groupModelCnt;
    public String getKeyword2() {
        return keyword2;
    }

    public ArrayList<ListContentVo> getArrListMarketVo() {
        return arrListMarketVo;
    }


    public ArrayList<AttFurnitureVo> getArrAttFurniture(){
        return arrAttFurniture;
    }
    public void setArrListMarketVo(ArrayList<ListContentVo> arrListMarketVo) {
        this.arrListMarketVo = arrListMarketVo;
    }

    /**
     * The constructor overwrites these defaults with optString, which returns an empty string for
     * a missing key. "N" therefore survives only if parsing stops earlier.
     */
    String lngCashMinPrice = "";
    String strCashMinFlag = "N";
    String strOvsMinFlag = "N";
    public void setTypechange(int typechange) {
        this.typechange = typechange;
    }

    public PelvaTorListVo_old(int dataType, JSONObject o){
        try {

        this.dataType = dataType;
        ShowType = 0;
        selectTab = 0;
        fDType = false;
        fZzim = false;
        fShowNews = false;
        fInfoAdDataSet = false;
        strGroupCondiName = Utils.getData(o, "strGroupCondiName");
        lngMinPrice3 = Utils.getData(o,"lngMinPrice3");
        intModelNo = Utils.getData(o, "intModelNo");
        if ( o.has("SponsorData")) {
            // getString throws when ad_type is missing, which aborts the rest of parsing. Only "B"
            // selects SponsorBListVo; any other value builds an InfoADListVo.
            if ( o.optJSONObject("SponsorData").getString("ad_type").equals("B")) {
                sponsorB = new SponsorBListVo(o.optJSONObject("SponsorData"));
            }else {
                sponsorA = new InfoADListVo(o.optJSONObject("SponsorData"));
            }
        }
         // Only the exact value "Y" gives true; empty or any other text gives false.
         adultYN = (Utils.getData(o,"adultYN").equals("Y") ?  true:false);
        intModelNoOrg = Utils.getData(o,"intModelNoOrg");
        groupModelCnt = Utils.getIntData(o, "groupModelCnt");
        intAdType = Utils.getData(o,"intAdType");
        strModelName = Utils.convertHtml(Utils.getData(o,"strModelName")).trim();
        strCdate = Utils.getData(o,"strCdate");

        try {
            // The empty branch leaves intCdate at 0. Otherwise dashes are stripped, so "12-34-56"
            // becomes 123456, and a non-numeric value falls into the catch, which sets 0.
            if (Utils.isEmpty(strCdate)) {

            } else {
                intCdate = Integer.parseInt(strCdate.replaceAll("-", ""));
            }
        }catch (Exception e1){
            intCdate = 0;
        }

        intSaleCnt = Utils.getData(o,"intSaleCnt");
        // Unlike most fields, a missing key gives "0" here rather than an empty value.
        intBbsNum = o.optString("intBbsNum", "0");
        intMallCnt3 = Utils.getData(o,"intMallCnt3");
        intP_Pl_No = Utils.getData(o,"intP_Pl_No");
        strPImageUrl = Utils.getData(o,"strPImageUrl");
        strKb_title = Utils.getData(o,"strKb_title");
        strImageUrl = Utils.getData(o,"strImageUrl");

        fltBbsPoint = Utils.getDataDouble(o,"fltBbsPoint");
        // Line breaks and the ▶ marker are removed before HTML entities are converted.
        keyword2 = Utils.convertHtml(Utils.getData(o,"keyword2").replaceAll("(\\r\\n|\\n|\\r)", "").replace("▶", ""));
        // HTML tags are stripped first. Then "/[" becomes a newline plus "[", "]/" becomes "] ",
        // and any remaining "/" becomes ", ". For example, "a/b/[c]/d" becomes "a, b", then a
        // newline, then "[c] d".
        spec_lp_tag2 = Utils.convertHtml( Utils.getData(o,"spec_lp_tag2").replaceAll("<[^>]*>", "").replaceAll("/\\[", "\n\\[").replaceAll("\\]/","\\] ").replaceAll("/",", "));
        strCa_code = Utils.getData(o,"strCa_code");

            String tagStr = Utils.getData(o, "spec_lp_tag").replaceAll("<[^>]*>", "");
            if (!Utils.isEmpty(tagStr)) {
                if (tagStr.contains("출시가") || tagStr.contains("출고가")) {
                    // Because .* is greedy, the match runs to the last 원 after the label. The
                    // split on ':' must give exactly two parts: "출시가 : 1,000원" sets tag "출시가" and
                    // price "1,000원". Any other shape leaves both fields null.
                    Pattern p = Pattern.compile("(출시가.*원)|(출고가.*원)");
                    Matcher m = p.matcher(tagStr);
                    if (m.find()) {
                        String found = m.group(0);
                        if (!Utils.isEmpty(found)) {
                            String[] result = found.split(":");
                            if (result.length == 2) {
                                firstPriceTag = result[0].trim();
                                firstPrice = result[1].trim();
                            }
                        }
                    }
                }
                if (sbTagData == null) sbTagData = new StringBuffer();
                else {
                    sbTagData.setLength(0);
                }
                if (mapTagIndexData == null) mapTagIndexData = new HashMap<Integer, String>();
                mapTagIndexData.clear();

                if (arrTagStartStringIndex == null) arrTagStartStringIndex = new ArrayList<Integer>();
                arrTagStartStringIndex.clear();
                if (arrTagEndStringIndex == null) arrTagEndStringIndex = new ArrayList<Integer>();
                arrTagEndStringIndex.clear();

                int tagCount = 0;
                // Three levels of split: "/" separates groups, "$TAG$" and then "$END$" split each
                // group into pieces, and empty pieces are skipped. Example: "A/B$TAG$x_7_C$END$"
                // yields sbTagData "A / BC". The ranges are 0-1, 4-5 and 5-6, and the map gets {2:
                // "7"}.
                String[] a1 = tagStr.split("/");
                for (int i = 0; i < a1.length; i++) {
                    String[] a2 = a1[i].split("\\$TAG\\$");
                    boolean fFirstKey = true;
                    for (int j = 0; j < a2.length; j++) {
                        String[] a3 = a2[j].split("\\$END\\$");
                        for (int k = 0; k < a3.length; k++) {
                            if (a3[k].length() > 0) {
                                a3[k] = Utils.convertHtml(a3[k]);
                                // Only the first piece of each "/" group is preceded by " / ", and
                                // only when text already exists. Later pieces in the same group
                                // are appended directly, with no separator.
                                if (fFirstKey) {
                                    fFirstKey = false;
                                    String str1 = a3[k];
                                    if (a3[k].contains("_")) {
                                        // A piece containing an underscore must split into at
                                        // least three parts. The third part is displayed and the
                                        // second is stored as the tag's code. Fewer parts throw,
                                        // which ends parsing.
                                        String[] a4 = a3[k].split("_");
                                        str1 = a4[2];
                                        mapTagIndexData.put(tagCount, a4[1]);
                                    }
                                    if (sbTagData.length() > 0) {
                                        sbTagData.append(" / ");
                                    }
                                    arrTagStartStringIndex.add(sbTagData.length());
                                    sbTagData.append(str1);
                                    arrTagEndStringIndex.add(sbTagData.length());
                                    tagCount++;
                                } else {
                                    String str2 = a3[k];
                                    if (a3[k].contains("_")) {
                                        String[] a4 = a3[k].split("_");
                                        str2 = a4[2];
                                        mapTagIndexData.put(tagCount, a4[1]);
                                    }
                                    arrTagStartStringIndex.add(sbTagData.length());
                                    sbTagData.append(str2);
                                    arrTagEndStringIndex.add(sbTagData.length());
                                    tagCount++;
                                }
                            }
                        }

                    }
                }
            } else {
                // Without tag text, sbTagData holds the converted strSpec instead. The index lists
                // are not touched here, so on a fresh object they stay null and there are no tag
                // ranges.
                if (sbTagData == null) sbTagData = new StringBuffer();
                else sbTagData.setLength(0);
                if (mapTagIndexData == null) mapTagIndexData = new HashMap<Integer, String>();
                mapTagIndexData.clear();

                String strSpec = Utils.getData(o, "strSpec");
                if (!Utils.isEmpty(strSpec)) {
                    strSpec = Utils.convertHtml(strSpec);
                    sbTagData.append(strSpec);
                }
            }

            pl_no = Utils.getData(o,"pl_no");
            //bell
            if ( o.has("att")){
                JSONObject att = o.getJSONObject("att");
                if ( att.has("bell")){
                    JSONObject bell = att.getJSONObject("bell");
                    if ( bell.has("list")){
                        JSONArray list = bell.getJSONArray("list");
                        // An empty bell list leaves arrAttBellVo null and tvAttFirstTitle unset.
                        if ( list.length() > 0){
                            if ( arrAttBellVo == null ) arrAttBellVo = new ArrayList<AttBellVo>();
                            else arrAttBellVo.clear();

                            for ( int k = 0; k < list.length(); k ++){
                                JSONObject object = list.getJSONObject(k);
                                AttBellVo attBellVo = new AttBellVo ( object );
                                arrAttBellVo.add(attBellVo);
                            }
                            tvAttFirstTitle = bell.optString("title");
                        }
                    }
                }

            }
            // 가구 추출조건
            if ( o.has("furAttr")) {
                JSONArray key = o.getJSONArray("furAttr");
                if ( arrAttFurniture  == null ) arrAttFurniture = new ArrayList<AttFurnitureVo>();
                arrAttFurniture.clear();
                for ( int i = 0; i < key.length(); i ++){
                    JSONObject k = key.getJSONObject(i);
                    AttFurnitureVo vo = new AttFurnitureVo(k);
                    // Only furniture attributes of type "1" or "2" are kept; all others are
                    // dropped.
                    if ( vo.getType().equals("1") || vo.getType().equals("2")) {
                        arrAttFurniture.add(vo);
                    }
                }
            }
            lngCashMinPrice = o.optString("lngCashMinPrice");
            strCashMinFlag = o.optString("strCashMinFlag");
            strOvsMinFlag = o.optString("strOvsMinFlag");
            strShopType = Utils.getData(o,"strShopType");   // Shop
            if ( o.has("groupModelList")){
                JSONArray groupModelList = o.getJSONArray("groupModelList");
                if ( arrGroupModelList == null ) arrGroupModelList = new ArrayList<GroupModelListVo>();
                else arrGroupModelList.clear();

                for ( int i = 0; i < groupModelList.length(); i ++){
                    JSONObject key = groupModelList.getJSONObject(i);
                    GroupModelListVo vo = new GroupModelListVo(key);
                    arrGroupModelList.add(vo);
                }
            }
            int location = -1;
            // The first entry matching intModelNo is flagged and, unless it is already first,
            // inserted at index 0. That insert shifts the original copy to i+1. For example, with
            // [a,b,c] and a match at 2, the list becomes [c,a,b,c], and the removal below gives
            // [c,a,b].
            for ( int i = 0; arrGroupModelList != null && i < arrGroupModelList.size(); i++ ){
                GroupModelListVo vo = arrGroupModelList.get(i);
                 if ( vo.getIntMutilModelNo().equals(intModelNo)){   // 통합상품에도 포함된경우
                    vo.setfThisGoods(true);
                    vo.setfLowPrice(true);
                    if ( i!=0){
                        arrGroupModelList.add(0, vo);           // 최저가로
                        location = i+1;
                    }
                    break;
                }
            }
            // Removes the shifted original so the matched entry appears only once.
            if ( location != -1){
                arrGroupModelList.remove(location);     // 중복 삭제
            }

            minUnitPrice = o.optString("minUnitPrice", "0");
            // Values already containing a comma or "$" count as formatted. Only bare numbers go
            // through getStrMoney.
            if ( !minUnitPrice.contains(",")) {
                if ( !minUnitPrice.contains("$")) {

                    minUnitPrice = Utils.getStrMoney(minUnitPrice);
                }
            }
            hitbrandflag = o.optString("hitbrandflag","N");
            strEventTxt = o.optString("strEventTxt","");
            lngEventPrice = o.optString("lngEventPrice","");

        }catch (Exception e){
        }
    }

    public String getLngCashMinPrice() {
        return lngCashMinPrice;
    }

    public void setLngCashMinPrice(String lngCashMinPrice) {
        this.lngCashMinPrice = lngCashMinPrice;
    }

    public String getCashflag() {
        return strCashMinFlag;
    }

    public void setCashflag(String strCashMinFlag) {
        this.strCashMinFlag = strCashMinFlag;
    }

    public String getOvsflag() {
        return strOvsMinFlag;
    }

    public void setOvsflag(String strOvsMinFlag) {
        this.strOvsMinFlag = strOvsMinFlag;
    }

    public String getStrShopType() {
        return strShopType;
    }

    public String getFirstPriceTag() {
        return firstPriceTag;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public int getGroupModelCnt() {
        return groupModelCnt;
    }

    public int getSelectTab() {
        return selectTab;
    }

    public void setSelectTab(int selectTab) {
        this.selectTab = selectTab;
    }

    public HashMap<Integer, String> getMapTagIndexData() {
        return mapTagIndexData;
    }

    public ArrayList<Integer> getArrTagStartStringIndex() {
        return arrTagStartStringIndex;
    }

    public ArrayList<Integer> getArrTagEndStringIndex() {
        return arrTagEndStringIndex;
    }

    public int getRank() {
        return rank;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int showType) {
        ShowType = showType;
    }

    public boolean isfShowNews() {
        return fShowNews;
    }

    public InfoADListVo getInfoVo() {
        return infoVo;
    }

    public void setInfoVo(InfoADListVo infoVo) {
        this.infoVo = infoVo;
    }

    public int getDataType() {
        return dataType;
    }


    String strShopType = "";
    public boolean isAdultYN() {
        return adultYN;
    }

    public boolean isfInfoAdDataSet() {
        return fInfoAdDataSet;
    }

    public void setfInfoAdDataSet(boolean fInfoAdDataSet) {
        this.fInfoAdDataSet = fInfoAdDataSet;
    }

    public boolean isfZzim() {
        return fZzim;
    }

    public void setfZzim(boolean fZzim) {
        this.fZzim = fZzim;
    }

    public String getMinUnitPrice() {
        return minUnitPrice;
    }

    public String getHitbrandflag() {
        return hitbrandflag;
    }

    public void setHitbrandflag(String hitbrandflag) {
        this.hitbrandflag = hitbrandflag;
    }
    String hitbrandflag = "N";
    public InfoADListVo getSponsorA() {
        return sponsorA;
    }

    public SponsorBListVo getSponsorB() {
        return sponsorB;
    }
    String strEventTxt ="";
    String lngEventPrice = "";

    public String getLngEventPrice() {
        return lngEventPrice;
    }

    public String getStrEventTxt() {
        return strEventTxt;
    }

    /**
     * Chooses up to five group entries to show and returns their indices. The first low-price
     * entry comes first, every entry with an order tag that is nonzero and below 3 is always
     * included, and plain entries fill the remaining slots in list order. The result is cached
     * after the first call and expects arrGroupModelList to be non-null.
     */
    public ArrayList<Integer> getArrGroupModelShortList(){
        if (arrGroupModelShortList != null) return arrGroupModelShortList;
        int specCount = 0;
        int showCount = 5;
        // specCount counts the entries that must always be shown.
        for ( int i = 0 ; i < arrGroupModelList.size(); i ++ ){
            if ( arrGroupModelList.get(i).getOrderTag() != 0
                    && arrGroupModelList.get(i).getOrderTag() <3) {
                specCount ++;
            }
        }
        // Caps showCount at the list size.
        if ( arrGroupModelList.size() <= showCount) showCount = arrGroupModelList.size();
        arrGroupModelShortList = new ArrayList<Integer>();
        int target = 0;
        boolean isLow = false;
        // Only the first low-price entry is used. If it is itself a must-show entry, it is no
        // longer counted in specCount because it gets added here.
        for ( int i = target ; i < arrGroupModelList.size(); i ++ ){
            if  (arrGroupModelList.get(i).isfLowPrice()){
                isLow = true;
                target = i;
                if ( arrGroupModelList.get(i).getOrderTag() != 0
                        && arrGroupModelList.get(i).getOrderTag() <3) {
                    specCount--;
                }
                break;
            }
        }

        int rank = 0;
        if ( isLow ) {
            rank = 1;
            arrGroupModelShortList.add(target);
        }
        // Low-price entries are skipped in this pass, so any after the first never appear.
        // Example: 7 entries, low price at 0, order tags 1 and 2 at indices 5 and 6. Then
        // specCount is 2 and the limit is 5-2=3, which adds 1 and 2, skips 3 and 4, and adds 5 and
        // 6, giving [0,1,2,5,6].
        for ( int i = 0 ; i < arrGroupModelList.size(); i ++ ){
            GroupModelListVo vo = arrGroupModelList.get(i);
            if ( !vo.isfLowPrice()) {
                if (vo.getOrderTag() != 0
                        && vo.getOrderTag() < 3) {
                    arrGroupModelShortList.add(i);
                    rank++;
                    specCount--;
                } else {
                    // Plain entries stop once the pending must-show entries would no longer fit
                    // within showCount.
                    if ( rank < (showCount - specCount)){
                        arrGroupModelShortList.add(i);
                        rank++;
                    }
                }
            }
        }
        return arrGroupModelShortList;
    }

    public StringBuffer getSbTagData() {
        return sbTagData;
    }

    public String getIntBbsNum() {
        return intBbsNum;
    }

    public double getFltBbsPoint() {
        return fltBbsPoint;
    }

    public String getStrGroupCondiName() {
        return strGroupCondiName;
    }

    public String getTvAttFirstTitle(){
        return tvAttFirstTitle;
    }

    public ArrayList<AttBellVo> getArrAttBellVo(){
        return arrAttBellVo;
    }

    public boolean isfDType() {
        return fDType;
    }

    /**
     * A match on this entry's own model number, or on any group entry's getModelno, sets fDType
     * and ShowType 1. no must be non-null.
     */
    public void setCheckSrpDType(String no) {
        if ( no.equals(intModelNo)) {
            fDType = true;
            ShowType = 1;
            return;
        }else {
            fDType = false;
        }
        // When no entry matches, fDType becomes false but ShowType keeps its previous value.
        if ( this.arrGroupModelList != null) {
            for (int i = 0; i < this.arrGroupModelList.size(); i++) {
                if ( this.arrGroupModelList.get(i).getModelno().equals(no)){
                    Utils.Print(this.arrGroupModelList.get(i).getModelno()+" "+no);
                    fDType = true;
                    ShowType = 1;
                    break;
                }
            }
        }
    }

    public String getPl_no() {
        // Falls back to intP_Pl_No when pl_no is empty; getIntP_Pl_No falls back the other way.
        if ( Utils.isEmpty(pl_no)){
            return intP_Pl_No;
        }
        return pl_no;
    }

    public ArrayList<GroupModelListVo> getArrGroupModelList() {
        return arrGroupModelList;
    }

    public String getIntAdType() {
        return intAdType;
    }

    public int getIntCdate() {
        return intCdate;
    }

    public String getIntMallCnt3() {
        return intMallCnt3;
    }

    public String getIntModelNo() {
        return intModelNo;
    }

    public String getIntModelNoOrg() {
        return intModelNoOrg;
    }

    public String getIntP_Pl_No() {
        if ( Utils.isEmpty(intP_Pl_No)){
            return pl_no;
        }
        return intP_Pl_No;
    }

    public String getIntSaleCnt() {
        return intSaleCnt;
    }

    public String getLngMinPrice3() {
        return lngMinPrice3;
    }

    public String getSpec_lp_tag2() {
        return spec_lp_tag2;
    }

    public String getStrCa_code() {
        return strCa_code;
    }

    public String getStrCdate() {
        return strCdate;
    }

    public String getStrImageUrl() {
        return strImageUrl;
    }

    public String getStrKb_title() {
        return strKb_title;
    }

    public String getStrModelName() {
        return strModelName;
    }

    public String getStrPImageUrl() {
        return strPImageUrl;
    }



    /**
     * Lists only a subset of the fields and labels itself PelvaTorListVo.
     */
    @Override
    public String toString() {
        return "PelvaTorListVo{" +
                "adultYN=" + adultYN +
                ", arrGroupModelList=" + arrGroupModelList +
                ", arrListMarketVo=" + arrListMarketVo +
                ", intAdType='" + intAdType + '\'' +
                ", strModelName='" + strModelName + '\'' +
                ", strCdate='" + strCdate + '\'' +
                ", intSaleCnt='" + intSaleCnt + '\'' +
                ", lngMinPrice3='" + lngMinPrice3 + '\'' +
                ", intMallCnt3='" + intMallCnt3 + '\'' +
                ", intP_Pl_No='" + intP_Pl_No + '\'' +
                ", strPImageUrl='" + strPImageUrl + '\'' +
                ", strImageUrl='" + strImageUrl + '\'' +
                ", spec_lp_tag2='" + spec_lp_tag2 + '\'' +
                ", intModelNo='" + intModelNo + '\'' +
                ", pl_no='" + pl_no + '\'' +
                ", dataType=" + dataType +
                ", ShowType=" + ShowType +
                ", fShowNews=" + fShowNews +
                ", rank=" + rank +
                ", selectTab=" + selectTab +
                ", mapTagIndexData=" + mapTagIndexData +
                '}';
    }
}
