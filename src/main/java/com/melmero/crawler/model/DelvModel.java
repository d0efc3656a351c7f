/*
 * Holds a delivery info string and an HTML body in one mutable object; the constructor sets both,
 * setters can change them later, and null is accepted for either.
 */
package com.melmero.crawler.model;

public class DelvModel {
    String delvInfo;
    String delvHtmlBody;

    public DelvModel(String delvInfo, String delvHtmlBody) {
        this.delvInfo = delvInfo;
        this.delvHtmlBody = delvHtmlBody;
    }

    public String getDelvHtmlBody() {
        return delvHtmlBody;
    }

    public String getDelvInfo() {
        return delvInfo;
    }

    public void setDelvHtmlBody(String delvHtmlBody) {
        this.delvHtmlBody = delvHtmlBody;
    }

    public void setDelvInfo(String delvInfo) {
        this.delvInfo = delvInfo;
    }

    @Override
    public String toString() {
        // The whole HTML body goes into the result, so a log line grows with the size of the page.
        return "DelvModel{" +
                "delvInfo='" + delvInfo + '\'' +
                ", delvHtmlBody='" + delvHtmlBody + '\'' +
                '}';
    }
}
