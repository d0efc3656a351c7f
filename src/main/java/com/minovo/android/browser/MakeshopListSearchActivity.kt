/*
 * Drives a shop search screen made of a text box with clear and search icons, a pick-shop list
 * built from server data, a row of tag labels from DefineVo and a RecyclerView of results.
 * onCreate sets up the binding and listeners, starts the pick-list request and observes the view
 * model's LiveData. search() hides the keyboard, resets the box styling and asks
 * MakeshopSearchViewModel for results, which come back through searchList into the adapter. The
 * text watcher switches the box between an empty style (14dp text, default background, clear icon
 * hidden) and a typing style (16dp text, focused background, clear icon shown), and hides or
 * restores the pick list to match. The companion helpers hold no state and take the activity as a
 * parameter.
 */
package com.minovo.android.browser

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.main.activity.MinovoBaseActivity
import app.binding.MakeshopSearchBinding2
import app.binding.ToolbarBinding

import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.DefineVo
import com.google.gson.JsonArray

import androidx.core.content.ContextCompat

/**
 * Also acts as the click listener for the search icon, the clear icon and the search box
 * container, and onClick tells them apart by view id.
 */
class MakeshopListSearchActivity : MinovoBaseActivity(), View.OnClickListener {

    /**
     * Set once in onCreate from the makeshop_search layout, and most other members read it, so
     * they must not run before onCreate.
     */
    lateinit var actMakeshopBinding: MakeshopSearchBinding2
    lateinit var viewTopSimpleHeaderBinding: ToolbarBinding
    /**
     * Assigned in onCreate and null before that, which is why the keyboard-hiding code checks it
     * first.
     */
    var inputMethodManager: InputMethodManager? = null

    /**
     * Built directly rather than through a ViewModelProvider, so each activity instance gets its
     * own, and it is not kept across configuration changes.
     */
    var viewModel = MakeshopSearchViewModel()


    /**
     * Hides the soft keyboard when the input method is accepting text, and returns false so the
     * press is not reported as intercepted.
     */
    override fun shouldInterceptBack2(): Boolean {
        if (inputMethodManager != null) {
            if (inputMethodManager!!.isAcceptingText) {
                inputMethodManager!!.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    0
                )
            }
        }
        return false
    }

    /**
     * Hides the keyboard while this window still has focus, then calls super.finish() and applies
     * the exit animation after it.
     */
    override fun finish() {
        if (inputMethodManager != null) {
            if (inputMethodManager!!.isAcceptingText) {
                inputMethodManager!!.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    0
                )
            }
        }
        super.finish()
        applyExitAnimation()
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            // Searches the raw box text, while the keyboard search action first passes the text
            // through AppUtils.removeExtraString.
            actMakeshopBinding.searchImage.id -> {
                //Kill the software keyboard, if it is up
                search(actMakeshopBinding.searchEdit.text.toString(), this)
            }
            // Clearing and then requesting focus puts focus back on the box, so showSoftInput has
            // a focused target. Emptying the text afterwards fires the text watcher, which resets
            // the box to its empty style.
            actMakeshopBinding.searchClearImage.id -> {
                if (inputMethodManager != null && actMakeshopBinding?.searchEdit != null) {
                    val editText = actMakeshopBinding!!.searchEdit
                    editText.clearFocus()
                    editText.requestFocus()
                    val m = inputMethodManager!!
                    m.showSoftInput(editText, 0)
                }
                actMakeshopBinding.searchEdit.setText("")
            }
            // Uses the same focus-and-show-keyboard step as the clear icon and sets the focused
            // background, without changing the text.
            actMakeshopBinding.listSearchLayout.id -> {
                if (inputMethodManager != null && actMakeshopBinding?.searchEdit != null) {
                    val editText = actMakeshopBinding!!.searchEdit
                    editText.clearFocus()
                    editText.requestFocus()
                    val m = inputMethodManager!!
                    m.showSoftInput(editText, 0)
                }
                actMakeshopBinding.listSearchLayout.background =
                    ContextCompat.getDrawable(this@MakeshopListSearchActivity, R.drawable.bg_search_box_focused)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The input method service is fetched first, so the keyboard calls made by later listeners
        // find it set.
        inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        actMakeshopBinding = DataBindingUtil.setContentView(
            this,
            R.layout.makeshop_search
        )

        actMakeshopBinding.listHeader.tvTitle.text = "전문몰 조회"
        // Hides the default back button and shows the alternate one, whose click finishes the
        // activity.
        actMakeshopBinding.listHeader.btnBack.visibility = View.GONE
        actMakeshopBinding.listHeader.btnBack2.visibility = View.VISIBLE
        actMakeshopBinding.listHeader.btnBack2.setOnClickListener { view -> onBackClicked(this, view) }

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the box does not
        // shift when the text watcher shows it.
        actMakeshopBinding.searchClearImage.setVisibility(View.INVISIBLE)
        actMakeshopBinding.searchClearImage.setOnClickListener(this)
        actMakeshopBinding.searchImage.setOnClickListener(this)
        actMakeshopBinding.searchEdit?.clearFocus()
        // Focus was just cleared, so this lets a tap still place the cursor in the box.
        actMakeshopBinding.searchEdit?.isFocusableInTouchMode = true
        actMakeshopBinding.listSearchLayout?.setOnClickListener(this)
        // onSearchBoxTouch returns false, so the touch still reaches the EditText's own handling
        // after the restyle.
        actMakeshopBinding.searchEdit.setOnTouchListener { view, event -> onSearchBoxTouch(this, view, event) }
        // Stays hidden until showPickShops has added at least one item.
        actMakeshopBinding.pickshopListLayout.visibility = View.GONE
        populateShopTags()
        actMakeshopBinding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(this, v, actionId, event)
        }
        actMakeshopBinding.searchEdit.addTextChangedListener(textWatcher)

        //Recyclerview
        actMakeshopBinding.recyclerSearch.setLayoutManager(
            LinearLayoutManager(this@MakeshopListSearchActivity)
        )

        actMakeshopBinding.recyclerSearch.adapter = MakeshopSearchAdapter(this@MakeshopListSearchActivity)
        // Keeps up to 20 off-screen item views ready for reuse without rebinding them.
        actMakeshopBinding.recyclerSearch.setItemViewCacheSize(20)
        actMakeshopBinding.recyclerSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                AppUtils.log("scroll $dy")
                if (dy > 0) { //check for scroll down, close the soft keyboard, if it is showing
                    // Exceptions are swallowed, so a failure to hide the keyboard does not stop
                    // the scroll callback.
                    try {
                        if (inputMethodManager!!.isAcceptingText) {
                            inputMethodManager!!.hideSoftInputFromWindow(
                                currentFocus!!.windowToken,
                                0
                            )
                        } else {
                            AppUtils.log("Software Keyboard was not shown")
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // observeForever is not tied to the activity lifecycle, and each loading change is only
        // logged through handleLoading.
        viewModel.loadingvisible.observeForever(
            Observer { bLoading -> handleLoading(bLoading) }
        )
        // The request starts before the observer is attached, but LiveData hands its latest value
        // to a new observer, so a response that arrives early is still shown.
        viewModel.getMakeshopPickList(this)
        viewModel.makeshopPickshops.observe(this) { shopList ->
            showPickShops(this, shopList)
        }
    }

    /**
     * Results are not returned here and arrive later through searchList into showSearchResults.
     */
    fun search(keyword: String, context: Context) {
        if (inputMethodManager != null) { //Kill the software keyboard, if it is up
            if (inputMethodManager!!.isAcceptingText) {
                inputMethodManager!!.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    0
                )
            }
        }
        // Typing switches to 16dp and an empty box goes back to 14dp.
        actMakeshopBinding.searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        actMakeshopBinding.listSearchLayout.background =
            ContextCompat.getDrawable(this@MakeshopListSearchActivity, R.drawable.bg_search_box_default)
        viewModel.getMakeshopSearchList(keyword, context)
        // Delivers the posted list to showSearchResults while the activity is at least started.
        viewModel.searchList.observe(this) { list -> showSearchResults(this, list) }
    }

    /**
     * onTextChanged and afterTextChanged apply the same empty or non-empty styling. onTextChanged
     * also toggles the pick list, and afterTextChanged hides the results when the box becomes
     * empty.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Example: typing the first character shows the clear icon, raises the text to 16dp
            // and hides the pick list, and deleting it back to empty reverses each step.
            if (charSequence.isNotEmpty()) {
                actMakeshopBinding.searchClearImage.setVisibility(View.VISIBLE)
                actMakeshopBinding.searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                actMakeshopBinding.listSearchLayout.background =
                    ContextCompat.getDrawable(
                        this@MakeshopListSearchActivity,
                        R.drawable.bg_search_box_focused
                    )
                actMakeshopBinding.pickshopListLayout.visibility = View.GONE
            } else {
                actMakeshopBinding.searchClearImage.setVisibility(View.INVISIBLE)
                actMakeshopBinding.searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                actMakeshopBinding.listSearchLayout.background =
                    ContextCompat.getDrawable(
                        this@MakeshopListSearchActivity,
                        R.drawable.bg_search_box_default
                    )
                // The pick list comes back only if showPickShops has actually added item views.
                if (actMakeshopBinding.pickshopItemsLayout.childCount > 0) {
                    actMakeshopBinding.pickshopListLayout.visibility = View.VISIBLE
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {
            if (TextUtils.isEmpty(editable.toString())) {
                actMakeshopBinding.searchClearImage.setVisibility(View.INVISIBLE)
                actMakeshopBinding.searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                actMakeshopBinding.listSearchLayout.background =
                    ContextCompat.getDrawable(
                        this@MakeshopListSearchActivity,
                        R.drawable.bg_search_box_default
                    )
                // Emptying the box hides the old results until showSearchResults makes the list
                // visible after the next search.
                actMakeshopBinding.recyclerSearch.visibility = View.GONE
            } else {
                actMakeshopBinding.searchClearImage.setVisibility(View.VISIBLE)
                actMakeshopBinding.searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                actMakeshopBinding.listSearchLayout.setBackground(
                    ContextCompat.getDrawable(
                        this@MakeshopListSearchActivity,
                        R.drawable.bg_search_box_focused
                    )
                )
            }
        }
    }

    /**
     * Builds one item_makeshop_search_noti view per string in DefineVo's
     * MAKESHOP_SEARCHSHOP_INFO_ARR. Clearing the row first stops repeated calls from adding
     * duplicates, and a null or empty array leaves the row empty.
     */
    fun populateShopTags() {
        actMakeshopBinding.searchNotiLayout.removeAllViews()
        if (DefineVo.getInstance().MAKESHOP_SEARCHSHOP_INFO_ARR != null && DefineVo.getInstance().MAKESHOP_SEARCHSHOP_INFO_ARR!!.isNotEmpty()) {
            for (tagString in DefineVo.getInstance().MAKESHOP_SEARCHSHOP_INFO_ARR!!) {
                val notiView = (getSystemService(
                    LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater)
                    .inflate(R.layout.item_makeshop_search_noti, null, false)
                val searchTextView = notiView.findViewById<TextView>(R.id.searchNotiText)
                searchTextView.text = tagString
                actMakeshopBinding.searchNotiLayout.addView(notiView)
            }
        }
    }

    /**
     * The helpers get the activity passed in explicitly instead of reading an outer instance.
     */
    private companion object {

        fun onBackClicked(activity: MakeshopListSearchActivity, view: View?) {
            activity.finish()
        }

        /**
         * Returns true, consuming the event, only for the keyboard's search action. Other actions
         * return false and go on to the default handling.
         */
        fun onSearchEditorAction(activity: MakeshopListSearchActivity, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword: String = AppUtils.removeExtraString(activity.actMakeshopBinding.searchEdit.getText().toString())
                activity.search(keyword, activity)
                return true
            }
            return false
        }

        /**
         * Only restyles the box as focused. Returning false lets the EditText handle the touch as
         * usual, so the cursor and keyboard still appear.
         */
        fun onSearchBoxTouch(activity: MakeshopListSearchActivity, view: View?, event: MotionEvent?): Boolean {
            activity.actMakeshopBinding.listSearchLayout.setBackground(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_search_box_focused
                ))
            return false
        }

        /**
         * The loading state is only logged, and no progress view is shown or hidden.
         */
        fun handleLoading(bLoading: Boolean?) {
            logLoading(bLoading)
        }

        fun logLoading(loading: Boolean?) {
            AppLog.log("[LOADING] $loading")
        }

        /**
         * The cast holds because onCreate installs a MakeshopSearchAdapter. The new list replaces
         * the old items, and the results view is then made visible.
         */
        fun showSearchResults(activity: MakeshopListSearchActivity, list: ArrayList<Any>) {
            val adapter = activity.actMakeshopBinding.recyclerSearch.adapter as MakeshopSearchAdapter
            adapter.replaceItems(list)
            activity.actMakeshopBinding.recyclerSearch.visibility = View.VISIBLE
        }

        /**
         * Each non-null entry must carry shop_name, shop_subtitle and img_url as strings.
         */
        fun showPickShops(activity: MakeshopListSearchActivity, shopList: JsonArray) {
            activity.actMakeshopBinding.pickshopItemsLayout.removeAllViews()
            // A parse error such as a missing field ends the loop. Items added before it stay, and
            // the visibility check below is skipped.
            try {
                var loop = 0
                // lastPosition is the last array index, null entries included. Example: with 3
                // entries it is 2, so entries 0 and 1 show a divider and entry 2 does not.
                val lastPosition = shopList.size() - 1
                for (shopObject in shopList) {
                    // Null entries are skipped but still advance loop, so loop stays equal to the
                    // array index.
                    if (!shopObject.isJsonNull) {
                        val shopName = shopObject.asJsonObject["shop_name"].asString
                        val shopSubtitle = shopObject.asJsonObject["shop_subtitle"].asString
                        val imageUrl = shopObject.asJsonObject["img_url"].asString
                        val pickshopView = LayoutInflater
                            .from(activity)
                            .inflate(R.layout.item_makeshop_pickshop, null, false)
                        val shopNameTextView = pickshopView.findViewById<TextView>(R.id.pickshopName)
                        shopNameTextView.text = shopName
                        val shopSubtitleTextView = pickshopView.findViewById<TextView>(R.id.pickshopSubtitle)
                        shopSubtitleTextView.text = shopSubtitle
                        if (loop == lastPosition) {
                            pickshopView.findViewById<View>(R.id.pickshopDivider).visibility = View.GONE
                        } else {
                            pickshopView.findViewById<View>(R.id.pickshopDivider).visibility = View.VISIBLE
                        }
                        val shopImageView = pickshopView.findViewById<ImageView>(R.id.pickshopImage)
                        GlideImageLoader.loadSizedCropped(
                            activity,
                            imageUrl,
                            shopImageView,
                            R.drawable.img_shop_placeholder
                        )
                        activity.actMakeshopBinding.pickshopItemsLayout.addView(pickshopView)
                    }
                    loop++
                }
                // The container is only shown here and never hidden, since onCreate and the text
                // watcher handle hiding.
                if (activity.actMakeshopBinding.pickshopItemsLayout.childCount > 0) {
                    activity.actMakeshopBinding.pickshopListLayout.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
        }
    }
}
