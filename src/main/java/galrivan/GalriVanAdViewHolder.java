/*
 * Shows an ad card's tag list as up to three rows of at most five tag text views each, filling
 * each row until the measured text would exceed the usable width. The constructor looks up the 15
 * tag views and registers a width callback. That callback stores the usable width and rebinds the
 * last ad. bindAd walks the rows, and layoutTags fills one row and returns the index of the first
 * tag left for the next row. Each tag view carries its absolute list index as its view tag, which
 * onClick uses to open that tag's URL.
 */
package galrivan;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.AppUtils;
import com.minovo.android.vo.galrivan.GalriVanADVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;

import app.main.activity.MinovoBaseActivity;

/**
 * 트렌드픽업 광고 태그 뷰홀더
 **/
public class GalriVanAdViewHolder extends GalriVanDetailHolder {
    public FrameLayout adFrame;
    public LinearLayout[] rowLayouts;
    public TextView[][] tagViews;
    /**
     * Usable row width in pixels: the item width minus 64dp, set in the width callback. While it
     * is still 0, the check in layoutTags hides the first tag of every row, so a bind before the
     * width is known leaves every row hidden until the callback rebinds.
     */
    public int tagFrameWidth = 0;
    public Rect tagTextBounds = new Rect();
    public GalriVanADVo adVo = null;
    public GalriVanAdViewHolder(View itemView, MinovoBaseActivity act,GalriVanBigCardVo vomother) {
        super(itemView, act);

        setBigCard(vomother);



        // Rebinds with the stored adVo once the width is known; bindAd returns at once if no ad
        // has been bound yet.
        awaitWidth(new WidthCallback() {
            @Override
            public void onWidthReady(int width) {
                tagFrameWidth =  width - AppUtils.dpToPx(activity, 64);
                bindAd(adVo);
            }
        });

        adFrame = itemView.findViewById(R.id.ViewAdContainer);
        rowLayouts = new LinearLayout[3];
        rowLayouts[0] = itemView.findViewById(R.id.LinearAdTag1);
        rowLayouts[1] = itemView.findViewById(R.id.LinearAdTag2);
        rowLayouts[2] = itemView.findViewById(R.id.LinearAdTag3);

        // Indexed [row][column]; a slot stays null when findTagView finds no view for its key.
        tagViews = new TextView[3][5];
        for(int j=0; j<5; j++){
            for(int i=0; i<3; i++){
                String tag = i + "_" + j;
                final TextView v = findTagView(tag);
                if(v !=  null)  tagViews[i][j] = v;

            }
        }
    }

    /**
     * Maps a "row_column" key, as built in the constructor, to one of the 15 tag text views inside
     * that row; any other key returns null.
     */
    public final TextView findTagView(String tag){
        switch (tag){
            case "0_0": return rowLayouts[0].findViewById(R.id.TextAdTag0);
            case "0_1": return rowLayouts[0].findViewById(R.id.TextAdTag1);
            case "0_2": return rowLayouts[0].findViewById(R.id.TextAdTag2);
            case "0_3": return rowLayouts[0].findViewById(R.id.TextAdTag3);
            case "0_4": return rowLayouts[0].findViewById(R.id.TextAdTag4);
            case "1_0": return rowLayouts[1].findViewById(R.id.TextAdTag5);
            case "1_1": return rowLayouts[1].findViewById(R.id.TextAdTag6);
            case "1_2": return rowLayouts[1].findViewById(R.id.TextAdTag7);
            case "1_3": return rowLayouts[1].findViewById(R.id.TextAdTag8);
            case "1_4": return rowLayouts[1].findViewById(R.id.TextAdTag9);
            case "2_0": return rowLayouts[2].findViewById(R.id.TextAdTag10);
            case "2_1": return rowLayouts[2].findViewById(R.id.TextAdTag11);
            case "2_2": return rowLayouts[2].findViewById(R.id.TextAdTag12);
            case "2_3": return rowLayouts[2].findViewById(R.id.TextAdTag13);
            case "2_4": return rowLayouts[2].findViewById(R.id.TextAdTag14);
        }
        return null;
    }

    /**
     * 광고 태그 bind
     */
    public void bindAd(Object object){
        GalriVanADVo Vo = (GalriVanADVo)object;
        adVo = Vo;
        if(adVo == null){
            return;
        }

        // An empty or null tag list leaves the background and the row visibility as they were.
        if( Vo.getTagList() != null && adVo.getTagList().size() > 0) {

            String color = adVo.getBgColor();

            // Accepts colors with or without a leading '#'; getBgColor() must not be null, and
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            if(!color.contains("#")){
                color = "#" + color;
            }

            adFrame.setBackgroundColor(Color.parseColor(color));
            // Index of the next unshown tag, carried from row to row. A row that consumed no tags
            // is hidden, and so is every later row, since each later row starts from the same
            // index and stops the same way.
            int saveIndex = 0;
            for(int i=0; i<rowLayouts.length; i++){
               int befo =  saveIndex;
                saveIndex = layoutTags(tagViews[i], Vo, saveIndex);
                if(befo != saveIndex){
                    rowLayouts[i].setVisibility(View.VISIBLE);
                }else rowLayouts[i].setVisibility(View.GONE);
            }
        }
    }



    /**
     * Fills one row's tag views starting at list index saveIndex and returns saveIndex plus the
     * number of tags shown. For each tag, width adds the title's text bounds (left plus right) and
     * 40dp. The tag whose total reaches tagFrameWidth is hidden and not counted, so it opens the
     * next row. Example: tagFrameWidth 300, 40dp = 80px, every title 60 wide: the totals are 140,
     * 280 and 420, so two tags show and the next row starts at saveIndex + 2.
     */
    public int layoutTags(TextView[] tagViews, GalriVanADVo Vo, int saveIndex){
        int width = 0;
        int arrTagDataSize = Vo.getTagList().size();
        String title;


        AppUtils.log("LpListVo ------------------------------" +
                "strSpecs " +
                "tagFrameWidth" + tagFrameWidth +
                " Cons.MAIN_SCREEN_WIDTH " + Constants2.SCREEN_WIDTH);

        AppUtils.log("LpListVo ------------------------------" +
                "saveIndex1 " + saveIndex +
                " arrTagDataSize " + arrTagDataSize);
        int i =0;
        // Stops at the end of the list or after the row's five views, whichever comes first.
        for(; i+saveIndex < arrTagDataSize &&  i < tagViews.length; i++){



            title = Vo.getTagList().get(i+saveIndex).getTitle();
            // An empty title ends the row without being counted, so every later row also stops on
            // it and is hidden.
            if(AppUtils.isEmpty(title)){
                tagViews[i].setVisibility(View.GONE);
                break;
            }
            tagViews[i].setText(title);
            tagViews[i].getPaint().getTextBounds(title, 0, title.length(), tagTextBounds);
            // Absolute index into the tag list, read back by onClick.
            tagViews[i].setTag(i+saveIndex);
            tagViews[i].setOnClickListener(this);
            AppUtils.log("LpListVo ------------------------------" +
                    "i " + i +
                    " str " + title + " " + Vo.getTagList().get(i+saveIndex).getUrl());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagViews[i].getLayoutParams();
            params.leftMargin = AppUtils.dpToPx(itemView.getContext(), 5);
            params.rightMargin = AppUtils.dpToPx(itemView.getContext(), 5);
            width +=  tagTextBounds.left + tagTextBounds.right;
            width += AppUtils.dpToPx(itemView.getContext(), 40);

            AppUtils.log("LpListVo ------------------------------" +
                    "i " + i +
                    " width " + width
                    + " tagFrameWidth " + tagFrameWidth);

            if(tagFrameWidth<=width){
               tagViews[i].setVisibility(View.GONE);
                break;
            }else tagViews[i].setVisibility(View.VISIBLE);

        }

        // Hides every view from the stopping position on, so tags left from an earlier, longer
        // bind don't stay visible.
        for(int j = i ; j < tagViews.length; j++){

            AppUtils.log("LpListVo ------------------------------" +
                    "remove j " + j);
            tagViews[j].setVisibility(View.GONE);
        }
        return saveIndex + i;
    }

    @Override
    public void onClick(View v) {

        if(v == null) return;
        // Ignores views without an Integer tag; the index must still be within adVo's current tag
        // list.
        if(!(v.getTag() instanceof Integer)) return;
        int tag = (int)v.getTag();
        String url = adVo.getTagList().get(tag).getUrl();
        this.openUrl(url);



    }
}
