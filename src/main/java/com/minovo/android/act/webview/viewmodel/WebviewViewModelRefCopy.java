package com.minovo.android.act.webview.viewmodel;

import Kh.e_2;
import Kh.j_2;
import Kh.m_2;

@e_2
@j_2
public final class WebviewViewModelRefCopy {
    /**
     * Must stay equal to WebviewViewModel's fully qualified name.
     */
    public static String viewModelClassName = "com.minovo.android.act.webview.viewmodel.WebviewViewModel";

    /**
     * Static and mutable; null until something assigns it.
     */
    @m_2
    public static WebviewViewModel viewModel;
}
