package com.minovo.android.mart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.minovo.android.mart.view.MinovoMartLodingDialog;
import com.minovo.android.mart.vo.MinovoMartCategoryData;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;

import java.util.ArrayList;

/**
 * Mart goods list of a category: the "data" bundle holds "category" (the category code) or "cate" (its sub
 * categories, the first one is listed), or a link's "url" extra holds cate=; the goods come from the mart, a tap opens the goods page.
 */
public class MinovoMartLpActivity extends MinovoMartBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialog(new MinovoMartLodingDialog(this));
        setMPresenter(new MinovoMartPresenter(this, this));
        Bundle data = getIntent().getBundleExtra("data");
        String category = "";
        String title = "";
        if (data != null) {
            category = data.getString("category", "");
            ArrayList<MinovoMartCategoryData.MartCateData> subcate = data.getParcelableArrayList("cate");
            if (Utils.isEmpty(category) && subcate != null && !subcate.isEmpty()) {
                category = subcate.get(0).g_cate;
                title = subcate.get(0).g_name;
            }
        } else if (getIntent().getStringExtra("url") != null) { // a mart_lp link (BaseActivity action 36) carries cate= in its url
            category = Uri.parse(getIntent().getStringExtra("url")).getQueryParameter("cate");
        }
        MinovoMartSrpActivity.showGoodsList(this, title, getMPresenter().getMartListPage(category, "", "1", Utils.getTokenValue(this), Utils.getDefaultPD(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Cons.LOGIN_RESULT && resultCode == RESULT_OK) recreate(); // the login a guest's cart button opens
    }

    @Override
    public void finish() {
        super.finish();
        finishWithAnimation();
    }
}
