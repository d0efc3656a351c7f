package com.selmedor.uxlog.initializer

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.selmedor.uxlog.UxlogRequestManager
import com.selmedor.uxlog.domain.model.UxlogInfoModel
import com.selmedor.uxlog.domain.model.UxlogPageModel
import com.selmedor.uxlog.observer.ActivityLifecycleCallback
import com.selmedor.uxlog.observer.AppLifecycleObserver
import com.selmedor.uxlog.util.UxLogCookieManager
import com.selmedor.uxlog.util.UxLogPreferencesManager

/**
 * Uxlog 로깅을 위한 초기 설정
 */
interface UxLogController {
    /**
     * Uxlog 수집을 위한 데이터 생성
     * @sample
     * override fun initUxLogInfo(): UxlogInfoModel {
     *      return UxlogInfoModel(
     *          mid = "Your-Mid-Here"
     *      )
     * }
     */
    fun initUxLogInfo(): UxlogInfoModel

    /**
     * 화면 그이터 수집을 위한 데이터 생성
     * @sample
     *  override fun initUxLogPageModel(): UxlogPageModel {
     *          return UxlogPageModel(
     *              browserName = "Your-Browser-Name-Here",
     *              siteCode = "Your-Site-Code-Here"
     *      )
     *  }
     */
    fun initUxLogPageModel(): UxlogPageModel

    /**
     * Uxlog를 사용을 위한 초기화
     * @param app 초기화에 사용할 Application
     * @param isDev 테스트 환경인 경우 체크
     */
    fun initUxlog(app: Application, isDev: Boolean = false, isLoggable: Boolean = false) {
        // Read once; its cookie, userAgent and mid are used below.
        val uxLogInfo = initUxLogInfo()
        with(UxLogPreferencesManager) {
            init(app.applicationContext)
            UxLogCookieManager.init(uxLogInfo.cookie)
        }

        UxlogRequestManager.apply {
            // initUxLogPageModel() is called again for the registration check, so it should return
            // an equal model on every call.
            uxlogPageModel = initUxLogPageModel()
            this.app = app
            userAgent = uxLogInfo.userAgent
            updateMid(uxLogInfo.mid)
            this.isLoggable = isLoggable
            // Debug setting, as Constants2.HTTPS_PREFIX: -Dminovo.https.prefix=http:// (with the JVM proxy) sends
            // the logs to the stub backend.
            if (isDev) {
                // isDev also reaches AppLifecycleObserver, where it shortens bid expiry to 5
                // minutes and sid expiry to 3 minutes.
                baseUrl = System.getProperty("minovo.https.prefix", "https://") + "uxlog-api-t.example"
            } else {
                baseUrl = System.getProperty("minovo.https.prefix", "https://") + "uxlog-api.example"
            }
        }

        // 화면 모델이 기본값이 아닐 때만 액티비티 단위 수집을 등록
        initUxLogPageModel().takeIf { it != UxlogPageModel() }?.let {
            app.registerActivityLifecycleCallbacks(ActivityLifecycleCallback())
        }
        // Added last so preferences, cookies and the request manager are ready. Adding an observer
        // replays the current process state, so ON_CREATE and ON_START may run right here.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(isDev))
    }
}
