package com.melmero.crawler.model;

/** One HTTP header (key, value) a crawling step sends. */
public class Header {
    private String key;
    private String value;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
