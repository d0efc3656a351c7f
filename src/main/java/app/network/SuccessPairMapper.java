package app.network;

import android.util.Pair;

import io.reactivex.functions.Function;

/**
 * 개별 Observable 결과를 ("성공 여부", 응답 객체) 형태의 Pair 로 감싸는 매퍼.
 * 성공 여부는 항상 true 이다.
 */
public final class SuccessPairMapper implements Function<Object, Pair<Boolean, Object>> {

    public SuccessPairMapper() {
    }

    /**
     * The int argument is never read; this constructor behaves exactly like the no-argument one.
     */
    public SuccessPairMapper(int i) {
    }

    @Override
    public Pair<Boolean, Object> apply(Object response) throws Exception {
        return RxHelper.wrapValue(response);
    }
}
