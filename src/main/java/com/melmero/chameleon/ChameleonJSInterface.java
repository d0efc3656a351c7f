package com.melmero.chameleon;

import android.webkit.JavascriptInterface;

import com.melmero.chameleon.listener.ChameleonJsListener;
import com.melmero.chameleon.model.LogInfo;
import com.melmero.chameleon.utils.ChameleonLog;

public class ChameleonJSInterface {
	private ChameleonJsListener mChameleonJsListener;
	/**
	 * Hold the values from the last setInfo call, so setStatus(true) can forward them again. Both
	 * stay null until setInfo runs.
	 */
	private String mId, mPassword;

	public ChameleonJSInterface(ChameleonJsListener chameleonJsListener) {
		this.mChameleonJsListener = chameleonJsListener;
	}

	/**
	 * WebView가 Clear되었음을 알리는 콜백
	 */
	@JavascriptInterface
	public void clearWebView() {
		LogInfo.Companion.getLog().add("++clearWebView++");
		if (mChameleonJsListener != null) {
			mChameleonJsListener.onClearWebView();
		}
	}

	/**
	 * 사용자에게 알람 창을 띄워야 하는 상황일 때 호출됨
	 *
	 * @param message 사용자에게 보여져야하는 메세지
	 */
	@JavascriptInterface
	public void onAlertToUser(String message) {
		LogInfo.Companion.getLog().add("++onAlertToUser++");
		LogInfo.Companion.getLog().add("message : " + message);
		if (mChameleonJsListener != null) {
			mChameleonJsListener.onAlertToUser(message);
		}
	}

	/**
	 * 사용자가 캡차를 입력해야 하는 상황일 때 호출
	 */
	@JavascriptInterface
	public void onCaptcha(String imgUrl) {
		ChameleonLog.e("++onCaptcha++");
		ChameleonLog.e("imgUrl : " + imgUrl);
		if (mChameleonJsListener != null) {
			mChameleonJsListener.onCaptcha(imgUrl);
		}
	}

	/**
	 * 로그인 창에 포커스가 왔을 때 콜백
	 */
	@JavascriptInterface
	public void onFocusInputBox() {
		if (mChameleonJsListener != null) {
			mChameleonJsListener.onFocusInputBox();
		}
	}

	/**
	 * 로그인 창에 포커스가 풀렸을 때 콜백
	 */
	@JavascriptInterface
	public void onFocusOutInputBox() {
		if (mChameleonJsListener != null) {
			mChameleonJsListener.onFocusOutInputBox();
		}
	}

	@JavascriptInterface
	public void onLoad() {
		ChameleonLog.e("++onLoad++");
	}

	/**
	 * 로그인에 실패하였을 때 콜백
	 *
	 * @param url     로그인 실패한 Url
	 * @param message 실패한 메세지 내용
	 */
	@JavascriptInterface
	public void onLoginFail(String url, String message) {
		ChameleonLog.e("++onLoginFail++");
		ChameleonLog.e("url : " + url);
		ChameleonLog.e("message : " + message);
		LogInfo.Companion.getLog().add("++onLoginFail++");
		LogInfo.Companion.getLog().add("url : " + url);
		LogInfo.Companion.getLog().add("message : " + message);
		if (mChameleonJsListener != null) {
			// Only the message reaches the listener; the url is kept in the logs alone.
			mChameleonJsListener.onLoginFailed(message);
		}
	}

	/**
	 * 로그인 성공 콜백
	 */
	@JavascriptInterface
	public void onLoginSuccess() {
		ChameleonLog.e("++doCrawling++");
		if (mChameleonJsListener != null) {
			mChameleonJsListener.onLoginSuccess();
		}
	}

	/**
	 * 다른 페이지에 대한 정보를 로그로만 남기는 콜백
	 *
	 * @param url     페이지 Url
	 * @param message 상세 메세지 내용
	 */
	@JavascriptInterface
	public void onOtherPage(String url, String message) {
		// This page info goes to ChameleonLog only, not to LogInfo or the listener.
		ChameleonLog.e("++onOtherPage++");
		ChameleonLog.e("url : " + url);
		ChameleonLog.e("message : " + message);
	}

	@JavascriptInterface
	public void onReCaptcha(String baseUri, String html) {
		LogInfo.Companion.getLog().add("++onReCaptcha++");
		// The whole html is appended to the log, so log size grows with the page.
		LogInfo.Companion.getLog().add("message : " + html);
		if (mChameleonJsListener != null) {
			mChameleonJsListener.onReCaptcha(baseUri, html);
		}
	}

	@JavascriptInterface
	public void onTryToPost(String url, String param) {
		LogInfo.Companion.getLog().add("++onTryToPost++");
		ChameleonLog.e("++onTryToPost++");
		if (mChameleonJsListener != null) {
			mChameleonJsListener.onTryToPost(url, param);
		}
	}

	/**
	 * 알 수 없는 오류 정보를 로그로 넘기는 콜백
	 *
	 * @param url     오류가 난 페이지 Url
	 * @param message 메세지 내용
	 */
	@JavascriptInterface
	public void onUnknownError(String url, String message) {
		// Error details are only logged; the listener is never told.
		ChameleonLog.e("++onUnknownError++");
		ChameleonLog.e("url : " + url);
		ChameleonLog.e("message : " + message);
		LogInfo.Companion.getLog().add("++onUnknownError++");
		LogInfo.Companion.getLog().add("url : " + url);
		LogInfo.Companion.getLog().add("message : " + message);
	}

	@JavascriptInterface
	public void refreshCaptcha(String url, String captchaText) {
		if (mChameleonJsListener != null) {
			mChameleonJsListener.refreshCaptcha(url, captchaText);
		}
	}

	/**
	 * Crawling 에서 사용하는 정보를 로그로 넘기는 콜백
	 */
	@JavascriptInterface
	public void sendLog(String url, String message) {
		ChameleonLog.e("++sendLog++");
		ChameleonLog.e("url : " + url);
		ChameleonLog.e("message : " + message);
		LogInfo.Companion.getLog().add("++sendLog++");
		LogInfo.Companion.getLog().add("url : " + url);
		LogInfo.Companion.getLog().add("message : " + message);
	}

	/**
	 * 계정 정보를 넘기는 콜백
	 */
	@JavascriptInterface
	public void setInfo(final String id, final String password) {
		// the password itself is never written to the log
		ChameleonLog.e("id : " + id + "\r\n" + "password : " + "****");
		// Stored before the listener call, so a later setStatus(true) replays these same
		// credentials.
		mId = id;
		mPassword = password;
		if (mChameleonJsListener != null) {
			mChameleonJsListener.getLoginInfo(id, password);
		}
	}

	/**
	 * 웹뷰상또는 크롤링상의 상태를 확인 하는 콜백
	 */
	@JavascriptInterface
	public void setStatus(final boolean isLogin) {
		ChameleonLog.e("++setStatus++");
		ChameleonLog.e("isLogin : " + isLogin);
		if (isLogin) {
			if (mChameleonJsListener != null) {
				// If setInfo never ran, the listener receives null for both values.
				mChameleonJsListener.getLoginInfo(mId, mPassword);
			}
		} else {
			if (mChameleonJsListener != null) {
				// A false status is reported through the login-failure path with this fixed
				// message.
				mChameleonJsListener.onLoginFailed("isLogin is fail");
			}
		}
	}

	@JavascriptInterface
	public void showCaptcha(String url, String captchaText, boolean useCookie, boolean isBitmap, boolean showRefreshBtn) {
		if (mChameleonJsListener != null) {
			mChameleonJsListener.showCaptcha(url, captchaText, useCookie, isBitmap, showRefreshBtn);
		}
	}
}
