/*
 * A bottom sheet for picking spec filters by tab: a TabLayout of spec selectors sits above a
 * ViewPager2, and the inner adapter builds one page per selector key. loadSpecData requests the
 * spec list and the goods count together and merges the two replies. On the main thread it stores
 * the parsed spec in the presenter's model, updates the count label and rebuilds the tabs and
 * pages. The reset and apply buttons clear the shared selection state in the model, or turn it
 * into LpSelect entries. Most methods read the presenter and tab adapter that bindSpecData
 * assigns, so bindSpecData has to be called first.
 */
package com.minovo.android.views.bravatec.bottom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import c.c.j0;
import c.c.k0;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.minovo.android.AppLog;
import f.c.a.n0.AppConfig;
import f.c.a.n0.CommonInfo;
import com.minovo.android.util.ErrorLogger;
import f.c.a.n0.a3.ApiCallHelper;
import app.network.ApiCallback;
import f.c.a.n0.a3.RxApiHelper;
import f.c.a.n0.a3.n.ApiService;
import f.c.a.n0.w2.ListPresenter;
import f.c.a.n0.w2.s.BravaTecModel;
import f.c.a.p0.q0.EmptyViewHolder;
import f.c.a.p0.s0.h.BrandListViewHolder;
import f.c.a.p0.s0.h.CategoryViewHolder;
import f.c.a.p0.s0.h.ColorListViewHolder;
import f.c.a.p0.s0.h.CustomListViewHolder;
import f.c.a.p0.s0.h.FactoryListViewHolder;
import f.c.a.p0.s0.h.PriceRangeViewHolder;
import f.c.a.p0.s0.k.SpecFilterVo;
import com.minovo.android.views.DefaultBottomView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import n.c.a.d_2;

import org.json.JSONObject;

public class MinovoBravaTecBottomView extends DefaultBottomView {
    private int deviceWidth = 360;
    private Context context;
    private TabLayout tabLayout;
    public LinearLayout bottomSheetLayout;
    public LinearLayout rootLayout;
    public ViewPager2 viewPager;
    public LayoutInflater inflater;
    public SpecTabAdapter tabAdapter;

    /**
     * Filled by bindSpecData with the model's selectors, appended on each call and not cleared
     * here.
     */
    public ArrayList<ListSpecVo.SpecSelector> allSelectors = new ArrayList<>();
    public ArrayList<ListSpecVo.SpecSelector> extraSelectors = new ArrayList<>();
    public ListPresenter presenter;
    public RelativeLayout loadingView;
    public AnimationDrawable loadingAnimation;
    public RelativeLayout loadingSubView;
    public AnimationDrawable loadingSubAnimation;

    /**
     * Toggle for the price tab: it flips on every price pick, and a pick made while it is true is
     * sent as a deselect.
     */
    public boolean priceHistogramSelected = false;

    /**
     * Finds the index of the "PriceHistogramList" tab, toggles the flag, stores the point in the
     * model and passes the index to the adapter. If no tab has that key, the model is not touched
     * and index 0 is passed.
     */
    public PriceRangeViewHolder.OnPriceSelectListener priceHistogramListener = new PriceRangeViewHolder.OnPriceSelectListener() {
        @Override
        public void onPriceSelected(@d_2 ListSpecVo.PriceHistogramList.PricePoint p0) {
            int selectIndex = 0;
            for(int i=0;i<tabAdapter.getTabNames().size();i++){
                if(tabAdapter.getTabNames().get(i)!=null){
                    if (tabAdapter.getTabNames().get(i).equals("PriceHistogramList")) {
                        selectIndex = i;
                        // a second selection of the price tab clears the chosen price point
                        if(priceHistogramSelected){
                            priceHistogramSelected = false;
                            // Example: the first pick sets the flag true and stores the point
                            // unchanged. The second pick sets it false and stamps the deselect
                            // change type on the point before storing it.
                            p0.changeType = PriceRangeViewHolder.Companion.getDeselectChangeType();
                        } else {
                            priceHistogramSelected = true;
                        }
                        presenter.getBravaTecModel().setPricePoint(p0);
                        break;
                    }
                }
            }
            // Reached even when no price tab was found, in which case selectIndex is still 0.
            tabAdapter.r(selectIndex);
        }
    };

    /**
     * Looks up the two overlay frames, hides them and gives each image an animation-list
     * background for showLoading and hideLoading to start and stop. init calls this after
     * inflating the layout, so the ids exist when findViewById runs.
     */
    public void initLoadingViews() {
        loadingView = (RelativeLayout) findViewById(R.id.frame_loading_view);
        loadingView.setVisibility(View.GONE);
        loadingSubView = (RelativeLayout) findViewById(R.id.frame_loading_subview);
        loadingSubView.setVisibility(View.GONE);

        ImageView loadingImageView = (ImageView) findViewById(R.id.img_loading);
        loadingImageView.setBackgroundResource(R.drawable.bravatec_loading_ani);
        // getBackground returns the drawable just set, so this cast holds only while the resource
        // is an animation list.
        loadingAnimation = (AnimationDrawable) loadingImageView.getBackground();

        ImageView loadingSubImageView = (ImageView) findViewById(R.id.img_sub_loading);
        loadingSubImageView.setBackgroundResource(R.drawable.bravatec_loading_anisub);
        loadingSubAnimation = (AnimationDrawable) loadingSubImageView.getBackground();

    }

    /**
     * Shows both overlays and starts each animation only if it is not already running, so repeated
     * calls during a load do not restart it.
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingSubView.setVisibility(View.VISIBLE);
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }

        if (loadingSubAnimation != null && !loadingSubAnimation.isRunning()) {
            loadingSubAnimation.start();
        }
    }


    /**
     * Reverse of showLoading: running animations are stopped first, then both frames are hidden.
     * Calling it when nothing is showing only sets GONE again.
     */
    public void hideLoading() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }

        if (loadingSubAnimation != null && loadingSubAnimation.isRunning()) {
            loadingSubAnimation.stop();
        }

        loadingView.setVisibility(View.GONE);
        loadingSubView.setVisibility(View.GONE);
    }

    /**
     * Callbacks each page holder receives from getRefreshListener to report a spec change, a
     * category change or a request to recount goods.
     */
    public interface SpecRefreshListener {
        void onSpecChanged(int specCode);
        void onCategoryChanged(String category);
        void onRefreshRequested();
    }

    /**
     * Builds a new anonymous listener on every call; onCreateViewHolder calls it once per holder,
     * and every instance acts on this view's presenter and loading overlay.
     */
    public SpecRefreshListener getRefreshListener() {
        return new SpecRefreshListener() {
            @Override
            public void onCategoryChanged(String category) {
                // An empty category makes loadSpecData fall back to the model's current category,
                // and false marks the load as not coming from a reset.
                loadSpecData(category,false);
            }

            @Override
            public void onSpecChanged(int specCode) {
                // Takes the first selector whose type equals specCode, sets its selected flag from
                // whether the model holds a selection for it, and makes it the model's selected
                // spec. An unknown code changes nothing.
                for ( ListSpecVo.SpecSelector selector: presenter.getBravaTecModel().getSpecSelectors() ) {
                    if(selector.getType() == specCode) {
                        selector.setSelected(presenter.getBravaTecModel().hasSelection(selector));
                        presenter.getBravaTecModel().setSelectedSpec(selector);
                        break;
                    }
                }

            }

            @Override
            public void onRefreshRequested() {
                // Fetches only the goods count, not the spec list, with the presenter's own params
                // map, so the current filter choices go with the request. The count label is the
                // only thing it updates.
                showLoading();
                presenter.setLoadMore(false);
                String sort = "";
                if ( presenter.getSortOption() != null ) {
                    sort = String.valueOf(presenter.getSortOption().getSortType());
                }
                String mFrom = "list";
                if ( presenter.getListType() == 1 ) {
                    mFrom = "search";
                }

                // Clears resetAll so that setTapViewDot shows tab dots again after a reset.
                presenter.getBravaTecModel().resetAll = false;
                String sCountURL = AppConfig.serverUrl;
                sCountURL += "/wide/api/listCount.jsp";
                // The from, isMakeshop and sort keys are written straight into the map getParams
                // returns, and later requests that use that map send them too.
                Map<String, String> param = presenter.getParams();
                param.put("from", mFrom);
                param.put("isMakeshop", "Y");
                param.put("sort", sort);
                Observable<String> observable = RxApiHelper.getInstance(presenter.getActivity()).create(ApiService.class,false).getString(sCountURL, param);
                ApiCallHelper.call(observable, new ApiCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        // Expects a JSON object with a boolean success and a numeric total. When
                        // success is false the label is left alone; a missing key or a body that
                        // is not an object throws, and the error is only printed.
                        try {
                            JsonObject listCountObject = new JsonParser().parse(result.trim()).getAsJsonObject();
                            boolean listCountGetSuccess = listCountObject.getAsJsonObject().get("success").getAsBoolean();
                            if ( listCountGetSuccess) {
                                long listCount = listCountObject.getAsJsonObject().get("total").getAsLong();
                                setCounterUpdate(String.valueOf(listCount));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        };

    }
    /**
     * Runs on the main thread with the zipped object, whose "listSpec" and "listCount" fields hold
     * the raw reply strings. A successful spec reply has its data parsed into ListSpecVo and
     * stored in the model. A successful count reply updates the label. Tabs are then rebuilt
     * unless an exception reaches the outer catch, for example a reply without a success field.
     */
    private void handleSpecResponse(String finalMainCategory, JSONObject jsonObject) throws Exception {
        hideLoading();

        try {
            // optString gives an empty string when the key is absent, so a missing part skips its
            // block instead of failing.
            if ( !jsonObject.optString("listSpec").isEmpty() ) {
                JsonObject dataObject = new JsonParser().parse(jsonObject.optString("listSpec").trim()).getAsJsonObject();
                boolean isJsonSuccess = dataObject.getAsJsonObject().get("success").getAsBoolean();
                if ( isJsonSuccess) {
                    // get datas from listSpec
                    if ( dataObject.has("data") ) {
                        try {
                            // The presenter's exclusion strategy is applied in both directions. On
                            // a parse failure the category and message are reported, setListSpec
                            // is not called, and the model keeps its previous spec.
                            ListPresenter.ListExclusionStrategy exclusionStrategy = new ListPresenter.ListExclusionStrategy();
                            Gson gson = new GsonBuilder().addSerializationExclusionStrategy(exclusionStrategy).addDeserializationExclusionStrategy(exclusionStrategy).serializeNulls().create();
                            ListSpecVo listSpecVo = gson.fromJson(String.valueOf(dataObject.getAsJsonObject().get("data")), ListSpecVo.class);
                            presenter.getBravaTecModel().setListSpec(listSpecVo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ErrorLogger.getInstance(presenter.getActivity()).send("LIST_DATA_PARSINGERROR", "LP SPEC " + finalMainCategory + " " + e.getMessage());
                        }
                    } else {
                        AppLog.debug("--- RxJava2ApiCallHelper listSpec not success >> ");
                    }
                }else {
                    AppLog.debug("--- RxJava2ApiCallHelper listSpec not success >> ");
                }
            }

            if ( !jsonObject.optString("listCount").isEmpty() ) {
                // set list count
                JsonObject listCountObject = new JsonParser().parse(jsonObject.optString("listCount").trim()).getAsJsonObject();
                boolean isJsonSuccess = listCountObject.getAsJsonObject().get("success").getAsBoolean();
                if ( isJsonSuccess ) {
                    long totalCount = listCountObject.getAsJsonObject().get("total").getAsLong();
                    setCounterUpdate(String.valueOf(totalCount));
                }else {
                    AppLog.debug("--- RxJava2ApiCallHelper listCount not success >> ");
                }
            }

            // Runs after both parts are handled, so the tabs follow whatever spec the model now
            // holds.
            settingsViewPagerDataforMiCateSelect(presenter.getBravaTecModel().getSpecSelectors());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the reset row, wires the reset and apply clicks, and seeds the count label from the
     * presenter's goods total; if that total cannot be read, the label shows 0.
     */
    private void setButtons(ListPresenter presenter) {
        String outputGoodCount = "0";
        // Any exception here, such as a null goods info, leaves the default "0".
        try {
            outputGoodCount = String.valueOf(presenter.getGoodsInfo().getTotalCount());
        } catch (Exception e) {
        }

        findViewById(R.id.rl_reset_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_spec_resets_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset category comes from the presenter for the model's current category.
                // When it is empty there is no reload, event or reset callback, but the selector
                // flags below are still cleared.
                String reseUrl = presenter.getResetCategory(presenter.getBravaTecModel().getCategory());
                presenter.getBravaTecModel().setCategory(reseUrl);
                presenter.getBravaTecModel().setResetState(true);

                if ( !presenter.getBravaTecModel().getCategory().isEmpty() ) {
                    // load spec data when reset all
                    loadSpecData(presenter.getBravaTecModel().getCategory(),true);

                    presenter.getBravaTecModel().sendEvent("lp_filter", "smart_reset");
                    presenter.resetListener.onReset(presenter.getListOption().getValue());

                }

                // Recolors the tabs from the selected spec's position and hides every dot before
                // the flags are cleared.
                updateTabColors();

                // loadSpecData has only started its request at this point, and the reply is
                // handled on the main thread after this handler returns, so handleSpecResponse
                // sees these flags already false.
                for ( ListSpecVo.SpecSelector sTemp: MinovoBravaTecBottomView.this.presenter.getBravaTecModel().getSpecSelectors() ) {
                    sTemp.setSelected(false);
                    sTemp.setApplied(false);
                }

                // resetAll stays true until onRefreshRequested clears it; until then setTapViewDot
                // hides the dot on every tab.
                MinovoBravaTecBottomView.this.presenter.getBravaTecModel().resetAll = true;
            }
        });

        findViewById(R.id.ll_spec_selected_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The LpSelect list is rebuilt first, so applying the spec state and calling
                // applyBravaTec both happen after the new entries exist.
                buildLpSelectList(presenter);
                presenter.getBravaTecModel().getSpecState().apply();

                presenter.applyBravaTec();

                presenter.getBravaTecModel().sendEvent("lp_filter", "smart_apply");
            }
        });

        setCounterUpdate(outputGoodCount);

    }

    /**
     * 상단에 아이템 표시를 위해서 LpSelect 객체 생성을 위해서
     */
    private void buildLpSelectList(ListPresenter presenter) {
        // Starts with resetSelectState, keeps only type 17 entries in the presenter's list, then
        // appends one entry per applied value. The entry type follows the selector type: 10 gives
        // type 1 from codeValues; 11 or 13 give types 2, 10 and 12 from customMenus,
        // customCodeValues and extraCodeValues; 12 gives type 2 from extraMenus; 7 gives a single
        // type 4 price entry.
        try {
            presenter.resetSelectState();
            BravaTecModel model = presenter.getBravaTecModel();

            ArrayList<LpSelect> definedLpSelectList = new ArrayList<LpSelect>();
            // Example: a list holding entries of types 17, 1 and 2 is reduced to the single type
            // 17 entry before new ones are added.
            for ( int tempi = 0 ; tempi < presenter.getLpSelectList().size() ; tempi++ ) {
                LpSelect origin;
                origin = (LpSelect) presenter.getLpSelectList().get(tempi);
                if ( origin.type == 17 ) {
                    definedLpSelectList.add(origin);
                }
            }

            presenter.getLpSelectList().clear();
            presenter.getLpSelectList().addAll(definedLpSelectList);

            for ( ListSpecVo.SpecSelector specselector : model.getSpecSelectors()) {

                // applied is recomputed from the model for each selector, so a selector with no
                // remaining selection is marked not applied and adds no entries.
                specselector.setApplied(this.presenter.getBravaTecModel().hasSelection(specselector));

                if ( specselector.getType() == 10) {
                    if ( specselector.isApplied() && model.codeValues.size() > 0 ) {
                        for ( ListSpecVo.CodeValue d: model.codeValues ) {
                            d.setApplied(true);
                            presenter.getLpSelectList().add(new LpSelect(d, 1, d.originPosition, 0, d.getCode(), d.getName()));
                        }
                    }
                } else if (specselector.getType() == 11 || specselector.getType() == 13 ) {
                    if ( specselector.isApplied() ) {
                        if ( model.customMenus.size() > 0 ) {
                            for ( ListSpecVo.Custom.SpecMenuVo s: model.customMenus) {
                                s.setApplied(true);
                                presenter.getLpSelectList().add(new LpSelect(s, 2, s.getGroupIndex(), s.getIndex(), s.getCode(), s.getName()));
                            }
                        }

                        if ( model.customCodeValues.size() > 0 ) {
                            for ( ListSpecVo.CodeValue d: model.customCodeValues) {
                                d.setApplied(true);
                                presenter.getLpSelectList().add(new LpSelect(d, 10, d.originPosition, 0, d.getCode(), d.getName()));
                            }
                        }

                        if ( model.extraCodeValues.size() > 0 ) {
                            for ( ListSpecVo.CodeValue d: model.extraCodeValues) {
                                d.setApplied(true);
                                presenter.getLpSelectList().add(new LpSelect(d, 12, d.originPosition, 0, d.getCode(), d.getName()));
                            }
                        }


                        // Spec filters become no LpSelect entries; they are marked applied and
                        // selected and handed to the presenter as one batch.
                        if  ( model.specFilters.size() > 0 ) {
                            for ( SpecFilterVo.SpecFilterItem s: model.specFilters) {
                                s.setApplied(true);
                                s.setSelected(true);
                            }
                            presenter.applySpecFilters(model.specFilters);
                        }
                    }
                } else if (specselector.getType() == 12 ) {
                    if ( specselector.isApplied() ) {
                        if ( model.extraMenus.size() > 0 ) {
                            for ( ListSpecVo.Custom.SpecMenuVo s: model.extraMenus) {
                                s.setApplied(true);
                                presenter.getLpSelectList().add(new LpSelect(s, 2, s.getGroupIndex(), s.getIndex(), s.getCode(), s.getName()));
                            }
                        }
                    }
                } else if (specselector.getType() == 7) {
                    if ( specselector.isApplied() ) {
                        if ( model.getPriceRange() != null ) {
                            // Example: selected bounds 10000 and 50000 give the label
                            // formatPrice("10000") + "~" + formatPrice("50000"), and the raw ints
                            // go in as the third and fourth constructor arguments.
                            int minPrice = model.getPriceRange().rbSelMinVal;
                            int maxPrice = model.getPriceRange().rbSelMaxVal;
                            String finalPrice = presenter.formatPrice(String.valueOf(minPrice)) + "~" + presenter.formatPrice(String.valueOf(maxPrice));
                            presenter.getLpSelectList().add(new LpSelect(model.getPriceRange(), 4, minPrice, maxPrice, "", finalPrice));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the rebuild part way, leaving the list with the entries added
            // before it.
            e.printStackTrace();
        }
    }
    /**
     * Measures with the current width fixed and the height unconstrained, and returns the height
     * the content asks for. Before layout getWidth is 0, so the result is the height at zero
     * width.
     */
    private int measureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();

    }
    /**
     * Ratio last applied by resizeSheet. It starts at 0, so the first call with a nonzero ratio
     * always resizes.
     */
    public float lastRatio = 0.0f;

    /**
     * Sets the pager parent to ratio times the screen height and the pager to that minus 48dp.
     * Example: a 2000px screen at 0.6 gives 1200; if dpToPx(48) is 144, the pager gets 1056. A
     * call with the same ratio as before does nothing. The context is cast to Activity, and any
     * other context throws into the catch before sizes change.
     */
    public void resizeSheet(float ratio, View contentView) {
        try{
            if(lastRatio != ratio) {
                lastRatio = ratio;
                int wHeight = (int) (AppConfig.screenHeight * ratio);
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.rl_vp_parent);

                ViewGroup.LayoutParams vpParam = viewPager.getLayoutParams();
                vpParam.height = wHeight - CommonInfo.dpToPx(context, 48);
                viewPager.setLayoutParams(vpParam);
                viewPager.invalidate();

                ViewGroup.LayoutParams parmams = linearLayout.getLayoutParams();
                parmams.height = wHeight;
                linearLayout.setLayoutParams(parmams);
                linearLayout.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each override only forwards to the superclass, so registering this observer in bindSpecData
     * adds no behavior of its own.
     */
    public class SpecDataObserver extends RecyclerView.AdapterDataObserver {
        public SpecDataObserver() {

        }

        @Override
        public void onChanged() {
            super.onChanged();
        }

        @Override
        public void b(int positionStart, int itemCount) {
            super.b(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @k0 Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void d(int positionStart, int itemCount) {
            super.d(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }

        @Override
        public void f(int positionStart, int itemCount) {
            super.f(positionStart, itemCount);
        }
    }

    /**
     * One page per key in tabNames. getItemViewType maps a key to a type constant, and
     * onCreateViewHolder builds the matching holder with the presenter and a fresh refresh
     * listener.
     */
    public class SpecTabAdapter extends RecyclerView.Adapter {

        /**
         * Values returned by getItemViewType. A key with no match gives 999, and
         * onCreateViewHolder turns that into an empty page.
         */
        public final int TYPE_PRICE_RANGE = 0;
        public final int TYPE_CATEGORY = 1;
        public final int TYPE_FACTORY = 2;
        public final int TYPE_BRAND = 3;
        public final int TYPE_CUSTOM = 4;
        public final int TYPE_COLOR = 5;
        public final int TYPE_UNUSED = 6;
        public final int TYPE_SHOP=7;
        /**
         * Keys in tab order. setupTabs and settingsViewPagerDataforMiCateSelect both fill them
         * from the selector list, so page i and tab i come from the same selector.
         */
        public ArrayList<String> tabNames = new ArrayList<>();
        public ListPresenter presenter;

        public SpecTabAdapter(ListPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Binding goes by holder class, not by position, because each holder's bindView reads its
         * own data. Factory holders, which also back the shop type, only send a test log with the
         * model's category, and empty holders get nothing.
         */
        @Override
        public void onBindViewHolder(@j0 RecyclerView.ViewHolder holder, int position) {
            if ( holder instanceof PriceRangeViewHolder ) {
                ((PriceRangeViewHolder) holder).bindView();
            } else if ( holder instanceof BrandListViewHolder ) {
                ((BrandListViewHolder) holder).bindView();
            } else if ( holder instanceof CategoryViewHolder ) {
                ((CategoryViewHolder) holder).bindView();
            } else if ( holder instanceof CustomListViewHolder ) {
                ((CustomListViewHolder) holder).bindView();
            } else if ( holder instanceof ColorListViewHolder ) {
                ((ColorListViewHolder) holder).bindView();
            } else if ( holder instanceof FactoryListViewHolder ) {
                try {
                    ErrorLogger.getInstance(presenter.getActivity()).send("BRAVATEC_TEST", "factory >> " + presenter.getBravaTecModel().getCategory());
                } catch ( Exception e ) {

                }
            }
        }

        /**
         * Brand, factory and shop pages share the brand list layout, and custom and color pages
         * share the custom list layout. Only the price holder also receives
         * priceHistogramListener.
         */
        @j0
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@j0 ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            LayoutInflater inflater = (LayoutInflater) presenter.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (viewType == TYPE_PRICE_RANGE) {
                vh = new PriceRangeViewHolder(presenter, inflater.inflate(R.layout.cell_bravatec_specview_pricerange, parent, false), getRefreshListener(), priceHistogramListener);
            } else if (viewType == TYPE_BRAND) {
                vh = new BrandListViewHolder(presenter, inflater.inflate(R.layout.cell_bravatec_specview_brandlist, parent, false), getRefreshListener());
            } else if (viewType == TYPE_FACTORY) {
                vh = new FactoryListViewHolder(presenter, inflater.inflate(R.layout.cell_bravatec_specview_brandlist, parent, false), getRefreshListener());
            }else if (viewType == TYPE_CATEGORY) {
                vh = new CategoryViewHolder(presenter, inflater.inflate(R.layout.cell_bravatec_specview_categorylist, parent, false), getRefreshListener());
            } else if (viewType == TYPE_CUSTOM) {
                vh = new CustomListViewHolder(presenter, inflater.inflate(R.layout.cell_bravatec_specview_customlist, parent, false), getRefreshListener());
            } else if (viewType == TYPE_COLOR) {
                vh = new ColorListViewHolder(presenter, inflater.inflate(R.layout.cell_bravatec_specview_customlist, parent, false), getRefreshListener());
            } else if(viewType == TYPE_SHOP){
                vh = new FactoryListViewHolder(presenter, inflater.inflate(R.layout.cell_bravatec_specview_brandlist, parent, false), getRefreshListener());
            }else {
                vh = new EmptyViewHolder(inflater.inflate(R.layout.cell_bravatec_spec_empty, parent, false));
            }

            return vh;
        }

        public ArrayList<String> getTabNames() {
            return tabNames;
        }

        /**
         * A null or empty list is ignored and the pages stay as they were. Otherwise the keys are
         * replaced, the tab dots refreshed and the pager notified, and the sheet is set to 0.6,
         * which does nothing when that ratio is already applied.
         */
        public void setTabNames(ArrayList<String> list) {
            if ( list != null && list.size() > 0 ) {
                AppLog.debug("--- TABDATA REFRESH >> ");
                this.tabNames.clear();
                this.tabNames.addAll(list);
                setTapViewDot(true);
                notifyDataSetChanged();
                resizeSheet(0.6f,null);
            }
        }

        @Override
        public int getItemCount() {
            if ( tabNames != null ) {
                return tabNames.size();
            }
            return 0;
        }

        @Override
        public int getItemViewType(int p) {
            // maps the tab key to a view type
            String temp = tabNames.get(p);
            // A null or empty key falls through to 999 like an unknown one, and DiscountList
            // shares the custom type. Example: ["PriceHistogramList", "Category", "Other"] gives
            // types 0, 1 and 999.
            if ( !CommonInfo.isNullOrEmpty(temp)) {
                if ( temp.equals("PriceHistogramList") ) {
                    return TYPE_PRICE_RANGE;
                } else if ( temp.equals("BrandList") ) {
                    return TYPE_BRAND;
                } else if ( temp.equals("Category") ) {
                    return TYPE_CATEGORY;
                } else if ( temp.equals("CustomList") || temp.equals("DiscountList")) {
                    return TYPE_CUSTOM;
                } else if ( temp.equals("FactoryList")){
                    return TYPE_FACTORY;
                } else if ( temp.equals("ColorList") ) {
                    return TYPE_COLOR;
                } else if ( temp.equals("ShopList") ) {
                    return TYPE_SHOP;
                }
            }
            return 999;
        }
    }
    /**
     * A tap on the background passes 300L and true to hideSheet, the same call hideSheetView
     * makes.
     */
    private void onBackgroundClick(View view) {
        hideSheet(300L, true);
    }

    public void hideSheetView(View view) {
        hideSheet(300L, true);
    }
    /**
     * For each tab, walks the model's selectors in order up to the one whose type equals the tab's
     * tag. On the way it marks type 10 selectors selected when the LpSelect list has a type 1 or 8
     * entry, and type 11 or 13 selectors when it has a type 2 or 10 entry or a selected spec
     * filter item. Flags are only set true here, never cleared.
     */
    public void setTapViewDot(boolean isFirst) {
        for ( int i = 0 ; i < tabLayout.getTabCount() ; i++ ) {

            View tabView = tabLayout.getTabAt(i).getCustomView();
            int tag = (int) tabView.getTag();
            ListSpecVo.SpecSelector currentSpec = null;
            for ( ListSpecVo.SpecSelector d : presenter.getBravaTecModel().getSpecSelectors() ) {
                int type = d.getType();
                if ( type == 10) {
                    for ( LpSelect lpselect: presenter.getLpSelectList() ) {
                        if ( lpselect.type == 1 || lpselect.type == 8) {
                            d.setSelected(true);
                            break;
                        }
                    }
                } else if ( type == 11 || type == 13 ) {
                    for ( LpSelect lpselect: presenter.getLpSelectList() ) {
                        if ( lpselect.type == 2 || lpselect.type == 10) {
                            d.setSelected(true);
                            break;
                        }
                    }

                    // Errors reading presenter.specFilter, such as it being null, are ignored and
                    // leave the flag as it was.
                    try {
                        if ( presenter.specFilter.getItems().size() > 0 ) {
                            for ( SpecFilterVo.SpecFilterItem f: presenter.specFilter.getItems() ) {
                                if ( f.isSelected() ) {
                                    d.setSelected(true);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // The walk stops at the match, so during this tab's pass only selectors up to this
                // type are updated.
                if ( d.getType() == tag) {
                    currentSpec = d;
                    break;
                }
            }

            // While resetAll is set, every dot is hidden whatever the selected flags say.
            if ( presenter.getBravaTecModel().resetAll ) {
                tabView.findViewById(R.id.frame_bravatec_tab_dot).setVisibility(View.GONE);
            } else {
                // If no selector has the tab's type, the dot keeps the visibility it already had.
                if ( currentSpec != null ) {
                    if ( currentSpec.isSelected() ) {
                        tabView.findViewById(R.id.frame_bravatec_tab_dot).setVisibility(View.VISIBLE);
                    } else {
                        tabView.findViewById(R.id.frame_bravatec_tab_dot).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Base height is 0.6 of the screen height, or 0.8 when the tab at position is tagged 10.
     * Example: a 2000px screen gives 1200, or 1600 for tag 10.
     */
    private void adjustPagerHeight(int position, Float positionOffset){
        int tag = (int) tabLayout.getTabAt(position).getCustomView().getTag();
        int baseHeight = (int)(AppConfig.screenHeight* 0.6f);
        if(tag == 10){
            baseHeight = (int)(AppConfig.screenHeight* 0.8f);
        }

        RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.rl_vp_parent);

        ViewGroup.LayoutParams vpParam = viewPager.getLayoutParams();
        vpParam.height = baseHeight - CommonInfo.dpToPx(context, 65);
        viewPager.setLayoutParams(vpParam);
        viewPager.invalidate();

        vpParam.height = baseHeight;
        linearLayout.setLayoutParams(vpParam);
        linearLayout.invalidate();
    }

    public void setDeviceWidth(int deviceWidth){
        this.deviceWidth = deviceWidth;
    }

    /**
     * Dark text for the tab at the selected spec's position, light text for the rest, and every
     * dot hidden. The model must have a selected spec, because getPosition is called on it
     * directly.
     */
    private void updateTabColors() {
        int selectTab = presenter.getBravaTecModel().getSelectedSpec().getPosition();

        for ( int i = 0;i < tabLayout.getTabCount();++i) {
            TabLayout.Tab tablayout = tabLayout.getTabAt(i);
            View tabView = tablayout.getCustomView();
            int tag = (int) tabView.getTag();
            TextView tv = (TextView) tabView.findViewById(R.id.tv_bravatec_spec_name);
            tabView.findViewById(R.id.frame_bravatec_tab_dot).setVisibility(View.GONE);
            if ( i == selectTab ) {
                int toColor = Color.parseColor("#333333");
                tv.setTextColor(toColor);
            } else {
                int toColor = Color.parseColor("#c5cbd2");
                tv.setTextColor(toColor);
            }
        }
    }

    /**
     * Runs after each spec load. It clears the reset state, gives each selector its list index as
     * position, and unselects every selector except type 8, whose flag comes from the model. A
     * type 8 selector makes 8 the tab type passed to setupTabs; otherwise 7 is passed.
     */
    public void settingsViewPagerDataforMiCateSelect(ArrayList<ListSpecVo.SpecSelector> datalist) {
        ArrayList<String> tabNames = new ArrayList<>();
        presenter.getBravaTecModel().setResetState(false);
        int selectSpecType = 7;
        for ( int i = 0 ; i < datalist.size() ; i++ ) {
            ListSpecVo.SpecSelector d = datalist.get(i);
           if ( d.getType() == 8) {
                d.setSelected(presenter.getBravaTecModel().hasSelection(d));
               selectSpecType = d.getType();
           } else {
               d.setSelected(false);
           }

            d.setPosition(i);

            tabNames.add(d.getKey());
        }

        setupTabs(datalist,selectSpecType);
        tabAdapter.setTabNames(tabNames);
    }
    /**
     * Adds one custom tab view per selector, tagged with the selector's type, and sets the tab's
     * dark or light text. Selectors already applied are marked selected. Does nothing when the tab
     * layout was not found.
     */
    public void setupTabs(ArrayList<ListSpecVo.SpecSelector> datalist,int selectSpecType){
        if ( tabLayout != null ) {
            tabLayout.G();
            tabLayout.p();

            tabLayout.d(new TabLayout.f_2() {
                // Makes the selector at the tab layout's selected position the model's selected
                // spec and moves the pager to that index without animation, then darkens the tab
                // text and sets the sheet to 0.6. This relies on tab index and selector index
                // lining up; errors are only printed.
                @Override
                public void a(TabLayout.Tab tab) {
                    try {
                        View tabView = tab.getCustomView();
                        if (tabView == null)
                            return;
                        int tag = (int) tabView.getTag();

                        presenter.getBravaTecModel().setSelectedSpec(presenter.getBravaTecModel().getSpecSelectors().get(tabLayout.getSelectedTabPosition()));
                        viewPager.setCurrentItem(tabLayout.getSelectedTabPosition(), false);
                        for (ListSpecVo.SpecSelector d : presenter.getBravaTecModel().getSpecSelectors()) {
                            if (d.getType() == tag) {
                                break;
                            }
                        }

                        TextView tv = (TextView) tabView.findViewById(R.id.tv_bravatec_spec_name);
                        int toColor = getResources().getColor(R.color.color_pelvator_333333);
                        tv.setTextColor(toColor);
                        resizeSheet(0.6f,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only lightens the given tab's text; the loop above it finds a matching selector
                // but does not use it.
                @Override
                public void b(TabLayout.Tab tab) {
                    TabLayout.Tab tablayout = tab;
                    View tabView = tablayout.getCustomView();
                    int tag = (int) tabView.getTag();

                    for ( ListSpecVo.SpecSelector d: presenter.getBravaTecModel().getSpecSelectors() ) {
                        if ( d.getType() == tag) {
                            break;
                        }
                    }

                    TextView tv = (TextView) tabView.findViewById(R.id.tv_bravatec_spec_name);
                    int toColor = Color.parseColor("#c5cbd2");
                    tv.setTextColor(toColor);
                }

                @Override
                public void c(TabLayout.Tab p0) {

                }
            });

            ArrayList<String> tabNames = new ArrayList<>();
            // A non-positive type falls back to 7, the same default bindSpecData passes.
            if(selectSpecType<=0){// set default value
                selectSpecType= 7;
            }
            try {
                ArrayList<ListSpecVo.SpecSelector> selectors = presenter.getBravaTecModel().getSpecState().selectors;
            } catch (Exception e) {

            }

            for (int i = 0; i < datalist.size(); i++) {
                ListSpecVo.SpecSelector d = datalist.get(i);
                View tabView = inflater.inflate(R.layout.view_enurismartfinder_tabitem, null);
                TextView tv = (TextView) tabView.findViewById(R.id.tv_bravatec_spec_name);
                tv.setText(d.getName());
                tabView.setTag(d.getType());

                // A tab starts dark only when the model already has a selected spec, so on a first
                // bind with none every tab starts light, even the one of the matching type.
                if(presenter.getBravaTecModel().getSelectedSpec()!=null && selectSpecType == d.getType()){
                    int toColor = Color.parseColor("#333333");
                    tv.setTextColor(toColor);
                }else {
                    int toColor = Color.parseColor("#c5cbd2");
                    tv.setTextColor(toColor);
                }
                if ( d.isApplied() ) {
                    d.setSelected(true);
                }

                tabNames.add(d.getKey());
                tabLayout.h(tabLayout.newTab().setCustomView(tabView).B(d.getType()), selectSpecType == d.getType());

            }
            // Keys are collected in the same order tabs are added, keeping page i and tab i on the
            // same selector.
            tabAdapter.setTabNames(tabNames);
        }
    }


    /**
     * Both constructors hand over to init, which inflates the layout and wires the sheet.
     */
    public MinovoBravaTecBottomView(Context context) {
        super(context);
        init(context);
    }

    public MinovoBravaTecBottomView(Context context, @k0 AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ViewPager2 getmVp(){
        return viewPager;
    }


    /**
     * Inflates the sheet layout into this view, caches the tab layout and pager, sizes the reset
     * row to 92dp and the sheet to 0.6 of the screen height, prepares the loading overlays and
     * makes background taps hide the sheet. initSheet runs last, after backgroundLayout and
     * rootLayout are assigned.
     */
    public void init(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_enurismartfinder_specview, this, true);

        this.context = context;
        tabLayout = (TabLayout) findViewById(R.id.tab_bravatec_spec);
        viewPager = (ViewPager2) findViewById(R.id.vp_bravatec);

        bottomSheetLayout = (LinearLayout) findViewById(R.id.rl_bottom_sheet);
        // consumes clicks so they do not reach the background
        bottomSheetLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.rl_reset_btn).getLayoutParams().height = CommonInfo.dpToPx(context, 92);
        // lastRatio becomes 0.6 here, so later resizeSheet(0.6f) calls, such as the one in
        // setTabNames, change nothing until another ratio has been applied.
        resizeSheet(0.6f,null);
        initLoadingViews();

        backgroundLayout = (LinearLayout)findViewById(R.id.frame_bottom_background);
        backgroundLayout.setOnClickListener(view -> onBackgroundClick(view));
        rootLayout = this;
        initSheet();




    }

    /**
     * Formats the count into the label, then picks the full reset button (icon plus text) or the
     * compact one by the width available, and refreshes the tab dots.
     */
    public void setCounterUpdate(String counts) {
        TextView countStatus = (TextView) findViewById(R.id.tv_goods_count);
        String goodCount = CommonInfo.formatCount(counts);
        countStatus.setText(String.format(Locale.getDefault(), "%s개 상품보기", goodCount));

        // show the full reset button only when it fits beside the count text
        ImageView resetImg = (ImageView) findViewById(R.id.img_resets);
        RelativeLayout resetLl = (RelativeLayout) findViewById(R.id.rl_resets_small);
        TextView resetTv = (TextView) findViewById(R.id.tv_resets);
        try {
            // The full button shows only if screen width minus 32dp exceeds count text + 32dp +
            // 32dp + icon width + reset text width + 20dp. Example at 3px per dp: a 1080px screen
            // leaves 984; a 400px count label takes 592, leaving 392, so a 60px icon with 150px of
            // text (270 in all) fits.
            float remainMargin = AppConfig.screenWidth - CommonInfo.dpToPx(presenter.getActivity(), 32);
            float countViewWidth = countStatus.getPaint().measureText(countStatus.getText().toString()) + CommonInfo.dpToPx(presenter.getActivity(), 32);
            float resetViewWidth = resetImg.getMeasuredWidth() + resetTv.getPaint().measureText("초기화") + CommonInfo.dpToPx(presenter.getActivity(), 20);
            if ( remainMargin > (countViewWidth + CommonInfo.dpToPx(presenter.getActivity(), 32)) + resetViewWidth ) {
                resetImg.setVisibility(View.VISIBLE);
                resetTv.setVisibility(View.VISIBLE);
                resetLl.setVisibility(View.GONE);
            } else {
                resetImg.setVisibility(View.GONE);
                resetTv.setVisibility(View.GONE);
                resetLl.setVisibility(View.VISIBLE);
            }
        } catch ( Exception e ) {
            // Any failure, including a null presenter before bindSpecData, falls back to the full
            // button.
            resetImg.setVisibility(View.VISIBLE);
            resetTv.setVisibility(View.VISIBLE);
            resetLl.setVisibility(View.GONE);
        }

        // Runs on every count update, so the tab dots follow the LpSelect list each time the count
        // changes.
        setTapViewDot(false);
    }

    /**
     * A null spec closes the sheet. Otherwise this installs a new adapter and observer, brings the
     * spec state up to date, and makes the selector whose type equals specIndex the selected spec
     * when specIndex is not negative. It then builds tabs with 7 as the default type, links pager
     * pages back to tabs, wires the buttons and clears firstLoad.
     */
    public void bindSpecData(ListSpecVo datas, ListPresenter presenter, int specIndex) {

        // check datas
        if (datas == null ) {
            closeSheet(300L);
            return;
        }

        this.presenter = presenter;

        tabAdapter = new SpecTabAdapter(presenter);

        // A new adapter is made on each bind; setupTabs below fills its keys.
        viewPager.setAdapter(tabAdapter);
        tabAdapter.K(new SpecDataObserver());

        if ( this.presenter.getBravaTecModel().getSpecState().isChanged() ) {
            this.presenter.getBravaTecModel().getSpecState().update();
        }

        allSelectors.addAll(presenter.getBravaTecModel().getSpecSelectors());
        if(specIndex>-1){
            for (ListSpecVo.SpecSelector selected: presenter.getBravaTecModel().getSpecSelectors()) {
                if ( selected.getType() == specIndex ) {
                    selected.setSelected(presenter.getBravaTecModel().hasSelection(selected));
                    presenter.getBravaTecModel().setSelectedSpec(selected);
                    break;
                }
            }
        }

        // default 7 price
        setupTabs(presenter.getBravaTecModel().getSpecSelectors(),7);


        // On the position callback, this handles the tab at the pager's position and lightens
        // every tab whose type tag differs from it. onPageScrolled only forwards.
        viewPager.n(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void c(int position) {
                super.c(position);
                int tabPosition = position;
                TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
                tab.r();
                int tag = (int) tab.getCustomView().getTag();
                for (int i = 0;i < tabLayout.getTabCount(); i++) {
                    View tabView = tabLayout.getTabAt(i).getCustomView();
                    if ( ((int) tabView.getTag()) != tag ) {
                        TextView tv = (TextView) tabView.findViewById(R.id.tv_bravatec_spec_name);
                        int toColor = Color.parseColor("#c5cbd2");
                        tv.setTextColor(toColor);
                    }
                }

            }
        });

        // Buttons are wired after the tabs exist, because setButtons ends in setCounterUpdate,
        // which runs setTapViewDot over them.
        setButtons(presenter);

        try {
            presenter.getBravaTecModel().firstLoad = false;
        } catch ( Exception e ) {

        }

    }

    /**
     * Error path for the zipped request: hides the overlay and prints the error, and the tabs and
     * count keep their previous values.
     */
    private void handleSpecError(Throwable throwable) throws Exception {
        hideLoading();
        throwable.printStackTrace();
    }

    /**
     * Shows loading and sends the spec and count requests together. zip waits for both replies, so
     * if either fails only the error path runs and the other reply is dropped. The spec call gets
     * a fresh map with device, app version, category and a test flag; the count call reuses the
     * presenter's filter params.
     */
    public void loadSpecData(String category,boolean fromReset) {
        AppLog.debug("--- setBravaTecViewRefresh >> " + fromReset);
        // Set before the request goes out; settingsViewPagerDataforMiCateSelect clears it when the
        // reply arrives.
        presenter.getBravaTecModel().setResetState(fromReset);

        showLoading();
        String mainCategoryCode = category;
        // category must not be null, since isEmpty is called on it; an empty value falls back to
        // the model's category.
        if ( mainCategoryCode.isEmpty() ) {
            mainCategoryCode = presenter.getBravaTecModel().getCategory();
        }

        String sort = "";
        if ( presenter.getSortOption() != null ) {
            sort = String.valueOf(presenter.getSortOption().getSortType());
        }

        String mFrom = "list";
        if ( presenter.getListType() == 1 ) {
            mFrom = "search";
        }

        String sListURL = AppConfig.serverUrl;
        sListURL += "/wide/api/listSpec.jsp";
        Map<String, String> param = new HashMap<String, String>();
        param.put("from", mFrom);
        param.put("isMakeshop", "Y");
        param.put("device", "AOS");
        param.put("appVersion", presenter.getAppVersion());
        param.put("category", mainCategoryCode);
        param.put("sort", sort);
        // Any server mode containing "stage" sends isTest=Y; every other mode sends N.
        if ( AppConfig.serverMode.contains("stage") ) {
            param.put("isTest", "Y");
        } else {
            param.put("isTest", "N");
        }

        Observable<String> listSpecCall = RxApiHelper.getInstance(presenter.getActivity()).create(ApiService.class,false).getString(sListURL, param);

        String sCountURL = AppConfig.serverUrl;
        sCountURL += "/wide/api/listCount.jsp";
        presenter.setLoadMore(false);
        presenter.getParams().put("sort", sort);
        Map<String, String> params = presenter.getParams();

        params.put("from", mFrom);
        params.put("isMakeshop", "Y");
        params.put("sort", sort);

        AppLog.debug("--- getCount >> " + sCountURL);

        Observable<String> listCountCall = RxApiHelper.getInstance(presenter.getActivity()).create(ApiService.class,false).getString(sCountURL, params);
        final String finalMainCategory = mainCategoryCode;
        // These are the two keys of the merged JSONObject, and handleSpecResponse reads the same
        // names.
        ArrayList<String> listCallTag = new ArrayList<String>();
        listCallTag.add("listSpec");
        listCallTag.add("listCount");

        // Both calls run on the io scheduler and the merged reply is observed on the main thread,
        // which the view updates in handleSpecResponse require.
        Observable<JSONObject> combinedSpecSet = Observable.zip(
                        listSpecCall,
                        listCountCall,
                        (listSpec, listCount) -> new JSONObject()
                                .put(listCallTag.get(0), listSpec)
                                .put(listCallTag.get(1), listCount)
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The subscription is stored in the activity's disposables container rather than in a
        // field of this view.
        presenter.getActivity().getDisposables().add(
                combinedSpecSet.subscribe(
                        specSets -> handleSpecResponse(finalMainCategory, specSets),
                        throwable -> handleSpecError(throwable)
                )
        );
    }

    /**
     * Public counterpart of handleSpecError with the same effect, without the checked exception.
     */
    public void onSpecLoadError(Throwable throwable) {
        hideLoading();
        throwable.printStackTrace();
    }

}
