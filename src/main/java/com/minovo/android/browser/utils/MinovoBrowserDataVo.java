/*
 * Holds one shop's browser configuration, read from a single JSON object, together with runtime
 * login state and helpers that save and check login times in shared preferences. The constructor
 * copies short JSON keys into public fields, splits several string values on "=-=" into arrays,
 * unpacks the bit-packed "etc" integer, and builds the nested hint, failure-message and
 * webview-setting data. Callers then read the fields directly or through getters; getLOGINURL,
 * getLOGINURLs and getBrowserSnsDatas derive their results from the stored strings and JSON array
 * on every call. Login timestamps are stored under preference keys built from getTitle, so the
 * title must stay the same between a save and a later check; the LoginLog field holds the last
 * value written or read.
 */
package com.minovo.android.browser.utils;

import android.net.Uri;

import com.minovo.android.AppLog;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.shoppingcloud.data.ReportStatus;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinovoBrowserDataVo {
	public String SHOPCODE;//shopCode
	public String ALL_TITLE;           //   n
	public String HOMESHOPPINGNAME = "";
	public String ICONNAME; // ic
	public String MAINURL;             //   m
	public String LOGINURL;            //   l
	public String JS_IDPWD_SUMMIT;     //   i
	public String MAIN_CODE_URL;       //   h
	public String MAIN_CODE_URL_BRIDGE; // hbridge
	public String MY_INFO_URL;         //  my
	public String FORMSTRING;          //   j
	public String FAIL;                //   f
	public String LOGOUT;              //   o;
	public String NEW_LOGIN_JS_SCRIPT;  // i2021
	public JSONArray SNS_LOGIN_LIST;  // snsList
	
    public boolean fSetLogin;
	/**
	 * Each row holds the ";"-separated parts of one token string, so a row's length follows its
	 * input rather than the declared 2.
	 */
	public String[][]VIP_TOKEN;//    p, p2
	private DataBaseUse.LoginData loginData;

	public boolean isLastitem = false;
	
	public void setLastitem(boolean lastitem) {
		isLastitem = lastitem;
	}

	public int loginIdex = 100;
	public int reward = 0;
	public String rewardtag = "";
	private ReportStatus reportStatus;

	public String SHOPSTATUS;//shopStatus
	public String ORDERURL;//order
	public String ISCOOKIE;//isCookie
	public String LOGIN_HTML_CHECK; //lhtml
	public int REWARD_CALL_PERCENT ;	 //reCallPercent
 

	
	public String[]  LOGIN_OK_MSG;  //lcmsg
	public String[]  LOGIN_FAIL_MSG;  //lcmsg_fail
	public String []RECODOMAIN;  //reCoDomain
	public int REWARD_JAVASCRIPT_DELAY = -1; // reDelay
	public String INNERHTMLNOTURL;

	public boolean ISMART;
	public int MARTBBSPER;
	public String MARTCARTFAIL;
	public String MARTCARTINSERT;
	public String MARTCARTOK;
	public String MARTCARTURL;
	
	public String MARTFREEPARCELPAY;
	public String MARTPARCELPAY;
	public String MARTPARCELPAYDESC;
	public String MARTPARCELTIME;
	
	public int MARTPRIORITY;
	
	public String MARTMOBILEURL;
	
	public String MARTCARTSOLDOUTMSG;
	
	public String LCJAVASCRIPT ;//lcJavascript 
	
	public String OSCRIPT;//oScript

	public String OSCRIPT2021 ;//oScript2021 
	
	public String CHKRETURNNURL;//chkreturnurl
	public String MARTCARTCHECKPARAM;//martCartCheckParam
	public String MARTCARTTARGET;//martCartTarget

	public String LOGINSKEEPURL;
	
	public String LBGSZUAGNTCHNG ;// lBgSzUAgntChng
	public String IS_RIGHT_SETTING = "N";//isRightSetting
	public boolean isVislblechange = false;
	public boolean isLoginAsUserAction = false;
	public boolean isDisableAccessCookies = false;
	
	public static class ShopEtcInfo{
		
		/**
		 * Field initializers below run before this body, so these optString results replace them;
		 * a missing "ihint" or "phint" falls back to the ID and password hint words.
		 */
		public ShopEtcInfo(JSONObject jsonObject){
			idHintText = jsonObject.optString("ihint","아이디");
			pwHintText = jsonObject.optString("phint","비밀번호");
			findIdurl = jsonObject.optString("f_id_url","");
			findPwurl = jsonObject.optString("f_pw_url","");
		}
		public String idHintText  = "";
		public String pwHintText = "";
		public String findIdurl = "";
		public String findPwurl = "";
	}
	
	public ShopEtcInfo shopEctInfo = null;	
	
	public static class LoginFailMsg{
		/**
		 * A missing or non-array "list" leaves the list empty rather than null; each element is
		 * stored with optString, so non-string entries become their string form.
		 */
		public LoginFailMsg (JSONObject obj) {
			logtitle = obj.optString("key","");
			JSONArray list = obj.optJSONArray("list");
			if(list != null) {
				for(int i=0; i<list.length(); i++) {
					this.list.add(list.optString(i));
				}
			}
		}
		public String logtitle= "";
		public ArrayList<String> list = new ArrayList<String>();
	}
	
	/**
	 * Filled from the "lcmsg_etc" array near the end of the constructor; stays empty if that key
	 * is absent or an earlier block returns early.
	 */
	public ArrayList<LoginFailMsg> arrLoginFailMsgs =  new ArrayList<LoginFailMsg>();
	
	public String setloginAgnt = "";
	public String loginRunPercent = "";
	public String loginTimeout = "";
	
	public String CUR_STATUS = "";
	/**
	 * Only LOGIN_COOKIE_URL gets the "" initializer; LOGIN_COOKIE starts null.
	 */
	public String  LOGIN_COOKIE, LOGIN_COOKIE_URL ="";
	public boolean LOGIN_COOKIE_VALUE_FLAG;
	int  ETCDATA;
	public  int  ETCDATA_INPUTHINTTYPE = 0;
	public  int  ETCDATA_LOGINDELAY;
	public String REWARD, REWARDLINKS, REWARDBYPASS, REWARDNOT;
	public String uaScript = "";
	public String addInfoScript = "";
	 /**
	  * Filled by the constructor from "uws"; the setter replaces the whole map, so entries parsed
	  * earlier are dropped.
	  */
	 private  Map<String,String>  UNIQUE_WEBVIEW_SETTING = new HashMap<String,String>();

	/**
	 * Any JSONException from a get call in the outer block skips every later key and is only
	 * logged, so fields assigned before the failure keep their parsed values and the rest keep
	 * their defaults.
	 */
	public MinovoBrowserDataVo(JSONObject object) {
		try {
			if(object.has("shopCode")) {
				SHOPCODE = object.getString("shopCode");
			}
			if (object.has("n")) {
				ALL_TITLE = object.getString("n");
			}
			if (object.has("ic")) {
				ICONNAME = object.getString("ic");
			}
			if (object.has("t")) {
				HOMESHOPPINGNAME = object.getString("t");
			}
			if (object.has("m")) {
				MAINURL = object.getString("m");
			}
			if (object.has("l")) {
				LOGINURL = object.getString("l");
			}
			if (object.has("i")) {
				JS_IDPWD_SUMMIT = object.getString("i");
			}
			if (object.has("h")) {
				MAIN_CODE_URL = object.getString("h");
			}
			//hbridge
			if (object.has("hbridge")) {
				MAIN_CODE_URL_BRIDGE = object.getString("hbridge");
			}
			
			if (object.has("my")) {
				MY_INFO_URL = object.getString("my");
			}
			if (object.has("j")) {
				FORMSTRING = object.getString("j");
			}
			if (object.has("f")) {
				FAIL = object.getString("f");
			}
			if (object.has("o")) {
				LOGOUT = object.getString("o");
			}
			
			if (object.has("i2021")) {
				NEW_LOGIN_JS_SCRIPT = object.getString("i2021");
			}
			if (object.has("snsList")) {
				SNS_LOGIN_LIST = object.optJSONArray("snsList");
			}
			
			
			if (object.has("shopStatus")) {
				SHOPSTATUS = object.getString("shopStatus");
			}
			if (object.has("order")) {
				ORDERURL = object.getString("order");
			}
			if (object.has("isCookie")) {
				ISCOOKIE = object.getString("isCookie");
			}
			// Unlike most fields, these two always get a value: "" for a missing "lhtml".
			LOGIN_HTML_CHECK  = object.optString("lhtml","");
			REWARD_CALL_PERCENT = Utils.getIntData(object,"reCallPercent");
			//---------------------------------------------------
			StringBuffer mStringBuffer = new StringBuffer();
			// "p" and "p2" are joined with "=-=" and then split again; for example p="a;b" and
			// p2="c;d" give "a;b=-=c;d", which becomes rows [a, b] and [c, d].
			if (object.has("p")) {
				String jsonData = object.getString("p");
				if(!Utils.isEmpty(jsonData)) mStringBuffer.append(jsonData);
			}
			if (object.has("p2")) {
				String jsonData = object.getString("p2");
				// An empty p2 adds no separator, so VIP_TOKEN then has a single row; an empty p
				// with a non-empty p2 yields "=-=c;d", whose first row is [""].
				if(!Utils.isEmpty(jsonData)) {
					mStringBuffer.append("=-=");
					mStringBuffer.append(jsonData);
				}
				
			}
			
			// With neither key present or both empty, VIP_TOKEN stays null.
			if(mStringBuffer.length() >0 ) {
				
				VIP_TOKEN = new String[mStringBuffer.toString().split("=-=").length][2];
				String [] split2 = mStringBuffer.toString().split("=-=");
				for (int i = 0; i < VIP_TOKEN.length; i++) {
					VIP_TOKEN[i] = split2[i].split(";");
				}
				
			}
			mStringBuffer.setLength(0);
			//--------------------------------------------//
			if (object.has("lc")) {
				String strJsonValue = object.getString("lc");
				// Reset first so a present but empty "lc" clears both the cookie name and the
				// flag.
				LOGIN_COOKIE_VALUE_FLAG =  false;
				if(strJsonValue == null || strJsonValue.length() == 0) {
					LOGIN_COOKIE = null;
				}else {
					String [] split3 = object.getString("lc").split("=-=");
					LOGIN_COOKIE = split3[0];
					// The flag is set only for an exact second part "BLANK": "sid=-=BLANK" gives
					// LOGIN_COOKIE "sid" and flag true, while "sid" alone gives flag false.
					LOGIN_COOKIE_VALUE_FLAG =  split3.length > 1 && !Utils.isEmpty(split3[1]) && split3[1].equals("BLANK") ;
				}
			}
			if (object.has("lcmsg")) {
				LOGIN_OK_MSG = object.getString("lcmsg").split("=-=");
			}
			if (object.has("lcmsg_fail")) {
				LOGIN_FAIL_MSG  =  object.getString("lcmsg_fail").split("=-=");
			}
			if (object.has("ld")) {
				LOGIN_COOKIE_URL =  object.getString("ld");
			}
			//--------------------------------------------//
			// etc: 하위 12비트는 로그인 딜레이(분), 16~19비트는 입력 힌트 타입
			ETCDATA_LOGINDELAY = 5256000;
			ETCDATA_INPUTHINTTYPE = 0;
			if (object.has("etc")) {
				ETCDATA = object.getInt("etc");
				// Example: etc 0x30005 gives input hint type 3 and login delay 5 minutes; bits 12
				// to 15 and above 19 are ignored.
				ETCDATA_INPUTHINTTYPE  = (ETCDATA & 0xf0000) >> 16;
				ETCDATA_LOGINDELAY = ETCDATA & 0x00fff;
			}
			//--------------------------------------------//
			if (object.has("re")) {
				REWARD = object.getString("re");
			}
			
			if (object.has("res")) {
				// "res" is appended after a "=-=" separator, so with no "re" and res "x" REWARD
				// becomes "=-=x".
				REWARD = (REWARD == null ? "" : REWARD) + "=-=" +object.getString("res");
			}
			if (object.has("reLink")) {
				REWARDLINKS =  object.getString("reLink");
			}
			if (object.has("reBypass")) {
				REWARDBYPASS =  object.getString("reBypass");
			}
			
			if (object.has("renot")) {
				REWARDNOT =  object.getString("renot");
			}
			if (object.has("reCoDomain")) {
				RECODOMAIN =  object.getString("reCoDomain").split("=-=");
			}
			// optInt returns -1 when "reDelay" is missing or not numeric.
			REWARD_JAVASCRIPT_DELAY = object.optInt("reDelay", -1);
			try {
				if (object.has("uws")) {
					String setting = object.optString("uws");
					// split takes a regex, so the "." matches any character; "a:1=.=b:2" yields
					// entries a=1 and b=2.
					String[] arr_setting = setting.split("=.=");
					
					if(arr_setting.length > 0) {
						for(String str : arr_setting) {
							// Only the text between the first and second colon is kept as the
							// value; an entry without a colon throws, which ends the loop and
							// keeps the entries already added.
							getUNIQUE_WEBVIEW_SETTING().put(str.split(":")[0], str.split(":")[1]);
						}						
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// A failure anywhere in this block returns from the constructor, so "lcmsg_etc" and
			// "isDisableAccessCookies" are then never read.
			try {
				if(object.has("isMart")){
					ISMART = object.getBoolean("isMart");
				}				
				if(object.has("martBbsPer")){
					MARTBBSPER = object.optInt("martBbsPer");
				}		
				if(object.has("martCartFail")){
					MARTCARTFAIL = object.optString("martCartFail");
				}
				 
				if(object.has("martCartInsert")){
					MARTCARTINSERT = object.optString("martCartInsert");
				}
				 if(object.has("martCartOK")){
				MARTCARTOK = object.optString("martCartOK");
				 }
				 if(object.has("martCartUrl")){
				MARTCARTURL = object.optString("martCartUrl");
				 }
				 
				 if(object.has("martFreeParcelPay")){
				MARTFREEPARCELPAY = object.optString("martFreeParcelPay");
				 }
				 if(object.has("martParcelPay")){
				MARTPARCELPAY = object.optString("martParcelPay");
				 }
				 if(object.has("martParcelPayDesc")){
				MARTPARCELPAYDESC = object.optString("martParcelPayDesc");
				 }
				 if(object.has("martParcelTime")){
				MARTPARCELTIME = object.optString("martParcelTime");

				 }
				 if(object.has("martPriority")){
				MARTPRIORITY = object.optInt("martPriority");
				 }
				if(object.has("martMobileUrl")){
				MARTMOBILEURL = object.optString("martMobileUrl");
				 }
				 if(object.has("martCartSoldoutMsg")){
				MARTCARTSOLDOUTMSG= object.optString("martCartSoldoutMsg");
				 }
				 if(object.has("lcJavascript")){
					 LCJAVASCRIPT=  object.optString("lcJavascript");
				 }
				 if(object.has("oScript")){
					 OSCRIPT =  object.optString("oScript");
				 }
				 
				 if(object.has("oScript2021")){
					 OSCRIPT2021 =  object.optString("oScript2021");
				 }
				 if(object.has("chkreturnurl")){
						CHKRETURNNURL = object.getString("chkreturnurl");
				 }
										
				if(object.has("martCartCheckParam")){
						MARTCARTCHECKPARAM = object.optString("martCartCheckParam");
				 }	
				if(object.has("martCartTarget")){
						MARTCARTTARGET = object.optString("martCartTarget");
				 }													

		  		if(object.has("loginskeepurl")){
	  				LOGINSKEEPURL = object.optString("loginskeepurl");
		  		}					

				if(object.has("lBgSzUAgntChng")){
						LBGSZUAGNTCHNG = object.optString("lBgSzUAgntChng");  
				 }	
				if(object.has("isRightSetting")){
					IS_RIGHT_SETTING = object.optString("isRightSetting");
				}	
				
				if(object.has("inputHint")){
					// optJSONObject returns null for a non-object value, and the ShopEtcInfo
					// constructor then throws, taking the early return below.
					shopEctInfo = new ShopEtcInfo(object.optJSONObject("inputHint"));
				}
				if(object.has("setloginAgnt")){
					setloginAgnt = object.optString("setloginAgnt");
				}

				
				if(object.has("LRP")){					
					loginRunPercent = object.optString("LRP");              	
				}		
				
				if(object.has("LTO")){
					loginTimeout = object.optString("LTO");              
				}
				
				if (object.has("uaScript")) {
				     uaScript = object.optString("uaScript");
				}

				if(object.has("addInfoScript")){
					addInfoScript = object.optString("addInfoScript");
				}		
				
				if(object.has("isLoginAsUserAction")){
					isLoginAsUserAction = object.optBoolean("isLoginAsUserAction");
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}	

			try {
				if(object.has("lcmsg_etc")){
					JSONArray list = object.optJSONArray("lcmsg_etc");
					// Each element goes through LoginFailMsg; a null element throws there and
					// stops the loop, keeping messages already added.
					for(int i=0; i<list.length(); i++) {
						arrLoginFailMsgs.add(new LoginFailMsg(list.optJSONObject(i)));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				if(object.has("isDisableAccessCookies")){
					isDisableAccessCookies = object.optBoolean("isDisableAccessCookies");
				}	
			}catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			Utils.Print("requestDefineJson exception "+e.toString());
		}
	}

	public String getCUR_STATUS() {
		return CUR_STATUS;
	}

	public void setCUR_STATUS(String status) {
		CUR_STATUS = status;
	}

	public String getSetloginAgnt() {
		return setloginAgnt;
	}

	public Map<String,String> getUNIQUE_WEBVIEW_SETTING() {
		return UNIQUE_WEBVIEW_SETTING;
	}

	public void setUNIQUE_WEBVIEW_SETTING(Map<String,String> setting) {
		UNIQUE_WEBVIEW_SETTING = setting;
	}

	public boolean isCookieCheckEnable(){//쿠키를 이용한 로그인 체크여부		
		// Case-sensitive: only the exact string "true" enables the check, and a missing "isCookie"
		// leaves it off.
		return ISCOOKIE != null && ISCOOKIE.equals("true");
	}

	public boolean isLoginRightSetting(){
		// Only an exact "Y" counts; the field defaults to "N" when the key is absent.
		return IS_RIGHT_SETTING != null && IS_RIGHT_SETTING.equals("Y");
	}
	
	public String getTitle() {
		return ALL_TITLE;
	}
	//---------------------------------------------------------
	// 여러 로그인 URL은 =-= 로 구분, 첫번째 URL 반환
	public String getLOGINURL() {
		// A null LOGINURL throws in contains, and the catch then returns that null.
		try {
			if(LOGINURL.contains("=-=")) {
				return LOGINURL.split("=-=")[0];
			}else {
				return LOGINURL;
			}
									
		} catch (Exception e) {
			return LOGINURL;
		}
		
		
	}
	//---------------------------------------------------------
	public ArrayList<String> getLOGINURLs() {
		// Splits the whole list: "a=-=b" gives [a, b], one URL gives a one-element list, and a
		// null LOGINURL gives an empty list.
		ArrayList<String> loginUrls = new ArrayList<>();
		try {
			if(LOGINURL.contains("=-=")) {
				String[] split = LOGINURL.split("=-=");
				for(String url : split) {
					loginUrls.add(url);
				}	
			}else {
				loginUrls.add(LOGINURL);
			}
									
		} catch (Exception e) {
			
		}
		return loginUrls;
		
		
	}

	public void setReportStatus(ReportStatus reportStatus)
	{
		this.reportStatus = reportStatus;
	}

	public ReportStatus getReportStatus()
	{
		return reportStatus;
	}
	public void setLoginData(DataBaseUse.LoginData loginData){
		this.loginData = loginData;
	}

	public DataBaseUse.LoginData getLoginData(){
		return this.loginData;
	}
	String LoginLog;

	public boolean isVislblechange() {
		return isVislblechange;
	}

	public void setVislblechange(boolean b) {
		isVislblechange = b;
	}


	@Override
	public String toString() {
		return "MinovoBrowserDataVo{" +
				", ALL_TITLE='" + ALL_TITLE + '\'' +
				", HOMESHOPPINGNAME='" + HOMESHOPPINGNAME + '\'' +
				", MAINURL='" + MAINURL + '\'' +
				", LOGINURL='" + LOGINURL + '\'' +
				", JS_IDPWD_SUMMIT='" + JS_IDPWD_SUMMIT + '\'' +
				", MAIN_CODE_URL='" + MAIN_CODE_URL + '\'' +
				", MAIN_CODE_URL_BRIDGE='" + MAIN_CODE_URL_BRIDGE + '\'' +
				", MY_INFO_URL='" + MY_INFO_URL + '\'' +
				", FAIL='" + FAIL + '\'' +
				", LBGSZUAGNTCHNG='" + LBGSZUAGNTCHNG + '\'' +
				", FORMSTRING='" + FORMSTRING + '\'' +
				", LoginLog='" + LoginLog + '\'' +
				", ICONNAME='" + ICONNAME + '\'' +
				", LOGOUT='" + LOGOUT + '\'' +
				", VIP_TOKEN=" + Arrays.toString(VIP_TOKEN) +
				", LOGIN_COOKIE='" + LOGIN_COOKIE + '\'' +
				", LOGIN_COOKIE_VALUE_FLAG=" + LOGIN_COOKIE_VALUE_FLAG +
				", LOGIN_COOKIE_URL='" + LOGIN_COOKIE_URL + '\'' +
				", ETCDATA=" + ETCDATA +
				", ETCDATA_INPUTHINTTYPE=" + ETCDATA_INPUTHINTTYPE +
				", ETCDATA_LOGINDELAY=" + ETCDATA_LOGINDELAY +
				", REWARD='" + REWARD + '\'' +
				", fSetLogin=" + fSetLogin +
				", RECODOMAIN=" + Arrays.toString(RECODOMAIN) +
				", REWARD_JAVASCRIPT_DELAY"+REWARD_JAVASCRIPT_DELAY+
				", INNERHTMLNOTURL='" + INNERHTMLNOTURL + '\'' +
				", ISMART=" + ISMART +
				", MARTMOBILEURL=" + MARTMOBILEURL +
				", MARTCARTSOLDOUTMSG=" + MARTCARTSOLDOUTMSG +
				", MARTCARTTARGET=" + MARTCARTTARGET +
				", LCJAVASCRIPT=" + LCJAVASCRIPT +
				", OSCRIPT=" + OSCRIPT +
				", OSCRIPT2021=" + OSCRIPT2021 +
				", MARTCARTURL=" + MARTCARTURL +
				", CHKRETURNNURL = "+CHKRETURNNURL +
				", SHOPCODE = "+SHOPCODE +
				", SNS_LOGIN_LIST = "+SNS_LOGIN_LIST +
				'}';
	}


	// 로그인 체크 시간 저장
	public void setLoginLog(BaseActivity mContext){
		// Delegates to saveLoginLog with the current time, whose string form must parse with the
		// pattern isLoginCheckTimeOut uses.
		String nowDate = Utils.getCurrentTime();
		saveLoginLog(mContext,nowDate);
	}

	public void saveLoginLog(BaseActivity mContext,String date){
		// The key is "loginlog" plus the title, so two shops with the same title share one stored
		// time, and a null title yields the key "loginlognull".
		SharedPrefManager.getInstance(mContext).setValue("loginlog"+getTitle(), date);
		Utils.Print("saveLoginLog "+getTitle() + " "+date);
		LoginLog = date;
	}

	// 로그인 체크 시간 가져오기
	public String getLoginLog(BaseActivity mContext){
		SharedPrefManager prefManager = SharedPrefManager.getInstance(mContext);
		Utils.Print("getsaveLoginLog " + getTitle() + " " + prefManager.getStringValue("loginlog"+getTitle(),null));
		// Reads the preference a second time after logging it; returns null when nothing is
		// stored, and does not update the LoginLog field.
		return prefManager.getStringValue("loginlog"+getTitle(),null);

	}


	// 로그인 체크 시간 저장초기화
	public void setInitLoginLog(BaseActivity mContext){
		String nowDate = Utils.getCurrentTime();
		saveInitLoginLog(mContext,nowDate);
	}

	// 로그인 체크 시간 저장 초기화
	public void saveInitLoginLog(BaseActivity mContext,String date){
		// Uses its own "init" key, separate from the login check time, yet overwrites the same
		// LoginLog field as saveLoginLog.
		SharedPrefManager.getInstance(mContext).setValue("init"+getTitle(), date);
		LoginLog = date;
	}

	// 로그인 체크 시간 가져오기 초기화
	public String getIntLoginLog(BaseActivity mContext){
		// Returns null if setInitLoginLog or saveInitLoginLog has never run for this title.
		return SharedPrefManager.getInstance(mContext).getStringValue("init"+getTitle(),null);

	}
	
	/**
	 * Returns true when the stored login time is the literal "fail" or empty, and false for any
	 * other stored value; the field LoginLog is refreshed from preferences first.
	 */
	public boolean isLoginLogEmpty(String url, BaseActivity mContext){

		LoginLog =  SharedPrefManager.getInstance(mContext).getStringValue("loginlog"+getTitle());
		Utils.Print("isLoginLogEmpty LoginLog "+LoginLog + " "+getTitle());
		if(!Utils.isEmpty(LoginLog) && LoginLog.equals("fail")){
			AppLog.e("===== LOGINCHECK >> LoginLog에 실패 처리되어있음 >> fail");
			return true;
		}
		
		try {

			if(url != null) {
				Utils.Print("isLoginLogEmpty url "+url);
				Uri uri = Uri.parse(url);
				// A hierarchical URI with no host, such as "/path", makes getHost return null and
				// throws; the catch clears LoginLog and returns true.
				if(!uri.isOpaque() && uri.getHost().contains("minovo")) {
					String url2 = uri.getQueryParameter("url");
					url = url2;
				}
				Utils.Print("isLoginLogEmpty url2 "+url);
			}
			if(Utils.isEmpty(LoginLog)){
				AppLog.e("===== LOGINCHECK >> LoginLog가 비어있음  >> fail");
				return true;
			}
			
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			LoginLog = null;
			return true;
		}		
	}

	// 마지막 로그인 체크 후 ETCDATA_LOGINDELAY(분)이 지났는지 확인
	public boolean isLoginCheckTimeOut(BaseActivity mContext){

		// This local variable shadows the LoginLog field, so this method never changes the field.
		String LoginLog =  SharedPrefManager.getInstance(mContext).getStringValue("loginlog"+getTitle());
		AppLog.e("===== LOGINCHECK >> isLoginCheckTimeOut 시작 >> " +LoginLog );
		try {
			if(Utils.isEmpty(LoginLog)) {
				return true;
			}else if(!Utils.isEmpty(LoginLog) && LoginLog.equals("fail")){
				AppLog.e("===== LOGINCHECK >> LoginLog에 실패 처리되어있음 >> fail");
				return true;
			}
			else{
				// The stored text must match "yyyyMMddHHmmss"; any other non-empty value, apart
				// from "fail", throws ParseException and counts as timed out.
				Date oldDate = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(LoginLog);
				Date nowDate = new Date();

				// 시간 차이 계산
				long diff = nowDate.getTime() - oldDate.getTime();

				//-----------------------------------------------
				if(diff > ETCDATA_LOGINDELAY * 1000L * 60){
					AppLog.e("===== LOGINCHECK >> isLoginCheckTimeOut 타임이 지났음 >> "+(ETCDATA_LOGINDELAY)+" : "+getTitle());
					return true;
				}
			}

		} catch (ParseException e) {
			AppLog.e("===== LOGINCHECK >> isLoginCheckTimeOut error>> "+e.getLocalizedMessage());
			return true;
		}
		return false;
	}

	public static class BrowserSnsData {
		public BrowserSnsData(){}
		/**
		 * Missing keys become "" through optString, which also replaces the ID and password hint
		 * defaults below when "ihint" or "phint" are absent.
		 */
		public BrowserSnsData(JSONObject obj){
			try {
				icon = obj.optString("icon");
				icon_popup = obj.optString("icon_p");
				name = obj.optString("name");
				type = obj.optString("type");
				landing = obj.optString("landing");
				ihint = obj.optString("ihint");
				phint = obj.optString("phint");
				f_id_url = obj.optString("f_id_url");
				f_pw_url = obj.optString("f_pw_url");
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		public String icon = "";
		public String icon_popup = "";
		public String name = "";
		public String type = "";
		public String landing = "";
		public String ihint = "아이디";
		public String phint = "비밀번호";
		public String f_id_url = "";
		public String f_pw_url = "";
		/**
		 * Selection and the SNS credentials below are runtime-only state, never read from JSON.
		 */
		boolean isSelected = false;

		public boolean isSelected() {
			return isSelected;
		}

		public void setSelected(boolean selected) {
			isSelected = selected;
		}

		private String snsloginid = "";
		private String snsloginpw = "";

		public void setSnsloginid(String snsloginid) {
			this.snsloginid = snsloginid;
		}

		public String getSnsloginid() {
			return snsloginid;
		}

		public void setSnsloginpw(String snsloginpw) {
			this.snsloginpw = snsloginpw;
		}

		public String getSnsloginpw() {
			return snsloginpw;
		}

		public void setType(String type) {
		}
	}

	/**
	 * Builds new objects from SNS_LOGIN_LIST on every call, so selection or credentials set on an
	 * earlier result are not kept.
	 */
	public ArrayList<BrowserSnsData> getBrowserSnsDatas(){
		ArrayList<BrowserSnsData> browserSnsDataList = new ArrayList<>();
		try{
			if (SNS_LOGIN_LIST != null && SNS_LOGIN_LIST.length() > 0) {
				for (int i = 0; i < SNS_LOGIN_LIST.length(); i++) {
					// Each element is turned to text and re-parsed; an element that is not a JSON
					// object throws, ending the loop and returning only the entries built so far.
					browserSnsDataList.add(new BrowserSnsData(new JSONObject(SNS_LOGIN_LIST.optString(i))));
				}
			}
		}catch (Exception e){

		}

		return browserSnsDataList;
	}

}
