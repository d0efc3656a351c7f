package com.minovo.android.act.main.mainFragment.personal.holder

import android.view.View

import app.main.activity.MinovoBaseActivity
import com.minovo.android.vo.MainPersonalVo

/** Personal recommendation banner: shows the goods of a MainPersonalVo like PersonalItemHolder. */
class PersonalBannerHolder(mAct: MinovoBaseActivity, itemView: View) : PersonalItemHolder(mAct, itemView) {
    fun onBind(vo: MainPersonalVo) {
        vo.personalGoods?.let { onBind(it) }
    }
}
