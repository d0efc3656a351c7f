/*
 * Runs the search screen: a text field with clear and search buttons, an auto-complete view, and a
 * two-tab pager of keyword and recently viewed item fragments. Text changes drive the clear
 * button, the auto-complete view and the binding's searchVisible flag. The IME search action, both
 * search buttons, a returned keyword and the public searchKeyword method each hand the query to
 * SearchUtil with the lifecycle scope and the shared loading dialog. onCreate must build the
 * binding, adapter and dialog before initViews and initSearchInput, and analytics events go
 * through the application class at each user step.
 */
package com.minovo.android.act.main.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import annotations.SdkExposed
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LpActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Cons
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.SearchFragmentBinding
import java.util.Objects

class SearchReActivity : MinovoBaseActivity(), View.OnClickListener, SearchItemSelectionListener {

    private var fragmentManager: FragmentManager? = null
    lateinit var binding: SearchFragmentBinding

    @SdkExposed
    var editText: EditText? = null
    var clearButton: ImageView? = null
    /**
     * Created in initViews; every search path calls it with a safe call, so a search before
     * initViews does nothing.
     */
    private var searchPresenter: SearchUtil? = null
    var inputMethodManager: InputMethodManager? = null
    var titleView: TextView? = null

    var mContext: Context? = null
    /**
     * One dialog created in onCreate is passed to every onSearch call and is closed by
     * dismissLoading when the activity is destroyed.
     */
    var searchLoadingDialog: LoadingDialog? = null
    var animated = false

    var tabAdapter: SearchTabPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.search_fragment)
        // Defaults to true when the launching intent has no "ani" extra.
        animated = intent.getBooleanExtra("ani", true)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mContext = this

        tabAdapter = SearchTabPagerAdapter(this)
        binding.searchPager.adapter = tabAdapter

        // The cast holds because mContext was just set to this activity.
        searchLoadingDialog = LoadingDialog(mContext as SearchReActivity)
        // initViews must run first because it creates searchPresenter, and initSearchInput can
        // already request suggestions for a keyword passed in the intent.
        initViews()
        initSearchInput()

        // Tab 0 and tab 1 get their labels by position; any other position gets no text. The
        // strategy runs once per tab, so with two tabs showKeyboard is scheduled twice, 500 ms
        // after attach.
        TabLayoutMediator(binding.searchTabs, binding.searchPager) { tab, pos ->
            when (pos) {
                0 -> tab.text = "\uac80\uc0c9\uc5b4"
                1 -> tab.text = "\ucd5c\uadfc \ubcf8 \uc0c1\ud488"
            }
            Handler().postDelayed({ showKeyboard() }, 500)
        }.attach()

        // Every page switch hides the keyboard and logs the chosen tab: position 0 logs
        // search_tab_keyword and any other position logs search_tab_recent.
        binding.searchPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                hideKeyboard()
                if(position == 0){
                    logEvent("search_tab_keyword")
                }else {
                    logEvent("search_tab_recent")
                }
            }
        })
    }

    private fun initViews() {
        searchPresenter = SearchUtil(this)
        findViewById<View>(R.id.btn_back).setOnClickListener(this)

        // The activity receives the auto-complete view's keyboard-hidden callback; the null check
        // covers a binding without that view.
        if (binding.autoCorrectView != null) binding.autoCorrectView?.setOnKeyboardHiddenListener(
            this
        )

        titleView = findViewById(R.id.tv_title)
        fragmentManager = supportFragmentManager
    }

    /**
     * Every event is sent with "search" as the first argument; the cast throws if the application
     * object is not an ApplicationMinovo.
     */
    fun logEvent(evnet: String) {
        (application as ApplicationMinovo).trackSelectContent("search", evnet)
    }

    fun initSearchInput() {
        clearButton = findViewById<View>(R.id.iv_clear) as ImageView
        clearButton?.setOnClickListener(this)
        // The clear button starts hidden and is shown only once the field holds text.
        if (clearButton != null) clearButton?.setVisibility(View.GONE)

        editText = findViewById<View>(R.id.et_search) as EditText

        // A SEARCH_EDIT_TEXT extra prefills the field, sets searchVisible to false and requests
        // suggestions at once. Because the text watcher is added only at the end of this method,
        // this setText does not reach it, so visibility is set by hand here. With no extra or an
        // empty one, searchVisible is true and the auto-complete view is hidden.
        intent?.let {
            var searchString = it.getStringExtra("SEARCH_EDIT_TEXT")
            binding.searchVisible = AppUtils.isEmpty(searchString)
            if (!AppUtils.isEmpty(searchString)) {
                editText?.setText(searchString)

                binding.autoCorrectView?.requestAutoSearch(searchString.toString(), this)
                if (binding.autoCorrectView != null) binding.autoCorrectView?.setVisibility(
                    View.VISIBLE
                )
                if (clearButton != null) {
                    clearButton?.setVisibility(View.VISIBLE)
                }
            } else if (binding.autoCorrectView != null) {
                binding.autoCorrectView?.setVisibility(View.GONE)
            }
        }

        editText?.let {
            SearchUtil.focusInputAtEnd(it)
        }

        // Only the IME search action is consumed; other editor actions fall through to default
        // handling.
        editText?.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener handleSearchAction(this, v, actionId, event)
        }


        findViewById<View>(R.id.btn_search).setOnClickListener(this)
        findViewById<View>(R.id.btn_search_go).setOnClickListener(this)


        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                AppUtils.log("TextWatcher beforeTextChanged $s")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                AppUtils.log("TextWatcher onTextChanged $s")
                // searchVisible is true only while the field is empty; for example, typing "a"
                // sets it false, and deleting it sets it true again.
                binding.searchVisible = s.isEmpty()
                if (s.isNotEmpty()) {
                    binding.autoCorrectView?.requestAutoSearch(s.toString(), this@SearchReActivity)

                    if (binding.autoCorrectView != null) binding.autoCorrectView?.setVisibility(
                        View.VISIBLE
                    )
                    clearButton?.setVisibility(View.VISIBLE)
                } else {
                    if (binding.autoCorrectView != null) binding.autoCorrectView?.setVisibility(
                        View.GONE
                    )
                    clearButton?.setVisibility(View.GONE)
                }
            }

            // Makes the same visibility decision as onTextChanged, based on the final text after
            // the edit.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    if (binding.autoCorrectView != null) binding.autoCorrectView?.setVisibility(
                        View.GONE
                    )
                    clearButton?.setVisibility(View.GONE)
                } else {
                    if (binding.autoCorrectView != null) binding.autoCorrectView?.setVisibility(
                        View.VISIBLE
                    )
                    clearButton?.setVisibility(View.VISIBLE)
                }
            }
        }
        // Attached after the prefill above, so every later setText, including setSearchWord, the
        // clear button and a returned keyword, runs through this watcher.
        if (editText != null) editText?.addTextChangedListener(textWatcher)
    }

    /**
     * Returns true only for IME_ACTION_SEARCH, marking the action handled. The query is read from
     * editText, not from the view argument.
     */
    fun handleSearchAction(
        activity: SearchReActivity, view: TextView?, i: Int, event: KeyEvent?
    ): Boolean {
        return when (i) {
            EditorInfo.IME_ACTION_SEARCH -> {
                searchPresenter?.onSearch(
                    editText?.text.toString(),
                    activity.lifecycleScope,
                    searchLoadingDialog
                )
                true
            }
            else -> false
        }
    }

    /**
     * Focus is requested first so the input method has a target, then the keyboard is asked for
     * with no flags.
     */
    fun showKeyboard() {
        if (editText != null) {
            editText?.requestFocus()
            inputMethodManager?.showSoftInput(editText, 0)
        }
    }

    /**
     * LoadingDialog.dismiss checks isShowing as well, so this guard only skips the call.
     */
    fun dismissLoading() {
        if (searchLoadingDialog != null && searchLoadingDialog?.isShowing() == true) {
            searchLoadingDialog?.dismiss()
        }
    }

    /**
     * The launching intent goes back to the caller with RESULT_OK before finishing, so the caller
     * sees OK on every exit path, including back and openCategory. The exit animation is applied
     * after super.finish.
     */
    override fun finish() {
        val intent = intent
        setResult(RESULT_OK, intent)
        super.finish()
        applyExitAnimation()
    }

    override fun onDestroy() {
        // Closes the dialog's window before the activity is destroyed.
        dismissLoading()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        (application as ApplicationMinovo).trackScreen(this, "search")
    }

    /**
     * A non-zero index hides the keyboard if the input method is accepting text. When no view has
     * focus, requireNonNull throws and the catch leaves the keyboard as it is.
     */
    override fun onItemSelected(i: Int) {
        if (i != 0) {
            try {
                if (inputMethodManager != null) {
                    if (inputMethodManager!!.isAcceptingText) {
                        AppUtils.log("Software Keyboard was shown")
                        if (inputMethodManager != null) inputMethodManager!!.hideSoftInputFromWindow(
                            Objects.requireNonNull(currentFocus)!!
                                .windowToken, 0
                        )
                    } else {
                        AppUtils.log("Software Keyboard was not shown")
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun hideKeyboard() {
        if (editText != null) {
            // Focus is cleared first; the keyboard is then hidden through the field's window
            // token, but only while the input method is accepting text.
            editText?.clearFocus();
            if (inputMethodManager != null && inputMethodManager?.isAcceptingText == true) inputMethodManager!!.hideSoftInputFromWindow(
                editText!!.getWindowToken(), 0
            )
        }
    }

    /**
     * Opens LpActivity with the category code in the "cate" extra, then closes search; finish also
     * returns RESULT_OK to this screen's caller.
     */
    fun openCategory(cateWord: SearchAutoVo.CategoryKeyword) {
        val intent = Intent(this, LpActivity::class.java)
        intent.putExtra("cate", cateWord.cateCode)
        startActivityWithAnimation(intent, -1)
        finish()
    }

    /**
     * Logs fastring as the content type, then runs the same onSearch path as the search buttons,
     * with the loading dialog.
     */
    fun searchKeyword(keyword: String, fastring: String) {
        (application as ApplicationMinovo).trackSelectContent("search", fastring)
        searchPresenter?.onSearch(
            keyword,
            lifecycleScope,
            searchLoadingDialog
        )
    }

    /**
     * Only fills the field and does not search; the text watcher then requests suggestions and
     * shows the clear button, and the cursor is placed after the last character.
     */
    fun setSearchWord(word: String, faString: String ) {
        logEvent(faString)

        editText?.setText(word)
        editText?.setSelection(word.length)
    }

    fun searchWithType(keyword: String, type: String, fastring: String) {
        var keyword = keyword
        (application as ApplicationMinovo).trackSelectContent("search", fastring)
        try {
            // If conversion throws, the unconverted keyword is used. Unlike onSearch, this path
            // passes no loading dialog.
            keyword = AppUtils.convertString(keyword)
        } catch (e: Exception) {
        }
        searchPresenter?.searchWithType(
            keyword,
            type,
            lifecycleScope
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLog.log("onActivityResult >>  $resultCode , $requestCode")
        if (resultCode == Activity.RESULT_OK) {
            // A login result reloads whichever tab fragment is visible. Other OK results are treated
            // as carrying a "keyword" extra to search.
            if (requestCode == Cons.LOGIN_RESULT) {
                // Only fragments that are visible at that moment are refreshed; hidden tab
                // fragments keep their old data.
                for (fragment in supportFragmentManager.fragments) {
                    if (fragment.isVisible && fragment is SearchRecentGoodsFragment){
                        fragment.searchRecentGoodsViewModel.dataSettings(this, lifecycleScope)
                    }else if(fragment.isVisible && fragment is SearchKeywordFragment){
                        fragment.setRecyclerView()
                        fragment.fetchRecentKeywords()
                    }
                }

            } else if (data != null) {
                val keyword = data.getStringExtra("keyword")

                if (keyword != null && !TextUtils.isEmpty(keyword)) {
                    editText?.setText(keyword)
                    searchPresenter?.onSearch(
                        keyword,
                        lifecycleScope,
                        searchLoadingDialog
                    )
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        val id = v.id

        // Both search buttons run the search on the current field text; an empty field is still
        // passed to onSearch.
        if (id == R.id.btn_search || id == R.id.btn_search_go) {
            logEvent("search_go")
            searchPresenter?.onSearch(
                editText?.text.toString(),
                lifecycleScope,
                searchLoadingDialog
            )
        } else if (id == R.id.btn_back) {
            logEvent("search_previous_page")
            finish()
        } else if (id == R.id.iv_clear) {
            // Clearing goes through the text watcher, which hides the clear button and the
            // auto-complete view and sets searchVisible true.
            if (editText != null) editText?.setText("")
        }
    }

    /**
     * Both fragment instances are created once with the adapter and returned by position, so
     * getItemCount is 2. The recent-goods fragment gets the activity as its scrollListener, so fa
     * must be a SearchReActivity or the cast throws.
     */
    class SearchTabPagerAdapter(fa: FragmentActivity?) : FragmentStateAdapter(fa!!) {

        var fragments: Array<Fragment> = arrayOf(
            SearchKeywordFragment(),
            SearchRecentGoodsFragment().apply {
                scrollListener = fa as SearchReActivity
            }
        )

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
