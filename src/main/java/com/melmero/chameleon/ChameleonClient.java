package com.melmero.chameleon;

import android.webkit.WebViewClient;

/** The WebViewClient the Chameleon login web views are given. */
public class ChameleonClient extends WebViewClient {
}
