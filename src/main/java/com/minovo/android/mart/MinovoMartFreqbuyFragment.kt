package com.minovo.android.mart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.browser.MinovoShoppingmallListCtrlActivity
import com.minovo.android.extend.BaseRecyclerFragment
import com.minovo.android.mart.vo.FreqBuyData
import com.minovo.android.mart.vo.FreqBuyVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Frequent-buy tab of MinovoMartCartActivity: the goods bought at the connected marts, most often bought first;
 * a tap searches the mart for it. With nothing connected, a tap opens the shop connection screen.
 */
class MinovoMartFreqbuyFragment : BaseRecyclerFragment() {
    private lateinit var recyclerView: RecyclerView
    private val disposables = CompositeDisposable()

    override fun showErrorPage() {
    }

    override fun onRefresh() {
        showList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.frag_enurimart_cart, container, false)
        recyclerView = root.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        showList()
        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Back from the shop connection screen: the connected marts may have changed.
        showList()
    }

    /** The mart list waits for the shop logo list, which answers on the main thread: it is read off that thread. */
    private fun showList() {
        val ctx = context ?: return
        disposables.add(Observable.fromCallable { MinovoMartPresenter.getFreqBuyList(ctx) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showList(it) }, { showErrorPage() }))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun showList(freq: HashMap<Int, FreqBuyData>) {
        val items = ArrayList<FreqBuyVo>()
        freq?.values?.forEach { d -> d.datas?.let { items.addAll(it) } }
        items.sortByDescending { it.count ?: 0 }
        val connected = freq.values.any { it.isLogin } // every listed mart has an entry; a connected one has a stored login
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val tv = TextView(parent.context)
                val pad = (12 * parent.resources.displayMetrics.density).toInt()
                tv.setPadding(pad, pad, pad, pad)
                return object : RecyclerView.ViewHolder(tv) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val tv = holder.itemView as TextView
                if (items.isEmpty()) {
                    tv.text = if (connected) "자주 산 상품이 없습니다." else "쇼핑몰을 연결하면 자주 산 상품을 볼 수 있습니다."
                    tv.setOnClickListener {
                        if (!connected) (activity as? MinovoMartBaseActivity)?.startActivityAddAnimation(
                            Intent(context, MinovoShoppingmallListCtrlActivity::class.java), 9000)
                    }
                    return
                }
                val vo = items[position]
                tv.text = String.format("%s\n%d회 · %s", vo.item, vo.count ?: 0, vo.purchaseDate)
                tv.setOnClickListener {
                    (activity as? MinovoMartBaseActivity)?.let { it.getMPresenter()?.goSRP(it, vo.item) }
                }
            }

            override fun getItemCount(): Int = if (items.isEmpty()) 1 else items.size
        }
    }
}
