/*
 * Tests the two mart goods-list screens, MinovoMartSrpActivity for a keyword and
 * MinovoMartLpActivity for a category, against the StubServer reached through the JDK proxy
 * properties. Screens are opened directly from intents or from links handed to a goods page's
 * goMinovoGate. The helpers wait on the main looper until the list is filled or a row's cart
 * button reads the expected text. The cart tests log in and out through LoginActivityIdPwTest,
 * check the login question a guest sees, and toggle goods into and out of the member's cart. They
 * confirm the result on MinovoMartCartActivity. Each test clears the proxy and stops the server in
 * finally, and logs out there if it logged in.
 */
package com.minovo.android.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.LoginActivityIdPwTest;
import com.minovo.android.act.main.MainActivityStartTest;
import com.minovo.android.util.Cons;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The mart goods lists (one screen builder): search results (extra keyword) and a category's list (goLP's "data" bundle), and both as
 * mart links open them; a row's cart button puts its goods into the member's cart.
 */
@RunWith(RobolectricTestRunner.class)
// no native library here: the login's pd is RSA-encrypted with the app's key (see LoginActivityIdPwTest)
@Config(instrumentedPackages = {"com.minovo.android.util.JniWrapper", "com.minovo.android.util.RsaCipher"}, shadows = LoginActivityIdPwTest.DeviceKey.class)
public class MinovoMartSrpActivityTest {

    @Test
    public void searchAndCategoryListTheMartsGoods() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Intent srp = new Intent(RuntimeEnvironment.getApplication(), MinovoMartSrpActivity.class).putExtra("keyword", "햇반");
            // For the search screen, shown gives the keyword as the title and then one row per
            // goods; 햇반 yields a single row.
            assertEquals(List.of("햇반", "CJ 햇반 210g 24개\n21,800원"), shown(Robolectric.buildActivity(MinovoMartSrpActivity.class, srp.addFlags(Cons.FLAGSET_VIP)).setup().get()));
            Bundle data = new Bundle();
            data.putString("category", "RICE");
            Intent lp = new Intent(RuntimeEnvironment.getApplication(), MinovoMartLpActivity.class).putExtra("data", data);
            // The category screen's title text is empty, so the expected list starts with ""
            // before its two RICE rows.
            assertEquals(List.of("", "CJ 햇반 210g 24개\n21,800원", "오뚜기 오뚜기밥 210g 24개\n19,900원"),
                    shown(Robolectric.buildActivity(MinovoMartLpActivity.class, lp.addFlags(Cons.FLAGSET_VIP)).setup().get()));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    @Test
    public void martListAndSearchLinksOpenTheirScreens() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Intent page = new Intent(RuntimeEnvironment.getApplication(), MinovoMartVipActivity.class)
                    .putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=9001&model_no=10005").addFlags(Cons.FLAGSET_VIP);
            MinovoMartVipActivity vip = Robolectric.buildActivity(MinovoMartVipActivity.class, page).setup().get();
            // Robolectric records the intent the link starts instead of opening it. Building the
            // list from that intent gives the same rows as the bundle-built one, which shows the
            // link's cate reaches the screen as its category.
            vip.goMinovoGate(Cons.ENURIMART_BRIDGE + "freetoken=mart_lp&cate=RICE"); // BaseActivity action 36
            Intent lp = shadowOf(vip).getNextStartedActivity();
            assertEquals(MinovoMartLpActivity.class.getName(), lp.getComponent().getClassName());
            assertEquals(List.of("", "CJ 햇반 210g 24개\n21,800원", "오뚜기 오뚜기밥 210g 24개\n19,900원"),
                    shown(Robolectric.buildActivity(MinovoMartLpActivity.class, lp).setup().get()));
            // The keyword is URL-encoded so the Hangul survives in the link's query; the results
            // screen shows it decoded again as its title.
            vip.goMinovoGate(Cons.ENURIMART_BRIDGE + "freetoken=mart_srp&keyword=" + Uri.encode("햇반")); // action 37
            Intent srp = shadowOf(vip).getNextStartedActivity();
            assertEquals(MinovoMartSrpActivity.class.getName(), srp.getComponent().getClassName());
            assertEquals(List.of("햇반", "CJ 햇반 210g 24개\n21,800원"), shown(Robolectric.buildActivity(MinovoMartSrpActivity.class, srp).setup().get()));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    @Test
    public void aRowsCartButtonAsksAGuestToLogInAndPutsTheMembersGoodsIntoTheCart() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        // Logged out before the screen is built, so the list loads as a guest's and the first cart
        // click asks to log in.
        LoginActivityIdPwTest.logOut(app); // a guest
        try {
            // the mart search's results for 두부 (stub-data.tsv: two martgoods rows), as the search screen opens them
            Intent srp = new Intent(app, MinovoMartSrpActivity.class).putExtra("keyword", "두부").addFlags(Cons.FLAGSET_VIP);
            MinovoMartSrpActivity activity = Robolectric.buildActivity(MinovoMartSrpActivity.class, srp).setup().get();
            // Two rows match 두부, in the order the server returns them.
            assertEquals(List.of("두부", "풀무원 국산콩 두부 300g\n3,980원", "CJ 행복한콩 두부 300g 2입\n4,580원"), shown(activity));
            RecyclerView list = list(activity);
            // a guest's "나의 장보기에 담기": the login question, whose OK opens the login screen
            MainActivityStartTest.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.ll_addcart_btn).performClick();
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("장바구니에 담으려면 로그인이 필요합니다. 로그인 하시겠습니까?", shadowOf(ask).getMessage().toString());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // opened is expected to return the intent that started LoginActivity, which is
            // non-null only if the OK button launched it.
            assertNotNull(MainActivityStartTest.opened(activity, LoginActivity.class));
            // the member logs in there, and each row's button puts its goods into the member's cart: the row shows them added
            LoginActivityIdPwTest.logIn("bob77", "bob-pw7");
            // The clicks come on the same screen with no login result delivered to it, so each
            // button is expected to check the login when clicked. Each row is then awaited until
            // it reads the added text.
            for (int r = 0; r < 2; r++) {
                list.findViewHolderForAdapterPosition(r).itemView.findViewById(R.id.ll_addcart_btn).performClick();
                assertNotNull(cartButton(list, r, "장보기담기 완료"));
            }
            // the cart screen lists them from the stand-in
            MinovoMartCartActivity cart = Robolectric.buildActivity(MinovoMartCartActivity.class, new Intent(app, MinovoMartCartActivity.class)).setup().get();
            assertEquals(List.of("풀무원 국산콩 두부 300g\n3,980원", "CJ 행복한콩 두부 300g 2입\n4,580원"),
                    MinovoMartCartActivityTest.rows(cart.findViewById(R.id.recycler_view), 2));
        } finally {
            LoginActivityIdPwTest.logOut(app);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    @Test
    public void aMartListShowsTheMembersCartGoodsAddedAndAnAddedRowsButtonTakesThemOut() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        try {
            LoginActivityIdPwTest.logIn("alice01", "alice-pw1"); // stub-data.tsv: alice01's cart holds 삼다수 and 햇반, the first of the RICE goods
            Bundle data = new Bundle();
            data.putString("category", "RICE");
            Intent lp = new Intent(app, MinovoMartLpActivity.class).putExtra("data", data).addFlags(Cons.FLAGSET_VIP);
            MinovoMartLpActivity activity = Robolectric.buildActivity(MinovoMartLpActivity.class, lp).setup().get();
            RecyclerView list = list(activity);
            // Row 0 (햇반, already in alice01's cart) shows the added text and row 1 the add text,
            // so the list marks rows from the member's cart when it loads.
            assertNotNull(cartButton(list, 0, "장보기담기 완료"));
            assertNotNull(cartButton(list, 1, "나의 장보기에 담기"));
            // the added row's button takes 햇반 out of the cart: the row shows it not added, and the cart screen lists 삼다수 alone
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_addcart_btn).performClick();
            // Clicking an added row's button removes the goods and flips the row back to the add
            // text.
            assertNotNull(cartButton(list, 0, "나의 장보기에 담기"));
            MinovoMartCartActivity cart = Robolectric.buildActivity(MinovoMartCartActivity.class, new Intent(app, MinovoMartCartActivity.class)).setup().get();
            // The cart now holds one row, the other goods seeded in alice01's cart.
            assertEquals(List.of("제주 삼다수 2L 12병\n11,900원"), MinovoMartCartActivityTest.rows(cart.findViewById(R.id.recycler_view), 1));
        } finally {
            LoginActivityIdPwTest.logOut(app);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    @Test
    public void aGuestWhoLogsInFromAListsCartButtonSeesTheMembersCartGoodsAdded() throws Exception {
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("category", "RICE");
        try {
            // stub-data.tsv: alice01's cart holds 햇반, the first goods of the 햇반 search and of the RICE list
            for (ActivityController<? extends MinovoMartBaseActivity> screen : List.of(
                    Robolectric.buildActivity(MinovoMartSrpActivity.class, new Intent(app, MinovoMartSrpActivity.class).putExtra("keyword", "햇반")),
                    Robolectric.buildActivity(MinovoMartLpActivity.class, new Intent(app, MinovoMartLpActivity.class).putExtra("data", data)))) {
                // The previous round logged alice01 in, so each round logs out again before its
                // screen is created.
                LoginActivityIdPwTest.logOut(app); // a guest
                MinovoMartBaseActivity activity = screen.setup().get();
                assertNotNull(cartButton(list(activity), 0, "나의 장보기에 담기"));
                list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_addcart_btn).performClick();
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                Intent toLogin = MainActivityStartTest.opened(activity, LoginActivity.class);
                LoginActivity login = LoginActivityIdPwTest.logIn("alice01", "alice-pw1");
                // receiveResult hands the login screen's result code and intent back to the list,
                // as if LoginActivity had finished. The result is keyed to the intent that opened
                // the login screen.
                shadowOf(activity).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
                // Runs whatever the result handling posted to the main looper before row 0 is
                // read.
                shadowOf(Looper.getMainLooper()).idle();
                // screen.get() is the same activity. Row 0 now shows 햇반 as added, taken from
                // alice01's cart after the login.
                assertNotNull(cartButton(list(screen.get()), 0, "장보기담기 완료"));
            }
        } finally {
            LoginActivityIdPwTest.logOut(app);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    /** The cart button of the list's row at position once it reads text (the looper runs up to 5 s for that), or null. */
    private static TextView cartButton(RecyclerView list, int position, String text) throws Exception {
        return MainActivityStartTest.await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // A row is null until the list has laid it out, so the lambda returns null and await
            // tries again.
            TextView button = row == null ? null : row.itemView.findViewById(R.id.tv_addcart_btn);
            // A button with other text also gives null, so await keeps waiting until the text
            // changes or its time runs out.
            return button != null && text.equals(button.getText().toString()) ? button : null;
        });
    }

    private static RecyclerView list(MinovoMartBaseActivity activity) {
        // Takes the content frame's first child as the screen's root and that root's third child
        // (index 2) as the list. shown reads the title at index 0 of the same root.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
    }

    /** The screen's title, then its list's rows as the adapter binds them, once the mart's answer has been applied. */
    @SuppressWarnings("unchecked")
    private static List<String> shown(MinovoMartBaseActivity activity) throws Exception {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = (RecyclerView) root.getChildAt(2);
        // Waits only for an adapter to be set, up to 100 rounds of 50 ms; an adapter with no rows
        // yields the title alone.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        List<String> shown = new ArrayList<>(List.of(((TextView) root.getChildAt(0)).getText().toString()));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int r = 0; r < adapter.getItemCount(); r++) {
            // Each row is bound into a fresh holder of view type 0, independent of what the
            // RecyclerView has laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, r);
            // Name, newline, price and the tv_won text make one entry, e.g. "CJ 햇반 210g
            // 24개\n21,800원".
            shown.add(((TextView) holder.itemView.findViewById(R.id.tv_goods_name)).getText() + "\n"
                    + ((TextView) holder.itemView.findViewById(R.id.tv_goods_price)).getText() + ((TextView) holder.itemView.findViewById(R.id.tv_won)).getText());
        }
        return shown;
    }
}
