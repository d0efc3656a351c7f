/*
 * Shows a grid of cards loaded from a JSON feed, reading a cached copy first and going to the
 * network only when no cached copy exists. The cache file sits in the application's fileDir and is
 * named by the URL's last path segment. A network success writes that file before the bytes are
 * handed to the inherited handleResponse. onResponse turns the JSON into adapter items: filtered
 * cards, ads first, then a footer. onLoadFailed swaps in an error page plus footer. Header clicks
 * in the adapter switch mUrl to another feed and repeat the same cache-then-network path.
 */
package com.minovo.android.act.main.mainFragment;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.activity.MinovoBaseActivity;
import app.adapter2.GalriVanBigCardAdapter;
import minovo.api.MainApi;
import app.list.BaseListFragment;
import com.minovo.android.listener.GalriVanListener;
import callback.ResultCallback;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.util.Constants2;
import com.minovo.android.views.WrapContentGridLayoutManager;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.GalriVanCateVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalriVanFragment extends BaseListFragment {
	
	public WrapContentGridLayoutManager gridLayoutManager;
	public GalriVanBigCardAdapter adapter;
	
	/**
	 * The id goes into the arguments Bundle under "id", so it survives when the framework
	 * recreates the fragment.
	 */
	public static GalriVanFragment newInstance(int id) {
		GalriVanFragment fragment = new GalriVanFragment();
        Bundle args = new Bundle();
		args.putInt("id", id);
		fragment.setArguments(args);
        return fragment;
    }
	
	@Override
	public void updateUrl(final String url) {
		// Returns early so that no request starts for a fragment whose UI is gone; each callback
		// checks again because the reply can arrive after the view is destroyed.
		if (!isFragmentUIActive())
			return;
		super.updateUrl(url);
		Observable<String> observable = RetrofitProvider.getInstance(getContext()).createGsonService(MainApi.class, true).fetchUrl(url);
		// The subscription goes into the composite helper shared with the base class, so it is
		// tracked alongside the fragment's other requests.
		mCompositeDisposableHelper.add(RxHelper.subscribeWithCallback(observable, new ApiCallback<String>() {

			@Override
			public void onSuccess(String response) {
				if (!isFragmentUIActive())
					return;
				try {
					// Saves before parsing, under the same file name that readCacheFile looks up
					// later; for example, a URL ending in main.json is cached as main.json. If
					// saving throws, handleResponse is skipped and onLoadFailed runs.
					com.minovo.android.util.AppUtils.saveToFile(((ApplicationMinovo) getActivity().getApplication()).fileDir.getPath(), Uri.parse(url).getLastPathSegment(), response);
					handleResponse(response.getBytes());
				} catch (Exception e) {
					e.printStackTrace();
					onLoadFailed();
				} finally {
					// Stops the refresh spinner on success and on failure alike; the null check
					// covers a fragment with no view yet.
					if (null != swipeRefresh)
						swipeRefresh.setRefreshing(false);
				}
			}

			@Override
			public void onFailure(Throwable e) {
				if (isFragmentUIActive()) {
					onLoadFailed();
					if (null != swipeRefresh)
						swipeRefresh.setRefreshing(false);
				}
			}
		}));
		// Records the requested URL as soon as the request starts, before any reply arrives.
		mUrl = url;
	}
	
	/**
	 * Drops the view-bound objects after the view is destroyed; the span lookup checks adapter for
	 * null because of this.
	 */
	public final void clearViews() {
		gridLayoutManager = null;
		adapter = null;
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		View v = inflater.inflate(R.layout.fragment_trend_pickup, container, false);
		
		animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_animation);

		topButton = v.findViewById(R.id.top_button);
		topButton.setOnClickListener(this);

		progressBar = v.findViewById(R.id.progress_bar);

		bannerContainer = v.findViewById(R.id.banner_container);
		
		swipeRefresh = v.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeResources(R.color.refresh_color);
        swipeRefresh.setOnRefreshListener(this);
		
		gridLayoutManager = new WrapContentGridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_span_count));
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// 뷰 타입 -200은 지정된 칸 수만큼 차지한다
				if (adapter != null && adapter.getItemViewType(position) == -200) {
					return getResources().getInteger(R.integer.big_card_span_count);
				}
				// Every other item takes one column; with four columns and a big-card span of
				// four, a -200 card fills a row while other items sit four to a row.
				return 1;
			}
		});
		
		recyclerView = v.findViewById(R.id.recycler_view);
		recyclerView.setItemViewCacheSize(10);
		recyclerView.setLayoutManager(gridLayoutManager);
		if (recyclerView.getItemDecorationCount() > 0) {
			recyclerView.removeItemDecorationAt(0);
		}
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
					@NonNull Rect outRect
					, @NonNull View view
					, @NonNull RecyclerView parent
					, @NonNull RecyclerView.State state) {
                // Gives every item a 10 dp top gap, converted to pixels for the device's density.
                outRect.top = com.minovo.android.util.AppUtils.dpToPx(requireActivity(), 10);
            }
        });
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Scroll-driven hiding of the banner and refresh view runs only when the host is
				// MainActivity, using the list's current vertical offset.
				if (getActivity() instanceof MainActivity) {
					MainActivity activity = (MainActivity) getActivity();
					activity.handleScrollHide(bannerContainer, dy, swipeRefresh, recyclerView.computeVerticalScrollOffset());
				}
				
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		
		adapter = new GalriVanBigCardAdapter((MinovoBaseActivity) getActivity());
		// Stable ids must be set before setAdapter; RecyclerView throws IllegalStateException once
		// the adapter has observers.
		adapter.setHasStableIds(true);
		adapter.setItemClickListener(new GalriVanListener() {
			@Override
			public void GalriVan_HeaderOnClick(int pos, String title, GalriVanCateVo.GalriVanCateVoSub vo) {
				// A header click builds the new feed URL from TREND_URL plus the sub-item's url.
				// It then tries the cached file and falls back to updateUrl only when the cache
				// read gives null.
				mUrl = Constants2.TREND_URL + vo.url;
				com.minovo.android.util.AppUtils.readCacheFile(((ApplicationMinovo) getActivity().getApplication()).fileDir.getPath()
						, Uri.parse(mUrl).getLastPathSegment(), new ResultCallback<ByteBuffer>() {
					@Override
					public void onResult(ByteBuffer bb) {
						if (bb != null) {
							handleResponse(bb.array());
						} else {
							updateUrl(mUrl);
						}
					}
				});
			}
		});
		recyclerView.setAdapter(adapter);

		// Hides the list and shows progress until onResponse or onLoadFailed reverses this.
		swipeRefresh.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		mUrl = Constants2.MAIN_TREND_URL;
		
		// The first load uses MAIN_TREND_URL; a cache hit skips the network entirely.
		com.minovo.android.util.AppUtils.readCacheFile(((ApplicationMinovo) getActivity().getApplication()).fileDir.getPath()
				, Uri.parse(mUrl).getLastPathSegment(), new ResultCallback<ByteBuffer>() {
			@Override
			public void onResult(ByteBuffer bb) {
				if (bb != null) {
					handleResponse(bb.array());
				} else {
					updateUrl(mUrl);
				}
			}
		});
		
		return v;
	}
	
	@Override
	public void onDestroyView() {
		clearViews();
		super.onDestroyView();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Resets the adapter on every pause; adapter is null once clearViews has run.
		if (adapter != null)
			adapter.reset();
	}
	
	@Override
	public void onResponse(String response) {
		try {
			ArrayList<Object> list = new ArrayList<>();
			JSONObject json = new JSONObject(response);
			// optJSONArray returns null when "trend_tmpl" is missing; length() then throws, and
			// the catch turns that into onLoadFailed.
			JSONArray jsonArray = json.optJSONArray("trend_tmpl");
			ArrayList<GalriVanBigCardVo> cards = new ArrayList<>();
			for (int i = 0, size = jsonArray.length(); i < size; i++) {
				GalriVanBigCardVo vo = new GalriVanBigCardVo(jsonArray.optJSONObject(i));
				// Keeps only cards that report isShowCard and have template code A, C, D, E, F or
				// H; a card with code B, for example, is dropped.
				if (vo.isShowCard()) {
					if (vo.getTMPL_TP_CD().equals("A")
							|| vo.getTMPL_TP_CD().equals("C")
							|| vo.getTMPL_TP_CD().equals("D")
							|| vo.getTMPL_TP_CD().equals("E")
							|| vo.getTMPL_TP_CD().equals("F")
							|| vo.getTMPL_TP_CD().equals("H")) {
						cards.add(vo);
					}
				}
			}
			
			ArrayList<GalriVanBigCardVo> ads = new ArrayList<>();
			ArrayList<GalriVanBigCardVo> normals = new ArrayList<>();
			for (GalriVanBigCardVo vo : cards) {
				if (vo.isADV_YN()) {
					ads.add(vo);
				} else {
					normals.add(vo);
				}
			}
			
			// Rebuilds the list as all ads followed by all normal cards, each group shuffled on
			// its own. Ads [a1,a2] with normals [n1,n2,n3] may come out as [a2,a1,n3,n1,n2], so
			// feed order is not kept within a group.
			cards.clear();
			Collections.shuffle(ads);
			Collections.shuffle(normals);
			cards.addAll(ads);
			cards.addAll(normals);
			
			if (cards.size() > 0) {
				list.addAll(cards);
			}

			// The footer is always the last item, so an empty feed gives a list holding only the
			// footer.
			list.add(new FooterVo());
			if (adapter != null) {
				adapter.setItems(list);

				adapter.notifyDataSetChanged();
			}
			if (null != swipeRefresh)
				swipeRefresh.setVisibility(View.VISIBLE);
			if (null != progressBar)
				progressBar.setVisibility(View.GONE);
		} catch (Exception e) {
			onLoadFailed();
		}
	}

	/**
	 * 순위 값이 높을수록 순서가 낮아진다. 같은 값이면 순서를 임의로 정한다.
	 */
	public static class TrendCardComparator implements Comparator<GalriVanBigCardVo>{
		@Override
		public int compare(GalriVanBigCardVo object1, GalriVanBigCardVo object2) {
			// Orders cards by ascending VIEW_ORD; 3 against 5 gives -1, so the card with 3 comes
			// first.
			return compareRank(object1.getVIEW_ORD(),object2.getVIEW_ORD());
		}
		public int compareRank(int object1,int object2){
			if(object1>object2){
				return 1;
			}
			else if(object2>object1){
				return -1;
			}
			else{
				// Equal values get a coin toss from a fresh Random, so this method never returns
				// 0.
				return new Random().nextInt(2)==0?-1:1;
			}
		}
	}
	
	@Override
	public void onLoadFailed() {
		try {
			if (!isFragmentUIActive())
				return;
			ArrayList<Object> list = new ArrayList<>();
			// Replaces the whole list with one error page item and the footer; any exception here
			// is printed and otherwise ignored.
			list.add(new ErrorPageVo(0));
			list.add(new FooterVo());
			if (adapter != null) {
				adapter.setItems(list);

				adapter.notifyDataSetChanged();
			}
			if (null != swipeRefresh)
				swipeRefresh.setVisibility(View.VISIBLE);
			if (null != progressBar)
				progressBar.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
