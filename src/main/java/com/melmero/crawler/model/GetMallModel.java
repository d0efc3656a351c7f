/*
 * Stores one crawl configuration as a mutable bean and performs no requests itself. It has scalar
 * settings (regular expressions, flags, a timeout, a service key, string lists) and five nested
 * request descriptions: main, detail, detail-add, delivery and auth. Each of the five carries a
 * URL, method, body, header list, language, media type and two start/end tag pairs. An AuthHeader
 * holds one extra key/value pair. The nested classes are inner rather than static, so every
 * instance belongs to an enclosing GetMallModel. Some list getters return a fresh empty list in
 * place of null, and others return the stored value unchanged.
 */
package com.melmero.crawler.model;

import java.util.ArrayList;

/**
 * Fields are package-private, so code in the same package can read or write them directly. Doing
 * so skips the null-to-empty defaults that some getters apply.
 */
public class GetMallModel {
        String detailRegexp; //고객용 송장번호 정규식
        /**
         * The three boolean fields carry an is prefix, but their accessors are
         * isDelvNeed/setDelvNeed, isHttpLib/setHttpLib and isGoodsFlowNeed/setGoodsFlowNeed.
         * Bean-style mapping therefore sees properties delvNeed, httpLib and goodsFlowNeed, while
         * field-based mapping sees the prefixed names. All three are false until set.
         */
        boolean isDelvNeed; //배송조회 필요여부
        String delvRegexp; //배송조회 필요시 정규식
        /**
         * This is an int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0. Nothing here checks it against the size of any list.
         */
        int delvPosition; //배송조회 리스트 위치
        /**
         * Also an int that reads as 0 when unset; no unit, lower bound or upper bound is enforced
         * by this class.
         */
        int timeout;
        /**
         * The three strings are stored and returned exactly as given, and nothing links them to
         * each other or to mainMoreRegexp.
         */
        String mainMoreP;
        String mainMoreP3;
        String mainMoreP4;
        /**
         * Despite the is prefix this is a String, not a flag. Its accessors are
         * getIsLoginValidRegexp and setIsLoginValidRegexp.
         */
        String isLoginValidRegexp; //로그인 유효성 체크 정규식
        //더보기 글목록 정규식
        //문자라 쓸때 regexp명으로 잘 구분해야함.
        String mainMoreRegexp;
        /**
         * Written out verbatim by the outer toString, like every other scalar field.
         */
        String serviceKey;
        /**
         * The five nested request objects stay null until their setters run. Their getters apply
         * no default, so callers must check for null before use.
         */
        MainP mainP;
        DetailP detailP;
        DelvP delvP;
        /**
         * This is the top-level header list, separate from the lists inside each nested request
         * object. getHeader returns it as stored, so it may be null.
         */
        ArrayList<Header> header;
        /**
         * A single key/value pair held apart from the header list; a null value means no pair was
         * set.
         */
        AuthHeader authHeader;
        String moreCrawlingDivide;
        String authTokenRegexp;
        AuthP authP;
        DetailAddP detailAddP;
        boolean isHttpLib; //true 면 http 라이브러리
        boolean isGoodsFlowNeed; //goodsFlow 필요 여부
        String goodsFlowUrl; //goodsFlow URL
        String goodsFlowRegexp; //goodsFlow 정규식
        /**
         * getCookieLoginCheckText returns this list without a null default, and the outer toString
         * leaves the field out.
         */
        ArrayList<String> cookieLoginCheckText;
        /**
         * getUrlReplace replaces null with a new empty list, and the outer toString also leaves
         * this field out.
         */
        ArrayList<String> urlReplace;

        /**
         * An inner, non-static class: creating one needs an enclosing instance, as in model.new
         * DetailP(), and it keeps a hidden reference to that model. DelvP, MainP, AuthP and
         * DetailAddP declare the same ten fields.
         */
        public class DetailP{
            String url;
            String pageMethod;
            String postBody;
            /**
             * startHtmlTag/endHtmlTag and startHtmlTag2/endHtmlTag2 are two independent pairs.
             * Nothing checks that a start has a matching end or that the second pair is set.
             */
            String startHtmlTag;
            ArrayList<Header> header;
            String language;
            String mediaType;
            String endHtmlTag;
            String startHtmlTag2;
            String endHtmlTag2;

            public String getEndHtmlTag() {
                return endHtmlTag;
            }

            public String getEndHtmlTag2() {
                return endHtmlTag2;
            }

            /**
             * When header is null, this returns a new empty list without storing it. Items added
             * to that returned list are therefore lost; use setHeader to keep them. A non-null
             * list is returned by reference, so changes to it change this object.
             */
            public ArrayList<Header> getHeader() {
                return header == null ? new ArrayList<>() : header;
            }

            public String getLanguage() {
                return language;
            }

            public String getMediaType() {
                return mediaType;
            }

            public String getPageMethod() {
                return pageMethod;
            }

            public String getPostBody() {
                return postBody;
            }

            public String getStartHtmlTag() {
                return startHtmlTag;
            }

            public String getStartHtmlTag2() {
                return startHtmlTag2;
            }

            public String getUrl() {
                return url;
            }

            public void setEndHtmlTag(String endHtmlTag) {
                this.endHtmlTag = endHtmlTag;
            }

            public void setEndHtmlTag2(String endHtmlTag2) {
                this.endHtmlTag2 = endHtmlTag2;
            }

            /**
             * Storing null here is allowed, and getHeader will then hand out empty lists again.
             */
            public void setHeader(ArrayList<Header> header) {
                this.header = header;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public void setPageMethod(String pageMethod) {
                this.pageMethod = pageMethod;
            }

            public void setPostBody(String postBody) {
                this.postBody = postBody;
            }

            public void setStartHtmlTag(String startHtmlTag) {
                this.startHtmlTag = startHtmlTag;
            }

            public void setStartHtmlTag2(String startHtmlTag2) {
                this.startHtmlTag2 = startHtmlTag2;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // The header list is printed through its own toString, and null fields print as
                // the text null.
                return "DetailP{" +
                        "url='" + url + '\'' +
                        ", pageMethod='" + pageMethod + '\'' +
                        ", postBody='" + postBody + '\'' +
                        ", startHtmlTag='" + startHtmlTag + '\'' +
                        ", endHtmlTag='" + endHtmlTag + '\'' +
                        ", language='" + language + '\'' +
                        ", mediaType='" + mediaType + '\'' +
                        ", header=" + header +
                        ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                        ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                        '}';
            }
        }

        /**
         * Field for field the same as DetailP, but a distinct type, so a delivery description
         * cannot be passed where a detail description is expected. Its getHeader applies the same
         * null-to-empty default.
         */
        public class DelvP{
            String url;
            String pageMethod;
            String postBody;
            String startHtmlTag;
            ArrayList<Header> header;
            String language;
            String mediaType;
            String endHtmlTag;
            String startHtmlTag2;
            String endHtmlTag2;

            public String getEndHtmlTag() {
                return endHtmlTag;
            }

            public String getEndHtmlTag2() {
                return endHtmlTag2;
            }

            /**
             * Same rule as DetailP.getHeader: a fresh, unstored empty list when null, otherwise
             * the live stored list.
             */
            public ArrayList<Header> getHeader() {
                return header == null ? new ArrayList<>() : header;
            }

            public String getLanguage() {
                return language;
            }

            public String getMediaType() {
                return mediaType;
            }

            public String getPageMethod() {
                return pageMethod;
            }

            public String getPostBody() {
                return postBody;
            }

            public String getStartHtmlTag() {
                return startHtmlTag;
            }

            public String getStartHtmlTag2() {
                return startHtmlTag2;
            }

            public String getUrl() {
                return url;
            }

            public void setEndHtmlTag(String endHtmlTag) {
                this.endHtmlTag = endHtmlTag;
            }

            public void setEndHtmlTag2(String endHtmlTag2) {
                this.endHtmlTag2 = endHtmlTag2;
            }

            /**
             * Passing null is accepted and simply brings back the empty-list default in getHeader.
             */
            public void setHeader(ArrayList<Header> header) {
                this.header = header;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public void setPageMethod(String pageMethod) {
                this.pageMethod = pageMethod;
            }

            public void setPostBody(String postBody) {
                this.postBody = postBody;
            }

            public void setStartHtmlTag(String startHtmlTag) {
                this.startHtmlTag = startHtmlTag;
            }

            public void setStartHtmlTag2(String startHtmlTag2) {
                this.startHtmlTag2 = startHtmlTag2;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // The fields are printed in the same order as DetailP's toString; only the leading
                // class label differs.
                return "DelvP{" +
                        "url='" + url + '\'' +
                        ", pageMethod='" + pageMethod + '\'' +
                        ", postBody='" + postBody + '\'' +
                        ", startHtmlTag='" + startHtmlTag + '\'' +
                        ", endHtmlTag='" + endHtmlTag + '\'' +
                        ", language='" + language + '\'' +
                        ", mediaType='" + mediaType + '\'' +
                        ", header=" + header +
                        ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                        ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                        '}';
            }
        }

        /**
         * Same fields as DetailP, but this class's getHeader has no null default.
         */
        public class MainP{
            String url;
            String pageMethod;
            String postBody;
            String startHtmlTag;
            ArrayList<Header> header;
            String language;
            String mediaType;
            String endHtmlTag;
            String startHtmlTag2;
            String endHtmlTag2;


            public String getEndHtmlTag() {
                return endHtmlTag;
            }

            public String getEndHtmlTag2() {
                return endHtmlTag2;
            }

            /**
             * Returns the stored list or null. Code that iterates over it must check for null
             * first, unlike with DetailP, DelvP and AuthP.
             */
            public ArrayList<Header> getHeader() {
                return header;
            }

            public String getLanguage() {
                return language;
            }

            public String getMediaType() {
                return mediaType;
            }

            public String getPageMethod() {
                return pageMethod;
            }

            public String getPostBody() {
                return postBody;
            }

            public String getStartHtmlTag() {
                return startHtmlTag;
            }

            public String getStartHtmlTag2() {
                return startHtmlTag2;
            }

            public String getUrl() {
                return url;
            }

            public void setEndHtmlTag(String endHtmlTag) {
                this.endHtmlTag = endHtmlTag;
            }

            public void setEndHtmlTag2(String endHtmlTag2) {
                this.endHtmlTag2 = endHtmlTag2;
            }

            /**
             * Whatever list is passed, including null, is what getHeader will return later.
             */
            public void setHeader(ArrayList<Header> header) {
                this.header = header;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public void setPageMethod(String pageMethod) {
                this.pageMethod = pageMethod;
            }

            public void setPostBody(String postBody) {
                this.postBody = postBody;
            }

            public void setStartHtmlTag(String startHtmlTag) {
                this.startHtmlTag = startHtmlTag;
            }

            public void setStartHtmlTag2(String startHtmlTag2) {
                this.startHtmlTag2 = startHtmlTag2;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // A null header prints as null here, since this toString reads the field directly.
                return "MainP{" +
                        "url='" + url + '\'' +
                        ", pageMethod='" + pageMethod + '\'' +
                        ", postBody='" + postBody + '\'' +
                        ", startHtmlTag='" + startHtmlTag + '\'' +
                        ", endHtmlTag='" + endHtmlTag + '\'' +
                        ", language='" + language + '\'' +
                        ", mediaType='" + mediaType + '\'' +
                        ", header=" + header +
                        ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                        ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                        '}';
            }
        }

        /**
         * Same fields as the other request classes, declared in a different order. Its getHeader
         * applies the null-to-empty default.
         */
        public class AuthP{
            String url;
            String pageMethod;
            String postBody;
            String startHtmlTag;
            String endHtmlTag;
            String language;
            String mediaType;
            ArrayList<Header> header;
            String startHtmlTag2;
            String endHtmlTag2;

            public String getEndHtmlTag() {
                return endHtmlTag;
            }

            public String getEndHtmlTag2() {
                return endHtmlTag2;
            }

            /**
             * A new empty list is returned when header is null, and it is not kept; only setHeader
             * makes header entries persist.
             */
            public ArrayList<Header> getHeader() {
                return header == null ? new ArrayList<>() : header;
            }

            public String getLanguage() {
                return language;
            }

            public String getMediaType() {
                return mediaType;
            }

            public String getPageMethod() {
                return pageMethod;
            }

            public String getPostBody() {
                return postBody;
            }

            public String getStartHtmlTag() {
                return startHtmlTag;
            }

            public String getStartHtmlTag2() {
                return startHtmlTag2;
            }

            public String getUrl() {
                return url;
            }

            public void setEndHtmlTag(String endHtmlTag) {
                this.endHtmlTag = endHtmlTag;
            }

            public void setEndHtmlTag2(String endHtmlTag2) {
                this.endHtmlTag2 = endHtmlTag2;
            }

            /**
             * Null is accepted; getHeader then goes back to returning unstored empty lists.
             */
            public void setHeader(ArrayList<Header> header) {
                this.header = header;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public void setPageMethod(String pageMethod) {
                this.pageMethod = pageMethod;
            }

            public void setPostBody(String postBody) {
                this.postBody = postBody;
            }

            public void setStartHtmlTag(String startHtmlTag) {
                this.startHtmlTag = startHtmlTag;
            }

            public void setStartHtmlTag2(String startHtmlTag2) {
                this.startHtmlTag2 = startHtmlTag2;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // Lists postBody first and url near the end, so its output is not in the same
                // field order as DetailP's or MainP's.
                return "AuthP{" +
                        "postBody='" + postBody + '\'' +
                        ", mediaType='" + mediaType + '\'' +
                        ", startHtmlTag='" + startHtmlTag + '\'' +
                        ", pageMethod='" + pageMethod + '\'' +
                        ", endHtmlTag='" + endHtmlTag + '\'' +
                        ", language='" + language + '\'' +
                        ", url='" + url + '\'' +
                        ", header=" + header +
                        ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                        ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                        '}';
            }

        }

        /**
         * Same ten fields as AuthP. Like MainP, its getHeader returns null when no list has been
         * set.
         */
        public class DetailAddP{
            String url;
            String pageMethod;
            String postBody;
            String startHtmlTag;
            String endHtmlTag;
            String language;
            String mediaType;
            ArrayList<Header> header;
            String startHtmlTag2;
            String endHtmlTag2;

            public String getEndHtmlTag() {
                return endHtmlTag;
            }

            public String getEndHtmlTag2() {
                return endHtmlTag2;
            }

            /**
             * No default here: the result is null until setHeader is called with a list.
             */
            public ArrayList<Header> getHeader() {
                return header;
            }

            public String getLanguage() {
                return language;
            }

            public String getMediaType() {
                return mediaType;
            }

            public String getPageMethod() {
                return pageMethod;
            }

            public String getPostBody() {
                return postBody;
            }

            public String getStartHtmlTag() {
                return startHtmlTag;
            }

            public String getStartHtmlTag2() {
                return startHtmlTag2;
            }

            public String getUrl() {
                return url;
            }

            public void setEndHtmlTag(String endHtmlTag) {
                this.endHtmlTag = endHtmlTag;
            }

            public void setEndHtmlTag2(String endHtmlTag2) {
                this.endHtmlTag2 = endHtmlTag2;
            }

            /**
             * The list is kept by reference, so later changes by the caller show up through
             * getHeader.
             */
            public void setHeader(ArrayList<Header> header) {
                this.header = header;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public void setPageMethod(String pageMethod) {
                this.pageMethod = pageMethod;
            }

            public void setPostBody(String postBody) {
                this.postBody = postBody;
            }

            public void setStartHtmlTag(String startHtmlTag) {
                this.startHtmlTag = startHtmlTag;
            }

            public void setStartHtmlTag2(String startHtmlTag2) {
                this.startHtmlTag2 = startHtmlTag2;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // Prints fields in its own order, starting with postBody and putting mediaType
                // after url.
                return "DetailAddP{" +
                        "postBody='" + postBody + '\'' +
                        ", startHtmlTag='" + startHtmlTag + '\'' +
                        ", pageMethod='" + pageMethod + '\'' +
                        ", endHtmlTag='" + endHtmlTag + '\'' +
                        ", language='" + language + '\'' +
                        ", url='" + url + '\'' +
                        ", mediaType='" + mediaType + '\'' +
                        ", header=" + header +
                        ", startHtmlTag2='" + startHtmlTag2 + '\'' +
                        ", endHtmlTag2='" + endHtmlTag2 + '\'' +
                        '}';
            }
        }

        /**
         * Holds one key and one value as separate strings. Both are null until set, and nothing
         * checks that they are set together.
         */
        public class AuthHeader{
            String key;
            String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "AuthHeader{" +
                        "key='" + key + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * Returns the stored list itself or null, so a caller that changes the returned list
         * changes this model.
         */
        public ArrayList<String> getCookieLoginCheckText() {
            return cookieLoginCheckText;
        }

        public void setCookieLoginCheckText(ArrayList<String> cookieLoginCheckText) {
            this.cookieLoginCheckText = cookieLoginCheckText;
        }

        /**
         * Returns the String field isLoginValidRegexp, which may be null when unset.
         */
        public String getIsLoginValidRegexp() {
            return isLoginValidRegexp;
        }

        public String getGoodsFlowRegexp() {
            return goodsFlowRegexp;
        }

        public String getGoodsFlowUrl() {
            return goodsFlowUrl;
        }

        public void setGoodsFlowRegexp(String goodsFlowRegexp) {
            this.goodsFlowRegexp = goodsFlowRegexp;
        }

        public void setGoodsFlowUrl(String goodsFlowUrl) {
            this.goodsFlowUrl = goodsFlowUrl;
        }

        /**
         * May be null; no pattern compilation or syntax check happens in this class.
         */
        public String getAuthTokenRegexp() {
            return authTokenRegexp;
        }

        /**
         * Returns the single AuthHeader, or null when none was set.
         */
        public AuthHeader getAuthHeader() {
            return authHeader;
        }

        public AuthP getAuthP() {
            return authP;
        }



        /**
         * Bean-style boolean getter for the field isHttpLib, which is false by default.
         */
        public boolean isHttpLib() {
            return isHttpLib;
        }

        /**
         * Returns false until setGoodsFlowNeed(true) is called; goodsFlowUrl and goodsFlowRegexp
         * are stored whatever this flag says.
         */
        public boolean isGoodsFlowNeed() {
            return isGoodsFlowNeed;
        }

        public String getMoreCrawlingDivide() {
            return moreCrawlingDivide;
        }

        /**
         * Returns the field isDelvNeed. delvP, delvRegexp and delvPosition are kept whatever this
         * flag says.
         */
        public boolean isDelvNeed() {
        return isDelvNeed;
    }

        public void setAuthHeader(AuthHeader authHeader) {
            this.authHeader = authHeader;
        }

        public void setAuthP(AuthP authP) {
            this.authP = authP;
        }

        public void setAuthTokenRegexp(String authTokenRegexp) {
            this.authTokenRegexp = authTokenRegexp;
        }

        /**
         * Writes the field isDelvNeed; the parameter name drops the is prefix.
         */
        public void setDelvNeed(boolean delvNeed) {
            isDelvNeed = delvNeed;
        }

        public DelvP getDelvP() {
            return delvP;
        }

        /**
         * Returns 0 when never set, the same as an explicit 0.
         */
        public int getDelvPosition() {
            return delvPosition;
        }

        public String getDelvRegexp() {
            return delvRegexp;
        }

        public DetailAddP getDetailAddP() {
            return detailAddP;
        }

        public DetailP getDetailP() {
            return detailP;
        }

        public String getDetailRegexp() {
            return detailRegexp;
        }

        /**
         * Returns the top-level list as stored, with no default, so the result can be null.
         */
        public ArrayList<Header> getHeader() {
            return header;
        }

        public String getMainMoreP() {
            return mainMoreP;
        }

        public String getMainMoreP3() {
            return mainMoreP3;
        }

        public String getMainMoreP4() {
            return mainMoreP4;
        }

        public String getMainMoreRegexp() {
            return mainMoreRegexp;
        }

        public MainP getMainP() {
            return mainP;
        }

        public String getServiceKey() {
            return serviceKey;
        }

        public int getTimeout() {
            return timeout;
        }

        /**
         * A null field yields a new empty list that is not stored. Adding to that list does not
         * reach the model; setUrlReplace is needed for that.
         */
        public ArrayList<String> getUrlReplace() {
            return urlReplace == null ? new ArrayList<>() : urlReplace;
        }

        public void setDelvP(DelvP delvP) {
        this.delvP = delvP;
    }

        /**
         * Accepts any int, negative included, with no range check.
         */
        public void setDelvPosition(int delvPosition) {
        this.delvPosition = delvPosition;
    }

        public void setDelvRegexp(String delvRegexp) {
        this.delvRegexp = delvRegexp;
    }

        public void setDetailAddP(DetailAddP detailAddP) {
        this.detailAddP = detailAddP;
    }

        public void setDetailP(DetailP detailP) {
        this.detailP = detailP;
    }

        public void setDetailRegexp(String detailRegexp) {
            this.detailRegexp = detailRegexp;
        }

        /**
         * Writes the field isGoodsFlowNeed; the URL and regex fields are left unchanged.
         */
        public void setGoodsFlowNeed(boolean goodsFlowNeed) {
            isGoodsFlowNeed = goodsFlowNeed;
        }

        public void  setHeader(ArrayList<Header> header) {
            this.header = header;
        }

        /**
         * Writes the field isHttpLib; no other field depends on it within this class.
         */
        public void setHttpLib(boolean httpLib) {
            isHttpLib = httpLib;
        }

        public void setIsLoginValidRegexp(String isLoginValidRegexp) {
            this.isLoginValidRegexp = isLoginValidRegexp;
        }

        public void setMainMoreP(String mainMoreP) {
        this.mainMoreP = mainMoreP;
    }

        public void setMainMoreP3(String mainMoreP3) {
        this.mainMoreP3 = mainMoreP3;
    }

        public void setMainMoreP4(String mainMoreP4) {
        this.mainMoreP4 = mainMoreP4;
    }

        public void setMainMoreRegexp(String mainMoreRegexp) {
            this.mainMoreRegexp = mainMoreRegexp;
        }

        public void setMainP(MainP mainP) {
            this.mainP = mainP;
        }

        /**
         * Stored as given; null and empty strings are both accepted.
         */
        public void setMoreCrawlingDivide(String moreCrawlingDivide) {
            this.moreCrawlingDivide = moreCrawlingDivide;
        }

        public void setServiceKey(String serviceKey) {
            this.serviceKey = serviceKey;
        }

        /**
         * Accepts any int, including zero and negative values, without validation.
         */
        public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

        /**
         * The list is kept by reference, and null is allowed; getUrlReplace then returns a fresh
         * empty list on each call.
         */
        public void setUrlReplace(ArrayList<String> urlReplace) {
            this.urlReplace = urlReplace;
        }

        @Override
        public String toString() {
            // Covers every field except cookieLoginCheckText and urlReplace. Nested objects print
            // through their own toString, and nulls print as the text null. Because each nested
            // object also prints its header list, the output can become long.
            return "GetMallModel{" +
                    "detailRegexp='" + detailRegexp + '\'' +
                    ", isDelvNeed=" + isDelvNeed +
                    ", delvRegexp='" + delvRegexp + '\'' +
                    ", delvPosition=" + delvPosition +
                    ", timeout=" + timeout +
                    ", mainMoreP='" + mainMoreP + '\'' +
                    ", mainMoreP3='" + mainMoreP3 + '\'' +
                    ", mainMoreP4='" + mainMoreP4 + '\'' +
                    ", isLoginValidRegexp='" + isLoginValidRegexp + '\'' +
                    ", mainMoreRegexp='" + mainMoreRegexp + '\'' +
                    ", serviceKey='" + serviceKey + '\'' +
                    ", mainP=" + mainP +
                    ", detailP=" + detailP +
                    ", delvP=" + delvP +
                    ", header=" + header +
                    ", authHeader=" + authHeader +
                    ", moreCrawlingDivide='" + moreCrawlingDivide + '\'' +
                    ", authTokenRegexp='" + authTokenRegexp + '\'' +
                    ", authP=" + authP +
                    ", detailAddP=" + detailAddP +
                    ", isHttpLib=" + isHttpLib +
                    ", isGoodsFlowNeed=" + isGoodsFlowNeed +
                    ", goodsFlowUrl='" + goodsFlowUrl + '\'' +
                    ", goodsFlowRegexp='" + goodsFlowRegexp + '\'' +
                    '}';
        }
    }
