/*
 * Checks that StepCountFragmentViewModelComparator sorts step records by their yyyyMMdd date
 * string and places a record with a null date before the dated ones.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel;

import static org.junit.Assert.assertEquals;

import com.minovo.android.vo.StepCountData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StepCountFragmentViewModelComparatorTest {

    /**
     * Every record gets the same other arguments, so the date is the only difference the
     * comparator can act on.
     */
    private static StepCountData day(String date) {
        return new StepCountData(100, null, date, false);
    }

    @Test
    public void daysAreOrderedByDateWithAMissingDateFirst() {
        // The null sits between the two dates, so the test passes only if the null is moved to the
        // front and the two dates are swapped.
        List<StepCountData> days = new ArrayList<>(Arrays.asList(day("20240103"), day(null), day("20240101")));
        days.sort(new StepCountFragmentViewModelComparator());
        assertEquals(null, days.get(0).getStepCountDate());
        assertEquals("20240101", days.get(1).getStepCountDate());
        assertEquals("20240103", days.get(2).getStepCountDate());
    }
}
