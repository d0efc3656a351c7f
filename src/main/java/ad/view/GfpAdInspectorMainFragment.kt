/*
 * Hosts a two-tab ad inspector screen, an ad-log tab and an SDK tab, and exports the current log
 * text as a shared zip file. Both tab fragments are created with the host and added once to a
 * single container. Switching tabs hides every child and shows the chosen one, while the click
 * handler recolors the tab labels. The export menu item reads the log text on the main thread and
 * builds the report file on a background task. It then hands the resulting content Uri to a share
 * chooser, with a loading dialog shown until the task completes.
 */
package ad.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import app.ads.R
import com.naver.ads.NasLogger
import com.naver.gfpsdk.inspector.file.GfpAdInspectorFileProvider
import com.naver.gfpsdk.internal.InspectorPagerFragment
import com.naver.gfpsdk.internal.ZipUtils
import tasks.Tasks
import java.io.IOException

internal class GfpAdInspectorMainFragment(
    logs: String? = null
) : Fragment(), AdInspectorUi, ViewExtensions {

    /**
     * Created with the host fragment, so the same instances back both the tab list and the log
     * text read for export.
     */
    val adLogsTab  = AdLogsFragment(logs)
    val sdkTab = InspectorPagerFragment()
    /**
     * Order matters: the position in this list is the index used by showTab and by the tab labels
     * in onCreateView.
     */
    private val tabFragments = listOf(adLogsTab, sdkTab)

    companion object {
        const val TAG = "GfpAdInspectorMainFragment"

        // Lets the background task call getExportUri through the companion; any IOException passes
        // through to the task's failure listener.
        @Throws(IOException::class)
        private fun resolveExportUri(fragment: GfpAdInspectorMainFragment, logs: String?): Uri {
            return fragment.getExportUri(logs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Any children the manager restored are removed before both tabs are added, so a recreated
        // fragment ends up with exactly one copy of each tab.
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { restored ->
            transaction.remove(restored)
        }
        tabFragments.forEach { fragment ->
            transaction.add(R.id.gfp__ad__inspector_container, fragment)
        }
        transaction.commit()

        // Show the first tab
        showTab(0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.gfp__ad__inspector_main, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.gfp__ad__inspector_main, container, false)

        val tabs = listOf<TextView>(
                rootView.findViewById(R.id.gfp__ad__inspector_tab_ad_logs),
                rootView.findViewById(R.id.gfp__ad__inspector_tab_sdk)
        )
        // The label at position i maps to tabFragments[i]; clicking index 1 shows sdkTab, turns
        // both labels unselected, then colors label 1 as selected.
        tabs.forEachIndexed { index, view ->
            view.setOnClickListener {
                showTab(index)
                val unselectedColor = R.color.gfp__ad__inspector_tab_unselected
                val selectedColor = R.color.gfp__ad__inspector_tab_selected
                for (tab in tabs) {
                    tab.setTextColor(tab.getColor(unselectedColor))
                }
                tabs.getOrNull(index)?.apply {
                    setTextColor(getColor(selectedColor))
                }
            }
        }

        return rootView
    }

    /**
     * An index outside the tab list, such as -1 or 2, is ignored and leaves the visible tab
     * unchanged.
     */
    fun showTab(index: Int) {
        val selectedTab = tabFragments.getOrNull(index)
        if (selectedTab != null) {
            val transaction = childFragmentManager.beginTransaction()
            tabFragments.forEach { tab ->
                transaction.hide(tab)
            }
            transaction.show(selectedTab)
            transaction.commit()
        }
    }

    /**
     * Builds the report file, so it is kept off the main thread; the result is a content Uri
     * served by the inspector's file provider.
     */
    @WorkerThread
    @Throws(IOException::class)
    fun getExportUri(logs: String?): Uri {
        val reportFile = ZipUtils.createReportFile(requireContext(), logs)
        return GfpAdInspectorFileProvider.getContentUri(requireContext(), reportFile)
    }

    @MainThread
    fun getCurrentLogText(): String? {
        return adLogsTab.adLogAdapter.getLogText()
    }

    /**
     * The dialog is dismissed by the completion listener whether the export succeeds or fails;
     * every listener checks isAdded before touching the UI, because the fragment may be detached
     * by the time the task ends.
     */
    @MainThread
    fun shareZipFile(logs: String?) {
        val loadingDialog = LoadingDialog(requireContext())
        loadingDialog.show()

        Tasks.submitOnBackground {
            resolveExportUri(this, logs)
        }.addOnCompleteListenerDefault {
            if (isAdded) loadingDialog.dismiss()
        }.addOnSuccessListenerDefault { exportUri ->
            if (!isAdded) return@addOnSuccessListenerDefault
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/zip"
            shareIntent.putExtra(Intent.EXTRA_STREAM, exportUri)
            // Lets the app chosen from the share chooser read the content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(
                    Intent.createChooser(
                            shareIntent,
                            getString(
                                    R.string.gfp__ad__inspector_share_title
                            )
                    )
            )
        }.addOnFailureListenerDefault { exception ->
            NasLogger.logWarn(TAG, "Export failed: %s", exception)
            if (!isAdded) return@addOnFailureListenerDefault
            Toast.makeText(
                    requireContext(),
                    "Export failed: " + exception.message,
                    Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.gfp__ad__inspector_export -> {
                shareZipFile(getCurrentLogText())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Defines a simple loading dialog
    class LoadingDialog(context: Context) {

        /**
         * Non-cancelable, so the user cannot dismiss it while the export runs; only dismiss()
         * closes it.
         */
        private val dialog: AlertDialog = AlertDialog.Builder(context)
                .setView(
                    ProgressBar(context).apply { isIndeterminate = true }
                )
                .setCancelable(false)
                .create().apply {
                    window?.apply {
                        // The transparent background and cleared dim flag leave only the spinning
                        // progress bar visible over the screen.
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }

        fun show() {
            dialog.show()
        }

        fun dismiss() {
            dialog.dismiss()
        }

    }

}
