/*
 * Shows a bottom sheet with the details of one e-money (point) entry, fetched from the server by
 * reference number. The caller invokes onBind with the reference number and a point-status code.
 * onBind gets a token through TokenManager, builds a detail URL, and requests it through
 * RxJava2ApiCallHelper. A successful JSON reply is parsed into EmoneyInfoVo.EmoneyDetail and
 * handed to a one-item RecyclerView adapter, whose view holder shows or hides the date, point,
 * order and cart-item sections. A zero reference, a token error, a request error, an empty reply
 * or a parse exception each go to setErrorPage, which binds an EmptyVo, hides the sheet and shows
 * an alert.
 */
package com.minovo.android.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.EmoneyInfoVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.google.gson.GsonBuilder;

public class EmoneyDetailBottomView extends DefaultBottomView {
    BottomItemAdapter mBottomViewAdapter;

    private RecyclerView mRecycler;

    private LinearLayout btn_close;

    private TextView tv_title;
    private Context mContext;

    LinearLayout mMainLayout;
    boolean isFolder = false;

    /**
     * Only STILL_ADD_POINT is compared against in this class, so any status other than 4,
     * including ADDED_POINT, gets the completed-point titles and labels.
     */
    public static int ADDED_POINT = 1; //적립완료 포인트 타입

    public static int STILL_ADD_POINT = 4; //적립예정 포인트 타입

    public EmoneyDetailBottomView(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public EmoneyDetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Both constructors call this. The layout is inflated with attachToRoot true, so its children
     * become children of this view and findViewById on this view finds them.
     */
    public void initialize(Context context) {
        LayoutInflater lf = LayoutInflater.from(context);
        lf.inflate(R.layout.cell_zzim_bottom, this, true);
        mContext = context;

        mRecycler = (RecyclerView) findViewById(R.id.rv_btil_btill_bottomsheet_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecycler.setLayoutManager(layoutManager);
        // Integer math multiplies before dividing. A screen height of 720 gives 720 * 240 / 360 =
        // 480 pixels. The view holder resets the height to this value for detail rows and to
        // WRAP_CONTENT for error rows.
        mRecycler.getLayoutParams().height = Cons.MAIN_SCREEN_HEIGHT * 240 / 360;
        btn_close = findViewById(R.id.btn_zzim_bottom_close);
        // frame_bottom_background is not declared here, so it comes from DefaultBottomView. A tap
        // on it dismisses the sheet with the same 300L argument the close button uses.
        frame_bottom_background = (LinearLayout) findViewById(R.id.frame_bottom_background);
        frame_bottom_background.setOnClickListener(v -> {
            hideBottomSheet(300L);
        });
        tv_title = (TextView) findViewById(R.id.tv_zzim_bottom_title);

        // The inflated layout contains a folder-manager button that this sheet hides and gives no
        // listener.
        findViewById(R.id.btn_zzim_folder_manager).setVisibility(View.GONE);
        // mMainLayout is this view itself. The cast succeeds only if DefaultBottomView is a
        // LinearLayout.
        mMainLayout = (LinearLayout) this;

        setAnimation();
    }

    /**
     * CNT_CODE is sent as the refSeq query value. POINT_STATUS picks the titles and is stamped on
     * the parsed detail. mActivity comes from the superclass and must be a BaseActivity, or the
     * casts throw.
     */
    public void onBind(int CNT_CODE, int POINT_STATUS) {
        // The shared-preference manager is created lazily, because getIDValue is read from it
        // below to request the token.
        if (((BaseActivity) mActivity).mShared == null) {
            ((BaseActivity) mActivity).mShared = SharedPrefManager.getInstance(mContext);
        }

        // A fresh adapter is made on every bind, so nothing from an earlier detail stays in it.
        mBottomViewAdapter = new BottomItemAdapter();


        btn_close.setOnClickListener(v -> {
            hideBottomSheet(300L);
        });

        // A zero reference number makes no request and shows the error state at once.
        if (CNT_CODE == 0) {
            showBottomSheet();
            setErrorPage(POINT_STATUS);
        } else {
            final int cnt = CNT_CODE;
            TokenManager.getInstance(mActivity).getToken(((BaseActivity) mActivity).mShared.getIDValue(), new TokenManager.onTokenManager() {
                @Override
                public void onTokenManager_getTokenValue(String _newToken, String _str2, String _str3) {
                    String targetUrl;
                    // A SERVER_TARGET containing "dev" uses DEPART_URL. Every other target uses
                    // SSL_DEPART_URL. The path and the refSeq and t1 query values are the same for
                    // both.
                    if (Cons.SERVER_TARGET.contains("dev")) {
                        targetUrl = Cons.DEPART_URL + "/my/api/getMyEmoneyDetailApp.jsp?refSeq=" + cnt + "&t1=" + _newToken;
                    } else {
                        targetUrl = Cons.SSL_DEPART_URL + "/my/api/getMyEmoneyDetailApp.jsp?refSeq=" + cnt + "&t1=" + _newToken;
                    }

                    // The request gets its response as a raw string. doOnError prints the stack
                    // trace and shows the error page, and onFailed below also shows it.
                    RxJava2ApiCallHelper.call(ApiHelper.getInstance(mContext).getService(MinovoApiService.class, true)
                            .getStringResponse(targetUrl).doOnError(mThrowable ->{
                                mThrowable.printStackTrace();
                                setErrorPage(POINT_STATUS);
                            }), new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String res) {
                            try {
                                // A null body, or a body whose trimmed text is the literal word
                                // null, counts as no data.
                                if (res != null && !res.trim().equals("null")) {
                                    EmoneyInfoVo.EmoneyDetail emoneyDetail = new GsonBuilder().serializeNulls().create().fromJson(res, EmoneyInfoVo.EmoneyDetail.class);
                                    // The type is stamped on the detail so the view holder can
                                    // choose the pending or completed labels.
                                    emoneyDetail.setType(POINT_STATUS);
                                    // The sheet is filled only when the order date is present.
                                    // Without it, the reply is dropped, and neither data nor an
                                    // error is shown.
                                    if (emoneyDetail.getCart_order_date() != null) {

                                        if (POINT_STATUS == STILL_ADD_POINT) {
                                            tv_title.setText("e머니 적립예정 상세");
                                        } else {
                                            tv_title.setText("e머니 적립 상세");
                                        }
                                        mBottomViewAdapter.setData(emoneyDetail);
                                        mRecycler.setAdapter(mBottomViewAdapter);
                                        mBottomViewAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    setErrorPage(POINT_STATUS);
                                }

                            } catch (Exception e) {
                                // Any exception while parsing or binding, such as malformed JSON,
                                // falls back to the error page.
                                e.printStackTrace();
                                setErrorPage(POINT_STATUS);
                            }
                        }

                        @Override
                        public void onFailed(Throwable mThrowable) {
                            setErrorPage(POINT_STATUS);
                        }
                    });
                }

                @Override
                public void onTokenManager_getTokenValueError(String _str1, String _str2, int _status) {
                    // If no token can be obtained, no request is made and the error page is shown.
                    setErrorPage(POINT_STATUS);
                }
            });

        }


    }

    /**
     * Sets the title from the status and binds an EmptyVo, which the view holder renders as the
     * error row. It then hides the sheet with a 1000L argument and opens a dialog whose message
     * says the details cannot be loaded, with one button that only closes it.
     */
    private void setErrorPage(int POINT_STATUS) {
        if (POINT_STATUS == STILL_ADD_POINT) {
            tv_title.setText("e머니 적립예정 상세");
        } else {
            tv_title.setText("e머니 적립 상세");
        }
        mBottomViewAdapter.setData(new EmptyVo(""));
        mRecycler.setAdapter(mBottomViewAdapter);
        mBottomViewAdapter.notifyDataSetChanged();
        hideBottomSheet(1000L);
        new AlertDialog.Builder(mContext)
                .setMessage("상세내역을 불러올 수 없습니다.")
                .setPositiveButton("확인", null)
                .create()
                .show();
    }


    /**
     * Holds at most one object, either an EmoneyDetail or an EmptyVo. The view holder decides the
     * layout from its runtime type.
     */
    private class BottomItemAdapter extends RecyclerView.Adapter {
        private Object detailItem;

        /**
         * This already refreshes the list. Callers still call notifyDataSetChanged again after
         * setAdapter.
         */
        private void setData(Object detailItem) {
            this.detailItem = detailItem;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.item_emoneydetail_bottom_sheet, parent, false);
            return new EmoneyDetailItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only EmoneyDetailItemViewHolder.
            EmoneyDetailItemViewHolder goodsHolder = (EmoneyDetailItemViewHolder) holder;
            goodsHolder.onBind(detailItem);
        }

        @Override
        public int getItemCount() {
            // With no data the list is empty. Any data gives exactly one row at position 0.
            if (detailItem == null) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public class EmoneyDetailItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_emoney_detial_date,
                ll_emoney_detial_order,
                ll_emoney_detial_items,
                ll_emoney_bot_note;

        RelativeLayout rl_emoney_detial_point;
        LinearLayout ll_emoney_error;

        TextView tv_point_inout_date,
                tv_point,
                tv_order_date,
                tv_order_shopname,
                tv_order_price;

        TextView tv_emoney_note;

        TextView tv_emoney_detial_point_title;

        TextView tv_emoney_detial_point_date;

        public EmoneyDetailItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_emoney_detial_date = itemView.findViewById(R.id.ll_emoney_detial_date);
            ll_emoney_detial_order = itemView.findViewById(R.id.ll_emoney_detial_order);
            ll_emoney_detial_items = itemView.findViewById(R.id.ll_emoney_detial_items);
            ll_emoney_bot_note = itemView.findViewById(R.id.ll_emoney_bot_note);
            rl_emoney_detial_point = itemView.findViewById(R.id.rl_emoney_detial_point);
            ll_emoney_error = itemView.findViewById(R.id.ll_emoney_error);

            tv_point_inout_date = itemView.findViewById(R.id.tv_point_inout_date);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_order_date = itemView.findViewById(R.id.tv_order_date);
            tv_order_shopname = itemView.findViewById(R.id.tv_order_shopname);
            tv_order_price = itemView.findViewById(R.id.tv_order_price);
            tv_emoney_note = itemView.findViewById(R.id.tv_emoney_note);

            tv_emoney_detial_point_title = itemView.findViewById(R.id.tv_emoney_detial_point_title);
            tv_emoney_detial_point_date = itemView.findViewById(R.id.tv_emoney_detial_point_date);
        }

        /**
         * Fills the inflated detail row. The notice text from DefineVo replaces the layout's note
         * only when it is non-empty. Objects that are neither EmptyVo nor EmoneyDetail change
         * nothing beyond that note.
         */
        public void onBind(Object subItem) {
            if (!Utils.isEmpty(DefineVo.getInstance().getMYPAGE_EMONEY_DETAIL_NOTICE_TEXT()))
                tv_emoney_note.setText(DefineVo.getInstance().getMYPAGE_EMONEY_DETAIL_NOTICE_TEXT());
            if (subItem instanceof EmptyVo) {
                ll_emoney_detial_date.setVisibility(View.GONE);
                rl_emoney_detial_point.setVisibility(View.GONE);
                ll_emoney_detial_order.setVisibility(View.GONE);
                ll_emoney_bot_note.setVisibility(View.VISIBLE);
                ll_emoney_error.setVisibility(View.VISIBLE);
                // The error row shrinks the list to its content instead of the fixed detail
                // height.
                mRecycler.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            } else if (subItem instanceof EmoneyInfoVo.EmoneyDetail) {
                // clearComposingText only ends input-method composing. The text already set stays
                // until setText below replaces it.
                tv_point_inout_date.clearComposingText();
                tv_point.clearComposingText();
                tv_emoney_detial_point_title.clearComposingText();
                tv_emoney_detial_point_date.clearComposingText();
                tv_order_date.clearComposingText();
                tv_order_price.clearComposingText();
                tv_order_shopname.clearComposingText();
                ll_emoney_error.setVisibility(View.GONE);
                // The detail branch restores the fixed 240/360 height that an earlier error row
                // may have replaced with WRAP_CONTENT.
                mRecycler.getLayoutParams().height = Cons.MAIN_SCREEN_HEIGHT * 240 / 360;
                EmoneyInfoVo.EmoneyDetail ed = (EmoneyInfoVo.EmoneyDetail) subItem;

                if (!Utils.isEmpty(ed.getPoint_date())) {
                    tv_point_inout_date.setText(ed.getPoint_date());
                    ll_emoney_detial_date.setVisibility(View.VISIBLE);
                } else {
                    ll_emoney_detial_date.setVisibility(View.GONE);
                }
                // The point block is shown only for a positive amount. Zero or negative amounts
                // hide it.
                if (ed.getPoint_in_out() > 0) {
                    tv_point.setText(Utils.getStrMoney(String.valueOf(ed.getPoint_in_out())));

                    if (ed.getType() == STILL_ADD_POINT) {
                        tv_emoney_detial_point_title.setText("적립 예정 포인트");
                        tv_emoney_detial_point_date.setText("※ 실제 적립금액은 변경될 수 있습니다.");
                    } else {
                        tv_emoney_detial_point_title.setText("적립 포인트");

                        // For completed points, the line reads "사용기간 : " followed by the point
                        // date, a tilde and the expiry date. For a point date A and an expiry date
                        // B, that gives "사용기간 : A~B".
                        String start_date = ed.getPoint_date();
                        String end_date = ed.getPoint_expire_date();
                        start_date = start_date + "~";
                        end_date = "사용기간 : " + start_date + end_date;
                        tv_emoney_detial_point_date.setText(end_date);
                    }

                    rl_emoney_detial_point.setVisibility(View.VISIBLE);
                } else {
                    rl_emoney_detial_point.setVisibility(View.GONE);
                }

                // Order date, shop name and total price are shown together, or the whole order
                // block is hidden when the order date is empty.
                if (!Utils.isEmpty(ed.getCart_order_date())) {
                    tv_order_date.setText(ed.getCart_order_date());
                    // The total goes through Utils.getStrMoney as a string, and the won suffix is
                    // appended after formatting.
                    tv_order_price.setText(Utils.getStrMoney(String.valueOf(ed.getCart_total_price())) + "원");
                    tv_order_shopname.setText(ed.getShop_name());
                    ll_emoney_detial_order.setVisibility(View.VISIBLE);
                } else {
                    ll_emoney_detial_order.setVisibility(View.GONE);
                }
                if (ed.getCart_detail().size() > 0) {
                    // Each cart entry becomes a new EDetailItemView appended to the items
                    // container, in list order.
                    for (int i = 0; i < ed.getCart_detail().size(); i++) {
                        ll_emoney_detial_items.addView(setSubItem(ed.getCart_detail().get(i), i, ed.getCart_detail().size()));
                    }
                }
            }
        }

        /**
         * Builds one cart row from data, which must be an EmoneyInfoVo.CartDetail or the cast
         * throws. position and size are used only to decide the border.
         */
        private EDetailItemView setSubItem(Object data, int position, int size) {
            EDetailItemView mItem = new EDetailItemView(mContext);
            EmoneyInfoVo.CartDetail cartDatail = (EmoneyInfoVo.CartDetail) data;
            TextView tv_order_goods_nm = mItem.findViewById(R.id.tv_order_goods_nm);
            tv_order_goods_nm.setText(cartDatail.getGoods_nm());
            TextView tv_order_item_price = mItem.findViewById(R.id.tv_order_item_price);
            tv_order_item_price.setText(Utils.getStrMoney(String.valueOf(cartDatail.getOrder_price())) + "원");
            tv_order_item_price = mItem.findViewById(R.id.tv_order_item_price);
            View v_bottom_border = mItem.findViewById(R.id.v_bottom_border);
            // Each row is newly built, so the border is shown by default and removed below only
            // for the last row. With size 3, position 2 gives 2 + 1 == 3, so that row has no
            // border.
            v_bottom_border.setVisibility(View.VISIBLE);
            // the last item has no bottom border
            if (position + 1 == size) {
                v_bottom_border.setVisibility(View.GONE);
            }

            return mItem;
        }

        /**
         * A plain LinearLayout that inflates one cart-item row into itself. setSubItem can then
         * look up the row's text views directly on it.
         */
        public class EDetailItemView extends LinearLayout {

            public EDetailItemView(Context context, AttributeSet attrs) {
                super(context, attrs);
                init(context);


            }

            public EDetailItemView(Context context) {
                super(context);
                init(context);


            }

            private void init(Context context) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // attachToRoot true places the row's views inside this LinearLayout rather than
                // returning a separate view.
                inflater.inflate(R.layout.cell_emoney_detail_order_item, this, true);
            }
        }
    }
}
