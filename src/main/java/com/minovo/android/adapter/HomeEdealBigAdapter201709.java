/*
 * Shows deal cards in a ViewPager and, on a tap, fetches the deal's target from the server and
 * routes the user there. setData fills mListData, and notifyDataSetChanged together with
 * POSITION_NONE from getItemPosition makes every page get rebuilt through instantiateItem.
 * instantiateItem binds one card, loads its big image with this class as the image listener, and
 * tags the card and its image with the item so onClick can recover it. onClick hands the item to
 * goeDeal, which shows a progress dialog, sends the encrypted request, and then either shows a
 * blocking alert from showEdealAlert or opens the URL. mToday is shared state: the constructor
 * sets it, each goeDeal call refreshes it, and the badge rules in instantiateItem compare sale
 * dates against it.
 */
package com.minovo.android.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.RsaCipher;
import com.minovo.android.util.Cons;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.ApiHelperNotUsedContext;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.EDealSEQVo;
import com.minovo.android.vo.MainMinovoDealVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class HomeEdealBigAdapter201709 extends PagerAdapter  implements View.OnClickListener
											,ImageLoadingListener  {
	/**
	 * Host activity; it supplies resources, preferences, dialogs, startActivity, broadcasts and
	 * URL handling for the whole adapter.
	 */
	private BaseActivity mAct = null;
    private LayoutInflater mInflater;
    private ArrayList<MainMinovoDealVo.EDealCellVo> mListData;

    ViewPager mVp ;
    int imageHeight ,imageWidth ;
    /**
     * Reference value compared against each item's sale start and end values to pick badges;
     * goeDeal overwrites it with the current time as a yyyyMMddHHmmss number.
     */
    long mToday;
    DisplayImageOptions mDisplayImageOptions ;
    /**
     * These hold the views of the most recently instantiated page only, because each
     * instantiateItem call reassigns them.
     */
    TextView tv_edeal_big_event,tv_edeal_big_preprice,tv_edeal_big_preprice_sub,tv_edeal_big_count;

    /**
     * The card image keeps a 265:166 aspect ratio and is 96dp narrower than the screen, and the
     * pager grows 82dp taller than the image to fit the text below it.
     */
    public HomeEdealBigAdapter201709(BaseActivity act, ViewPager vp , long mToday) {
        mInflater = LayoutInflater.from(act);
        this.mAct = act;
        this.mVp = vp ;
        this.mToday = mToday;
        imageWidth = ( Cons.MAIN_SCREEN_WIDTH - Utils.pxFromDp(mAct,96 ) );
        // Example: if pxFromDp returns 288 for 96, 498 for 166, 795 for 265 and 246 for 82 on a
        // 1080 px screen, the width is 792, the height is 792*498/795 = 496 after integer
        // division, and the pager is 742 px tall. The multiplication runs before the division so
        // that precision is kept.
        imageHeight = imageWidth * Utils.pxFromDp(mAct,166) / Utils.pxFromDp( mAct, 265);
        mVp.getLayoutParams().height = Utils.pxFromDp( mAct, 82)
        			+ imageHeight;
        mDisplayImageOptions =  ((ApplicationMinovo)mAct.getApplication()).getImageLoaderOption() ;

    }
    
    /**
     * Reuses the same list object, so the list passed in is copied and the caller's own list is
     * never held. The argument must not be null, because addAll would throw on it.
     */
    public void setData( ArrayList<MainMinovoDealVo.EDealCellVo> list ){
    	if( mListData != null )
    		mListData.clear();
    	else 
    		mListData = new ArrayList<>();
    	
    	mListData.addAll( list );
    	notifyDataSetChanged();
    	 
    }
   
    /**
     * Inflating with no parent and then adding the view at index 0 is what the pager expects. The
     * returned view is also the key object that isViewFromObject compares against.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	View view = mInflater.inflate(R.layout.cell_cardview, null);

    	// With an empty list the inflated view is returned without being added to the container,
    	// so the modulo below never divides by zero.
    	if( mListData.size() == 0 ){
    		return view ;
    	}
    	// Wraps the position into range; for example, position 7 with 5 items binds item 2.
    	position = position % mListData.size();
    	final MainMinovoDealVo.EDealCellVo item = mListData.get( position );
    	ImageView iv_big = (ImageView)view.findViewById(R.id.iv_edeal_big);
    	TextView tv_badge = (TextView)view.findViewById(R.id.tv_edeal_big_badge);
    	ImageView iv_badge = (ImageView)view.findViewById(R.id.iv_edeal_big_badge);

    	RelativeLayout ll_price = (RelativeLayout)view.findViewById(R.id.frame_edeal_price);
    	
    	RelativeLayout ll_bg = view.findViewById( R.id.rl_deal_item );
    	
    	TextView tv_name = (TextView)view.findViewById(R.id.tv_edeal_big_name);
    	ImageView iv_hotdeal_logo  = (ImageView)view.findViewById( R.id.iv_hotdeal_logo);
    	
    	TextView tv_price = (TextView)view.findViewById(R.id.tv_edeal_big_price);
    	TextView tv_price_mk = (TextView)view.findViewById(R.id.tv_edeal_big_price_won);
    	TextView tv_price2 = (TextView)view.findViewById(R.id.tv_edeal_big_price_sub);

    	tv_edeal_big_event = (TextView)view.findViewById(R.id.tv_edeal_big_event);

    	tv_edeal_big_preprice = (TextView)view.findViewById(R.id.tv_edeal_big_preprice);
    	tv_edeal_big_preprice_sub = (TextView)view.findViewById(R.id.tv_edeal_big_preprice_sub);
    	tv_edeal_big_count = (TextView)view.findViewById(R.id.tv_edeal_big_count);
    	
    	// Every card image gets the size computed in the constructor, so all pages line up
    	// regardless of the source bitmap.
    	iv_big.getLayoutParams().height  = imageHeight  ;
    	iv_big.getLayoutParams().width =  imageWidth ;
    	iv_big.setLayoutParams( iv_big.getLayoutParams() );
    	
    	ll_bg.getLayoutParams().width = imageWidth ;
    	ll_bg.getLayoutParams().height = imageHeight ;
    	
    	View linearLayout3 = view.findViewById(R.id.linearLayout3 ),
			linearLayoutEvent = view.findViewById(R.id.linearLayoutEvent );
    	
    	// URL type 1 is a product deal with prices, a discount percentage, a quantity and a mall
    	// logo. Any other type is laid out as an event card with a date line and a title.
    	if( item.getGOODS_URL_TYPE() == 1 ){
    		 
    		linearLayout3.setVisibility( View.VISIBLE );
    		linearLayoutEvent.setVisibility( View.GONE );
    		 
    		ll_price.setVisibility( View.VISIBLE);
			tv_edeal_big_preprice.setText( item.getGOODS_SALE_PER() );
			tv_edeal_big_preprice_sub.setText( "%" );

			// A sale price containing "$" is shown raw. The mark check below can still replace it,
			// and the "원" formatting is skipped for it.
			if( item.getGOODS_SALE_PRICE().contains("$")){
				tv_price.setText( item.getGOODS_SALE_PRICE());
				tv_price_mk.setVisibility( View.GONE);
				tv_price2.setText( item.getGOODS_PRICE() );
			}

    		// A head mark, or a tail mark other than "원", prints both prices with the marks around
    		// them. Otherwise, unless the price holds "$", the amounts are formatted and "원" is appended.
    		if( !Utils.isEmpty(item.getGOODS_PRICE_MARK_HEAD()) ||
				( !Utils.isEmpty(item.getGOODS_PRICE_MARK_TAIL()) && !item.getGOODS_PRICE_MARK_TAIL().equals("원"))){
				tv_price.setText(item.getGOODS_PRICE_MARK_HEAD() + item.getGOODS_SALE_PRICE() +item.getGOODS_PRICE_MARK_TAIL());
				tv_price_mk.setVisibility( View.GONE);
				tv_price2.setText( item.getGOODS_PRICE_MARK_HEAD() + item.getGOODS_PRICE() +  item.getGOODS_PRICE_MARK_TAIL());
			}else if( !item.getGOODS_SALE_PRICE().contains("$") ){
				tv_price.setText( Utils.getStrMoney(item.getGOODS_SALE_PRICE()) );
				tv_price_mk.setVisibility( View.VISIBLE);
				tv_price_mk.setText( "원" );

				tv_price2.setText( Utils.getStrMoney(item.getGOODS_PRICE()) + "원"  );
			}

			// ORs in the strike-through flag so the original price appears crossed out while the
			// other paint flags stay as they are.
			tv_price2.setPaintFlags(tv_price2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

			// The logo stays hidden until its image arrives, so a card whose logo fails to load
			// shows no empty box.
			iv_hotdeal_logo.setVisibility( View.INVISIBLE);
			if( !Utils.isEmpty( item.getGOODS_COMPANY_MALL_URL()) ){
				// "%s" is removed from the logo URL before loading. When loading finishes, the
				// logo is forced to 60x20dp and made visible.
				ImageLoader.getInstance().displayImage(item.getGOODS_COMPANY_MALL_URL().replace("%s",""),iv_hotdeal_logo,
							new SimpleImageLoadingListener(){
								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									super.onLoadingComplete(imageUri, view, loadedImage);

									int imageWidth = Utils.pxFromDp( mAct,60);
									int imageHeight = Utils.pxFromDp(mAct,20);
									view.getLayoutParams().height  = imageHeight;
									view.getLayoutParams().width =  imageWidth;
									iv_hotdeal_logo.setLayoutParams( view.getLayoutParams() );
									iv_hotdeal_logo.setVisibility( View.VISIBLE);
								}
							});
			}

			view.findViewById( R.id.linearLayout2 ).setVisibility( View.VISIBLE);
			view.findViewById( R.id.iv_edeal_eventmark ).setVisibility( View.GONE);
			tv_edeal_big_preprice.setVisibility( View.VISIBLE);
			tv_edeal_big_preprice_sub.setVisibility( View.VISIBLE);
			tv_edeal_big_count.setVisibility( View.VISIBLE);
			tv_edeal_big_event.setVisibility( View.GONE);

			tv_edeal_big_preprice.setText( item.getGOODS_SALE_PER() );
			// "개" is appended to the quantity as a counting suffix.
			tv_edeal_big_count.setText( item.getGOODS_QUANTITY() + "개" );



			if( !Utils.isEmpty( item.getGOODS_NAME() )){
	    		tv_name.setVisibility( View.VISIBLE);
				String goods_name = item.getGOODS_NAME();
				if( !Utils.isEmpty( item.getGOODS_NAME_SUB())){
					tv_name.setText( goods_name + " " + item.getGOODS_NAME_SUB());
				}else{
					tv_name.setText( goods_name );
				}

    		}else{
    			tv_name.setVisibility( View.GONE);
    		}
    	}else{

			// The event layout reuses GOODS_NAME as the date text and GOODS_NAME_SUB as the title,
			// and it hides every price, discount and count view.
			linearLayout3.setVisibility( View.GONE);
			linearLayoutEvent.setVisibility( View.VISIBLE);
			ll_price.setVisibility( View.GONE);
			view.findViewById( R.id.linearLayout2 ).setVisibility( View.GONE);
			view.findViewById( R.id.iv_edeal_eventmark ).setVisibility( View.VISIBLE);
			tv_edeal_big_preprice.setVisibility( View.GONE);
			tv_edeal_big_preprice_sub.setVisibility( View.GONE);
			tv_edeal_big_count.setVisibility( View.GONE);
			tv_edeal_big_event.setVisibility( View.VISIBLE);

			((TextView)view.findViewById( R.id.tv_edeal_event_date ))
					.setText( item.getGOODS_NAME() );

			((TextView)view.findViewById( R.id.tv_edeal_event_title ))
					.setText( item.getGOODS_NAME_SUB() );

			// Centers the event text block vertically within its LinearLayout parent.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)linearLayoutEvent.getLayoutParams();
			params.gravity =  Gravity.CENTER_VERTICAL;
			linearLayoutEvent.setLayoutParams( params );

    	}
        
    	iv_big.setVisibility( View.VISIBLE);
    	
    	// Both branches load from the same storage host with the item's relative image path. This
    	// adapter's onLoadingComplete makes the image visible once it is loaded.
    	if(  Cons.SERVER_TARGET.equals("dev")  ){
    		ImageLoader.getInstance().displayImage( "http://storage.shop.example/Web_Storage" +  item.getGOODS_BIG_IMG()
    		, iv_big, mDisplayImageOptions, this);
    		
    	}else{
    		ImageLoader.getInstance().displayImage("http://storage.shop.example/Web_Storage"+ item.getGOODS_BIG_IMG()
    				, iv_big, mDisplayImageOptions, this);
    		
    	}

    	
    	
    	// A sold-out item shows the image badge and hides linearLayout2, even though the URL-type
    	// branch above may have shown it.
    	if( item.isGOODS_SOLD_FLAG()  ){
    		//품절

    		tv_badge.setVisibility( View.GONE);
    		iv_badge.setVisibility( View.VISIBLE );

			view.findViewById( R.id.linearLayout2 ).setVisibility( View.GONE);
    	}else{


			// A type 1 deal currently inside its sale window gets no badge. For example, with
			// start 100, end 200 and mToday 150, both badges are hidden.
			if(   item.getGOODS_URL_TYPE() == 1 &&
					item.getGOODS_ST_SELLDATE_DIF() <= mToday &&
					mToday <= item.getGOODS_END_SELLDATE_DIF() ){

				tv_badge.setVisibility( View.GONE);
				iv_badge.setVisibility( View.GONE );

			}else if( !Utils.isEmpty(item.getGOODS_TAG() ) ) {

				// Outside that case, the tag badge appears when the start is at or after mToday
				// and mToday is at or before the end. For example, start 100, end 200 and mToday
				// 90 shows the tag, while mToday 250 hides it.
				if( item.getGOODS_ST_SELLDATE_DIF() >= mToday  &&
						mToday <= item.getGOODS_END_SELLDATE_DIF() ){

					tv_badge.setText( item.getGOODS_TAG());
					tv_badge.setVisibility( View.VISIBLE);

				}else{

					tv_badge.setVisibility( View.GONE);
				}
			}else{

				tv_badge.setVisibility( View.GONE);
			}

			iv_badge.setVisibility( View.GONE );

    	}

    	// The item is stored as a tag on both the image and the card, so a tap on either one
    	// reaches onClick with the data it needs.
    	iv_big.setTag( item );
    	iv_big.setOnClickListener(this );
    	
    	view.setTag( item );
    	view.setOnClickListener( this );
    	container.addView(view, 0);
        return view;
    }
    
    @Override
    public int getCount() {
        if (mListData == null) {
            return 0;
        }
        return (mListData.size()) ;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Returning POSITION_NONE makes the pager destroy and recreate every page after
     * notifyDataSetChanged, so setData always shows fresh bindings.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView( (View) object );
    }
    
	@Override
	public void onClick(View view) {
		// Only views tagged by instantiateItem with a deal item go on to the tracker and goeDeal;
		// any other click is ignored.
		if( view.getTag() instanceof MainMinovoDealVo.EDealCellVo ){
			
		}else{
			return ;
		}
		final MainMinovoDealVo.EDealCellVo item = ((MainMinovoDealVo.EDealCellVo ) view.getTag() );
		if( item == null ){
			return ;
		}
		((ApplicationMinovo)mAct.getApplication())
                    .doEventTrackerFA("homemain", "crazydeal_item", "");    		
			
		goeDeal( item , view.getId() );
		
	}

	/**
	 * Shows a non-cancelable progress dialog, then requests the deal target for item.getSEQ() with
	 * an RSA-encrypted identity parameter. The dialog is closed in both onSuccess and onFailed, so
	 * every response path must reach one of them.
	 */
	private void goeDeal(final MainMinovoDealVo.EDealCellVo item , int view_id ){

		final Dialog progress = new Dialog(mAct);

        // 다이얼로그에서 제목 없애기
        progress.requestWindowFeature( Window.FEATURE_NO_TITLE);
        // 기본 다이얼로그 배경을 투명 처리
        progress.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));

        progress.setContentView( R.layout.dialog_progress );
        progress.setCancelable(false);
        progress.show();

		// Builds "key=value" pairs joined by "&". Each key prefix comes from a string resource,
		// and the values are the app id, the current time, the device id and the stored user id.
		StringBuffer _params01= new StringBuffer()

				.append( mAct.getString( R.string.param_appid )  ).append("A1001") .append("&")
				.append( mAct.getString( R.string.param_time )  ).append(Utils.getCurrentTime() ).append("&")
				.append( mAct.getString( R.string.param_uuid )   ).append(  Utils
						.getAndroidId( mAct.mShared, mAct  ) ).append("&")
				.append( mAct.getString( R.string.param_id )   ).append( mAct.mShared.getIDValue() );
		RsaCipher rsa = new RsaCipher();
		StringBuilder _params01St = new StringBuilder( rsa.encrypt( _params01.toString()));
		// Swaps '/' for '_' and '+' for '-' in the ciphertext, because both characters carry
		// meaning inside a URL query string.
		for( int i = 0 ; i < _params01St.length(); i++){
			if( _params01St.charAt(i) =='/') _params01St.setCharAt(i,'_' );
			if( _params01St.charAt(i) =='+') _params01St.setCharAt(i,'-' );
		}

		// Refreshes mToday on each tap; the 14-digit timestamp fits in a long. Pages bound after
		// this compare their badge dates against the new value.
		mToday = Long.parseLong( Utils.getDefaultDateFormat( "yyyyMMddHHmmss",  Locale.KOREA).format(
				new Date()
				));

		String requestUrl = Cons.BASE_URL + "/ajax/getEalurl.jsp?seq=" + item.getSEQ()
								+ "&pd=" + _params01St.toString();
		Utils.Print( requestUrl );

				RxJava2ApiCallHelper.call(
				ApiHelper.getInstance(mAct).getService( MinovoApiCallService.class, true )
			.getStringResponse( requestUrl )

			, new RxJava2ApiCallBack<String>() {

			@Override
			public void onSuccess(String s) {
				Utils.Print("getEalurl: " + s );
				// The dialog is dismissed before parsing. Any missing key or bad JSON falls into the
				// catch, which shows a failure message.
				progress.dismiss();
				try {
					JSONObject jo = new JSONObject(s);
					DataBaseUse du = DataBaseUse.getInstance(mAct);
					// Records the seq with the server's sold-out value before any routing. A
					// missing "soldout" or "resultUrl" key throws here and ends in the failure
					// toast.
					du.insertEdealSeq( new EDealSEQVo( item.getSEQ(), jo.getString("soldout")) );
					final String url = jo.getString("resultUrl");
					if( item.getGOODS_URL_TYPE() == 1 ){

						boolean loginSucc = true;
						// The user may continue when login_need is empty or "false", or when it is
						// "true" and TokenManager reports a login. Any other case shows a prompt
						// whose positive button opens LoginActivity.
						if ( (Utils.getData( jo , "login_need").equals("true")
								&& TokenManager.getInstance( mAct ).isLogin())
								|| Utils.isEmpty( Utils.getData( jo , "login_need") )
								|| Utils.getData( jo , "login_need").equals("false")  ){

						} else {
                            loginSucc = false;

                            new AlertDialog.Builder(mAct)
                                    .setMessage("로그인 후 참여하세요.")
                                    .setCancelable(true)
                                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent( mAct, LoginActivity.class );
                                            mAct.startActivity( intent );
                                        }
                                    })
                                    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }

						// When showEdealAlert returns true it has already shown an alert or opened
						// the product page, so nothing more is done here.
						if( loginSucc ){
										/* 로그인 조건을 만족한 경우 */
							if( showEdealAlert( jo, item, view_id )){

							}else{
								// 브라우져 경고창..
								if( !SharedPrefManager.getInstance(mAct).getBooleanValue( "EBU" , true )){
									// When the "EBU" preference is false, the user must confirm a
									// browser notice before the deal opens. The preference
									// defaults to true, which skips the notice.
									new AlertDialog.Builder(mAct)
											.setMessage( "에누리 브라우저 사용 시 구매 하실 수 있습니다." )
											.setCancelable( true )
											.setPositiveButton( "확인", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialogInterface, int i) {
													// The same broadcast action is sent on every path
													// that finishes a deal interaction in this class.
													Intent intent = new Intent( "212134556" );
													mAct.sendBroadcast( intent );

													sendEdealLog( item );
													if( DefineVo.getInstance().isMinovoBrowserUse() ){
														// These flags are set before goMinovoBrowser so the
														// browser opens in deal mode.
														MinovoBrowserActivity.dataIndex = -1;
														MinovoBrowserActivity.fEdealNufari = true;
														// When the in-app browser is enabled it gets the
														// URL; otherwise the system handles the URL through
														// ACTION_VIEW.
														Utils.goMinovoBrowser( url , mAct);
													}else{
														Intent browserIntent = new Intent(Intent.ACTION_VIEW
																, Uri.parse( url )  );
														mAct.startActivity( browserIntent);

													}
												}
											})
											.setNegativeButton( "취소", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialogInterface, int i) {
													dialogInterface.dismiss();
												}
											} )
											.create()
											.show();

								}else{

									sendEdealLog( item );
									Intent intent = new Intent( "212134556" );
									mAct.sendBroadcast( intent );

									// Passes the URL to the activity's own URL routing, with null
									// for the other two arguments.
									mAct.shouldOverrideUrlLoading( null, url, null );

								}

							}

						}


					}else{
						// For event items, the click is logged before the URL check, so it is
						// logged even when the event has not opened yet.
						sendEdealLog( item );

						// An empty resultUrl means the event has no target yet, so an alert is
						// shown in place of navigation.
						if( Utils.isEmpty( url ) ){

							new AlertDialog.Builder(mAct)
									.setMessage( "이벤트 오픈 전입니다." )
									.setCancelable( true )
									.setPositiveButton( "확인", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialogInterface, int i) {
											dialogInterface.dismiss();
											Intent intent = new Intent( "212134556" );
											mAct.sendBroadcast( intent );
										}
									}).show();

						}else{
							mAct.shouldOverrideUrlLoading( null, url, null );

						}
					}

				}catch ( Exception e ){
					// Any exception from parsing or routing shows the same failure toast as a
					// network error, after the progress dialog has already been closed.
					Toast.makeText(mAct, "접속에 실패 했습니다.", Toast.LENGTH_SHORT ).show();
				}
			}

			@Override
			public void onFailed(Throwable throwable) {
				progress.dismiss();
				Toast.makeText(mAct, "접속에 실패 했습니다.", Toast.LENGTH_SHORT ).show();
			}
		});


	}


	/*
	* 빅배너 클릭로그 등록
	* */

	private void sendEdealLog( MainMinovoDealVo.EDealCellVo item ){
		// Without a seq there is nothing to log. The request is fire-and-forget, and its result
		// only reaches the debug print.
		if( Utils.isEmpty( item.getSEQ() )){
			return ;
		}

		RxJava2ApiCallHelper.call(
				ApiHelperNotUsedContext.getServiceDoNotContext( MinovoApiCallService.class, true  )
				.getStringResponseGetUTF8( Cons.BASE_URL +   "/api/app_movedeallog.jsp?seq=" + item.getSEQ() + "&shopcode=" + item.getGOODS_COMPANY() )
				, new RxJava2ApiCallBack<String>() {
					@Override
					public void onSuccess(String s) {
						Utils.Print(" sendEdealLog adbanner  > " +  s );
					}

					@Override
					public void onFailed(Throwable throwable) {
						Utils.Print(  throwable.toString() );
					}
				});

	}

	/*
	* 이벤트 참여 불가 사유 알림 (알림을 띄웠으면 true)
	* */

	private boolean  showEdealAlert( JSONObject jo, final MainMinovoDealVo.EDealCellVo item , int view_id ){
		// The checks run in a fixed order: a server "msg", then soldout "Y", then an empty
		// resultUrl, then the employee flag. Only the first check that matches acts, and each
		// match returns true. Any exception is caught and returns false, which lets the caller go
		// on to open the deal.
		try {
			final String url= jo.getString("resultUrl");
			if( jo.has( "msg")){
				new AlertDialog.Builder(mAct)
						.setMessage( jo.getString( "msg") )
						.setCancelable( true )
						.setPositiveButton( "확인", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
								Intent intent = new Intent( "212134556" );
								mAct.sendBroadcast( intent );
							}
						})
						.show();

				return true;

			}else{


				// For sold-out or not-yet-open deals, an item with a model number goes to the
				// product page at VIP_URL instead of showing the alert. For example, modelno 123
				// opens VIP_URL + "?modelno=123".
				if( jo.getString("soldout").equals("Y")){

					if( Utils.isEmpty0( item.getGOODS_MODELNO())){
						new AlertDialog.Builder(mAct)
								.setMessage( "판매가 종료되었습니다." )
								.setCancelable( true )
								.setPositiveButton( "확인", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										dialogInterface.dismiss();
										Intent intent = new Intent( "212134556" );
										mAct.sendBroadcast( intent );
									}
								})
								.show();
					}else{
						Intent intent = new Intent( "212134556" );
						mAct.sendBroadcast( intent );
						mAct.goActivity( 2,
								Cons.VIP_URL + "?modelno=" + item.getGOODS_MODELNO() );

					}

					return true ;
				}

				if( Utils.isEmpty( url )){

					if( Utils.isEmpty0( item.getGOODS_MODELNO())){
						new AlertDialog.Builder(mAct)
								.setMessage( "판매 예정입니다." )
								.setCancelable( true )
								.setPositiveButton( "확인", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										dialogInterface.dismiss();

										Intent intent = new Intent( "212134556" );
										mAct.sendBroadcast( intent );
									}
								})
								.show();
					}else{
						Intent intent = new Intent( "212134556" );
						mAct.sendBroadcast( intent );
						mAct.goActivity( 2,
								Cons.VIP_URL + "?modelno=" + item.getGOODS_MODELNO() );

					}
					return true ;
				}

				// 'IsMinovoEmployee' 값이 true 인 경우 참여 불가 알림
				if( Utils.getDataFlag( jo, "IsMinovoEmployee")){
					new AlertDialog.Builder(mAct)
							.setMessage( "임직원은 참여 할수 없습니다." )
							.setCancelable( true )
							.setPositiveButton( "확인", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
									Intent intent = new Intent( "212134556" );
									mAct.sendBroadcast( intent );
								}
							})
							.show();

					return true;
				}

			}

		}catch ( Exception e ){

		}
		return false;
	}
	



	@Override
	public void onLoadingStarted(String imageUri, View view) {
		Utils.Print("onLoadingStarted " + imageUri );
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		Utils.Print("onLoadingFailed " + imageUri );
	}

	/**
	 * Called for the big card image. The image view is made visible once its bitmap has loaded.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		
		if( view!=null ){
			view.setVisibility( View.VISIBLE );
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

		Utils.Print("onLoadingCancelled " + imageUri );
	}

	@Override
	public void startUpdate(View arg0) {

	}

	@Override
	public void finishUpdate(View arg0) {


	}

	/**
	 * Ignores the saved state, so the pages are always rebuilt from mListData rather than
	 * restored.
	 */
	@Override
	public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

	}

	private void setCircle() {
	}

}
