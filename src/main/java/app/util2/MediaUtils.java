/*
 * Media inspection helpers: a byte-level walk of top-level MP4 boxes reports where the moov box
 * lies, MediaExtractor reads a video track's codec level, and MediaCodecList with reflection lists
 * the HEVC levels that decoders declare. Each method is an independent static that reports failure
 * with -1 or a raw number instead of throwing.
 */
package app.util2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public class MediaUtils {

    /**
     * Returns the moov box's start offset as a whole percent of file size. Example: boxes of 32
     * and 900,000 bytes before moov in a 1,000,000-byte file give offset 900,032 and result 90.
     */
    public static int getMoovPercent(File videoFile) {
        if (videoFile == null || !videoFile.exists()) return -1;
        long totalSize = videoFile.length();
        if (totalSize <= 0) return -1;

        FileInputStream fis = null;
        long offset = 0;
        try {
            fis = new FileInputStream(videoFile);
            byte[] header = new byte[8];
            while (fis.read(header) == 8) {
                // Header bytes 0-3 are a big-endian unsigned box size that includes the 8-byte
                // header; the 0xFFL masks prevent sign extension.
                long boxSize = ((header[0] & 0xFFL) << 24) |
                        ((header[1] & 0xFFL) << 16) |
                        ((header[2] & 0xFFL) << 8) |
                        (header[3] & 0xFFL);
                if (header[4] == 'm' && header[5] == 'o' && header[6] == 'o' && header[7] == 'v') {
                    break;
                }
                long skipSize = boxSize - 8;
                if (skipSize > 0) {
                    // A short skip means the box runs past the end of the file, so the scan stops
                    // with offset still at that box's start.
                    if (fis.skip(skipSize) < skipSize) {
                        break;
                    }
                }
                offset += boxSize;
            }
            // moov 박스 위치(없으면 스캔이 멈춘 위치)의 파일 내 비율
            return (int) (offset * 100.0F / totalSize);
        } catch (Exception e) {
            // 읽기 실패 시 -1
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (Exception ignore) {
            }
        }
        return -1;
    }

    /**
     * Returns the "level" of the first AVC or HEVC track that has one, or -1 when none does or the
     * extractor throws; finally releases the extractor on every path.
     */
    public static int getAvcLevel(String filePath) {
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(filePath);

            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                if (mime != null && ("video/avc".equals(mime) || "video/hevc".equals(mime))) {
                    if (format.containsKey("level")) {
                        return format.getInteger("level");
                    }
                }
            }
            return -1; // 해당 트랙이 없거나 레벨 키가 없는 경우
        } catch (Throwable t) {
            // 지원하지 않는 포맷이나 잘못된 파일 경로로 호출되었을 때 -1을 반환합니다.
            return -1;
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
    }

    /**
     * Matches public int constants whose names contain "HEVC", profiles included; if several share
     * the value, getFields order, which Java leaves unspecified, picks the name.
     */
    public static String hevcLevelName(int level) {
        for (Field f : MediaCodecInfo.CodecProfileLevel.class.getFields()) {
            String name = f.getName();
            if (f.getType() == int.class && name.contains("HEVC")) {
                try {
                    if (f.getInt(null) == level) return name;
                } catch (IllegalAccessException ignored) {}
            }
        }
        return String.valueOf(level); // 상수명을 모르면 원시 level 값
    }

    /**
     * Gathers level names from non-encoder, non-alias HEVC codecs; the HashSet drops duplicates,
     * so the array has no fixed order.
     */
    public static JSONArray getHevcProfileLevels() {
        Set<String> levels = new HashSet<>();

        MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
        for (MediaCodecInfo codecInfo : list.getCodecInfos()) {
            if (codecInfo.isEncoder()) continue;
            // isAlias()는 API 29+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && codecInfo.isAlias()) continue;

            for (String type : codecInfo.getSupportedTypes()) {
                if (!type.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) continue;

                MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(type);
                if (caps == null) continue;

                for (MediaCodecInfo.CodecProfileLevel pl : caps.profileLevels) {
                    levels.add(hevcLevelName(pl.level));
                }
            }
        }

        JSONArray result = new JSONArray();
        for (String level : levels) result.put(level);
        return result;
    }
}
