package ad.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 시스템 바에 대해 여백(padding)을 앱 콘텐츠가 차단되지 않도록 대응하기 위한 헬퍼 클래스입니다.
 *
 */

object SystemBarsInsetsHelper {
    /**
     * 시스템 바에 대해 콘텐츠 적용할 콘텐츠 레이아웃에 대해 Edge-to-edge 인셋 여백을 적용합니다.
     */
    fun applyEdgeToEdgeInsets(view: View) {
        // This replaces any earlier insets listener on the view, and padding is reapplied on every
        // dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            applyInsets(v, insets)
        }
    }

    /**
     * @param view 시스템 바 인셋 적용 대상 뷰
     */
    fun applyInsets(view: View, insets: WindowInsetsCompat) : WindowInsetsCompat {
        // Top and bottom padding are overwritten with the bar sizes, not added to. Left and right
        // keep their current values.
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        //상/하단 여백(top/bottom)만 적용
        view.setPadding(
            view.paddingLeft, systemBarsInsets.top,
            view.paddingRight, systemBarsInsets.bottom
        )
        // Returned unchanged so dispatch continues with the same insets.
        return insets
    }

}
