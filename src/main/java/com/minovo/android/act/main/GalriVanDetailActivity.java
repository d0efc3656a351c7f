/*
 * Reads a big-card value object from the "vo" intent extra with Gson and flattens it into a mixed
 * list of row objects that GalriVanMixedAdapter renders in a RecyclerView. buildItems picks a
 * layout from the card's TMPL_TP_CD template code. Depending on the template it adds banners,
 * goods headers, detail rows paired two per row, an ad, and a more button, and every list ends
 * with a FooterVo. onCreate builds the list with a cap of 3, and updateList rebuilds it with
 * another cap, which only changes template B's first section. A scroll listener adds up vertical
 * offset in scrollOffset to show or hide the top button, and clicking that button scrolls back and
 * resets the offset.
 */
package com.minovo.android.act.main;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.GalriVanMixedAdapter;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetail2Vo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetailVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsVo;
import com.minovo.android.vo.galrivan.GalriVanMoreBtnVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import app.main.activity.MinovoBaseActivity;

public class GalriVanDetailActivity extends MinovoBaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate from the intent extra; when it stays null the activity finishes before any
     * view or adapter is created.
     */
    public GalriVanBigCardVo bigCard;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public GalriVanMixedAdapter adapter;

    /**
     * Running sum of every dy passed to onScrolled, reset to 0 by the top button; 0 is read as "at
     * the top".
     */
    public int scrollOffset;
    public ImageView topButton;

    /**
     * Replaces all adapter rows with a freshly built list and redraws everything; passing
     * Integer.MAX_VALUE makes template B list every merged item.
     */
    public void updateList(int max) {
        adapter.setItems(buildItems(max));
        this.adapter.notifyDataSetChanged();
    }

    /**
     * cTypeMaxCount is read only by template "B": Integer.MAX_VALUE lists every merged item, and
     * any other value lists at most three. An unknown template code finishes the activity, yet the
     * method still returns a list holding just the footer.
     */
    public ArrayList<Object> buildItems(int cTypeMaxCount) {
        ArrayList<Object> items = new ArrayList();
        GalriVanGoodsDetailVo goodsDetailVo;
        int i;
        switch (this.bigCard.getTMPL_TP_CD()) {
            case "A":
                if (this.bigCard.getBannersFrame() != null) {
                    items.add(this.bigCard.getBannersFrame());
                }

                // A non-null goods list is assumed to have at least one entry, because get(0) is
                // called without a size check.
                if (this.bigCard.getGoodsList() != null) {
                    items.add(this.bigCard.getGoodsList().get(0));
                    if (this.bigCard.getGoodsList().get(0).getGoodsDetailList() != null) {
                        // Template A pairs entry 0's details two per row, only for indices below
                        // 4, so at most two rows come before the ad. With 7 details this gives
                        // rows (0,1), (2,3), then the ad, then (4,5), (6,null).
                        for (int i1 = 0; i1 < this.bigCard.getGoodsList().get(0).getGoodsDetailList().size() && i1 < 4; i1 += 2) {
                            goodsDetailVo = null;
                            // When the count is odd, the last row's right slot stays null.
                            if (this.bigCard.getGoodsList().get(0).getGoodsDetailList().size() > i1 + 1) {
                                goodsDetailVo = this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i1 + 1);
                            }

                            items.add(new GalriVanGoodsDetail2Vo(this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i1), goodsDetailVo));
                        }
                    }

                    // Only the first ad is used, placed between the first four details and the
                    // rest.
                    if (this.bigCard.getAdList() != null) {
                        items.add(this.bigCard.getAdList().get(0));
                    }

                    if (this.bigCard.getGoodsList().get(0).getGoodsDetailList() != null) {
                        // Starts at index 4, where the capped loop stopped, so no detail is
                        // repeated or skipped.
                        for (i = 4; i < this.bigCard.getGoodsList().get(0).getGoodsDetailList().size(); i += 2) {
                            goodsDetailVo = null;
                            if (this.bigCard.getGoodsList().get(0).getGoodsDetailList().size() > i + 1) {
                                goodsDetailVo = this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i + 1);
                            }

                            items.add(new GalriVanGoodsDetail2Vo(this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i), goodsDetailVo));
                        }
                    }
                }
                break;
            case "B":
                // Template B merges the first detail of goods entry 0 with every detail of entry 1
                // into one flat list, shown one item per row.
                ArrayList<GalriVanGoodsDetailVo> arrayList = new ArrayList();
                if (this.bigCard.getGoodsList() != null) {
                    if (this.bigCard.getGoodsList() != null && this.bigCard.getGoodsList().get(0).getGoodsDetailList() != null) {
                        arrayList.add(this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(0));
                    }

                    if (this.bigCard.getGoodsList().size() > 1 && this.bigCard.getGoodsList().get(1).getGoodsDetailList() != null) {
                        for (i = 0; i < this.bigCard.getGoodsList().get(1).getGoodsDetailList().size(); ++i) {
                            arrayList.add(this.bigCard.getGoodsList().get(1).getGoodsDetailList().get(i));
                        }
                    }

                    // The expanded case shows all items and still adds a more button; items held
                    // only these rows, so both counts it carries are equal.
                    if (cTypeMaxCount == Integer.MAX_VALUE) {
                        for (i = 0; i < arrayList.size(); ++i) {
                            items.add(arrayList.get(i));
                        }

                        items.add(new GalriVanMoreBtnVo(items.size(), arrayList.size()));
                    } else {
                        // 3개를 넘으면 더보기 버튼이 추가된다.
                        for (i = 0; i < 3 && i < arrayList.size(); ++i) {
                            items.add(arrayList.get(i));
                        }

                        // items holds only the merged rows here, so this compares shown with
                        // total. With 5 merged items, 3 are shown and a button with (3, 5) is
                        // added; with 3 or fewer no button is added.
                        if (items.size() != arrayList.size()) {
                            items.add(new GalriVanMoreBtnVo(items.size(), arrayList.size()));
                        }
                    }

                    // A third goods entry, when present, becomes a header row followed by its
                    // details paired two per row, with no cap.
                    if (this.bigCard.getGoodsList().size() > 2) {
                        items.add(this.bigCard.getGoodsList().get(2));
                    }

                    if (this.bigCard.getGoodsList().size() > 2 && this.bigCard.getGoodsList().get(2).getGoodsDetailList() != null) {
                        for (i = 0; i < this.bigCard.getGoodsList().get(2).getGoodsDetailList().size(); i += 2) {
                            goodsDetailVo = null;
                            if (this.bigCard.getGoodsList().get(2).getGoodsDetailList().size() > i + 1) {
                                goodsDetailVo = this.bigCard.getGoodsList().get(2).getGoodsDetailList().get(i + 1);
                            }

                            items.add(new GalriVanGoodsDetail2Vo(this.bigCard.getGoodsList().get(2).getGoodsDetailList().get(i), goodsDetailVo));
                        }
                    }
                }
                break;
            case "C":
                if (this.bigCard.getGoodsList() != null) {
                    // Template C leads with the first detail of goods entry 1, then the Integer 61
                    // as its own list element, then the same header, capped pairs, ad and
                    // remaining pairs as template A, without a banner.
                    if (this.bigCard.getGoodsList().size() > 1 && this.bigCard.getGoodsList().get(1).getGoodsDetailList() != null) {
                        items.add(this.bigCard.getGoodsList().get(1).getGoodsDetailList().get(0));
                    }

                    // The adapter receives a plain Integer here, not a value object, so it must
                    // handle that item type.
                    items.add(61);
                    items.add(this.bigCard.getGoodsList().get(0));
                    if (this.bigCard.getGoodsList().get(0).getGoodsDetailList() != null) {
                        for (i = 0; i < this.bigCard.getGoodsList().get(0).getGoodsDetailList().size() && i < 4; i += 2) {
                            goodsDetailVo = null;
                            if (this.bigCard.getGoodsList().get(0).getGoodsDetailList().size() > i + 1) {
                                goodsDetailVo = this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i + 1);
                            }

                            items.add(new GalriVanGoodsDetail2Vo(this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i), goodsDetailVo));
                        }
                    }

                    if (this.bigCard.getAdList() != null) {
                        items.add(this.bigCard.getAdList().get(0));
                    }

                    if (this.bigCard.getGoodsList().get(0).getGoodsDetailList() != null) {
                        for (i = 4; i < this.bigCard.getGoodsList().get(0).getGoodsDetailList().size(); i += 2) {
                            goodsDetailVo = null;
                            if (this.bigCard.getGoodsList().get(0).getGoodsDetailList().size() > i + 1) {
                                goodsDetailVo = this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i + 1);
                            }

                            items.add(new GalriVanGoodsDetail2Vo(this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i), goodsDetailVo));
                        }
                    }
                }
                break;
            case "D":
                if (this.bigCard.getBannersFrame() != null) {
                    items.add(this.bigCard.getBannersFrame());
                }

                // Template D pairs every detail of entry 0 with no cap and no ad in between.
                if (this.bigCard.getGoodsList() != null) {
                    items.add(this.bigCard.getGoodsList().get(0));
                    if (this.bigCard.getGoodsList().get(0).getGoodsDetailList() != null) {
                        for (i = 0; i < this.bigCard.getGoodsList().get(0).getGoodsDetailList().size(); i += 2) {
                            goodsDetailVo = null;
                            if (this.bigCard.getGoodsList().get(0).getGoodsDetailList().size() > i + 1) {
                                goodsDetailVo = this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i + 1);
                            }

                            items.add(new GalriVanGoodsDetail2Vo(this.bigCard.getGoodsList().get(0).getGoodsDetailList().get(i), goodsDetailVo));
                        }
                    }
                }
                break;
            case "F":
                // Template F shows only the banner frame and the first goods entry, with no detail
                // rows.
                if (this.bigCard.getBannersFrame() != null) {
                    items.add(this.bigCard.getBannersFrame());
                }

                if (this.bigCard.getGoodsList() != null) {
                    items.add(this.bigCard.getGoodsList().get(0));
                }
                break;
            default:
                // The toast shows only when the mobile subdomain contains "stage"; finish runs in
                // every case, and control then falls out of the switch to the footer.
                if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                    Toast.makeText(this, "타입에 맞지 않는 데이터 입니다 " + this.bigCard.getTMPL_TP_CD(), Toast.LENGTH_SHORT).show();
                }

                this.finish();
        }

        // Every path, the unknown-template path included, ends with a footer row, so the returned
        // list always has at least one element.
        items.add(new FooterVo());
        return items;
    }

    @Override
    public void finish() {
        // Each close path here, including the back button and the missing-data path in onCreate,
        // goes through this override, so the exit animation follows every finish.
        super.finish();
        this.applyExitAnimation();
    }

    @Override
    public void onClick(View view) {
        // The back check and the top check are separate ifs, not else-if; both ids are tested on
        // every click.
        if (view.getId() == R.id.btn_back) {
            this.finish();
        }

        if (view.getId() == this.topButton.getId()) {
            this.topButton.setVisibility(View.GONE);
            // Resetting scrollOffset together with the jump keeps the listener's running sum in
            // step with the real position.
            this.recyclerView.scrollToPosition(0);
            this.scrollOffset = 0;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bigCard stays null when the extra is missing, empty, or fails to parse; parse exceptions
        // are swallowed, so all three reach the same finish path below.
        this.bigCard = null;
        if (this.getIntent() != null) {
            String voStr = this.getIntent().getStringExtra("vo");
            if (!AppUtils.isEmpty(voStr)) {
                try {
                    Gson gson = (new GsonBuilder()).serializeNulls().create();
                    this.bigCard = gson.fromJson(voStr, GalriVanBigCardVo.class);
                } catch (Exception exception) {
                }
            }
        }

        // With no card the activity finishes before setContentView, so topButton, recyclerView and
        // adapter stay unset.
        if (this.bigCard == null) {
            if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                Toast.makeText(this, "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
            }

            this.finish();
        } else {
            this.setContentView(R.layout.activity_trend_pickup_detail);
            this.findViewById(R.id.btn_back).setOnClickListener(this);
            TextView tv_title = this.findViewById(R.id.tv_title);
            // The title is parsed as HTML, so markup in it styles the text.
            tv_title.setText(Html.fromHtml(this.bigCard.getTitle()));
            TextView tv_subtitle = this.findViewById(R.id.tv_subtitle);
            if (this.bigCard.isSubtitleVisible()) {
                tv_subtitle.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so the
                // views below do not shift.
                tv_subtitle.setVisibility(View.INVISIBLE);
            }

            this.topButton = (ImageView) this.findViewById(R.id.btn_top);
            this.topButton.setOnClickListener(this);
            this.scrollOffset = 0;
            this.layoutManager = new LinearLayoutManager(this);
            this.recyclerView = (RecyclerView) this.findViewById(R.id.rv_trend_pickup);
            this.recyclerView.setItemViewCacheSize(10);
            this.recyclerView.setDrawingCacheEnabled(true);
            this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            this.recyclerView.setLayoutManager(this.layoutManager);
            // The offset is only a sum of deltas. The button hides only when the sum returns to
            // exactly 0, for example after scrolling down 120 and back up 120.
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    GalriVanDetailActivity activity = GalriVanDetailActivity.this;
                    activity.scrollOffset += dy;
                    if (GalriVanDetailActivity.this.scrollOffset == 0) {
                        GalriVanDetailActivity.this.topButton.setVisibility(View.GONE);
                    } else if (GalriVanDetailActivity.this.topButton.getVisibility() != View.VISIBLE) {
                        GalriVanDetailActivity.this.topButton.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
            this.adapter = new GalriVanMixedAdapter(this, this.bigCard);
            // The first build uses a cap of 3, so template B opens collapsed.
            ArrayList<Object> items = this.buildItems(3);
            if (items.size() <= 0) {
                return;
            }

            // Rows are set before the adapter is attached, and the screen is then reported to
            // tracking under the name "galrivan".
            this.adapter.setItems(items);
            this.recyclerView.setAdapter(this.adapter);
            ((ApplicationMinovo) this.getApplication()).trackScreen(this, "galrivan");
        }
    }
}
