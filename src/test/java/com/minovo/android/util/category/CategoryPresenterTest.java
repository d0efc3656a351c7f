/*
 * Drives CategoryPresenter.clickRightItem on a hand-built right list and checks that the level-4
 * rows are removed and the shortened list reaches the OnCategory callback exactly once. A stub
 * HTTP server is started and set as the JVM's HTTP proxy before the activity and presenter are
 * built, so plain-HTTP requests made during setup go to it. The finally block clears both proxy
 * properties and stops the server, so later tests in the same JVM see no proxy.
 */
package com.minovo.android.util.category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.StubServer;

import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.vo.CategoryVo;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The category screen's right list (a flattened tree): tapping an open level-3 row folds its level-4 rows. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class CategoryPresenterTest {
    @Test
    public void foldingTheLastOpenRowRefreshesTheList() throws Exception {
        // start(0) lets the server take a free port, which port() then reports for the proxy
        // setting.
        StubServer server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
            List<ArrayList<CategoryVo>> shown = new ArrayList<>();
            CategoryPresenter presenter = new CategoryPresenter(new OnCategory() {
                public void initListData(ArrayList<Object> arrLeft, int leftIndex, ArrayList<CategoryVo> arrRight, int rightIndex) {}
                public void onClickLeftItem(ArrayList<Object> arrLeft, ArrayList<CategoryVo> arrRight) {}
                // The copy keeps the list as it was at the callback, unaffected by later changes
                // to arrRight.
                public void onClickRightItem(ArrayList<CategoryVo> arrRight) { shown.add(new ArrayList<>(arrRight)); }
                public void errorMessage(String msg) {}
                public void onFinish() {}
            }, host, new Intent().putExtra("init", true));
            // The presenter is given its manager by hand before the click.
            presenter.mCategoryManager = CategoryManager.getInstance(host, null);
            // the list's last row is open: its two level-4 rows run to the end of the list
            presenter.arrRight.add(row("0201", 3));
            // Both level-4 rows sit after the level-3 row and run to the end of the list.
            presenter.arrRight.add(row("020101", 4));
            presenter.arrRight.add(row("020102", 4));
            // Clicking the open level-3 row at index 0 folds its two child rows away.
            presenter.clickRightItem(presenter.arrRight.get(0), 0);
            // Only the level-3 row remains in the presenter's list.
            assertEquals(1, presenter.arrRight.size());
            // The callback fired once, and the list it got holds that single row.
            assertEquals(1, shown.size());
            assertEquals(1, shown.get(0).size());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    /**
     * Builds a row in which only the category code and level matter to the test.
     */
    private static CategoryVo row(String cate, int level) {
        CategoryVo vo = new CategoryVo();
        vo.cate = cate;
        vo.level = level;
        vo.parent = -999; // no parent in the loaded tree
        // The sequence number is likewise set to a value chosen for the test.
        vo.seqno = -99999;
        return vo;
    }
}
