/*
 * Turns a deep-link URI into in-app navigation by matching substrings of its host and starting the
 * matching activity with values from the query string. Apart from the separate "allmove" check,
 * the first matching branch wins, so the order of the contains tests decides which screen opens.
 * The method returns the host for handled and unmatched hosts alike. Four hosts return it at once
 * without navigating. It returns null when the URI is null, the host is missing or any step
 * throws.
 */
package com.minovo.android.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.minovo.android.act.OverseaActivity;
import com.minovo.android.act.ReborncarActivity;
import com.minovo.android.act.event.EventViewDetailActivity;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.RewardActivity;
import com.minovo.android.act.main.SimpleHeaderActivity;
import com.minovo.android.act.main.search.SearchReActivity;
import com.minovo.android.act.social.SocialMoaActivity;
import com.minovo.android.subscription.tab.ZzimTabActivity;

import app.main.activity.MinovoBaseActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 스킴 URI의 호스트에 따라 해당 화면으로 이동하고, 처리한 호스트를 반환한다.
 */
public class SchemeRouter {
    public String route(final MinovoBaseActivity activity, Uri uri) {
        String sUrl = null;
        AppUtils.log("runScheme dynamic : " + uri);
        if (uri == null) {
            return null;
        }

        try {
            AppUtils.log("runScheme dynamic uri " + uri.toString());
            // This test is outside the else-if chain: an "allmove" host is passed to
            // handleFreetokenUrl and is then still tested against every branch below.
            if (uri.getHost().contains("allmove")) {
                String value = uri.getQueryParameter("url");
                AppUtils.log("runScheme dynamic value " + value);
                activity.handleFreetokenUrl(value);
            }
            if (uri.getHost().contains("home")) {
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity in the task
                // instead of stacking a new one; the current activity is finished unless its class
                // name contains MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("tabrow", MainTabDataUtil.HOME_TAB);
                activity.startActivityWithAnimation(intent, -1);
                if (!activity.getClass().getSimpleName().contains("MainActivity"))
                    activity.finish();
            } else if (uri.getHost().contains("goeventplanlist")) {
                // This branch must stay ahead of the "goeventplan" test, because "goeventplanlist"
                // contains "goeventplan" and would otherwise be caught there.
                String eventplanid = uri.getQueryParameter("eventplanid");
                String eventPlanUrl = Constants2.PLAN_LIST_URL + eventplanid;
                activity.goActivity(Cons.GO_ACTIVITY.LIST, eventPlanUrl);
            } else if (uri.getHost().contains("trandpickup")) {
                // These four hosts return the host immediately without starting any activity.
                return uri.getHost();
            } else if (uri.getHost().contains("trandnews")) {
                return uri.getHost();
            } else if (uri.getHost().contains("gobest")) {
                return uri.getHost();
            } else if (uri.getHost().contains("goeventplan")) {
                return uri.getHost();
            } else if (uri.getHost().contains("browsekeyword")) {
                Intent intent = new Intent(activity, SearchReActivity.class);
                String keyword = uri.getQueryParameter("keyword");
                // An empty or missing keyword shows a toast, but the search screen still opens
                // with that keyword.
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(activity, "검색어를 찾을 수 없습니다.", Toast.LENGTH_LONG).show();
                }
                intent.putExtra("SEARCH_EDIT_TEXT", keyword);
                intent.putExtra("ani", false);
                activity.startActivity(intent);

            } else if (uri.getHost().contains("search") || uri.getHost().contains("srp")) {
                String sKeyword = uri.getQueryParameter("keyword");
                String sSort = uri.getQueryParameter("sort");

                String sFrom = uri.getQueryParameter("from");

                // Only the keyword is URI-encoded; sort and from are appended raw. Example:
                // keyword "red shoes" with sort "low" gives SEARCH_URL + "red%20shoes&sort=low".
                String searchUrl = Constants2.SEARCH_URL + (sKeyword == null ? "" : Uri.encode(sKeyword));
                if (!AppUtils.isEmpty(sSort)) {
                    searchUrl += "&sort=" + sSort;
                }

                if (!AppUtils.isEmpty(sFrom)) {
                    searchUrl += "&from=" + sFrom;
                }

                activity.goActivity(Cons.GO_ACTIVITY.SRP, searchUrl);
            } else if (uri.getHost().startsWith("list") || uri.getHost().contains("lp")) {
                // Matches hosts that start with "list" or contain "lp" anywhere. The cate value is
                // appended without encoding, and sort is added only when present.
                String sKeyword = uri.getQueryParameter("cate");
                String sSort = uri.getQueryParameter("sort");
                String listUrl;
                if (!AppUtils.isEmpty(sSort))
                    listUrl = Constants2.CATEGORY_LIST_URL + sKeyword + "&sort=" + sSort;
                else
                    listUrl = Constants2.CATEGORY_LIST_URL + sKeyword;
                activity.goActivity(Cons.GO_ACTIVITY.LIST, listUrl);
            } else if (uri.getHost().contains("category")) {
                // Builds the URL the same way as the list branch, but reads the category from the
                // name parameter.
                String sKeyword = uri.getQueryParameter("name");
                String sSort = uri.getQueryParameter("sort");
                String listUrl;
                if (!AppUtils.isEmpty(sSort))
                    listUrl = Constants2.CATEGORY_LIST_URL + sKeyword + "&sort=" + sSort;
                else
                    listUrl = Constants2.CATEGORY_LIST_URL + sKeyword;
                activity.goActivity(Cons.GO_ACTIVITY.LIST, listUrl);
            } else if (uri.getHost().contains("detail")) {
                String modeno = uri.getQueryParameter("modelno");
                // The modelno value is appended to VIP_URL as given, without encoding.
                String vipUrl = Constants2.VIP_URL + "?modelno=" + modeno;
                activity.goActivity(Cons.GO_ACTIVITY.DETAIL, vipUrl);
            } else if (uri.getHost().contains("zzim")) {
                String localClassName = activity.localClassName;
                // Skips the launch when the current activity's local class name already contains
                // ZzimTabActivity, so a second copy is not stacked.
                if (!localClassName.contains("ZzimTabActivity")) {
                    Intent zzimTabActivityIntent = new Intent(activity, ZzimTabActivity.class);
                    zzimTabActivityIntent.addFlags(Constants2.cachedCode);
                    activity.startActivityWithAnimation(zzimTabActivityIntent, Cons.ZZIMACTIVITY_RESULT);
                }
            } else if (uri.getHost().contains("reward")) {
                String rewardUrl = uri.getQueryParameter("url");
                AppUtils.log("reward setSchemeUri " +rewardUrl);
                // checkLogin answers through a callback, which first checks that the activity is
                // neither finishing nor destroyed. When logged in, it opens the reward page.
                // Otherwise it stores the URL in pendingUrl and starts the login screen with
                // LOGIN_REWARD_RESULT as the request code.
                activity.loginGate.checkLogin(activity, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isLogin) {
                        if (!activity.isFinishing()&&!activity.isDestroyed()) {
                            if (isLogin) {
                                Intent intent = new Intent(activity, RewardActivity.class);
                                intent.putExtra("url", rewardUrl);
                                intent.addFlags(Constants2.cachedCode);
                                activity.startActivityWithAnimation(intent, -1);

                            } else {
                                activity.pendingUrl = rewardUrl;
                                Intent goLogin = new Intent(activity, LoginActivityTitle.class);
                                goLogin.putExtra("initUrl", Constants2.LOGIN_URL);
                                activity.startActivityWithAnimation(goLogin, Cons.LOGIN_REWARD_RESULT);
                            }
                        }
                        return null;
                    }
                });
            } else if (uri.getHost().contains("socialmoa")) {
                String socialUrl = uri.getQueryParameter("socialurl");
                Intent goSocialMoa = new Intent(activity, SocialMoaActivity.class);
                goSocialMoa.putExtra("url", socialUrl);
                activity.startActivityWithAnimation(goSocialMoa, -1);
            } else if (uri.getHost().contains("etcurl")) {
                String etcurl = uri.getQueryParameter("etcurl");

                // etcurl is opened with a plain ACTION_VIEW intent, so the system picks the app
                // that handles it.
                Intent goOutBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(etcurl));
                activity.startActivityWithAnimation(goOutBrowser, -1);
            } else if (uri.getHost().contains("event")) {
                String eventUrl = uri.getQueryParameter("eventurl");
                String eventDetailUrl = uri.getQueryParameter("eventdetailurl");
                // eventdetailurl takes precedence over eventurl; when both are empty nothing
                // opens, yet the host is still returned.
                if (!TextUtils.isEmpty(eventDetailUrl)) {
                    Intent eventViewIntent = new Intent(activity, EventViewDetailActivity.class);
                    eventViewIntent.putExtra("url", eventDetailUrl);
                    activity.startActivityWithAnimation(eventViewIntent, -1);
                } else if (!TextUtils.isEmpty(eventUrl)) {
                    Intent eventViewIntent = new Intent(activity, EventViewDetailActivity.class);
                    eventViewIntent.putExtra("url", eventUrl);
                    activity.startActivityWithAnimation(eventViewIntent, -1);
                }
            } else if (uri.getHost().contains("global")) {
                String globalUrl = uri.getQueryParameter("url");
                Intent goGlobal = new Intent(activity, OverseaActivity.class);
                goGlobal.putExtra("url", globalUrl);
                activity.startActivityWithAnimation(goGlobal, -1);
            } else if (uri.getHost().contains("reborncar")) {
                String carurl = uri.getQueryParameter("url");
                Intent goreborncar = new Intent(activity, ReborncarActivity.class);
                goreborncar.putExtra("url", carurl);
                activity.startActivityWithAnimation(goreborncar, -1);
            } else if (uri.getHost().contains("shoplogin")) {
                String shop_code = uri.getQueryParameter("shop_code");
                Intent loginIntent = null;
                Utilk.Companion companion = Utilk.Companion;
                // Any exception from createShopLoginIntent ends routing at once with null, because
                // sUrl has not been set yet.
                try {
                    loginIntent = companion.createShopLoginIntent(null, activity, shop_code);
                } catch (Exception e) {
                    return sUrl;
                }
                loginIntent.addFlags(Constants2.NO_HISTORY_FLAG);
                activity.startActivityWithAnimation(loginIntent, -1);
            } else if (uri.getHost().contains("shoplist")) {
                final String shopListUrl = uri.getQueryParameter("url");
                // Unlike the reward branch, the finishing/destroyed check guards only the
                // logged-in path; a logged-out result always records pendingUrl and opens login
                // with request code 9287.
                activity.loginGate.checkLogin(activity, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isLogin) {
                        if (isLogin) {
                            if (activity.isFinishing()||activity.isDestroyed()) {
                                return null;
                            }

                            Intent intent = AppUtils.getShopListIntent(activity);
                            intent.putExtra("url", shopListUrl);
                            intent.addFlags(Constants2.cachedCode);
                            activity.startActivityWithAnimation(intent, -1);
                        } else {
                            activity.pendingUrl = shopListUrl;
                            Intent goLogin = new Intent(activity, LoginActivityTitle.class);
                            goLogin.putExtra("initUrl", Constants2.LOGIN_URL);
                            activity.startActivityWithAnimation(goLogin, 9287);
                        }
                        return null;
                    }
                });
            } else if (uri.getHost().contains("wvtitle")) {
                String wvUrl = uri.getQueryParameter("url");
                Intent wvIntent = new Intent(activity, SimpleHeaderActivity.class);
                wvIntent.putExtra("url", wvUrl);
                activity.startActivityWithAnimation(wvIntent, -1);
            } else if (uri.getHost().contains("subscription_list")) {
                String u = uri.getQueryParameter("url");
                Intent goZzimTab = new Intent(activity, ZzimTabActivity.class);
                goZzimTab.putExtra("url", u);
                goZzimTab.putExtra("tab_index", 0);
                activity.startActivityWithAnimation(goZzimTab, -1);
            } else if (uri.getHost().contains("freetoken")) {
                String url = uri.getQueryParameter("url");
                AppUtils.log("replaceFragment setSchemeUri url " +url);

                // The inner URL's own freetoken parameter picks the handling. "alarm" goes to
                // goActivity with 44. "outbrowser" strips that parameter and opens an external
                // browser. Anything else is offered to handleMinovoGate first and falls back to
                // the external browser when that returns false.
                if (!AppUtils.isEmpty(url)) {
                    Uri uri1 = Uri.parse(url);
                    String freetoken = uri1.getQueryParameter("freetoken");
                    if (freetoken != null && freetoken.equals("alarm")) {
                        activity.goActivity(44, url);
                    } else if (freetoken != null && freetoken.equals("outbrowser")) {
                        url = Utilk.Companion.removeQueryParameter(url, "freetoken");
                        AppUtils.openExternalBrowser(url, activity);
                    } else {
                        if (!activity.handleMinovoGate(url))
                            AppUtils.openExternalBrowser(url, activity);
                    }
                }
            } else if(uri.getHost().contains("home")){
            }
            else {
                // Unmatched hosts are only logged, yet they still fall through to the host return
                // below.
                AppUtils.log(uri.getHost());
            }
            // Every branch that does not return early reaches this line, including those whose
            // work continues in a login callback; an exception anywhere leaves sUrl null.
            sUrl = uri.getHost().toString();
        } catch (Exception e) {
        }

        return sUrl;
    }
}
