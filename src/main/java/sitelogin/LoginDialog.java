/*
 * Shows a title-less dialog built from the dialog_login layout whose close button is its only
 * wired control; tapping it reports position 0 to an optional ItemClickCallback and then dismisses
 * the dialog.
 */
package sitelogin;

import callback.ItemClickCallback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.minovo.android.R;

public class LoginDialog extends Dialog implements View.OnClickListener {
    public ItemClickCallback listener;
    public LoginDialog(@NonNull Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login);

        Button button = findViewById(R.id.btn_close);
        button.setOnClickListener(this);

    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(listener != null) {
            listener.onItemClick(0);
        }
        dismiss();
    }

    @Override
    public void show() {

        super.show();
    }
}
