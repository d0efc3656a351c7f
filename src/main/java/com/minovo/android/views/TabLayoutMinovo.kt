package com.minovo.android.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The main screen's tab bar: a Material TabLayout that TabbarManager fills with the tab data's custom tab views. */
class TabLayoutMinovo : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
