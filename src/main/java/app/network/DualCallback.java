package app.network;

/**
 * {@link RxHelper#zipAndSubscribe} 및 {@link RxHelper#zipWithFallbacks} 에서 사용하는
 * 2개 소스 동시 호출(zip) 결과 전달 콜백.
 * <p>
 * 두 개의 {@link io.reactivex.Observable} 결과를 한 번에 전달받거나, 에러를 전달받는다.
 *
 * @param <T1> 첫 번째 소스의 결과 타입.
 * @param <T2> 두 번째 소스의 결과 타입.
 */
public interface DualCallback<T1, T2> {

    /**
     * 두 소스 호출의 결과값을 전달한다.
     *
     * @param value1 첫 번째 소스 결과.
     * @param value2 두 번째 소스 결과.
     */
    void onSuccess(T1 value1, T2 value2);

    /**
     * 호출 실패 시 에러를 전달한다.
     *
     * @param throwable 발생한 에러.
     */
    void onError(Throwable throwable);

}
