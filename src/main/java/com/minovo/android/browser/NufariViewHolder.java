/*
 * Row for the browser-use notice. The constructor finds the checkbox and text views and sets the
 * checkbox from the EBU preference, which is checked when the key is missing. bindNotice fills in
 * the notice text and wires the toggle view: each tap flips the checkbox, stores the new state
 * under the same key and sends an analytics event for that state.
 */
package com.minovo.android.browser;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.MinovoPrefs;

public class NufariViewHolder extends RecyclerView.ViewHolder {
    public TextView descriptionText;
    public CheckBox checkBox;
    public Context context;

    public NufariViewHolder(MinovoBaseActivity context, View itemView) {
        super(itemView);
        this.context =context;
        checkBox = itemView.findViewById(R.id.browser_use_check);
        boolean isUse= MinovoPrefs.getInstance(context).getBooleanOr("EBU",true);
        checkBox.setChecked(isUse);

        descriptionText = itemView.findViewById(R.id.browser_notice_text);
    }

    public void bindNotice(Context ctx){
        // HTML font tags give parts of the sentence different colours, and Html.fromHtml turns
        // them into styled text.
        String str = "<font color=\"#999999\">샘플 브라우저를 사용하셔야</font> <font color=\"#666666\">e머니 적립 및 쇼핑몰 바로가기</font><font color=\"#999999\">기능을 이용하실 수 있습니다.</font>";
        descriptionText.setText(Html.fromHtml(str));
        // Each bind sets a new listener in place of the old one, so rebinding doesn't add up
        // handlers.
        itemView.findViewById(R.id.browser_use_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
                // Stores the value read back after the flip, so the preference matches what the
                // checkbox shows.
                MinovoPrefs.getInstance(ctx).putBoolean("EBU",checkBox.isChecked());
                // ctx must be a MinovoBaseActivity whose application is ApplicationMinovo, or
                // these casts throw ClassCastException.
                if(checkBox.isChecked())
                    ((ApplicationMinovo)((MinovoBaseActivity) ctx).getApplication()).trackSelectContent("shop_setup","nufari_use_chk");
                else
                    ((ApplicationMinovo)((MinovoBaseActivity) ctx).getApplication()).trackSelectContent("shop_setup","nufari_use_unchk");

            }
        });
    }

}
