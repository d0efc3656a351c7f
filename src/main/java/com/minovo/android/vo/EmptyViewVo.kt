package com.minovo.android.vo

/** A list row that stands for "no results": adapters give it their empty-view type. */
class EmptyViewVo
