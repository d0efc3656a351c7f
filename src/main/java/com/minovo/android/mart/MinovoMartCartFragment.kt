/*
 * Shows the mart cart as a list and keeps the hosting activity's bottom buttons in step with it.
 * loadCart asks the activity's presenter for the cart page on an io thread. It hands the answer to
 * showCart on the main thread, which parses it into goods, sets a fresh CartAdapter and calls
 * updateButtons. Ticking a check box writes into its goods item and recounts the checked goods. A
 * row's delete label and the activity's delete-all button both go through deleteGoods, whose
 * success reloads the cart and refreshes the bottom tab's cart count.
 */
package com.minovo.android.mart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.extend.BaseRecyclerFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.vo.MinovoCartListPage
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.minovo.android.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Cart tab of MinovoMartCartActivity: the goods in the mart cart (check box, name, price, delete), or an empty
 * message. The activity's bottom bar counts the checked goods; its delete button removes them from the cart.
 */
class MinovoMartCartFragment : BaseRecyclerFragment(), View.OnClickListener {
    /**
     * Holds the cart request so onDestroyView can drop it before its answer reaches a destroyed
     * view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replaced whole by each showCart; the adapter reads this field, so a new adapter is set
     * whenever it changes.
     */
    private var goods = ArrayList<MinovoMartCartGoodsVo>()
    private lateinit var recyclerView: RecyclerView

    override fun showErrorPage() {
    }

    override fun onRefresh() {
        loadCart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.frag_enurimart_cart, container, false)
        recyclerView = root.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        loadCart()
        return root
    }

    private fun loadCart() {
        // Without a mart activity or presenter nothing loads and no loading dialog appears.
        val act = activity as? MinovoMartBaseActivity ?: return
        val presenter = act.getMPresenter() ?: return
        act.showLoading()
        disposables.add(presenter.getCartListPage(Utils.getTokenValue(act), Utils.getDefaultPD(act))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showCart(it.toString()) }, { showCart(null) }))
    }

    /** A response without success=true, or one that can't be read, shows the empty cart. */
    private fun showCart(json: String?) {
        val act = activity as? MinovoMartBaseActivity ?: return
        act.dismissLoaging()
        // On a failed request json is null and json!! throws; the catch turns that, unreadable
        // text or a missing "success" field into an empty list.
        goods = try {
            val result = JsonParser().parse(json!!.trim()).asJsonObject
            if (result.get("success").asBoolean) Gson().fromJson(result, MinovoCartListPage::class.java).data.modelList else ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
        recyclerView.adapter = CartAdapter()
        updateButtons()
    }

    private fun updateButtons() {
        val act = activity as? MinovoMartBaseActivity ?: return
        // Three goods with two checked show the buttons with a count of 2; an empty cart hides
        // them. Passing this routes delete-all clicks to onClick.
        act.setVisibleButtons(if (goods.isEmpty()) View.GONE else View.VISIBLE, goods.count { it.is_checked() }, this)
    }

    private fun deleteGoods(data: MinovoMartCartGoodsVo) {
        val act = activity as? BaseActivity ?: return
        MinovoMartPresenter.minovoCartDelete(act, data.seq, data.model_no, Utils.getTokenValue(act), Utils.getDefaultPD(act),
            object : MinovoMartPresenter.onMinovoCartItemListener {
                override fun onDataSendSuceess(jsonString: String?) {
                    // Each delete reloads on its own, so deleting two checked goods sends two
                    // requests and loads the cart twice.
                    loadCart()
                    (act as? MinovoMartBaseActivity)?.minovoMartBottomTabView?.onResumeTabViewGetCartCount(act)
                }

                override fun onDataSendFailure(jsonString: String?) {
                }
            })
    }

    /** Delete-all removes the checked goods from the cart. */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_delete_all) {
            // filter builds a separate list, so the loop walks a snapshot of the checked goods and
            // sends one delete request per item.
            goods.filter { it.is_checked() }.forEach { deleteGoods(it) }
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose leaves the container usable, so a recreated view can load
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    inner class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Child 0 is the check box, child 1 the text that takes the spare width, child 2 the
            // delete label; onBindViewHolder finds them by these indexes.
            val row = LinearLayout(parent.context)
            row.addView(CheckBox(parent.context))
            row.addView(TextView(parent.context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(parent.context).apply { text = "삭제" })
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            // An empty cart still has one row (getItemCount gives 1) that shows the message with
            // the check box and delete label hidden.
            if (goods.isEmpty()) {
                (row.getChildAt(1) as TextView).text = "장보기에 담긴 상품이 없습니다."
                row.getChildAt(0).visibility = View.GONE
                row.getChildAt(2).visibility = View.GONE
                return
            }
            val item = goods[position]
            (row.getChildAt(0) as CheckBox).setOnCheckedChangeListener(null)
            (row.getChildAt(0) as CheckBox).isChecked = item.is_checked()
            (row.getChildAt(0) as CheckBox).setOnCheckedChangeListener { _, checked ->
                item.set_checked(checked)
                updateButtons()
            }
            (row.getChildAt(1) as TextView).text = String.format("%s\n%,d원", item.goods_nm, item.price)
            // Tapping the name opens the goods page through the presenter's goVIP.
            row.getChildAt(1).setOnClickListener {
                (activity as? MinovoMartBaseActivity)?.let { it.getMPresenter()?.goVIP(it, item.seq, item.model_no) }
            }
            row.getChildAt(2).setOnClickListener { deleteGoods(item) }
        }

        override fun getItemCount(): Int = if (goods.isEmpty()) 1 else goods.size
    }
}
