/*
 * Shows a mixed list of saved or recent goods, empty and error placeholders, a footer ad and a
 * footer in a grid RecyclerView. dataList holds these entries in display order: getItemViewType
 * maps each entry's class to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder sends the entry to that holder. Each goods entry keeps its own check state in
 * MyItemWrapper.isChecked. Checkbox changes come back through onCheckedChanged, which updates the
 * header holder set by prepareHeaderView. setLayoutManager and prepareHeaderView must run before
 * notifyGoodsItemCheckStateAll or a confirmed delete, because those use layoutManager and
 * goodsHolder without a null check.
 */
package com.minovo.android.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.act.main.mygoods.IZzimAdapterInterface;
import com.minovo.android.act.main.mygoods.MyItemWrapper;
import com.minovo.android.act.main.mygoods.ZzimFolder;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.holder.BlankViewHolder;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.views.holder.GoodsHeadHolder;
import com.minovo.android.views.holder.MainFooterADHolder;
import com.minovo.android.views.holder.MyItemEmptyViewHolder;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.MyItemEmptyVo;
import com.minovo.android.vo.RecentDBVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The adapter is the single OnCheckedChangeListener for every goods checkbox and finds the item
 * through the checkbox tag. Its IZzimAdapterInterface methods remove and insert goods entries at
 * the front of the list.
 */
public class MyGoodsAdapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener, IZzimAdapterInterface {
    private final String TAG = MyGoodsAdapter.class.getSimpleName();

    private final int VIEW_TYPE_EMPTY = 0;
    private final int VIEW_TYPE_GOODS_ITEM = 3;
    private final int VIEW_TYPE_ZZIM_ITEM = 4;
    private final int VIEW_TYPE_FAMILY = 7;
    private final int VIEW_TYPE_FOOT_AD = 8;
    private final int VIEW_TYPE_FOOTER = 9;
    private final int VIEW_TYPE_ERROR = 10;


    /**
     * Holds entries of several unrelated classes, and each index equals the adapter position. The
     * list is mutated in place, so callers that change it must send the matching notify call.
     */
    private ArrayList<Object> dataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private DataBaseUse mDataBase;
    private DisplayImageOptions mOption;
    private BaseActivity mActivity;
    private GridLayoutManager layoutManager;
    private GoodsHeadHolder goodsHolder;
    /**
     * Set true for the length of onBindViewHolder and read through isBinding(), so callers can
     * tell whether a change arrives during a bind.
     */
    private boolean isBinding = false;

    /**
     * Static, so the measured width and span count are shared by every adapter instance in the
     * process.
     */
    private static int width;
    private static int ItemSpan = -1;
    private ZzimFolder mFolder;


    public MyGoodsAdapter(BaseActivity activity) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mImageLoader = ImageLoader.getInstance();
        mDataBase = DataBaseUse.getInstance(mActivity);
        mOption = ((ApplicationMinovo) mActivity.getApplication()).getImageLoaderOption(R.drawable.minovo_rod, 50);
    }


    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // Remembers the grid's span count in the static ItemSpan when the manager is attached.
        ItemSpan = layoutManager.getSpanCount();
    }

    public void prepareHeaderView(GoodsHeadHolder holder) {
        goodsHolder = holder;
    }


    /**
     * Replaces the contents in place, and a null list just empties it. No notify call is made
     * here, so the caller must refresh the view.
     */
    public void setData(ArrayList<Object> list) {
        dataList.clear();
        if (list != null)
            dataList.addAll(list);
    }

    public void addData(int idx, Object obj) {
        // Only indices above 0 are accepted, so nothing can be placed before the first entry this
        // way. For example, addData(0, x) does nothing. An index larger than the list size makes
        // ArrayList throw.
        if (dataList != null && idx > 0) {
            dataList.add(idx, obj);
        }
    }



    public Object getData(int idx) {
        return dataList.get(idx);
    }

    /**
     * Returns the live backing list, not a copy, so outside edits change what the adapter shows.
     */
    public ArrayList<Object> getDataList() {
        return dataList;
    }


    public void clear() {
        dataList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Utils.Print("onCreateViewHolder viewType " + viewType);
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            // This case matches the TYPE value that an ADGoodsVo returns from getItemViewType. Ad
            // entries with any other TYPE get no holder built here.
            case Cons.RECYCLE_TYPE_FOOTER_AD:
                vh = new MainFooterADHolder(mActivity, makeLayout(R.layout.cell_main_footerad));
                break;

            case VIEW_TYPE_FOOTER:
                vh = new FooterHolder(makeLayout(R.layout.cell_minovo_footer_2020));
                break;

            case VIEW_TYPE_EMPTY:
                vh = new MyItemEmptyViewHolder(makeLayout(R.layout.cell_my_item_empty));
                break;

            case VIEW_TYPE_GOODS_ITEM:
                vh = new MyItemViewHolder(makeLayout(R.layout.cell_recent_item));
                break;

            case VIEW_TYPE_ERROR:
                // The error view is inflated against parent, so its root layout_ attributes are
                // kept. The other views go through makeLayout with no parent.
                vh = new BlankViewHolder(mInflater.inflate(R.layout.view_hotdeal_error, parent, false));
                break;
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The flag is cleared at the end of the method. An exception thrown by a holder's bind
        // would leave it set.
        isBinding = true;
        final Object Item = dataList.get(position);

        if (holder instanceof MyItemViewHolder) {
            MyItemViewHolder vh = (MyItemViewHolder) holder;
            vh.onBind(Item, position);

        } else if (holder instanceof MainFooterADHolder) {

            MainFooterADHolder mHolder = (MainFooterADHolder) holder;
            mHolder.OnBind(Item);

        }else if (holder instanceof FooterHolder) {

            FooterHolder mHolder = (FooterHolder) holder;
            // The footer holder gets no data entry and builds its content from the activity and
            // inflater alone.
            mHolder.onBind(mActivity,mInflater);

        } else if (holder instanceof MyItemEmptyViewHolder) {
            MyItemEmptyViewHolder mHolder = (MyItemEmptyViewHolder) holder;
            mHolder.onBind(Item);

        }

        isBinding = false;
    }

    @Override
    public int getItemViewType(int position) {

        Object Item = dataList.get(position);
        if (Item instanceof MyItemEmptyVo) {
            return VIEW_TYPE_EMPTY;
        } else if (Item instanceof MyItemWrapper) {
            return VIEW_TYPE_GOODS_ITEM;
        } else if (Item instanceof ADGoodsVo) {
            // An ad supplies its own view type from TYPE, so it must not collide with the
            // adapter's constants. onCreateViewHolder builds the ad holder only for RECYCLE_TYPE_FOOTER_AD.
            return ((ADGoodsVo) Item).TYPE;
        } else if (Item instanceof FooterVo) {
            return VIEW_TYPE_FOOTER;
        } else if (Item instanceof ErrorPageVo) {
            return VIEW_TYPE_ERROR;
        }

        // Entries of any other class fall back to the empty-placeholder type.
        return VIEW_TYPE_EMPTY;
    }


    @Override
    public int getItemCount() {

        return dataList.size();
    }


    /**
     * Binds one MyItemWrapper cell: name, price, image, compare or maker line, a selection
     * checkbox, a delete button and a click action.
     */
    class MyItemViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsImage, btnDelete;
        CheckBox chkButton;
        TextView tvGoodsName, tvMinProceFlag, tvMinPrice, tvWon, tvUpdate, tv_recent_etc, tv_compare;
        View rootView;

        private MyItemViewHolder(View v) {
            super(v);
            rootView = v;
            goodsImage = v.findViewById(R.id.goods_image);
            tvGoodsName = v.findViewById(R.id.goods_name);
            tvMinProceFlag = v.findViewById(R.id.min_price_flag);
            tvMinPrice = v.findViewById(R.id.min_price);
            tvWon = v.findViewById(R.id.won);
            tv_recent_etc = v.findViewById(R.id.tv_recent_etc);
            tv_compare = v.findViewById(R.id.tv_compare);

            chkButton = v.findViewById(R.id.chk_button);
            btnDelete = v.findViewById(R.id.btn_delete);

            goodsImage.setTag("goods_image");

        }

        void onBind(Object data, int position) {
            try {
                // A non-MyItemWrapper entry throws ClassCastException here. The outer catch prints
                // it, and the cell keeps whatever a recycled holder showed before.
                final MyItemWrapper item = (MyItemWrapper) data;

                tvGoodsName.setText(item.getModelName());
                final String price = item.getPrice();
                tvMinPrice.setText(price);

                // getPriceText() true selects the text_30a7f6 color for the price, and false
                // selects text_222222.
                if (item.getPriceText()) {
                    tvMinPrice.setTextColor(mActivity.getResources().getColor(R.color.text_30a7f6));
                } else {
                    tvMinPrice.setTextColor(mActivity.getResources().getColor(R.color.text_222222));
                }

                setGoodsImage(item, goodsImage);

                // When a mall count is present, the label and count are shown. Otherwise the label
                // shows the factory field of the recent entry's JSON and the count view is hidden.
                if (!Utils.isEmpty0(item.getMallCount())) {
                    tv_recent_etc.setText("가격비교");
                    tv_compare.setText(item.getMallCount());
                    tv_compare.setVisibility(View.VISIBLE);
                } else {
                    tv_recent_etc.setText(item.mRecentVo.jsonData.factory);
                    tv_compare.setVisibility(View.GONE);
                }


                // isVisible is one adapter-wide flag from setCheckVisible, so every goods cell
                // shows or hides its checkbox together.
                if (isVisible) {
                    chkButton.setVisibility(View.VISIBLE);
                } else {
                    chkButton.setVisibility(View.GONE);
                }

                // The listener is detached before setChecked. Otherwise, restoring a recycled
                // checkbox would call onCheckedChanged with the previous tag and write this state
                // into another item.
                chkButton.setOnCheckedChangeListener(null);
                chkButton.setChecked(item.isChecked);
                // The tag is how onCheckedChanged finds which MyItemWrapper to update.
                chkButton.setTag(item);
                chkButton.setOnCheckedChangeListener(MyGoodsAdapter.this);

                // A non-numeric price hides both the flag and the currency views. A numeric price
                // shows the currency, and shows the flag only when a model number exists.
                if (!Utils.isNumeric(price)) {
                    tvMinProceFlag.setVisibility(View.GONE);
                    tvWon.setVisibility(View.GONE);
                } else {
                    tvMinProceFlag.setVisibility(Utils.isEmpty0(item.getModelNo()) ? View.GONE : View.VISIBLE);
                    tvWon.setVisibility(View.VISIBLE);
                }

                btnDelete.setOnClickListener(v -> {

                    AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                    alert.setMessage("선택한 상품을 삭제하시겠습니까?");
                    alert.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setPositiveButton("확인", (dialog, which) -> {
                        // The database row is deleted by the recent code first, whether or not the
                        // list entry below is then removed.
                        DataBaseUse.getInstance(mActivity).delRecent(((MyItemWrapper) data).mRecentVo.code);    //삭제
                        // position is the value captured at bind time. The entry is removed only
                        // if that slot still holds a goods, empty or error entry. The header
                        // holder is then told through setDataChange, and the adapter itself sends
                        // no notify call here.
                        if (!dataList.isEmpty() && dataList.get(position) != null) {
                            Object removeIdx = dataList.get(position);
                            if(removeIdx instanceof MyItemWrapper || removeIdx instanceof MyItemEmptyVo || removeIdx instanceof ErrorPageVo) {
                                ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("myenuri_recent_item", "recent_del");
                                dataList.remove(position);
                                goodsHolder.setDataChange();
                            }
                        }
                    });
                    alert.show();
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("myenuri_recent_item", "recent_product");
                        // With a model number, the item is recorded as a recent entry with a "G:"
                        // code and the VIP page opens for a result. Without one, the target URL is
                        // fetched from the server first.
                        if (!Utils.isEmpty0(item.getModelNo())) {//모델번호가 있는 경우
                            mDataBase.insertRecent(new RecentDBVo(item.getModelName(), "G:" + item.getModelNo(), item.getImageUrl(), Cons.VIP_URL + "?modelno=" + item.getModelNo()));

                            Intent intent = new Intent(mActivity, VipActivity.class);
                            intent.putExtra("url", Cons.VIP_URL + "?modelno=" + item.getModelNo());
                            intent.addFlags(Cons.FLAGSET_VIP);
                            mActivity.startActivityForResult(intent, 602);
                            mActivity.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
                        } else {

                            // The request URL is GET_PLNO_INFO plus the PL number with any "P:"
                            // removed, followed by the app version and os=aos.
                            RxJava2ApiCallHelper.call(ApiHelper.getInstance(mActivity).getService(MinovoApiService.class, false).getStringResponse(Cons.GET_PLNO_INFO + item.getPlNo().replace("P:", "") + "&ver=" + ((ApplicationMinovo) mActivity.getApplication()).getVer() + "&os=aos"), new RxJava2ApiCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {

                                    try {
                                        // The response can arrive after the activity has closed,
                                        // so nothing is recorded or opened once the activity is
                                        // finishing.
                                        if (mActivity != null && !mActivity.isFinishing()) {
                                            JSONObject objData = new JSONObject(s);
                                            // The response's url field, passed through
                                            // Utils.getServerChange, is saved with the recent
                                            // entry and also loaded through the activity after the
                                            // click-out call. Parse errors are silently dropped,
                                            // and onFailed does nothing.
                                            mDataBase.insertRecent(new RecentDBVo(item.getModelName(), "P:" + item.getPlNo(), item.getImageUrl(), Utils.getServerChange(objData.optString("url"))));
                                            Utils.clickout(mActivity, Utils.getData(objData, "pl_no"), Utils.getData(objData, "shop_code"), "", Utils.getData(objData, "ca_code"));
                                            mActivity.shouldOverrideUrlLoading(null, Utils.getServerChange(objData.optString("url")), null);
                                        }
                                    }catch (Exception e){}
                                }

                                @Override
                                public void onFailed(Throwable e) {

                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Inflating with a null root discards the root's layout_ attributes, so RecyclerView gives
     * these cells its default layout params.
     */
    private View makeLayout(int res) {
        return mInflater.inflate(res, null, false);
    }


    /**
     * Adult goods show a fixed icon unless selectAdult() is true. Otherwise, the main image is
     * tried first, then the spare image, then the minovo_rod drawable. If both URLs are empty, the
     * view is left showing whatever it already had.
     */
    private void setGoodsImage(MyItemWrapper item, final ImageView goodsImage) {

        if (item.isAdultGoods() && !mDataBase.selectAdult()) {
            goodsImage.setImageResource(R.drawable.ic_19_default);
        } else {
            String imageUrl = item.getMainImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {

                mImageLoader.displayImage(imageUrl, goodsImage, mOption, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // This spare-image retry goes through the shared ImageLoader without
                        // mOption, so it uses the loader's default display options.
                        ImageLoader.getInstance().displayImage(item.getSpareImageUrl(), goodsImage, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                goodsImage.setImageResource(R.drawable.minovo_rod);
                            }
                        });
                    }
                });
            } else if (!TextUtils.isEmpty(item.getSpareImageUrl())) {
                mImageLoader.displayImage(item.getSpareImageUrl(), goodsImage, mOption, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        goodsImage.setImageResource(R.drawable.minovo_rod);
                    }
                });
            }
        }
    }


    /**
     * Writes the new state into the tagged item. The header then gets two updates: whether at
     * least one item is checked, for its button background, and whether every item is checked, for
     * its all-check box.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        Object tag = compoundButton.getTag();
        if (tag instanceof MyItemWrapper) {

            ((MyItemWrapper) tag).isChecked = b;
            if (goodsHolder != null) {
                goodsHolder.setBtnBackgroundCtrl(ischecked_allofone());
                goodsHolder.setAllCheck(notifyOneCheckStateChange());
            }
        }
    }


    //all check function
    private boolean notifyOneCheckStateChange() {
        // Becomes false at the first unchecked goods entry. With no goods entries at all, the loop
        // never clears it, so the result is true.
        boolean Ischecked = true;

        for (Object o : dataList) {
            if (o instanceof MyItemWrapper) {
                if (!((MyItemWrapper) o).isChecked) {
                    Ischecked = false;
                    break;
                }
            }
        }
        return Ischecked;
    }


    //cell 하나라도 체크가 되었는지...
    public boolean ischecked_allofone() {
        // Returns at the first checked goods entry. Non-goods entries are skipped.
        for (Object o : dataList) {
            if (o instanceof MyItemWrapper) {
                if (((MyItemWrapper) o).isChecked) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnItemChangeListener {
        public void onDelete();

        public void onSetCheckBox(boolean set);

        public void onDataChange();

        public void onDataChange(String s);
    }


    @Override
    public void removeGoodsItem() {

        // Walks from the end so that each removal does not shift the indices still to be visited.
        // For example, with [goodsA, goodsB, footer], it removes index 1 and then index 0, sending
        // notifyItemRemoved for each.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            Object remove = dataList.get(i);
            if (remove instanceof MyItemWrapper || remove instanceof MyItemEmptyVo || remove instanceof ErrorPageVo) {
                dataList.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    @Override
    public void insertGoodsItem(ArrayList<MyItemWrapper> goodsItem) {

        // A null or empty input hides the header and puts one empty placeholder at the top.
        // Otherwise every item is unchecked and the whole batch goes in at index 0, ahead of
        // existing entries. No notify call is made, so the caller must refresh the view.
        if (goodsItem == null || goodsItem.isEmpty()) {
            if (goodsHolder != null)
                goodsHolder.setVisibility(View.GONE);
            MyItemEmptyVo emptyZzim = new MyItemEmptyVo("찜 상품이 없습니다.", "", R.drawable.icon_minovo_zzim);
            dataList.add(0, emptyZzim);
        } else {
            for (MyItemWrapper Item : goodsItem) {
                Item.isChecked = false;
            }
            dataList.addAll(0, goodsItem);
        }
    }

    public boolean isBinding() {
        return isBinding;
    }

    /**
     * Stores the folder that callers later read back through getCurrentFolder. The binding code
     * never reads it.
     */
    public void setCurrentFolder(ZzimFolder folder) {
        mFolder = folder;
    }


    public ZzimFolder getCurrentFolder() {
        return mFolder;
    }

    public ArrayList<MyItemWrapper> getSelectedGoods() {

        ArrayList<MyItemWrapper> outArray = new ArrayList<>();

        // Collects checked goods in display order. The result is empty when nothing is checked.
        for (Object data : dataList) {
            if (data instanceof MyItemWrapper) {
                MyItemWrapper item = (MyItemWrapper) data;
                if (item.isChecked) {
                    outArray.add(item);
                }
            }
        }
        return outArray;
    }


    public static void showNonSelectedGoodsAlert(Context context) {

        // Not cancelable, so only the positive button closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage("선택된 상품이 없습니다.\n상품을 선택해 주세요.")
                .setCancelable(false)
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    public void notifyGoodsItemCheckStateAll(boolean checkedState) {
        // Sets the state on the data first, so cells bound later pick it up from isChecked.
        for (Object o : dataList) {
            if (o instanceof MyItemWrapper) {
                ((MyItemWrapper) o).isChecked = checkedState;
            }
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and this guard skips
        // the direct update in that case.
        if (firstVisibleItem >= 0 && lastVisibleItem <= dataList.size()) {
            for (int idx = firstVisibleItem; idx <= lastVisibleItem; idx++) {
                Object Item = dataList.get(idx);
                if (Item instanceof MyItemWrapper) {
                    View cell = layoutManager.findViewByPosition(idx);
                    CheckBox check = cell.findViewById(R.id.chk_button);
                    if (check != null) {
                        // Visible checkboxes are updated in place with the listener detached, so
                        // onCheckedChanged does not fire once per box and rebuild the header state
                        // for each.
                        check.setOnCheckedChangeListener(null);
                        check.setChecked(checkedState);
                        check.setOnCheckedChangeListener(this);
                    }
                }
            }
        }
        // The second argument is an item count, not an end position. For example, with last
        // visible item 5, positions 6 through 12 are marked changed.
        notifyItemRangeChanged(lastVisibleItem + 1, lastVisibleItem + 2);
    }


    // Measures the image width once and keeps the image height equal to it
    private void setSpan3ImageSize(final View goodsImage) {
        if (width == 0) {
            goodsImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    Utils.Print("getViewTreeObserver run 00odpss");
                    Utils.Print("getViewTreeObserver 1");

                    if (width == 0) {
                        goodsImage.getViewTreeObserver().removeOnPreDrawListener(this);
                        width = goodsImage.getMeasuredWidth();
                        changeImageSize(goodsImage);
                    } else
                        changeImageSize(goodsImage);
                    return true;
                }
            });
        } else {
            changeImageSize(goodsImage);
        }
    }


    private void changeImageSize(View goodsImage) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodsImage.getLayoutParams();
        if (params.height != width) {
            params.height = width;
            goodsImage.setLayoutParams(params);
        }
    }

    /**
     * Read only when a goods cell is bound, so changing it takes effect after the affected cells
     * are bound again.
     */
    private boolean isVisible = false;
    public void setCheckVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Adds 5dp of left, right and bottom spacing only to cells that take one grid span. Wider
     * cells get no offset.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private int ITEM_SPAN = 1;
        int paddingLeft = 0, paddingRight = 0, paddingBottom = 0;

        public ItemDecoration(Context context, int ITEM_SPAN) {
            int padding = Utils.pxFromDp(context, 5);
            paddingLeft = paddingRight = paddingBottom = padding;
            this.ITEM_SPAN = ITEM_SPAN;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int itemCount = parent.getAdapter().getItemCount();

            // The cast requires the RecyclerView to use a GridLayoutManager, and any other manager
            // throws ClassCastException here.
            GridLayoutManager managerr = (GridLayoutManager) parent.getLayoutManager();
            int spanSize = managerr.getSpanSizeLookup().getSpanSize(position);

            // For example, on a 2-span grid a goods cell with span size 1 gets the padding, while
            // an entry sized to the full width gets zero offsets.
            if (spanSize == 1) {
                outRect.left = paddingLeft;
                outRect.right = paddingRight;
                outRect.bottom = paddingBottom;
            }
        }
    }
}
