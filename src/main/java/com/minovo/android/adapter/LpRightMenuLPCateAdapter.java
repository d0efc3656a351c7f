/*
 * Shows a category menu in a RecyclerView for a ListDrawLpCateMenuPresenter, using two row
 * layouts: names containing an at sign get the sub layout with a left line image, and all others
 * get the plain one. Both holders mark the row whose cate equals the selected category with a
 * check image and a highlight colour. On click they log a tracker event chosen by the type field,
 * then pass the category to the presenter's cellClick. setData and setSelectCate must have been
 * called before rows bind, since onBind reads mSelectCate.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.pelvator.draw_lpcate.ListDrawLpCateMenuPresenter;
import com.minovo.android.vo.CategoryVo;

import java.util.ArrayList;

@Deprecated 
public class LpRightMenuLPCateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<CategoryVo> data;
    ListDrawLpCateMenuPresenter DrawLpCatePresenter;
    CategoryVo mSelectCate;
    private LayoutInflater mInflater;
    /**
     * Menu level used only by selectFA: 2 logs gnb_select_two, and any other value logs
     * gnb_select_three.
     */
    int type ;


    /**
     * The inflater is taken from the presenter's activity, so getmAct must return an activity at
     * construction time.
     */
    public LpRightMenuLPCateAdapter(ListDrawLpCateMenuPresenter presenter) {
        DrawLpCatePresenter = presenter;
        mInflater = (LayoutInflater) DrawLpCatePresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public int getItemCount() {
        if (data == null)
            return 0;
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for names containing an at sign; every other type, 0
        // included, gets the plain holder.
        if (viewType == 1) {
            return new LPCategoryListSubHolder(DrawLpCatePresenter, mInflater.inflate(R.layout.cell_lp_catesubmenu, parent, false));
        }
        return new LPCategoryListHolder(DrawLpCatePresenter, mInflater.inflate(R.layout.cell_lp_catemenu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast repeats the same at sign test as getItemViewType, so the holder created for
        // this position has the class cast to here; both tests must change together.
        if (data.get(position).name.contains("@"))
            ((LPCategoryListSubHolder) holder).onBind(data.get(position),position);
        else
            ((LPCategoryListHolder) holder).onBind(data.get(position),position);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position).name.contains("@")) {
            return 1;
        }
        return 0;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen; it does not call notifyDataSetChanged.
     */
    public void setData(ArrayList<CategoryVo> array,CategoryVo selectCate) {
        if (data == null)
            data = new ArrayList<CategoryVo>();

        data.clear();

        data.addAll(array);
        setSelectCate(selectCate);
    }

    public void setSelectCate(CategoryVo cate){
        mSelectCate = cate;
    }

    public ArrayList<CategoryVo> getData() {
        return data;
    }

    private void selectFA(){
        // RIGHT 단계마다 TYPE 을 구분하는 부분
        if(type == 2){
            DrawLpCatePresenter.doEventTrackerFA("gnb_select_two");
        }else{
            DrawLpCatePresenter.doEventTrackerFA("gnb_select_three");
        }
    }


    class LPCategoryListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListDrawLpCateMenuPresenter mPresenter;
        TextView tv_cate_title;
        ImageView iv_cate_select_check;
        CategoryVo mCategoryVo;

        public LPCategoryListHolder(ListDrawLpCateMenuPresenter p, View itemView) {
            super(itemView);
            mPresenter = p;
            tv_cate_title = itemView.findViewById(R.id.tv_cate_title);
            iv_cate_select_check = itemView.findViewById(R.id.iv_cate_select_check);
            itemView.setOnClickListener(this);
        }

        public void onBind(CategoryVo vo, int position) {
            mCategoryVo = vo;


            // Compares cate values rather than object identity, so a different CategoryVo instance
            // with the same cate still shows as selected; mSelectCate and its cate must be
            // non-null here.
            if (mSelectCate.cate.equals(mCategoryVo.cate)) {
                iv_cate_select_check.setVisibility(View.VISIBLE);
                tv_cate_title.setTextColor(mPresenter.getColor(R.color.color_pelvator_30a7f6));
            } else {
                iv_cate_select_check.setVisibility(View.GONE);
                tv_cate_title.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
            }
            tv_cate_title.setText(mCategoryVo.name);
        }

        @Override
        public void onClick(View view) {

            // Logging uses the adapter's type, and the click goes to the adapter's presenter,
            // which is the same one passed to this holder's constructor.
            selectFA();

            DrawLpCatePresenter.cellClick(mCategoryVo);
        }
    }

    class LPCategoryListSubHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListDrawLpCateMenuPresenter mPresenter;
        TextView tv_cate_title;
        ImageView iv_cate_select_check;
        CategoryVo mCategoryVo;
        ImageView iv_cate_left_line;

        public LPCategoryListSubHolder(ListDrawLpCateMenuPresenter p, View itemView) {
            super(itemView);
            mPresenter = p;
            tv_cate_title = itemView.findViewById(R.id.tv_cate_title);
            iv_cate_select_check = itemView.findViewById(R.id.iv_cate_select_check);
            iv_cate_left_line = itemView.findViewById(R.id.iv_cate_left_line);
            itemView.setOnClickListener(this);
        }

        public void onBind(CategoryVo vo, int position) {
            mCategoryVo = vo;
            // The left line is shown on every bind, and its image switches between the on and
            // depth drawables with the selection.
            iv_cate_left_line.setVisibility(View.VISIBLE);
            if (mSelectCate.cate.equals(mCategoryVo.cate)) {
                iv_cate_select_check.setVisibility(View.VISIBLE);

                iv_cate_left_line.setImageResource(R.drawable.blit_lp_menu_on) ;
                tv_cate_title.setTextColor(mPresenter.getColor(R.color.color_pelvator_30a7f6));

            } else {
                iv_cate_select_check.setVisibility(View.GONE);
                iv_cate_left_line.setImageResource(R.drawable.img_depth) ;
                tv_cate_title.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
            }

            // The marker that chose this layout is stripped from the shown title.
            tv_cate_title.setText(mCategoryVo.name.replace("@", ""));
        }

        @Override
        public void onClick(View view) {

            selectFA();

            DrawLpCatePresenter.cellClick(mCategoryVo);
        }
    }
}
