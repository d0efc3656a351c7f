/*
 * Kotlin Function1 predicate with the same test as GroupItemMapper: true only for a
 * Depth2CategoryItem, after casting to CppItem.
 */
package app.cpp.item;

import kotlin.jvm.functions.Function1;

/**
 * 노출아이템 그룹검색 매칭 유무 매핑 함수
 */
public final class GroupItemMatchMapper
implements Function1 {
    public GroupItemMatchMapper() {}

    @Override
    public final Object invoke(Object value) {
        CppItem item = (CppItem)value;
        return item instanceof CppItem.Depth2CategoryItem;
    }

    public GroupItemMatchMapper(int i) {}
}
