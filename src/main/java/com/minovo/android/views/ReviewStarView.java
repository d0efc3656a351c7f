/*
 * A compound view that inflates cell_review_star into itself and shows a formatted review count
 * beside five stars. Both constructors run initialize, which keeps the five star images in display
 * order. setData parses both strings with Integer.valueOf, so text that is not a number throws
 * NumberFormatException.
 */
package com.minovo.android.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;

public class ReviewStarView extends LinearLayout {
    private Resources mRes;

    private TextView tvReviewCount;
    private ImageView[] imgStar;

    public ReviewStarView(Context context) {
        super(context);
        initialize(context);
    }

    public ReviewStarView(Context context, AttributeSet attr) {
        super(context, attr);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_review_star, this, true);

        mRes = context.getResources();

        tvReviewCount = (TextView)findViewById(R.id.tv_review_count);
        imgStar = new ImageView[5];
        imgStar[0] = (ImageView)findViewById(R.id.iv_review_start1);
        imgStar[1] = (ImageView)findViewById(R.id.iv_review_start2);
        imgStar[2] = (ImageView)findViewById(R.id.iv_review_start3);
        imgStar[3] = (ImageView)findViewById(R.id.iv_review_start4);
        imgStar[4] = (ImageView)findViewById(R.id.iv_review_start5);
    }

    public void setData (String reviewCount, String grade) {
        // The count is parsed and formatted with comma grouping before going into the review_count
        // string.
        tvReviewCount.setText(mRes.getString(R.string.review_count, Utils.toCommaString(Integer.valueOf(reviewCount))));

        int currentGrade = Integer.valueOf(grade);
        // A grade of zero or less changes no star image.
        if (currentGrade > 0) {
            // The grade is in tenths of a star. For example, 45 gives 4 full stars, and its
            // remainder of 5 gives a half star in the fifth slot. Any non-zero remainder gives a
            // half star, and only the stars set here change their image.
            int fullCount = (currentGrade / 10);
            int halfCount = (currentGrade % 10);
            for (int i = 0; i < fullCount; i ++) {
                imgStar[i].setImageResource(R.drawable.br_24_star_full);
            }

            if (halfCount > 0) {
                imgStar[fullCount].setImageResource(R.drawable.br_24_star_half);
            }
        }
    }
}
