/*
 * Crawls a sequence of web pages with a Base64-decoded session cookie and collects the responses
 * into a CrawlerDocument. One of the init overloads stores the identifiers and listener and
 * decodes the cookie. doCrawling then fetches the crawl configuration into mGetMallModel. Each
 * stage after that needs the fields the earlier one filled: crawlingMainPage stores the joined
 * main page, crawlingOrderDetail turns it into per-match detail responses in mItemMap,
 * crawlingOrderAddDetail appends a second page to each entry, and crawlingDelv fetches delivery
 * pages and hands the finished document to the listener. Every request runs as an RxJava chain
 * held in mDisposable, so clear or a new init can cancel it, and every stage reports back only
 * through CrawlerListener callbacks.
 */
package com.melmero.crawler;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.melmero.crawler.data.GetSetMallHelper;
import com.melmero.crawler.exception.CrawlerException;
import com.melmero.crawler.listener.CrawlerListener;
import com.melmero.crawler.model.BasketGetModel;
import com.melmero.crawler.model.CrawlerDocument;
import com.melmero.crawler.model.DelvModel;
import com.melmero.crawler.model.GetMallModel;
import com.melmero.crawler.model.Header;
import com.melmero.crawler.model.ItemModel;
import com.melmero.crawler.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CrawlerImpl implements Crawler {
    /**
     * Holds the subscription of every chain started by the crawl methods; init replaces it with a
     * new instance, clear only empties it.
     */
    private CompositeDisposable mDisposable;

    /**
     * Set by either init overload and never reset; doCrawling throws while it is false.
     */
    private boolean mIsInit;

    /**
     * Set only by the success callback of doCrawling, and dereferenced by every crawl method and
     * by getServiceKey, so none of them may run before that callback.
     */
    private GetMallModel mGetMallModel; //crawling 정보 가져오는 모델
    /**
     * One inner list per match of the detail regexp on the main page; null means not parsed yet or
     * reset by initOrderRegList, while an empty list means parsed with zero matches.
     */
    private ArrayList<ArrayList<String>> mOrderRegList; //주문목록 index list
    /**
     * Keyed by the match index of mOrderRegList, so detail, add-detail and delivery requests for
     * the same match all land on one ItemModel.
     */
    private Map<Integer, ItemModel> mItemMap; //주문상세 objList
    /**
     * Replaced with a new list when delivery crawling is skipped or uses position 1; with position
     * 2 it keeps whatever an earlier run left.
     */
    private ArrayList<DelvModel> mDelvList; // 배송상세 objList

    private CrawlerListener mCrawlerListener; //콜백 리스너
    /**
     * Created anew by each crawlingMainPage call and filled by the later stages;
     * delvPageCrawlingSuccess receives this instance.
     */
    private CrawlerDocument mCrawlerDocument;

    private boolean mIsSendCookie;

    /**
     * Decoded cookie text, or null when decoding threw; each CommonHttp reads it when its request
     * is built, so setCookie affects only requests built afterwards.
     */
    private String mCookie;
    /**
     * Set only by the five-argument init; doCrawling passes it to GetSetMallHelper.
     */
    private String mAuthKey;
    private String mUserId;
    private String mShopCode; //쇼핑몰 코드
    private String mAdid;
    /**
     * Passed to GetSetMallHelper by doCrawling, so setHost has to be called before doCrawling to
     * take effect.
     */
    private String mHost;
    private String mLoginId;
    private Header mAuthHeader; // the auth header the last main page crawl added to the shared headers

    @Override
    public void clear() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.clear();
        }
    }

    @Override
    public void init(String cookie, String userId, String shopCode, CrawlerListener crawlerListener) {
        // Chains added before re-init are disposed, and a new CompositeDisposable replaces the old
        // one.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = new CompositeDisposable();
        mUserId = userId;
        mCrawlerListener = crawlerListener;
        mIsInit = true;

        mShopCode = shopCode;

        try {
            // The cookie arrives Base64-encoded. If decoding fails, mCookie is cleared, and
            // doCrawling then rejects it as empty.
            byte[] decode = Base64.decode(cookie , Base64.DEFAULT);
            cookie = new String(decode);

            mCookie = cookie;
        } catch (Exception e) {
            mCookie = null;
            e.printStackTrace();
        }
    }

    @Override
    public void init(String authKey, String cookie, String userId, String shopCode, CrawlerListener crawlerListener) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = new CompositeDisposable();
        mUserId = userId;
        mCrawlerListener = crawlerListener;
        mIsInit = true;

        mShopCode = shopCode;
        mAuthKey = authKey;

        try {
            byte[] decode = Base64.decode(cookie , Base64.DEFAULT);
            cookie = new String(decode);

            mCookie = cookie;
        } catch (Exception e) {
            mCookie = null;
            e.printStackTrace();
        }
    }

    @Override
    public void setCookie(String cookie) {
        try {
            byte[] decode = Base64.decode(cookie , Base64.DEFAULT);
            cookie = new String(decode);

            mCookie = cookie;
        } catch (Exception e) {
            mCookie = null;
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLoginCheck() {
        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++isLoginCheck start++");
        }
        return false;
    }

    @Override
    public void initOrderRegList() {
        this.mOrderRegList = null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void crawlingMainPage() {
        mIsSendCookie = false;

        // A fresh document keeps an earlier run's pages and item map from mixing into this run;
        // the later stages read this instance.
        mCrawlerDocument = new CrawlerDocument();

        String orderUrl = mGetMallModel.getMainP().getUrl();
        final String charset = mGetMallModel.getMainP().getLanguage();
        final int timeout = mGetMallModel.getTimeout();
        // A null regexp becomes empty so the first step skips the auth request and returns an
        // empty Header.
        String authTokenRegexp = mGetMallModel.getAuthTokenRegexp() == null ? "" : mGetMallModel.getAuthTokenRegexp();

        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++maingPage Crawling start++");
        }

        // Observable.just emits the single regexp, so each map below runs exactly once and in
        // order on the same io thread.
        mDisposable.add(Observable.just(authTokenRegexp)
                .subscribeOn(Schedulers.io())
                .map(authTokenRegexp1 -> {
                    mGetMallModel.getHeader().remove(mAuthHeader); // an earlier run's token is stale
                    // With no auth regexp this stays a Header with no key or value, which the next
                    // step's null checks then ignore.
                    Header header = new Header();
                    if (authTokenRegexp1 != null && authTokenRegexp1.length() > 0) {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++getAuthP Crawling start++");
                        }
                        CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                        commonHttp.setListner(mCommonHttpLogLister);
                        ArrayList<Header> headers = mGetMallModel.getHeader();
                        ArrayList<Header> tempHeader = new ArrayList<>();
                        tempHeader.clear();
                        // The copy takes the auth page's own headers first and then the shared
                        // ones, without changing the configuration's own list.
                        ArrayList<Header> authHeader = new ArrayList<Header>(mGetMallModel.getAuthP().getHeader());

                        if (authHeader == null) {
                            authHeader = new ArrayList<>();
                        }

                        authHeader.addAll(headers);

                        // The auth response is cut to the text between the auth page's start and
                        // end tags before the token regexp runs on it.
                        String responseBody = StringUtil.substringBetween(commonHttp.getDocumentFromURL(mGetMallModel.getAuthP().getPageMethod(), mGetMallModel.getAuthP().getPostBody(), mGetMallModel.getUrlReplace(), mGetMallModel.getAuthP().getUrl(), mGetMallModel.getAuthP().getLanguage(), timeout, authHeader, mGetMallModel.getAuthP().getMediaType()), mGetMallModel.getAuthP().getStartHtmlTag(), mGetMallModel.getAuthP().getEndHtmlTag());

                        ArrayList<String> authTokenList = StringUtil.getParsedText(responseBody, authTokenRegexp1);

                        String key = mGetMallModel.getAuthHeader().getKey();
                        // The configured header value, the regexp matches and the marker text
                        // "AUTH_TOKEN_VALUE" go to StringUtil.matchArrayList, whose result becomes
                        // the header value.
                        String value = StringUtil.matchArrayList(mGetMallModel.getAuthHeader().getValue(), authTokenList, "AUTH_TOKEN_VALUE");

                        // Trimmed so surrounding whitespace or line breaks from the page do not
                        // end up in the header value.
                        if (value != null) {
                            value = value.trim();
                        }

                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("key : " + key);
                            // the token itself is not written to the log
                            mCrawlerListener.sendLog("value : " + (value == null ? "null" : "****"));
                        }

                        header.setKey(key);
                        header.setValue(value);
                    }
                    return header;
                })
                .map(header -> {
                    // Only a header with both key and value joins the shared list; mAuthHeader
                    // remembers it so the next main page crawl removes it. The main page request
                    // and every later detail, add-detail and delivery request copy the shared
                    // list, so the token reaches all of them.
                    if ((header != null && header.getKey() != null && header.getValue() != null)) {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++authHeader insert++");
                        }
                        mGetMallModel.getHeader().add(header);
                        mAuthHeader = header;
                    }
                    CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                    commonHttp.setListner(mCommonHttpLogLister);
                    // Main page headers come first and the shared headers, including any new token
                    // header, are appended; a missing list becomes empty.
                    ArrayList<Header> headers = mGetMallModel.getMainP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getMainP().getHeader());

                    if (headers == null) {
                        headers = new ArrayList<>();
                    }

                    headers.addAll(mGetMallModel.getHeader());

                    String responseBody = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(), mGetMallModel.getUrlReplace(), orderUrl, charset, timeout, headers, mGetMallModel.getMainP().getMediaType());

                    // The main page uses the second tag pair, StartHtmlTag2 and EndHtmlTag2, while
                    // the auth page used the first.
                    return StringUtil.substringBetween(responseBody, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                })
                .map(responseBody -> {
                    // Divide "3" picks the paging URL through the main-more regexp run on the main
                    // body; divide "1" uses MainMoreP as it is. Any other value leaves pagingUrl
                    // null, so no request is made and the body passes through unchanged.
                    if (mGetMallModel.getMoreCrawlingDivide() != null && mGetMallModel.getMainMoreP().length() > 0) {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++mainMorePage Crawling start++");
                        }

                        String pagingUrl = null;
                        if (mGetMallModel.getMoreCrawlingDivide().equals("3")) {
                            ArrayList<String> moreList = StringUtil.getParsedText(responseBody, mGetMallModel.getMainMoreRegexp());
                            pagingUrl = StringUtil.matchArrayList(mGetMallModel.getMainMoreP(), moreList);
                        } else if (mGetMallModel.getMoreCrawlingDivide().equals("1")) {
                            pagingUrl = mGetMallModel.getMainMoreP();
                        }

                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("pagingUrl : " + pagingUrl);
                        }

                        ArrayList<Header> tempHeader = new ArrayList<>();
                        ArrayList<Header> headers = mGetMallModel.getMainP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getMainP().getHeader());

                        if (headers == null) {
                            headers = new ArrayList<>();
                        }
                        headers.addAll(mGetMallModel.getHeader());

                        // The extra page reuses the main page's method, post body, media type and
                        // tags, and its cut body is appended: a main body "A" and an extra body
                        // "B" give "AB".
                        if (pagingUrl != null && pagingUrl.length() > 0) {
                            CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                            commonHttp.setListner(mCommonHttpLogLister);
                            String moreResponseBody = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(), mGetMallModel.getUrlReplace(), pagingUrl, charset, timeout, headers, mGetMallModel.getMainP().getMediaType());
                            moreResponseBody = StringUtil.substringBetween(moreResponseBody, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                            responseBody += moreResponseBody;
                        }
                    }
                    return responseBody;
                })
                .map(responseBody -> {
                    // Unlike the previous step there is no divide check: a non-empty MainMoreP3 is
                    // requested as it stands and its cut body appended.
                    if (mGetMallModel.getMainMoreP3().length() > 0) {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++mainMorePage3 Crawling start++");
                        }

                        String pagingUrl = mGetMallModel.getMainMoreP3();

                        ArrayList<Header> tempHeader = new ArrayList<>();
                        tempHeader.clear();

                        ArrayList<Header> headers = mGetMallModel.getMainP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getMainP().getHeader());

                        if (headers == null) {
                            headers = new ArrayList<>();
                        }
                        headers.addAll(mGetMallModel.getHeader());
                        if (pagingUrl != null && pagingUrl.length() > 0) {
                            CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                            commonHttp.setListner(mCommonHttpLogLister);
                            String moreResponseBody = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(), mGetMallModel.getUrlReplace(), pagingUrl, charset, timeout, headers, mGetMallModel.getMainP().getMediaType());
                            moreResponseBody = StringUtil.substringBetween(moreResponseBody, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                            responseBody += moreResponseBody;
                        }
                    }
                    return responseBody;
                })
                .map(responseBody -> {
                    // A fourth extra page, handled exactly like the third but taken from
                    // MainMoreP4.
                    if (mGetMallModel.getMainMoreP4().length() > 0) {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendLog("++mainMorePage3 Crawling start++");
                        }

                        String pagingUrl = mGetMallModel.getMainMoreP4();

                        ArrayList<Header> tempHeader = new ArrayList<>();
                        tempHeader.clear();

                        ArrayList<Header> headers = mGetMallModel.getMainP().getHeader() == null ? null : new ArrayList<Header>(mGetMallModel.getMainP().getHeader());

                        if (headers == null) {
                            headers = new ArrayList<>();
                        }
                        headers.addAll(mGetMallModel.getHeader());
                        if (pagingUrl != null && pagingUrl.length() > 0) {
                            CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                            commonHttp.setListner(mCommonHttpLogLister);
                            String moreResponseBody = commonHttp.getDocumentFromURL(mGetMallModel.getMainP().getPageMethod(), mGetMallModel.getMainP().getPostBody(), mGetMallModel.getUrlReplace(), pagingUrl, charset, timeout, headers, mGetMallModel.getMainP().getMediaType());
                            moreResponseBody = StringUtil.substringBetween(moreResponseBody, mGetMallModel.getMainP().getStartHtmlTag2(), mGetMallModel.getMainP().getEndHtmlTag2());
                            responseBody += moreResponseBody;
                        }
                    }
                    return responseBody;
                })
                .observeOn(Schedulers.io())
                .subscribe(mainPage -> {
                    if (mainPage == null) {
                        if (mCrawlerListener != null) {
                            mCrawlerListener.sendError("main is null");
                            mCrawlerListener.mainPageCrawlingFailed("mainPage is null");
                        }
                        return;
                    }
                    mCrawlerDocument.setMainPage(mainPage);
                }, throwable -> {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendError("main throwable");
                        mCrawlerListener.mainPageCrawlingFailed(throwable.getMessage());
                    }
                }, () -> {
                    // Login check, only when IsLoginValidRegexp is non-empty: the text is used as
                    // a plain substring via contains, not as a regex. An empty main page or one
                    // containing it calls onFailedWithCookieLogin and returns before
                    // mainPageCrawlingSuccess; otherwise onSuccessWithCookieLogin is followed by
                    // mainPageCrawlingSuccess.
                    String mainpage = mCrawlerDocument.getMainpage();
                    if (!TextUtils.isEmpty(mGetMallModel.getIsLoginValidRegexp())) {
                        if (TextUtils.isEmpty(mainpage)) {
                            if (mCrawlerListener != null) {
                                mCrawlerListener.onFailedWithCookieLogin();
                            }
                            return;
                        }
                        if (mainpage.contains(mGetMallModel.getIsLoginValidRegexp())) {
                            if (mCrawlerListener != null) {
                                mCrawlerListener.onFailedWithCookieLogin();
                            }
                            return;
                        }
                        if (mCrawlerListener != null) {
                            mCrawlerListener.onSuccessWithCookieLogin();
                        }
                    }
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("++mainPage crawling success++");
                        mCrawlerListener.mainPageCrawlingSuccess();
                    }
                }));
    }

    @Override
    public void crawlingOrderDetail() {
        doCrawlingOrderDetail();
    }

    @Override
    public void crawlingOrderAddDetail() {

        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++crawlingOrderAddDetail start++");
        }

        // A missing list or a missing DetailAddP config is reported as success, so the caller's
        // stage sequence still continues.
        if (mOrderRegList == null) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("mOrderRegList is empty");
                mCrawlerListener.detailAddPageCrawlingSuccess();
            }
            return;
        }

        if (mGetMallModel.getDetailAddP() == null) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("DetailAddP is empty");
                mCrawlerListener.detailAddPageCrawlingSuccess();
            }
            return;
        }

        ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();

        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("mOrderRegList.size() : " + mOrderRegList.size());
        }

        for (int i = 0; i < mOrderRegList.size(); i++) {
            String url = mGetMallModel.getDetailAddP().getUrl();
            String postData = mGetMallModel.getDetailAddP().getPostBody();
            String method = mGetMallModel.getDetailAddP().getPageMethod();
            // For POST the match values go into the post body and the URL stays fixed; a body
            // still containing "SOPS_KEY_VALUE" afterwards is skipped. Any other method, including
            // null, puts the values into the URL instead.
            if (method != null && method.equals("POST")) {
                mCrawlerListener.sendLog("method : POST");
                postData = StringUtil.matchArrayList(postData, mOrderRegList.get(i));
                if (postData != null && postData.contains("SOPS_KEY_VALUE")) {
                    continue;
                }
            } else {
                url = StringUtil.matchArrayList(url, mOrderRegList.get(i));
            }

            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("orderDetailurl : " + url);
                mCrawlerListener.sendLog("postData : " + postData);
            }
            // The loop index i is the same key doCrawlingOrderDetail used, tying this response to
            // that match's ItemModel.
            observableSourceArrayList.add(getAddDetailObservable(i, url, method, postData));
        }

        // merge subscribes to all requests at once, each on its own new thread. Each source turns
        // its own failure into an empty string, so one failed page does not stop the others, and
        // an empty list completes at once so success is still reported.
        mDisposable.add(io.reactivex.Observable.merge(observableSourceArrayList)
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                }, throwable -> {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendError("AddDetail merge throwable");
                        mCrawlerListener.sendLog("throwable : " + throwable.toString());
                        mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                    }
                }, () -> {
                    // The map object is the one already stored, now holding the appended bodies.
                    mCrawlerDocument.setItemMap(mItemMap);
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("++crawlingOrderAddDetail complete++");
                        mCrawlerListener.detailAddPageCrawlingSuccess();
                    }
                }));
    }

    @Override
    public void crawlingDelv() {
        doCrawlingDelv();
    }

    @Override
    public String getCompletedXML() {
        return null;
    }

    @Override
    public void doCrawling() throws CrawlerException {
        if (!mIsInit) {
            throw new CrawlerException("not init");
        }
        // Also catches a cookie cleared by a failed Base64 decode in init or setCookie.
        if (mCookie == null || mCookie.length() == 0) {
            throw new CrawlerException("Cookie is empty");
        }
        GetSetMallHelper helper = new GetSetMallHelper(mUserId, mShopCode);
        helper.setAuthKey(mAuthKey);
        helper.setHost(mHost);
        helper.doGetMall(new GetSetMallHelper.GetMallListener() {
            @Override
            public void onFailed(String message) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.getMallFailed(message);
                }
            }

            @Override
            public void onSuccess(GetMallModel getMallModel) {
                // A null model is reported as a failure and leaves any earlier mGetMallModel in
                // place.
                if (getMallModel == null) {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.getMallFailed("getMall is null");
                    }
                    return;
                }
                mGetMallModel = getMallModel;
                // Gson serialises the model to JSON text, which is what getMallSuccess receives.
                String xml = new Gson().toJson(mGetMallModel);
                if (mCrawlerListener != null) {
                    mCrawlerListener.getMallSuccess(xml);
                }
            }

            @Override
            public void onSuccess(BasketGetModel basketGetModel) {

            }

            @Override
            public void sendLog(String message) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog(message);
                }
            }
        });
    }

    @Override
    public GetMallModel getMallData() {
        return mGetMallModel;
    }

    @Override
    public int getOrderListSize() {
        if (mOrderRegList == null) {
            return -1;
        } else {
            return mOrderRegList.size();
        }
    }

    @Override
    public String getServiceKey() {
        return mGetMallModel.getServiceKey();
    }

    @Override
    public void setShopCode(String shopCode) {
        mShopCode = shopCode;
    }

    @Override
    public String getShopCode() {
        return mShopCode;
    }

    @Override
    public void setAdid(String adid) {
        mAdid = adid;
    }

    @Override
    public String getAdId() {
        return mAdid;
    }

    @Override
    public void setHost(String host) {
        mHost = host;
    }

    @Override
    public void setLoginId(String loginId) {
        mLoginId = loginId;
    }

    @Override
    public String getLoginId() {
        return mLoginId;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getAuthKey() {
        return mAuthKey;
    }

    /**
     * Puts a new ItemModel into mItemMap under index when the source is built, then requests the
     * detail page on a new thread. It stores the URL and the body, cut between DetailP's first tag
     * pair, on that entry.
     */
    private ObservableSource<String> getDetailObservable(int index, String url, String method, String postData) {
        String charset = mGetMallModel.getDetailP().getLanguage();
        ArrayList<Header> headers = mGetMallModel.getHeader();
        int timeout = mGetMallModel.getTimeout();

        ItemModel itemModel = new ItemModel();
        // The entry exists before the request runs, so even a failed request leaves an ItemModel
        // under this index, with no body set.
        mItemMap.put(index, itemModel);

        ArrayList<Header> itemHeaderList = mGetMallModel.getDetailP().getHeader();
        ArrayList<Header> tempHeader = new ArrayList<>();
        tempHeader.clear();

        if (itemHeaderList != null) {
            tempHeader.addAll(itemHeaderList);
        }
        // Detail page headers first, then the shared ones; copied now, so headers added to the
        // shared list later are not sent.
        tempHeader.addAll(headers);

        return Observable.just(url)
                .subscribeOn(Schedulers.newThread())
                .map(url1 -> {

                    CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                    commonHttp.setListner(mCommonHttpLogLister);

                    String responseBody = commonHttp.getDocumentFromURL(method, postData, mGetMallModel.getUrlReplace(), url1, charset, timeout, tempHeader, mGetMallModel.getDetailP().getMediaType());
                    responseBody = StringUtil.substringBetween(responseBody, mGetMallModel.getDetailP().getStartHtmlTag(), mGetMallModel.getDetailP().getEndHtmlTag());

                    // The body stored here is what add-detail appends to and what delivery
                    // position 2 parses for links.
                    mItemMap.get(index).setOrderDetail(url);
                    mItemMap.get(index).setOrderDetailBody(responseBody);

                    return responseBody;
                })
                .onErrorReturn(throwable -> {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendError("detail throwable");
                        mCrawlerListener.sendLog("throwable : " + throwable.toString());
                        mCrawlerListener.sendLog("getDetailObservable throwable : " + throwable.getMessage());
                    }
                    return "";
                });
    }

    /**
     * Requests the add-detail page for one match and appends its body, cut between DetailAddP's
     * second tag pair, to the body already on mItemMap's entry at index. For example, a detail
     * body "<a>" plus an add body "<b>" becomes "<a><b>".
     */
    private ObservableSource<String> getAddDetailObservable(int index, String url, String method, String postData) {
        String charset = mGetMallModel.getDetailAddP().getLanguage();
        ArrayList<Header> headers = mGetMallModel.getHeader();
        int timeout = mGetMallModel.getTimeout();

        ArrayList<Header> itemHeaderList = mGetMallModel.getDetailAddP().getHeader();
        ArrayList<Header> tempHeader = new ArrayList<>();
        tempHeader.clear();

        if (itemHeaderList != null) {
            tempHeader.addAll(itemHeaderList);
        }
        tempHeader.addAll(headers);

        return Observable.just(url)
                .subscribeOn(Schedulers.newThread())
                .map(url1 -> {

                    CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                    commonHttp.setListner(mCommonHttpLogLister);

                    String responseBody = commonHttp.getDocumentFromURL(method, postData, mGetMallModel.getUrlReplace(), url1, charset, timeout, tempHeader, mGetMallModel.getDetailAddP().getMediaType());

                    responseBody = StringUtil.substringBetween(responseBody, mGetMallModel.getDetailAddP().getStartHtmlTag2(), mGetMallModel.getDetailAddP().getEndHtmlTag2());

                    // If no entry exists at index, the NullPointerException thrown here is caught
                    // by onErrorReturn below and only logged.
                    String orderDetailBody = mItemMap.get(index).getOrderDetailBody();

                    // An item whose detail body is null stays null, so the add-detail text is
                    // dropped for a match whose detail request failed.
                    orderDetailBody = orderDetailBody == null ? null : orderDetailBody + responseBody;

                    mItemMap.get(index).setOrderDetailBody(orderDetailBody);

                    return responseBody;
                })
                .onErrorReturn(throwable -> {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendError("addDetail throwable");
                        mCrawlerListener.sendLog("throwable : " + throwable.toString());
                        mCrawlerListener.sendLog("getAddDetailObservable throwable : " + throwable.getMessage());
                    }
                    return "";
                });
    }

    /**
     * Requests one delivery page and records it: index -1 adds it to mDelvList, any other index to
     * that item's own delivery list. When goods flow is enabled, the response can be replaced by a
     * second POST request.
     */
    private ObservableSource<String> getDelvObservable(int index, String url, String method, String postData) {
        String charset = mGetMallModel.getDelvP().getLanguage();
        ArrayList<Header> headers = mGetMallModel.getHeader();
        int timeout = mGetMallModel.getTimeout();

        ArrayList<Header> itemHeaderList = mGetMallModel.getDelvP().getHeader();
        ArrayList<Header> tempHeader = new ArrayList<>();
        tempHeader.clear();

        if (itemHeaderList != null) {
            tempHeader.addAll(itemHeaderList);
        }
        tempHeader.addAll(headers);

        return Observable.just(url)
                .subscribeOn(Schedulers.newThread())
                .map(url1 -> {

                    CommonHttp commonHttp = new CommonHttp(mGetMallModel.isHttpLib(), mCookie, mShopCode);
                    commonHttp.setListner(mCommonHttpLogLister);

                    String responseBody = commonHttp.getDocumentFromURL(method, postData, mGetMallModel.getUrlReplace(), url1, charset, timeout, tempHeader, mGetMallModel.getDelvP().getMediaType());
                    responseBody = StringUtil.substringBetween(responseBody, mGetMallModel.getDelvP().getStartHtmlTag(), mGetMallModel.getDelvP().getEndHtmlTag());

                    // Goods flow takes the first match of the goods-flow regexp, URL-encodes it as
                    // UTF-8 and posts it as "=" plus that value to GoodsFlowUrl. Only a
                    // Content-Type header is sent, and the reply replaces the delivery body
                    // without any tag cutting.
                    if (mGetMallModel.isGoodsFlowNeed()) {
                        ArrayList<String> goodsFlowArrayList = StringUtil.getParsedText(responseBody, mGetMallModel.getGoodsFlowRegexp());

                        if (goodsFlowArrayList != null && goodsFlowArrayList.size() > 0) {
                            // URLEncoder.encode turns "a b&c" into "a+b%26c", so spaces and
                            // separators survive inside the form body.
                            String goodsFlowArrayTemp = URLEncoder.encode(goodsFlowArrayList.get(0), "UTF-8");

                            ArrayList<Header> flowHeader = new ArrayList<>();

                            Header newHeader = new Header();

                            newHeader.setKey("Content-Type");
                            newHeader.setValue("Application/x-www-form-urlencoded");

                            flowHeader.add(newHeader);

                            responseBody = commonHttp.getDocumentFromURL("POST", "=" + goodsFlowArrayTemp, mGetMallModel.getUrlReplace(), mGetMallModel.getGoodsFlowUrl(), "utf-8", timeout, flowHeader, "application/x-www-form-urlencoded");
                        }
                    }

                    // The merged sources run on separate threads and ArrayList.add is not
                    // thread-safe, so additions are serialised on this instance; entries end up in
                    // completion order, not request order.
                    synchronized (CrawlerImpl.this) {
                        if (index == -1) {
                            mDelvList.add(new DelvModel(url1, responseBody));
                        } else {
                            // Needs the list that doCrawlingDelv attaches to the item before
                            // building its sources.
                            mItemMap.get(index).getDelvList().add(new DelvModel(url1, responseBody));
                        }
                    }

                    return responseBody;
                })
                .onErrorReturn(throwable -> {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("throwable : " + throwable.toString());
                        mCrawlerListener.sendError("delv throwable");
                        mCrawlerListener.sendLog("getDelvObservable throwable : " + throwable.getMessage());
                    }
                    return "";
                });
    }


    // 주문상세 불러오기
    private void doCrawlingOrderDetail() {

        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++doCrawlingOrderDetail start++");
        }

        // A new map per run keeps items from an earlier run out of this one.
        mItemMap = new HashMap<>();
        mItemMap.clear();

        // crawlingOrderAddDetail later reuses this list, so its indexes match the keys written
        // here.
        mOrderRegList = StringUtil.getParsedTextMultivalueWithArray(mCrawlerDocument.getMainpage(), mGetMallModel.getDetailRegexp());

        if (mOrderRegList == null) {

            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("mOrderRegList is empty");
                mCrawlerListener.detailPageCrawlingSuccess();
            }

            return;
        }

        ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();

        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("mOrderRegList.size() : " + mOrderRegList.size());
        }

        // With zero matches, a configured detail URL without the "SOPS_KEY_VALUE" marker and a
        // non-null method other than POST, that fixed URL is fetched once under index 0.
        if (mOrderRegList.size() == 0 && mGetMallModel.getDetailP().getUrl() != null && mGetMallModel.getDetailP().getUrl().length() > 0 && !mGetMallModel.getDetailP().getUrl().contains("SOPS_KEY_VALUE")) {
            String method = mGetMallModel.getDetailP().getPageMethod();
            if (method != null && !method.equals("POST")) {
                observableSourceArrayList.add(getDetailObservable(0, mGetMallModel.getDetailP().getUrl(), method, mGetMallModel.getDetailP().getPostBody()));
            }
        }

        for (int i = 0; i < mOrderRegList.size(); i++) {
            String url = mGetMallModel.getDetailP().getUrl();
            String postData = mGetMallModel.getDetailP().getPostBody();
            String method = mGetMallModel.getDetailP().getPageMethod();
            if (method != null && method.equals("POST")) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog("method : POST");
                }
                postData = StringUtil.matchArrayList(postData, mOrderRegList.get(i));
                // A skipped match leaves no key in mItemMap: with three matches where the second
                // is skipped, the map holds keys 0 and 2.
                if (postData != null && postData.contains("SOPS_KEY_VALUE")) {
                    continue;
                }
            } else {
                url = StringUtil.matchArrayList(url, mOrderRegList.get(i));
            }

            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("orderDetailurl : " + url);
                mCrawlerListener.sendLog("postData : " + postData);
            }

            observableSourceArrayList.add(getDetailObservable(i, url, method, postData));
        }

        // merge completes at once for an empty list, so zero matches still end in
        // detailPageCrawlingSuccess with an empty map.
        mDisposable.add(io.reactivex.Observable.merge(observableSourceArrayList)
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                }, throwable -> {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendError("detail merge throwable");
                        mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                    }
                }, () -> {
                    mCrawlerDocument.setItemMap(mItemMap);
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("++detailPageCrawling complete++");
                        mCrawlerListener.detailPageCrawlingSuccess();
                    }
                }));
    }

    // 배송상세 불러오기
    private void doCrawlingDelv() {
        if (mCrawlerListener != null) {
            mCrawlerListener.sendLog("++doCrawlingDelv start++");
        }

        if (!mGetMallModel.isDelvNeed()) {
            // The skip path still supplies an empty delivery list, so the document never receives
            // a null one here.
            mDelvList = new ArrayList<>();
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("배송상세 조회 안해도 됨.");
                mCrawlerDocument.setItemMap(mItemMap);
                mCrawlerDocument.setDelvList(mDelvList);

                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog("++crawlingDelv complete++");
                    mCrawlerListener.delvPageCrawlingSuccess(mCrawlerDocument);
                }
            }
            return;
        }

        ArrayList<ObservableSource<String>> observableSourceArrayList = new ArrayList<>();


        // 1: delivery details linked from the order list
        if (mGetMallModel.getDelvPosition() == 1) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("주문목록에 배송상세 존재");
            }

            mDelvList = new ArrayList<>();
            mDelvList.clear();

            String mainPage = mCrawlerDocument.getMainpage();

            ArrayList<String> postDataList = new ArrayList<>();
            // A HashSet fetches each GET URL once, but the request order then follows the set's
            // iteration order, not page order.
            HashSet<String> urlHashSet = new HashSet<>();

            ArrayList<ArrayList<String>> delvRegList = StringUtil.getParsedTextMultivalueWithArray(mainPage, mGetMallModel.getDelvRegexp());

            for (int i = 0; delvRegList != null && i < delvRegList.size(); i++) {

                String url = mGetMallModel.getDelvP().getUrl();
                String postData = mGetMallModel.getDelvP().getPostBody();
                String method = mGetMallModel.getDelvP().getPageMethod();
                if (method != null && method.equals("POST")) {

                    postData = StringUtil.matchArrayList(postData, delvRegList.get(i));
                    if (postData.contains("SOPS_KEY_VALUE")) {
                        continue;
                    }
                    // POST bodies are kept in match order and are not deduplicated.
                    postDataList.add(postData);
                } else {
                    url = StringUtil.matchArrayList(url, delvRegList.get(i));
                    urlHashSet.add(url);
                }

                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog("url : " + url);
                    mCrawlerListener.sendLog("postData : " + postData);
                }
            }

            ArrayList<String> getMethodUrlList = new ArrayList<>(urlHashSet);

            // For GET the raw configured post body is sent unchanged with every substituted URL.
            String method = mGetMallModel.getDelvP().getPageMethod();
            String postData = mGetMallModel.getDelvP().getPostBody();

            if (method != null && method.equals("POST")) {
                String url = mGetMallModel.getDelvP().getUrl();
                for (int i = 0; i < postDataList.size(); i++) {
                    observableSourceArrayList.add(getDelvObservable(-1, url, method, postDataList.get(i)));
                }
            } else {
                for (int i = 0; i < getMethodUrlList.size(); i++) {
                    mCrawlerListener.sendLog("getMethodUrlList.get(i) : " + getMethodUrlList.get(i));
                    observableSourceArrayList.add(getDelvObservable(-1, getMethodUrlList.get(i), method, postData));

                }
            }
        // 2: delivery details linked from each order detail page
        } else if (mGetMallModel.getDelvPosition() == 2) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog("주문상세에 배송상세 존재");
            }

            // Position 2 reads the item map stored by the detail stage, so crawlingOrderDetail
            // must have completed; each delivery response goes to the item it was found in.
            mItemMap = mCrawlerDocument.getItemMap();

            if (mItemMap == null) {
                if (mCrawlerListener != null) {
                    mCrawlerListener.sendLog("mItemMap is empty");
                    mCrawlerListener.delvPageCrawlingSuccess(mCrawlerDocument);
                }
                return;
            }

            for (int index : mItemMap.keySet()) {
                ItemModel itemModel = mItemMap.get(index);

                if (itemModel == null) {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("itemModel == null");
                    }
                    continue;
                }

                String detailBody = itemModel.getOrderDetailBody();

                if (detailBody == null || detailBody.length() == 0) {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("detailBody == null");
                    }
                    continue;
                }

                // The fresh list is attached before any request is built, so getDelvObservable
                // always finds a list for this index.
                ArrayList<DelvModel> delvModelList = new ArrayList<>();
                mItemMap.get(index).setDelvList(delvModelList);

                ArrayList<String> postDataList = new ArrayList<>();
                ArrayList<String> urlList = new ArrayList<>();

                ArrayList<ArrayList<String>> delvRegList = StringUtil.getParsedTextMultivalueWithArray(detailBody, mGetMallModel.getDelvRegexp());

                for (int i = 0; delvRegList != null && i < delvRegList.size(); i++) {

                    String url = mGetMallModel.getDelvP().getUrl();
                    String postData = mGetMallModel.getDelvP().getPostBody();
                    String method = mGetMallModel.getDelvP().getPageMethod();
                    if (method != null && method.equals("POST")) {

                        postData = StringUtil.matchArrayList(postData, delvRegList.get(i));
                        if (postData.contains("SOPS_KEY_VALUE")) {
                            continue;
                        }
                        postDataList.add(postData);
                    } else {
                        url = StringUtil.matchArrayList(url, delvRegList.get(i));
                        urlList.add(url);
                    }

                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("url : " + url);
                        mCrawlerListener.sendLog("postData : " + postData);
                    }
                }

                // URLs are deduplicated per item only: the same URL found in two items is fetched
                // once for each.
                HashSet<String> urlHashSet = new HashSet<>(urlList);

                ArrayList<String> getMethodUrlList = new ArrayList<>(urlHashSet);


                // GET and an empty body are the values used when no DelvP config exists.
                String method = "GET";
                String postData = "";
                if (mGetMallModel.getDelvP() != null) {
                    method = mGetMallModel.getDelvP().getPageMethod();
                    postData = mGetMallModel.getDelvP().getPostBody();
                }

                if (method != null && method.equals("POST")) {
                    String url = mGetMallModel.getDelvP().getUrl();
                    for (int i = 0; i < postDataList.size(); i++) {
                        observableSourceArrayList.add(getDelvObservable(index, url, method, postDataList.get(i)));
                    }
                } else {
                    for (int i = 0; i < getMethodUrlList.size(); i++) {
                        mCrawlerListener.sendLog("getMethodUrlList.get(i) : " + getMethodUrlList.get(i));
                        observableSourceArrayList.add(getDelvObservable(index, getMethodUrlList.get(i), method, postData));
                    }
                }
            }
        }

        // With any other position value the list stays empty and this completes at once, passing
        // on the current mItemMap and whatever mDelvList last held.
        mDisposable.add(io.reactivex.Observable.merge(observableSourceArrayList)
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                }, throwable -> {
                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendError("delv merge throwable");
                        mCrawlerListener.sendLog("throwable : " + throwable.toString());
                        mCrawlerListener.sendLog("observableSourceArrayList throwable : " + throwable.getMessage());
                    }
                }, () -> {
                    mCrawlerDocument.setItemMap(mItemMap);
                    mCrawlerDocument.setDelvList(mDelvList);

                    if (mCrawlerListener != null) {
                        mCrawlerListener.sendLog("++crawlingDelv complete++");
                        mCrawlerListener.delvPageCrawlingSuccess(mCrawlerDocument);
                    }
                }));
    }


    /**
     * Bridges CommonHttp's messages to the listener: errors are forwarded both as a log line and
     * as an error, and plain logs only as a log line.
     */
    private CommonHttp.CommonHttpLogLister mCommonHttpLogLister = new CommonHttp.CommonHttpLogLister() {
        @Override
        public void sendError(String msg) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog(msg);
                mCrawlerListener.sendError(msg);
            }
        }

        @Override
        public void sendLog(String msg) {
            if (mCrawlerListener != null) {
                mCrawlerListener.sendLog(msg);
            }
        }
    };
}
