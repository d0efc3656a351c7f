/*
 * Shows the inspector's log screen for a single recorded event, hosting an InspectorFragment built
 * from the event id passed in the launch intent. start is the entry point and does nothing while
 * the inspector is disabled.
 */
package com.naver.gfpsdk.internal.inspector.ui.adlogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.naver.gfpsdk.GfpAdInspector
import com.naver.gfpsdk.internal.InspectorFragment
import ad.view.NightModeContextHelper
import ad.view.SystemBarsInsetsHelper
import app.ads.R

internal class GfpAdInspectorAdLogActivity : FragmentActivity() {
    public override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here applies the night-mode setting before any resources or
        // layouts are resolved.
        super.attachBaseContext(NightModeContextHelper.wrapWithNightMode(newBase))
    }

    @SuppressLint("InflateParams")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerView = layoutInflater.inflate(R.layout.activity_ad_inspector, null)
        SystemBarsInsetsHelper.applyEdgeToEdgeInsets(containerView)
        setContentView(containerView)
        // May be null when start was given no id; the fragment receives it unchanged.
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        // Each onCreate replaces whatever is in the container, so a recreated activity also gets a
        // fresh fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, InspectorFragment(eventId))
            .commit()
    }

    companion object {
        const val EXTRA_EVENT_ID = "EVENT_ID"

        fun start(context: Context, eventId: String?) {
            if (GfpAdInspector.isEnabled()) {
                val intent = Intent(context, GfpAdInspectorAdLogActivity::class.java)
                intent.putExtra(EXTRA_EVENT_ID, eventId)
                NightModeContextHelper.startActivitySafely(context, intent)
            }
        }
    }
}
