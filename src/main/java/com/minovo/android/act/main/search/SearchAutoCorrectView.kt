/*
 * Shows search autocomplete suggestions in a RecyclerView inside a LinearLayout and handles taps
 * on them. initView inflates the data-bound layout, attaches the adapter and reports downward
 * scrolls to an optional listener. requestAutoSearch asks the view model to fetch results for a
 * keyword, then observes its result LiveData and pushes each value into the adapter. onClick reads
 * the clicked view's id and tag and then logs an event, opens a URL and closes the activity,
 * starts a keyword search, fills the input or opens a category. The context must be a
 * SearchReActivity, because both setup and clicks cast it.
 */
package com.minovo.android.act.main.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.SearchAutocorrectBinding
import app.main.activity.MinovoBaseActivity

import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.HealthKeyword

class SearchAutoCorrectView : LinearLayout, View.OnClickListener {
    /**
     * Set through setOnKeyboardHiddenListener; while it is null, scroll events are only logged.
     */
    var mKeyboardHiddenListener: SearchItemSelectionListener? = null
    lateinit var searchautoBinding: SearchAutocorrectBinding
    lateinit var searchAutoViewAdapter: SearchAutoViewAdapter
    /**
     * Built directly with its no-argument constructor, so each instance of this view owns its own
     * view model and results.
     */
    var viewModel: SeachAutoViewModel = SeachAutoViewModel()

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        searchautoBinding = DataBindingUtil.inflate(inflater, R.layout.search_autocorrect, this, true)
        // The cast throws ClassCastException when the view is inflated with any context other than
        // SearchReActivity; that activity also becomes the lifecycle owner that requestAutoSearch
        // later reads back.
        searchautoBinding.setLifecycleOwner(context as SearchReActivity)

        searchAutoViewAdapter = SearchAutoViewAdapter(context, this)
        // Stable ids let RecyclerView match rows across replaceItems calls, but the adapter's
        // getItemId must then return a unique, unchanging id for each item.
        searchAutoViewAdapter.setHasStableIds(true)
        val recyclerView =
            (searchautoBinding.searchAutocorrectList as RecyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(context)
        recyclerView.adapter = searchAutoViewAdapter
        // Keeps up to 20 off-screen rows attached and bound, so scrolling back to them needs no
        // rebinding.
        recyclerView.setItemViewCacheSize(20)

        // Scrolling the list down notifies the listener (e.g. to hide the keyboard)
        searchautoBinding.searchAutocorrectList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                AppUtils.log("scroll $dy")
                // A positive dy means the list content moved down, for example dy = 12 after a
                // small upward swipe; zero and negative values are ignored, and the listener
                // receives the raw dy.
                if (dy > 0 && mKeyboardHiddenListener != null) {
                    mKeyboardHiddenListener!!.onItemSelected(dy)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        viewModel.loadingvisible.observeForever( Observer { _ -> } )

    }

    fun requestAutoSearch(srchKwd: String, activity: MinovoBaseActivity){
        viewModel.getSearchList(srchKwd, activity)
        val owner = searchautoBinding.lifecycleOwner as  SearchReActivity
        // Clearing earlier observers first keeps repeated keyword requests from stacking
        // observers, each of which would call replaceItems again for the same result.
        viewModel.searchAutoList.removeObservers(owner)
        // Tied to the activity's lifecycle, so results reach the adapter only while the activity
        // is at least started, and the observer is removed when it is destroyed.
        viewModel.searchAutoList.observe(owner, Observer {resultVO ->
            searchAutoViewAdapter.replaceItems(resultVO)
        })
    }

    override fun onClick(v: View?) {
       val activity = getContext() as SearchReActivity
        // A null view is ignored, so no event is logged and nothing is opened.
        if(v == null)
            return

        when(v.id){
            R.id.search_auto_exhibition_item->{
                v.run {
                    // An untagged view returns without acting. A tag of a different type than the
                    // one this branch casts to throws ClassCastException.
                    if (this.tag == null)
                        return
                    var exKeyword = this.tag as SearchAutoVo.ExKeyword
                    activity.logEvent("search_auto_exhibition")
                    // The item and text ids for each suggestion type repeat the same handling, so
                    // a change to one branch must be repeated in its twin.
                    activity.loadUrlIfValid(null,exKeyword.url, null)
                    activity.finish()
                }
            }
            R.id.search_auto_exhibition_text->{
                v.run {
                    if (this.tag == null)
                        return
                    var exKeyword = this.tag as SearchAutoVo.ExKeyword
                    activity.logEvent("search_auto_exhibition")
                    activity.loadUrlIfValid(null,exKeyword.url, null)
                    activity.finish()
                }
            }
            R.id.search_auto_know_item->{
                v.run {
                    if (this.tag == null)
                        return
                    var exKeyword = this.tag as SearchAutoVo.GuideKeyword
                    activity.logEvent("search_auto_know")
                    activity.loadUrlIfValid(null,exKeyword.url, null)
                    activity.finish()
                }
            }
            R.id.search_auto_know_text->{
                v.run {
                    if (this.tag == null)
                        return
                    var exKeyword = this.tag as SearchAutoVo.GuideKeyword
                    activity.logEvent("search_auto_know")
                    activity.loadUrlIfValid(null,exKeyword.url, null)
                    activity.finish()
                }
            }
            R.id.search_auto_official_item->{
                v.run {
                    if (this.tag == null)
                        return
                    var brandKeyword = this.tag as SearchAutoVo.BrandKeyword
                    activity.logEvent("search_auto_official")
                    // The brand keyword is passed to SearchUtil.addSearchItem before the page
                    // opens, using the activity's lifecycleScope, so coroutines launched in that
                    // scope are cancelled once the activity is destroyed.
                    SearchUtil.addSearchItem(activity, brandKeyword, activity.lifecycleScope)
                    activity.loadUrlIfValid(null,brandKeyword.mobileUrl, null)
                    activity.finish()
                }

            }
            R.id.search_auto_official_text->{
                v.run {
                    if (this.tag == null)
                        return
                    var brandKeyword = this.tag as SearchAutoVo.BrandKeyword
                    activity.logEvent("search_auto_official")
                    SearchUtil.addSearchItem(activity, brandKeyword, activity.lifecycleScope)
                    activity.loadUrlIfValid(null,brandKeyword.mobileUrl, null)
                    activity.finish()
                }
            }
            R.id.healthy_auto_keyword_item->{
                v.run {
                    if (this.tag == null)
                        return
                    var healthkeyword = this.tag as HealthKeyword
                    activity.logEvent("healthy_auto_keyword")
                    // Health keywords go through the other addSearchItem overload with an empty
                    // string and the "health" marker, then open srchMurl rather than a url field.
                    SearchUtil.addSearchItem(activity, healthkeyword.srchKwd, "", "health", activity.lifecycleScope )
                    activity.loadUrlIfValid(null,healthkeyword.srchMurl, null)
                    activity.finish()
                }
            }
            R.id.healthy_auto_keyword_text->{
                v.run {
                    if (this.tag == null)
                        return
                    var healthkeyword = this.tag as HealthKeyword
                    activity.logEvent("healthy_auto_keyword")
                    SearchUtil.addSearchItem(activity, healthkeyword.srchKwd, "", "health", activity.lifecycleScope)
                    activity.loadUrlIfValid(null,healthkeyword.srchMurl, null)
                    activity.finish()
                }
            }
            R.id.search_auto_keyword_item->{
                v.run {
                    if (this.tag == null)
                        return
                    val srchKeyword = this.tag as SearchAutoVo.PopularKeyword
                    // A positive timestamp selects the "search_auto_recent" source, while zero or
                    // a negative value falls back to "search_auto"; neither branch finishes the
                    // activity, unlike the URL branches above.
                    if(srchKeyword.timestamp > 0){
                        activity.searchKeyword(srchKeyword.keyword, "search_auto_recent")
                    } else {
                        activity.searchKeyword(srchKeyword.keyword, "search_auto")
                    }
                }


            }
            R.id.search_auto_keyword_text->{
                v.run {
                    if (this.tag == null)
                        return
                    val srchKeyword = this.tag as SearchAutoVo.PopularKeyword
                    if(srchKeyword.timestamp > 0){
                        activity.searchKeyword(srchKeyword.keyword, "search_auto_recent")
                    } else {
                        activity.searchKeyword(srchKeyword.keyword, "search_auto")
                    }
                }

            }
            R.id.search_auto_input_button->{
                v.run {
                    if (this.tag == null)
                        return
                    val srchKeyword = this.tag as SearchAutoVo.PopularKeyword
                    // Fills the search input with the suggestion instead of running a search, and
                    // the activity stays open.
                    activity.setSearchWord(srchKeyword.keyword, "search_auto_input")
                    activity.logEvent("search_auto_input")
                }


            }
            R.id.search_auto_cate_item->{
                v.run {
                    if (this.tag == null)
                        return
                    val cateKeyword = this.tag as SearchAutoVo.CategoryKeyword
                    // Hands the whole CategoryKeyword to the activity and logs only after
                    // openCategory returns.
                    activity.openCategory(cateKeyword)
                    activity.logEvent("search_auto_cate")
                }


            }
        }


    }


    /**
     * Passing null detaches the listener; only one listener is kept, and each call replaces the
     * previous one.
     */
    fun setOnKeyboardHiddenListener(l: SearchItemSelectionListener?) {
        mKeyboardHiddenListener = l
    }
}
