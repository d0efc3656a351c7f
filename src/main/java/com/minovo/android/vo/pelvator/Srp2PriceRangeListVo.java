package com.minovo.android.vo.pelvator;

/**
 * A price-range cell of the search-result A/B card: the shown first/last prices and the real prices used as the
 * filter values (empty when the range is open on that side), and whether the cell is selected.
 */
public class Srp2PriceRangeListVo {
    private final String firstPrice, lastPrice, realFirstPrice, realLastPrice;
    private boolean fSelect;

    public Srp2PriceRangeListVo(String firstPrice, String lastPrice, String realFirstPrice, String realLastPrice) {
        this.firstPrice = firstPrice;
        this.lastPrice = lastPrice;
        this.realFirstPrice = realFirstPrice;
        this.realLastPrice = realLastPrice;
    }

    public String getFirstPrice() { return firstPrice; }
    public String getLastPrice() { return lastPrice; }
    public String getRealFirstPrice() { return realFirstPrice; }
    public String getRealLastPrice() { return realLastPrice; }
    public boolean isfSelect() { return fSelect; }
    public void setfSelect(boolean fSelect) { this.fSelect = fSelect; }
}
