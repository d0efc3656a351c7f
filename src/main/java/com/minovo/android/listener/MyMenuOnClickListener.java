/*
 * Routes taps on the host activity's "my menu" views to the matching screen, keyed on the tapped
 * view's id. A single click handler reads the login state once, then picks a branch. Each branch
 * may log an analytics event through sendFA or the application tracker. It then fills an Intent,
 * often with a "url" extra, launches it, and sets a transition animation. Login screens are
 * started with request code 5055 and the rest mostly with 602, so results return to the host
 * activity. Several branches send a logged-out user to LoginActivity instead of the target screen.
 */
package com.minovo.android.listener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.ReborncarActivity;
import com.minovo.android.act.event.EventViewDetailActivity;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MyAlarmActivity;
import com.minovo.android.act.main.MyMenuFaqActivity;
import com.minovo.android.act.main.RewardActivity;
import com.minovo.android.act.setting.SettingActivity;
import com.minovo.android.act.main.mygoods.RecentActivity;
import com.minovo.android.browser.MinovoBrowserSettingNewActivity;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.shoppingcloud.PurchaseDatabase;
import com.minovo.android.shoppingcloud.purchase.PurchaseListActivityKt;
import com.minovo.android.util.Cons;
import com.minovo.android.util.TabAllCell;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.db.DownloadDataColums;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.RecentDBVo;

import java.util.ArrayList;

/**
 * One instance can serve as the listener for every menu view, because the view id alone selects
 * the action.
 */
public class MyMenuOnClickListener implements View.OnClickListener {
	/**
	 * The host activity supplies the context for intents, transitions, finish(), shared settings
	 * (mShared) and the application used for tracking.
	 */
	BaseActivity mAct;

	public MyMenuOnClickListener(BaseActivity act) {
		mAct = act;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The login state is read once per click, before any branch runs, so every login-gated
		// branch below sees the same value.
		boolean isLogin = TokenManager.getInstance(mAct).isLogin();
		// This check is a standalone if, and so is the next one; the else-if chain only begins at
		// the emoney-store test, so the view id is compared against each group in turn.
		if (v.getId() == R.id.iv_certify_img) {
			intent = new Intent(mAct, EventViewDetailActivity.class);
			intent.putExtra("url", DefineVo.getInstance().getMYPAGE_CERTIFY_SHOW_BANNER_LINK());
			mAct.startActivity(intent);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
		}

        // Unlike most destinations this one is not login-gated; the e-money page is opened
        // directly with Cons.EMONEY_URL.
        if (v.getId() == R.id.ll_emoney_point) {
            sendFA("myenuri", "emoney");
			intent = new Intent(mAct, RewardActivity.class);
            intent.putExtra("url", Cons.EMONEY_URL);
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_anim_in, R.anim.activity_anim_null);

        } if (v.getId() == R.id.ll_emoney_store) {
            sendFA("myenuri", "couponshop");
			intent = new Intent(mAct, RewardActivity.class);
			intent.putExtra("url", Cons.BASE_URL + "/emoney/emoney_store.jsp");
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_anim_in, R.anim.activity_anim_null);


		} else if (v.getId() == R.id.frame_emoney_attendance) {
			// Checked-in users go to the visit event page; otherwise the login screen opens with
			// request code 5055 and nothing is logged.
			if (isLogin) {
				sendFA("myenuri", "check-in");
				intent = new Intent(mAct, EventViewDetailActivity.class);
				intent.putExtra("url", "https://m.minovo.com/mobilefirst/evt/visit_event.jsp");
				mAct.startActivityForResult(intent, 602);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);


			} else {
				intent = new Intent(mAct, LoginActivity.class);
				mAct.startActivityForResult(intent, 5055);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			}

		} else if (v.getId() == R.id.frame_ecoupon) {
            sendFA("myenuri", "coupon");
            intent = new Intent(mAct, RewardActivity.class);
			intent.putExtra("url", Cons.BASE_URL + "/emoney/emoney_couponbox.jsp");
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_anim_in, R.anim.activity_anim_null);


		} else if (v.getId() == R.id.frame_existinct) {
			sendFA("myenuri", "expire");
			intent = new Intent(mAct, RewardActivity.class);
			// Same base as the e-money page but with type=7 appended; the accumulate branch
			// further down uses type=6 on the same base.
			intent.putExtra("url", Cons.EMONEY_URL + "&type=7");
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_anim_in, R.anim.activity_anim_null);


		} else if (v.getId() == R.id.frame_emoney_benefit) {
			if (isLogin) {
				sendFA("myenuri", "benefit");
				// CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity instead of
				// stacking a new one, and the tabrow extra tells it which tab row to show.
				intent = new Intent(mAct, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// tabrow is one more than the row index that TabAllCell reports for fragment id
				// 400; for example, a row index of 2 gives tabrow 3.
				intent.putExtra("tabrow", TabAllCell.getInstance(mAct).getRowIndex_fromFragmentId(400) + 1);
				mAct.startActivityForResult(intent, 602);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			} else {
				intent = new Intent(mAct, LoginActivity.class);
				mAct.startActivityForResult(intent, 5055);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			}

		} else if (v.getId() == R.id.layout_recent_go) {
			sendFA("myenuri", "recent_more");


			// Reads recent items from the local database, passing a limit of 200, before building
			// the list page URL.
			ArrayList<RecentDBVo> arList = DataBaseUse.getInstance(mAct).readRecent(mAct, 200);

			StringBuilder strModelnos = new StringBuilder();
			// Each code is followed by a comma, so codes A and B give "A,B," with a trailing
			// comma, and an empty list leaves showModelnos empty.
			for (int i = 0; i < arList.size(); i++)
				strModelnos.append(arList.get(i).code).append(",");
			intent = new Intent(mAct, RecentActivity.class);
			intent.putExtra("url", Cons.RECENT_GOODS_URL + "?showModelnos=" + strModelnos.toString() + "&listType=1");
			intent.addFlags(Cons.FLAGSET);
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

		} else if (v.getId() == R.id.btn_mymenu_login) {
			sendFA("myenuri", "login");
			intent = new Intent(mAct, LoginActivity.class);
			mAct.startActivityForResult(intent, 5055);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);


		} else if (v.getId() == R.id.frame_call) {
			sendFA("myenuri", "qna");
			intent = new Intent(mAct, MyMenuFaqActivity.class);
			intent.putExtra("url", Cons.BASE_URL + "/emoney/emoney_faq.jsp");
			mAct.startActivity(intent);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

		} else if (v.getId() == R.id.frame_mymenu_shoppingmall_empty) {
			sendFA("myenuri", "connect_more");
			// This empty-state view opens the same browser setting screen as the smart-shopping
			// connect buttons below, but without a login check.
			intent = new Intent(mAct, MinovoBrowserSettingNewActivity.class);
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

		} else if (v.getId() == R.id.btn_mymenu_join) {
			// The join page is started with startActivity, so no result comes back, and the event
			// is logged after the launch.
			intent = new Intent(mAct, LoginActivityTitle.class);
			intent.putExtra("initUrl", Cons.MEMBER_AGREE_URL);
			mAct.startActivity(intent);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);
			sendFA("myenuri", "join");
		} else if (v.getId() == R.id.mymenu_setting_btn) {
			sendFA("common", "myenuri_setting");
			intent = new Intent(mAct, SettingActivity.class);
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);


		} else if (v.getId() == R.id.btn_back) {
            sendFA("common", "myenuri_back");
			// Back only finishes the host activity; no screen is started.
			mAct.finish();
        } else if(v.getId()==R.id.frame_push_common){
			if(isLogin){
				sendFA("myenuri", "push");
				intent = new Intent(mAct, MyAlarmActivity.class);
				// This branch adds Cons.FLAGSET_VIP, while the recent and new-car branches add
				// Cons.FLAGSET.
				intent.addFlags(Cons.FLAGSET_VIP);
				mAct.startActivityForResult(intent, 602);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);
			}else{
				intent = new Intent(mAct, LoginActivity.class);
				mAct.startActivityForResult(intent, 5055);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			}
		}else if (v.getId() == R.id.btn_mymenu_sns_certy) {
			DownloadDataColums token = TokenManager.getInstance(mAct).readToken();
			// A saved token with a social login type gets the extra cmdType and f parameters plus
			// an event log; a missing token or empty type gets only the pd parameter and no log.
			if (token != null && !Utils.isEmpty(token.getmSocialLoginType())) {
				sendFA("myenuri", "certified");
				intent = new Intent(mAct, LoginActivityTitle.class);
				intent.putExtra("initUrl", Cons.MEMBER_AUTH_URL + "?cmdType=&f=m&pd=" + Utils.getPD(mAct, mAct.mShared, mAct.mShared.getIDValue()));
				mAct.startActivityForResult(intent, 5055);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			} else {
				intent = new Intent(mAct, LoginActivityTitle.class);
				intent.putExtra("initUrl", Cons.MEMBER_AUTH_URL + "?pd=" + Utils.getPD(mAct, mAct.mShared, mAct.mShared.getIDValue()));
				mAct.startActivityForResult(intent, 5055);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			}
		}

		else if (v.getId() == R.id.iv_coupon_banner) {
            // A non-empty configured banner link takes priority and is handed to goLinkActivity;
            // only without one does the code fall back to the login-gated coupon store.
            if (!Utils.isEmpty(DefineVo.getInstance().getMYPAGE_COUPONSHOP_BANNER_LINK().trim())) {
                mAct.goLinkActivity(DefineVo.getInstance().getMYPAGE_COUPONSHOP_BANNER_LINK().trim());
            } else {
                if (isLogin) {
                    intent = new Intent(mAct, RewardActivity.class);
                    intent.putExtra("url", Cons.BASE_URL + "/emoney/emoney_store.jsp");
                    mAct.startActivityForResult(intent, 602);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
                } else {
                    intent = new Intent(mAct, LoginActivity.class);
                    mAct.startActivityForResult(intent, 5055);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
                }
            }

		} else if (v.getId() == R.id.frame_accumulate) {
            sendFA("myenuri", "emoney_expect");
			intent = new Intent(mAct, RewardActivity.class);
			intent.putExtra("url", Cons.EMONEY_URL + "&type=6");
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);


		} else if (v.getId() == R.id.btn_gohome) {
			// Returns to the existing MainActivity and then finishes the host, so the menu screen
			// leaves the back stack.
			intent = new Intent(mAct, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mAct.startActivity(intent);
			mAct.finish();

		} else if (v.getId() == R.id.btn_go_smartshopping || v.getId() == R.id.btn_smartshopping_connect) {
			// Both buttons share one destination; only the logged action name differs, chosen from
			// the view id. The tracker is called directly here, with the same effect as sendFA.
			if(isLogin) {
			    if (v.getId() == R.id.btn_go_smartshopping) {
			        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "shopping_agree");
                } else {
			        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "connect_shop");
                }
                intent = new Intent(mAct, MinovoBrowserSettingNewActivity.class);
                mAct.startActivityForResult(intent, 602);
                mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
            }else{
                intent = new Intent(mAct, LoginActivity.class);
                mAct.startActivityForResult(intent, 5055);
                mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
            }
		} else if (v.getId() == R.id.btn_go_smartshopping_saved) {
			// The "pull" value is stored as soon as the button is tapped, before the user chooses
			// anything in the dialog.
			mAct.mShared.setSmartShoppingSave("pull");
			new AlertDialog.Builder(mAct).setTitle("쇼핑리포트 복원").setMessage("기존 구매내역을 불러오시겠습니까?\n삭제시, 기존 구매내역이 모두 삭제됩니다.").setCancelable(true).setPositiveButton("복원", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The positive button only shows a second dialog; tracking and opening the
					// purchase list happen when that second dialog is confirmed.
					new AlertDialog.Builder(mAct).setTitle("쇼핑리포트 복원").setMessage("구매내역이 복원되었습니다.").setCancelable(true).setPositiveButton("확인", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("myenuri", "restore_agree");
							Intent intent = new Intent(mAct, PurchaseListActivityKt.class);
							mAct.startActivityForResult(intent, 602);
							mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
						}
					}).show();
				}
			}).setNegativeButton("삭제", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("myenuri", "restore_cancel");
					// The negative button clears the shoda data and the purchase records stored
					// under the logged-in user's MD5 id.
					Utils.deleteShodaData(mAct);
					PurchaseDatabase.getInstance(mAct).deletePurchaseMinovoLogout(DataBaseUse.getInstance(mAct).readToken().getmUserIdMD5());
				}
			}).show();
		} else if (v.getId() == R.id.btn_smartshopping_list) {
            // Outside real builds, both databases are decrypted before the report opens; real
            // builds skip straight to logging and launching.
            if (!Cons.IS_REAL_BUILD) {
                PurchaseDatabase.getInstance(mAct).decryptFile();
                DataBaseUse.getInstance(mAct).decryptFile();
            }
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "shopping_report");
			intent = new Intent(mAct, PurchaseListActivityKt.class);
			mAct.startActivityForResult(intent, 602);
			mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
		} else if (v.getId() == R.id.frame_newcar_empty_list) {
			if (isLogin) {
				((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "newcar_more");
				// The new-car list uses the fixed Cons.MY_NEWCAR_VIP_URL, unlike the empty-state
				// button below, which builds its URL from the current token.
				intent = new Intent(mAct, ReborncarActivity.class);
				intent.putExtra("url", Cons.MY_NEWCAR_VIP_URL);
				intent.addFlags(Cons.FLAGSET);
				mAct.startActivityForResult(intent, 602);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			} else {
				intent = new Intent(mAct, LoginActivity.class);
				mAct.startActivityForResult(intent, 5055);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			}

		} else if (v.getId() == R.id.newcar_empty_button) {
			if (isLogin) {
				intent = new Intent(mAct, ReborncarActivity.class);
				// The URL is assembled at click time from the current token value and the default
				// pd, so it reflects whoever is logged in now. The event is logged after the
				// launch.
				intent.putExtra("url", "https://auto.minovo.com/m/market/score?freetoken=reborncar&app=Y&t1=" + Utils.getTokenValue(mAct) + "&pd=" + Utils.getDefaultPD(mAct));
				intent.addFlags(Cons.FLAGSET);
				mAct.startActivityForResult(intent, 602);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
				((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("myenuri", "mycar_add_mycar");
			} else {
				intent = new Intent(mAct, LoginActivity.class);
				mAct.startActivityForResult(intent, 5055);
				mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
			}
		}
	}

	/**
	 * Casts the application to ApplicationMinovo. Any other application class makes this throw
	 * ClassCastException.
	 */
	private void sendFA(String category, String action) {
		((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA(category, action);
	}

}
