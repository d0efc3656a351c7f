package com.melmero.crawler.exception;

/**
 * Thrown when the order crawler cannot start, for example before init or without a cookie.
 */
public class CrawlerException extends Exception {
    public CrawlerException(String message) {
        super(message);
    }
}
