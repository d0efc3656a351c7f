package com.minovo.android.vo;

/**
 * A list row that stands for the load-error page: adapters give it their error view type. The int
 * form carries the error type the row was made for.
 */
public class ErrorPageVo {
    public int errorType;

    public ErrorPageVo() {
    }

    public ErrorPageVo(int errorType) {
        this.errorType = errorType;
    }
}
