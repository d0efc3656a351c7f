/*
 * Shows the stored test-log records in a scrolling list, newest first. onCreate sets up the header
 * buttons and the RecyclerView with a LogAdapter. It then reads every row through loadItems and
 * hands them to replaceItems. LogAdapter keeps its own copy of the list, and LogViewHolder fills
 * one row's three text views from a record, rewriting some words in the message and shortening the
 * insert time.
 */
package com.minovo.android.combinedoder.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import db.logtest.LogTestItemData

class LogActivity : MinovoBaseActivity() {

    lateinit var recycler_testlog: RecyclerView
    lateinit var adapter: LogAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log)

        findViewById<TextView>(R.id.tv_title).text = "테스트 로그 리스트"

        // The back button is hidden but still wired, so only the close button is visible; both
        // finish the activity.
        findViewById<LinearLayout>(R.id.ll_back).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_close).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_close).setOnClickListener {
            finish()
        }

        recycler_testlog = findViewById<RecyclerView>(R.id.recycler_testlog)
        adapter = LogAdapter(this@LogActivity)
        adapter!!.setHasStableIds(true)
        recycler_testlog.layoutManager = LinearLayoutManager(this)
        recycler_testlog.setHasFixedSize(true)
        recycler_testlog.setItemViewCacheSize(40)
        recycler_testlog.adapter = adapter

        // The query runs on the main thread, which is allowed only because the database is built
        // with allowMainThreadQueries.
        adapter?.replaceItems(loadItems())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * insert_time is a String, so the sort compares characters and not numbers; the result is
     * newest-first only when every value has the same width and field order.
     */
    fun loadItems(): ArrayList<LogTestItemData> {
        val arrayList = ArrayList<LogTestItemData>()
        val db = LogTestItemDatabase.getDatabase(this)
        val items = db!!.getTestLogDao().getAll().sortedByDescending { it.insert_time }
        items.forEach {
            arrayList.add(it)
        }
        return arrayList
    }

    class LogViewHolder : RecyclerView.ViewHolder {

        var view: View

        var context: Context

        constructor(itemView: View, context: Context) : super(itemView) {
            this.view = itemView
            this.context = context
        }

        fun bind(data: LogTestItemData) {
            val idxTv = view.findViewById<TextView>(R.id.tv_err_cd)
            val msgTv = view.findViewById<TextView>(R.id.tv_msg)
            val insertTv = view.findViewById<TextView>(R.id.tv_insert_time)

            // The view named idxTv shows the error code, not the row index.
            idxTv.text = data.err_cd
            msgTv.text = data.msg
                .replace("closeService","크롤링종료")
                .replace("controllerAddList","크롤링 시작")
                .replace("controllerAddList","크롤링 시작")
            var insertTime = data.insert_time
            // Only a value of exactly 14 characters is cut to its first 12, for example
            // "12345678901234" becomes "123456789012"; any other length is shown unchanged.
            if(insertTime.length == 14){
                insertTime = insertTime.substring(0, 12)
            }
            insertTv.text = insertTime
        }
    }


    class LogAdapter : RecyclerView.Adapter< RecyclerView.ViewHolder> {

        var context: Context

        /**
         * The adapter owns this list; replaceItems copies elements into it instead of keeping the
         * caller's list.
         */
        var items = ArrayList<LogTestItemData>()

        constructor(context: Context) : super() {
            this.context = context
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            // The id comes from the record's hashCode, so it depends on how LogTestItemData
            // defines hashCode.
            return items[position].hashCode().toLong()
        }

        fun replaceItems(arr: ArrayList<LogTestItemData>) {
            items.clear()
            items.addAll(arr)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Bound positions are below items.size, so this yields the position itself: position 3
            // with 10 items gives 3.
            val realPositon = position % items.size
            val item = items[realPositon]
            (holder as LogViewHolder).bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_testlog, parent, false)
            // The holder receives the adapter's context, not the parent's.
            return LogViewHolder(view, context)
        }
    }

}
