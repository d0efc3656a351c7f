/*
 * Drives a bottom sheet that shows one list in the recycler_prodlist RecyclerView: related
 * products, group model options, subscription options, or a two-column grid of shops or cards with
 * a strip of selected chips. The constructor looks up every view and sets the default hidden
 * state. initView or initSubscriptView then wires the close actions and dispatches on the
 * argument's runtime type to one bind method, which swaps the header, sizes the list and installs
 * a new adapter. For shops and cards, the bind step marks rows already in presenter.arrMainSelect
 * as checked and builds a name-sorted copy. The apply button returns the checked rows in selection
 * order through ResultCallback. dataUpdaterListner keeps the chip strip and the main grid in step
 * on each toggle, using countorder to stamp the selection order.
 */
package com.minovo.android.views.bravatec.prod

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.subscription.tab.ZzimTabActivity
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.SearchTextUtil
import com.minovo.android.views.BottomSlideLayout
import com.minovo.android.views.LinearLayoutManagerWrapper
import com.minovo.android.views.holder.PelvaTorGridLayoutManager
import com.minovo.android.vo.pelvator.EmptyVo
import com.minovo.android.vo.pelvator.GroupModelListNewVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import com.minovo.android.vo.pelvator.ProdData

import app.main.activity.MinovoBaseActivity
import app.main.activity.PelvaTorBaseActivity
import callback.ResultCallback
import app.listing2.LpListPresenter

import java.util.Comparator
import java.util.Locale
import java.util.Optional
import java.util.regex.Pattern

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class LpProdModelBottomView : BottomSlideLayout, OnClickListener {

    /**
     * Callbacks for one card or shop toggle. dataUpdaterListner below implements them by updating
     * the chip strip and the main grid together.
     */
    interface DataUpdateListener {
        fun onCardSelected(selected: ListSpecVo.CardValue, isChecked: Boolean)

        fun onShopSelected(selected: ListSpecVo.ShopValue)
    }

    var mContext: Context

    var mInflater: LayoutInflater
    /**
     * Stays null until a bind method for products, group models, shops or cards runs.
     * initSubscriptView never sets it, so the sendLog calls in onClick are skipped on that path.
     */
    var mPresenter: LpListPresenter? = null

    /**
     * Last ratio applied by adjustRecyclerHeight. Because it starts at 0.0f, a first call with
     * ratio 0 returns without resizing.
     */
    var curRatio = 0.0f
    var inputMethodManager: InputMethodManager

    var recycler_prodlist : RecyclerView
    var ll_group_model_header : ConstraintLayout
    var ll_shoplist_header : ConstraintLayout
    var ll_cardlist_header : ConstraintLayout
    var tv_group_header_2 : TextView
    var btn_close : ImageView
    var tv_prod_bottom_title : TextView

    var ll_shoplist_search : LinearLayout
    var et_shoplist_seach_text : EditText
    var iv_shoplist_delete : ImageView

    /**
     * Fixed at false. The constructor therefore hides the search row, bindShopList installs none
     * of the search listeners, and the onClick branches that clear the field are skipped.
     */
    val IS_VISIBLE_SEARCHEDIT = false

    var cl_bottom_lookup : ConstraintLayout
    var cl_reset : ConstraintLayout
    var cl_search_acept : ConstraintLayout
    var tv_search_acept : TextView
    /**
     * Visible from the constructor on. bindShopList and bindCardList hide it, and no other method
     * here shows it again.
     */
    var v_lpbottom_binder : View

    /**
     * Horizontal strips of the chosen shops or cards, ordered by checkOrderindex. Each stays GONE
     * while its adapter holds nothing.
     */
    var recyclerview_shoplist_selecteditem : RecyclerView
    var recyclerview_cardlist_selecteditem : RecyclerView

    var ll_shoplist_sorting :LinearLayout
    var cl_shopsort_recom : ConstraintLayout
    var cl_shopsort_order : ConstraintLayout
    var v_shopsort_recom : View
    var v_shopsort_order : View

    var tv_shopsort_recom : TextView
    var tv_shopsort_order : TextView

    /**
     * Selection stamp shared by shop and card toggles. It only grows and is never reset, not even
     * by the reset buttons.
     */
    var countorder = 0

    /**
     * originalShopList holds every shop in presenter order with isChecked restored. searchShopList
     * holds the current search hits and is cleared whenever a tab or the search text changes.
     */
    var originalShopList : ArrayList<Any>
    var searchShopList : ArrayList<Any>

    /**
     * Name-ordered copy shown by the second tab, assembled from the three first-character buckets
     * that follow.
     */
    var sortingOrderShopList : ArrayList<Any>
    var koreanItemList : ArrayList<ListSpecVo.ShopValue>

    var englishItemList : ArrayList<ListSpecVo.ShopValue>

    var tempNumberItemList : ArrayList<ListSpecVo.ShopValue>

    /**
     * Card counterparts of the shop lists, filled and cleared only by bindCardList.
     */
    var originalCardList : ArrayList<Any>
    var searchCardList : ArrayList<Any>

    var sortingOrderCardList : ArrayList<Any>
    var koreanCardItemList : ArrayList<ListSpecVo.CardValue>

    var englishCardItemList : ArrayList<ListSpecVo.CardValue>
    var tempNumberCardItemList : ArrayList<ListSpecVo.CardValue>


    /**
     * Its methods cast the adapters of the selected-item RecyclerViews, so they work only after
     * bindShopList or bindCardList has attached those adapters.
     */
    var dataUpdaterListner: DataUpdateListener

    /**
     * Inflates the sheet layout into this view and looks up each child once. Every lookup has to
     * succeed, since the properties are declared non-null.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mContext = context
        inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        mInflater = LayoutInflater.from(context)
        val view: View = mInflater.inflate(R.layout.lp_prod_model_bottom, this, true)

        // UI 설정
        recycler_prodlist = view.findViewById(R.id.recycler_prodlist)
        ll_group_model_header = view.findViewById(R.id.ll_group_model_header)
        ll_shoplist_header = view.findViewById(R.id.ll_shoplist_header)
        ll_cardlist_header = view.findViewById(R.id.ll_cardlist_header)
        tv_group_header_2 = view.findViewById(R.id.tv_group_header_2)
        btn_close = view.findViewById(R.id.btn_close)
        tv_prod_bottom_title = view.findViewById(R.id.tv_prod_bottom_title)

        ll_shoplist_search = view.findViewById(R.id.ll_shoplist_search)
        et_shoplist_seach_text = view.findViewById(R.id.et_shoplist_seach_text)
        if (!IS_VISIBLE_SEARCHEDIT) {
            ll_shoplist_search.visibility = GONE
        }

        iv_shoplist_delete = view.findViewById(R.id.iv_shoplist_delete)


        cl_bottom_lookup = view.findViewById(R.id.cl_bottom_lookup)
        // A null listener still makes the bar clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        cl_bottom_lookup.setOnClickListener(null)
        // The bar stays hidden for product, group and subscription lists. Only bindShopList and
        // bindCardList show it.
        cl_bottom_lookup.visibility = GONE
        cl_reset = view.findViewById(R.id.cl_reset)
        cl_search_acept = view.findViewById(R.id.cl_search_acept)
        tv_search_acept = view.findViewById(R.id.tv_search_acept)

        v_lpbottom_binder = view.findViewById(R.id.v_lpbottom_binder)
        v_lpbottom_binder.visibility = VISIBLE

        recyclerview_shoplist_selecteditem = view.findViewById(R.id.recyclerview_shoplist_selecteditem)
        // Both chip strips start hidden and appear only once a bind or a toggle leaves a selection
        // in them.
        recyclerview_shoplist_selecteditem.visibility = GONE

        recyclerview_cardlist_selecteditem = view.findViewById(R.id.recyclerview_cardlist_selecteditem)
        recyclerview_cardlist_selecteditem.visibility = GONE

        ll_shoplist_sorting = view.findViewById(R.id.ll_shoplist_sorting)
        ll_shoplist_sorting.visibility = GONE

        cl_shopsort_recom = view.findViewById(R.id.cl_shopsort_recom)
        cl_shopsort_order = view.findViewById(R.id.cl_shopsort_order)
        v_shopsort_recom = view.findViewById(R.id.v_shopsort_recom)
        v_shopsort_order = view.findViewById(R.id.v_shopsort_order)

        tv_shopsort_recom = view.findViewById(R.id.tv_shopsort_recom)
        tv_shopsort_order = view.findViewById(R.id.tv_shopsort_order)

        initAnimations()



        originalShopList = ArrayList()
        searchShopList = ArrayList()
        sortingOrderShopList = ArrayList()

        koreanItemList = ArrayList()
        englishItemList = ArrayList()
        tempNumberItemList = ArrayList()

        originalCardList = ArrayList()
        searchCardList = ArrayList()
        sortingOrderCardList = ArrayList()

        koreanCardItemList = ArrayList()
        englishCardItemList = ArrayList()
        tempNumberCardItemList = ArrayList()

        // Each toggle stamps the next countorder value on the item, updates the chip adapter,
        // shows or hides the strip, and then refreshes the matching grid rows.
        dataUpdaterListner = object : DataUpdateListener {
            override fun onCardSelected(selected: ListSpecVo.CardValue, isChecked: Boolean) {
                // Deselecting also stamps. Example: select X (1), select Y (2), deselect X (3),
                // select X again (4); X now sorts after Y.
                countorder++
                selected.checkOrderindex = countorder
                // The cast fails when bindCardList has not attached a ProdCardListAdapter to the
                // card strip.
                val adapter: ProdCardListAdapter =
                        recyclerview_cardlist_selecteditem.adapter as ProdCardListAdapter
                adapter.toggleCard(selected)
                if (adapter.items.isEmpty()) {
                    recyclerview_cardlist_selecteditem.visibility = GONE
                } else {
                    recyclerview_cardlist_selecteditem.visibility = VISIBLE
                }
                val listVo: ProdListAdapter = recycler_prodlist.adapter as ProdListAdapter
                // Rows are matched by name and code rather than by identity, and every match is
                // refreshed so its checked state redraws.
                for ((position, obj) in listVo.items.withIndex()) {
                    if (obj is ListSpecVo.CardValue
                            && obj.name == selected.name
                            && obj.code == selected.code) {
                        (recycler_prodlist.adapter as ProdListAdapter).notifyItemChanged(position)
                    }
                }
                adapter.notifyDataSetChanged()
            }

            override fun onShopSelected(selected: ListSpecVo.ShopValue) {
                countorder++
                selected.checkOrderindex = countorder
                // Same steps as onCardSelected, but keyed on shop_name and shop_code. This cast
                // needs bindShopList to have run.
                val adapter: ProdShopListAdapter =
                        recyclerview_shoplist_selecteditem.adapter as ProdShopListAdapter
                adapter.toggleShop(selected)
                if (adapter.shops.isEmpty()) {
                    recyclerview_shoplist_selecteditem.visibility = GONE
                } else {
                    recyclerview_shoplist_selecteditem.visibility = VISIBLE
                }
                val listVo: ProdListAdapter = recycler_prodlist.adapter as ProdListAdapter
                for ((position, obj) in listVo.items.withIndex()) {
                    if (obj is ListSpecVo.ShopValue
                            && obj.shop_name == selected.shop_name
                            && obj.shop_code == selected.shop_code) {
                        (recycler_prodlist.adapter as ProdListAdapter).notifyItemChanged(position)
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
    fun adjustRecyclerHeight(ratio: Float, presenter: LpListPresenter) {
        try {
            // A repeated ratio returns early without touching the layout params.
            if (curRatio == ratio) return
            curRatio = ratio
            // Height follows the screen width. Example: SCREEN_WIDTH 1080 and ratio 1.2 give 1296
            // px; at density 3 the 48dp deduction is 144 px, leaving 1152 px for the list.
            val height = (Constants2.SCREEN_WIDTH * ratio).toInt()
            val displayMetrics = DisplayMetrics()

            // Adjust recycler height
            val params = recycler_prodlist.layoutParams
            params.height = height - AppUtils.dpToPx(presenter.getmAct(), 48)
            recycler_prodlist.layoutParams = params
            recycler_prodlist.invalidate()
        } catch (ex: java.lang.Exception) {
            // Any failure is only printed and leaves the height unchanged. curRatio is already
            // updated by then, so the same ratio is not applied on a later call.
            ex.printStackTrace()
        }
    }
    /**
     * The close button and the content layout both call hideKeyboardAndAnimate with 300 and true.
     * The argument's runtime type then picks one bind method, and any other type leaves the list
     * without an adapter.
     */
    fun initView(
        presenter: LpListPresenter,
        any: Any,
        mListener: ResultCallback<Any>?
    ) {
        btn_close.setOnClickListener(OnClickListener {
            hideKeyboardAndAnimate(
                300,
                true
            )
        })
        contentLayout = findViewById(R.id.ll_content_layout)
        // A tap on the content layout closes the sheet the same way as the close button.
        contentLayout.setOnClickListener(OnClickListener {
            hideKeyboardAndAnimate(
                300,
                true
            )
        })

        // Keeps up to 20 off-screen row views bound, so short scrolls reuse them without
        // rebinding.
        recycler_prodlist.setItemViewCacheSize(20)
        recycler_prodlist.setLayoutManager(LinearLayoutManagerWrapper(presenter.getmAct(), RecyclerView.VERTICAL, false))
        // For shops and cards, the argument only chooses the branch; the rows come from
        // presenter.listSpec.
        if (any is ProdData) {
            bindProdData(presenter, any)
        } else if (any is PelvaTorListVo) {
            bindGroupModelList(presenter, any, mListener)
        } else if (any is ListSpecVo.ShopValue) {
            bindShopList(presenter, mListener)
        }else if (any is ListSpecVo.CardValue) {
            bindCardList(presenter, mListener)
        }

    }

    /**
     * Subscription variant of initView. It takes a Context instead of a presenter, leaves
     * mPresenter unchanged, and binds only SubscriptListData.Item arguments.
     */
    fun initSubscriptView(
        context: Context,
        any: Any,
        mListener: ResultCallback<Any>?
    ) {
        btn_close.setOnClickListener {
            hideKeyboardAndAnimate(300, true)
            // Tracking and the subscribe-state refresh run only when the context is a
            // ZzimTabActivity. The smart cast lets refreshSubscribeState be called directly.
            if (context is ZzimTabActivity) {
                (context.application as ApplicationMinovo).trackSelectContent(
                    "subscription_goods",
                    "list_option_exit"
                )
                val minovoPrefs: MinovoPrefs = MinovoPrefs.getInstance(context)
                // The preference flag defaults to false, so the state is refreshed only after
                // something has stored true under that key.
                if (minovoPrefs.getBooleanOr("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)) {
                    context.refreshSubscribeState()
                }

                ((context as MinovoBaseActivity).application as  ApplicationMinovo).trackSelectContent(
                    "subscription_goods",
                    "card_ext_tab"
                )
            }
        }
        contentLayout = findViewById(R.id.ll_content_layout)
        // A tap on the content layout closes and refreshes like the close button, but tracks no
        // events.
        contentLayout.setOnClickListener {
            hideKeyboardAndAnimate(300, true)
            if (context is ZzimTabActivity) {
                val minovoPrefs: MinovoPrefs = MinovoPrefs.getInstance(context)
                if (minovoPrefs.getBooleanOr("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)) {
                    context.refreshSubscribeState()
                }
            }
        }

        recycler_prodlist.setItemViewCacheSize(20)
        recycler_prodlist.setLayoutManager(
                LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
        )
        if (any is SubscriptListData.Item) {
            bindSubscriptList(context, any, mListener)
        }
    }

    /**
     * Handles the two sort tabs of the shop grid. The first tab restores originalShopList in
     * presenter order and the second shows sortingOrderShopList. Both recolour the labels, swap
     * the indicator views and drop any search hits.
     */
    override fun onClick(v: View?) {

        if (v != null) {
            if (v.id == R.id.cl_shopsort_recom) {
                tv_shopsort_recom.setTextColor(mContext.getColor(R.color.colorSelected))
                tv_shopsort_order.setTextColor(mContext.getColor(R.color.colorUnselected))

                v_shopsort_recom.visibility = VISIBLE
                v_shopsort_order.visibility = GONE

                // Search hits are dropped before the grid is pointed back at the full list, so a
                // later search starts empty.
                searchShopList.clear()

                if (IS_VISIBLE_SEARCHEDIT) {
                    et_shoplist_seach_text.clearFocus()
                    val manager: InputMethodManager = inputMethodManager
                    if (manager.isAcceptingText) {
                        manager.hideSoftInputFromWindow(et_shoplist_seach_text.windowToken, 0)
                    }
                    et_shoplist_seach_text.text.clear()
                }

                (recycler_prodlist.adapter as ProdListAdapter).replaceItems(originalShopList)
                // mPresenter is null when the sheet came from initSubscriptView, and then no log
                // is sent.
                mPresenter?.sendLog("select_shop_count")
            } else if (v.id == R.id.cl_shopsort_order) {

                tv_shopsort_recom.setTextColor(mContext.getColor(R.color.colorUnselected))
                tv_shopsort_order.setTextColor(mContext.getColor(R.color.colorSelected))

                v_shopsort_recom.visibility = GONE
                v_shopsort_order.visibility = VISIBLE

                if (IS_VISIBLE_SEARCHEDIT) {
                    et_shoplist_seach_text.clearFocus()
                    val manager: InputMethodManager = inputMethodManager
                    if (manager.isAcceptingText) {
                        manager.hideSoftInputFromWindow(et_shoplist_seach_text.windowToken, 0)
                    }
                    et_shoplist_seach_text.text.clear()
                }
                searchShopList.clear()

                (recycler_prodlist.adapter as ProdListAdapter).replaceItems(
                        sortingOrderShopList
                )
                mPresenter?.sendLog("select_shop_name")
            }
        }
    }

    /**
     * Related-product list. Every header, the delete icon and the sort row are hidden, and the
     * adapter is built with a null result listener.
     */
    fun bindProdData(presenter: LpListPresenter, prodData : ProdData) {
        tv_prod_bottom_title.text = prodData.title
        ll_group_model_header.visibility = GONE
        ll_shoplist_header.visibility = GONE
        ll_cardlist_header.visibility = GONE
        iv_shoplist_delete.visibility = GONE
        ll_shoplist_sorting.visibility = GONE
        mPresenter = presenter

        val adapter = ProdListAdapter(presenter, null, this)
        val arr : ArrayList<Any> = ArrayList()
        if (prodData.relProdList.size > 0) {
            arr.addAll(prodData.relProdList)
            adapter.replaceItems(arr)

            // Rows are 88dp, capped at six rows plus 30dp. Three products give 264dp, while ten
            // give min(880dp, 558dp) = 558dp.
            val itemHeight = AppUtils.dpToPx(presenter.getmAct(), 88)
            val totalHeight = itemHeight * prodData.relProdList.size
            val defaultMax = AppUtils.dpToPx(
                presenter.getmAct(),
                88
            ) * 6
            val maxheight = min(totalHeight, AppUtils.dpToPx(presenter.getmAct(),30) + defaultMax)

            // The new height is written into the existing layout params; setting the adapter below
            // requests the layout that applies it.
            recycler_prodlist.layoutParams.height = maxheight
        } else {
            // An empty list shows one EmptyVo placeholder row in a fixed 238dp area instead of
            // collapsing.
            arr.add(EmptyVo(PelvaTorBaseActivity.BOTTOM_TYPE_RELATION))
            adapter.replaceItems(arr)
            recycler_prodlist.layoutParams.height = AppUtils.dpToPx(presenter.getmAct(), 238)
        }
        recycler_prodlist.adapter = adapter
    }

    /**
     * Fills the sheet with subscription purchase options. The title carries the option count, so
     * four options end the title with (4).
     */
    fun bindSubscriptList(
        context: Context,
        subscriptListvo: SubscriptListData.Item,
        mListener: ResultCallback<Any>?
    ) {
        tv_prod_bottom_title.text = "구매옵션(" + subscriptListvo.option.items.size + ")"
        ll_group_model_header.visibility = VISIBLE
        ll_shoplist_header.visibility = GONE
        ll_cardlist_header.visibility = GONE
        tv_prod_bottom_title.gravity = Gravity.CENTER

        val adapter = SubscriptProdListAdapter(context, mListener, this)
        val arr : ArrayList<Any> = ArrayList()
        if (subscriptListvo.option.items.size > 0) {
            // The second header column is shown when at least one option has both unitText and
            // unit. INVISIBLE rather than GONE keeps the header columns aligned with the rows.
            val match: Optional<*> = subscriptListvo.option.items.stream().filter { t: SubscriptListData.OptionItem? ->
                !AppUtils.isEmpty(t?.unitText) && !AppUtils.isEmpty(t?.unit)
            }.findFirst()
            if (match.isPresent) {
                tv_group_header_2.visibility = VISIBLE
            } else {
                tv_group_header_2.visibility = INVISIBLE
            }
            // Copies the group's lowest and highest price onto each option, so a row can be drawn
            // from its own item alone.
            for (item in subscriptListvo.option.items) {
                item.lowestPrice = subscriptListvo.option.lowestPrice
                item.highestPrice = subscriptListvo.option.highestPrice
            }
            arr.addAll(subscriptListvo.option.items)
            adapter.replaceItems(arr)

            // Rows are 52dp, capped at ten rows plus 30dp. Four options give 208dp, and twelve
            // give min(624dp, 550dp) = 550dp.
            val itemHeight = AppUtils.dpToPx(context, 52)
            val totalHeight = itemHeight * arr.size
            val defaultMax = AppUtils.dpToPx(context, 52) * 10 //520dp
            val maxheight = min(totalHeight, AppUtils.dpToPx(context,30) + defaultMax)
            recycler_prodlist.layoutParams.height = maxheight
        } else {
            arr.add(EmptyVo(PelvaTorBaseActivity.BOTTOM_TYPE_MODEL_LIST))
            adapter.replaceItems(arr)
            recycler_prodlist.layoutParams.height = AppUtils.dpToPx(
                    context,
                    238
            )
        }
        recycler_prodlist.adapter = adapter
    }

    /**
     * Group model options. Same header and sizing rules as bindSubscriptList, but the data comes
     * from pelvaTorListVo.arrGroupModelList and the second header needs unitText and unitPrice.
     */
    fun bindGroupModelList(
        presenter: LpListPresenter,
        pelvaTorListVo: PelvaTorListVo,
        mListener: ResultCallback<Any>?
    ) {
        tv_prod_bottom_title.text = "구매옵션(" + pelvaTorListVo.arrGroupModelList.size + ")"
        ll_group_model_header.visibility = VISIBLE
        ll_shoplist_header.visibility = GONE
        ll_cardlist_header.visibility = GONE
        ll_shoplist_sorting.visibility = GONE
        tv_prod_bottom_title.gravity = Gravity.CENTER
        mPresenter = presenter

        val adapter = ProdListAdapter(presenter, mListener, this)
        // GroupModelItemHolder reads listVo to open the detail page for a row. While it is null,
        // row taps do nothing.
        adapter.listVo = pelvaTorListVo

        val arr : ArrayList<Any> = ArrayList()
        if (pelvaTorListVo.arrGroupModelList.size > 0) {
            val match: Optional<*> = pelvaTorListVo.arrGroupModelList.stream().filter { t: GroupModelListNewVo? ->
                !AppUtils.isEmpty(t?.unitText) && !AppUtils.isEmpty(t?.unitPrice)
            }.findFirst()
            if (match.isPresent) {
                tv_group_header_2.visibility = VISIBLE
            } else {
                tv_group_header_2.visibility = INVISIBLE
            }
            arr.addAll(pelvaTorListVo.arrGroupModelList)
            adapter.replaceItems(arr)

            val itemHeight = AppUtils.dpToPx(presenter.getmAct(), 52)
            val totalHeight = itemHeight * arr.size
            val defaultMax = AppUtils.dpToPx(presenter.getmAct(), 52) * 10 //520dp
            val maxheight = min(totalHeight, AppUtils.dpToPx(presenter.getmAct(),30) + defaultMax)
            recycler_prodlist.layoutParams.height = maxheight
        } else {
            arr.add(EmptyVo(PelvaTorBaseActivity.BOTTOM_TYPE_MODEL_LIST))
            adapter.replaceItems(arr)
            recycler_prodlist.layoutParams.height = AppUtils.dpToPx(
                presenter.getmAct(),
                238
            )
        }
        recycler_prodlist.adapter = adapter
    }

    /**
     * Builds the shop picker. It restores checked state from presenter.arrMainSelect, fills the
     * two-column grid, prepares the name-sorted copy, shows chips for shops already chosen, and
     * wires the tabs, reset and apply. Every list is cleared first, so binding again starts from
     * scratch.
     */
    fun bindShopList(presenter: LpListPresenter, mListener: ResultCallback<Any>?) {

        originalShopList.clear()
        searchShopList.clear()
        sortingOrderShopList.clear()
        koreanItemList.clear()
        englishItemList.clear()
        tempNumberItemList.clear()

        tv_prod_bottom_title.text = "쇼핑몰"
        ll_group_model_header.visibility = GONE
        ll_cardlist_header.visibility = GONE
        ll_shoplist_header.visibility = VISIBLE
        ll_shoplist_sorting.visibility = VISIBLE
        tv_prod_bottom_title.gravity = Gravity.START

        // Both the binder view and the sort row are switched here: the binder hides and the sort
        // tabs show.
        v_lpbottom_binder.visibility = View.GONE
        mPresenter = presenter

        // Stable ids are requested before the adapter is attached, which RecyclerView requires.
        val listAdapter = ProdListAdapter(presenter, mListener,this).apply {
            setHasStableIds(true)
        }

        // With an empty shop list, the grid stays empty and the height is left as it was, but the
        // tabs, chips and buttons are still wired below.
        if (presenter.listSpec.shopList.size > 0) {
            for (shopData in presenter.listSpec.shopList){
                // A shop counts as selected when arrMainSelect holds an entry of type 17 whose
                // objValue equals its shop_code. For example, a saved entry for code S1 marks shop
                // S1 checked.
                val filterShopList = presenter.arrMainSelect
                        .filter { it.type == 17 }
                        .find { it.objValue == shopData.shop_code}

                if (filterShopList != null) {
                    shopData.isChecked = true
                    val objValue = filterShopList.obj as ListSpecVo.ShopValue
                    // The earlier stamp is copied back so restored chips keep their order. A shop
                    // without a match is unchecked, which clears any state left from an earlier
                    // open.
                    shopData.checkOrderindex = objValue.checkOrderindex
                }else{
                    shopData.isChecked = false
                }
                originalShopList.add(shopData)
            }
            // The grid first shows presenter order, matching the first tab, which is highlighted
            // further down.
            listAdapter.replaceItems(originalShopList)


            // Buckets use the first character only: Hangul jamo or syllable, ASCII letter, or
            // the rest (a digit, a symbol). An empty name matches the Hangul pattern, so every
            // shop of originalShopList also reaches sortingOrderShopList.
            for (obj in originalShopList) {
                // A failure on one shop is printed and that shop is left out of every bucket. It
                // is then missing from the name tab but still shown in presenter order.
                try {
                    if (obj is ListSpecVo.ShopValue) {
                        val shopList = obj as ListSpecVo.ShopValue

                        if (Pattern.matches(
                                        "^[ㄱ-ㅎ가-힣]*$",
                                        shopList.shop_name.take(1)
                                )
                        ) {
                            koreanItemList.add(shopList)
                        } else if (Pattern.matches("^[a-zA-Z]*$", shopList.shop_name.take(1))) {
                            englishItemList.add(shopList)
                        } else {
                            tempNumberItemList.add(shopList)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // English names compare lowercased, so case is ignored: amazon, Apple, banana rather
            // than Apple, amazon, banana.
            englishItemList
                    .sortWith(Comparator.comparing<ListSpecVo.ShopValue, String> { selectShopName(it) }) // 영어 오름차순 정렬


            // Korean and other names use plain String order, which is case-sensitive and follows
            // UTF-16 code units.
            if (tempNumberItemList.size > 1) {
                tempNumberItemList.sortBy { it.shop_name }
            }


            if (koreanItemList.size > 1) {
                koreanItemList.sortBy { it.shop_name }
            }


            // Name order is Korean, then English, then digit- or symbol-led names.
            sortingOrderShopList.addAll(koreanItemList)
            sortingOrderShopList.addAll(englishItemList)
            sortingOrderShopList.addAll(tempNumberItemList)


            // Height is 48dp per shop, not per grid row, capped at six rows plus 30dp. Five shops
            // give 240dp, and ten give min(480dp, 318dp) = 318dp.
            val itemHeight = AppUtils.dpToPx(presenter.getmAct(), 48)
            val totalHeight = itemHeight * originalShopList.size
            val defaultMax = AppUtils.dpToPx(presenter.getmAct(), 48) * 6
            val maxheight = min(totalHeight, AppUtils.dpToPx(presenter.getmAct(),30) + defaultMax)
            recycler_prodlist.layoutParams.height = maxheight
        }

        // Two columns. The lookup set below gives each ShopValue one span and any other row both
        // spans.
        recycler_prodlist.layoutManager = PelvaTorGridLayoutManager(presenter.getmAct(), 2)
        recycler_prodlist.adapter = listAdapter

        // Removing the decoration at index 0 before adding one keeps the spacing from doubling
        // when the sheet is bound again, including a switch from cards to shops.
        if (recycler_prodlist.itemDecorationCount > 0) {
            recycler_prodlist.removeItemDecorationAt(0)
        }

        recycler_prodlist.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val spacing = AppUtils.dpToPx(presenter.getmAct(), 4)
                // Even adapter positions get 4dp on their right and odd positions 4dp on their
                // left, forming an 8dp gutter. The columns line up this way only while every
                // earlier row is one span wide.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                }
            }
        })
        (recycler_prodlist.layoutManager as PelvaTorGridLayoutManager).setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (listAdapter.items[position] is ListSpecVo.ShopValue) 1 else 2
            }
        })

        cl_bottom_lookup.visibility = View.VISIBLE

        recyclerview_shoplist_selecteditem.setItemViewCacheSize(20)
        recyclerview_shoplist_selecteditem.layoutManager = LinearLayoutManagerWrapper(presenter.getmAct(), RecyclerView.HORIZONTAL,false)

        val shopListAdapter = ProdShopListAdapter(presenter,mListener,this).apply {
            setHasStableIds(true)
        }

        // originalShopList receives only ShopValue entries, so the cast inside the filter holds.
        val selectedItem = originalShopList.filter { (it as ListSpecVo.ShopValue).isChecked }
        recyclerview_shoplist_selecteditem.adapter = shopListAdapter

        if (selectedItem.isEmpty()){
            recyclerview_shoplist_selecteditem.visibility = GONE
        }else{
            val list = ArrayList<ListSpecVo.ShopValue>()
            // Chips are ordered by selection stamp. For example, stamps 5, 2 and 9 are shown as 2,
            // 5, 9.
            list.addAll(selectedItem.filterIsInstance<ListSpecVo.ShopValue>().sortedWith(compareBy { it.checkOrderindex }))

            for (shop in list){
                AppLog.log("[select] ${shop.shop_name}. ${shop.checkOrderindex}")
            }

            recyclerview_shoplist_selecteditem.visibility = VISIBLE
            shopListAdapter.replaceShops(list)
            shopListAdapter.notifyDataSetChanged()
        }



        // Both tabs route to onClick, which reads the view id. The first tab starts highlighted to
        // match the presenter-order grid.
        cl_shopsort_order.setOnClickListener(this)
        cl_shopsort_recom.setOnClickListener(this)

        tv_shopsort_recom.setTextColor(presenter.getmAct().getColor(R.color.colorSelected))
        tv_shopsort_order.setTextColor(presenter.getmAct().getColor(R.color.colorUnselected))

        v_shopsort_recom.visibility = View.VISIBLE
        v_shopsort_order.visibility = View.GONE

        // Reset unchecks every ShopValue in the grid's current items and empties the chip list.
        // The chip strip is hidden rather than notified, and countorder keeps counting.
        cl_reset.setOnClickListener(OnClickListener {
            presenter.sendLog("select_shop_reset")
            for (obj in listAdapter.items) {
                if (obj is ListSpecVo.ShopValue) {
                    obj.isChecked = false
                }
            }
            shopListAdapter.shops.clear()

            recyclerview_shoplist_selecteditem.visibility = GONE

            listAdapter.notifyDataSetChanged()
        })

        // Apply collects checked shops from whatever the grid currently shows, orders them by
        // stamp, passes them to mListener and closes the sheet over 500 ms. With a null listener,
        // nothing is returned but the sheet still closes.
        cl_search_acept.setOnClickListener(OnClickListener {
            AppLog.log("cl_search_acept click")
            presenter.sendLog("select_shop_apply")
            val objs: ArrayList<Any> = ArrayList()
            for (obj in listAdapter.items) {
                if (obj is ListSpecVo.ShopValue) {
                    val shop: ListSpecVo.ShopValue = obj
                    if (shop.isChecked) {
                        objs.add(obj)
                    }
                }
            }

            // Example: B stamped 1 and A stamped 3 come back as [B, A], whatever their grid order.
            if (objs.size > 1) objs.sortWith(compareBy { (it as ListSpecVo.ShopValue).checkOrderindex })

            AppLog.log("result arr : $objs")
            if (mListener != null) mListener.onResult(objs)
            animateHide(500)
        })


        if (IS_VISIBLE_SEARCHEDIT) {
            iv_shoplist_delete.setOnClickListener(OnClickListener {
                et_shoplist_seach_text.setText("")
                et_shoplist_seach_text.clearComposingText()
            })


            // Runs only for the keyboard's search action. Returning true consumes that action, and
            // false lets other actions pass.
            et_shoplist_seach_text.setOnEditorActionListener { v: TextView, actionId: Int, event: android.view.KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 검색 버튼을 눌렀을 때 수행할 작업
                    val searchText = et_shoplist_seach_text.getText().toString()
                            .uppercase(
                                    Locale.getDefault()
                            )
                    searchShopList.clear()

                    // Empty input restores presenter order and highlights the first tab again.
                    if (searchText.isEmpty()) {
                        tv_shopsort_recom.setTextColor(presenter.getmAct().getColor(R.color.colorSelected))
                        tv_shopsort_order.setTextColor(presenter.getmAct().getColor(R.color.colorUnselected))

                        v_shopsort_recom.visibility = VISIBLE
                        v_shopsort_order.visibility = GONE

                        listAdapter.replaceItems(originalShopList)
                    } else {
                        for (obj in originalShopList) {
                            if (obj is ListSpecVo.ShopValue) {
                                // Both the shop name and the uppercased query pass through
                                // SearchTextUtil.convert before the substring test, so matching
                                // depends on that conversion rather than on the raw text.
                                if (SearchTextUtil.getInstance().convert(obj.shop_name).contains(
                                                SearchTextUtil.getInstance().convert(searchText)
                                        )
                                ) {
                                    searchShopList.add(obj)
                                }
                            }
                        }
                        listAdapter.replaceItems(searchShopList)
                    }
                    listAdapter.notifyDataSetChanged()
                    true
                } else {
                    false
                }
            }

            // Live search. onTextChanged swaps the grid's items on each edit, and afterTextChanged
            // then notifies the adapter once the edit is done.
            et_shoplist_seach_text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                    // 텍스트 변경 이벤트 처리
                    val searchText = s.toString().uppercase(Locale.getDefault())
                    searchShopList.clear()

                    // The delete icon shows only while the field has text.
                    if (searchText.length == 0) {
                        tv_shopsort_recom.setTextColor(presenter.getmAct().getColor(R.color.colorSelected))
                        tv_shopsort_order.setTextColor(presenter.getmAct().getColor(R.color.colorUnselected))

                        v_shopsort_recom.visibility = VISIBLE
                        v_shopsort_order.visibility = GONE
                        listAdapter.replaceItems(originalShopList)
                        iv_shoplist_delete.visibility = GONE
                    } else {
                        iv_shoplist_delete.visibility = VISIBLE
                        for (obj in originalShopList) {
                            if (obj is ListSpecVo.ShopValue) {
                                if (SearchTextUtil.getInstance().convert(obj.shop_name).contains(
                                                SearchTextUtil.getInstance().convert(searchText)
                                        )
                                ) {
                                    searchShopList.add(obj)
                                }
                            }
                        }
                        listAdapter.replaceItems(searchShopList)
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    listAdapter.notifyDataSetChanged()
                }
            })
        }
    }


    /**
     * Card counterpart of bindShopList. It runs the same restore, grid, chip, reset and apply
     * steps, keyed on type 22 and the card code. The sort row stays hidden and no tab or search
     * listeners are installed.
     */
    fun bindCardList(
            presenter: LpListPresenter,
            mListener: ResultCallback<Any>?
    ) {

        originalCardList.clear()
        searchCardList.clear()
        sortingOrderCardList.clear()
        koreanCardItemList.clear()
        englishCardItemList.clear()
        tempNumberCardItemList.clear()

        tv_prod_bottom_title.text = "카드특가"
        ll_group_model_header.visibility = GONE
        ll_shoplist_header.visibility = GONE
        ll_cardlist_header.visibility = VISIBLE
        ll_shoplist_sorting.visibility = GONE
        tv_prod_bottom_title.gravity = Gravity.START

        v_lpbottom_binder.visibility = View.GONE
        mPresenter = presenter

        val listAdapter = ProdListAdapter(presenter, mListener,this).apply {
            setHasStableIds(true)
        }

        if (presenter.listSpec.cardList.size > 0) {
            for (cardData in presenter.listSpec.cardList){
                // A card is checked when arrMainSelect has a type 22 entry whose objValue equals
                // its code. Its stamp is copied back, as for shops.
                val filterCardList = presenter.arrMainSelect
                    .filter { it.type == 22 }
                    .find { it.objValue == cardData.code}

                if (filterCardList != null) {
                    cardData.isChecked = true
                    val objValue = filterCardList.obj as ListSpecVo.CardValue
                    cardData.checkOrderindex = objValue.checkOrderindex
                }else{
                    cardData.isChecked = false
                }
                originalCardList.add(cardData)
            }
            listAdapter.replaceItems(originalCardList)


            // Same first-character bucketing as shops, so every card reaches sortingOrderCardList.
            for (obj in originalCardList) {
                try {
                    if (obj is ListSpecVo.CardValue) {
                        val cardList = obj as ListSpecVo.CardValue

                        if (Pattern.matches(
                                "^[ㄱ-ㅎ가-힣]*$",
                                cardList.name.take(1)
                            )
                        ) {
                            koreanCardItemList.add(cardList)
                        } else if (Pattern.matches("^[a-zA-Z]*$", cardList.name.take(1))) {
                            englishCardItemList.add(cardList)
                        } else {
                            tempNumberCardItemList.add(cardList)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // English card names compare lowercased through compareCardNames, so case is ignored
            // as for shop names.
            englishCardItemList.sortWith { t: ListSpecVo.CardValue, t1: ListSpecVo.CardValue ->
                compareCardNames(t, t1)
            } // 영어 오름차순 정렬


            if (tempNumberCardItemList.size > 1) {
                tempNumberCardItemList.sortBy { it.name }
            }


            if (koreanCardItemList.size > 1) {
                koreanCardItemList.sortBy { it.name }
            }


            sortingOrderCardList.addAll(koreanCardItemList)
            sortingOrderCardList.addAll(englishCardItemList)
            sortingOrderCardList.addAll(tempNumberCardItemList)


            // Same 48dp-per-item sizing as shops, capped at six rows plus 30dp, which is 318dp.
            val itemHeight = AppUtils.dpToPx(presenter.getmAct(), 48)
            val totalHeight = itemHeight * originalCardList.size
            val defaultMax = AppUtils.dpToPx(presenter.getmAct(), 48) * 6
            val maxheight = min(totalHeight, AppUtils.dpToPx(presenter.getmAct(),30) + defaultMax)
            recycler_prodlist.layoutParams.height = maxheight
        }

        recycler_prodlist.layoutManager = PelvaTorGridLayoutManager(presenter.getmAct(), 2)
        recycler_prodlist.adapter = listAdapter

        if (recycler_prodlist.itemDecorationCount > 0) {
            recycler_prodlist.removeItemDecorationAt(0)
        }

        recycler_prodlist.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val spacing = AppUtils.dpToPx(presenter.getmAct(), 4)
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                }
            }
        })
        (recycler_prodlist.layoutManager as PelvaTorGridLayoutManager).setSpanSizeLookup(
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // CardValue rows take one column; any other row spans both.
                    return if (listAdapter.items[position] is ListSpecVo.CardValue) 1 else 2
                }
            })

        cl_bottom_lookup.visibility = View.VISIBLE

        recyclerview_cardlist_selecteditem.setItemViewCacheSize(20)
        recyclerview_cardlist_selecteditem.layoutManager = LinearLayoutManagerWrapper(presenter.getmAct(), RecyclerView.HORIZONTAL,false)

        val cardListAdapter = ProdCardListAdapter(presenter,mListener,this).apply {
            setHasStableIds(true)
        }

        // originalCardList receives only CardValue entries, so the cast holds. The chips are then
        // ordered by stamp.
        val selectedItem = originalCardList.filter { (it as ListSpecVo.CardValue).isChecked }
        recyclerview_cardlist_selecteditem.adapter = cardListAdapter

        if (selectedItem.isEmpty()){
            recyclerview_cardlist_selecteditem.visibility = GONE
        }else{
            val list = ArrayList<ListSpecVo.CardValue>()
            list.addAll(selectedItem.filterIsInstance<ListSpecVo.CardValue>().sortedWith(compareBy { it.checkOrderindex }))

            for (card in list){
                AppLog.log("[select] ${card.name}. ${card.checkOrderindex}")
            }

            recyclerview_cardlist_selecteditem.visibility = VISIBLE
            cardListAdapter.updateItems(list)
            cardListAdapter.notifyDataSetChanged()
        }


        // Reset clears the checks and the chip list without touching countorder. The chip strip is
        // hidden instead of notified.
        cl_reset.setOnClickListener(OnClickListener {
            presenter.sendLog("select_card_reset")
            for (obj in listAdapter.items) {
                if (obj is ListSpecVo.CardValue) {
                    obj.isChecked = false
                }
            }
            cardListAdapter.items.clear()

            recyclerview_cardlist_selecteditem.visibility = GONE

            listAdapter.notifyDataSetChanged()
        })

        // Apply returns the checked cards in stamp order and closes the sheet. mListener may be
        // null, in which case the sheet only closes.
        cl_search_acept.setOnClickListener(OnClickListener {
            presenter.sendLog("select_card_apply")
            val objs: ArrayList<Any> = ArrayList()
            for (obj in listAdapter.items) {
                if (obj is ListSpecVo.CardValue) {
                    val card = obj
                    if (card.isChecked) {
                        objs.add(obj)
                    }
                }
            }

            if (objs.size > 1) objs.sortWith(compareBy { (it as ListSpecVo.CardValue).checkOrderindex })

            mListener?.onResult(objs)
            animateHide(500)
        })
    }

    ///
    ///  Adapter/Holder
    ///
    class HeaderViewHolder(
        var presenter: LpListPresenter,
        itemView: View,
        var adapter: ProdListAdapter
    ): RecyclerView.ViewHolder(itemView) {

        /**
         * The unit-price column header keeps its space but turns invisible when isEmptyUnit is
         * set, so the columns stay aligned with the rows.
         */
        fun bindHeader(item : GroupModelListNewVo.Header) {
            if (item.isEmptyUnit)
                itemView.findViewById<TextView>(R.id.tv_group_header_2).visibility = View.INVISIBLE
            else
                itemView.findViewById<TextView>(R.id.tv_group_header_2).visibility = View.VISIBLE
        }
    }

    /**
     * Binds one group model row: the title with an optional rank badge, the price, the unit-price
     * line and the zzim icon. Taps on the icon and on the row both come back to onClick.
     */
    class GroupModelItemHolder(
        var presenter: LpListPresenter,
        itemView: View,
        var adapter: ProdListAdapter
    ): RecyclerView.ViewHolder(itemView), OnClickListener {
        /**
         * Adapter position from the last bind, used to refresh just this row after an icon tap.
         */
        var itemPosition = 0
        var rootLayout = itemView.findViewById<RelativeLayout>(R.id.rlGroupModelItem)
        var image = itemView.findViewById<ImageView>(R.id.ivGroupModelZzim)
        var title = itemView.findViewById<TextView>(R.id.tvTitle)
        var price = itemView.findViewById<TextView>(R.id.tvPrice)
        var delivery = itemView.findViewById<TextView>(R.id.tvDelivery)
        var infoLayout = itemView.findViewById<ConstraintLayout>(R.id.llInfo)

        fun bindItem(item: GroupModelListNewVo, position: Int) {
            this.itemPosition = position
            // The item is stored in the tags so onClick can read the bound item back from the
            // clicked view.
            rootLayout.tag = item
            image.tag = item
            image.setOnClickListener(this)
            rootLayout.setOnClickListener(this)

            title.text = AppUtils.formatText(item.modelName)
            delivery.visibility = View.VISIBLE
            // A price equal to this literal is shown without the currency suffix, and every other
            // price gets the suffix. Both pass through HtmlCompat.fromHtml, so any markup in the
            // formatted text is rendered.
            if (item.price == "출시예정") {
                price.text = HtmlCompat.fromHtml(AppUtils.formatText(item.price).toString(), 0)
            } else {
                price.text =
                         HtmlCompat.fromHtml(AppUtils.formatText(item.price).toString() + "원", 0)
            }


            // The unit line needs both unitText and unitPrice; otherwise it is GONE. That also
            // changes the width budget used for rank badges below.
            if (!AppUtils.isEmpty(item.unitText) && !AppUtils.isEmpty(item.unitPrice)) {
                delivery.text = item.unitText + "당 " + item.unitPrice + "원"
            } else {
                delivery.visibility = View.GONE
            }

            if (presenter.getmAct() != null) {
                presenter.getmAct().checkDisplayState()
            }
            // Only the exact value Y shows the selected icon; any other value, including null,
            // shows the unselected one.
            if (item.zzimYn == "Y") {
                image.setImageResource(R.drawable.icon_selected)
            } else {
                image.setImageResource(R.drawable.icon_unselected)
            }

            // Badges appear only when the adapter holds at least three GroupModelListNewVo rows.
            // Other row types are not counted.
            var totalRank = 0
            for (i in 0 until adapter.items.size) {
                if (adapter.items[i] is GroupModelListNewVo) {
                    totalRank++
                }
            }
            if (totalRank >= 3) {
                val isDeliveryShow: Boolean = delivery.visibility != View.GONE
                // Screen width minus 16dp is split in three when the unit line shows and in two
                // when it does not. At 1080 px and density 3, that is 1032 / 3 = 344 px or 1032 /
                // 2 = 516 px, giving 688 px or 1032 px for the title with its badge.
                val infoHalfWidth =
                    (Constants2.SCREEN_WIDTH - AppUtils.dpToPx(presenter.getmAct(), 16)) / (if (isDeliveryShow) 3 else 2)

                val nameWidth = title.paint.measureText(title.text.toString())
                val rankText: String
                // Only ranks 1 to 3 get a badge; other ranks keep the plain title.
                if (item.rank > 0 && item.rank <= 3) {
                    val titleText = title.text.toString()
                    val changed = StringBuilder(titleText)

                    // rankText is two spaces, the rank digit, one suffix character and a trailing
                    // space: five characters for ranks 1 to 3.
                    rankText = String.format(
                            Locale.getDefault(),
                            "  %d위 ",
                            item.rank
                    ) //아이콘과 위 사이 테스트 스페이스

                    val rankWidth: Float = title.paint.measureText(rankText)

                    // Starts from the rank 1 icon and is replaced per rank. The when covers every
                    // value the range check lets through.
                    var drawable : Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.icon_rank1)
                    when (item.rank) {
                        1 -> {
                            drawable = ContextCompat.getDrawable(itemView.context,
                                            R.drawable.icon_rank1)
                        }
                        2 -> {
                            drawable =  ContextCompat.getDrawable(itemView.context,
                                            R.drawable.icon_rank2)
                        }
                        3 -> {
                            drawable =  ContextCompat.getDrawable(itemView.context,
                                            R.drawable.icon_rank3)
                        }
                    }
                    if (drawable != null) {
                        // ImageSpan draws the drawable inside its bounds, so they are set to the
                        // intrinsic size. Without them, the badge would have zero size.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    }


                    //개별영역은 2줄을 사용한다.
                    if (nameWidth + rankWidth <= infoHalfWidth * 2) {
                        changed.append(rankText)
                        val spannableString =
                                SpannableString(changed.toString())
                        // The span starts after the first space of rankText and runs to the end,
                        // so the last four characters are drawn as the badge and one space
                        // separates it from the name. With a 10-character title, the text is 15
                        // long and the span covers 11 to 15.
                        spannableString.setSpan(
                                if (drawable != null) ImageSpan(drawable) else null,
                                changed.length - (rankText.length - 1),
                                changed.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        title.text = spannableString
                    } else {
                        var allWidth = nameWidth + rankWidth
                        var colorStr: String
                        val w: Float =
                                (infoHalfWidth * 2).toFloat() //영역크기가 2줄정도되기때문에 두배를 사용한다.
                        var tmpStr: String = titleText

                        // drop one character at a time until the shortened name with the rank fits
                        while (allWidth > w) {
                            tmpStr = tmpStr.substring(0, tmpStr.length - 1)
                            colorStr = tmpStr + "..." + rankText
                            allWidth = title.paint.measureText(colorStr) + rankWidth
                        }
                        // The final shortened name gets the ellipsis and rankText, and the badge
                        // span is placed the same way as in the short case.
                        colorStr = tmpStr + "..." + rankText
                        val spannableString = SpannableString(colorStr)
                        spannableString.setSpan(
                                if (drawable != null) ImageSpan(drawable) else null,
                                colorStr.length - (rankText.length - 1),
                                colorStr.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        title.text = spannableString
                    }
                }
            }
        }

        /**
         * The heart icon checks login on the IO dispatcher and then refreshes this row on the main
         * thread, only for a logged-in user. A row tap opens the detail page with the group list
         * and the tapped item.
         */
        override fun onClick(v: View?) {
            if (v != null) {
                val id = v.id
                if (id == R.id.ivGroupModelZzim) {
                    //개별주문하기 영역의 찜하기 아이콘(하트)을 클릭한 경우
                    presenter.sendLog("list_option_zzim")

                    presenter.getmAct().lifecycleScope.launch(Dispatchers.IO) {
                        val isLogin = presenter.getmAct().loginGate.isLogin()
                        withContext(Dispatchers.Main) {
                            if (isLogin) {
                                adapter.notifyItemChanged(itemPosition)
                            }
                        }
                    }

                } else if (id == R.id.rlGroupModelItem) {
                    // bindItem set this tag, so the cast holds for rows bound by this holder.
                    val newObj: GroupModelListNewVo = v.tag as GroupModelListNewVo

                    //개별구매하기 디테일로 이동(단일상품)
                    adapter.listVo?.let {
                        presenter.sendLog("list_option_click")
                        presenter.openVipPage(it, newObj)
                    }
                }
            }
        }
    }

    companion object {
        private fun compareCardNames(card1: ListSpecVo.CardValue, card2: ListSpecVo.CardValue): Int {
            return card1.name.lowercase(Locale.ENGLISH).compareTo(card2.name.lowercase(
                Locale.ENGLISH))
        }

        /**
         * Sort key for English shop names, lowercased the same way as card names.
         */
        private fun selectShopName(shopValue: ListSpecVo.ShopValue): String {
            return shopValue.shop_name.lowercase(
                Locale.ENGLISH)
        }
    }


    /**
     * Holds the adapter through an ObjectRef so the adapter can be assigned after the lookup is
     * built. The element must be set before the first layout, since getSpanSize dereferences it
     * with !!.
     */
    class CardSpanSizeLookup(val adapterRef: Ref.ObjectRef<ProdListAdapter>) :
        GridLayoutManager.SpanSizeLookup() {
        /**
         * Returns the number of span occupied by the item at `position`.
         *
         * @param position The adapter position of the item
         * @return The number of spans occupied by the item at the provided position
         */
        override fun getSpanSize(position: Int): Int {
            // An unknown position falls back to the full width of 2 spans. Card rows take 1 span;
            // selected-card rows and all other rows take 2.
            return if (position == RecyclerView.NO_POSITION) {
                2
            } else when (adapterRef.element!!.getItemViewType(
                position
            )) {
                ProdListAdapter.CARD_TYPE -> 1
                ProdListAdapter.CARD_SELECTED_TYPE -> 2
                else -> 2
            }
        }
    }

    /**
     * Shop version of CardSpanSizeLookup: only SHOP_TYPE rows take one column, and everything else
     * spans both.
     */
    class ShopSpanSizeLookup(val adapterRef: Ref.ObjectRef<ProdListAdapter>) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == RecyclerView.NO_POSITION) {
                2
            } else when (adapterRef.element!!.getItemViewType(
                position
            )) {
                ProdListAdapter.SHOP_TYPE -> 1
                else -> 2
            }
        }
    }

    /**
     * Only one-span items get offsets. Odd positions get 16dp left and 4dp right, even positions
     * the reverse. For example, position 3 gets 16/4 and position 4 gets 4/16. It applies only
     * under PelvaTorGridLayoutManager, which the cast requires to be a GridLayoutManager.
     */
    class GridItemOffsetOddDecoration(val presenter: LpListPresenter) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition: Int = parent.getChildPosition(view)
            val mLayoutManager = parent.layoutManager
            if (mLayoutManager is PelvaTorGridLayoutManager) {
                val layoutManager = mLayoutManager as GridLayoutManager
                // The span size comes from the grid's current lookup, so the offsets follow
                // whichever lookup was set last.
                val spanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)
                if (spanSize == 1) {
                    if (itemPosition % 2 == 1) {
                        outRect.left = AppUtils.dpToPx(presenter.getmAct(), 16)
                        outRect.right = AppUtils.dpToPx(presenter.getmAct(), 4)
                    } else {
                        outRect.left = AppUtils.dpToPx(presenter.getmAct(), 4)
                        outRect.right = AppUtils.dpToPx(presenter.getmAct(), 16)
                    }
                }
            }
        }
    }

    /**
     * Mirror of GridItemOffsetOddDecoration: even positions get 16dp left and 4dp right, odd
     * positions the reverse. So position 2 gets 16/4 and position 3 gets 4/16.
     */
    class GridItemOffsetEvenDecoration(val presenter: LpListPresenter) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition: Int = parent.getChildPosition(view)
            val mLayoutManager = parent.layoutManager
            if (mLayoutManager is PelvaTorGridLayoutManager) {
                val layoutManager = mLayoutManager as GridLayoutManager
                val spanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)
                if (spanSize == 1) {
                    if (itemPosition % 2 == 0) {
                        outRect.left = AppUtils.dpToPx(presenter.getmAct(), 16)
                        outRect.right = AppUtils.dpToPx(presenter.getmAct(), 4)
                    } else {
                        outRect.left = AppUtils.dpToPx(presenter.getmAct(), 4)
                        outRect.right = AppUtils.dpToPx(presenter.getmAct(), 16)
                    }
                }
            }
        }
    }

    /**
     * Natural String order on name, case-sensitive, so Zeta sorts before apple, unlike
     * compareCardNames.
     */
    class CardNameComparator() : Comparator<ListSpecVo.CardValue> {
        override fun compare(o1: ListSpecVo.CardValue, o2: ListSpecVo.CardValue): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    /**
     * Orders cards by selection stamp, lowest first, which is the order apply returns.
     */
    class CardValueComparator() : Comparator<ListSpecVo.CardValue> {
        override fun compare(o1: ListSpecVo.CardValue, o2: ListSpecVo.CardValue): Int {
            return compareValues(o1.checkOrderindex, o2.checkOrderindex)
        }
    }

    /**
     * Case-sensitive natural order on shop_name.
     */
    class ShopNameComparator() : Comparator<ListSpecVo.ShopValue> {
        override fun compare(o1: ListSpecVo.ShopValue, o2: ListSpecVo.ShopValue): Int {
            return compareValues(o1.shop_name, o2.shop_name)
        }
    }

    /**
     * Orders shops by selection stamp, lowest first.
     */
    class ShopValueComparator() : Comparator<ListSpecVo.ShopValue> {
        override fun compare(o1: ListSpecVo.ShopValue, o2: ListSpecVo.ShopValue): Int {
            return compareValues(o1.checkOrderindex, o2.checkOrderindex)
        }
    }

    /**
     * Same ordering as CardNameComparator.
     */
    class CardNameComparatorAlt() : Comparator<ListSpecVo.CardValue> {
        override fun compare(o1: ListSpecVo.CardValue, o2: ListSpecVo.CardValue): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    /**
     * Same ordering as CardValueComparator.
     */
    class CardValueComparatorAlt() : Comparator<ListSpecVo.CardValue> {
        override fun compare(o1: ListSpecVo.CardValue, o2: ListSpecVo.CardValue): Int {
            return compareValues(o1.checkOrderindex, o2.checkOrderindex)
        }
    }

    /**
     * Same ordering as ShopNameComparator.
     */
    class ShopNameComparatorAlt() : Comparator<ListSpecVo.ShopValue> {
        override fun compare(o1: ListSpecVo.ShopValue, o2: ListSpecVo.ShopValue): Int {
            return compareValues(o1.shop_name, o2.shop_name)
        }
    }

    /**
     * Same ordering as ShopValueComparator.
     */
    class ShopValueComparatorAlt() : Comparator<ListSpecVo.ShopValue> {
        override fun compare(o1: ListSpecVo.ShopValue, o2: ListSpecVo.ShopValue): Int {
            return compareValues(o1.checkOrderindex, o2.checkOrderindex)
        }
    }
}
