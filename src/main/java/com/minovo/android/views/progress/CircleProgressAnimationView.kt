package com.minovo.android.views.progress

import android.content.Context
import android.util.AttributeSet

/** The step-count ring of the walk and goal cards; it draws like the calendar ring. */
class CircleProgressAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CalendarCircleProgressView(context, attrs)
