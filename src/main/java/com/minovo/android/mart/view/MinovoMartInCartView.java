/*
 * Shows a round cart button with a count badge. Inflation picks a gray or blue background from the
 * mode attribute. A tap opens the cart screen for a logged-in user and the login screen otherwise.
 * onResumeTabViewGetCartCount asks the mart presenter for the count and routes the answer to
 * showBadgeView or hideBadgeView. The hosting context has to be a BaseActivity, because initView
 * casts it.
 */
package com.minovo.android.mart.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.MinovoMartCartActivity;
import com.minovo.android.mart.MinovoMartPresenter;
import com.minovo.android.util.Utils;
import com.google.gson.JsonParser;

public class MinovoMartInCartView extends RelativeLayout {

    LayoutInflater mInflater;
    BaseActivity mAct;

    LinearLayout ll_cart_background;
    LinearLayout ll_cart_badge;
    TextView tv_cart_badge;

    /**
     * The one-argument constructor leaves this at 0, so that path gets the first background. Any
     * value other than 0 takes the second background.
     */
    int mode = 0; // 0 : 회색, 1 이 하늘색

    public MinovoMartInCartView(Context context) {
        super(context);
        initView(context);
    }
    public MinovoMartInCartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs,  R.styleable.MinovoMartInCartView);
        // Index 0 is the first attribute of the MinovoMartInCartView styleable, and it defaults to
        // 0 when absent. It must be read before initView, since initView chooses the background
        // from mode.
        mode = ta.getInteger(0, 0);
        initView(context);
        ta.recycle();
    }

    public void initView(Context context){
        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.cell_enurimart_incartview, this, true);

        // Throws ClassCastException when the context is not a BaseActivity.
        mAct = (BaseActivity)context;
        ll_cart_background = view.findViewById(R.id.ll_cart_background);
        ll_cart_badge = view.findViewById(R.id.ll_cart_badge);
        // The badge starts hidden, and only showBadgeView with a positive count reveals it.
        ll_cart_badge.setVisibility(View.GONE);
        tv_cart_badge = view.findViewById(R.id.tv_cart_badge);

        if (mode==0){
            ll_cart_background.setBackgroundResource(R.drawable.round_656464_54);
        }else{
            ll_cart_background.setBackgroundResource(R.drawable.round_30a7f7_54);
        }

        // Login state is checked at tap time, not at inflation, and both branches use the same
        // slide-in animation.
        this.setOnClickListener(v -> {
            if (TokenManager.getInstance(mAct).isLogin()) {

                // 장바구니 화면으로 넘어가야 함
                Intent intent = new Intent(mAct, MinovoMartCartActivity.class);
                mAct.startActivity(intent);
                mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
            }else {
                // 회원중복 방지를 위해 로그인 유도함 이미 로그인을 했으면 로그인한 계정으로 하는게 맞음.
                Intent intent = new Intent(mAct, LoginActivity.class);
                mAct.startActivity(intent);

                mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
            }
        });
     }

     /**
      * A positive count shows the badge with the number as text, e.g. 3 shows "3"; zero or a
      * negative count hides it.
      */
     public void showBadgeView(int badgCnt){
        if (badgCnt > 0){
            ll_cart_badge.setVisibility(View.VISIBLE);
            tv_cart_badge.setText(String.valueOf(badgCnt));
        }else {
            hideBadgeView();
        }
     }

    public void hideBadgeView(){
        ll_cart_badge.setVisibility(View.GONE);
    }

    /** On a screen's resume: the cart count ("total" of the mart's answer) on the badge; hidden when logged out or unreadable. */
    public void onResumeTabViewGetCartCount(BaseActivity act) {
        if (!TokenManager.getInstance(act).isLogin()) {
            hideBadgeView();
            return;
        }
        MinovoMartPresenter.minovoCartCount(act, Utils.getTokenValue(act), Utils.getDefaultPD(act), new MinovoMartPresenter.onMinovoCartItemListener() {
            @Override
            public void onDataSendSuceess(String json) {
                try {
                    // If "total" is missing, get returns null and getAsInt throws. That case,
                    // non-JSON text and a non-object or non-numeric answer all fall to the catch
                    // and hide the badge.
                    showBadgeView(new JsonParser().parse(json.trim()).getAsJsonObject().get("total").getAsInt());
                } catch (Exception e) {
                    hideBadgeView();
                }
            }

            @Override
            public void onDataSendFailure(String json) {
                // A failure hides the badge rather than keeping an older count.
                hideBadgeView();
            }
        });
    }

}
