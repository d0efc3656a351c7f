/*
 * Shows a non-cancelable dialog with a server-supplied message for a user id. The close button
 * dismisses it; the other button opens LoginActivityTitle on Cons.MEMBER_REST_CANCEL_URL with that
 * id and then dismisses it.
 */
package com.minovo.android.util;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.extend.activity.BaseActivity;

import java.net.URLDecoder;

public class SleepUserDialog extends Dialog implements View.OnClickListener {

	BaseActivity			mAct;
	SharedPrefManager		mShare;
	String					strId;
	
	ImageView	iv_close;
	ImageView	iv_go_awake;
	
	TextView	tv_msg;

	public SleepUserDialog(BaseActivity context) {
		super(context);
		mAct = context;
		mShare = SharedPrefManager.getInstance(mAct);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView( R.layout.dialog_sleep_user );
		setCancelable( false );
		
		iv_close = findViewById( R.id.iv_close );
		iv_go_awake = findViewById( R.id.iv_go_awake );
		
		tv_msg = findViewById( R.id.tv_msg );
		
		iv_close.setOnClickListener( this );
		iv_go_awake.setOnClickListener( this );
		
	}

	/**
	 * Shows nothing when the message text is empty; the id is stored for the button's URL.
	 */
	public void show(String strId, String strSleepDate) {
		if( Utils.isEmpty( strSleepDate ) )
			return;
		
		try
		{
			this.strId = strId;
			// The id goes before the URL-decoded text, and each literal backslash-n pair becomes a
			// line break, so the id fills the first strId.length() characters for the span below.
			String strSleepDate2 = strId + URLDecoder.decode( strSleepDate, "UTF-8" ).replaceAll( "\\\\n", "\n" );
			SpannableStringBuilder ssChangeUser = new SpannableStringBuilder( strSleepDate2 );
			ssChangeUser.setSpan( new ForegroundColorSpan(Color.parseColor("#2d9fe8")), 0, strId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
			
			int nIndex = strSleepDate2.indexOf( "휴면" );
			// The highlight starts one character before the keyword and runs to nine characters
			// past its start, clamped to the text; with the keyword at index 0 it starts at 0.
			if( nIndex != -1 )
				ssChangeUser.setSpan( new ForegroundColorSpan(Color.parseColor("#2d9fe8")), Math.max( nIndex-1, 0 ), Math.min( nIndex+9, strSleepDate2.length() ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
			tv_msg.append( ssChangeUser );
		}
		catch( Exception e )
		{
			// The plain message is shown, so the dialog is never empty and its wake button stays.
			tv_msg.append( strSleepDate.replace( "\\n", "\n" ) );
		}
		
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_close) {
			dismiss();

		} else if (v.getId() == R.id.iv_go_awake) {

			Intent intent = new Intent(mAct, LoginActivityTitle.class);
			Utils.Print( "" );
			// Builds the page URL from the id stored by show, with app=Y.
			intent.putExtra("initUrl", Cons.MEMBER_REST_CANCEL_URL + "?userid=" + strId + "&app=Y");
			mAct.startActivityAddAnimation(intent, -1);

			dismiss();

		}
	}

}
