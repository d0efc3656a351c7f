/*
 * Inflates gfp__ad__slots_view into itself and hands the inflated recycler view and grid layout to
 * BaseSlotsView through the overridden properties. DefaultSlotsViewFactory builds one of these
 * views for a given theme. RichMediaSlotsAd uses it when no other factory is passed.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import app.ads.ThemeMode
import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.mediation.nda.R

/**
 * 슬롯 컬렉션 형태의 광고를 출력하는 뷰입니다.
 *
 * @param context [Context]
 * @param attrs [AttributeSet]
 * @param resolvedTheme [ThemeMode]
 */
internal class SlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resolvedTheme: ThemeMode = ThemeMode.SYSTEM
) : BaseSlotsView(context, attrs, defStyleAttr, resolvedTheme) {

    override val recyclerView: RecyclerView

    override val gridLayout: GridLayout

    /**
     * The two vals can only be assigned after inflation, because findViewById needs the inflated
     * children.
     */
    init {
        inflate(context, R.layout.gfp__ad__slots_view, this)

        recyclerView = findViewById(R.id.recycler_view)
        gridLayout = findViewById(R.id.gfp_ad__ad_slot_grid_view)
    }

    /**
     * The theme is passed by name so that attrs and defStyleAttr keep their defaults.
     */
    internal class DefaultSlotsViewFactory : BaseSlotsView.SlotsViewFactory {
        override fun createView(
            context: Context,
            resolvedTheme: ThemeMode
        ): BaseSlotsView = SlotsView(context, resolvedTheme = resolvedTheme)
    }
}
