/*
 * Checks that the step-count screen, opened with the "move" extra set to "month", shows the
 * current month's calendar page with each recorded day's steps and titles the monthly fragment
 * with their integer average. A StubServer shared by the class answers the app's HTTP through the
 * JVM proxy properties set in startStub and cleared in stopStub. The test stores a member row in
 * the Room database and a session cookie, and builds the expected day-to-steps map from today's
 * date. It then polls the main looper until the fragment tagged f2 and its child page f0 show that
 * map and average, or until 100 rounds pass.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.monthly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import androidx.fragment.app.Fragment;
import app.adapter.StepItemAdapter;
import app.calendar.model.CalendarAdapterItem;
import app.entity.DownloadData;
import backend.StubServer;
import com.minovo.android.act.stepCount.StepCountActivity;
import com.minovo.android.act.stepCount.StepCountActivityTest;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.vo.DateItem;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The step counter's monthly tab as a stepcount_month link opens it: page 0 is this month's calendar of alice01's measured days from the stand-in, titled with their average. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class MonthlyStepCountFragmentTest {
    /**
     * Shared by every test in the class: started once before them and stopped after them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports for the proxy
        // setting.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        // Routing plain HTTP through this proxy sends the app's requests to the local server
        // instead of the network.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // Clearing the properties keeps later test classes in the same JVM from sending traffic to
        // a stopped port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void thisMonthsPageShowsTheMeasuredDaysAndTheirAverage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The member row the app reads as logged in when it requests step data.
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        // runBlocking waits for the suspending DAO call, so the row exists before the activity
        // starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(alice, c));
        // Gives the app's host a session cookie, so requests that carry the web session have one.
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        // stub-data.tsv: alice01 walked today (2,000 steps), yesterday (6,500) and three days ago (3,000); this month's of them
        LocalDate today = LocalDate.now();
        // Keyed by day of month; TreeMap keeps the days sorted, so a failure message lists them in
        // calendar order.
        Map<Integer, Integer> expected = new TreeMap<>();
        // Each pair is {days ago, steps}, and only days inside the current month are expected
        // because page 0 shows this month. For example, on the 2nd, three days ago is last month,
        // so expected holds day 2 → 2000 and day 1 → 6500.
        for (int[] walk : new int[][] {{0, 2000}, {1, 6500}, {3, 3000}}) {
            if (today.minusDays(walk[0]).getMonth() == today.getMonth()) expected.put(today.minusDays(walk[0]).getDayOfMonth(), walk[1]);
        }
        // Integer division, then comma grouping with Locale.US: with all three walks in this
        // month, (2000+6500+3000)/3 = 3833, which gives "3,833"; on the 2nd, (2000+6500)/2 gives
        // "4,250". Today's walk is always in this month, so expected is never empty and the
        // division is never by zero.
        String average = String.format(Locale.US, "%,d", expected.values().stream().mapToInt(Integer::intValue).sum() / expected.size());
        // setup() runs create, start and resume, so the view pager and its fragments get attached.
        StepCountActivity activity = Robolectric.buildActivity(StepCountActivity.class, new Intent(app, StepCountActivity.class).putExtra("move", "month")).setup().get();
        MonthlyStepCountFragment month = null;
        Map<Integer, Integer> shown = new TreeMap<>();
        // On the first check shown is empty and expected is not, so the && stops before
        // month.getBinding() is called while month is still null. The loop ends once both the
        // cells and the title match, or after 100 rounds.
        for (int i = 0; i < 100 && !(shown.equals(expected) && average.equals(month.getBinding().getTitle())); i++) {
            // The real sleep lets background network and database threads progress, while idleFor
            // advances the paused main looper's clock and runs the tasks that are due.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // "f2" and "f0" are the tags ViewPager2's FragmentStateAdapter gives the fragments
            // whose item ids are 2 and 0.
            month = (MonthlyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
            Fragment page = month == null ? null : month.getChildFragmentManager().findFragmentByTag("f0");
            // Only a calendar page whose view exists has a bound recycler; otherwise cells stays
            // null and the round is retried.
            StepItemAdapter cells = page instanceof MonthlyStepCountCalendarFragment && page.getView() != null ? (StepItemAdapter) ((MonthlyStepCountCalendarFragment) page).getBinding().recyclerView.getAdapter() : null;
            if (cells == null) continue;
            // Rebuilt every round, so cells from an earlier partial load do not linger.
            shown.clear();
            for (CalendarAdapterItem cell : cells.getItems()) {
                DateItem day = ((CalendarAdapterItem.CalendarAdapterDateData) cell).getData();
                // A date of 0 or less is also skipped, so only real days with a count are
                // compared.
                if (day.getDate() > 0 && day.getWalkCnt() >= 0) shown.put(day.getDate(), day.getWalkCnt()); // -1: no record, or a day to come
            }
        }
        assertEquals(expected, shown);
        assertEquals(average, month.getBinding().getTitle());
        // When all three walks fall in this month, the pager has one page; on the first days of a
        // month the earliest record falls in the previous month, which adds a second page.
        assertEquals(expected.size() == 3 ? 1 : 2, month.getBinding().pager.getAdapter().getItemCount()); // back to the month of the first record
        // the calendar's step balloon stays hidden until a day is tapped
        List<String> texts = StepCountActivityTest.shownTexts(month.getChildFragmentManager().findFragmentByTag("f0").getView());
        // Fails if any visible text on the calendar page contains "null", which is what an unset
        // value formatted into a string would produce.
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("null")));
    }
}
