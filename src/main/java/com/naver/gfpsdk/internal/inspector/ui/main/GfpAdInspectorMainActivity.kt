/*
 * Opens the main ad inspector screen, hosting GfpAdInspectorMainFragment for an event id carried
 * in the launch intent. open decides which event to show, defaulting to the most recently recorded
 * one, and starts the activity only while the inspector is enabled; openFromView takes the id from
 * an ad view. Both entry points catch every Throwable and log it, so a failure to open never
 * reaches the caller.
 */
package com.naver.gfpsdk.internal.inspector.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpAdInspector
import ad.view.AdLoadable
import ad.view.GfpAdInspectorMainFragment
import ad.view.NightModeContextHelper
import ad.view.SystemBarsInsetsHelper
import app.ads.R
import androidx.core.content.ContextCompat

internal class GfpAdInspectorMainActivity : FragmentActivity() {

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(NightModeContextHelper.wrapWithNightMode(newBase))
    }

    @SuppressLint("InflateParams")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val containerView = layoutInflater.inflate(R.layout.activity_ad_inspector, null)
        SystemBarsInsetsHelper.applyEdgeToEdgeInsets(containerView)
        setContentView(containerView)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // When the theme supplies no action bar, the layout's own toolbar is shown and installed
        // as the action bar; otherwise it is hidden so that two bars are not shown.
        if (getActionBar() == null) {
            toolbar.visibility = View.VISIBLE
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title))
            setActionBar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }

        actionBar?.setTitle(R.string.ad_inspector_title)

        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, GfpAdInspectorMainFragment(eventId))
            .commit()
    }

    companion object {

        const val TAG = "GfpAdInspectorMainActivity"

        const val EXTRA_EVENT_ID = "EVENT_ID"

        /**
         * 광고 인스펙터를 열기 위한 Activity로 이동합니다.
         */
        fun open(context: Context, eventId: String? = null) {
            try {
                if (GfpAdInspector.isEnabled()) {
                    // An explicit id wins; with none, the uuid of the last recorded event is used,
                    // and with an empty recorder the extra is null.
                    val targetEventId = eventId ?: GfpAdInspector.EventRecorder.allEvents.lastOrNull()?.uuid
                    val intent = Intent(context, GfpAdInspectorMainActivity::class.java).apply {
                        putExtra(EXTRA_EVENT_ID, targetEventId)
                    }
                    NightModeContextHelper.startActivitySafely(context, intent)
                } else {
                    NasLogger.logWarn(TAG, "Ad Inspector is disabled. To use it, call AdInspector.enable().")
                }
            } catch (t: Throwable) {
                NasLogger.logError(TAG, "failed to open Ad Inspector: %s", t)
            }
        }

        /**
         * 광고 인스펙터를 열기 위한 Activity로 이동합니다.
         */
        fun openFromView(adView: View) {
            try {
                // Views that are not AdLoadable yield null, so open falls back to the latest
                // recorded event.
                val inspectorEventId = (adView as? AdLoadable)?.inspectorEventId
                open(adView.context, inspectorEventId)
            } catch (t: Throwable) {
                NasLogger.logError(TAG, "failed to open Ad Inspector: %s", t)
            }
        }

    }
}
