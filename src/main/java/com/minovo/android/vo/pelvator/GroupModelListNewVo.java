package com.minovo.android.vo.pelvator;

/**
 * One model of a listing row's model group, read by Gson from the row's group model list: model,
 * group name, seller count, price (or a text such as "출시예정"), unit price and rank. The zzim
 * state is the "Y"/"N" zzimYn.
 */
public class GroupModelListNewVo {
    private String modelNo = "";
    private String modelName = "";
    private String groupName = "";
    private String sellerCount = "";
    private String price = "";
    private String unitText = "";
    private String unitPrice = "";
    private int rank;
    private String zzimYn = "N";

    public String getModelNo() { return modelNo; }
    public String getModelName() { return modelName; }
    public String getGroupName() { return groupName; }
    public String getSellerCount() { return sellerCount; }
    public String getPrice() { return price; }
    public String getUnitText() { return unitText; }
    public String getUnitPrice() { return unitPrice; }
    public int getRank() { return rank; }
    public String getZzimYn() { return zzimYn; }
    public void setZzimYn(String zzimYn) { this.zzimYn = zzimYn; }
    public boolean isZzim() { return "Y".equals(zzimYn); }
    public void setZzim(boolean zzim) { this.zzimYn = zzim ? "Y" : "N"; }

    /** The option's price marks (cash / overseas) and whether its price or unit price is the group's lowest. */
    private AttVo.IconAttr tag = new AttVo.IconAttr();
    private String minPriceYN = "N";
    private String minUnitPriceYN = "N";
    public AttVo.IconAttr getTag() { return tag; }
    public boolean isMinPriceYN() { return "Y".equals(minPriceYN); }
    public boolean isMinUnitPriceYN() { return "Y".equals(minUnitPriceYN); }

    /** Set on the option of the card's own model, which the option strip draws as selected (not read from JSON). */
    private transient boolean generalItem;
    public boolean isGeneralItem() { return generalItem; }
    public void setGeneralItem(boolean generalItem) { this.generalItem = generalItem; }

    /** The header row above a group's models; isEmptyUnit hides its unit-price column. */
    public static class Header {
        public boolean isEmptyUnit;

        public Header(boolean isEmptyUnit) {
            this.isEmptyUnit = isEmptyUnit;
        }
    }
}
