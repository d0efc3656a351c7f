/*
 * Kotlin Function1 predicate that casts its argument to CppItem and returns true only for a
 * Depth2CategoryItem.
 */
package app.cpp.item;

import kotlin.jvm.functions.Function1;

/**
 * 노출아이템 그룹검색 유무 매핑 함수
 */
public final class GroupItemMapper
implements Function1 {
    public GroupItemMapper() {}

    @Override
    public final Object invoke(Object value) {
        CppItem item = (CppItem)value;
        return item instanceof CppItem.Depth2CategoryItem;
    }

    public GroupItemMapper(int i) {}
}
