package com.minovo.android.act.stepCount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.CookieManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StepChartAdapter;

import app.binding.ChartBinding;
import app.binding.ChartViewBinding;
import app.binding.FragmentWeeklyStepCountBinding;
import app.binding.SpecChartBinding;
import app.binding.StepCountBinding;
import app.binding.StepCountFragmentBinding;
import app.binding.StepInfoBinding;
import app.entity.DownloadData;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepCountFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.monthly.MonthlyStepCountFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.WeeklyStepCountFragment;
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.adpater.model.WeeklyChartAdapterData;
import com.minovo.android.db.room.database.MinovoDataBase;
import com.minovo.android.views.chart.stepper.StepCountWeeklyChartView;
import com.minovo.android.vo.StepCountData;

import ixvozo.FragmentFactoryAdapter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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

/** The step counter as the home's step card opens it: its daily pages, hourly chart and card, and weekly chart (with the week's card) are the member's measured days from the stand-in's step records; the daily card shows the step info's banner, and the daily, weekly and monthly cards the member's goal, trophy and e-money counts. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class StepCountActivityTest {
    private static StubServer server;
    private static StepCountActivity activity;

    @BeforeClass
    public static void startStub() throws Exception {
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Starts the screen as the home's step card does (a step link adds its "move" tab), logged in as alice01, and waits for page's list (open). */
    private static RecyclerView.Adapter<?> start(String move, String page) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadData alice = new DownloadData(null, "ETOKEN", "tok-alice", "99991231235959", "alice01", "", "", "", "앨리스", 0, "", "김앨리스");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MinovoDataBase.getDatabase(app).getIdPwdDao().insertAndCleanup(alice, c));
        return open(move, page);
    }

    /** Starts the screen as the home's step card does, for the member signed in, and waits for page's list. */
    private static RecyclerView.Adapter<?> open(String move, String page) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
        activity = Robolectric.buildActivity(StepCountActivity.class, new Intent(app, StepCountActivity.class).putExtra("move", move)).setup().get();
        RecyclerView.Adapter<?> list = null;
        for (int i = 0; i < 100 && (list == null || list.getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(page);
            if (shown instanceof DailyStepCountFragment) list = ((DailyStepCountFragment) shown).getBinding().viewpager.getAdapter();
            if (shown instanceof WeeklyStepCountFragment) list = ((WeeklyStepCountFragment) shown).getBinding().itemViewPager.getAdapter();
            if (shown instanceof MonthlyStepCountFragment) list = ((MonthlyStepCountFragment) shown).getBinding().pager.getAdapter();
        }
        return list;
    }

    /** The non-empty texts the views under v show, in layout order. */
    public static List<String> shownTexts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
        return texts;
    }

    /** Lets the main looper run until the views under v show want (the balloons show for three seconds). */
    private static void waitForText(View v, String want) throws InterruptedException {
        for (int i = 0; i < 100 && !shownTexts(v).contains(want); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void dailyPagesRunFromTheFirstMeasuredDayToToday() throws Exception {
        // stub-data.tsv: alice01 walked today (2,000 steps in two hours), yesterday (6,500) and three days ago (3,000)
        FragmentFactoryAdapter pages = (FragmentFactoryAdapter) start("", "f0");
        List<Integer> steps = new ArrayList<>();
        for (int i = 0; i < pages.getItemCount(); i++) steps.add(((DailyStepFragment) pages.getFragment(i)).getStepCountData().getAllStepCount());
        assertEquals(List.of(2000, 6500, -1, 3000), steps); // -1: no record that day
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date()), ((DailyStepFragment) pages.getFragment(0)).getDate());
        // today's hourly chart: its balloon stays hidden until a bar is tapped, then reads the hour's steps over the hour
        View chart = ((DailyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().layoutChartView;
        ViewGroup bars = chart.findViewById(R.id.ll_graph);
        for (int i = 0; i < 100 && bars.getChildCount() < 24; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(shownTexts(chart).toString(), shownTexts(chart).stream().anyMatch(t -> t.contains("null")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a bar takes taps 600 ms apart (ThrottleClickListener), counted from the clock's start here
        DataBindingUtil.<ChartViewBinding>getBinding(((ViewGroup) bars.getChildAt(8)).getChildAt(0)).layoutChart.performClick();
        waitForText(chart, " 8:00 ~  9:00");
        assertEquals(List.of("1200걸음", " 8:00 ~  9:00"), shownTexts(chart.findViewById(R.id.ll_balloon)));
        // the day before (6,500 steps at 18:00): the chart is drawn again with that day's hours
        View todaysBar = bars.getChildAt(18);
        ((DailyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().layoutLeft.performClick();
        for (int i = 0; i < 100 && (bars.getChildCount() < 24 || bars.getChildAt(18) == todaysBar); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the bar's next tap, 600 ms later
        DataBindingUtil.<ChartViewBinding>getBinding(((ViewGroup) bars.getChildAt(18)).getChildAt(0)).layoutChart.performClick();
        waitForText(chart, "18:00 ~ 19:00");
        assertEquals(List.of("6500걸음", "18:00 ~ 19:00"), shownTexts(chart.findViewById(R.id.ll_balloon)));
    }

    @Test
    @Config(instrumentedPackages = "com.minovo.android.util.RsaCipher", shadows = LoginActivityIdPwTest.DeviceKey.class) // the login's pd (see LoginActivityIdPwTest)
    public void dailyCardShowsTheShownDaysMonthDistanceAndCalories() throws Exception {
        LoginActivityIdPwTest.logIn("erin09", "erin-pw9"); // stub-data.tsv: erin09 walked 4,733 steps today, 2,100 yesterday and 4,321 the day before
        open("", "f0");
        StepCountFragmentBinding card = ((DailyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getBinding();
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Seoul"));
        List<String> todays = List.of(today.getMonthValue() + "월, 매일 걷기 챌린지", "거리 3.3km", "칼로리 189kcal");
        assertEquals(todays, cardTexts(card, todays));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the arrows take taps 600 ms apart (ThrottleClickListener)
        card.layoutLeft.performClick(); // the day before
        List<String> yesterdays = List.of(today.minusDays(1).getMonthValue() + "월, 매일 걷기 챌린지", "거리 1.5km", "칼로리 84kcal");
        assertEquals(yesterdays, cardTexts(card, yesterdays));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.layoutLeft.performClick(); // the day before that: 3.0 km keeps its decimal
        List<String> earlier = List.of(today.minusDays(2).getMonthValue() + "월, 매일 걷기 챌린지", "거리 3.0km", "칼로리 173kcal");
        assertEquals(earlier, cardTexts(card, earlier));
    }

    @Test
    @Config(instrumentedPackages = "com.minovo.android.util.RsaCipher", shadows = LoginActivityIdPwTest.DeviceKey.class) // the login's pd (see LoginActivityIdPwTest)
    public void aMemberWithoutStepRowsSeesThisMonthOnTheCard() throws Exception {
        LoginActivityIdPwTest.logIn("gina21", "gina-pw1"); // stub-data.tsv: gina21 agreed to step counting and has no step rows
        open("", "f0");
        StepCountFragmentBinding card = ((DailyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getBinding();
        List<String> shown = List.of(LocalDate.now(ZoneId.of("Asia/Seoul")).getMonthValue() + "월, 매일 걷기 챌린지", "거리 0.0km", "칼로리 0kcal");
        assertEquals(shown, cardTexts(card, shown));
    }

    @Test
    @Config(instrumentedPackages = "com.minovo.android.util.RsaCipher", shadows = LoginActivityIdPwTest.DeviceKey.class) // the login's pd (see LoginActivityIdPwTest)
    public void theStepBannerShowsWhenTheStepInfoComesAfterTheCardIsDrawn() throws Exception {
        LoginActivityIdPwTest.logIn("erin09", "erin-pw9"); // stub-data.tsv: the step info carries a stepbanner row
        // A slow network: the stand-in answers one request at a time, and waits for this one's body, which comes half a
        // second (of the main looper) after the screen is set up, its card drawn; the step info and the days come after it.
        try (Socket slow = new Socket("127.0.0.1", server.port())) {
            slow.getOutputStream().write("POST /m/api/app/step/chkStepActive.jsp HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: 1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread.sleep(200);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    slow.getOutputStream().write('1');
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }, 500);
            open("", "f0");
        }
        View banner = ((DailyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().layoutInfo5;
        for (int i = 0; i < 100 && banner.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    @Config(instrumentedPackages = "com.minovo.android.util.RsaCipher", shadows = LoginActivityIdPwTest.DeviceKey.class) // the login's pd (see LoginActivityIdPwTest)
    public void dailyCardShowsTheMembersGoalTrophyAndEmoneyCounts() throws Exception {
        LoginActivityIdPwTest.logIn("erin09", "erin-pw9"); // stub-data.tsv: erin09 reached 12 goals this month, holds 5 trophies and walked 12,340 e-money
        open("", "f0");
        StepCountFragmentBinding card = ((DailyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getBinding();
        assertEquals(COUNTS, counts(card.textInfoTitle1, card.textGoalCount, card.textInfoTitle2, card.textHealthBadge, card.textInfoTitle3, card.textEmoney));
    }

    @Test
    @Config(instrumentedPackages = "com.minovo.android.util.RsaCipher", shadows = LoginActivityIdPwTest.DeviceKey.class) // the login's pd (see LoginActivityIdPwTest)
    public void weekAndMonthCardsShowTheMembersGoalTrophyAndEmoneyCounts() throws Exception {
        LoginActivityIdPwTest.logIn("erin09", "erin-pw9"); // stub-data.tsv: as on the daily card
        open("week", "f1");
        FragmentWeeklyStepCountBinding week = ((WeeklyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")).getBinding();
        assertEquals(COUNTS, counts(week.textInfoTitle1, week.textGoalCount, week.textInfoTitle2, week.textHealthBadge, week.textInfoTitle3, week.textEmoney));
        open("month", "f2");
        StepInfoBinding month = ((MonthlyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f2")).getBinding();
        assertEquals(COUNTS, counts(month.infoTitle1Text, month.goalCountText, month.infoTitle2Text, month.healthBadgeText, month.infoTitle3Text, month.emoneyText));
    }

    /** erin09's goal, trophy and e-money counts with their labels, as a step card shows them. */
    private static final List<String> COUNTS = List.of("이번달 목표달성", "12", "나의 건강트로피", "5", "걸어서 모은 e머니", "12,340");

    /** The texts of views once the second (the goal count) reads 12 (the looper runs up to 2 s for that). */
    private static List<String> counts(TextView... views) throws InterruptedException {
        for (int i = 0; i < 100 && !"12".equals(views[1].getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return Stream.of(views).map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    /** The card's month, distance and calories half a second after they read want (the looper runs up to 3 s for that). */
    private static List<String> cardTexts(StepCountFragmentBinding card, List<String> want) throws InterruptedException {
        StepCountBinding shown = (StepCountBinding) card;
        List<String> texts = null;
        for (int i = 0, settled = 0; i < 150 && settled < 25; i++, settled = want.equals(texts) ? settled + 1 : 0) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = List.of(shown.tvStepMonthText.getText().toString(), shown.distanceText.getText().toString(), shown.kcalText.getText().toString());
        }
        return texts;
    }

    @Test
    public void weekTabChartsTheLastSevenDays() throws Exception {
        StepChartAdapter weeks = (StepChartAdapter) start("week", "f1");
        List<StepCountData> days = ((WeeklyChartAdapterData.WeeklyChartData) weeks.getItem(0)).getData();
        assertEquals(7, days.size());
        assertEquals(List.of(2000, 6500, -1, 3000), days.subList(0, 4).stream().map(StepCountData::getAllStepCount).collect(Collectors.toList()));
        // the card above the chart: the week's title and this month's challenge (the month the fragment stores with calorieText)
        FragmentWeeklyStepCountBinding card = ((WeeklyStepCountFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")).getBinding();
        String challenge = LocalDate.now(ZoneId.of("Asia/Seoul")).getMonthValue() + "월, 매일 걷기 챌린지";
        for (int i = 0; i < 100 && !challenge.equals(card.stepMonthText.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(challenge, card.stepMonthText.getText().toString());
        assertEquals("최근 일주일동안", card.textWalkCntTitle.getText().toString());
        // the chart's balloon stays hidden until a bar is tapped, then reads that day's steps (today's, the rightmost bar)
        StepCountWeeklyChartView chart = DataBindingUtil.<SpecChartBinding>getBinding(card.itemViewPager.getChildAt(0)).chartView;
        for (int i = 0; i < 100 && chart.binding.layoutGraph.getChildCount() < 7; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(shownTexts(chart).toString(), shownTexts(chart).stream().anyMatch(t -> t.contains("null")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // as on the day tab: a bar takes taps 600 ms after the clock's start
        DataBindingUtil.<ChartBinding>getBinding(((ViewGroup) chart.binding.layoutGraph.getChildAt(6)).getChildAt(0)).layoutChart.performClick();
        waitForText(chart, "2,000걸음");
        assertEquals(List.of("2,000걸음"), shownTexts(chart.binding.layoutBalloon));
    }
}
