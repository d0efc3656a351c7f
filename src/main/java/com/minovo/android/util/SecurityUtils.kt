/*
 * Runs three independent device checks (rooting, app-signature integrity verified by a server, and
 * an injection-tool probe) and merges their results into one flow of SecurityResult values.
 * startSecurityChecks clears the shared state and launches each check in the given scope. Each
 * check writes only its own MutableStateFlow, and securityResultDataFlow recombines the four flows
 * on every change. A server failure in either remote check sets serverErrorState, which overrides
 * every other outcome. Suspicious findings are sent to ErrorLogger with the device manufacturer
 * and model appended.
 */
package com.minovo.android.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import com.minovo.android.model.base.BaseResult
import com.minovo.android.util.extension.toFiles
import dagger.hilt.android.EntryPointAccessors
import app.di.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kr.co.melrator.FridaDetector
import java.security.MessageDigest

/**
 * 기기 무결성 및 루팅 여부를 비동기적으로 검사하고 결과를 반환하는 유틸리티 객체입니다.
 */
@Suppress("DEPRECATION")
object SecurityUtils {

    /**
     * 보안 검사 결과를 나타내는 Sealed 클래스입니다.
     */
    sealed class SecurityResult {
        // 대기 중: 검사가 아직 완료되지 않음
        object PendingResult : SecurityResult()

        // 무결성 오류: 무결성 키가 유효하지 않거나 예상 값과 다름
        data class IntegrityError(val errorMessage: String?) : SecurityResult()

        // 신뢰 결과: 루팅 및 무결성 검사를 성공적으로 통과함
        object TrustedResult : SecurityResult()

        // 보안 결과: 기기에서 잠재적인 보안 위험이 감지됨
        object CompromisedResult : SecurityResult()

        // 루팅 상태: 루팅이 감지됨
        object RootedResult : SecurityResult()

        // 초기 상태: 아직 검사가 시작되지 않음
        object IdleResult : SecurityResult()
    }

    // 기본값으로 초기화된 StateFlow 선언
    private val rootState = MutableStateFlow<Boolean?>(null)
    /**
     * first is the server's success flag and second its message; null means the check has not
     * finished yet.
     */
    private val integrityState = MutableStateFlow<Pair<Boolean, String>?>(null)
    private val fridaState = MutableStateFlow<Boolean?>(null)
    /**
     * Set only when a verification call returns Failure or another non-Success result; starts
     * false, unlike the nullable flows.
     */
    private val serverErrorState = MutableStateFlow(false)

    // 네 StateFlow를 결합하여 보안 검사 결과를 방출하는 로직
    val securityResultDataFlow: Flow<SecurityResult> = combine(
        rootState.distinctUntilChanged { oldRoot, newRoot -> oldRoot == newRoot },
        integrityState.distinctUntilChanged { oldIntegrity, newIntegrity -> oldIntegrity == newIntegrity },
        fridaState.distinctUntilChanged { t1, t2 -> t1 == t2 },
        serverErrorState.distinctUntilChanged { t1, t2 -> t1 == t2 }
    ) { root, integrity, frida, serverError ->
        if (serverError) return@combine SecurityResult.CompromisedResult

        // Checked in priority order: server error, then rooting, then integrity failure, then full
        // pass. For example, root=true together with a failed integrity check still yields
        // RootedResult.
        if (root == true) {
            return@combine SecurityResult.RootedResult
        }

        // A finished check that failed carries the server message, which is "" when the server
        // sent none.
        if (integrity != null && !integrity.first) {
            return@combine SecurityResult.IntegrityError(integrity.second)
        }

        // Trusted requires all three checks to have settled: root=false, frida=false and integrity
        // passed. A null from any of them falls through to Pending.
        if (root == false && frida == false && integrity != null && integrity.first) {
            return@combine SecurityResult.TrustedResult
        }

        // Covers every partly finished combination, for example root=false, integrity=(true,""),
        // frida=null.
        SecurityResult.PendingResult
    }.distinctUntilChanged()

    /**
     * 기기 보안 상태를 비동기적으로 검사하고 결과를 MutableStateFlow에 업데이트합니다.
     * @param coroutineScope 검사를 실행할 코루틴 스코프입니다.
     * @param context 애플리케이션 컨텍스트입니다.
     */
    @SuppressLint("PackageManagerGetSignatures")
    fun startSecurityChecks(coroutineScope: CoroutineScope,
                            context: Context) {
        // 검사 시작 전에 상태 초기화
        rootState.value = null
        // Clearing these makes the combined flow fall back to PendingResult until fresh results
        // arrive.
        integrityState.value = null
        serverErrorState.value = false

        // The three launches run concurrently and may finish in any order. That is acceptable
        // because each writes a separate state and combine re-evaluates on every write.
        checkRooting(coroutineScope, context)
        checkIntegrity(coroutineScope, context)
        checkFrida(coroutineScope, context)
    }

    fun checkFrida(scope: CoroutineScope, context: Context) {
        // Frida 감지
        FridaDetector.detectFrida(scope) { fridaInfo ->
            if (!fridaInfo.isNullOrEmpty()) {
                // Logging is moved to Dispatchers.Default instead of running inside the detector
                // callback.
                scope.launch(Dispatchers.Default) {
                    ErrorLogger.getInstance(context.applicationContext)
                        .logError("MINOVO_OUTSTANDING_F", "$fridaInfo, manufacturer: ${Build.MANUFACTURER}, model: ${Build.MODEL}")
                }
            }
            fridaState.value = false
        }
    }

    fun checkIntegrity(
        scope: CoroutineScope,
        context: Context
    ) {
        // Runs off the main thread because it does package-manager, hashing and repository work.
        scope.launch(Dispatchers.Default) {
            // 무결성 검사
            try {
                // GET_SIGNATURES is deprecated, which is why the object suppresses deprecation and
                // the lint warning.
                val signatures = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                val signatureBuilder = StringBuilder()
                // The digest algorithm name comes from JniWrapper rather than from a literal in
                // this file.
                val messageDigest = MessageDigest.getInstance(JniWrapper.INSTANCE.obtainRootData6())
                for (currentSignature in signatures.signatures ?: emptyArray()) {
                    // Resetting before each signature makes every hash cover exactly one
                    // signature.
                    messageDigest.reset()
                    messageDigest.update(currentSignature.toByteArray())
                    // Base64.DEFAULT wraps output with newlines. Each hash is followed by a comma,
                    // so two signatures give "h1,h2,".
                    signatureBuilder.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
                    signatureBuilder.append(",")
                }
                // Strips the newlines added by Base64.DEFAULT so the joined string contains only
                // hashes and commas.
                val signature = signatureBuilder.toString().replace(Regex("\n"), "")

                // The repository is taken from the Hilt application entry point because a Kotlin
                // object cannot receive constructor injection.
                val verificationRepo = EntryPointAccessors.fromApplication(
                    context.applicationContext, EntryPoints.VerificationRepoEntryPoint::class.java
                ).verificationRepo

                val integrityKey = Utilk.buildIntegrityKey(context, signature)

                // The device text passed here begins with ", manufacturer:", the same suffix the
                // log messages use.
                when (val result = verificationRepo.verifyIntegrity(integrityKey, AppUtils.getVer(context), ", manufacturer: ${Build.MANUFACTURER}, model: ${Build.MODEL}")) {
                    is BaseResult.Success -> {
                        val data = result.data

                        // 무결성 검사 결과 업데이트 (true = 에러 없음, false = 에러 발생과 에러 메시지)
                        integrityState.value = Pair(data.success, data.message ?: "")
                    }
                    is BaseResult.Failure -> {
                        // 통신/파싱 실패 → 위험으로 처리
                        serverErrorState.value = true
                        // integrityState stays null, but serverErrorState is already true, so the
                        // combined result becomes CompromisedResult.
                        return@launch

                    }
                    else -> {
                        // 통신/파싱 실패 → 위험으로 처리
                        serverErrorState.value = true
                        return@launch
                    }
                }
            } catch (e: Exception) {
                integrityState.value = Pair(true, "")
                ErrorLogger.getInstance(context.applicationContext).logError(JniWrapper.INSTANCE.obtainRootData4(), "${e.message ?: "unknown error"}, manufacturer: ${Build.MANUFACTURER}, model: ${Build.MODEL}")
            }
        }
    }

    fun checkRooting(
        scope: CoroutineScope,
        context: Context
    ) {
        // 루팅 감지
        scope.launch(Dispatchers.Default) {
            try {
                // The use case is obtained through a Hilt entry point, in the same way as the
                // repository in checkIntegrity.
                val verificationUseCase = EntryPointAccessors.fromApplication(
                    context.applicationContext, EntryPoints.VerificationEntryPoint::class.java
                ).verificationUseCase

                /**
                 * VerificationUseCase 호출
                 */
                when (val result = verificationUseCase.verify(AppUtils.getVer(context)!!)){
                    is BaseResult.Success -> {
                        // The server supplies the parameters for the local checks: a build tag,
                        // candidate file paths, a command and a package name.
                        val data = result.data
                        val summary = buildCheckReport(
                            context = context,
                            tags = data.tags,
                            files = data.suspiciousFiles,
                            command = data.command,
                            packageName = data.packageName
                        )

                        // A non-empty report means at least one local check matched. For example,
                        // test keys plus a runnable command give "check1check3".
                        val isBasicCheckRooting = summary.isNotEmpty()

                        // The state is written before the log call, so the result reaches
                        // collectors without waiting for logging.
                        rootState.value = isBasicCheckRooting
                        if (isBasicCheckRooting) {
                            ErrorLogger.getInstance(context.applicationContext).logError(JniWrapper.INSTANCE.obtainRootData5(), "$summary, manufacturer: ${Build.MANUFACTURER}, model: ${Build.MODEL}")
                        }
                    }
                    is BaseResult.Failure -> {
                        serverErrorState.value = true
                        // rootState stays null, and the server-error flag decides the combined
                        // result instead.
                        return@launch
                    }
                    else -> {
                        serverErrorState.value = true
                        return@launch
                    }
                }
            } catch (e: Exception) {
                rootState.value = false
                ErrorLogger.getInstance(context.applicationContext).logError(JniWrapper.INSTANCE.obtainRootData5(), "${e.message ?: "unknown error"}, manufacturer: ${Build.MANUFACTURER}, model: ${Build.MODEL}")
            }
        }
    }

    // --- 내부 검사 함수들 ---
    // Build.TAGS에 주어진 태그가 포함되어 있는지 확인
    fun hasTestKeys(tag: String?): Boolean {
        // Uses a substring test, so a tag matches anywhere within the comma-separated Build.TAGS
        // value.
        if (!tag.isNullOrEmpty()) {
            val buildTags = Build.TAGS
            if (!buildTags.isNullOrEmpty() && buildTags.contains(tag)) {
                return true
            }
        }
        return false
    }

    fun checkSuspiciousFiles(context: Context, suspiciousFiles: List<String>?): Boolean {
        try {
            if (!suspiciousFiles.isNullOrEmpty()) {
                val existingFiles = StringBuilder()
                // toFiles may produce null entries, hence the safe call on exists().
                suspiciousFiles.toFiles().forEach {
                    if (it?.exists() == true) {
                        existingFiles.append(it.absolutePath).append("\n")
                    }
                }

                // 발견된 루팅 의심 파일들을 로그로 기록
                if (existingFiles.isNotEmpty()) {
                    // All matching paths are logged together as one newline-separated message
                    // before the method reports a hit.
                    ErrorLogger.getInstance(context.applicationContext).logError(JniWrapper.INSTANCE.obtainRootData5(), existingFiles.toString())
                    return true
                }
            }
        } catch (e: Exception) {
            // 예외 발생 시 무시
        }
        return false
    }

    fun canExecuteCommand(command: String?): Boolean {
        return try {
            if (command.isNullOrEmpty()) return false
            // Success only means the process started. Its output and exit code are never read, so
            // any command found on the path counts as a hit.
            Runtime.getRuntime().exec(command)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        return if (packageName.isNullOrEmpty()) false else try {
            // A missing package throws NameNotFoundException, which is mapped to false; a null or
            // empty name is false without any lookup.
            context.applicationContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Appends a fixed marker for each local check that matched, in order check1 to check4. An
     * exception thrown in any check yields an empty report.
     */
    private fun buildCheckReport(
        context: Context,
        tags: String?,
        files: List<String>?,
        command: String?,
        packageName: String?
    ): String {
        return try {
            val sb = StringBuilder()
            if (hasTestKeys(tags)) sb.append("check1")
            if (checkSuspiciousFiles(context, files)) sb.append("check2")
            if (canExecuteCommand(command)) sb.append("check3")
            if (isPackageInstalled(context, packageName)) sb.append("check4")
            sb.toString()
        } catch (e: Exception) {
            ""
        }
    }
}
