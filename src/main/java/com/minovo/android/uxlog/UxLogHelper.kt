package com.minovo.android.uxlog

import com.selmedor.uxlog.UxlogRequestManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** UxLog 쉬운 사용을 위한 헬퍼 오브젝트 */
object UxLogHelper {

    /**
     * UxLog 전송 (pv, click 등 구분)
     * @param page 페이지 이름
     * @param action 액션 (기본값: pv)
     * @param area 영역 (선택)
     * @param params 추가 파라미터 (Map<String, Any>) nullable
     */
    @JvmStatic
    @JvmOverloads
    fun sendUxLog(page: String, action: String = "pv", area: String? = null, params: Map<String, Any>? = null) {
        // Returns at once. Each call gets its own scope on the Default pool, tied to no lifecycle,
        // so callers never see the result.
        CoroutineScope(Dispatchers.Default).launch {
            UxlogRequestManager.sendUxLog(page, action, area, params)
        }
    }
}
