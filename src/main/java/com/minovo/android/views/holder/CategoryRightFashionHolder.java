/*
 * Binds one category tile of the right-hand category list. Each tile has a title stripped of HTML
 * tags and '@' signs, an icon loaded by Universal Image Loader, and a click that reports the item
 * and its position to the CategoryPresenter. The presenter also supplies the activity in the
 * constructor. The tile keeps the last bound item and position, so onClick forwards exactly what
 * was bound.
 */
package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.category.CategoryPresenter;
import com.minovo.android.vo.CategoryVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class CategoryRightFashionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    BaseActivity mAct;

    ImageView cate_image;
    TextView cate_title;

    CategoryVo mData;
    int position;
    DisplayImageOptions mOption;

    CategoryPresenter mCategoryPresenter;

    public CategoryRightFashionHolder(CategoryPresenter categoryPresenter, View view) {
        super(view);
        this.mCategoryPresenter = categoryPresenter;
        this.mAct = mCategoryPresenter.getmAct();

        cate_image = (ImageView) view.findViewById(R.id.cate_image);
        cate_title = (TextView) view.findViewById(R.id.cate_title);

        view.setOnClickListener(this);
    }

    public void OnBind(CategoryVo vo, int position) {
        mData = vo;
        this.position = position;

        try {

            // Title size comes from the tablet or the phone dimension resource. An exception from
            // the lookup is printed, and the previous text size stays.
            if (mAct.isDeviceTablet()) {
                cate_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAct.getResources().getDimensionPixelSize(R.dimen.fation_cate_title_tablet_size));
            } else {

                cate_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAct.getResources().getDimensionPixelSize(R.dimen.fation_cate_title_size));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each tag becomes a space rather than vanishing, and '@' is then dropped, so "A<br>B@"
        // becomes "A B".
        String cate_names = mData.name.replaceAll("<[^>]*>", " ");
        cate_names = cate_names.replace("@", "");
        cate_title.setText(cate_names);

        // On success and failure alike the icon's layout size is set to a square of 56 design
        // pixels scaled to Cons.MAIN_SCREEN_WIDTH, e.g. 1080*56/720 = 84 with a 720 design width.
        // Failure also shows the whitebox3030 drawable.
        ImageLoader.getInstance().displayImage(mData.icon_image, cate_image, mOption, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                if (view != null) {

                    view.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 56 / mAct.getDesigndeviceWidth();
                    view.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 56 / mAct.getDesigndeviceWidth();

                    cate_image.setImageResource(R.drawable.whitebox3030);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);

                if (view != null) {
                    view.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 56 / mAct.getDesigndeviceWidth();
                    view.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 56 / mAct.getDesigndeviceWidth();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Position is the one passed to the last OnBind, not looked up again at click time.
        mCategoryPresenter.clickRightItem(mData, position);
    }
}
