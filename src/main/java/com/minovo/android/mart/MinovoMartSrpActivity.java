package com.minovo.android.mart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.controller.MinovoMartGoodsItemHolder;
import com.minovo.android.mart.view.MinovoMartLodingDialog;
import com.minovo.android.mart.vo.MinovoMart;
import com.minovo.android.mart.vo.MinovoMartListGoodsVo;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/** Mart search results for the "keyword" extra (or the keyword= of the "url" extra): the goods the mart finds, a tap opens the goods page, a row's button puts its goods in the cart or takes them out. */
public class MinovoMartSrpActivity extends MinovoMartBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialog(new MinovoMartLodingDialog(this));
        setMPresenter(new MinovoMartPresenter(this, this));
        String url = getIntent().getStringExtra("url"); // a mart_srp link (BaseActivity action 37) carries keyword= in its url
        String keyword = url != null ? Uri.parse(url).getQueryParameter("keyword") : getIntent().getStringExtra("keyword");
        showGoodsList(this, keyword, getMPresenter().getMartSearch("", keyword, "1", Utils.getTokenValue(this), Utils.getDefaultPD(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Cons.LOGIN_RESULT && resultCode == RESULT_OK) recreate(); // the login a guest's cart button opens
    }

    /** Builds the title + list screen and fills it from the mart's answer ("data"."modelList" when success is true). */
    static void showGoodsList(MinovoMartBaseActivity act, String title, Observable<Object> request) {
        LinearLayout root = new LinearLayout(act);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(act);
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        RecyclerView recycler = new RecyclerView(act);
        recycler.setLayoutManager(new LinearLayoutManager(act));
        TextView tvEmpty = new TextView(act);
        tvEmpty.setGravity(Gravity.CENTER);
        root.addView(tvTitle);
        root.addView(tvEmpty);
        root.addView(recycler, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        act.setContentView(root);
        act.showLoading();
        act.getmCompositeDisposableHelper().add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    act.dismissLoaging();
                    ArrayList<MinovoMartListGoodsVo> list = new ArrayList<>();
                    ArrayList<MinovoMart.MartDataList> rows = new ArrayList<>();
                    try {
                        JsonObject result = new JsonParser().parse(data.toString().trim()).getAsJsonObject();
                        if (result.get("success").getAsBoolean()) {
                            for (JsonElement e : result.getAsJsonObject("data").getAsJsonArray("modelList")) {
                                list.add(new Gson().fromJson(e, MinovoMartListGoodsVo.class));
                                rows.add(new Gson().fromJson(e, MinovoMart.MartDataList.class));
                            }
                        }
                    } catch (Exception e) {
                        list.clear();
                        rows.clear();
                    }
                    tvEmpty.setText(list.isEmpty() ? "검색 결과가 없습니다." : "");
                    recycler.setAdapter(new GoodsAdapter(act, list, rows));
                }, t -> {
                    act.dismissLoaging();
                    tvEmpty.setText("검색 결과가 없습니다.");
                }));
    }

    /**
     * One MinovoMartGoodsItemHolder row per goods (rows, the same goods as list): a tap opens the goods page, its
     * "나의 장보기에 담기" button puts the goods into the cart through the presenter, and the row then shows them added;
     * on a row already added it takes them out, and the row shows them not added.
     */
    static class GoodsAdapter extends RecyclerView.Adapter<MinovoMartGoodsItemHolder> {
        final MinovoMartBaseActivity act;
        final ArrayList<MinovoMartListGoodsVo> list;
        final ArrayList<MinovoMart.MartDataList> rows;

        GoodsAdapter(MinovoMartBaseActivity act, ArrayList<MinovoMartListGoodsVo> list, ArrayList<MinovoMart.MartDataList> rows) {
            this.act = act;
            this.list = list;
            this.rows = rows;
        }

        @NonNull
        @Override
        public MinovoMartGoodsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MinovoMartGoodsItemHolder(act, LayoutInflater.from(act).inflate(R.layout.cell_mart_goods_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MinovoMartGoodsItemHolder holder, int position) {
            holder.onBind(rows.get(position), v -> {
                boolean added = "Y".equals(rows.get(position).cart_yn);
                MinovoMartPresenter.onMinovoCartItemUpdateListener shown = (index, vo, total) -> {
                    rows.get(index).cart_yn = added ? "N" : "Y";
                    notifyItemChanged(index);
                };
                if (added) act.getMPresenter().delCartEvent(act, position, list.get(position), "L1", shown);
                else act.getMPresenter().addCartEvent(act, position, list.get(position), "L1", shown);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    @Override
    public void finish() {
        super.finish();
        finishWithAnimation();
    }
}
