/*
 * Picker view that inflates the cate_map layout, binds its title, arrow, close button and category
 * list, and leaves all category logic to CateMapPresenter. The constructor registers itself with
 * the presenter before building views, because initView starts presenter.loadFashionCategories,
 * whose callback writes the title and arrow back through this view. The close button asks the
 * presenter to close the picker, and the arrow asks it to list the next level up from cateMapVo.
 */
package category2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.FashionCateAdapter;

import category.CategoryData;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.ListCateMapVo;

/**
 * 카테고리 선택 레이아웃.
 */
public class CateMapLayout extends FrameLayout implements View.OnClickListener, CateMapView {

    public ImageView iconView;
    public TextView titleView;
    public ImageView arrowView;
    public RecyclerView recyclerView;
    public CateMapPresenter presenter;
    public LayoutInflater inflater;
    public FashionCateAdapter adapter;
    public ListCateMapVo cateMapVo;
    public CategoryData.CategoryItem cateVo;

    public CateMapLayout(@NonNull Context context, CategoryData.CategoryItem vo, CateMapPresenter presenter, ListCateMapVo cateMapVo) {
        super(context);
        this.cateMapVo = cateMapVo;
        this.cateVo = vo;
        this.presenter = presenter;
        presenter.setView(this);
        initView();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setCategory(CategoryData.CategoryItem cateItem) {

    }

    public void initView(){

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.cate_map ,null,false);
        this.addView(view);

        // A click listener makes the inflated root clickable, so taps on empty space stop here
        // instead of reaching views beneath; onClick acts only on the close and arrow ids.
        view.setOnClickListener(this);
        setBackgroundColor(Color.TRANSPARENT);

        view.findViewById(R.id.btn_close).setOnClickListener(this);
        arrowView = view.findViewById(R.id.btn_arrow);
        arrowView.setOnClickListener(this);
        // titleView and arrowView are bound before the load below starts, since its result sets
        // the title and arrow visibility.
        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.rv_category);
        adapter = new FashionCateAdapter(presenter);

        // The load starts before the list gets its layout manager and adapter; the items it
        // produces go into the adapter, which is attached right after.
        presenter.loadFashionCategories(cateVo, adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContextActivity()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public ListCateMapVo getListCateMapVo() {
        return cateMapVo;
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.btn_close){
            // 닫기버튼...
            presenter.goBack();
        }else if(v.getId() ==  R.id.btn_arrow){
            // Each press steps one level up; the presenter decides from the returned items whether
            // the arrow stays visible.
            presenter.loadUpperCategories(cateMapVo);
        }
    }
}
