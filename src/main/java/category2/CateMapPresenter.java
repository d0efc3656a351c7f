/*
 * Drives the category picker shown by CateMapLayout. Each load method asks
 * CategoryController.notifyOrLoad for category data and, in the callback, builds a mixed list of
 * String group headings and CategoryItem entries, hands it to the adapter with the category to
 * mark, then sets the view's title and arrow. loadFashionCategories must run first, since it
 * stores the starting category and the adapter and resets level, and setView must have been
 * called, which CateMapLayout's constructor does. The level field tracks the depth on screen so
 * the arrow can step back up through cateMapVo.
 */
package category2;

import android.view.View;
import android.widget.FrameLayout;

import app.adapter2.FashionCateAdapter;
import app.listing2.FilterStateListener;
import app.main.activity.PelvaTorBaseActivity;

import callback.ResultCallback;

import category.CategoryController;
import category.CategoryData;

import com.minovo.android.AppLog;
import com.minovo.android.vo.pelvator.ListCateMapVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 패션카테고리 어댑터에 적용합니다.
 * 최상위 카테고리는 전달 받은 cateVo의 하위 전체  카테고리를 출력합니다.
 * 카테고리 이미지를 클릭하면 클릭한 선택 카테고리의 하위 카테고리를 출력합니다.
 * 화살표를 누르면 카테고리 구조향으로 상위 카테고리를 출력합니다.
 * 카테고리를 클릭하면 선택카테고리가 변경
 *
 */
public class CateMapPresenter {
    /**
     * Set through setView; every load callback writes to it, so it must be set before data
     * arrives.
     */
    public CateMapView view;
    public FilterStateListener listener;
    public PelvaTorBaseActivity activity;
    public CategoryData.CategoryItem cateVo;
    public FashionCateAdapter adapter;

    /**
     * Depth currently listed; -1 means not yet derived, and each load path fills it from cateVo's
     * level on first use. Example with cateVo at level 2: loadSubCategories sets it to 3, a
     * following loadUpperCategories looks up level 3 and leaves 2, and another looks up 2 and
     * leaves 1.
     */
    public int level = -1;

    public CateMapPresenter(PelvaTorBaseActivity activity, FilterStateListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Applies a pick: marks it in the adapter, reports its code to the listener, passes it to the
     * view, then closes the picker through the listener. Needs adapter and view already set.
     */
    public void onCategoryChanged( CategoryData.CategoryItem vo) {
        adapter.selectedVo = vo;
        listener.selectCategory(vo.getCode());
        view.setCategory(vo);
        listener.close();
    }

    public void loadUpperCategories(ListCateMapVo cateMapVo) {
        CategoryController controller = CategoryController.Companion.getInstance(activity);
        controller.notifyOrLoad(new ResultCallback<CategoryData>() {
            @Override
            public void onResult(CategoryData data) {
                // Nothing changes on screen when data is null or holds no categories.
                if (data != null && data.getCategories().size() > 0) {

                    ArrayList<Object> collectRemain = new ArrayList<>();
                    AppLog.debug( " BACKDATA curLevel " +level + " : "+cateVo.getLevel());

                    // On the first upward step after a fresh load, start from the opened
                    // category's own depth.
                    if(level < 0){
                        level = cateVo.getLevel();
                    }

                    // When no category exists at this depth nothing is collected, yet level still
                    // drops and the adapter receives an empty list with a null category.
                    CategoryData.CategoryItem upperCate = cateMapVo.getCategoryByLevel(level);

                    if(upperCate != null ){
                        // A 6- or 8-character code with a known parent gets a view-all entry
                        // first: a copy of the parent, unselected and flagged viewAll.
                        if((upperCate.getCode().length() == 6 || upperCate.getCode().length() == 8) && cateMapVo.getParent(upperCate) != null) {
                            CategoryData.CategoryItem superVo = CategoryData.CategoryConverter.copy(cateMapVo.getParent(upperCate));
                            superVo.selected = false;
                            superVo.setName("전체보기");
                            superVo.viewAll = true;
                            collectRemain.add(0, superVo);
                        }

                        List<?> collect = controller.getRelatedCategories(upperCate);
                        collectRemain.addAll(collect);
                    }

                    // A String entry is a group heading, as loadFashionCategories builds at level
                    // 0; any one switches to the top-level title with the arrow hidden, otherwise
                    // the detail title and arrow are shown.
                    boolean isTitleOn = false;
                    for(Object item:collectRemain){
                        if(item instanceof CategoryData.CategoryItem){
                            continue;
                        }else if(item instanceof String) {
                            isTitleOn = true;
                        }
                    }
                    // Decrements whether or not a category was found; once below zero, the next
                    // call starts again from cateVo's depth.
                    level --;
                    adapter.updateItems(collectRemain, upperCate);

                    if (isTitleOn) {
                        // 제목을 업데이트.
                        view.setTitle("카테고리 선택");
                        view.setArrowVisible(false);
                    } else {
                        view.setTitle("상세 카테고리 선택");
                        view.setArrowVisible(true);
                    }
                }
            }
        });
    }

    public void goBack() {
        // 현재 화면 닫기.
        listener.close();
    }

    /**
     * Lists the children of a tapped category, one depth down; nothing changes when data is null
     * or has no categories.
     */
    public void loadSubCategories(CategoryData.CategoryItem selectedCate) {
        CategoryController controller = CategoryController.Companion.getInstance(activity);
        controller.notifyOrLoad(new ResultCallback<CategoryData>() {
            @Override
            public void onResult(CategoryData data) {
                if (data != null && data.getCategories().size() > 0) {

                    ArrayList<Object> collectRemain = new ArrayList<>();
                    // A category without children still triggers an update, so the adapter
                    // receives an empty list.
                    collectRemain.addAll(controller.collectChildren(selectedCate));

                    // 하위 카테고리가 있고 코드가 4, 6자리이면 전체보기를 추가함.
                    if (collectRemain.size() > 0 && (selectedCate.getCode().length() == 4 || selectedCate.getCode().length() == 6)) {
                        CategoryData.CategoryItem superVo = CategoryData.CategoryConverter.copy(selectedCate);
                        superVo.selected = false;
                        superVo.setName("전체보기");
                        superVo.viewAll = true;
                        collectRemain.add(0, superVo);
                    }

                    // The first descent after a fresh load lands one below cateVo; later ones add
                    // one to the tracked depth, giving loadUpperCategories a level to climb back
                    // from.
                    if (level < 0) {
                        level = cateVo.getLevel() + 1;
                    } else {
                        level = level + 1;
                    }
                    AppLog.debug( " BACKDATA curLevel " +level + " : "+cateVo.getLevel());
                    adapter.updateItems(collectRemain, selectedCate);
                    view.setTitle("상세 카테고리 선택");
                    view.setArrowVisible(true);
                }
            }
        });
    }

    public void logEventWithLabel(String action, String label, String eventLabel) {
    }

    public void trackEvent(String event){
        listener.trackEvent(event);
    }

    public void trackCategoryEvent(String action, String label){
        listener.trackCategoryEvent(action, label);
    }

    /**
     * Resolves a color resource id through the activity's resources.
     */
    public int getColor2(int color) {
        return activity.getResources().getColor(color);
    }

    public PelvaTorBaseActivity getContextActivity() {
        return activity;
    }

    public void setView(CateMapView cateMapLayout) {
        this.view = cateMapLayout;
    }

    /**
     * Replaces whatever the container holds with a new CateMapLayout, whose constructor rebinds
     * this presenter as its view and restarts loadFashionCategories for vo; returns true in every
     * case.
     */
    public boolean attachView(FrameLayout layout, CategoryData.CategoryItem vo) {
        layout.removeAllViews();
        AppLog.debug("-- ListCatemap > " + activity.presenter.getCateMapVo());
        layout.addView(new CateMapLayout(activity,vo,this, activity.presenter.getCateMapVo() ));
        layout.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Entry point for a new picker: stores the category and adapter and resets level to -1 so
     * later up or down steps start from this category's depth.
     */
    public void loadFashionCategories(CategoryData.CategoryItem cateVo , FashionCateAdapter adapter) {
        AppLog.debug("initFasionBottomCategoryData >>> " + cateVo.getName());
        this.cateVo = cateVo;
        level = -1;
        this.adapter = adapter;
        CategoryController controller = CategoryController.Companion.getInstance(activity);
        // 카테고리 목록 가져오기.

        controller.notifyOrLoad(new ResultCallback<CategoryData>() {
            @Override
            public void onResult(CategoryData data) {
                // Unlike the other loads, only a null result is skipped; an empty category set
                // still updates the adapter.
                if (data != null) {

                    ArrayList<Object> collectRemain = new ArrayList<>();
                    // At the root only children without a group are listed, each preceded by its
                    // group name as a String heading the first time that name appears. Example:
                    // children A and B named under X and C under Y give X, A, B, Y, C.
                    if (CateMapPresenter.this.cateVo.getLevel() == 0) {

                        List<String> titleList = new ArrayList<>();

                        List<CategoryData.CategoryItem> collect = controller.collectChildren(CateMapPresenter.this.cateVo);

                        for (CategoryData.CategoryItem item : collect) {
                            // 그룹이 없다면 첫번째 레벨임으로 1뎁스 생성하고, 자신이 레벨1임으로 추가
                            if (item.getGroup().isEmpty()) {

                                // titleList keeps each heading to one appearance; a later child
                                // whose name was already used sits under whichever heading came
                                // just before it.
                                if (!titleList.contains(item.getGroupName())) {
                                    titleList.add(item.getGroupName());
                                    collectRemain.add(item.getGroupName());
                                }
                                collectRemain.add(item);
                            }
                        }
                        view.setTitle("카테고리 선택");
                        view.setArrowVisible(false);
                    } else {

                        // 상위 카테고리가 있고 0,1마지막 2뎁스인 경우일 경우 전체보기 처리를 한다.
                        if (CateMapPresenter.this.cateVo.getCode().length() == 4 || CateMapPresenter.this.cateVo.getCode().length() == 6) {


                            CategoryData.CategoryItem superVo = CategoryData.CategoryConverter.copy(CateMapPresenter.this.cateVo);
                            // The view-all entry starts selected when this category's code equals
                            // the activity's current category parameter.
                            superVo.selected = CateMapPresenter.this.cateVo.getCode().equals(activity.presenter.getParams("category"));
                            superVo.setName("전체보기");
                            superVo.viewAll = true;
                            collectRemain.add(0, superVo);
                        }

                        List<CategoryData.CategoryItem> collect = controller.collectChildren(CateMapPresenter.this.cateVo);
                        collectRemain.addAll(collect);

                        view.setTitle("상세 카테고리 선택");
                        view.setArrowVisible(true);
                    }

                    // The opened category is passed as the one to mark and then handed to the
                    // view.
                    CateMapPresenter.this.adapter.updateItems(collectRemain, CateMapPresenter.this.cateVo );
                    view.setCategory(CateMapPresenter.this.cateVo);
                }
            }
        });
    }


}
