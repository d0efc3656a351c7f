/*
 * Shows a confirm dialog only when a CPC join link is configured and the activity is not
 * finishing. Confirming hands the link to the presenter's URL navigation, and cancelling just
 * closes the dialog.
 */
package com.minovo.android.views;

import android.app.Activity;
import android.app.AlertDialog;

import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.DefineVo;

/** Asks whether to open the CPC sponsor join page (DefineVo CPC_JOIN_LINK) from the list's CPC gallery. */
public class CpcSponsorConnectDialog {
    private final Activity activity;
    private final ListCommonPresenter presenter;

    public CpcSponsorConnectDialog(Activity activity, ListCommonPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    public void show() {
        final String link = DefineVo.getInstance().getCPC_JOIN_LINK();
        // An empty link leaves nothing to open and a finishing activity cannot host a new dialog,
        // so both cases return silently.
        if (Utils.isEmpty(link) || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage("광고 입점 신청 페이지로 이동합니다.")
                .setPositiveButton("확인", (dialog, which) -> presenter.goActivityUseUrl(link))
                .setNegativeButton("취소", null)
                .show();
    }
}
