package app.viewtag

import android.view.View
import android.view.ViewParent

// 부모가 없으면 태그에 저장해 둔 부모를 돌려준다.
fun View.findViewParent(): ViewParent? {
    // An attached parent always wins; the tag is only the fallback.
    return parent ?: getTag(TagIds.Parent.KEY) as? ViewParent
}

fun View.setViewParent(parent: ViewParent?) {
    setTag(TagIds.Parent.KEY, parent)
}
