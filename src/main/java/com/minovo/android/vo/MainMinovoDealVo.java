/*
 * Parses a JSON array of deals into cells and keeps only those that are exposed now and flagged
 * for exposure, in input order. Each kept cell gets a mall URL from the company-to-URL map when
 * its company matches a key. Each cell is built by the inner constructor, which stops at its first
 * bad field, and the outer loop then filters it by the current time written as a yyyyMMddHHmmss
 * number. Callers read the result through getmDatas after construction; nothing else rebuilds the
 * list.
 */
package com.minovo.android.vo;

import com.minovo.android.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainMinovoDealVo {

    /**
     * Filtered deals; filled only by the constructor.
     */
    ArrayList<EDealCellVo> mDatas;
    public MainMinovoDealVo(JSONArray jArray, HashMap<String,String> companyMalls) {
        try {
            if (mDatas != null) mDatas.clear();
            else
                mDatas = new ArrayList<>();
            // The pattern has a fixed 14-digit width, so numeric order matches time order and the
            // DIF fields can be compared with plain longs. A nonnumeric result would throw here
            // and leave the list empty.
            long nowTime = Long.parseLong(Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date()));

            for (int i = 0; i < jArray.length(); i++) {
                try {
                    EDealCellVo tmp = new EDealCellVo(jArray.getJSONObject(i));

                    // keep only deals inside their exposure period
                    if (tmp.GOODS_ST_EXPODATE_DIF > nowTime
                            || tmp.GOODS_END_EXPODATE_DIF <= nowTime) continue;
                    // A cell that stopped parsing before its end exposure DIF has both DIF values
                    // at 0, so the end check above already drops it, since 0 is never above the
                    // current time.
                    if (!tmp.GOODS_EXPO_FLAG)continue;
                    // A null map drops every deal, not only its URL, so the result is empty.
                    if (companyMalls == null) continue;
                    List<String> keySet = new ArrayList<>(companyMalls.keySet());
                    // Map keys are distinct and equals is exact, so at most one key can match; the
                    // break only ends the scan early.
                    for (int j = 0; j < keySet.size(); j++) {
                        String key = keySet.get(j);
                        // A null company, for example from a cell that stopped parsing early,
                        // throws here. The catch below then skips only this deal.
                        if(tmp.getGOODS_COMPANY().equals(key))
                        {
                            tmp.setGOODS_COMPANY_MALL_URL(companyMalls.get(key));
                            break;
                        }
                    }
                    // A deal whose company matches no key is still kept, with its mall URL left
                    // null.
                    mDatas.add(tmp);
                } catch (Exception e) {
                    // Only this deal is lost; the loop goes on with the next index.
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            // Per-deal failures are caught inside the loop, so this catch only sees a failure of
            // the setup above. mDatas is created first, so it is never null after construction.
            e.printStackTrace();
        }

    }
    /**
     * Returns the live list, so changes by the caller affect this object.
     */
    public ArrayList<EDealCellVo> getmDatas()
    {
        return mDatas;
    }
    /**
     * Inner, non-static class: each cell holds a reference to its MainMinovoDealVo.
     */
    public class EDealCellVo {
        String SEQ;
        String GOODS_SORTNO;
        boolean GOODS_EXPO_FLAG;
        boolean GOODS_SOLD_FLAG;
        String GOODS_TAG;
        String GOODS_REGDATE;
        String GOODS_ST_SELLDATE;
        /**
         * Parsed with Long.parseLong; the sell DIF values are stored but not used by the outer
         * filter.
         */
        long GOODS_ST_SELLDATE_DIF;
        String GOODS_END_SELLDATE;
        long GOODS_END_SELLDATE_DIF;
        String GOODS_ST_EXPODATE;
        /**
         * Inclusive start: a deal is shown when this is less than or equal to the current time.
         */
        long GOODS_ST_EXPODATE_DIF;
        String GOODS_END_EXPODATE;
        /**
         * Exclusive end: a deal whose end equals the current time is already dropped.
         */
        long GOODS_END_EXPODATE_DIF;
        String GOODS_NAME;
        String GOODS_NAME_SUB;
        String GOODS_BIG_IMG;
        String GOODS_SMALL_IMG;
        String GOODS_COMPANY;
        String GOODS_CODE;
        /**
         * Stays 0 when the JSON value is not an integer.
         */
        int GOODS_URL_TYPE;
        String GOODS_PRICE;
        String GOODS_SALE_PRICE;
        String GOODS_SALE_PER;
        String GOODS_QUANTITY;
        String GOODS_HIT;

        String GOODS_PRICE_MARK_HEAD;
        String GOODS_PRICE_MARK_TAIL;
        String GOODS_ETC1;
        String GOODS_ETC2;
        String GOODS_ETC4;
        String GOODS_ETC3;
        String GOODS_ETC5;
        /**
         * No code shown here assigns this field, so its getter returns null.
         */
        String FTP_YN;
        String GOODS_MODELNO;
        /**
         * Set by the outer constructor from the company map; null when no key matched.
         */
        String GOODS_COMPANY_MALL_URL;

        public void setGOODS_COMPANY_MALL_URL(String GOODS_COMPANY_MALL_URL) {
            this.GOODS_COMPANY_MALL_URL = GOODS_COMPANY_MALL_URL;
        }

        public String getGOODS_COMPANY_MALL_URL() {
            return GOODS_COMPANY_MALL_URL;
        }

        public String getGOODS_MODELNO() {
            return GOODS_MODELNO;
        }

        public String getGOODS_PRICE_MARK_HEAD() {
            return GOODS_PRICE_MARK_HEAD;
        }

        public String getGOODS_PRICE_MARK_TAIL() {
            return GOODS_PRICE_MARK_TAIL;
        }

        /**
         * Fields are read in order, and the first failure silently ends parsing; only a
         * non-integer GOODS_URL_TYPE is skipped (left 0) without stopping. Every field after a
         * failure keeps its default: null for strings, false for flags, 0 for numbers.
         */
        public EDealCellVo(JSONObject jobj) {
            try {
                SEQ = Utils.getData(jobj,"SEQ");
                GOODS_SORTNO = Utils.getData(jobj,"GOODS_SORTNO");
                // Only the exact text "Y" gives true; "y", "N" or empty give false.
                GOODS_EXPO_FLAG = Utils.getData(jobj,"GOODS_EXPO_FLAG").equals("Y");
                GOODS_SOLD_FLAG = Utils.getData(jobj,"GOODS_SOLD_FLAG").equals("Y");
                GOODS_TAG = Utils.getData(jobj,"GOODS_TAG");
                GOODS_REGDATE = Utils.getData(jobj,"GOODS_REGDATE");
                GOODS_ST_SELLDATE = Utils.getData(jobj,"GOODS_ST_SELLDATE");
                // An empty or nonnumeric value throws NumberFormatException, which the outer catch
                // turns into the end of parsing for this cell.
                GOODS_ST_SELLDATE_DIF = Long.parseLong(Utils.getData(jobj,"GOODS_ST_SELLDATE_DIF"));
                GOODS_END_SELLDATE = Utils.getData(jobj,"GOODS_END_SELLDATE");
                GOODS_END_SELLDATE_DIF = Long.parseLong(Utils.getData(jobj,"GOODS_END_SELLDATE_DIF"));
                GOODS_ST_EXPODATE = Utils.getData(jobj,"GOODS_ST_EXPODATE");
                GOODS_ST_EXPODATE_DIF = Long.parseLong(Utils.getData(jobj,"GOODS_ST_EXPODATE_DIF"));
                GOODS_END_EXPODATE = Utils.getData(jobj,"GOODS_END_EXPODATE");
                GOODS_END_EXPODATE_DIF = Long.parseLong(Utils.getData(jobj,"GOODS_END_EXPODATE_DIF"));
                GOODS_NAME = Utils.getData(jobj,"GOODS_NAME");
                GOODS_NAME_SUB = Utils.getData(jobj,"GOODS_NAME_SUB");
                GOODS_BIG_IMG = Utils.getData(jobj,"GOODS_BIG_IMG");
                GOODS_SMALL_IMG = Utils.getData(jobj,"GOODS_SMALL_IMG");
                // The outer constructor matches this against the company map keys; a null here
                // makes that match throw.
                GOODS_COMPANY = Utils.getData(jobj,"GOODS_COMPANY");
                GOODS_CODE = Utils.getData(jobj,"GOODS_CODE");
                // A non-integer value leaves GOODS_URL_TYPE at 0, and parsing continues with
                // GOODS_PRICE onward.
                try {
                    GOODS_URL_TYPE = Integer.parseInt(Utils.getData(jobj,"GOODS_URL_TYPE"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                GOODS_PRICE = Utils.getData(jobj,"GOODS_PRICE");
                GOODS_SALE_PRICE = Utils.getData(jobj,"GOODS_SALE_PRICE");
                GOODS_SALE_PER = Utils.getData(jobj,"GOODS_SALE_PER");
                GOODS_QUANTITY = Utils.getData(jobj,"GOODS_QUANTITY");
                GOODS_HIT = Utils.getData(jobj,"GOODS_HIT");
                GOODS_PRICE_MARK_HEAD = Utils.getData(jobj,"GOODS_PRICE_MARK_HEAD");
                GOODS_PRICE_MARK_TAIL = Utils.getData(jobj,"GOODS_PRICE_MARK_TAIL");
                GOODS_ETC1 = Utils.getData(jobj,"GOODS_ETC1");
                GOODS_ETC2 = Utils.getData(jobj,"GOODS_ETC2");
                GOODS_ETC3 = Utils.getData(jobj,"GOODS_ETC3");
                GOODS_ETC4 = Utils.getData(jobj,"GOODS_ETC4");
                GOODS_ETC5 = Utils.getData(jobj,"GOODS_ETC5");
                // Last field read; if every read succeeds, every field but FTP_YN and the mall URL
                // is set.
                GOODS_MODELNO = Utils.getData(jobj,"GOODS_MODELNO");

            } catch (Exception e) {
            }
        }
        public String getSEQ() {
            return SEQ;
        }
        public String getFTP_YN() {
            return FTP_YN;
        }
        public String getGOODS_BIG_IMG() {
            return GOODS_BIG_IMG;
        }
        public String getGOODS_CODE() {
            return GOODS_CODE;
        }
        public String getGOODS_COMPANY() {
            return GOODS_COMPANY;
        }
        public String getGOODS_END_EXPODATE() {
            return GOODS_END_EXPODATE;
        }
        public long getGOODS_END_EXPODATE_DIF() {
            return GOODS_END_EXPODATE_DIF;
        }
        public String getGOODS_END_SELLDATE() {
            return GOODS_END_SELLDATE;
        }
        public long getGOODS_END_SELLDATE_DIF() {
            return GOODS_END_SELLDATE_DIF;
        }
        public String getGOODS_ETC1() {
            return GOODS_ETC1;
        }
        public String getGOODS_ETC2() {
            return GOODS_ETC2;
        }
        public String getGOODS_ETC3() {
            return GOODS_ETC3;
        }
        public String getGOODS_ETC4() {
            return GOODS_ETC4;
        }
        public String getGOODS_ETC5() {
            return GOODS_ETC5;
        }
        public boolean isGOODS_EXPO_FLAG() {
            return GOODS_EXPO_FLAG;
        }
        public String getGOODS_HIT() {
            return GOODS_HIT;
        }
        public String getGOODS_NAME() {
            return GOODS_NAME;
        }
        public String getGOODS_NAME_SUB() {
            return GOODS_NAME_SUB;
        }
        public String getGOODS_PRICE() {
            return GOODS_PRICE;
        }
        public String getGOODS_QUANTITY() {
            return GOODS_QUANTITY;
        }
        public String getGOODS_REGDATE() {
            return GOODS_REGDATE;
        }
        public String getGOODS_SALE_PER() {
            return GOODS_SALE_PER;
        }
        public String getGOODS_SALE_PRICE() {
            return GOODS_SALE_PRICE;
        }
        public String getGOODS_SMALL_IMG() {
            return GOODS_SMALL_IMG;
        }
        public boolean isGOODS_SOLD_FLAG() {
            return GOODS_SOLD_FLAG;
        }
        /**
         * With the mall URL setter, the only way to change a cell after parsing.
         */
        public void setGOODS_SOLD_FLAG(boolean GOODS_SOLD_FLAG) {
            this.GOODS_SOLD_FLAG = GOODS_SOLD_FLAG;
        }
        public String getGOODS_SORTNO() {
            return GOODS_SORTNO;
        }
        public String getGOODS_ST_EXPODATE() {
            return GOODS_ST_EXPODATE;
        }
        public long getGOODS_ST_EXPODATE_DIF() {
            return GOODS_ST_EXPODATE_DIF;
        }

        public String getGOODS_ST_SELLDATE() {
            return GOODS_ST_SELLDATE;
        }
        public long getGOODS_ST_SELLDATE_DIF() {
            return GOODS_ST_SELLDATE_DIF;
        }
        public String getGOODS_TAG() {
            return GOODS_TAG;
        }
        public int getGOODS_URL_TYPE() {
            return GOODS_URL_TYPE;
        }

        /**
         * Leaves out SEQ, GOODS_NAME_SUB, the price marks, GOODS_MODELNO and the mall URL, and
         * puts the long DIF values in quotes like strings.
         */
        @Override
        public String toString() {
            return "EDealCellVo{" +
                    "FTP_YN='" + FTP_YN + '\'' +
                    ", GOODS_SORTNO='" + GOODS_SORTNO + '\'' +
                    ", GOODS_EXPO_FLAG=" + GOODS_EXPO_FLAG +
                    ", GOODS_SOLD_FLAG=" + GOODS_SOLD_FLAG +
                    ", GOODS_TAG='" + GOODS_TAG + '\'' +
                    ", GOODS_REGDATE='" + GOODS_REGDATE + '\'' +
                    ", GOODS_ST_SELLDATE='" + GOODS_ST_SELLDATE + '\'' +
                    ", GOODS_ST_SELLDATE_DIF='" + GOODS_ST_SELLDATE_DIF + '\'' +
                    ", GOODS_END_SELLDATE='" + GOODS_END_SELLDATE + '\'' +
                    ", GOODS_END_SELLDATE_DIF='" + GOODS_END_SELLDATE_DIF + '\'' +
                    ", GOODS_ST_EXPODATE='" + GOODS_ST_EXPODATE + '\'' +
                    ", GOODS_ST_EXPODATE_DIF='" + GOODS_ST_EXPODATE_DIF + '\'' +
                    ", GOODS_END_EXPODATE='" + GOODS_END_EXPODATE + '\'' +
                    ", GOODS_END_EXPODATE_DIF='" + GOODS_END_EXPODATE_DIF + '\'' +
                    ", GOODS_NAME='" + GOODS_NAME + '\'' +
                    ", GOODS_BIG_IMG='" + GOODS_BIG_IMG + '\'' +
                    ", GOODS_SMALL_IMG='" + GOODS_SMALL_IMG + '\'' +
                    ", GOODS_COMPANY='" + GOODS_COMPANY + '\'' +
                    ", GOODS_CODE='" + GOODS_CODE + '\'' +
                    ", GOODS_URL_TYPE=" + GOODS_URL_TYPE +
                    ", GOODS_PRICE='" + GOODS_PRICE + '\'' +
                    ", GOODS_SALE_PRICE='" + GOODS_SALE_PRICE + '\'' +
                    ", GOODS_SALE_PER='" + GOODS_SALE_PER + '\'' +
                    ", GOODS_QUANTITY='" + GOODS_QUANTITY + '\'' +
                    ", GOODS_HIT='" + GOODS_HIT + '\'' +
                    ", GOODS_ETC1='" + GOODS_ETC1 + '\'' +
                    ", GOODS_ETC2='" + GOODS_ETC2 + '\'' +
                    ", GOODS_ETC4='" + GOODS_ETC4 + '\'' +
                    ", GOODS_ETC3='" + GOODS_ETC3 + '\'' +
                    ", GOODS_ETC5='" + GOODS_ETC5 + '\'' +
                    '}';
        }
    }
}
