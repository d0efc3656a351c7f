/*
 * Renders an info/ad card with three tabs and a content frame for the selected tab. The selected
 * index lives in the presenter, not in this holder. A tab click calls setInfoAdTabIndex with the
 * stored adapter position, and the next bind shows the new tab. onBind rebuilds the frame each
 * time. For type "2", every slot becomes a big image cell. Other types show the first slot as an
 * image cell when it has an image, then the remaining slots as text cells. Content cells carry
 * their slot as a tag, so onClick tells tab clicks (by id) from slot clicks (by tag).
 */
package com.minovo.android.views.holder.pelvator;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.LpInfoAdContentVo;

public class LpInfoAdContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ListCommonPresenter mPresenter;

    LinearLayout frame_lp_infoad_desc;
    TextView tv_lp_infoad_tab[];
    /**
     * Adapter position from the last onBind, passed to the presenter on tab clicks.
     */
    int position;

    public LpInfoAdContentHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        // Exactly three tabs are expected. Ids are resolved by name, so i = 0 looks up
        // "tv_lp_infoad_tab1".
        int length = 3;
        tv_lp_infoad_tab = new TextView[length];
        for (int i = 0; i < length; i++) {
            tv_lp_infoad_tab[i] = (TextView) itemView.findViewById(mPresenter.getIdentifier("tv_lp_infoad_tab" + (i + 1), "id"));
            tv_lp_infoad_tab[i].setOnClickListener(this);
        }

        frame_lp_infoad_desc = itemView.findViewById(R.id.frame_lp_infoad_desc);

    }

    public void onBind(LpInfoAdContentVo vo, int position) {
        this.position = position;
        int currentTabIndex = mPresenter.getInfoAdTabIndex();
        // Clears old cells so a rebind does not append duplicates.
        frame_lp_infoad_desc.removeAllViews();

        // Indexed by tab slot: left, center, right. The first array is the selected style and the
        // second the unselected one.
        int bgres[] = new int[]{R.drawable.bg_srp_tabbox_left_on, R.drawable.bg_srp_tabbox_center_on, R.drawable.bg_srp_tabbox_right_on};
        int bgres_off[] = new int[]{R.drawable.bg_srp_tabbox_left, R.drawable.bg_srp_tabbox_center, R.drawable.bg_srp_tabbox_right};

        for (int i = 0; i < 3; i++) {
            // Tabs without a matching frame get empty text. With two frames, the third tab is
            // blank; with a null list, all three are blank.
            tv_lp_infoad_tab[i].setText(vo.getArrLpInfoAdContentFrameVo() != null && i < vo.getArrLpInfoAdContentFrameVo().size() ? vo.getArrLpInfoAdContentFrameVo().get(i).getName() : "");
            if (i == currentTabIndex) {
                tv_lp_infoad_tab[i].setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_30a7f6));
                tv_lp_infoad_tab[i].setBackgroundResource(bgres[i]);
            } else {
                tv_lp_infoad_tab[i].setBackgroundResource(bgres_off[i]);
                tv_lp_infoad_tab[i].setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_555555));
            }
        }

        // Content is built only when the selected index is within the frame count; otherwise the
        // frame stays empty.
        if (vo.getArrLpInfoAdContentFrameVo() != null && vo.getArrLpInfoAdContentFrameVo().size() > currentTabIndex) {

            LpInfoAdContentVo.LpInfoAdContentFrameVo framevo = vo.getArrLpInfoAdContentFrameVo().get(currentTabIndex);
            if (framevo.getType().equals("2")) {

                for (int i = 0; i < framevo.getArrLpInfoAdContentSlotVo().size(); i++) {
                    View view = View.inflate(mPresenter.getmAct(), R.layout.cell_lp_card_infoad_tab_big_image_cell, null);

                    ImageView bigimage = view.findViewById(R.id.iv_lp_infoad_cell_bigimage);
                    TextView bigimageText = view.findViewById(R.id.tv_lp_infoad_cell_bigimage_text);
                    TextView bigimageTextDesc = view.findViewById(R.id.tv_lp_infoad_cell_bigimage_text_desc);
                    bigimageText.setText(Utils.convertHtml(framevo.getArrLpInfoAdContentSlotVo().get(i).getTitle()));
                    bigimageTextDesc.setText(Utils.convertHtml(framevo.getArrLpInfoAdContentSlotVo().get(i).getText()));


                    // Once loaded, a bitmap is stretched to screen width with its aspect ratio
                    // kept: height = screenWidth × intrinsicHeight / intrinsicWidth. For example,
                    // 1080 × 400 / 600 = 720. Returning false lets Glide still set the drawable on
                    // the view.
                    GlideUtil.Companion.setImageForGlideByDrawableWithCallback(mPresenter.getmAct(), framevo.getArrLpInfoAdContentSlotVo().get(i).getImage(), bigimage, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof BitmapDrawable) {
                                ViewGroup.LayoutParams params = bigimage.getLayoutParams();
                                params.height = Utils.getScreenWidth(mPresenter.getmAct()) * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                                bigimage.setLayoutParams(params);
                            }
                            return false;
                        }
                    });

                    frame_lp_infoad_desc.addView(view);
                    // The slot tag is what onClick reads to open this cell's links.
                    view.setTag(framevo.getArrLpInfoAdContentSlotVo().get(i));
                    view.setOnClickListener(this);

                    // The last cell gets the bottom background and no divider; every other cell
                    // gets the middle background and a visible divider.
                    if (framevo.getArrLpInfoAdContentSlotVo().size() - 1 == i) {
                        view.setBackgroundResource(R.drawable.bg_lp_powor_bot);
                        view.findViewById(R.id.v_lp_infoad_cell_bigimage_line).setVisibility(View.GONE);
                    } else {
                        view.setBackgroundResource(R.drawable.bg_lp_powor_mid);
                        view.findViewById(R.id.v_lp_infoad_cell_bigimage_line).setVisibility(View.VISIBLE);
                    }
                }
            } else {

                // Counts how many leading slots the image cell used: 0 or 1.
                int index = 0;
                // The image cell is used only when the first slot's image is non-empty; otherwise
                // that slot falls through to the text-cell loop.
                if (!framevo.getArrLpInfoAdContentSlotVo().isEmpty() && !Utils.isEmpty(framevo.getArrLpInfoAdContentSlotVo().get(0).getImage())) {

                    // The cell is inflated without a root, so it is added to the frame explicitly.
                    View view = View.inflate(mPresenter.getmAct(), R.layout.cell_lp_card_infoad_tab_image_cell, null);
                    frame_lp_infoad_desc.addView(view);
                    ImageView imageView = view.findViewById(R.id.iv_lp_infoad_cell_image);
                    TextView textview = view.findViewById(R.id.tv_lp_infoad_cell_image_text);
                    textview.setText(Utils.convertHtml(framevo.getArrLpInfoAdContentSlotVo().get(0).getTitle()));


                    GlideUtil.Companion.setImageForGlideByDrawableWithCallback(mPresenter.getmAct(), framevo.getArrLpInfoAdContentSlotVo().get(0).getImage(), imageView, new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof BitmapDrawable) {
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                // Same width-based height scaling as the big image cell.
                                params.height = Utils.getScreenWidth(mPresenter.getmAct()) * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                                imageView.setLayoutParams(params);
                            }
                            return false;
                        }
                    });

                    ViewGroup.LayoutParams params = textview.getLayoutParams();
                    // The caption is forced to a fixed dimen height instead of its XML height.
                    params.height = (int) mPresenter.getmAct().getResources().getDimension(R.dimen.infoad_cell_image_height);

                    textview.setLayoutParams(params);
                    view.setTag(framevo.getArrLpInfoAdContentSlotVo().get(0));
                    view.setOnClickListener(this);

                    // The image cell keeps its divider visible, since text cells may follow it.
                    view.setBackgroundResource(R.drawable.bg_lp_powor_bot);
                    view.findViewById(R.id.v_lp_infoad_cell_bigimage_line).setVisibility(View.VISIBLE);
                    index = 1;
                }

                // Starts after the image slot, if one was shown, so no slot is rendered twice.
                for (int i = index; i < framevo.getArrLpInfoAdContentSlotVo().size(); i++) {


                    View view = View.inflate(mPresenter.getmAct(), R.layout.cell_lp_card_infoad_tab_text_cell, null);
                    TextView textView = view.findViewById(R.id.tv_lp_infoad_cell_text);
                    textView.setText(Utils.convertHtml(framevo.getArrLpInfoAdContentSlotVo().get(i).getTitle()));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    ViewGroup.LayoutParams params = textView.getLayoutParams();
                    params.height = (int) mPresenter.getmAct().getResources().getDimension(R.dimen.infoad_cell_text_height);
                    textView.setLayoutParams(params);


                    frame_lp_infoad_desc.addView(view);
                    view.setTag(framevo.getArrLpInfoAdContentSlotVo().get(i));
                    view.setOnClickListener(this);

                    // Only the final text cell hides its divider.
                    if (framevo.getArrLpInfoAdContentSlotVo().size() - 1 == i) {
                        view.findViewById(R.id.v_lp_infoad_cell_bigimage_line).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.v_lp_infoad_cell_bigimage_line).setVisibility(View.VISIBLE);
                    }
                }


            }
        }
    }


    @Override
    public void onClick(View v) {
        // Logged for every click, whether it hits a tab or a content cell.
        mPresenter.doEventTrackerFA("infocontent_ad");

        // Tab ids map to indexes 0 to 2. The stored position tells the presenter which list item
        // changed.
        if (v.getId() == R.id.tv_lp_infoad_tab1) {
            mPresenter.setInfoAdTabIndex(0, position);
        } else if (v.getId() == R.id.tv_lp_infoad_tab2) {
            mPresenter.setInfoAdTabIndex(1, position);
        } else if (v.getId() == R.id.tv_lp_infoad_tab3) {
            mPresenter.setInfoAdTabIndex(2, position);
        }
        // Tabs get no tag in this class, so a tab click only changes the index. A slot click
        // reports its click link and then opens its sub_url.
        if (v.getTag() instanceof LpInfoAdContentVo.LpInfoAdContentSlotVo) {
            Utils.clickLink(mPresenter.getmAct(), ((LpInfoAdContentVo.LpInfoAdContentSlotVo) v.getTag()).getClick());
            mPresenter.goActivityUseUrl(((LpInfoAdContentVo.LpInfoAdContentSlotVo) v.getTag()).getSub_url());
        }
    }
}
