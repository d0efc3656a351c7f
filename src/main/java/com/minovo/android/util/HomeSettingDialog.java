package com.minovo.android.util;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.vo.MainRecommandGoodsTitleVo;

/**
 * Home recommendation settings opened from the recommended-goods title. The chosen gender is kept
 * as the id of the tapped view (SAVE_HOME_PERSONAL_SEX), as the home screen reads it; tapping the
 * chosen one again clears it (all). The home list uses it on its next load.
 */
public class HomeSettingDialog extends Dialog implements View.OnClickListener {
    MinovoBaseActivity mAct;
    SharedPrefManager mShared;

    public HomeSettingDialog(MinovoBaseActivity act) {
        super(act);
        mAct = act;
        mShared = SharedPrefManager.getInstance(act);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_setting);
        findViewById(R.id.iv_sethome_boy).setOnClickListener(this);
        findViewById(R.id.iv_sethome_girl).setOnClickListener(this);
        findViewById(R.id.tv_sethome_close).setOnClickListener(this);
    }

    public void show(MainRecommandGoodsTitleVo vo) {
        int sel = mShared.getIntValue(Cons.SAVE_HOME_PERSONAL_SEX, 0);
        findViewById(R.id.iv_sethome_boy).setSelected(sel == R.id.iv_sethome_boy);
        findViewById(R.id.iv_sethome_girl).setSelected(sel == R.id.iv_sethome_girl);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_sethome_boy || v.getId() == R.id.iv_sethome_girl) {
            int sel = mShared.getIntValue(Cons.SAVE_HOME_PERSONAL_SEX, 0);
            mShared.setValue(Cons.SAVE_HOME_PERSONAL_SEX, sel == v.getId() ? 0 : v.getId());
        }
        dismiss();
    }
}
