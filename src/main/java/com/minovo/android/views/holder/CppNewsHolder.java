/*
 * Lays out up to four news rows in four fixed frames and opens a news page on tap. onBind hides
 * every frame, and each bind call then takes the first hidden frame from getLastFrame, so frames
 * fill in call order and extra rows are dropped once all four are visible. When g_cate is 4 or
 * less, the first frame shows rows 0 and 1 as a two-image cell and rows 2 to 4 follow as text
 * cells. For larger g_cate every row is a text cell. Each cell's click builds a URL from the row's
 * kb_no and the app version.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.CppNewsVo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CppNewsHolder extends RecyclerView.ViewHolder {
    private final String TAG = "CppNewsHolder";

    private CppActivity mActivity;

    private View rootView;
    private View [] frameView;
    private ImageLoader mImageLoader;

    public CppNewsHolder(View itemView, CppActivity activity) {
        super(itemView);

        rootView = itemView;
        mActivity = activity;

        mImageLoader = ImageLoader.getInstance();

        frameView = new View[4];
        frameView[0] = itemView.findViewById(R.id.frame_1);
        frameView[1] = itemView.findViewById(R.id.frame_2);
        frameView[2] = itemView.findViewById(R.id.frame_3);
        frameView[3] = itemView.findViewById(R.id.frame_4);


    }

    public void onBind(CppNewsVo cppNewsVo) {
        for (View view : frameView) {
            view.setVisibility(View.GONE);
        }

        ArrayList<CppNewsVo.DataVo> rows = cppNewsVo.list;

        // Example: six rows with g_cate 3 give frame 1 the image cell for rows 0 and 1, and frames
        // 2 to 4 the text cells for rows 2, 3 and 4; row 5 is dropped. With fewer than two rows
        // the loop does not run and nothing is shown.
        if (cppNewsVo.g_cate <= 4) {
            for (int i = 1; i < rows.size() && i <= 4; i++) {
                if (i == 1) {
                    bindImageCell(rows.get(0), rows.get(1));
                } else {
                    bindTextCell(rows.get(i));
                }
            }
        } else {
            // Rows past the fourth find no hidden frame and are skipped in bindTextCell.
            for (int i = 0; i < rows.size(); i++) {
                bindTextCell(rows.get(i));
            }
        }
    }

    private void bindTextCell(CppNewsVo.DataVo dataVo) {
        View lastFrame = getLastFrame();
        if (lastFrame == null) return;

        View imageCell = lastFrame.findViewById(R.id.image_cell);
        View textCell = lastFrame.findViewById(R.id.text_cell);

        // A frame may have held the other cell kind on an earlier bind, so both cells' visibility
        // is set on every bind.
        imageCell.setVisibility(View.GONE);
        textCell.setVisibility(View.VISIBLE);

        TextView title = (TextView) textCell.findViewById(R.id.title);
        title.setText(Utils.convertHtml(dataVo.mn_title));

        // The frame is made visible last, which marks it as used so the next getLastFrame call
        // moves on.
        lastFrame.setVisibility(View.VISIBLE);

        setOnClickListener(lastFrame, dataVo);
    }

    private void bindImageCell(CppNewsVo.DataVo leftDataVo, CppNewsVo.DataVo rightDataVo) {
        View lastFrame = getLastFrame();
        if (lastFrame == null) return;

        View imageCell = lastFrame.findViewById(R.id.image_cell);
        View textCell = lastFrame.findViewById(R.id.text_cell);

        textCell.setVisibility(View.GONE);
        imageCell.setVisibility(View.VISIBLE);

        TextView left_title = (TextView) imageCell.findViewById(R.id.left_title);
        TextView right_title = (TextView) imageCell.findViewById(R.id.right_title);
        ImageView left_image = (ImageView) imageCell.findViewById(R.id.left_image);
        ImageView right_image = (ImageView) imageCell.findViewById(R.id.right_image);

        Utils.setImageViewHeight(left_image, 185f, 140f);
        Utils.setImageViewHeight(right_image, 185f, 140f);

        left_title.setText(Utils.convertHtml(leftDataVo.mn_title));
        mImageLoader.displayImage(leftDataVo.mn_img, left_image);

        right_title.setText(Utils.convertHtml(rightDataVo.mn_title));
        mImageLoader.displayImage(rightDataVo.mn_img, right_image);

        // Clicks are set on the left and right roots, not on the frame, so each half opens its own
        // row.
        setOnClickListener(imageCell.findViewById(R.id.left_root), leftDataVo);
        setOnClickListener(imageCell.findViewById(R.id.right_root), rightDataVo);

        lastFrame.setVisibility(View.VISIBLE);
    }

    // first frame that is not yet shown, or null when all are in use
    private View getLastFrame() {
        View lastView = null;
        for (View view : frameView) {
            if (view.getVisibility() != View.VISIBLE) {
                lastView = view;
                break;
            }
        }
        return lastView;
    }

    private void setOnClickListener(View view, CppNewsVo.DataVo dataVo) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: kb_no "77" gives strUrl_KnowShopping + "kbno=77&bbsname=news&verand=" +
                // version + "&freetoken=news"; the base URL and version are read from the activity
                // at tap time.
                String url = mActivity.strUrl_KnowShopping
                        + "kbno=" + dataVo.kb_no
                        + "&bbsname=news"
                        + "&verand=" + ((ApplicationMinovo) mActivity.getApplication()).getVer()
                        + "&freetoken=news";
                mActivity.shouldOverrideUrlLoading(null, url, null);

                mActivity.doEventTrackerFA("news");
            }
        });
    }
}
