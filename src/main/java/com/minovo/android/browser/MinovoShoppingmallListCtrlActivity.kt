/*
 * Activity for managing shopping mall connections. onCreate sets the title and close control,
 * creates a presenter and asks it to load the list. initRecyclerView builds a BrowserAdapter over
 * the presenter's dataList, and refreshList pushes a reloaded list into that adapter. refreshList
 * does nothing until initRecyclerView has created the adapter. Child screens opened through
 * launchActivity trigger a reload for any result except cancelled.
 */
package com.minovo.android.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import io.reactivex.disposables.CompositeDisposable

class MinovoShoppingmallListCtrlActivity : MinovoBaseActivity() {

    var listAdapter: BrowserAdapter? = null
    var mallConnection: MinovoShoppingmallListPresenter? = null
    /**
     * Cleared rather than disposed on each pause, so it stays usable after resume.
     */
    var disposables2 = CompositeDisposable()
    var context: Context = this
    var items: ArrayList<Any> = ArrayList()


    /**
     * Back closes the screen and reports the back press as consumed.
     */
    override fun shouldInterceptBack2(): Boolean {
        finish()
        return true
    }

    fun logError(err: String) {
    }

    /**
     * The exit animation runs after super.finish(), so every close path gets it: back, the close
     * control and finish calls elsewhere.
     */
    override fun finish() {
        super.finish()

        applyExitAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.v)

        findViewById<TextView>(R.id.du).text = "쇼핑몰 연결 관리"
        // Container P stays hidden and Q serves as the visible close control. Both handlers only
        // call finish.
        findViewById<LinearLayout>(R.id.P).visibility = View.GONE
        findViewById<LinearLayout>(R.id.P).setOnClickListener(this::onBackButtonClick)
        findViewById<LinearLayout>(R.id.Q).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.Q).setOnClickListener(this::onCloseButtonClick)


        mallConnection = MinovoShoppingmallListPresenter(this)
        mallConnection!!.loadShoppingmallOrdList()

        // RESULT_OK is set with the launch intent up front, so closing by back or close returns OK
        // to the caller.
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onPause() {
        super.onPause()
        if (!disposables2.isDisposed) disposables2.clear()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.sendPageView(this, "A00010")

        (application as ApplicationMinovo).trackScreen(this@MinovoShoppingmallListCtrlActivity, "shop_setup")

    }

    private fun onCloseButtonClick(view: View) {
        finish()
    }

    private fun onBackButtonClick(view: View) {
        finish() }

    /**
     * The adapter shares the presenter's dataList reference. Stable ids are enabled before the
     * adapter is attached, because RecyclerView rejects changing them once observers are
     * registered.
     */
    fun initRecyclerView() {
        listAdapter =
            BrowserAdapter(this, mallConnection)
        listAdapter?.setHasStableIds(true)
        listAdapter?.listList = mallConnection?.dataList

        findViewById<ProgressBar>(R.id.eg).visibility = View.GONE
        val recyclerView = findViewById<RecyclerView>(R.id.hi).apply {
            layoutManager = LinearLayoutManager(this@MinovoShoppingmallListCtrlActivity)
            setHasFixedSize(true)
            // Up to 40 offscreen item views are kept before recycling.
            setItemViewCacheSize(40)
            adapter = listAdapter
        }

        // Change animations are turned off, so rebinding rows on a refresh shows no cross-fade.
        recyclerView.itemAnimator?.let {
            (it as? SimpleItemAnimator)?.supportsChangeAnimations = false
            it.changeDuration = 0
        }

        listAdapter?.notifyDataSetChanged()
    }

    /**
     * 런처
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onShopSetupResult
    )

    /**
     * Callback for activityLauncher. The launcher is registered during construction, since the
     * result API requires registration before the activity starts.
     */
    private fun onShopSetupResult(result: ActivityResult) {

        AppLog.log("---startForActivityResult > ${result.resultCode} : ${result.data}")
        // Any code other than RESULT_CANCELED, including RESULT_OK, reloads the list.
        if (result.resultCode != Activity.RESULT_CANCELED) {
            mallConnection?.loadShoppingmallOrdList()
        }
    }

    /**
     * ACTIVITY_KEY에 타입을 담아 결과를 받는 화면 실행
     */
    fun launchActivity(type: String, intent: Intent) {
        // The type travels as the ACTIVITY_KEY extra, which is written into the caller's own
        // intent.
        intent.putExtra("ACTIVITY_KEY", type)
        activityLauncher.launch(intent)
    }


    /**
     * Re-reads dataList because the presenter may hold a new list after a reload, then redraws
     * every row.
     */
    fun refreshList() {
        listAdapter?.listList = mallConnection?.dataList
        listAdapter?.notifyDataSetChanged()
    }
}
