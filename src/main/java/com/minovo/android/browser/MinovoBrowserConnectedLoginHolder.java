/*
 * Shows one shopping mall with a saved login: its logo, its name, the saved login id and, once
 * background lookups finish, an update status. onBind reads the saved shop list and matches it to
 * the bound item by title. It then asks ShopCodeMatchingInfo for the shop mapping and reads the
 * report status and a login fail count for the mapped code. Both lookups are RxJava streams
 * observed on the main thread and added to the hosting activity's composite, and every tap on the
 * status areas or the logo goes to the listener passed to onBind.
 */
package com.minovo.android.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.shoppingcloud.PurchaseDatabase;
import com.minovo.android.shoppingcloud.data.LogData;
import com.minovo.android.shoppingcloud.data.ReportStatus;
import com.minovo.android.shoppingcloud.data.ShopCodeMatchingInfo;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.LogoMainVo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MinovoBrowserConnectedLoginHolder extends RecyclerView.ViewHolder {
    private ImageView iv_mall_icon;
    private TextView tv_mall_name;
    private TextView tv_mall_id;
    private LinearLayout ll_update_new;
    private LinearLayout ll_update_status;
    private TextView tv_update_status;
    private TextView tv_update_status2;
    MinovoBrowserDataVo mVo;
    /**
     * The hosting activity; onBind uses it for Glide and for its composite.
     */
    private MinovoBrowserSettingNewActivity mAct;

    public MinovoBrowserConnectedLoginHolder(BaseActivity act, View itemView) {
        super(itemView);
        mAct =(MinovoBrowserSettingNewActivity) act;
        init(itemView);
    }

    /**
     * This constructor leaves mAct unset, so onBind works only on holders made by the other
     * constructor.
     */
    public MinovoBrowserConnectedLoginHolder(@NonNull View itemView) {
        super(itemView);
        init(itemView);
    }

    public void init(@NonNull View itemView) {
        iv_mall_icon = itemView.findViewById(R.id.iv_mall_icon);
        tv_mall_name = itemView.findViewById(R.id.tv_mall_name);
        tv_mall_id = itemView.findViewById(R.id.tv_mall_id);
        ll_update_status = itemView.findViewById(R.id.ll_update_status);
        ll_update_new = itemView.findViewById(R.id.ll_update_new);

        tv_update_status = itemView.findViewById(R.id.tv_update_status);
        tv_update_status2 = itemView.findViewById(R.id.tv_update_status2);
        // The second status line is shown only in builds where Cons.IS_REAL_BUILD is false, where
        // it holds the login fail count.
        if(Cons.IS_REAL_BUILD)
            tv_update_status2.setVisibility(View.GONE);
        else
            tv_update_status2.setVisibility(View.VISIBLE);

    }

    public void onBind(Context context, MinovoBrowserDataVo vo, MinovoBrowserSettingNewActivity.OnHolderItemClickListener listener) {

        mVo = vo;
        LogoMainVo logoMainVo = ShopLogoMap.getInstance((BaseActivity) context).getShopfromCode(vo.SHOPCODE);

        // The logo URL is built from the image domain, then "/images", then the small image path.
        if (logoMainVo != null) {
            Utils.Print(DefineVo.getInstance().getIMAGE_DOMAIN() + "/images" + logoMainVo.getImg_auto_small());
            GlideUtil.Companion.setImageForGlideSimple(mAct,DefineVo.getInstance().getIMAGE_DOMAIN() + "/images" + logoMainVo.getImg_auto_small(), iv_mall_icon);

        }
        tv_mall_name.setText(mVo.HOMESHOPPINGNAME);
        // The whole saved shop list is read on the calling thread; only the filtering and the
        // steps after it are scheduled through RxJava.
        List<SDPreBuyVO> shopList = DataBaseUse.getInstance(context).readall();
        // Each saved entry whose name equals the item title runs the subscriber. With no match
        // nothing below runs, so the id, status views and listeners keep their earlier values.
        mAct.getComposite().add(Observable.fromIterable(shopList)
                .filter(s -> s.getsName().equals(mVo.getTitle()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

                    Utils.Print("infos " + mVo.getTitle() + " : " + mVo.SHOPCODE);
                    // The first element of the login info holds the saved login id.
                    String[] info = s.getmLoginInfo();
                    // With no saved login id, the id is cleared, the status views are hidden, and
                    // none of the click listeners below are set.
                    if (info == null || info[0] == null) {
                        tv_mall_id.setText("");
                        ll_update_new.setVisibility(View.GONE);
                        ll_update_status.setVisibility(View.GONE);
                        ll_update_new.setOnClickListener(null);
                        ll_update_status.setOnClickListener(null);
                        iv_mall_icon.setOnClickListener(null);
                        return;
                    }
                    tv_mall_id.setText(info[0]);

                    // The shop mapping arrives asynchronously, while the click listeners below are
                    // set at once, before this result is known.
                    mAct.getComposite().add(ShopCodeMatchingInfo.getInstance(context).getShopMap(mVo.SHOPCODE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(e->{
                                // Errors are printed here and then swallowed by the empty error
                                // consumer at the end, so a failed lookup leaves the status views
                                // as they were.
                                e.printStackTrace();
                            })
                            .subscribe(shopInfo->{

                                // An empty S_shop means the mall has no mapping, so both status
                                // areas are hidden; the click listeners are still set.
                                if(shopInfo.getS_shop().equals("")){
                                    ll_update_new.setVisibility(View.GONE);
                                    ll_update_status.setVisibility(View.GONE);
                                    return;
                                }

                                // The report status is keyed by the mapped E_shop code and by the
                                // MD5 of the user id from the saved token.
                                String userIdMd5 = DataBaseUse.getInstance(context).readToken().getmUserIdMD5();
                                String minovoShopCode = shopInfo.getE_shop();
                                ReportStatus reportStatus= PurchaseDatabase.getInstance(context).getReportStatus(minovoShopCode, userIdMd5);
                                // shop codes 49 and 7455 fall back to each other's report status
                                if (reportStatus == null) {
                                    if (minovoShopCode.equals("49")) {
                                        reportStatus = PurchaseDatabase.getInstance(context).getReportStatus("7455", userIdMd5);
                                    } else if (minovoShopCode.equals("7455")) {
                                        reportStatus = PurchaseDatabase.getInstance(context).getReportStatus("49", userIdMd5);
                                    }
                                }

                                // The count is looked up by the minovo shop code in the JSON array
                                // stored under "SHOPPINMALL_LOGINFAIL".
                                int failCount = SharedPrefManager.getInstance(context).getJsonArrayValueFinder("SHOPPINMALL_LOGINFAIL", shopInfo.getE_shop());

                                // No report gives the red message, status "success" gives the blue
                                // message, and any other status gives the red message again. Where
                                // Cons.IS_REAL_BUILD is false, a found report replaces the first
                                // line with the last crawl date and shows the fail count in the
                                // same colour.
                                if(reportStatus == null){
                                    tv_update_status.setText("업데이트 오류");
                                    tv_update_status.setTextColor(Color.parseColor("#d43031"));

                                } else if (reportStatus.getStatus().equals("success")) {
                                    tv_update_status.setText("업데이트 완료");
                                    tv_update_status.setTextColor(Color.parseColor("#30a7f7"));

                                    if(!Cons.IS_REAL_BUILD) {
                                        tv_update_status.setText("최근체크: \n" + latestCrawling(context, shopInfo.getE_shop()));
                                        tv_update_status2.setText("로그인실패카운트:" + failCount);
                                        tv_update_status2.setTextColor(Color.parseColor("#30a7f7"));
                                    }
                                } else {
                                    tv_update_status.setText("업데이트 오류");
                                    tv_update_status.setTextColor(Color.parseColor("#d43031"));
                                    if(!Cons.IS_REAL_BUILD) {
                                        tv_update_status.setText("최근체크: \n" + latestCrawling(context, shopInfo.getE_shop()));
                                        tv_update_status2.setText("로그인실패카운트:" + failCount);
                                        tv_update_status2.setTextColor(Color.parseColor("#d43031"));
                                    }
                                }
                                // Both areas become visible only after the status text is set, for
                                // every mapped shop.
                                ll_update_new.setVisibility(View.VISIBLE);
                                ll_update_status.setVisibility(View.VISIBLE);

                            }, e -> { }));

                    // All three tap targets hand the same item to the listener, so the activity
                    // decides what a tap does.
                    ll_update_status.setOnClickListener(v -> {

                        Utils.Print("onClick_on.png 2 " + mVo.HOMESHOPPINGNAME);
                        listener.onItemClick(v, mVo);
                    });
                    iv_mall_icon.setOnClickListener(v -> {
                        Utils.Print("onClick_on.png 3 " + mVo.HOMESHOPPINGNAME);
                        listener.onItemClick(v, mVo);
                    });
                    ll_update_new.setOnClickListener(v -> {
                        Utils.Print("onClick_on.png 4 " + mVo.HOMESHOPPINGNAME);
                        listener.onItemClick(v, mVo);
                    });
                }));

    }
    // Returns the date of the last crawl log entry for the given shop code
    private String latestCrawling(Context mContext,String shopcode){
        // Reads the "worker-log" preference, which defaults to an empty string.
        String info = SharedPrefManager.getInstance(mContext).getStringValue("worker-log","");
        String date = "";
        // An empty log skips parsing and leaves date empty.
        if (!Utils.isEmpty(info)) {
            JsonParser parser = new JsonParser();
            // The stored log is a run of comma-separated JSON objects without brackets; wrapping
            // it in "[" and "]" lets it parse as one array.
            String data2 = "["+ info+"]";
            JsonArray dataArry =  parser.parse(data2.trim()).getAsJsonArray();
            // Every entry is scanned and each match overwrites date, so the last matching entry in
            // stored order wins; for two entries with shop code 49, the second one's date is
            // returned.
            for (int j = 0; j < dataArry.size(); j++) {
                LogData ld = new Gson().fromJson(dataArry.get(j).getAsJsonObject(), LogData.class);
                if (ld.getShopcode().equals(shopcode)) {
                    date = ld.getDate();
                }
            }
        }
        // An empty string is returned when the log is empty or no entry matches.
        return date;
    }
}
