/*
 * Shows stored worker log entries in a scrolling list, reusing a shared screen layout with its
 * unrelated sections hidden. onCreate builds a LoglistPresenter, whose init loads the entries and
 * calls setView back on this activity. setView then pulls the list from the presenter and attaches
 * the adapter, and updateView rebinds the rows after a refresh.
 */
package com.minovo.android.shoppingcloud.log

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.shoppingcloud.purchase.LoglistAdapter
import com.minovo.android.shoppingcloud.purchase.LoglistPresenter
import com.minovo.android.views.TabLayoutMinovo
import io.reactivex.disposables.CompositeDisposable

class LogListActivityKt : BaseActivity() {

    var adapter: LoglistAdapter? = null
    var mPresenter: LoglistPresenter? = null
    var compositeDisposable = CompositeDisposable()
    var context : Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout also holds tabs, a title frame, an empty-state frame and a progress bar that
        // this screen does not use, so each of them is hidden below.
        setContentView(R.layout.activity_shoda)
        (findViewById<TextView>(R.id.tv_title)).setText("서비스워커-로그")
        (findViewById<ProgressBar>(R.id.loading_progress_bar)).visibility = View.GONE
        (findViewById<LinearLayout>(R.id.btn_back)).setOnClickListener {
            finish()
        }
        (findViewById<TabLayoutMinovo>(R.id.tablayout_frame)).visibility = View.GONE
        (findViewById<LinearLayout>(R.id.frame_purchaselist_title)).visibility = View.GONE
        (findViewById<RelativeLayout>(R.id.rl_frame_empty)).visibility = View.GONE

        // The presenter casts its context to this class, and its init calls setView synchronously,
        // so the list is built before onCreate returns.
        mPresenter = LoglistPresenter(this)
        mPresenter?.init()

    }

    fun setView () {
        adapter = LoglistAdapter(this, R.layout.cell_devlog_item)
        // The adapter gets the presenter's own list object, not a copy, and mPresenter must
        // already be set or the !! throws.
        adapter?.data = mPresenter!!.getData()
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    fun updateView () {
        adapter?.data = mPresenter!!.getData()
        adapter?.notifyDataSetChanged()
    }

    fun errToastShow (err : String) {
    }

    override fun onPause() {
        super.onPause()
        // clear, unlike dispose, leaves the container usable for subscriptions added after the
        // activity resumes.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
