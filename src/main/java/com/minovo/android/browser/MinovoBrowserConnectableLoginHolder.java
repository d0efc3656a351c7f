/*
 * Shows one shopping mall that has no saved login yet, with its logo and name, and turns a tap on
 * the logo into the mall login flow. If the app account is not logged in, a dialog offers to open
 * LoginActivity instead. Otherwise the mall's login URL decides between the in-app
 * MinovoBrowserLoginActivity and an external viewer. Both started activities report back to the
 * hosting settings activity through startActivityForResult.
 */
package com.minovo.android.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.LogoMainVo;

public class MinovoBrowserConnectableLoginHolder extends RecyclerView.ViewHolder {
    private TextView tv_mall_title;
    LinearLayout ll_mall_login;
    MinovoBrowserDataVo mVo;
    MinovoBrowserSettingNewActivity mAct;
    private ImageView iv_icon_mall;

    public MinovoBrowserConnectableLoginHolder(BaseActivity act, View itemView) {
        super(itemView);
        // This holder works only inside MinovoBrowserSettingNewActivity; any other BaseActivity
        // fails this cast.
        mAct = (MinovoBrowserSettingNewActivity) act;
        iv_icon_mall = itemView.findViewById(R.id.iv_icon_mall);
        tv_mall_title = itemView.findViewById(R.id.tv_mall_title);
        ll_mall_login = itemView.findViewById(R.id.ll_mall_login);
    }

    public void onBind(Context context, MinovoBrowserDataVo vo, MinovoBrowserSettingNewActivity.OnHolderItemClickListener listener){
        mVo = vo;
        // The logo is looked up by shop code. Its URL is the image domain, then "/images", then
        // the small image path, and nothing is loaded when there is no logo or no small image
        // path.
        LogoMainVo logoMainVo = ShopLogoMap.getInstance((BaseActivity) context).getShopfromCode(vo.SHOPCODE);

        if (logoMainVo != null && logoMainVo.getImg_auto_small() != null) {
            Utils.Print(DefineVo.getInstance().getIMAGE_DOMAIN() + "/images" + logoMainVo.getImg_auto_small());
            GlideUtil.Companion.setImageForGlideSimple(mAct,DefineVo.getInstance().getIMAGE_DOMAIN() + "/images" + logoMainVo.getImg_auto_small(), iv_icon_mall);
        }

        tv_mall_title.setText(mVo.HOMESHOPPINGNAME);
        // The listener reads mVo at tap time, so after this holder is rebound a tap acts on the
        // most recently bound item.
        iv_icon_mall.setOnClickListener(v -> {

            // The app login is checked first, because mall login is only offered to a logged-in
            // app account.
            if(!TokenManager.getInstance(mAct).isLogin()){
                AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
                builder.setMessage("쇼핑몰로그인을 하시려면 에누리 로그인이 필요합니다.\n로그인 하시겠습니까?")
                        .setCancelable(true)
                        .setPositiveButton("확인",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        Intent intent = new Intent(mAct, LoginActivity.class);
                                        // The two flows use different request codes, 9286 here and
                                        // 926 below, so their results can be told apart.
                                        mAct.startActivityForResult(intent, 9286);
                                    }
                                })
                        .setNegativeButton("취소",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                }).show();
                // Returns without starting any mall login; the user has to tap again after the app
                // login.
                return;
            }

            Utils.Print("onClick_on.png 2 " + mVo.HOMESHOPPINGNAME);

            // onGoMinovoBrowser judges the login URL. True keeps the login inside the app; false
            // sends the user to an external viewer.
            boolean isValidBrowser = MinovoBrowserActivity.onGoMinovoBrowser(mVo.getLOGINURL(), mAct);
            if (isValidBrowser) {
                ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("myenuri_connect_shop", "connect");
                Intent intent = new Intent(mAct, MinovoBrowserLoginActivity.class);
                // The shop code is the only extra, passed under the key "shopcode".
                intent.putExtra("shopcode", mVo.SHOPCODE);
                mAct.startActivityForResult(intent, 926);
                // The slide-in animation must come right after startActivityForResult to apply to
                // that transition.
                mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);
            } else {
                Toast.makeText(mAct, "업체의 사정에 의해서 서비스가 중단 되었습니다.\n 외부 브라우져로 이동합니다.", Toast.LENGTH_SHORT).show();
                // ACTION_VIEW with the raw login URL leaves the choice of app to the system.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mVo.getLOGINURL()));
                mAct.startActivity(intent);

            }

        });
    }
}
