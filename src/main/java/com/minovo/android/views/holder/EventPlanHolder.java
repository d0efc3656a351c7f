/*
 * Shows an event plan section: a body image sized from the screen width and a horizontal list of
 * products parsed from a JSON string, ending with one trailing button cell. onBind hands the JSON,
 * the button text and the event title to the nested adapter. The adapter parses each array element
 * into a product entry with Gson, appends an AddBtnVo, and binds both kinds of entry onto the same
 * inflated layout by toggling which frame is visible. Taps on a product open its detail page and
 * taps on the trailing cell open the button's URL; both record analytics when the activity reports
 * that the link opened.
 */
package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.AddBtnVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class EventPlanHolder extends RecyclerView.ViewHolder {

    public ImageView event_body_img;
    public RecyclerView mRecyclerView;
    EventListAdapter mAdapter;
    EventListAdapter.OnItemChangeListener mlistener;
    /**
     * Static, so one value is shared by every instance of this holder; changeImageSizebodywidth
     * scales against it.
     */
    static int bodywidth;

    public EventPlanHolder(BaseActivity act, View itemView) {
        super(itemView);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_event_plan_view);
        // The list starts hidden and becomes visible only when onBind receives non-empty JSON.
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built once per holder with an empty item-change callback and is reused on
        // every bind.
        mAdapter = new EventListAdapter(act, mRecyclerView, R.layout.cell_eventlist_pager_item, (object) -> {

        });

        event_body_img = itemView.findViewById(R.id.event_body_img);

        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) event_body_img.getLayoutParams();
        mLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The height is 322/720 of the screen width; for example, 1080 wide gives 1080 * 322 / 720
        // = 483 pixels.
        mLayoutParams.height = Cons.MAIN_SCREEN_WIDTH * 322 / 720;
        event_body_img.setLayoutParams(mLayoutParams);
    }
    public void onBind(BaseActivity act, String jsonStr, String text, String eventtitle) {
        // A null or empty string hides the list; otherwise the adapter is refilled and reattached
        // so the list redraws from the new data.
        if(null != jsonStr && !Utils.isEmpty(jsonStr)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(jsonStr, text, eventtitle);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    // scales the image height to the body width, keeping the source aspect ratio
    protected void changeImageSizebodywidth(int s_w, int s_h) {

        // Multiplying before dividing keeps integer precision; for example, a 600x300 source with
        // bodywidth 1080 gives 300 * 1080 / 600 = 540. s_w must be nonzero or this throws
        // ArithmeticException.
        int new_h = (s_h * bodywidth) / s_w;

        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) event_body_img.getLayoutParams();

        // Layout params are reassigned only when the height really changes, which avoids a
        // needless layout request.
        if (mLayoutParams.height != new_h) {
            mLayoutParams.height = new_h;
            event_body_img.setLayoutParams(mLayoutParams);
        }
    }

    /**
     * Gson target for one product in the JSON array. The four annotated keys map to their fields,
     * and keys missing from the JSON leave those fields null. eventtitle is overwritten by setData
     * after parsing.
     */
    private class EventListDataVo {
        @SerializedName("imageUrl")
        String imageUrl = null;
        @SerializedName("minprice")
        String minprice = null;
        @SerializedName("modelno")
        String modelno = null;
        @SerializedName("modelnm")
        String modelnm = null;
        @SerializedName("url")
        String url = null;
        String eventtitle = "";

        public String getMinprice() { return minprice; }
        public String getModelno() { return modelno; }
        public String getModelnm() { return modelnm; }
        public String getImageUrl() { return imageUrl; }
        public String getUrl() { return url; }
        public void setEventtitle(String eventtitle) { this.eventtitle = eventtitle; }
        public String getEventtitle() { return eventtitle; }
    }

    /**
     * Adapter over a mixed list holding EventListDataVo entries followed by one AddBtnVo. It
     * passes itself to the image loader as the loading listener.
     */
    private static class EventListAdapter extends BaseCycleAdapter implements ImageLoadingListener, View.OnClickListener {

        private ArrayList<Object> mListData;
        private OnItemChangeListener mListener;

        private BaseActivity mAct = null;
        private LayoutInflater mInflater;
        DisplayImageOptions mDisplayImageOptions;
        RecyclerView mRv;
        int imageHeight;
        private int mLayoutId;

        public EventListAdapter(BaseActivity act, RecyclerView rv, int layout_id, OnItemChangeListener listener) {
            mInflater = LayoutInflater.from(act);
            mAct = act;
            mRv = rv;
            mRv.setDrawingCacheEnabled(true);
            mRv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            mLayoutId = layout_id;
            // Display options are built once from the application, with the minovo_rod drawable
            // and a plain bitmap displayer, and reused for every product image.
            mDisplayImageOptions = ((ApplicationMinovo) mAct.getApplication()).getImageLoaderOption(
                    R.drawable.minovo_rod, 0, new SimpleBitmapDisplayer());
            mListener = listener;
        }

        public void setData(String jsonStr, String text, String eventtitle) {
            // The list is reused across binds: it is cleared if present and created on the first
            // call.
            if (mListData != null) mListData.clear();
            else mListData = new ArrayList<Object>();
            // Whitespace-only JSON leaves the list empty and sends no change notification.
            if(null != jsonStr && !Utils.isEmpty(jsonStr.trim())) {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(jsonStr.trim()); // string
                // Malformed JSON makes parse throw JsonSyntaxException, and a top-level value that
                // is not an array makes getAsJsonArray throw IllegalStateException; neither is
                // caught here, so both propagate up through onBind.
                JsonArray jsonArray = element.getAsJsonArray();
                for (JsonElement arrayElement : jsonArray) {
                    // serializeNulls only affects serialization, so parsing here behaves like a
                    // default Gson.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    EventListDataVo dataVo = gson.fromJson(arrayElement, EventListDataVo.class);
                    dataVo.setEventtitle(eventtitle);
                    mListData.add(dataVo);
                }
                // The button cell is always appended last, so the item count is the array length
                // plus one; three products give four cells.
                mListData.add(new AddBtnVo(text));

                notifyDataSetChanged();
            }
        }

        public interface OnItemChangeListener {
            public void onDataChange(Object obj);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // The base adapter gets the first chance to create a holder; the configured layout is
            // inflated into a MyMenuListRecyclerHolder only when it returns null.
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

            if (holder == null) {
                return new MyMenuListRecyclerHolder(mAct, mInflater.inflate(mLayoutId, parent, false));
            } else {
                return holder;
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
            Object object = mListData.get(position);

            // Both entry kinds share one layout, so each branch shows its own frame and hides the
            // other; a recycled view may last have shown the other kind.
            if (object instanceof EventListDataVo) {
                EventListDataVo vo = (EventListDataVo) object;
                View itemView = viewholder.itemView;
                LinearLayout frame_product_list = itemView.findViewById(R.id.frame_product_list);
                frame_product_list.setVisibility(View.VISIBLE);
                ImageView iv_pager_item = itemView.findViewById(R.id.iv_pager_item);
                TextView tv_pager_item_name = itemView.findViewById(R.id.tv_pager_item_name);
                TextView tv_pager_price = itemView.findViewById(R.id.tv_pager_price);
                LinearLayout frame_add_btn = itemView.findViewById(R.id.frame_add_btn);
                frame_add_btn.setVisibility(View.GONE);
                iv_pager_item.setVisibility(View.VISIBLE);
                String img_url = vo.getImageUrl();
                if (img_url != null && !img_url.isEmpty()) {
                    try {
                        // Any exception from starting the load is caught and ignored, leaving the
                        // image view as it was.
                        ImageLoader.getInstance().displayImage(img_url, iv_pager_item, mDisplayImageOptions, this);
                    } catch (Exception e) {
                    }
                } else {
                    // Cancelling the pending load and clearing the drawable stop a recycled view
                    // from showing, or later receiving, the previous product's image.
                    ImageLoader.getInstance().cancelDisplayTask(iv_pager_item);
                    iv_pager_item.setImageDrawable(null);
                }

                TextView tv_pager_item_new = itemView.findViewById(R.id.tv_pager_item_new);
                tv_pager_item_name.setText(vo.getModelnm());
                tv_pager_price.setText(Utils.getStrMoney(vo.getMinprice()));

                itemView.setOnClickListener((v) -> {
                    // Example: modelno "42" gives BASE_URL + "/detail.jsp?modelno=42".
                    String link = Cons.BASE_URL + "/detail.jsp?modelno=" + vo.getModelno();
                    boolean blink = false;

                    blink = mAct.goLinkActivity(link);

                    if (blink) {
                        ApplicationMinovo application = (ApplicationMinovo) mAct.getApplication();
                        String tag = "promotion_item";
                        // The analytics label is the event title that setData copied into each
                        // entry.
                        application.doEventTrackerFA("home_promotion", tag, vo.getEventtitle());
                    }
                });
                itemView.setTag(vo);
            } else if (object instanceof AddBtnVo) {
                AddBtnVo vo = (AddBtnVo) object;
                View itemView = viewholder.itemView;
                LinearLayout frame_product_list = itemView.findViewById(R.id.frame_product_list);
                frame_product_list.setVisibility(View.GONE);
                LinearLayout frame_add_btn = itemView.findViewById(R.id.frame_add_btn);
                frame_add_btn.setVisibility(View.VISIBLE);
                itemView.setOnClickListener((v) -> {
                    String link = vo.getUrl();
                    ApplicationMinovo application = (ApplicationMinovo) mAct.getApplication();
                    // doTracker runs before navigation whatever the outcome, while the second
                    // event is logged only when the link opens.
                    application.doTracker(mAct, "plan");

                    boolean blink = mAct.goLinkActivity(link);

                    if (blink) {
                        application.doEventTrackerFA("home_promotion", "promotion_banner", "");
                    }
                });
                itemView.setTag(vo);
            }
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }


        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        }


        @Override
        public int getItemCount() {
            // Reports zero until setData has run once.
            return mListData == null ? 0 : mListData.size();
        }

    }
}
