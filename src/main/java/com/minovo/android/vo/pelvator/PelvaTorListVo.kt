/*
 * Builds one product list entry from a JSON object, doing all parsing once in the init block. Flat
 * fields are copied with optString defaults (mostly ""), and nested objects are parsed through a
 * shared Gson instance. The strSpec1 and strSpec2 texts are turned into display strings: sbTagData
 * with per-item offsets, strspecSummaryData, and an HTML spec block. A JSONException, or any
 * failure inside the strSpec1 tag loop, aborts construction as UtilException, while bad event
 * lists, group model entries and price prefix errors are skipped. After construction,
 * selectGroupModel changes fDType and showType by checking arrGroupModelList, which is filled from
 * groupModel.list.
 */
package com.minovo.android.vo.pelvator

import com.minovo.android.AppLog
import com.minovo.android.util.AppUtils
import com.minovo.android.util.UtilException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Both parameters are consumed only by the init block: dataType is stored unchanged and obj is
 * read field by field, with no reference to it kept.
 */
class PelvaTorListVo @Throws(UtilException::class) constructor(dataType: Int, obj:JSONObject) {



    companion object {
        /**
         * serializeNulls only affects output, and within this class the instance is used only for
         * fromJson.
         */
        private val gson: Gson = with(GsonBuilder()) {
            serializeNulls()

            create()
        }
    }


    @JvmField
    var clickEvent: Int = 0

    //C/L 상품 큰이미지
    @JvmField
    var infoVo : InfoADListVo?=null

    // 광고 B
    @JvmField
    var sponsorB: SponsorBListVo?=null

    // 광고 A
    @JvmField
    var sponsorA: InfoADListVo?=null

    //갤러리에 추가할 아이템여부
    @JvmField
    var isGalleryAddItem: Boolean = false

    //말풍선
    @JvmField
    var isAddBubbleTextItem: Boolean = false

    /**
     * 속성값
     */
    @JvmField
    var attrVo: AttVo = AttVo()

    //그룹모델리스트
    @JvmField
    var arrGroupModelList: ArrayList<GroupModelListNewVo> = ArrayList()

    /**
     * 리스트(전체)
     */
    var arrListMarketVo: ArrayList<ListContentVo>? = null

    /**
     * 상품명
     */
    @JvmField
    var strModelName: String = ""
    /**
     * 출시가 제목
     */
    @JvmField
    var strExtraPriceTitle: String = ""
    /**
     * 출시가
     */
    @JvmField
    var strExtraPrice: String =""

    /**
     카테고리별 속성
     */
    var strSpec1: String = ""
    private var strSpec2: String = ""
    /**
     * 최저가범위(A~B or 가격)
     */
    @JvmField
    var strMinPrice: String = ""
    /**
     * 모바일 최저가범위(C~D or 가격)
     */
    var strMinPriceMobileTag: String = ""
    /**
     * 판매상태
     */
    @JvmField
    var strProdStatusTxt: String = ""
    /**
     * 카테고리별 정렬순서 적용한 가격
     */
    @JvmField
    var strProdModelPrice: String = ""
    /**
     * 제휴몰 수
     */
    var strMallCnt: String = ""

    /**
     * 리스트형 최저가 최대 판매수
     */
    @JvmField
    var strMallCnt3: String = ""

    /**
     * 출시일
     */
    var strCdate: String = ""
    /**
     * Set from strCdate with dashes removed, so "12-34" becomes 1234. It stays 0 when strCdate is
     * empty or the digits don't parse as Int.
     */
    var intCdate = 0
    /**
     * 광고상품여부
     */
    @JvmField
    var strAdProdFlag: String = ""
    /**
     * 풀체크 대표 모델번호
     */
    @JvmField
    var strModelNo:String = ""
    /**
     * 중복모델 대표 모델번호
     */
    var strModelNoRep: String = ""
    /**
     * 제조사
     */
    var strFactory: String = ""
    /**
     * 브랜드
     */
    var strBrand: String = ""
    /**
     * 최저가 PL
     */
    @JvmField
    var strPlNo: String = ""
    /**
     * 썸네일 이미지
     */
    @JvmField
    var strImageUrl: String = ""

    /**
     * Declared nullable, but the constructor fills it from optString, which returns a string here;
     * isAdult compares it to "Y".
     */
    var strAdultYN: String? = ""
    var strTip: String = ""
    /**
     * 상품번호
     */
    @JvmField
    var strBbsNum: String = ""
    /**
     * 상품 좋아요 수
     */
    @JvmField
    var strBbsPoint: String = ""
    private var strKeywordDTypeYN: String? = ""
    var strCouponContents: String = ""
    /**
     * 최저가 샵네임
     */
    @JvmField
    var strShopCode: String = ""
    @JvmField
    var strShopName: String = ""
    /**
     * 이벤트
     */
    @JvmField
    var strEventTxt: String = ""
    @JvmField
    var strEventPrice: String = ""

    var strDeliveryInfo: String = ""
    var strLandUrl: String = ""
    var strFreeInterest: String = ""
    /**
     * Separate from strAdProdFlag and read only by isAdProdFlag.
     */
    private var strAdProdFlagYN: String = ""
    @JvmField
    var optionViewType: String = ""
    @JvmField
    var dataType: Int = 0
    /**
     * Keeps this default unless the JSON has a priceAttr key.
     */
    var priceAttr: AttVo.PriceAttr = AttVo.PriceAttr()
    private var strOpenExpectYN: String = ""
    private var supertopLight: String = ""
    @JvmField
    var prodType: String = ""
    @JvmField
    var strDiscountRate: String = ""
    /**
     * 메이크샵 id
     */
    @JvmField
    var strMakeshopID: String = ""
    var strCate: String =""
    /**
     * 찜여부
     */
    var strZzimYN: String = ""

    /**
     * Backing value for isZzim, set in init to true only when strZzimYN is exactly "Y".
     */
    var fZzim: Boolean = false

    // 찜 여부 (fZzim 값 사용)
    var isZzim: Boolean
        get() = fZzim
        set(value) {
            fZzim = value
        }

    /**
     * 전체 순위
     */
    @JvmField
    var strTotRank: String = ""

    var strCateType: String = ""
    @JvmField
    var strProdModelNo: String = ""
    var strProdModelCnt:String = ""
    @JvmField
    var strSrchTg:String = ""
    @JvmField
    var rocket_plno: String = ""
    @JvmField
    var relProdObj : ProdData.RelProdList?=null

    //옵션상품 주요정보 처리용
    @JvmField
    var strSpecTag: String = ""
    //옵션상품 주요정보 모음
    @JvmField
    var strspecSummaryData: StringBuilder = StringBuilder()
    //왓어웃
    var evtStrArr: ArrayList<EvtContents> = ArrayList()

    @JvmField
    var sbTagData: StringBuilder = StringBuilder()
    /**
     * The start and end lists are parallel: entry i holds the start and end offsets of spec item i
     * inside sbTagData. Both stay null unless strSpec1 is non-empty.
     */
    var arrTagStartStringIndex: ArrayList<Int>? = null
    var arrTagEndStringIndex: ArrayList<Int>? = null
    var mapTagIndexData = HashMap<Int, String>()


    /**
     * The nested objects below start as default instances and are replaced only when the JSON
     * carries a usable value for them.
     */
    @JvmField
    var wowObj = WowObj()

    @JvmField
    var cardObj = CardObj()
    @JvmField
    var deliveryObj = DeliveryObj()
    var relatedData = RelatedData()
    var aiReviewTagObj = AiReviewTagObj()

    /**
     * Both are changed only by selectGroupModel; the constructor leaves them at 0 and false.
     */
    var showType: Int = 0
    var fDType = false;

    /**
     * Filled from the groupModel object when present, otherwise left as "".
     */
    var change = "";
    var unit = "";
    var unitPrice = "";

    /**
     * Case-insensitive, so "y" also counts; a missing key reads as "N".
     */
    var isMonthMinPriceYN: Boolean = false


    init {
        try {
            this.dataType = dataType

            this.strModelNo = obj.optString("strModelNo", "")
            // An ad_type of exactly "B" gives a SponsorBListVo. Any other value, including a
            // missing key (optString returns ""), gives an InfoADListVo in sponsorA.
            var ob = obj.optJSONObject("SponsorData")
            if ( ob != null ) {
                if(ob.optString("ad_type").equals("B")) sponsorB = SponsorBListVo(ob)
                else  sponsorA = InfoADListVo(ob)
            }
            this.strAdultYN = obj.optString("strAdultYN", "")
            this@PelvaTorListVo.strModelName = AppUtils.convertHtml(AppUtils.replaceSpecialChars(obj.optString("strModelName", "")))
            this@PelvaTorListVo.strCdate = obj.optString("strCdate", "")
            if(this@PelvaTorListVo.strCdate.isNotEmpty()){
                intCdate = (this@PelvaTorListVo.strCdate.replace("-","").toIntOrNull() ?: 0)
            }
            this@PelvaTorListVo.strBbsNum = obj.optString("strBbsNum", "")
            this.strMallCnt3 = obj.optString("strMallCnt3", "")
            this.strImageUrl = obj.optString("strImageUrl", "")
            this@PelvaTorListVo.strBbsPoint = obj.optString("strBbsPoint", "")
            this.strExtraPriceTitle = obj.optString("strExtraPriceTitle", "")
            this.strExtraPrice = obj.optString("strExtraPrice", "")
            this.strMinPrice = obj.optString("strMinPrice", "")
            this.strMinPriceMobileTag = obj.optString("strMinPriceMobileTag", "")
            this@PelvaTorListVo.strProdStatusTxt = obj.optString("strProdStatusTxt", "")
            this@PelvaTorListVo.strMallCnt = obj.optString("strMallCnt", "")
            this@PelvaTorListVo.strAdProdFlag = obj.optString("strAdProdFlag", "")
            this.strModelNoRep = obj.optString("strModelNoRep", "");
            this@PelvaTorListVo.strFactory = obj.optString("strFactory", "")
            this@PelvaTorListVo.strBrand = obj.optString("strBrand", "")
            this@PelvaTorListVo.strPlNo = obj.optString("strPlNo", "")
            this.strKeywordDTypeYN = obj.optString("strKeywordDTypeYN", "")
            this.strCouponContents = obj.optString("strCouponContents", "")
            this.strShopCode = obj.optString("strShopCode", "")
            this.strShopName = obj.optString("strShopName", "")
            this.strDeliveryInfo = obj.optString("strDeliveryInfo", "")
            this@PelvaTorListVo.strLandUrl = obj.optString("strLandUrl", "")
            this@PelvaTorListVo.strFreeInterest = obj.optString("strFreeInterest", "")
            this.strAdProdFlagYN = obj.optString("strAdProdFlagYN", "")
            this@PelvaTorListVo.optionViewType = obj.optString("optionViewType", "")
            this@PelvaTorListVo.supertopLight = obj.optString("supertopLight", "")
            this.prodType = obj.optString("prodType", "")
            this.strDiscountRate = obj.optString("strDiscountRate", "")

            /** 메이크샵 id */
            this.strMakeshopID = obj.optString("strMakeshopID", "")
            this@PelvaTorListVo.strTotRank = obj.optString("strTotRank", "")

            this.strCate = obj.optString("strCate", "")
            this@PelvaTorListVo.strZzimYN = obj.optString("strZzimYN", "")
            this@PelvaTorListVo.rocket_plno = obj.optString("rocket_plno", "")
            /** 기술스펙*/
            this@PelvaTorListVo.strSpecTag = obj.optString("strSpecTag", "")

            /**
             * 왓어웃
             */
            this.fZzim = this.strZzimYN == "Y"
            // An empty string is mapped to null so the array parse below is skipped.
            var evtStr =
                obj.optString("evtStrArr", "").let { evtStrArr -> if (evtStrArr.isEmpty()) null else evtStrArr }
            if (evtStr != null) {
                // A bad element stops the loop at that point, but events already added stay in
                // evtStrArr.
                try {
                    val jsonArray = JSONArray(evtStr)
                    val len1 = jsonArray.length()
                    for (i in 0 until len1) {
                        // get(i).toString() yields each element's JSON text, which Gson maps onto
                        // EvtContents by the @SerializedName keys.
                        evtStrArr.add(gson.fromJson(jsonArray.get(i).toString(), EvtContents::class.java))
                    }
                } catch (e: Exception) {
                    // 잘못된 이벤트 목록은 무시
                }
            }

            attrVo = AttVo(obj)
            // The key's presence alone decides the replacement; the value is fetched with
            // optJSONObject.
            if(obj.has("priceAttr")){
               priceAttr = AttVo.PriceAttr(obj.optJSONObject("priceAttr"))
            }
            if(obj.optJSONObject("relProdV2Obj")!= null){
                relProdObj = ProdData.RelProdList(obj.optJSONObject("relProdV2Obj"))
            }

            // relatedData is replaced with a fresh instance only when the array has at least one
            // element. Each element's string form is parsed by Gson, whose exceptions are not
            // JSONException and so are not converted to UtilException.
            val relatedModelList = obj.optJSONArray("relatedModelList")
            relatedModelList?.let {
                if (it.length() > 0) {
                    relatedData = RelatedData()
                    val relatedModelListLen = it.length()
                    for (i in 0 until relatedModelListLen){
                        val model = gson.fromJson(it.getString(i), RelatedData.RelatedModelList::class.java)
                        relatedData.arr.add(model)
                    }
                    if(relatedData.arr.isNotEmpty()) {
                        AppLog.log("[relatedModelList]${relatedData.arr[0].rel_title}")
                    }
                }
            }

            //기존 속성값 타입
            this@PelvaTorListVo.strSpec1 = obj.optString("strSpec1", "")
                .replace(" ","\u00a0")
                .replace("<[^>]*>".toRegex(), "")

            // strSpec1 has already had spaces turned into no-break spaces and tags stripped. Trace
            // for items that convertHtml leaves unchanged, with no price prefix:
            // "A$TAG$x_k_B$END$/C" splits on "/" into "A$TAG$x_k_B$END$" and "C". The pieces "A",
            // "B" (from x_k_B) and "C" are appended, giving sbTagData "AB/C", starts [0,1,3], ends
            // [1,2,4] and mapTagIndexData {1:"k"}.
            if (strSpec1.isNotEmpty()) {
                sbTagData.setLength(0)
                try {
                    var sbPriceinfo = StringBuilder()
                    // The price prefix is built only on this branch. With strExtraPrice "1,000"
                    // and no title, a default title is written back into strExtraPriceTitle and
                    // the prefix reads title + ":1,000원". A discount of "10" adds "<b>(10%↓)</b>
                    // ".
                    if (strExtraPrice.isNotEmpty()) {
                        if (strExtraPriceTitle.isEmpty())
                            strExtraPriceTitle = "출시가"
                        sbPriceinfo.append(strExtraPriceTitle + ":" + this.strExtraPrice + "원")
                    }
                    // trim() means a blank rate adds nothing.
                    if (this.strDiscountRate.trim().isNotEmpty())
                        sbPriceinfo.append("<b>(" + this.strDiscountRate + "%↓)</b> ")
                    if (sbPriceinfo.isNotEmpty()) sbTagData.append(sbPriceinfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mapTagIndexData.clear()
                // The lists are created only here, so they are non-null exactly when strSpec1 was
                // non-empty. They are emptied so their offsets match this sbTagData.
                if (null == arrTagStartStringIndex) { arrTagStartStringIndex = ArrayList() }
                arrTagStartStringIndex!!.clear()
                if (null == arrTagEndStringIndex) { arrTagEndStringIndex = ArrayList() }
                arrTagEndStringIndex!!.clear()

                try {
                    // Empty pieces are filtered at every split level, so "//" or adjacent markers
                    // add no items and no tag indexes.
                    val arrSpc1 = strSpec1.split("/").filter { it.isNotEmpty() }
                    var tagIndex = 0
                    for (spc in arrSpc1) {
                        val szSpcItem = spc.split(Regex("\\\$TAG\\\$")).filter { it.isNotEmpty() }
                        var isFirst = true
                        for (strSpRow in szSpcItem) {
                            val strSp = strSpRow.split(Regex("\\\$END\\\$")).filter { it.isNotEmpty() }
                            for (item in strSp) {
                                var str = item
                                str = AppUtils.convertHtml(str)
                                // With three or more underscore parts, the third is shown and the
                                // second is stored under the current tagIndex; parts after the
                                // third are dropped. With exactly two parts, the text is shown
                                // with its underscore.
                                if (str.contains("_")) {
                                    val strVal = str.split("_")
                                    if (strVal.size > 2) {
                                        str = strVal[2]
                                        mapTagIndexData[tagIndex] = strVal[1]
                                    }
                                }
                                // A "/" goes only between different "/" segments, and only once
                                // something is already in sbTagData. Pieces split by $TAG$ or
                                // $END$ within one segment are joined with no separator.
                                if (isFirst) {
                                    isFirst = false
                                    if (sbTagData.isNotEmpty()) sbTagData.append("/")
                                }

                                // The offsets are recorded around each append, so they are
                                // positions in sbTagData including any price prefix and separators
                                // before them.
                                arrTagStartStringIndex?.add(sbTagData.length)
                                sbTagData.append(str)
                                arrTagEndStringIndex?.add(sbTagData.length)
                                tagIndex++
                            }
                        }
                    }
                }catch(e:Exception){
                    // Any failure here aborts the whole object, unlike the price prefix block
                    // above, which only logs.
                    throw UtilException("parsing error > strSpec")
                }
            } else {
                // Without strSpec1, the plain strSpec text is shown as is and no item offsets
                // exist.
                sbTagData.setLength(0)
                mapTagIndexData.clear()
                val strSpec = obj.optString("strSpec", "")
                if (strSpec.isNotEmpty()) {
                    sbTagData.append(AppUtils.convertHtml(strSpec))
                }
            }

            // CR, LF and CRLF breaks and the ▶ marker are removed before convertHtml.
            this.strTip = AppUtils.convertHtml(obj.optString("strTip", "").replace("(\\r\\n|\\n|\\r)".toRegex(), "").replace("▶", ""))
            /**
             * 리스트형 파싱
             */
            var sb = obj.optString("strSpec2", "")
            // Each "]/" becomes the =--= marker, so the later split cuts only after a closing
            // bracket and keeps other slashes inside a segment.
            sb = sb.replace("<[^>]*>".toRegex(), "")
                .replace("]/","]=--=")
            sb = AppUtils.convertHtml(sb)

            // strspecSummaryData always starts with sbTagData. If strSpec2 has text, a "/" follows
            // and then every segment with a no-break space after each "]", with no separator
            // between segments.
            this.strspecSummaryData.setLength(0)
            strspecSummaryData.append(sbTagData)
            if (sb.isNotEmpty()) {
                try {
                    strspecSummaryData.append("/")
                    val specText = StringBuilder()
                    // Example: "[Size]/10cm/20cm" becomes "[Size]=--=10cm/20cm". The heading
                    // segment turns into "<br><b><font color ='#555555'>[Size] </font></b>", and
                    // "10cm/20cm" gets each slash wrapped in grey font tags.
                    val arrSpc1 = sb.split("=--=").filter { it.isNotEmpty() }
                    for (spc in arrSpc1) {
                        if (spc.contains("]")) {
                            if(spc.trim().startsWith("[")) {
                                // Every "[" in a segment that starts with a bracket gets its own
                                // line break and bold colour opening.
                                specText.append(
                                    spc.replace(Regex("\\["), "<br><b><font color ='#555555'>\\[")
                                        .replace("]", "] </font></b>")
                                )
                            } else {
                                // For text before a heading, such as "10cm/20cm[Color]", the part
                                // before "[" gets grey slashes and the part after becomes the
                                // heading. Any further "[" pieces are dropped.
                                val arrSBuff = spc.split("[")
                                if(arrSBuff.size > 1) {
                                    specText.append(arrSBuff[0].replace("/", " <font color='#cccccc'> / </font> "))
                                    val str = "<br><b><font color ='#555555'>[" + arrSBuff[1].replace("]", "] </font></b>")
                                    specText.append(str)
                                } else {
                                    specText.append(spc.replace(Regex("\\["), "<br><b><font color ='#555555'>\\[")
                                        .replace("]", "] </font></b>"))
                                }
                            }
                        } else {
                            //구분자 '/'는 회색(cccccc) 글자로 처리
                            specText.append(spc.replace("/", " <font color='#cccccc'> / </font> "))
                        }
                        // The summary gets the raw segment, not the HTML built in specText.
                        strspecSummaryData.append(spc.replace("]","]\u00A0"))
                    }
                    // strSpec2 is assigned only when the JSON strSpec2 text is non-empty;
                    // otherwise it keeps its initial "".
                    strSpec2 = specText.toString()
                } catch (e: Exception) {
                    // The fallback is the tag-stripped, convertHtml text with =--= markers still
                    // in place, not the HTML form.
                    strSpec2 = sb
                }
            }

            //와우아웃
            val wowObj = obj.optString("wowObj")
            // Nested objects are replaced only when the field is present and not JSON null (which
            // optString returns as the text "null"). optString gives the nested object's JSON
            // text, which Gson parses, and otherwise the default instance stays.
            if(wowObj.isNotEmpty() && wowObj != "null") {
                // Gson exceptions thrown here and in the three blocks below are not caught by the
                // JSONException handler.
                this@PelvaTorListVo.wowObj = gson.fromJson<WowObj>(
                    wowObj,
                    WowObj::class.java
                )
            }

            val cardJson1 = obj.optString("cardObj")
            if(cardJson1.isNotEmpty() && cardJson1 != "null"){
                this@PelvaTorListVo.cardObj = gson.fromJson(
                    cardJson1,
                    CardObj::class.java
                )
            }
            val deliveryJson = obj.optString("deliveryObj")
            if(deliveryJson.isNotEmpty() && deliveryJson != "null"){
                this@PelvaTorListVo.deliveryObj = gson.fromJson(
                    deliveryJson,
                    DeliveryObj::class.java
                )
            }

            val aiReviewTagJson = obj.optString("aiReviewTagObj")
            if(aiReviewTagJson.isNotEmpty() && aiReviewTagJson != "null"){
                this@PelvaTorListVo.aiReviewTagObj = gson.fromJson(
                    aiReviewTagJson,
                    AiReviewTagObj::class.java
                )
            }


            this@PelvaTorListVo.strEventTxt = obj.optString("strEventTxt", "")
            this@PelvaTorListVo.strEventPrice = obj.optString("strEventPrice", "")

            // Unlike most fields, this one defaults to "N" when the key is missing.
            this@PelvaTorListVo.strOpenExpectYN = obj.optString("strOpenExpectYN", "N")
            this.strCateType = obj.optString("strCateType", "")
            this.strProdModelNo = obj.optString("strProdModelNo", "")
            this.strProdModelCnt = obj.optString("strProdModelCnt", "")
            this.strProdModelPrice = obj.optString("strProdModelPrice", "")
            this@PelvaTorListVo.strSrchTg = obj.optString("strSrchTg", "")

            isMonthMinPriceYN = obj.optString("strMonthMinPriceYN","N").equals("Y",true)

            // change, unit and unitPrice fall back to "" when their keys are missing, because
            // optString is used without a default.
            val jGroupModel = obj.optJSONObject("groupModel")
            jGroupModel?.let { group ->
                this@PelvaTorListVo.change = group.optString("strChange")
                this@PelvaTorListVo.unit = group.optString("strUnit")
                this@PelvaTorListVo.unitPrice = group.optString("strUnitPrice")
                // A value that already contains a comma or "$" is kept as delivered. Any other
                // value, including "", is passed through AppUtils.getStrMoney.
                if(!this@PelvaTorListVo.unitPrice.contains(",") && !this@PelvaTorListVo.unitPrice.contains("$")){
                    this@PelvaTorListVo.unitPrice = AppUtils.getStrMoney(this@PelvaTorListVo.unitPrice)
                }

                val list = group.optJSONArray("list")
                // A missing list is only logged, and arrGroupModelList keeps its empty initial
                // value.
                if(list == null){
                    val strModelNo = this@PelvaTorListVo.strModelNo
                    AppLog.logWithTitle("lp/srp 그룹모델 > 리스트 null!!!!!!","lp/srp 데이터에 groupModel이 있는데 list가 없음! 모델 번호 : $strModelNo")
                }else {
                    // Each entry is parsed on its own, so a non-object element (getJSONObject
                    // throws) or a Gson mismatch skips just that entry.
                    this@PelvaTorListVo.arrGroupModelList.clear()
                    val len = list.length()
                    for (j in 0 until len) {
                        try {
                            val vo = gson.fromJson(list.getJSONObject(j).toString(), GroupModelListNewVo::class.java)
                            this@PelvaTorListVo.arrGroupModelList.add(vo)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                }
            }

        } catch (e: JSONException) {
            // Every JSONException from the reads above is rethrown with only its message.
            throw UtilException(e.message)
        }
    }

    /**
     * True only for exactly "Y"; null, "" and lowercase "y" give false.
     */
    val isAdult: Boolean
        get(){
            return strAdultYN == "Y"
        }

    /**
     * prodType "P" is enough by itself. Otherwise both strModelNo (as judged by AppUtils.isEmpty)
     * and strPlNo must be non-empty.
     */
    fun isPlProduct():Boolean{
        return if (prodType=="P") true else (!AppUtils.isEmpty(this.strModelNo) && strPlNo.isNotEmpty()) ;//왓어웃 pl상품
    }

    fun isAdProdFlag(): Boolean = strAdProdFlagYN=="Y"

    fun isKeywordDType(): Boolean = strKeywordDTypeYN == "Y"

    fun isOpenExpect(): Boolean = strOpenExpectYN =="Y"

    fun isSupertopLight(): Boolean = supertopLight.equals("Y")

    /**
     * Empty or non-numeric counts read as 0.
     */
    fun getProdModelCntValue(): Int = strProdModelCnt.toIntOrNull() ?: 0

    /**
     * Empty or non-numeric ranks read as 100, not 0.
     */
    fun getTotRankValue(): Int = strTotRank.toIntOrNull() ?: 100

    /**
     * Returns the first event in JSON order with visible text and icn_tp "3", or null when there
     * is none or the event list failed to parse.
     */
    fun findFirstViewableEvent(): EvtContents? {
        return evtStrArr.firstOrNull { it.isViewable() }
    }

    fun getSpec2Text(): String {
        return try {
            // Drops a "/" that sits right before a "<br>", then removes one leading "<br>". That
            // leading break appears when the first strSpec2 segment is a bracketed heading, as in
            // the "[Size]" example in the constructor.
            var t = strSpec2.replace(Regex("/<br>"), "<br>")
            if (t.startsWith("<br>"))
                t = t.substring("<br>".length)
            t
        }catch (e:Exception){
            e.printStackTrace()
            strSpec2
        }
    }

    //그룹모델 선택시
    fun selectGroupModel(dModelNo: String){
        // Selecting the entry's own model, or any model listed in arrGroupModelList, sets fDType
        // true and showType 1. An unknown number sets fDType false but leaves showType as it was,
        // so showType never returns to 0 here.
        if(dModelNo != strModelNo) {
            fDType = false
            val o = arrGroupModelList.find { it.modelNo == dModelNo }
            if (o != null) {
                this.fDType = true
                this@PelvaTorListVo.showType = 1
            }
        }else{
            this.fDType = true
            this@PelvaTorListVo.showType = 1
        }
    }


    /**
     * Gson writes fields directly, so a key present as JSON null still yields null despite the
     * defaults; this is why the types are nullable.
     */
    data class AiReviewTagObj (
        @SerializedName("list")
        val list: List<AiItem>? = listOf(),
        @SerializedName("top3")
        val top3: List<AiItem>? = listOf()
    ){
        /**
         * One review tag; each property is read from the JSON key named in its annotation.
         */
        data class AiItem(
            @SerializedName("tg_nm")
            val tgNm: String? = "",
            @SerializedName("tg_no")
            val tgNo: Int? = 0,
            @SerializedName("tg_rnk")
            val tgRnk: Int? = 0,
            @SerializedName("tg_tp")
            val tgTp: String? = ""
        )
    }


    /**
     * Built by Gson from each evtStrArr element, and keys the JSON lacks keep their "" defaults.
     */
    class EvtContents{
        @JvmField
        @SerializedName("evnt_view_cts")
        var evnt_view_cts:String = ""
        @JvmField
        @SerializedName("evnt_lnk_url")
        var evnt_lnk_url:String = ""
        @JvmField
        @SerializedName("icn_nm")
        var icn_nm :String = ""
        @SerializedName("icn_tp")
        var icn_tp :String =""

        /**
         * Both conditions are needed: an event with text but another icon type, or icon type "3"
         * with empty text, is not viewable.
         */
        fun isViewable() = evnt_view_cts.isNotEmpty() && icn_tp == "3"
    }

    /**
     * price keeps "0" when the wowObj JSON lacks it.
     */
    class WowObj{
        @SerializedName("date")
        var date:String = "";
        @JvmField
        @SerializedName("price")
        var price:String = "0";
        @SerializedName("plNo")
        var plNo:String = "";
    }

    class CardObj{
        @JvmField
        @SerializedName("price")
        var price:String = "0";
        @JvmField
        @SerializedName("card_name")
        var card_name:String = "";
    }

    /**
     * Unlike the other nested objects, price here defaults to "" rather than "0".
     */
    class DeliveryObj{
        @JvmField
        @SerializedName("type")
        var type:String = "";
        @JvmField
        @SerializedName("info")
        var info:String = "";
        @JvmField
        @SerializedName("option")
        var option:String = "";
        @SerializedName("plNo")
        var plNo:String = "";
        @SerializedName("price")
        var price:String = "";
    }

}
