package app.network;

import android.webkit.CookieManager;

import com.minovo.android.util.Constants2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 응답 쿠키를 메모리에 보관하는 간단한 OkHttp {@link CookieJar} 구현.
 * <p>
 * 용도/특징:
 * <ul>
 *     <li>받은 응답 쿠키를 병합해 보관하고, 이후 요청 시 요청 URL 에 맞는 쿠키를 전송한다.</li>
 *     <li>쿠키는 메모리(List) 에만 저장되므로 앱 재시작 시 사라진다.</li>
 *     <li>로그인 응답({@code /loginProc_ajax.jsp}) 시점에만 Android {@link android.webkit.CookieManager} 에 write 하여
 *         WebView 와 세션을 동기화한다.</li>
 * </ul>
 * 주의: 이 구현체는 스레드 안전성을 제공하지 않는다.
 */
public class SessionCookieJar implements CookieJar {
    /** 최근에 저장된 쿠키 목록. null 이면 저장된 쿠키가 없는 상태. */
    public List<Cookie> cookies;

    public SessionCookieJar() {
    }

    /**
     * The int argument is never read; this constructor behaves like the no-argument one.
     */
    public SessionCookieJar(int i) {
    }

    /**
     * OkHttp 가 요청을 보내기 전 호출하는 콜백. 요청 URL 에 맞는 저장된 쿠키를 반환해
     * {@code Cookie} 헤더에 실어 서버로 전송한다.
     *
     * @param url 요청 대상 URL.
     * @return 요청 URL 에 맞는 저장된 쿠키 리스트. 쿠키가 없으면 빈 {@link ArrayList}.
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Only stored cookies whose domain, path and scheme match the url are sent.
        List<Cookie> result = new ArrayList<>();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    /**
     * OkHttp 가 응답을 수신한 뒤 호출하는 콜백.
     * <p>
     * 처리 절차:
     * <ol>
     *     <li>응답으로 받은 쿠키를 {@code this.cookies} 에 병합 저장한다(이름/도메인/경로가 같으면 교체).</li>
     *     <li>요청 URL 이 {@code /loginProc_ajax.jsp} 를 포함하면 로그인 응답으로 간주하고
     *         Android {@link CookieManager} 에 쿠키를 동기화한다.</li>
     *     <li>스테이지 환경({@code Constants2.MOBILE_SUBDOMAIN} 에 "stage" 포함)에서는 {@code HOST_URL_COPY} 에도 set.</li>
     *     <li>동기화 후 {@code cookieManager.flush()} 로 변경을 즉시 저장소에 커밋.</li>
     * </ol>
     *
     * @param url     요청이 보내진 URL.
     * @param cookies OkHttp 가 파싱해서 전달한 Set-Cookie 응답 쿠키 리스트.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // This merges rather than replaces. Cookies from an earlier response that are not repeated
        // here are kept; expired cookies are dropped.
        List<Cookie> merged = new ArrayList<>();
        if (this.cookies != null) {
            for (Cookie old : this.cookies) {
                boolean replaced = false;
                for (Cookie c : cookies) {
                    if (c.name().equals(old.name()) && c.domain().equals(old.domain())
                            && c.path().equals(old.path())) {
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    merged.add(old);
                }
            }
        }
        for (Cookie c : cookies) {
            if (c.expiresAt() > System.currentTimeMillis()) {
                merged.add(c);
            }
        }
        this.cookies = merged;

        // 로그인 프로세스(/loginProc_ajax.jsp)에서 받은 쿠키는 Android CookieManager 에도 동기화.
        if(url.url().toString().contains("/loginProc_ajax.jsp")) {
            // CookieManager is written only for the login response; cookies from other responses
            // stay in this jar only.
            CookieManager cookieManager = CookieManager.getInstance();
                HashMap map = new HashMap<>();
                for (int i=0; i<cookies.size(); i++) {
                    map.put(cookies.get(i).name(), true);

                    // 서브도메인 전반에서 공유되도록 상위 도메인으로 저장.
                    cookieManager.setCookie(
                        ".pricecompare.example",
                        cookies.get(i).name() + "=" + cookies.get(i).value());
                    // 스테이지 환경은 별도 host URL 로도 추가.
                    if(Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                        // This is written in addition to the shared-domain entry, so stage builds
                        // hold both.
                        cookieManager.setCookie(
                            Constants2.HTTPS_HOST_URL,
                            cookies.get(i).name() + "=" + cookies.get(i).value());
                    }
                }

                cookieManager.flush();
        }
    }
}
