package ads.init

import com.naver.ads.internal.AdsSdkManager
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * `InternalFileHelper` 클래스는 애플리케이션 캐시 디렉토리 안의 서비스 디렉토리에서
 * 파일을 관리하기 위한 유틸리티 클래스입니다.
 * 파일 생성, 쓰기, 읽기, 삭제 및 특정 조건에 따른 파일 필터링 등의 기능을 제공합니다.
 */
internal object InternalFileHelper {

    const val DIRECTORY_NAME = "ExampleVendorFiles"

    const val CRASH_LOG_PREFIX = "nelo_crash_log_"
    const val ERROR_LOG_PREFIX = "nelo_error_log_"
    const val NORMAL_LOG_PREFIX = "nelo_normal_log_"

    /**
     * 서비스 디렉토리([DIRECTORY_NAME])의 `File` 객체를 반환합니다.
     * 이 메서드는 [AdsSdkManager.getApplicationContext]가 `null`인 경우, 또는
     * 애플리케이션 내부 캐시 디렉토리를 검색할 수 없는 경우 `null`을 반환할 수 있습니다.
     * 디렉토리가 존재하지 않는 경우 생성합니다.
     *
     * @return 서비스 디렉토리의 [File] 객체 또는 `null`.
     */
    @JvmStatic
    fun getServicesDirectory(): File? {
        val ctx = AdsSdkManager.getApplicationContext() ?: return null
        val dir = ctx.cacheDir?.let { File(it, DIRECTORY_NAME) } ?: return null
        // Returns null when the directory is missing and mkdirs fails, so every caller below
        // treats that case as no storage.
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /**
     * 주어진 파일이 파일이고, 존재하며, 읽기 가능한 경우, [BufferedReader]를 사용하여 해당 텍스트를 읽습니다.
     * 줄은 `\n`으로 이어 붙입니다. 읽기 중 발생한 I/O 오류는 호출자에게 전달됩니다.
     *
     * @param file 텍스트를 읽을 파일.
     * @return 파일의 텍스트 내용을 포함하는 [String]; 파일이 존재하지 않거나,
     * 파일이 아니거나, 읽을 수 없는 경우 `null`.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(file: File): String? =
        if (file.exists() && file.isFile && file.canRead()) {
            // use closes the reader even when reading throws. readLines drops line endings, so a
            // final newline is lost and "\r\n" comes back as "\n".
            BufferedReader(FileReader(file)).use { reader ->
                reader.readLines().joinToString("\n")
            }
        } else null

    /**
     * 파일 목록화에 대한 간단한 `FilenameFilter` 역할을 합니다.
     * 파일 이름 패턴은 `prefix{timestamp}.json`입니다.
     * 타임스탬프는 유닉스 시간(초) 형식이어야 합니다.
     *
     * 이 필터는 다음 두 가지 주요 역할을 수행합니다:
     * 1. 파일 이름이 지정된 패턴(영소문자와 밑줄 모음, 그리고 타임스탬프)과 일치하는지 확인합니다.
     * 2. 타임스탬프를 파싱하여 제공된 [maxAgeSeconds]보다 최신 파일인지 검사합니다.
     * 오래되었거나 타임스탬프를 파싱할 수 없는 파일은 목록에 포함되지 않으며, 삭제됩니다 (by [deleteFile]).
     *
     * @param maxAgeSeconds 파일 타임스탬프의 최대 허용 나이 (초).
     * 이보다 오래된 파일은 목록에서 제외되고 삭제됩니다.
     * @param name 필터링할 파일의 이름.
     * @return 파일 이름이 패턴과 일치하고, 명시된 `maxAgeSeconds`보다 새로운 타임스탬프를 가질 경우 `true`;
     * 그렇지 않으면 `false`.
     */
    private fun acceptFreshFile(maxAgeSeconds: Int, file: File, name: String): Boolean {
        // The name must start with lowercase letters or underscores followed by digits. For
        // "abc_123.json", group 2 is "123".
        val matcher = Pattern.compile("^([a-z]|_)+(\\d+).json").matcher(name)
        if (matcher.find()) {
            // If the digits do not fit an Int (above 2147483647), they give null and the file is
            // deleted rather than skipped.
            val time = matcher.group(2)?.toIntOrNull() ?: run {
                deleteFile(name)
                return false
            }
            // The limit is now in seconds minus the maximum age. With now 1000 and maxAgeSeconds
            // 300, the limit is 700: a timestamp of 701 is kept and 700 is deleted, because the
            // test is strictly greater.
            val limit = System.currentTimeMillis() / 1_000 - maxAgeSeconds
            // This runs as a listFiles filter, so listing also deletes stale files as a side
            // effect.
            return if (time > limit) true else {
                deleteFile(name)
                false
            }
        }
        // Names that do not match are left out of the list but stay on disk.
        return false
    }

    /**
     * `acceptFreshFile`의 특화된 버전으로, 특정 `prefix`를 가진 파일을 대상으로 합니다.
     * 파일 이름의 정확한 패턴은 `{prefix}{timestamp}.json`입니다.
     *
     * 이 메서드는 다음 두 가지 주요 역할을 수행합니다:
     * 1. 파일 이름이 지정된 `prefix`로 시작하고, 그 뒤에 숫자 타임스탬프가 오며, 최종적으로 `.json` 확장자를 가지는 패턴과 일치하는지 확인합니다.
     * 2. 타임스탬프를 파싱하여 제공된 [maxAgeSeconds]보다 최신 파일인지 검사합니다.
     * 이 메서드는 주로 특정 종류의 로그 파일(예: 크래시, 에러, 일반 로그)이나 특정 접두사를 가진 데이터 파일을 필터링하는 데 사용됩니다.
     * 오래되었거나 타임스탬프를 파싱할 수 없는 파일은 목록에 포함되지 않으며, 삭제됩니다 (by [deleteFile]).
     *
     * @param prefix 필터링할 파일의 접두사 (예: [CRASH_LOG_PREFIX]).
     * @param maxAgeSeconds 파일 타임스탬프의 최대 허용 나이 (초). 이보다 오래된 파일은 목록에서 제외되고 삭제됩니다.
     * @param file 대상 파일이 속한 디렉토리 ([getServicesDirectory]를 통해 얻은 디렉토리).
     * @param name 필터링할 파일의 이름.
     * @return 파일 이름이 지정된 `prefix`와 패턴을 일치하고, `maxAgeSeconds`보다 새로운 타임스탬프를 가질 경우 `true`;
     * 그렇지 않으면 `false`.
     */
    private fun acceptPrefixedFreshFile(prefix: String, maxAgeSeconds: Int, file: File, name: String): Boolean {
        // The prefix becomes part of the pattern source, so it must hold no regex metacharacters.
        // The three prefixes above use only lowercase letters and underscores.
        val matcher = Pattern.compile("^$prefix(\\d+).json").matcher(name)
        if (matcher.find()) {
            val time = matcher.group(1)?.toIntOrNull() ?: run {
                deleteFile(name)
                return false
            }
            val limit = System.currentTimeMillis() / 1_000 - maxAgeSeconds
            return if (time > limit) true else {
                deleteFile(name)
                false
            }
        }
        return false
    }

    /**
     * 서비스 디렉토리 내에 지정된 이름의 파일을 삭제합니다.
     * 파일 목록 필터에서 조건(예: 최대 나이 경과)을 충족하지 않아
     * 목록에서 제외된 파일을 정리할 때 사용됩니다.
     *
     * @param fileName 삭제할 파일의 이름.
     * @return 파일이 성공적으로 삭제되면 `true`; 파일이 존재하지 않거나 삭제에 실패하면 `false`.
     */
    @JvmStatic
    fun deleteFile(fileName: String): Boolean = runCatching { getFile(fileName)?.delete() ?: false }.getOrDefault(false)

    /**
     * 서비스 디렉토리 내에 지정된 이름의 파일을 만들고 내용을 UTF-8로 씁니다.
     * 파일 생성 또는 쓰기 작업 중 모든 예외는 포착되며, 실패 시 `false`가 반환됩니다.
     *
     * @param fileName 생성할 파일의 이름.
     * @param content 생성된 파일에 쓸 텍스트 내용.
     * @return 쓰기에 성공하면 `true`; 서비스 디렉토리를 사용할 수 없거나 파일 쓰기 실패(예: 권한 문제, 디스크 공간 부족) 시 `false`.
     */
    @JvmStatic
    fun writeFile(fileName: String, content: String): Boolean = runCatching {
        // Returns false from the runCatching block itself when there is no directory, so nothing
        // is written.
        val directory = getServicesDirectory() ?: return@runCatching false
        // FileOutputStream without append truncates, so an existing file of the same name is
        // replaced. Kotlin's toByteArray encodes as UTF-8.
        FileOutputStream(File(directory, fileName)).use {
            it.write(content.toByteArray())
        }
        true
    }.getOrDefault(false)

    /**
     * 서비스 디렉토리 내의 최신 파일을 나열합니다.
     * 이 메서드는 [acceptFreshFile] 필터를 사용하여 파일이 일치하는 패턴과
     * 제공된 [maxAgeSeconds] 내에 속하는지 확인합니다.
     *
     * @param maxAgeSeconds 파일이 허용되기 위한 최대 나이 (초).
     * @return 필터 조건을 충족하는 서비스 디렉토리 내 최신 파일의 [Array] of [File] 객체.
     * 서비스 디렉토리를 사용할 수 없거나 일치하는 최신 파일이 없으면 빈 배열을 반환합니다.
     */
    @JvmStatic
    fun listFreshFiles(maxAgeSeconds: Int): Array<out File> =
        getServicesDirectory()?.listFiles { file, name -> acceptFreshFile(maxAgeSeconds, file, name) } ?: emptyArray()

    /**
     * 서비스 디렉토리 내의 최신 파일을 나열합니다.
     * 이 메서드는 [acceptPrefixedFreshFile] 필터를 사용하여 파일이 일치하는 패턴과
     * 제공된 [maxAgeSeconds] 내에 속하는지 확인합니다.
     *
     * @param prefix 나열할 파일의 접두사 (예: [CRASH_LOG_PREFIX]).
     * @param maxAgeSeconds 파일이 허용되기 위한 최대 나이 (초).
     * @return 필터 조건을 충족하는 서비스 디렉토리 내 최신 파일의 [Array] of [File] 객체.
     * 서비스 디렉토리를 사용할 수 없거나 일치하는 최신 파일이 없으면 빈 배열을 반환합니다.
     */
    @JvmStatic
    fun listPrefixedFreshFiles(prefix: String, maxAgeSeconds: Int): Array<out File> =
        getServicesDirectory()?.listFiles { file, name -> acceptPrefixedFreshFile(prefix, maxAgeSeconds, file, name) } ?: emptyArray()

    /**
     * 서비스 디렉토리 내에서 지정된 이름의 파일 객체를 검색합니다.
     * 파일이 존재하고 디렉토리가 아닌 경우에만 반환됩니다.
     *
     * @param fileName 검색할 파일의 이름.
     * @return 서비스 디렉토리 내에서 지정된 이름과 일치하고 디렉토리가 아닌 파일이 있으면 파일 객체,
     * 없으면 `null`.
     */
    @JvmStatic
    fun getFile(fileName: String): File? = runCatching {
        // A directory with this name yields null, so deleteFile and readText never act on
        // directories.
        File(getServicesDirectory(), fileName).takeIf { it.exists() && !it.isDirectory }
    }.getOrNull()

    /**
     * 특정 파일 이름으로 파일 데이터를 [JSONObject]로 읽습니다.
     *
     * @param fileName 데이터를 읽을 파일의 이름.
     * @return 파일 내용에서 파싱된 [JSONObject];
     * 읽기 또는 파싱 실패(파일 존재하지 않음, 비정상적인 형식 등) 시 `null`.
     */
    @JvmStatic
    fun readJson(fileName: String): JSONObject? = runCatching {
        // A JSONException from malformed text is caught here as well. Null therefore means the
        // file is missing, unreadable or not valid JSON.
        readText(fileName)?.let { JSONObject(it) }
    }.getOrNull()

    /**
     * 특정 파일 이름으로 파일 데이터를 `String`으로 반환합니다.
     * 이는 파일 데이터를 [String]으로 반환하는 편의 메서드입니다.
     *
     * @param fileName 데이터를 읽을 파일의 이름.
     * @return 파일의 텍스트 내용을 포함하는 [String];
     * 파일이 존재하지 않거나 읽을 수 없는 경우 `null`.
     */
    @JvmStatic
    fun readText(fileName: String): String? = runCatching { getFile(fileName)?.let(::readFileText) }.getOrNull()
}
