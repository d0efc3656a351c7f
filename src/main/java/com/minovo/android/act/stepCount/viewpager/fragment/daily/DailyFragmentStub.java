/*
 * Declares an empty final class with no fields or methods.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily;

public final class DailyFragmentStub {
}
