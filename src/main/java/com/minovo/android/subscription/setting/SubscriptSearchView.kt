/*
 * A search bar built on a ConstraintLayout, with a text field, a search icon and a clear icon.
 * Each text change is passed to the presenter as a related-search request and shows or hides the
 * clear icon. Pressing the keyboard's search key or the search icon hides the keyboard and records
 * the keyword through SearchUtil. The presenter must be set with settingPrepareView before the
 * user types. getListGoods separately builds the request parameters for the compare-goods list and
 * sends them through the activity's disposable helper.
 */
package com.minovo.android.subscription.setting

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.search.OnKeyboardHiddenListener
import com.minovo.android.act.main.search.SearchUtil
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.util.retrofit.ApiHelper
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiService
import com.minovo.android.views.SearchRowView

class SubscriptSearchView : ConstraintLayout, View.OnClickListener, SearchRowView.OnKeywordClickListener,
    SearchRowView.OnIntoSearchBarWord, OnKeyboardHiddenListener{
    var presenter : SubscriptionSettingPresenter? = null
    var mainView   : View? = null
    var mInflater  : LayoutInflater
    var mContext   : Context

    var editView   : EditText? = null
    var iv_subcsript_search : ImageView? = null
    var iv_subcsript_search_clear : ImageView? = null
    /**
     * This initializer runs before either constructor body, using the context already handed to
     * the superclass.
     */
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


    /**
     * This constructor does not call init, so no layout is inflated and the view fields stay null.
     */
    constructor (context: Context) : super(context){
        mInflater = LayoutInflater.from(context)
        mContext = context
    }
    /**
     * Only this constructor inflates the layout, so the child views exist when the view is created
     * from XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mInflater = LayoutInflater.from(context)
        mContext = context
        init(attrs)
    }

    fun init( attrs : AttributeSet){

        // Attaches the inflated layout to this view, so the lookups below search this view's own
        // children.
        mainView = mInflater.inflate(R.layout.view_subscript_searchview,this, true)

        if ( mainView != null){
            editView = mainView!!.findViewById(R.id.et_subcsript_search) as EditText
            iv_subcsript_search = mainView!!.findViewById(R.id.iv_subcsript_search) as ImageView
            iv_subcsript_search_clear = mainView!!.findViewById(R.id.iv_subcsript_search_clear) as ImageView

            iv_subcsript_search_clear!!.setOnClickListener(this)
            iv_subcsript_search!!.setOnClickListener(this)

            // Focus is enabled in touch mode only on tap, then taken and the keyboard shown, so a
            // tap both focuses the field and opens input.
            editView!!.setOnClickListener { view ->
                view.isFocusableInTouchMode = true
                view.isFocusable = true
                view.requestFocus()
                keyboardShow()
            }

            editView!!.addTextChangedListener(watcher)

            editView!!.setOnFocusChangeListener { v,  changed ->
            }

            // Returning true for the search action consumes it, while any other action returns
            // false and is left to the default handling.
            editView!!.setOnEditorActionListener { v, actionId, event ->
                when(actionId){
                    EditorInfo.IME_ACTION_SEARCH ->{
                        onKeywordSearch(editView!!.text.toString())
                        return@setOnEditorActionListener  true
                    }
                    else ->{
                        return@setOnEditorActionListener  false
                    }

                }

            }

        }
    }


    fun settingPrepareView(mpresenter: SubscriptionSettingPresenter){
        this.presenter = mpresenter

    }


    var watcher = object:TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val inputS: String = s.toString()

            if (TextUtils.isEmpty(inputS)) {
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            Utils.Print("TextWatcher beforeTextChanged " + s)
        }

        // Each non-empty change sends a request through the presenter, and presenter!! throws if
        // settingPrepareView was not called first. An empty field hides the clear icon.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Utils.Print("TextWatcher onTextChanged " + s)
            if ( s.length > 0){

                presenter!!.settingsReleativeSearchList(s.toString())

                iv_subcsript_search_clear!!.setVisibility(View.VISIBLE)
            }else{

                iv_subcsript_search_clear!!.setVisibility(View.GONE)

            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_subcsript_search -> {
                onKeywordSearch(editView!!.text.toString())
            }

            // Setting the text to empty fires onTextChanged with length 0, which hides the clear
            // icon.
            R.id.iv_subcsript_search_clear -> {
                editView!!.clearComposingText()
                editView!!.setText("")
            }

        }
    }

    fun keyboardHide(){

        inputMethodManager.hideSoftInputFromWindow(editView!!.windowToken,0) //hide

    }

    fun keyboardShow(){

        inputMethodManager.showSoftInput(editView!!, 0) //show donnot use any flag
    }

    /**
     * Focus is cleared and the keyboard hidden before the keyword is recorded, so the field stops
     * editing even if recording fails.
     */
    fun onKeywordSearch(search: String) {
        editView!!.clearFocus()
        keyboardHide()
        AppLog.e("[onKeywordSearch] $search")
        // The cast of mContext to BaseActivity sits inside the try, so a context that is not a
        // BaseActivity is caught and printed like any other failure.
        try {
            SearchUtil.addSearchItem(
                mContext as BaseActivity,
                Utils.removeExtraString(search),
                "",
                "S"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 상품리스트 데이터 가져오기
    fun getListGoods(activity: BaseActivity, keyword: String) {
        // Built here but not filled by the code below.
        val listdata: MutableList<Any> = java.util.ArrayList()
        try {
            val URL = Cons.DEPART_URL + "/wide/api/listGoods.jsp"

            // The parameters are the token, the default pd value, fixed source and tab flags, the
            // keyword, the application version and the device name.
            val map: MutableMap<String, String> = HashMap()
            if (context is BaseActivity) {
                val token: String = Utils.getTokenValue(context)
                map["t1"] = token
            } else {
                val token: String = Utils.getTokenValue(context)
                map["t1"] = token
            }
            val pd: String = Utils.getDefaultPD(context)
            map["pd"] = pd
            map["from"] = "srp"
            map["tab"] = "1"
            map["isMakeshop"] = "N"
            map["keyword"] = keyword
            map["appVersion"] =
                (activity.application as ApplicationMinovo).ver
            map["device"] = "AOS"
            AppLog.e("[FILED]$map")
            // The call is added to the activity's composite disposable helper, so its lifetime is
            // tied to that activity's helper and not to this view.
            activity.getmCompositeDisposableHelper().add(
                RxJava2ApiCallHelper.call(
                    ApiHelper.getInstance(activity)
                        .getService(MinovoApiService::class.java,false).getCompareGoodsList(map),
                    object : RxJava2ApiCallBack<String> {
                        override fun onFailed(throwable: Throwable) {
                            throwable.printStackTrace()
                        }

                        override fun onSuccess(response: String) {

                        }
                    }
                ))

        } catch (e: Exception) {
        }
    }

    override fun onKeywordClick(keyword: String, fastring: String?) {
        TODO("Not yet implemented")
    }

    override fun onIntoWord(word: String, faString: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Scroll changes are ignored by this view.
     */
    override fun onScrollState(dy: Int) {
    }

}
