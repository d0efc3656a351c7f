/*
 * Calls the presenter makes on the picker: title, arrow visibility, chosen category, category map.
 */
package category2;

import category.CategoryData;

import com.minovo.android.vo.pelvator.ListCateMapVo;

public interface CateMapView {
    void setTitle(String title);
    void setArrowVisible(boolean visible);

    void setCategory(CategoryData.CategoryItem cateItem);

    ListCateMapVo getListCateMapVo();
}
