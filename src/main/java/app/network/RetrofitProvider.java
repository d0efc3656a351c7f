package app.network;

import android.content.Context;

import com.minovo.android.util.Constants2;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 서비스 및 {@link OkHttpClient} 를 타임아웃/파서 프로파일별로 만들어
 * 앱 전역에서 재사용하기 위한 싱글턴 프로바이더.
 * <p>
 * 설계 목적:
 * <ul>
 *     <li>Retrofit 서비스 인터페이스를 만들 때마다 {@code Retrofit.Builder()} / {@code OkHttpClient} 가
 *         반복 선언되는 중복을 방지.</li>
 *     <li>타임아웃별 {@link OkHttpClient} 를 저장해 두고 (60 / 100 / 300) 요구 성격에 맞게 골라 쓰게 한다.</li>
 *     <li>컨버터(Scalars / Jackson / Gson) 와 {@link RxJava2CallAdapterFactory} 를 일관 조립해
 *         {@link io.reactivex.Observable} 기반 Retrofit 서비스를 쉽게 생성할 수 있게 한다.</li>
 *     <li>Double-checked locking 으로 다중 스레드 접근에 안전하게 lazy 초기화.</li>
 * </ul>
 */
public class RetrofitProvider {
    /** Lazy 단일 인스턴스. volatile 로 더블체크락 안전성 확보. */
    public static volatile RetrofitProvider instance;

    /** 타임아웃 60 프로파일. */
    public OkHttpClient shortClient;
    /** 타임아웃 100 프로파일. */
    public OkHttpClient longClient;
    /** 타임아웃 300 프로파일. */
    public OkHttpClient extraLongClient;
    /** 기본 프로파일 — createBasicService 전용. */
    public OkHttpClient basicClient;
    /** 타임아웃 100 의 별도 프로파일. */
    public OkHttpClient mediumClient;

    /**
     * Android Context 를 받아 타임아웃별 {@link OkHttpClient} 를 미리 생성하고 보관한다.
     *
     * @param context ApplicationContext 권장 (Activity context 도 가능하나 누수 주의).
     */
    public RetrofitProvider(Context context) {
        // All five clients are built eagerly, and getInstance creates only one provider. The
        // numbers are passed to ClientFactory unchanged, and ClientFactory decides their unit.
        this.shortClient = ClientFactory.createClient(context, 60L);
        this.longClient = ClientFactory.createClient(context, 100L);
        this.extraLongClient = ClientFactory.createExtendedClient(context, 300L);
        this.basicClient = ClientFactory.createDefaultClient(context);
        this.mediumClient = ClientFactory.createSecondaryClient(context, 100L);
    }

    /**
     * 싱글턴 인스턴스 반환. 최초 호출 시 context 로 초기화, 이후 호출은 저장된 인스턴스 반환.
     * <p>
     * 더블체크락 전략: 첫 {@code instance == null} 체크 후 동기화 블록 내부에서 한번 더 null 체크.
     *
     * @param context 첫 생성 시 Context 를 {@link #RetrofitProvider(Context)} 로 전달.
     *                이후 호출에서는 무시된다(기존 인스턴스가 사용됨).
     * @return 전역 공용 RetrofitProvider 인스턴스.
     */
    public static RetrofitProvider getInstance(Context context) {
        // The unsynchronized first check skips locking once an instance exists. The second check
        // inside the lock stops two threads that both saw null from each constructing a provider.
        // volatile publishes the fully constructed object to other threads.
        if(instance == null) {
            synchronized (RetrofitProvider.class) {
                if(instance == null) {
                    instance = new RetrofitProvider(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sweet Tracker(배송조회) 전용 Retrofit 서비스 생성.
     * <p>
     * 일반 API 와 달리:
     * <ul>
     *     <li>base URL 이 {@code https://cocen-api.melmero.net} 로 별도 고정.</li>
     *     <li>longClient 사용.</li>
     *     <li>컨버터 순서는 ScalarsConverter → JacksonConverter → GsonConverter.</li>
     * </ul>
     * 파라미터 {@code timeoutLong} / {@code isDebug} 는 사용되지 않는다.
     *
     * @param serviceClass 생성할 Retrofit 서비스 인터페이스.
     * @param timeoutLong  미사용.
     * @param isDebug      미사용.
     * @param <S>          서비스 인터페이스 타입.
     * @return 생성된 서비스 인스턴스.
     */
    public <S> S createMelmeRoService(Class<S> serviceClass, boolean timeoutLong, boolean isDebug) {
        // Retrofit tries converter factories in the order added. Scalars goes first so String and
        // primitive types are read as plain text, and later factories see only the types the
        // earlier ones decline.
        return new Retrofit.Builder()
                .baseUrl(Constants2.HTTPS_PREFIX + "cocen-api.melmero.net")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(longClient)
                // JSON 이 아닌 응답(예: 텍스트)을 우선 처리
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(serviceClass);
    }

    /**
     * 기본 호스트({@link Constants2#HTTPS_HOST_URL}) 에 대한 Retrofit 서비스 생성.
     * <p>
     * 타임아웃 프로파일 선택:
     * <ul>
     *     <li>{@code timeoutLong == true}  → longClient.</li>
     *     <li>{@code timeoutLong == false} → shortClient.</li>
     * </ul>
     *
     * @param serviceClass Retrofit 서비스 인터페이스.
     * @param timeoutLong  긴 타임아웃 여부.
     * @param <S>          서비스 인터페이스 타입.
     * @return 생성된 서비스 인스턴스.
     */
    public <S> S createService(Class<S> serviceClass, boolean timeoutLong) {
        // timeoutLong picks longClient (100) over shortClient (60). Apart from that, this matches
        // createBasicService.
        return new Retrofit.Builder()
                .baseUrl(Constants2.HTTPS_HOST_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(timeoutLong ? longClient : shortClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(serviceClass);
    }

    /**
     * 기본 호스트에 대한 basicClient 프로파일 Retrofit 서비스 생성.
     *
     * @param serviceClass Retrofit 서비스 인터페이스.
     * @param <S>          서비스 인터페이스 타입.
     * @return 생성된 서비스 인스턴스.
     */
    public <S> S createBasicService(Class<S> serviceClass) {
        return new Retrofit.Builder()
            .baseUrl(Constants2.HTTPS_HOST_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(basicClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(serviceClass);
    }

    /**
     * Gson 만 사용하는 Retrofit 서비스 생성 (Jackson 컨버터 제외).
     * <p>
     * 나머지 타임아웃 분기 / baseUrl 은 {@link #createService(Class, boolean)} 와 동일.
     *
     * @param serviceClass Retrofit 서비스 인터페이스.
     * @param timeoutLong  긴 타임아웃 여부(true → longClient / false → shortClient).
     * @param <S>          서비스 인터페이스 타입.
     * @return 생성된 서비스 인스턴스.
     */
    public <S> S createGsonService(Class<S> serviceClass, boolean timeoutLong) {
        // Without Jackson, any type Scalars declines goes to Gson, so Gson's mapping rules apply
        // to these models.
        return new Retrofit.Builder()
                .baseUrl(Constants2.HTTPS_HOST_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(timeoutLong ? longClient : shortClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(serviceClass);
    }

    /**
     * 택배 배송조회 전용 Retrofit 서비스 생성 — 환경별 baseUrl 분기.
     * <p>
     * 분기 기준 (isDebug):
     * <ul>
     *     <li>{@code true}:  개발용 배송조회 서버 사용.</li>
     *     <li>{@code false}: 운영 배송조회 서버 사용.</li>
     * </ul>
     * 파라미터 {@code timeoutLong} 는 사용되지 않는다.
     *
     * @param serviceClass 생성할 Retrofit 서비스 인터페이스.
     * @param timeoutLong  미사용.
     * @param isDebug      디버그 환경 여부.
     * @param <S>          서비스 인터페이스 타입.
     * @return 생성된 서비스 인스턴스.
     */
    public <S> S createParcelService (Class<S> serviceClass, boolean timeoutLong, boolean isDebug) {

        // isDebug alone selects the host; both branches use longClient and the same converter
        // order.
        if (isDebug) {
            return new Retrofit.Builder()
                    .baseUrl("http://trace-api-dev.melmero.net:8132")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(longClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(serviceClass);
        }
        else {
            return new Retrofit.Builder()
                    .baseUrl("https://parcelapi-v4.pricecompare.example")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(longClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(serviceClass);
        }
    }
}
