package com.minovo.android.shoppingcloud.data;

/**
 * Crawl report state of one shop, a row of the "reportstatus" table: status is "success" or
 * "fail", lastupdateDate is yyyyMMddHHmm. Gson fills it from the columns by name.
 */
public class ReportStatus {
    private String shopCode;
    private String status;
    private String userId;
    private String lastupdateDate;

    public ReportStatus(String shopCode, String status, String userId, String lastupdateDate) {
        this.shopCode = shopCode;
        this.status = status;
        this.userId = userId;
        this.lastupdateDate = lastupdateDate;
    }

    public String getShopCode() { return shopCode; }
    public void setShopCode(String shopCode) { this.shopCode = shopCode; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getLastupdateDate() { return lastupdateDate; }
    public void setLastupdateDate(String lastupdateDate) { this.lastupdateDate = lastupdateDate; }
}
