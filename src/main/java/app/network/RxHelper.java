package app.network;

import android.util.Pair;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit 2 / RxJava 2 / RxAndroid 기반 비동기 호출을 공통 처리하는 유틸리티.
 * <p>
 * 주요 책임:
 * <ul>
 *     <li>{@link Observable#subscribeOn(io.reactivex.Scheduler)} 를 {@code Schedulers.io()} 로 설정하여
 *         네트워크 작업을 백그라운드 스레드에서 수행한다.</li>
 *     <li>{@link Observable#observeOn(io.reactivex.Scheduler)} 를 {@link AndroidSchedulers#mainThread()}
 *         로 설정하여 결과 또는 에러를 메인 스레드에서 콜백으로 전달한다.</li>
 *     <li>{@link Throwable} 을 {@code doOnError} 에서 가로채어
 *         {@link ApiCallback#onError(Throwable)} 로 위임한다.</li>
 *     <li>{@code throttleFirst} / {@code zip} 등 Rx 연산자를 래핑해
 *         중복 요청 방지, 병렬 호출 결합 등을 지원한다.</li>
 * </ul>
 * 모든 메서드는 정적(static) 이다.
 */
public class RxHelper {

    /**
     * 주어진 {@link Observable} 을 구독하고 성공 / 실패 결과를 {@link ApiCallback} 경유로 전달한다.
     * <p>
     * 스케줄링:
     * <ul>
     *     <li>subscribeOn: {@code Schedulers.io()} → 네트워크 I/O는 IO 스레드에서 수행.</li>
     *     <li>observeOn:   {@link AndroidSchedulers#mainThread()} → 콜백은 메인 스레드에서 실행.</li>
     * </ul>
     * 에러는 {@link Observable#doOnError} 단계에서 {@code callback.onError(Throwable)} 로 위임한다.
     *
     * @param observable Retrofit / Repository 가 반환한 Observable. null 이면 {@link IllegalArgumentException}.
     * @param callback   성공/실패 콜백. null 이면 {@link IllegalArgumentException}.
     * @param <T>        응답 타입.
     * @return 구독 해제를 위한 {@link Disposable}.
     */
    public static <T> Disposable subscribeWithCallback(Observable<T> observable, ApiCallback<T> callback) {
        if(observable == null) {
            throw new IllegalArgumentException("Observable must not be null.");
        }
        if(callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        // subscribeOn puts the upstream work on an IO thread. Because observeOn comes before
        // doOnError, both the error hook and the success lambda run on the main thread.
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // 에러는 여기서 callback.onError 로 전달한다.
            .doOnError(error -> callback.onError(error))
            .subscribe(
                // 성공: onSuccess 호출
                val -> callback.onSuccess(val),
                throwable -> { }
            );
    }

    /**
     * 주어진 Retrofit {@link Call} 을 큐잉 실행하고 결과를 {@link ApiCallback} 으로 전달한다.
     * <p>
     * 실패 시 {@code throwable} 이 null 이면 새 {@link Throwable} 을 생성해서 전달한다.
     *
     * @param call     Retrofit Call 인스턴스. null 이면 {@link IllegalArgumentException}.
     * @param callback 성공/실패 콜백. null 이면 결과는 무시된다.
     * @param <T>      응답 타입.
     */
    public static <T> void enqueueCall(Call<T> call, ApiCallback<T> callback) {
        if(call == null) {
            throw new IllegalArgumentException("Observable must not be null.");
        }
        // A null callback is allowed here. The call still runs, but both outcomes are dropped.
        call.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if(callback != null) {
                    // A generic Throwable replaces a null t, so onError never receives null.
                    callback.onError(t == null ? new Throwable("Something went wrong") : t);
                }
            }
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if(callback != null) {
                    // Every HTTP response ends up here, including non-2xx statuses. Those are
                    // passed to onError, so onSuccess only receives successful responses.
                    if(response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(new Throwable("HTTP " + response.code()));
                    }
                }
            }
        });
    }

    /**
     * 주어진 {@link Maybe} 를 구독하고 성공/에러를 {@link ApiCallback} 으로 전달한다.
     * <p>
     * 스케줄링 정책은 {@link #subscribeWithCallback} 과 동일하다(io 구독 → main 관측).
     * 값 없이 완료되는 경우(empty) 에는 콜백이 호출되지 않는다.
     *
     * @param observable Maybe Observable. null 이면 {@link IllegalArgumentException}.
     * @param callback   콜백. null 이면 {@link IllegalArgumentException}.
     * @param <T>        결과 타입.
     * @return 구독 해제를 위한 {@link Disposable}.
     */
    public static <T> Disposable subscribeMaybe(Maybe<T> observable, ApiCallback<T> callback) {
        if(observable == null) {
            throw new IllegalArgumentException("Observable must not be null.");
        }
        if(callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // Maybe 의 값 방출
                        val -> callback.onSuccess(val),
                        error -> {
                            // The same null guard as enqueueCall, so onError never receives null.
                            callback.onError(error == null ? new Throwable("Something went wrong") : error);
                        }
                );
    }

    /**
     * 스로틀링 버전의 구독: 5초 윈도우 내 첫 번째 이벤트만 통과시키고 나머지는 버린다.
     * <ul>
     *     <li>스케줄러: subscribeOn(io) → throttleFirst(ms, Computation) → observeOn(Main).</li>
     *     <li>에러는 {@code doOnError} 에서 콜백으로 위임한다.</li>
     * </ul>
     *
     * @param observable 대상 Observable.
     * @param second     사용되지 않는다(내부에서 5000ms 고정).
     * @param callback   콜백.
     * @param <T>        결과 타입.
     * @return 구독 해제용 Disposable.
     */
    public static <T> Disposable subscribeThrottled(Observable<T> observable, long second, ApiCallback<T> callback){
        // The second argument is never read; the window is always 5000 ms.
        if(observable == null) {
            throw new IllegalArgumentException("Observable must not be null.");
        }
        if(callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        // The window is timed on the computation scheduler at the point of upstream emission,
        // before the hop to the main thread. For example, emissions at 0 s, 2 s and 6 s deliver
        // only the 0 s and 6 s items.
        return observable
                .subscribeOn(Schedulers.io())
                // throttleFirst(5초, 타이머는 Computation 스케줄러 위에서 동작)
                .throttleFirst(5000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> callback.onError(error))
                .subscribe(
                        val -> callback.onSuccess(val),
                        throwable -> { }
                );
    }

    /**
     * 두 개의 Observable 을 {@code Observable.zip} 으로 결합해 모두 성공했을 때만 값을 전달한다.
     * <p>
     * 두 호출 중 하나라도 에러면 zip 결과 전체가 에러가 되어 dualCallback 경유로 에러가 전달된다.
     * <p>
     * 스케줄링:
     * <ul>
     *     <li>각 소스를 {@code Schedulers.io()} 로 구독.</li>
     *     <li>zip 결과는 Main 스레드에서 관측 후 dualCallback 호출.</li>
     * </ul>
     *
     * @param method1      첫 번째 Observable.
     * @param method2      두 번째 Observable.
     * @param dualCallback 성공 시 onSuccess(value1, value2), 실패 시 onError(Throwable).
     * @param <T1>         첫 번째 결과 타입.
     * @param <T2>         두 번째 결과 타입.
     * @return 구독 해제를 위한 {@link Disposable}.
     */
    public static <T1, T2> Disposable zipAndSubscribe(Observable<T1> method1, Observable<T2> method2, DualCallback<T1, T2> dualCallback) {
        // 파라미터 유효성 검사 (모든 소스가 필수)
        if (method1 == null || method2 == null) {
            throw new IllegalArgumentException("Observables must not be null.");
        }

        if (dualCallback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        // Each source is subscribed on its own IO worker, so the two calls run in parallel. zip
        // pairs items by index and stops at the shorter source: if method1 emits 2 items and
        // method2 emits 1, only one pair is delivered.
        return Observable.zip(
            method1.subscribeOn(Schedulers.io()),
            method2.subscribeOn(Schedulers.io()),
            // 두 결과를 Pair 로 결합
            (value1, value2) -> new Pair<>(value1, value2)
        // 결과를 받을 때 Main 스레드(UI 스레드)에서 실행
        ).observeOn(AndroidSchedulers.mainThread())
        // Error 처리 (모든 소스 중 하나라도 에러 시)
        .doOnError(error -> dualCallback.onError(error))
        // 최종 결과 구독 및 콜백 실행
        .subscribe(
            // onNext: Pair 를 Callback 메서드 인자로 분해
            pair -> dualCallback.onSuccess(pair.first, pair.second),
            throwable -> { }
        );
    }

    /**
     * 두 개의 Observable 을 {@code Observable.zip} 으로 결합하되,
     * <b>어느 한쪽이 실패해도 다른 쪽 결과를 보존</b>하는 "partial success" 시맨틱을 제공한다.
     * <p>
     * 각 소스를 {@code (isSuccess, value)} 쌍으로 감싼 뒤 zip 하여
     * 한쪽의 에러가 zip 전체를 에러로 만들지 않도록 한다.
     * <p>
     * 콜백 규약:
     * <ul>
     *     <li>양쪽 모두 성공: {@code dualCallback.onSuccess(value1, value2)}.</li>
     *     <li>한쪽만 성공: 동일한 {@code onSuccess} 경유로 성공한 쪽의 값만 전달하고, 실패한 쪽은 {@code null}.
     *         호출자는 각 {@code value != null} 로 분기해야 한다.</li>
     *     <li>양쪽 모두 실패: {@code dualCallback.onError(Throwable)} 로 첫 번째 소스의 에러(없으면 두 번째 소스의 에러) 전달.</li>
     * </ul>
     * 스케줄링: 각 소스 io 구독 → zip → Main 관측 → dualCallback.
     *
     * @param method1      첫 번째 Observable.
     * @param method2      두 번째 Observable.
     * @param dualCallback 한쪽만 성공 시에도 onSuccess 호출(값 null 주의), 양쪽 모두 실패 시 onError 호출.
     * @param <T1>         첫 번째 결과 타입.
     * @param <T2>         두 번째 결과 타입.
     * @return 구독 해제용 Disposable.
     */
    public static <T1, T2> Disposable zipWithFallbacks(Observable<T1> method1, Observable<T2> method2, DualCallback<T1, T2> dualCallback) {
        if (method1 == null || method2 == null) {
            throw new IllegalArgumentException("Observables must not be null.");
        }
        if (dualCallback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        // 각 소스를 (success, value) 쌍으로 감싼다.
        // 에러는 onErrorReturn 에서 AtomicReference 로 수집해 zip 결과에 에러로 전파되지 않도록 한다.
        // 또한 defaultIfEmpty 로 값 없이 완료된 소스도 실패 쌍으로 변환해 zip 이 멈추지 않게 한다.
        AtomicReference<Throwable> error1Ref = new AtomicReference<>();
        AtomicReference<Throwable> error2Ref = new AtomicReference<>();

        // Operator order per source matters. map turns only real values into (true, value).
        // onErrorReturn then turns an error into (false, null) after recording it. defaultIfEmpty
        // comes last, so it applies only to a source that completed with no item. Without it, zip
        // would emit nothing.
        return
                Observable.zip(
                        method1.subscribeOn(Schedulers.io())
                                .map(value -> new Pair<>(Boolean.TRUE, value)) // success + value
                                .onErrorReturn(err -> { error1Ref.set(err); return Pair.create(false, null); })
                                // 빈 소스 → 실패 쌍으로 변환
                                .defaultIfEmpty(Pair.create(false, null)),
                        method2.subscribeOn(Schedulers.io())
                                .map(value -> new Pair<>(Boolean.TRUE, value)) // success + response
                                .onErrorReturn(err -> { error2Ref.set(err); return Pair.create(false, null); })
                                .defaultIfEmpty(Pair.create(false, null)),
                        // 각 쌍을 하나로 합쳐 zip 결과에 전달
                        (pair1, pair2) -> new Pair<>(pair1, pair2)
                // Main 스레드에서 콜백 처리
                ).observeOn(AndroidSchedulers.mainThread())
                // 양쪽 모두 실패일 때만 에러 콜백, 그 외는 성공값 전달
                .subscribe(
                    resultPair -> {
                        Pair<Boolean, T1> result1 = resultPair.first;
                        Pair<Boolean, T2> result2 = resultPair.second;
                        // 양쪽 모두 실패: 에러 콜백 (두 쪽 중 하나의 에러 사용)
                        if(!Boolean.TRUE.equals(result1.first) && !Boolean.TRUE.equals(result2.first)) {
                            // The first source's error takes precedence. The references were
                            // written on IO threads before their pairs reached zip, and
                            // AtomicReference keeps those writes visible here on the main thread.
                            Throwable err = error1Ref.get() != null ? error1Ref.get() : error2Ref.get();
                            // This is reached when both sides completed empty: defaultIfEmpty
                            // produced failure pairs without recording any error.
                            if (err == null) err = new Throwable("Both calls failed");
                            dualCallback.onError(err);
                        } else {
                            // 하나라도 성공: 성공 쪽 값/해당 쪽 null 그대로 성공 콜백 (실패한 쪽은 null)
                            dualCallback.onSuccess(result1.second, result2.second);
                        }
                    },
                    err -> dualCallback.onError(err == null ? new Throwable("Something went wrong") : err)
                );
    }

    /**
     * 여러 Observable 을 결합해 리스트 결과로 전달한다.
     * <p>
     * {@link #zipWithFallbacks} 의 n 개 확장판이다. 최소 1개 이상이 성공하면 onSuccess 를 호출하며,
     * 실패한 자리는 null 로 채워져 리스트 인덱스가 원본 sources 순서를 그대로 유지한다.
     * 시맨틱 요약:
     * <ul>
     *     <li>하나라도 성공 → onSuccess(모든 결과 List, 실패 자리는 null).</li>
     *     <li>모두 실패 → onError(첫 번째 non-null failure, 없으면 "All calls failed").</li>
     * </ul>
     *
     * @param sources   결합 대상 Observable 목록. null 또는 빈 리스트면 {@link IllegalArgumentException}.
     * @param onSuccess 성공 시 Main 스레드에서 모든 결과 List 전달(실패 자리는 null).
     * @param onError   전량 실패 시 첫 번째 에러 전달.
     * @return 구독 해제용 Disposable.
     */
    public static Disposable zipAllSources(
            List<Observable<?>> sources,
            Consumer<List<Object>> onSuccess,
            Consumer<Throwable> onError) {
        if (sources == null || sources.isEmpty()) {
            throw new IllegalArgumentException("sources must not be empty.");
        }
        // 각 소스를 (success, value) 쌍으로 래핑. 에러는 AtomicReference 로 수집해 zip 결과에 에러가 전파되지 않도록 한다.
        List<Observable<Pair<Boolean, Object>>> wrapped = new ArrayList<>();
        List<AtomicReference<Throwable>> errorRefs = new ArrayList<>();
        for (Observable<?> source : sources) {
            // A new reference per iteration gives each onErrorReturn lambda its own slot.
            // errorRefs keeps the same index order as sources, which the all-failed branch relies
            // on.
            AtomicReference<Throwable> errRef = new AtomicReference<>();
            errorRefs.add(errRef);
            wrapped.add(
                source.subscribeOn(Schedulers.io())
                    .map(new SuccessPairMapper(0))
                    .onErrorReturn(err -> { errRef.set(err); return Pair.create(false, null); })
                    // 빈 소스 → 실패 쌍으로 변환
                    .defaultIfEmpty(Pair.create(false, null))
            );
        }
        // Observable.zipIterable 로 임의 개수 결합. 빈 리스트는 위에서 차단됨.
        // 각 소스는 이미 Pair 로 감쌌으므로 zipIterable 내부에서는 에러가 발생하지 않는다.
        // 결과는 (하나라도 성공했는지, 값 목록) Pair 가 된다.
        return
                Observable.zipIterable(wrapped, values -> {
                    List<Object> results = new ArrayList<>();
                    boolean anySucceeded = false;
                    for (Object value : values) {
                        // This cast holds because every element of wrapped emits Pair<Boolean,
                        // Object>; zipIterable only hands them over as Object[].
                        Pair<Boolean, Object> result = (Pair<Boolean, Object>) value;
                        // The loop keeps going after a success so results gets one slot per
                        // source. For example, outcomes ok, fail, ok give [v0, null, v2] with
                        // anySucceeded true.
                        anySucceeded |= Boolean.TRUE.equals(result.first);
                        results.add(result.second);
                    }
                    if (anySucceeded) {
                        return new Pair<>(Boolean.TRUE, results);
                    }
                    return new Pair<>(Boolean.FALSE, results);
                }, true, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    resultList -> {
                        // 하나라도 성공이면 성공 콜백, 모두 실패면 에러 콜백
                        if (Boolean.TRUE.equals(resultList.first)) {
                            // This cast holds because the zipper always stores a List<Object> in
                            // second.
                            onSuccess.accept((List<Object>) resultList.second);
                        } else {
                            // 원본 sources 순서 기준의 첫 번째 non-null error 를 선택하여 onError 에 전달
                            Throwable firstError = errorRefs.stream()
                                .map(AtomicReference::get)
                                .filter(err -> err != null)
                                .findFirst()
                                .orElseGet(RxHelper::allCallsFailedError);
                            // If every source completed empty, no reference holds an error, and
                            // allCallsFailedError supplies one.
                            onError.accept(firstError);
                        }
                    },
                    err -> onError.accept(err == null ? new Throwable("Something went wrong") : err)
                );
    }

    // 값을 성공 쌍 (true, value) 으로 감싼다.
    public static Pair<Boolean, Object> wrapValue(Object value) throws Exception {
        // It is declared to throw Exception only so Function.apply can delegate to it; the body
        // itself never throws.
        return new Pair<>(Boolean.TRUE, value);
    }

    // 모든 소스가 실패했지만 수집된 에러가 없을 때 사용하는 fallback 에러.
    public static Throwable allCallsFailedError() {
        return new Throwable("All calls failed");
    }
}
