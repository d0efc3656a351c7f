package com.minovo.android.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;

/**
 * Alert with a title, a message and cancel / confirm buttons. Both buttons (ids
 * tv_alert_dialog_cancel and tv_alert_dialog_validate) go to clickListener, which tells them apart
 * by id and dismisses the dialog itself. An empty text hides its view.
 */
public class EclubAlertDialog extends AlertDialog {

    public EclubAlertDialog(DialogContent content, View.OnClickListener clickListener, Context context) {
        super(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        addText(root, View.NO_ID, content.title, null).setTextSize(17);
        addText(root, View.NO_ID, content.message, null);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(android.view.Gravity.END);
        buttons.setPadding(0, pad / 2, 0, 0);
        root.addView(buttons);
        addText(buttons, R.id.tv_alert_dialog_cancel, content.cancel, clickListener).setPadding(pad, pad / 2, pad, pad / 2);
        addText(buttons, R.id.tv_alert_dialog_validate, content.validate, clickListener).setPadding(pad, pad / 2, 0, pad / 2);
        setView(root);
    }

    private static TextView addText(LinearLayout parent, int id, String text, View.OnClickListener listener) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (listener != null) view.setOnClickListener(listener);
        parent.addView(view);
        return view;
    }
}
