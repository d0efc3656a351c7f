/*
 * Writes the ad inspector's diagnostics into a zip file. createReportFile picks a timestamped path
 * under the external cache, or under the internal cache when there is none. writeReport looks up
 * the AdCallReport for the ad unit, and writeZip turns it into named text attachments, one zip
 * entry each. ReportSession gathers the attachments and drops any that come out empty. I/O
 * failures reach the caller as IOException.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import com.naver.gfpsdk.GfpAdInspector
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject
import json.JsonSerializable

internal object ZipUtils {
    private const val INDENT = 4

    @Throws(IOException::class)
    fun createReportFile(context: Context, adUnitId: String?): File {
        val reportFile = File(
            context.getExternalCacheDir() ?: context.cacheDir,
            "gfpsdk/GfpAdInspectorReport-${System.currentTimeMillis()}.zip",
        )
        // The result of mkdirs is ignored, so a missing folder only shows up when FileOutputStream
        // throws.
        reportFile.parentFile?.mkdirs()

        writeReport(reportFile, adUnitId)

        return reportFile
    }

    @Throws(IOException::class)
    fun writeZip(zipFile: File, report: AdCallReport?) {
        // The attachments are collected before the file is opened, so a failure while collecting
        // them writes no file.
        val attachments = ReportSession(report).buildAttachments()
        FileOutputStream(zipFile).use { fos ->
            ZipOutputStream(fos).use { zos ->
                attachments.forEach {
                    zos.putNextEntry(ZipEntry(it.key))
                    // String.toByteArray encodes as UTF-8 by default.
                    zos.write(it.value.toByteArray())
                    zos.closeEntry()
                }
            }
        }
    }

    @Throws(IOException::class)
    fun writeReport(zipFile: File, adUnitId: String?) {
        writeZip(zipFile, AdCallReport.findEvent(adUnitId))
    }

    private class ReportSession(private val report: AdCallReport?) {
        fun buildAttachments(): Map<String, String> {
            // Fetched once and shared by both init attachments
            val initReport = InitializeReport.createLatest()
            // A null report still yields the attachments that don't depend on it. Entries whose
            // text is empty, whether from a null result or an empty string, are filtered out
            // before toMap.
            return listOf(
                addAttachment("wf.json") { report?.waterfallJson },
                addAttachment("vast.xml") { report?.errorDetail },
                addAttachment("init.json") { initReport?.cacheKey },

                addJsonAttachment("InitReport.json") { initReport },
                addJsonAttachment("AdReport.json") { report },
                addJsonAttachment("AdViewInfo.json") { report?.layoutReport },
                addAttachment("Event.json") {
                    // With no recorded events this gives {"events": []}, which is not empty, so
                    // Event.json is always kept.
                    val mEventsJson = JSONObject()
                    mEventsJson.put("events",
                        JSONArray(GfpAdInspector.EventRecorder.allEvents.map { it.toJson() })
                    )
                    mEventsJson.toString(INDENT)
                },
                addJsonAttachment("ProviderReport.json") { ProviderReport.createReport() },
            )
                .filter { it.second.isNotEmpty() }
                .toMap()
        }

        /**
         * A null object gives null text, which becomes an empty attachment and is filtered out.
         */
        private fun addJsonAttachment(
            name: String,
            supplier: () -> JsonSerializable?
        ) =
            addAttachment(name) { supplier()?.toJson()?.toString(INDENT) }

        /**
         * No call in this class passes defaultValue, so a null supplier result always becomes an
         * empty string.
         */
        private fun addAttachment(
            name: String,
            defaultValue: String = "",
            supplier: () -> String?
        ) =
            name to
                    (supplier() ?: defaultValue)
    }
}
