/*
 * Finds the data-binding class for each inflated layout in a chain of lookups. A static
 * SparseIntArray turns an R.layout id into a local constant. getDataBinder sends that constant to
 * one of six group methods, chosen by (id - 1) / 50. The group method then checks the root view's
 * tag before it constructs a binding. LayoutTagIds maps a tag string back to its layout id, and
 * BindingPropertyNames turns BR ids back into property names. All three tables are filled in
 * static initializers when the class loads, and the methods here only read them afterwards.
 */
package com.minovo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.minovo.android.databinding.ShoppingmallInitDialogBindingImpl;
import com.minovo.android.databinding.ShoppingmallSettingDialogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because getDataBinder treats 0 as "not mapped". SparseIntArray.get
     * returns 0 for a key that was never put, so a constant of 0 could never be told apart from a
     * missing layout. This value gives (1 - 1) / 50 = 0 and lands in createBindingGroup0.
     */
    public static final int LAYOUT_ACCMULATE_DIALOG = 1;

    /**
     * Each constant does two jobs. It is the value stored in INTERNAL_IDS, and it is a case label
     * in the group method whose range holds it. Changing a value therefore moves its layout to
     * whichever group (value - 1) / 50 names, and the case has to move with it.
     */
    public static final int LAYOUT_ACTALARMSETTING = 2;

    public static final int LAYOUT_ACTBROWSER = 3;

    /**
     * The value is stored against R.layout.search_popular, and its group 0 case tests
     * "layout/search_popular_0". The constant's name does not predict which layout or tag it
     * serves, so follow the put in the static block rather than the name.
     */
    public static final int LAYOUT_ACTCPP = 4;

    public static final int LAYOUT_ACTLPNATIVE = 5;

    /**
     * Two keys are stored against this value: search_header2 and cell_bravatec_subitem_close. Its
     * group 0 case accepts either root tag and builds the same ContainerBinding for both. A view
     * from either layout therefore gets one binding class.
     */
    public static final int LAYOUT_ACTMAINADDRE = 6;

    public static final int LAYOUT_ACTMAKESHOPSEARCHLIST = 7;

    /**
     * The value is stored for R.layout.spec_card_list, and the case builds AiSearchResultBinding
     * only for that layout's tag. A view inflated from any other layout registered here would need
     * the same tag to pass.
     */
    public static final int LAYOUT_ACTSEARCHRENEWAL = 8;

    public static final int LAYOUT_ACTSPLASH = 9;

    public static final int LAYOUT_ACTSRPNATIVE = 10;

    public static final int LAYOUT_ACTSTEPAGREE = 11;

    public static final int LAYOUT_ACTSTEPCHGDEVICE = 12;

    /**
     * This is also the value for the upper-case id R.layout.TAB_TNK_EMPTY. Whichever layout id
     * arrives, the case still requires the tag "layout/ad_setting_0" to build
     * ThumbnailImageBindingImpl. Any other non-null tag throws IllegalArgumentException.
     */
    public static final int LAYOUT_ACTSTEPSETTING = 13;

    public static final int LAYOUT_ACTSTEPPER = 14;

    /**
     * The value is stored for R.layout.walk_view_chart, and its case builds CalculatedWidthBinding
     * for the tag "layout/walk_view_chart_0". (15 - 1) / 50 = 0 places it in group 0.
     */
    public static final int LAYOUT_ACTVIP = 15;

    public static final int LAYOUT_ACTIVITYADLIST = 16;

    /**
     * Shared by additem_more and cell_bravatec_subitem_additem. Both tags pass the group 0 check
     * and both yield SingleTextBinding. A rejected tag is reported under the name additem_more
     * only, whichever layout the view came from.
     */
    public static final int LAYOUT_ACTIVITYEARNPOINTSMORE = 17;

    public static final int LAYOUT_ACTIVITYEARNPOINTS = 18;

    /**
     * This is one of the values whose binding lives in com.minovo.android.databinding instead of
     * app.binding. The group method names that class fully qualified because the file imports only
     * the two shopping-mall dialog bindings from that package.
     */
    public static final int LAYOUT_ACTIVITYMYPAGE = 19;

    public static final int LAYOUT_ACTIVITYSETTING = 20;

    public static final int LAYOUT_ACTIVITYSHARE = 21;

    /**
     * The value is stored for R.layout.web_view_close, so the group 0 case compares against
     * "layout/web_view_close_0" and builds WebViewBinding3.
     */
    public static final int LAYOUT_ACTIVITYWEBVIEW = 22;

    /**
     * Its group 0 case builds EmptyMessageBinding2. LAYOUT_BESTITEMEMPTY (281) builds the same
     * class in group 5. One binding class can wrap two layouts this way, as long as each view
     * passes the tag check of its own case.
     */
    public static final int LAYOUT_BASEEMPTYHOLDER = 23;

    public static final int LAYOUT_BASEMARGINHOLDER = 24;

    /**
     * The value is stored for R.layout.item_sheet. (25 - 1) / 50 = 0, so group 0 handles it and
     * builds ProductCardBinding7 when the tag matches.
     */
    public static final int LAYOUT_BOTTOMSHEETCALENDAR = 25;

    public static final int LAYOUT_BOTTOMSHEETLOGIN = 26;

    public static final int LAYOUT_CELLAIITEM = 27;

    public static final int LAYOUT_CELLAIREVIEW = 28;

    public static final int LAYOUT_CELLALARMMENUITEM = 29;

    /**
     * This is also reached from the upper-case id R.layout.TAB_TNK_MORE. Either way, the view must
     * carry "layout/more_layout_0" to get ImageListItemBinding. Any other non-null tag throws.
     */
    public static final int LAYOUT_CELLBESTITEMEMPTY = 30;

    public static final int LAYOUT_CELLBESTITEMNEW = 31;

    public static final int LAYOUT_CELLBESTLISTITEM = 32;

    public static final int LAYOUT_CELLBESTSHOPICON = 33;

    public static final int LAYOUT_CELLBESTSORTITEM = 34;

    /**
     * This is the target of tab_bar and of R.layout.SHOPPING_REWARD_SUB_TAB. The group 0 case
     * accepts only the tab_bar tag and builds TabBinding.
     */
    public static final int LAYOUT_CELLBESTTAB = 35;

    public static final int LAYOUT_CELLCATEITEM = 36;

    public static final int LAYOUT_CELLCATERECENTITEM = 37;

    public static final int LAYOUT_CELLCATESERVICEITEM = 38;

    public static final int LAYOUT_CELLCATESHOPITEM = 39;

    public static final int LAYOUT_CELLCATEGORYETC = 40;

    public static final int LAYOUT_CELLCPCADSMART = 41;

    public static final int LAYOUT_CELLCPCGALLERYITEM = 42;

    public static final int LAYOUT_CELLEMPTYLISTHEADER = 43;

    public static final int LAYOUT_CELLSITEFOOTER2020 = 44;

    public static final int LAYOUT_CELLSITEFINDERINSEARCHHOLDER = 45;

    public static final int LAYOUT_CELLSITEFINDERITEMHOLDER = 46;

    public static final int LAYOUT_CELLSITEFINDEROPTIONSELECTBAR = 47;

    public static final int LAYOUT_CELLSITEFINDERPRICERHOLDER = 48;

    public static final int LAYOUT_CELLSITEFINDERSORTING = 49;

    /**
     * This is the last value of group 0, since (50 - 1) / 50 = 0, while 51 gives (51 - 1) / 50 =
     * 1. This constant and the next one sit on opposite sides of a group boundary. Inserting a
     * constant here without renumbering would push values across that boundary.
     */
    public static final int LAYOUT_CELLSITESMARTFINDERMIDDLECATEITEM = 50;

    /**
     * This is the first value of group 1. Its case tests three resource-folder tags (sw360dp,
     * sw240dp and the default folder) and returns a different binding class for each. All three
     * share one layout id, so one put covers them.
     */
    public static final int LAYOUT_CELLHEALTHITEM = 51;

    public static final int LAYOUT_CELLHEALTHNORESULTITEM = 52;

    public static final int LAYOUT_CELLLINKPRICEBOTTOM = 53;

    public static final int LAYOUT_CELLLINKPRICEITEM = 54;

    public static final int LAYOUT_CELLLPAIBOTTOM = 55;

    public static final int LAYOUT_CELLLPCARD = 56;

    public static final int LAYOUT_CELLLPCARDMAKESHOPLIST = 57;

    public static final int LAYOUT_CELLLPCARDOTHERSPEC = 58;

    /**
     * This is the target of coupon_item and of R.layout.BEST_COUPON. PriceCardBinding is built
     * only when the root tag is "layout/coupon_item_0". (59 - 1) / 50 = 1 places it in group 1.
     */
    public static final int LAYOUT_CELLLPCARDPLNO = 59;

    public static final int LAYOUT_CELLLPCARDSMARTFINDERFILTER = 60;

    public static final int LAYOUT_CELLLPCARDSMARTFINDERFILTERITEM = 61;

    public static final int LAYOUT_CELLLPCARDSOFTGOODS = 62;

    public static final int LAYOUT_CELLLPCARDLISTCHECKITEM = 63;

    public static final int LAYOUT_CELLLPCARDLISTHEADER = 64;

    public static final int LAYOUT_CELLLPCARDLISTSELECTRECYCLER = 65;

    public static final int LAYOUT_CELLLPEMPTYRECOMMEND = 66;

    public static final int LAYOUT_CELLLPEMPTYRECOMMENDITEM = 67;

    public static final int LAYOUT_CELLLPHEALTHFINDING = 68;

    /**
     * Shared by health_unit_slider and lp_range_filter. The group 1 case accepts both tags and
     * builds SettingsBinding2 for either. Error messages name health_unit_slider only.
     */
    public static final int LAYOUT_CELLLPHEALTHUNIT = 69;

    public static final int LAYOUT_CELLLPOPTIONSELECTBARLP = 70;

    public static final int LAYOUT_CELLLPPAGEINDEX = 71;

    public static final int LAYOUT_CELLLPPOWERLINK = 72;

    public static final int LAYOUT_CELLLPSHOPLISTCHECKITEM = 73;

    /**
     * Shared by filter_item and srp_cate_item. Both tags yield SelectableBinding, and a rejected
     * tag is reported under filter_item.
     */
    public static final int LAYOUT_CELLLPSRPFILTERCATEITEM = 74;

    public static final int LAYOUT_CELLLPSRPFILTERCATELIST = 75;

    public static final int LAYOUT_CELLLPSRPHEALTHADDITIONRATIOHOLDER = 76;

    public static final int LAYOUT_CELLLPSRPHEALTHGOODSRATIOITEM = 77;

    /**
     * Its case builds ListLayoutBinding. LAYOUT_ACTIVITYMAINADLIST (285) also builds that class in
     * group 5, from the activity_main_ad_list tag.
     */
    public static final int LAYOUT_CELLLPSUPERTOPLOOPLAYER = 78;

    public static final int LAYOUT_CELLLPSRPCPCLISTITEM = 79;

    public static final int LAYOUT_CELLLPSRPFINDER = 80;

    public static final int LAYOUT_CELLMAINADBOTTOM = 81;

    public static final int LAYOUT_CELLMAINADITEM = 82;

    public static final int LAYOUT_CELLMAINADPAGERCELL = 83;

    public static final int LAYOUT_CELLMAINADPAUSEPAGER = 84;

    /**
     * This is the target of empty_state and of R.layout.TAB_TNK_NO_DATA. LogoTextBinding needs the
     * tag "layout/empty_state_0". (85 - 1) / 50 = 1.
     */
    public static final int LAYOUT_CELLMAINBESTFOOTER = 85;

    public static final int LAYOUT_CELLMAINBESTHEADER = 86;

    public static final int LAYOUT_CELLMAINCAR = 87;

    public static final int LAYOUT_CELLMAINCARVIEWPAGERINNERITEM = 88;

    public static final int LAYOUT_CELLMAINCATEITEM = 89;

    public static final int LAYOUT_CELLMAINCATENEW = 90;

    public static final int LAYOUT_CELLMAINECLUBEVENT = 91;

    public static final int LAYOUT_CELLMAINECLUBEVENTITEM = 92;

    public static final int LAYOUT_CELLMAINFOOTERADRENEWAL = 93;

    public static final int LAYOUT_CELLMAINGUIDE = 94;

    public static final int LAYOUT_CELLMAINHEALTH = 95;

    public static final int LAYOUT_CELLMAINKNOWCOM = 96;

    public static final int LAYOUT_CELLMAINLINKPRICE = 97;

    public static final int LAYOUT_CELLMAINNAMBANNER = 98;

    public static final int LAYOUT_CELLMAINNAMSMART = 99;

    /**
     * This is the last value of group 1: (100 - 1) / 50 = 1, because integer division drops the
     * remainder of 49.
     */
    public static final int LAYOUT_CELLMAINNEWS = 100;

    /**
     * This is the first value of group 2: (101 - 1) / 50 = 2.
     */
    public static final int LAYOUT_CELLMAINNURIPLAY = 101;

    public static final int LAYOUT_CELLMAINNURIPLAYMENU = 102;

    public static final int LAYOUT_CELLMAINPICK = 103;

    public static final int LAYOUT_CELLMAINRECOMMEND = 104;

    public static final int LAYOUT_CELLMAINRELATIVE = 105;

    public static final int LAYOUT_CELLMAINSEARCHRANK = 106;

    public static final int LAYOUT_CELLMAINSEASONMENU = 107;

    public static final int LAYOUT_CELLMAINSEASONMENUITEM = 108;

    public static final int LAYOUT_CELLMAINSUBSCRIPT = 109;

    public static final int LAYOUT_CELLMAINSUBSCRIPTEMPTY = 110;

    public static final int LAYOUT_CELLMAINTEMPCHART = 111;

    public static final int LAYOUT_CELLMAINTIP = 112;

    public static final int LAYOUT_CELLMAINCENTERBANNER = 113;

    public static final int LAYOUT_CELLMAINGUIDEIDLEITEM = 114;

    public static final int LAYOUT_CELLMAINGUIDEWIDEITEM = 115;

    /**
     * This is the target of product_info and of R.layout.AD_BANNER. BannerItemBinding is returned
     * only for the tag "layout/product_info_0". (116 - 1) / 50 = 2.
     */
    public static final int LAYOUT_CELLMAINPICKVIEWPAGERITEM = 116;

    public static final int LAYOUT_CELLMAINRECOMVIEWPAGERINNERITEM = 117;

    /**
     * Shared by expand_list and lp_filter_cate_list. Both tags produce CategoryItemBinding3 in
     * group 2.
     */
    public static final int LAYOUT_CELLMAINRELATEVIEWPAGERITEM = 118;

    public static final int LAYOUT_CELLMAINSHOPPINGIMAGELISTHORIZONTALITEM = 119;

    public static final int LAYOUT_CELLMAINSHOPPINGKNOWCOMITEM = 120;

    public static final int LAYOUT_CELLMAINSHOPPINGLISTITEM = 121;

    public static final int LAYOUT_CELLMAINSHOPPINGNEWSITEM = 122;

    public static final int LAYOUT_CELLMAINTIPITEM = 123;

    public static final int LAYOUT_CELLMAKESHOPSEARCHITEM = 124;

    public static final int LAYOUT_CELLMAKESHOPSEARCHLISTEMPTY = 125;

    public static final int LAYOUT_CELLMARGINBAR = 126;

    public static final int LAYOUT_CELLMISSIONCOMPLETE = 127;

    public static final int LAYOUT_CELLMISSIONITEM = 128;

    public static final int LAYOUT_CELLMISSIONITEMTABLET = 129;

    public static final int LAYOUT_CELLNAPBANNER = 130;

    public static final int LAYOUT_CELLSEARCHAUTOCORRECTCATEGORY = 131;

    public static final int LAYOUT_CELLSEARCHAUTOCORRECTEVENT = 132;

    public static final int LAYOUT_CELLSEARCHAUTOCORRECTGUIDE = 133;

    public static final int LAYOUT_CELLSEARCHAUTOCORRECTHEALTH = 134;

    public static final int LAYOUT_CELLSEARCHAUTOCORRECTKEYWORD = 135;

    public static final int LAYOUT_CELLSEARCHAUTOCORRECTOFFICIAL = 136;

    public static final int LAYOUT_CELLSEARCHHEALTHWORDROW = 137;

    public static final int LAYOUT_CELLSEARCHOFFICIALROW = 138;

    public static final int LAYOUT_CELLSEARCHRANKITEM = 139;

    public static final int LAYOUT_CELLSEARCHRANKWORD = 140;

    public static final int LAYOUT_CELLSEARCHRECENTCATEITEM = 141;

    public static final int LAYOUT_CELLSEARCHRECENTCATEGORYLIST = 142;

    public static final int LAYOUT_CELLSEARCHRECENTGOODSEMPTY = 143;

    public static final int LAYOUT_CELLSEARCHRECENTGOODSTITLE = 144;

    /**
     * Builds RecentGoodsBinding. LAYOUT_SEARCHRECENTGOODSPAGE (277) also builds that class in
     * group 5, for the fragment_search_recent_goods tag.
     */
    public static final int LAYOUT_CELLSEARCHRECENTITEMVIEW = 145;

    public static final int LAYOUT_CELLSEARCHRECENTRECOMMENDITEMVIEW = 146;

    public static final int LAYOUT_CELLSHOPBESTLIST = 147;

    public static final int LAYOUT_CELLSHOPLOGINLISTSHOPINFO = 148;

    public static final int LAYOUT_CELLSHOPLOGINLISTSHOPINFONOTCON = 149;

    /**
     * This is the last value of group 2: (150 - 1) / 50 = 2.
     */
    public static final int LAYOUT_CELLSMARTFINDERMOREBUTTON = 150;

    /**
     * This is the first value of group 3: (151 - 1) / 50 = 3.
     */
    public static final int LAYOUT_CELLSMARTFINDERNEWSORTBARLP = 151;

    /**
     * Builds SearchCorrectBinding2, which LAYOUT_SEARCHAUTOKEYWORDITEM (276) also builds in group
     * 5.
     */
    public static final int LAYOUT_CELLSMARTFINDERSPECVIEWSEARCHSORT = 152;

    public static final int LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTBBSSCORERADIOITEM = 153;

    public static final int LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCATEMAP = 154;

    public static final int LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCKECHITEM = 155;

    public static final int LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTITEM = 156;

    public static final int LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTRADIOITEM = 157;

    public static final int LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSORT = 158;

    public static final int LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSRPCATE = 159;

    public static final int LAYOUT_CELLSMARTFINDERSUBITEMADDITEM = 160;

    public static final int LAYOUT_CELLSMARTFINDERSUBITEMCLOSE = 161;

    /**
     * This is the target of item_tab and of R.layout.productItem. ExhibitionItemBinding needs the
     * tag "layout/item_tab_0". (162 - 1) / 50 = 3.
     */
    public static final int LAYOUT_CELLSPECIALEXHIBITIONITEM = 162;

    public static final int LAYOUT_CELLSRPDCARD = 163;

    public static final int LAYOUT_CELLSRPEMPTY = 164;

    public static final int LAYOUT_CELLSTEPDATAITEM = 165;

    /**
     * This is the target of status_item and of R.layout.EVENT_BENEFIT. RewardStatusBinding needs
     * "layout/status_item_0".
     */
    public static final int LAYOUT_CELLSTEPDATAITEMMEMBER = 166;

    /**
     * Builds TabLayoutBinding3, which LAYOUT_BESTSHOPPINGLIST (283) also builds in group 5.
     */
    public static final int LAYOUT_CELLTABBRANDCATEICON = 167;

    public static final int LAYOUT_CELLTABMYRECENTITEM = 168;

    public static final int LAYOUT_CELLTABMYSUBSCRIBEITEMEMPTY2 = 169;

    public static final int LAYOUT_CELLTABRECENTHEADER = 170;

    public static final int LAYOUT_CELLTABSUBSCRIBEHEADER = 171;

    public static final int LAYOUT_DIALOGCONFIRM = 172;

    public static final int LAYOUT_DIALOGLPOTHERSPECDIALOG = 173;

    public static final int LAYOUT_DIALOGPUSH = 174;

    public static final int LAYOUT_FRAGRECYCLE = 175;

    public static final int LAYOUT_FRAGMENTALARMTAB = 176;

    public static final int LAYOUT_FRAGMENTBLANK = 177;

    public static final int LAYOUT_FRAGMENTCPPTAB = 178;

    public static final int LAYOUT_FRAGMENTDAILYSTEPCOUNT = 179;

    /**
     * Builds CurrentDateBinding, which LAYOUT_BESTSORT (279) also builds in group 5.
     */
    public static final int LAYOUT_FRAGMENTDAILYSTEPCOUNTPROGRESS = 180;

    public static final int LAYOUT_FRAGMENTEXHIBITION = 181;

    /**
     * Builds MainFragmentListBinding, which LAYOUT_FRAGMENTMAINEXHIBITION (275) also builds in
     * group 5.
     */
    public static final int LAYOUT_FRAGMENTMAINTAB = 182;

    /**
     * This is the target of card_step_count and of R.layout.USE_POINT. CardImageBinding3 needs
     * "layout/card_step_count_0".
     */
    public static final int LAYOUT_FRAGMENTMONTHLYSTEPCOUNT = 183;

    /**
     * This is the target of footer_expand and of R.layout.FOOTER. MenuGridBinding needs
     * "layout/footer_expand_0".
     */
    public static final int LAYOUT_FRAGMENTMONTHLYSTEPCOUNTCALENDAR = 184;

    public static final int LAYOUT_FRAGMENTRECYCLERVIEW = 185;

    public static final int LAYOUT_FRAGMENTSEARCHKEYWORD = 186;

    public static final int LAYOUT_FRAGMENTSEARCHRECENTGOODS = 187;

    public static final int LAYOUT_FRAGMENTSHOPPINGKNOW = 188;

    public static final int LAYOUT_FRAGMENTWEEKLYSTEPCOUNT = 189;

    public static final int LAYOUT_FRAGMENTWEEKLYSTEPCOUNTCHART = 190;

    public static final int LAYOUT_LAYOUTALARMSETTING = 191;

    /**
     * This is the target of tabs and of R.layout.USE_POINT_SUB_TAB. TabLayoutBinding2 needs
     * "layout/tabs_0". (192 - 1) / 50 = 3.
     */
    public static final int LAYOUT_LAYOUTBOTTOMNAVIGATION = 192;

    /**
     * This is the target of layout_daily_step_count_chart and of R.layout.EVENT_REWARD_BANNER.
     * ThumbnailCardBinding2 needs that layout's own tag.
     */
    public static final int LAYOUT_LAYOUTDAILYSTEPCOUNTCHART = 193;

    public static final int LAYOUT_LAYOUTDAILYSTEPCOUNTCHARTITEM = 194;

    public static final int LAYOUT_LAYOUTHEADER = 195;

    public static final int LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHART = 196;

    public static final int LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHARTITEM = 197;

    public static final int LAYOUT_LAYOUTSPEECHBUUBLE = 198;

    public static final int LAYOUT_LAYOUTSTARONESMALL = 199;

    /**
     * This is the last value of group 3: (200 - 1) / 50 = 3. Its binding, GoodsItemBinding3, is
     * also built for LAYOUT_BESTITEM (278).
     */
    public static final int LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHART = 200;

    /**
     * This is the first value of group 4: (201 - 1) / 50 = 4.
     */
    public static final int LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHARTITEM = 201;

    public static final int LAYOUT_RECYCLERCOMMON = 202;

    public static final int LAYOUT_RECYCLERDATEALARM = 203;

    public static final int LAYOUT_RECYCLEREMONEYBANNER = 204;

    /**
     * This is the target of emoney_tab and of R.layout.TAB_DATA. MyInfoHeaderBinding needs
     * "layout/emoney_tab_0".
     */
    public static final int LAYOUT_RECYCLEREMONEYBANNERTAB = 205;

    /**
     * This is the target of more_button_layout and of R.layout.USE_POINT_MORE. ImageTextRowBinding
     * needs "layout/more_button_layout_0".
     */
    public static final int LAYOUT_RECYCLEREMONEYBESTCOUPON = 206;

    public static final int LAYOUT_RECYCLEREMONEYBESTCOUPONLIST = 207;

    public static final int LAYOUT_RECYCLEREMONEYEVENTBENEFITITEM = 208;

    public static final int LAYOUT_RECYCLEREMONEYEVENTNOTICES = 209;

    public static final int LAYOUT_RECYCLEREMONEYEVENTREAWRDBANNER = 210;

    public static final int LAYOUT_RECYCLEREMONEYSHOPPINGREWARDSUBTAB = 211;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKEMPTYITEM = 212;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKHEADER = 213;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKITEM = 214;

    /**
     * This is the target of use_emoney and of R.layout.BEST_COUPON_LIST. TitleListBinding2 needs
     * "layout/use_emoney_0".
     */
    public static final int LAYOUT_RECYCLEREMONEYTABTNKMORE = 215;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKNODATAITEM = 216;

    public static final int LAYOUT_RECYCLEREMONEYUSEPOINT = 217;

    public static final int LAYOUT_RECYCLEREMONEYUSEPOINTHEADER = 218;

    public static final int LAYOUT_RECYCLEREMONEYUSEPOINTMORE = 219;

    public static final int LAYOUT_RECYCLEREMONEYUSEPOINTSUBTAB = 220;

    public static final int LAYOUT_RECYCLEREXHIBITIONSORTITEM = 221;

    public static final int LAYOUT_RECYCLERITEMALARM = 222;

    public static final int LAYOUT_RECYCLERITEMALARMSUB = 223;

    /**
     * This is the target of category_more and of R.layout.USE_POINT_HEADER. ToolbarBindingImpl
     * needs "layout/category_more_0".
     */
    public static final int LAYOUT_RECYCLERITEMCATEGORYDEPTH0 = 224;

    public static final int LAYOUT_RECYCLERITEMCATEGORYDEPTH1 = 225;

    public static final int LAYOUT_RECYCLERITEMCATEGORYDEPTH2 = 226;

    public static final int LAYOUT_RECYCLERITEMCATEGORYGROUP = 227;

    /**
     * Builds FrameBinding, which LAYOUT_FRAGMENTMAINLANDING (296) also builds in group 5.
     */
    public static final int LAYOUT_RECYCLERITEMCATEGORYIMAGEDEPTH2 = 228;

    public static final int LAYOUT_RECYCLERITEMCPPRECENTLYVIEWEDLIST = 229;

    public static final int LAYOUT_RECYCLERITEMCPPRECOMMENDSERVICE = 230;

    public static final int LAYOUT_RECYCLERITEMCPPSHOPPINGMALLLIST = 231;

    public static final int LAYOUT_RECYCLERITEMDAY = 232;

    public static final int LAYOUT_RECYCLERITEMMONTH = 233;

    public static final int LAYOUT_RECYCLERLINER = 234;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWBANNER = 235;

    /**
     * This is the target of item_shop_tag and of R.layout.SHOPPING_REWARD. CardItemBinding3 needs
     * "layout/item_shop_tag_0".
     */
    public static final int LAYOUT_RECYCLERSHOPPINGKNOWBOTTOMTYPE = 236;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWCOMMUNITY = 237;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWHOTCLIP = 238;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWMENU = 239;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWTITLE = 240;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWTOPIMAGETYPE = 241;

    public static final int LAYOUT_RECYCLERVIEWCALENDARPAGER = 242;

    /**
     * This value and the next are the two whose bindings are imported at the top of the file, so
     * group 4 names those classes without a package.
     */
    public static final int LAYOUT_SHOPPINGMALLINITDIALOG = 243;

    public static final int LAYOUT_SHOPPINGMALLSETTINGDIALOG = 244;

    public static final int LAYOUT_TABEMONEYDOTITEM = 245;

    /**
     * This is the target of emoney_price and of R.layout.TAB_TNK_HEADER. TotalPointBinding needs
     * "layout/emoney_price_0".
     */
    public static final int LAYOUT_TABEMONEYITEM = 246;

    public static final int LAYOUT_TABEMONEYSUBITEM = 247;

    /**
     * This is the target of point_item and of R.layout.TAB_TNK. ProductCardBinding5 needs
     * "layout/point_item_0".
     */
    public static final int LAYOUT_TABEMONEYUSEPOINTTEM = 248;

    public static final int LAYOUT_TABITEMALARM = 249;

    /**
     * This is the last value of group 4: (250 - 1) / 50 = 4.
     */
    public static final int LAYOUT_TABITEMMAINHEALTH = 250;

    /**
     * This is the first value of group 5, which covers 251 to 300. (300 - 1) / 50 = 5 still lands
     * there, but 301 would give 6. getDataBinder has no case for 6, so a lookup for 301 would
     * return null.
     */
    public static final int LAYOUT_TABITEMSTEPPER = 251;

    public static final int LAYOUT_VIEWDIALOGMYALARM = 252;

    /**
     * This is the target of view_data_error and of R.layout.ERROR. It builds MoreBindingImpl,
     * which LAYOUT_EXHIBITIONEMPTYITEM (282) also builds.
     */
    public static final int LAYOUT_VIEWEMPTYERROR = 253;

    public static final int LAYOUT_VIEWHOMEPAGENATION = 254;

    public static final int LAYOUT_VIEWHOTDEALERROR = 255;

    /**
     * This is the target of search_input and of R.layout.MARGIN, which is a different field from
     * R.layout.margin because Java names are case-sensitive. BackgroundColorBinding needs
     * "layout/search_input_0".
     */
    public static final int LAYOUT_VIEWIMAGEBACKGROUND = 256;

    public static final int LAYOUT_VIEWMAINRECENTBUTTON = 257;

    public static final int LAYOUT_VIEWMAINSTEPALERT = 258;

    public static final int LAYOUT_VIEWSEARCHAUTOCORRECT = 259;

    public static final int LAYOUT_VIEWSTEPAGREEALERT = 260;

    public static final int LAYOUT_VIEWTOPSIMPLEHEADER = 261;

    public static final int LAYOUT_VIEWZZIMINSERTALERT = 262;

    public static final int LAYOUT_TITLEWITHAD = 263;

    public static final int LAYOUT_THUMBNAIL = 264;

    /**
     * Shared by toolbar and view_top_simple_header. Both tags produce ToolbarBinding2, and a
     * rejected tag is reported under toolbar.
     */
    public static final int LAYOUT_TOOLBAR = 265;

    public static final int LAYOUT_GOODSITEMLAYOUT = 266;

    public static final int LAYOUT_SEARCHEMPTY = 267;

    public static final int LAYOUT_MENUITEM = 268;

    public static final int LAYOUT_AVERAGEGRAPH = 269;

    /**
     * This is the target of menu and of R.layout.EVENT_NOTICES. ProductCardBinding4 needs
     * "layout/menu_0". (270 - 1) / 50 = 5.
     */
    public static final int LAYOUT_MENU = 270;

    public static final int LAYOUT_BROWSER = 271;

    public static final int LAYOUT_BANNER = 272;

    public static final int LAYOUT_TODAYBANNER = 273;

    public static final int LAYOUT_ZZIMDISMISS = 274;

    /**
     * Builds MainFragmentListBinding, the same class LAYOUT_FRAGMENTMAINTAB (182) builds in group
     * 3, but for the fragment_main_exhibition tag.
     */
    public static final int LAYOUT_FRAGMENTMAINEXHIBITION = 275;

    /**
     * Builds SearchCorrectBinding2, shared with LAYOUT_CELLSMARTFINDERSPECVIEWSEARCHSORT (152).
     */
    public static final int LAYOUT_SEARCHAUTOKEYWORDITEM = 276;

    /**
     * This is the last of the run that rises by one per constant from 1. The values below are not
     * in declaration order.
     */
    public static final int LAYOUT_SEARCHRECENTGOODSPAGE = 277;

    /**
     * Declared before 278 but holds 290. Declaration order does not matter, because only the value
     * decides the group: (290 - 1) / 50 = 5. No constant holds 287, 288, 289, 291 or 292, so group
     * 5 has no case for those numbers.
     */
    public static final int LAYOUT_CELLLPCARDMAIN = 290;

    /**
     * (278 - 1) / 50 = 5. Builds GoodsItemBinding3, like LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHART (200).
     */
    public static final int LAYOUT_BESTITEM = 278;

    /**
     * Builds CurrentDateBinding, like LAYOUT_FRAGMENTDAILYSTEPCOUNTPROGRESS (180).
     */
    public static final int LAYOUT_BESTSORT = 279;

    /**
     * Builds FooterExpandBindingImpl, as LAYOUT_CELLMINOVOFOOTER2020 (294) also does.
     */
    public static final int LAYOUT_BESTFOOTER = 280;

    /**
     * Builds EmptyMessageBinding2, like LAYOUT_BASEEMPTYHOLDER (23).
     */
    public static final int LAYOUT_BESTITEMEMPTY = 281;

    /**
     * Builds MoreBindingImpl, like LAYOUT_VIEWEMPTYERROR (253).
     */
    public static final int LAYOUT_EXHIBITIONEMPTYITEM = 282;

    /**
     * Builds TabLayoutBinding3, like LAYOUT_CELLTABBRANDCATEICON (167).
     */
    public static final int LAYOUT_BESTSHOPPINGLIST = 283;

    public static final int LAYOUT_RANKWORD = 284;

    /**
     * Builds ListLayoutBinding, like LAYOUT_CELLLPSUPERTOPLOOPLAYER (78).
     */
    public static final int LAYOUT_ACTIVITYMAINADLIST = 285;

    /**
     * Its case tests the camel-case tag "layout/layoutMainList_0". LayoutTagIds stores that same
     * spelling, so the forward and reverse lookups agree on it.
     */
    public static final int LAYOUT_LAYOUTMAINLIST = 286;

    /**
     * Resumes at 293 after the unused values. (293 - 1) / 50 = 5.
     */
    public static final int LAYOUT_STEPINFO = 293;

    /**
     * Shares FooterExpandBindingImpl with LAYOUT_BESTFOOTER (280).
     */
    public static final int LAYOUT_CELLMINOVOFOOTER2020 = 294;

    /**
     * Builds CardItemBinding for thumbnail_card. (295 - 1) / 50 = 5.
     */
    public static final int LAYOUT_THUMBNAILCARD = 295;

    /**
     * Shares FrameBinding with LAYOUT_RECYCLERITEMCATEGORYIMAGEDEPTH2 (228).
     */
    public static final int LAYOUT_FRAGMENTMAINLANDING = 296;

    /**
     * This is the target of layout_title and of R.layout.textItem. TitleBinding3Impl needs
     * "layout/layout_title_0".
     */
    public static final int LAYOUT_LAYOUTTITLE = 297;

    public static final int LAYOUT_SORTLIST = 298;

    public static final int LAYOUT_BRAVATECSORT = 299;

    /**
     * This is the highest value in use and the top of group 5's range. A new constant above 300
     * needs a new group method and a matching case in getDataBinder; without them its lookups
     * return null.
     */
    public static final int LAYOUT_SUBITEMLIST = 300;

    /**
     * The capacity 262 matches the generated LAYOUT_ constants, which run without gaps from 1 to 262,
     * because c() picks a group by arithmetic on them. The layouts mapped since take ids from 280 to
     * 300, which group 5 also routes (the array grows past its capacity as needed).
     */
    public static final SparseIntArray INTERNAL_IDS = new SparseIntArray(262);

    static {
        // Keys are the app's R.layout ids and values are the local constants above. The table is
        // filled once when the class loads, before any getDataBinder call can read it.
        // SparseIntArray keeps one value per key, so a later put for the same key would replace
        // the earlier value.
        INTERNAL_IDS.put(R.layout.accumulate_dialog, LAYOUT_ACCMULATE_DIALOG);
        INTERNAL_IDS.put(R.layout.act_alarm_setting, LAYOUT_ACTALARMSETTING);
        INTERNAL_IDS.put(R.layout.act_browser, LAYOUT_ACTBROWSER);
        // The constant's name and the layout's name differ here. The lookup keys on
        // R.layout.search_popular, and the group 0 case checks that layout's tag.
        INTERNAL_IDS.put(R.layout.search_popular, LAYOUT_ACTCPP);
        INTERNAL_IDS.put(R.layout.act_lp_native, LAYOUT_ACTLPNATIVE);
        // This is the first of two layout ids that share LAYOUT_ACTMAINADDRE, and both resolve to
        // the same case.
        INTERNAL_IDS.put(R.layout.search_header2, LAYOUT_ACTMAINADDRE);
        // This is a second key for the same value. SparseIntArray allows any number of keys per
        // value, so it adds a second route into that case, whose tag check lists this layout's tag
        // too.
        INTERNAL_IDS.put(R.layout.cell_bravatec_subitem_close, LAYOUT_ACTMAINADDRE); // included by subitem_list
        INTERNAL_IDS.put(R.layout.act_makeshop_search_list, LAYOUT_ACTMAKESHOPSEARCHLIST);
        INTERNAL_IDS.put(R.layout.spec_card_list, LAYOUT_ACTSEARCHRENEWAL);
        INTERNAL_IDS.put(R.layout.splash, LAYOUT_ACTSPLASH);
        INTERNAL_IDS.put(R.layout.native_ad, LAYOUT_ACTSRPNATIVE);
        INTERNAL_IDS.put(R.layout.step_challenge, LAYOUT_ACTSTEPAGREE);
        INTERNAL_IDS.put(R.layout.servicebody, LAYOUT_ACTSTEPCHGDEVICE);
        INTERNAL_IDS.put(R.layout.ad_setting, LAYOUT_ACTSTEPSETTING);
        INTERNAL_IDS.put(R.layout.step_bubble, LAYOUT_ACTSTEPPER);
        INTERNAL_IDS.put(R.layout.walk_view_chart, LAYOUT_ACTVIP);
        INTERNAL_IDS.put(R.layout.activity_adlist, LAYOUT_ACTIVITYADLIST);
        INTERNAL_IDS.put(R.layout.additem_more, LAYOUT_ACTIVITYEARNPOINTSMORE);
        // A second key for LAYOUT_ACTIVITYEARNPOINTSMORE, whose case already accepts
        // "layout/cell_bravatec_subitem_additem_0".
        INTERNAL_IDS.put(R.layout.cell_bravatec_subitem_additem, LAYOUT_ACTIVITYEARNPOINTSMORE); // included by subitem_list
        INTERNAL_IDS.put(R.layout.activity_earnpoints, LAYOUT_ACTIVITYEARNPOINTS);
        INTERNAL_IDS.put(R.layout.activity_mymenu_renewal, LAYOUT_ACTIVITYMYPAGE);
        INTERNAL_IDS.put(R.layout.activity_re_category, LAYOUT_ACTIVITYSETTING);
        INTERNAL_IDS.put(R.layout.activity_tab, LAYOUT_ACTIVITYSHARE);
        INTERNAL_IDS.put(R.layout.web_view_close, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_IDS.put(R.layout.base_empty_holder, LAYOUT_BASEEMPTYHOLDER);
        INTERNAL_IDS.put(R.layout.base_margin_holder, LAYOUT_BASEMARGINHOLDER);
        INTERNAL_IDS.put(R.layout.item_sheet, LAYOUT_BOTTOMSHEETCALENDAR);
        INTERNAL_IDS.put(R.layout.row_shoplogin, LAYOUT_BOTTOMSHEETLOGIN);
        INTERNAL_IDS.put(R.layout.cell_ai_item, LAYOUT_CELLAIITEM);
        INTERNAL_IDS.put(R.layout.o0, LAYOUT_CELLAIREVIEW);
        INTERNAL_IDS.put(R.layout.f7_layout_alarm_item, LAYOUT_CELLALARMMENUITEM);
        INTERNAL_IDS.put(R.layout.more_layout, LAYOUT_CELLBESTITEMEMPTY);
        INTERNAL_IDS.put(R.layout.floating_card, LAYOUT_CELLBESTITEMNEW);
        INTERNAL_IDS.put(R.layout.list_item, LAYOUT_CELLBESTLISTITEM);
        INTERNAL_IDS.put(R.layout.a029_4, LAYOUT_CELLBESTSHOPICON);
        INTERNAL_IDS.put(R.layout.cell_best_sort_item, LAYOUT_CELLBESTSORTITEM);
        INTERNAL_IDS.put(R.layout.tab_bar, LAYOUT_CELLBESTTAB);
        INTERNAL_IDS.put(R.layout.cell_cate_item, LAYOUT_CELLCATEITEM);
        INTERNAL_IDS.put(R.layout.recent_item, LAYOUT_CELLCATERECENTITEM);
        INTERNAL_IDS.put(R.layout.cell_purchased_menu_item, LAYOUT_CELLCATESERVICEITEM);
        INTERNAL_IDS.put(R.layout.cell_cate_shop_item, LAYOUT_CELLCATESHOPITEM);
        INTERNAL_IDS.put(R.layout.cell_category_etc, LAYOUT_CELLCATEGORYETC);
        INTERNAL_IDS.put(R.layout.price_summary, LAYOUT_CELLCPCADSMART);
        INTERNAL_IDS.put(R.layout.category_item, LAYOUT_CELLCPCGALLERYITEM);
        INTERNAL_IDS.put(R.layout.card_list_header, LAYOUT_CELLEMPTYLISTHEADER);
        INTERNAL_IDS.put(R.layout.best_main_footer, LAYOUT_CELLSITEFOOTER2020);
        INTERNAL_IDS.put(R.layout.search_fragment, LAYOUT_CELLSITEFINDERINSEARCHHOLDER);
        INTERNAL_IDS.put(R.layout.etc_item, LAYOUT_CELLSITEFINDERITEMHOLDER);
        INTERNAL_IDS.put(R.layout.cell_report_buy_more_info_card, LAYOUT_CELLSITEFINDEROPTIONSELECTBAR);
        INTERNAL_IDS.put(R.layout.delivery_card, LAYOUT_CELLSITEFINDERPRICERHOLDER);
        INTERNAL_IDS.put(R.layout.c2, LAYOUT_CELLSITEFINDERSORTING);
        INTERNAL_IDS.put(R.layout.a029_1, LAYOUT_CELLSITESMARTFINDERMIDDLECATEITEM);
        // One key covers all three health_item variants. The layout id is the same across resource
        // folders; the folder appears only in the view's tag, which group 1 then tests.
        INTERNAL_IDS.put(R.layout.health_item, LAYOUT_CELLHEALTHITEM);
        INTERNAL_IDS.put(R.layout.health_ratio_item, LAYOUT_CELLHEALTHNORESULTITEM);
        INTERNAL_IDS.put(R.layout.nuri_count, LAYOUT_CELLLINKPRICEBOTTOM);
        INTERNAL_IDS.put(R.layout.cell_link_price_item, LAYOUT_CELLLINKPRICEITEM);
        INTERNAL_IDS.put(R.layout.simple_layout, LAYOUT_CELLLPAIBOTTOM);
        INTERNAL_IDS.put(R.layout.cell_lp_card, LAYOUT_CELLLPCARD);
        INTERNAL_IDS.put(R.layout.swipe_refresh_list, LAYOUT_CELLLPCARDMAKESHOPLIST);
        INTERNAL_IDS.put(R.layout.cart_edit_header, LAYOUT_CELLLPCARDOTHERSPEC);
        INTERNAL_IDS.put(R.layout.coupon_item, LAYOUT_CELLLPCARDPLNO);
        INTERNAL_IDS.put(R.layout.cell_lp_card_bravatec_filter, LAYOUT_CELLLPCARDSMARTFINDERFILTER);
        INTERNAL_IDS.put(R.layout.cell_lp_card_bravatec_filter_item, LAYOUT_CELLLPCARDSMARTFINDERFILTERITEM);
        INTERNAL_IDS.put(R.layout.item_goods, LAYOUT_CELLLPCARDSOFTGOODS);
        INTERNAL_IDS.put(R.layout.cell_lp_cardlist_check_item, LAYOUT_CELLLPCARDLISTCHECKITEM);
        INTERNAL_IDS.put(R.layout.cell_lp_cardlist_header, LAYOUT_CELLLPCARDLISTHEADER);
        INTERNAL_IDS.put(R.layout.layout_boolean_item, LAYOUT_CELLLPCARDLISTSELECTRECYCLER);
        INTERNAL_IDS.put(R.layout.cell_lp_empty_recommend, LAYOUT_CELLLPEMPTYRECOMMEND);
        INTERNAL_IDS.put(R.layout.cell_recommendation_item, LAYOUT_CELLLPEMPTYRECOMMENDITEM);
        INTERNAL_IDS.put(R.layout.health_banner, LAYOUT_CELLLPHEALTHFINDING);
        INTERNAL_IDS.put(R.layout.health_unit_slider, LAYOUT_CELLLPHEALTHUNIT);
        // A second key for LAYOUT_CELLLPHEALTHUNIT. The case lists "layout/lp_range_filter_0"
        // beside the slider's tag.
        INTERNAL_IDS.put(R.layout.lp_range_filter, LAYOUT_CELLLPHEALTHUNIT); // the list filter row's range (LpBravaTecFilterAdapter)
        INTERNAL_IDS.put(R.layout.cell_report_mall_count_card, LAYOUT_CELLLPOPTIONSELECTBARLP);
        INTERNAL_IDS.put(R.layout.unit_tag, LAYOUT_CELLLPPAGEINDEX);
        INTERNAL_IDS.put(R.layout.cell_lp_power_link, LAYOUT_CELLLPPOWERLINK);
        INTERNAL_IDS.put(R.layout.settings, LAYOUT_CELLLPSHOPLISTCHECKITEM);
        INTERNAL_IDS.put(R.layout.filter_item, LAYOUT_CELLLPSRPFILTERCATEITEM);
        // A second key for LAYOUT_CELLLPSRPFILTERCATEITEM. Its tag is accepted alongside
        // filter_item's.
        INTERNAL_IDS.put(R.layout.srp_cate_item, LAYOUT_CELLLPSRPFILTERCATEITEM); // the list filter row's category chip
        INTERNAL_IDS.put(R.layout.n0, LAYOUT_CELLLPSRPFILTERCATELIST);
        INTERNAL_IDS.put(R.layout.header, LAYOUT_CELLLPSRPHEALTHADDITIONRATIOHOLDER);
        INTERNAL_IDS.put(R.layout.cell_lp_srp_health_goods_ratio_item, LAYOUT_CELLLPSRPHEALTHGOODSRATIOITEM);
        INTERNAL_IDS.put(R.layout.ad_list, LAYOUT_CELLLPSUPERTOPLOOPLAYER);
        INTERNAL_IDS.put(R.layout.category_list_item, LAYOUT_CELLLPSRPCPCLISTITEM);
        INTERNAL_IDS.put(R.layout.category_folder, LAYOUT_CELLLPSRPFINDER);
        INTERNAL_IDS.put(R.layout.cell_main_ad_bottom, LAYOUT_CELLMAINADBOTTOM);
        INTERNAL_IDS.put(R.layout.linear_layout2, LAYOUT_CELLMAINADITEM);
        INTERNAL_IDS.put(R.layout.main_pager, LAYOUT_CELLMAINADPAGERCELL);
        INTERNAL_IDS.put(R.layout.landing_pager, LAYOUT_CELLMAINADPAUSEPAGER);
        INTERNAL_IDS.put(R.layout.empty_state, LAYOUT_CELLMAINBESTFOOTER);
        INTERNAL_IDS.put(R.layout.cell_main_best_header, LAYOUT_CELLMAINBESTHEADER);
        INTERNAL_IDS.put(R.layout.cell_main_car, LAYOUT_CELLMAINCAR);
        INTERNAL_IDS.put(R.layout.card_image_item, LAYOUT_CELLMAINCARVIEWPAGERINNERITEM);
        INTERNAL_IDS.put(R.layout.p2, LAYOUT_CELLMAINCATEITEM);
        INTERNAL_IDS.put(R.layout.main_cate_cell, LAYOUT_CELLMAINCATENEW);
        INTERNAL_IDS.put(R.layout.main_event, LAYOUT_CELLMAINECLUBEVENT);
        INTERNAL_IDS.put(R.layout.cell_main_eclub_event_item, LAYOUT_CELLMAINECLUBEVENTITEM);
        INTERNAL_IDS.put(R.layout.footer_ad_relay, LAYOUT_CELLMAINFOOTERADRENEWAL);
        INTERNAL_IDS.put(R.layout.main_guide, LAYOUT_CELLMAINGUIDE);
        INTERNAL_IDS.put(R.layout.main_health, LAYOUT_CELLMAINHEALTH);
        INTERNAL_IDS.put(R.layout.makeshop_card, LAYOUT_CELLMAINKNOWCOM);
        INTERNAL_IDS.put(R.layout.login_prompt, LAYOUT_CELLMAINLINKPRICE);
        INTERNAL_IDS.put(R.layout.cell_main_nam_banner, LAYOUT_CELLMAINNAMBANNER);
        INTERNAL_IDS.put(R.layout.chart, LAYOUT_CELLMAINNAMSMART);
        INTERNAL_IDS.put(R.layout.text_line, LAYOUT_CELLMAINNEWS);
        INTERNAL_IDS.put(R.layout.tab_main, LAYOUT_CELLMAINNURIPLAY);
        INTERNAL_IDS.put(R.layout.cell_main_elbelia_menu, LAYOUT_CELLMAINNURIPLAYMENU);
        INTERNAL_IDS.put(R.layout.pick_item, LAYOUT_CELLMAINPICK);
        INTERNAL_IDS.put(R.layout.cell_main_recommend, LAYOUT_CELLMAINRECOMMEND);
        INTERNAL_IDS.put(R.layout.main_relate, LAYOUT_CELLMAINRELATIVE);
        INTERNAL_IDS.put(R.layout.main_search_rank, LAYOUT_CELLMAINSEARCHRANK);
        INTERNAL_IDS.put(R.layout.main_content, LAYOUT_CELLMAINSEASONMENU);
        INTERNAL_IDS.put(R.layout.season_menu, LAYOUT_CELLMAINSEASONMENUITEM);
        INTERNAL_IDS.put(R.layout.subscript_edit, LAYOUT_CELLMAINSUBSCRIPT);
        INTERNAL_IDS.put(R.layout.subscript_empty, LAYOUT_CELLMAINSUBSCRIPTEMPTY);
        INTERNAL_IDS.put(R.layout.cell_report_all_empty_card, LAYOUT_CELLMAINTEMPCHART);
        INTERNAL_IDS.put(R.layout.main_tab, LAYOUT_CELLMAINTIP);
        INTERNAL_IDS.put(R.layout.cell_maincenter_banner, LAYOUT_CELLMAINCENTERBANNER);
        INTERNAL_IDS.put(R.layout.cell_mainguide_idle_item, LAYOUT_CELLMAINGUIDEIDLEITEM);
        INTERNAL_IDS.put(R.layout.guide_idle_item, LAYOUT_CELLMAINGUIDEWIDEITEM);
        INTERNAL_IDS.put(R.layout.product_info, LAYOUT_CELLMAINPICKVIEWPAGERITEM);
        INTERNAL_IDS.put(R.layout.cardview, LAYOUT_CELLMAINRECOMVIEWPAGERINNERITEM);
        INTERNAL_IDS.put(R.layout.expand_list, LAYOUT_CELLMAINRELATEVIEWPAGERITEM);
        // A second key for LAYOUT_CELLMAINRELATEVIEWPAGERITEM. The case accepts this tag as well
        // as expand_list's.
        INTERNAL_IDS.put(R.layout.lp_filter_cate_list, LAYOUT_CELLMAINRELATEVIEWPAGERITEM); // the list filter row's category row
        INTERNAL_IDS.put(R.layout.more_list, LAYOUT_CELLMAINSHOPPINGIMAGELISTHORIZONTALITEM);
        INTERNAL_IDS.put(R.layout.cell_mainshopping_knowcom_item, LAYOUT_CELLMAINSHOPPINGKNOWCOMITEM);
        INTERNAL_IDS.put(R.layout.shopping_mall_init, LAYOUT_CELLMAINSHOPPINGLISTITEM);
        INTERNAL_IDS.put(R.layout.shopping_news_item, LAYOUT_CELLMAINSHOPPINGNEWSITEM);
        INTERNAL_IDS.put(R.layout.cell_maintipimage_item, LAYOUT_CELLMAINTIPITEM);
        INTERNAL_IDS.put(R.layout.makeshop_search, LAYOUT_CELLMAKESHOPSEARCHITEM);
        INTERNAL_IDS.put(R.layout.item_makeshop_search, LAYOUT_CELLMAKESHOPSEARCHLISTEMPTY);
        INTERNAL_IDS.put(R.layout.margin, LAYOUT_CELLMARGINBAR);
        INTERNAL_IDS.put(R.layout.text_title, LAYOUT_CELLMISSIONCOMPLETE);
        INTERNAL_IDS.put(R.layout.card_list_item, LAYOUT_CELLMISSIONITEM);
        INTERNAL_IDS.put(R.layout.cell_shop_item_blank, LAYOUT_CELLMISSIONITEMTABLET);
        INTERNAL_IDS.put(R.layout.cell_nap_banner, LAYOUT_CELLNAPBANNER);
        INTERNAL_IDS.put(R.layout.search_auto_category, LAYOUT_CELLSEARCHAUTOCORRECTCATEGORY);
        INTERNAL_IDS.put(R.layout.search_auto_ext, LAYOUT_CELLSEARCHAUTOCORRECTEVENT);
        INTERNAL_IDS.put(R.layout.search_autocorrect, LAYOUT_CELLSEARCHAUTOCORRECTGUIDE);
        INTERNAL_IDS.put(R.layout.official_search, LAYOUT_CELLSEARCHAUTOCORRECTHEALTH);
        INTERNAL_IDS.put(R.layout.spec_view, LAYOUT_CELLSEARCHAUTOCORRECTKEYWORD);
        INTERNAL_IDS.put(R.layout.search_empty_noti, LAYOUT_CELLSEARCHAUTOCORRECTOFFICIAL);
        INTERNAL_IDS.put(R.layout.search_auto_health, LAYOUT_CELLSEARCHHEALTHWORDROW);
        INTERNAL_IDS.put(R.layout.cell_search_official_row, LAYOUT_CELLSEARCHOFFICIALROW);
        INTERNAL_IDS.put(R.layout.search_rank_item, LAYOUT_CELLSEARCHRANKITEM);
        INTERNAL_IDS.put(R.layout.search_keyword_item, LAYOUT_CELLSEARCHRANKWORD);
        INTERNAL_IDS.put(R.layout.recent_search_item, LAYOUT_CELLSEARCHRECENTCATEITEM);
        INTERNAL_IDS.put(R.layout.balloon_recycler, LAYOUT_CELLSEARCHRECENTCATEGORYLIST);
        INTERNAL_IDS.put(R.layout.search_goods_item, LAYOUT_CELLSEARCHRECENTGOODSEMPTY);
        INTERNAL_IDS.put(R.layout.search_goods_title, LAYOUT_CELLSEARCHRECENTGOODSTITLE);
        INTERNAL_IDS.put(R.layout.search_recent, LAYOUT_CELLSEARCHRECENTITEMVIEW);
        INTERNAL_IDS.put(R.layout.recommend_item, LAYOUT_CELLSEARCHRECENTRECOMMENDITEMVIEW);
        INTERNAL_IDS.put(R.layout.recent_list, LAYOUT_CELLSHOPBESTLIST);
        INTERNAL_IDS.put(R.layout.shop_login_error_dialog, LAYOUT_CELLSHOPLOGINLISTSHOPINFO);
        INTERNAL_IDS.put(R.layout.badge_card, LAYOUT_CELLSHOPLOGINLISTSHOPINFONOTCON);
        INTERNAL_IDS.put(R.layout.cell_bravatec_more_button, LAYOUT_CELLSMARTFINDERMOREBUTTON);
        INTERNAL_IDS.put(R.layout.cell_bravatec_new_sortbar_lp, LAYOUT_CELLSMARTFINDERNEWSORTBARLP);
        INTERNAL_IDS.put(R.layout.cell_bravatec_new_search_empty_history_3, LAYOUT_CELLSMARTFINDERSPECVIEWSEARCHSORT);
        INTERNAL_IDS.put(R.layout.bravatec_price_range, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTBBSSCORERADIOITEM);
        INTERNAL_IDS.put(R.layout.srp_main, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCATEMAP);
        INTERNAL_IDS.put(R.layout.expandable_title, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCKECHITEM);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_item, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTITEM);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_radio_item, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTRADIOITEM);
        INTERNAL_IDS.put(R.layout.bravatec_sublist, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSORT);
        INTERNAL_IDS.put(R.layout.news_item3, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSRPCATE);
        INTERNAL_IDS.put(R.layout.bravatec_sublist_radio, LAYOUT_CELLSMARTFINDERSUBITEMADDITEM);
        INTERNAL_IDS.put(R.layout.sort_filter_2, LAYOUT_CELLSMARTFINDERSUBITEMCLOSE);
        INTERNAL_IDS.put(R.layout.item_tab, LAYOUT_CELLSPECIALEXHIBITIONITEM);
        INTERNAL_IDS.put(R.layout.srp_lp_card, LAYOUT_CELLSRPDCARD);
        INTERNAL_IDS.put(R.layout.cell_report_empty_card, LAYOUT_CELLSRPEMPTY);
        INTERNAL_IDS.put(R.layout.other_spec_item, LAYOUT_CELLSTEPDATAITEM);
        INTERNAL_IDS.put(R.layout.status_item, LAYOUT_CELLSTEPDATAITEMMEMBER);
        INTERNAL_IDS.put(R.layout.cell_tab_brand_cate_icon, LAYOUT_CELLTABBRANDCATEICON);
        INTERNAL_IDS.put(R.layout.recent_item2, LAYOUT_CELLTABMYRECENTITEM);
        INTERNAL_IDS.put(R.layout.subscribe_main, LAYOUT_CELLTABMYSUBSCRIBEITEMEMPTY2);
        INTERNAL_IDS.put(R.layout.tab_header, LAYOUT_CELLTABRECENTHEADER);
        INTERNAL_IDS.put(R.layout.main_subs_header, LAYOUT_CELLTABSUBSCRIBEHEADER);
        INTERNAL_IDS.put(R.layout.item_detail, LAYOUT_DIALOGCONFIRM);
        INTERNAL_IDS.put(R.layout.view_mart_top_simple_header_white_pelvator, LAYOUT_DIALOGLPOTHERSPECDIALOG);
        INTERNAL_IDS.put(R.layout.dialog_push, LAYOUT_DIALOGPUSH);
        INTERNAL_IDS.put(R.layout.frag_recycle, LAYOUT_FRAGRECYCLE);
        INTERNAL_IDS.put(R.layout.fragment_alarm_tab, LAYOUT_FRAGMENTALARMTAB);
        INTERNAL_IDS.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
        INTERNAL_IDS.put(R.layout.main_fragment, LAYOUT_FRAGMENTCPPTAB);
        INTERNAL_IDS.put(R.layout.fragment_daily_step_count, LAYOUT_FRAGMENTDAILYSTEPCOUNT);
        INTERNAL_IDS.put(R.layout.date_text, LAYOUT_FRAGMENTDAILYSTEPCOUNTPROGRESS);
        INTERNAL_IDS.put(R.layout.main_guide_header, LAYOUT_FRAGMENTEXHIBITION);
        INTERNAL_IDS.put(R.layout.fragment_main_tab, LAYOUT_FRAGMENTMAINTAB);
        INTERNAL_IDS.put(R.layout.card_step_count, LAYOUT_FRAGMENTMONTHLYSTEPCOUNT);
        INTERNAL_IDS.put(R.layout.footer_expand, LAYOUT_FRAGMENTMONTHLYSTEPCOUNTCALENDAR);
        INTERNAL_IDS.put(R.layout.layout_recycler, LAYOUT_FRAGMENTRECYCLERVIEW);
        INTERNAL_IDS.put(R.layout.search_keyword, LAYOUT_FRAGMENTSEARCHKEYWORD);
        INTERNAL_IDS.put(R.layout.search_filter, LAYOUT_FRAGMENTSEARCHRECENTGOODS);
        INTERNAL_IDS.put(R.layout.shopping_goods_item, LAYOUT_FRAGMENTSHOPPINGKNOW);
        INTERNAL_IDS.put(R.layout.fragment_weekly_step_count, LAYOUT_FRAGMENTWEEKLYSTEPCOUNT);
        INTERNAL_IDS.put(R.layout.empty_message, LAYOUT_FRAGMENTWEEKLYSTEPCOUNTCHART);
        INTERNAL_IDS.put(R.layout.layout_bravatec_selector, LAYOUT_LAYOUTALARMSETTING);
        INTERNAL_IDS.put(R.layout.tabs, LAYOUT_LAYOUTBOTTOMNAVIGATION);
        INTERNAL_IDS.put(R.layout.layout_daily_step_count_chart, LAYOUT_LAYOUTDAILYSTEPCOUNTCHART);
        INTERNAL_IDS.put(R.layout.layout_recommend_catemap_2, LAYOUT_LAYOUTDAILYSTEPCOUNTCHARTITEM);
        INTERNAL_IDS.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
        INTERNAL_IDS.put(R.layout.layout_common_header, LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHART);
        INTERNAL_IDS.put(R.layout.purchase_receipt_top_month, LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHARTITEM);
        INTERNAL_IDS.put(R.layout.layout_shop_select, LAYOUT_LAYOUTSPEECHBUUBLE);
        INTERNAL_IDS.put(R.layout.layout_more, LAYOUT_LAYOUTSTARONESMALL);
        INTERNAL_IDS.put(R.layout.layout_product_card, LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHART);
        INTERNAL_IDS.put(R.layout.chart_item, LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHARTITEM);
        INTERNAL_IDS.put(R.layout.recycler_common, LAYOUT_RECYCLERCOMMON);
        INTERNAL_IDS.put(R.layout.recycler_list, LAYOUT_RECYCLERDATEALARM);
        INTERNAL_IDS.put(R.layout.points_more, LAYOUT_RECYCLEREMONEYBANNER);
        INTERNAL_IDS.put(R.layout.emoney_tab, LAYOUT_RECYCLEREMONEYBANNERTAB);
        INTERNAL_IDS.put(R.layout.more_button_layout, LAYOUT_RECYCLEREMONEYBESTCOUPON);
        INTERNAL_IDS.put(R.layout.recycler_emoney_best_coupon_list, LAYOUT_RECYCLEREMONEYBESTCOUPONLIST);
        INTERNAL_IDS.put(R.layout.product_card, LAYOUT_RECYCLEREMONEYEVENTBENEFITITEM);
        INTERNAL_IDS.put(R.layout.content_view, LAYOUT_RECYCLEREMONEYEVENTNOTICES);
        INTERNAL_IDS.put(R.layout.popup_dialog, LAYOUT_RECYCLEREMONEYEVENTREAWRDBANNER);
        INTERNAL_IDS.put(R.layout.spec_chart, LAYOUT_RECYCLEREMONEYSHOPPINGREWARDSUBTAB);
        INTERNAL_IDS.put(R.layout.error_icon, LAYOUT_RECYCLEREMONEYTABTNKEMPTYITEM);
        INTERNAL_IDS.put(R.layout.title_list, LAYOUT_RECYCLEREMONEYTABTNKHEADER);
        INTERNAL_IDS.put(R.layout.main_recom_goods, LAYOUT_RECYCLEREMONEYTABTNKITEM);
        INTERNAL_IDS.put(R.layout.use_emoney, LAYOUT_RECYCLEREMONEYTABTNKMORE);
        INTERNAL_IDS.put(R.layout.shop_item, LAYOUT_RECYCLEREMONEYTABTNKNODATAITEM);
        INTERNAL_IDS.put(R.layout.calendar_month, LAYOUT_RECYCLEREMONEYUSEPOINT);
        INTERNAL_IDS.put(R.layout.search_header, LAYOUT_RECYCLEREMONEYUSEPOINTHEADER);
        INTERNAL_IDS.put(R.layout.item_more, LAYOUT_RECYCLEREMONEYUSEPOINTMORE);
        INTERNAL_IDS.put(R.layout.view_walk_count, LAYOUT_RECYCLEREMONEYUSEPOINTSUBTAB);
        INTERNAL_IDS.put(R.layout.exhibition_tab, LAYOUT_RECYCLEREXHIBITIONSORTITEM);
        INTERNAL_IDS.put(R.layout.a056, LAYOUT_RECYCLERITEMALARM);
        INTERNAL_IDS.put(R.layout.tip_list, LAYOUT_RECYCLERITEMALARMSUB);
        INTERNAL_IDS.put(R.layout.category_more, LAYOUT_RECYCLERITEMCATEGORYDEPTH0);
        INTERNAL_IDS.put(R.layout.item_category, LAYOUT_RECYCLERITEMCATEGORYDEPTH1);
        INTERNAL_IDS.put(R.layout.recent_category, LAYOUT_RECYCLERITEMCATEGORYDEPTH2);
        INTERNAL_IDS.put(R.layout.recycler_item_category_group, LAYOUT_RECYCLERITEMCATEGORYGROUP);
        INTERNAL_IDS.put(R.layout.search_filter_fragment, LAYOUT_RECYCLERITEMCATEGORYIMAGEDEPTH2);
        INTERNAL_IDS.put(R.layout.recycler_item_cpp_recently_viewed_list, LAYOUT_RECYCLERITEMCPPRECENTLYVIEWEDLIST);
        INTERNAL_IDS.put(R.layout.item_content, LAYOUT_RECYCLERITEMCPPRECOMMENDSERVICE);
        INTERNAL_IDS.put(R.layout.activity_popular_shopping_mall, LAYOUT_RECYCLERITEMCPPSHOPPINGMALLLIST);
        INTERNAL_IDS.put(R.layout.list_recycler, LAYOUT_RECYCLERITEMDAY);
        INTERNAL_IDS.put(R.layout.recycler_item_month, LAYOUT_RECYCLERITEMMONTH);
        INTERNAL_IDS.put(R.layout.recycler_liner, LAYOUT_RECYCLERLINER);
        INTERNAL_IDS.put(R.layout.view_recycler_list_ad, LAYOUT_RECYCLERSHOPPINGKNOWBANNER);
        INTERNAL_IDS.put(R.layout.item_shop_tag, LAYOUT_RECYCLERSHOPPINGKNOWBOTTOMTYPE);
        INTERNAL_IDS.put(R.layout.alarm_menu_item, LAYOUT_RECYCLERSHOPPINGKNOWCOMMUNITY);
        INTERNAL_IDS.put(R.layout.bravatec_filter, LAYOUT_RECYCLERSHOPPINGKNOWHOTCLIP);
        INTERNAL_IDS.put(R.layout.k006_lm, LAYOUT_RECYCLERSHOPPINGKNOWMENU);
        INTERNAL_IDS.put(R.layout.recycler_shopping_know_title, LAYOUT_RECYCLERSHOPPINGKNOWTITLE);
        INTERNAL_IDS.put(R.layout.card_title, LAYOUT_RECYCLERSHOPPINGKNOWTOPIMAGETYPE);
        INTERNAL_IDS.put(R.layout.calendar_date, LAYOUT_RECYCLERVIEWCALENDARPAGER);
        // Group 4 builds the imported ShoppingmallInitDialogBindingImpl for this id when the tag
        // matches.
        INTERNAL_IDS.put(R.layout.shoppingmall_init_dialog, LAYOUT_SHOPPINGMALLINITDIALOG);
        INTERNAL_IDS.put(R.layout.shoppingmall_setting_dialog, LAYOUT_SHOPPINGMALLSETTINGDIALOG);
        INTERNAL_IDS.put(R.layout.tab_emoney_dot_item, LAYOUT_TABEMONEYDOTITEM);
        INTERNAL_IDS.put(R.layout.emoney_price, LAYOUT_TABEMONEYITEM);
        INTERNAL_IDS.put(R.layout.j7, LAYOUT_TABEMONEYSUBITEM);
        INTERNAL_IDS.put(R.layout.point_item, LAYOUT_TABEMONEYUSEPOINTTEM);
        INTERNAL_IDS.put(R.layout.tab_item_alarm, LAYOUT_TABITEMALARM);
        INTERNAL_IDS.put(R.layout.tab_main_tag, LAYOUT_TABITEMMAINHEALTH);
        INTERNAL_IDS.put(R.layout.star_item, LAYOUT_TABITEMSTEPPER);
        INTERNAL_IDS.put(R.layout.view_dialog_my_alarm, LAYOUT_VIEWDIALOGMYALARM);
        INTERNAL_IDS.put(R.layout.view_data_error, LAYOUT_VIEWEMPTYERROR);
        INTERNAL_IDS.put(R.layout.web_web_layout_paging_js, LAYOUT_VIEWHOMEPAGENATION);
        INTERNAL_IDS.put(R.layout.view_hotdeal_error, LAYOUT_VIEWHOTDEALERROR);
        INTERNAL_IDS.put(R.layout.search_input, LAYOUT_VIEWIMAGEBACKGROUND);
        INTERNAL_IDS.put(R.layout.main_menu, LAYOUT_VIEWMAINRECENTBUTTON);
        INTERNAL_IDS.put(R.layout.view_mart_main_header, LAYOUT_VIEWMAINSTEPALERT);
        INTERNAL_IDS.put(R.layout.view_search_autocorrect, LAYOUT_VIEWSEARCHAUTOCORRECT);
        INTERNAL_IDS.put(R.layout.news_pager, LAYOUT_VIEWSTEPAGREEALERT);
        INTERNAL_IDS.put(R.layout.view_mart_cate_header, LAYOUT_VIEWTOPSIMPLEHEADER);
        INTERNAL_IDS.put(R.layout.zzim_dialog, LAYOUT_VIEWZZIMINSERTALERT);
        INTERNAL_IDS.put(R.layout.title_with_ad, LAYOUT_TITLEWITHAD);
        INTERNAL_IDS.put(R.layout.thumbnail, LAYOUT_THUMBNAIL);
        INTERNAL_IDS.put(R.layout.toolbar, LAYOUT_TOOLBAR);
        // A second key for LAYOUT_TOOLBAR. Its tag is checked alongside "layout/toolbar_0".
        INTERNAL_IDS.put(R.layout.view_top_simple_header, LAYOUT_TOOLBAR); // the simple header that search screens include
        INTERNAL_IDS.put(R.layout.goods_item_layout, LAYOUT_GOODSITEMLAYOUT);
        INTERNAL_IDS.put(R.layout.search_empty, LAYOUT_SEARCHEMPTY);
        INTERNAL_IDS.put(R.layout.menu_item, LAYOUT_MENUITEM);
        INTERNAL_IDS.put(R.layout.average_graph, LAYOUT_AVERAGEGRAPH);
        INTERNAL_IDS.put(R.layout.menu, LAYOUT_MENU);
        INTERNAL_IDS.put(R.layout.browser, LAYOUT_BROWSER);
        INTERNAL_IDS.put(R.layout.banner, LAYOUT_BANNER);
        INTERNAL_IDS.put(R.layout.today_banner, LAYOUT_TODAYBANNER);
        INTERNAL_IDS.put(R.layout.zzim_dismiss, LAYOUT_ZZIMDISMISS);
        INTERNAL_IDS.put(R.layout.fragment_main_exhibition, LAYOUT_FRAGMENTMAINEXHIBITION);
        INTERNAL_IDS.put(R.layout.search_auto_keyword_item, LAYOUT_SEARCHAUTOKEYWORDITEM);
        INTERNAL_IDS.put(R.layout.fragment_search_recent_goods, LAYOUT_SEARCHRECENTGOODSPAGE);
        // Stores 290, which group 5 handles even though the constant is declared among the 27x
        // values.
        INTERNAL_IDS.put(R.layout.cell_lp_card_main, LAYOUT_CELLLPCARDMAIN);
        INTERNAL_IDS.put(R.layout.best_item, LAYOUT_BESTITEM);
        INTERNAL_IDS.put(R.layout.best_sort, LAYOUT_BESTSORT);
        INTERNAL_IDS.put(R.layout.best_footer, LAYOUT_BESTFOOTER);
        INTERNAL_IDS.put(R.layout.best_item_empty, LAYOUT_BESTITEMEMPTY);
        INTERNAL_IDS.put(R.layout.exhibition_empty_item, LAYOUT_EXHIBITIONEMPTYITEM);
        INTERNAL_IDS.put(R.layout.best_shopping_list, LAYOUT_BESTSHOPPINGLIST);
        INTERNAL_IDS.put(R.layout.rank_word, LAYOUT_RANKWORD);
        // (285 - 1) / 50 = 5, so this id is served by group 5 and yields ListLayoutBinding.
        INTERNAL_IDS.put(R.layout.activity_main_ad_list, LAYOUT_ACTIVITYMAINADLIST);
        INTERNAL_IDS.put(R.layout.layout_main_list, LAYOUT_LAYOUTMAINLIST);
        INTERNAL_IDS.put(R.layout.step_info, LAYOUT_STEPINFO);
        INTERNAL_IDS.put(R.layout.cell_minovo_footer_2020, LAYOUT_CELLMINOVOFOOTER2020);
        INTERNAL_IDS.put(R.layout.thumbnail_card, LAYOUT_THUMBNAILCARD);
        INTERNAL_IDS.put(R.layout.fragment_main_landing, LAYOUT_FRAGMENTMAINLANDING);
        INTERNAL_IDS.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
        INTERNAL_IDS.put(R.layout.sort_list, LAYOUT_SORTLIST);
        INTERNAL_IDS.put(R.layout.bravatec_sort, LAYOUT_BRAVATECSORT);
        // This is the last key named after its own layout. The upper-case ids that follow reuse
        // constants stored above and add no new values.
        INTERNAL_IDS.put(R.layout.subitem_list, LAYOUT_SUBITEMLIST);
        // EmoneyAdapter inflates its rows by the alias ids of their layouts (values/layout_aliases.xml).
        INTERNAL_IDS.put(R.layout.AD_BANNER, LAYOUT_CELLMAINPICKVIEWPAGERITEM);
        // Routes R.layout.BEST_COUPON_LIST through 215, and (215 - 1) / 50 = 4 picks group 4. The
        // view is bound as TitleListBinding2 only if its root tag is "layout/use_emoney_0". Any
        // other non-null tag throws IllegalArgumentException naming use_emoney.
        INTERNAL_IDS.put(R.layout.BEST_COUPON_LIST, LAYOUT_RECYCLEREMONEYTABTNKMORE);
        // Routes R.layout.BEST_COUPON through 59, and (59 - 1) / 50 = 1 picks group 1.
        // PriceCardBinding is built only for the tag "layout/coupon_item_0". Any other non-null
        // tag throws.
        INTERNAL_IDS.put(R.layout.BEST_COUPON, LAYOUT_CELLLPCARDPLNO);
        // Routes R.layout.TAB_DATA through 205, which is group 4. The root must be tagged
        // "layout/emoney_tab_0" to get MyInfoHeaderBinding.
        INTERNAL_IDS.put(R.layout.TAB_DATA, LAYOUT_RECYCLEREMONEYBANNERTAB);
        // Routes R.layout.TAB_TNK_HEADER through 246, which is group 4 because (246 - 1) / 50 = 4.
        // TotalPointBinding needs the tag "layout/emoney_price_0".
        INTERNAL_IDS.put(R.layout.TAB_TNK_HEADER, LAYOUT_TABEMONEYITEM);
        // Routes R.layout.TAB_TNK through 248, which is group 4. ProductCardBinding5 needs the tag
        // "layout/point_item_0".
        INTERNAL_IDS.put(R.layout.TAB_TNK, LAYOUT_TABEMONEYUSEPOINTTEM);
        // Routes R.layout.TAB_TNK_MORE through 30, and (30 - 1) / 50 = 0 picks group 0.
        // ImageListItemBinding needs the tag "layout/more_layout_0".
        INTERNAL_IDS.put(R.layout.TAB_TNK_MORE, LAYOUT_CELLBESTITEMEMPTY);
        // Routes R.layout.TAB_TNK_EMPTY through 13, which is group 0. ThumbnailImageBindingImpl
        // needs "layout/ad_setting_0". A view with any other tag throws at bind time.
        INTERNAL_IDS.put(R.layout.TAB_TNK_EMPTY, LAYOUT_ACTSTEPSETTING);
        // Routes R.layout.TAB_TNK_NO_DATA through 85, and (85 - 1) / 50 = 1 picks group 1.
        // LogoTextBinding needs "layout/empty_state_0".
        INTERNAL_IDS.put(R.layout.TAB_TNK_NO_DATA, LAYOUT_CELLMAINBESTFOOTER);
        // Routes R.layout.SHOPPING_REWARD_SUB_TAB through 35, which is group 0. TabBinding needs
        // "layout/tab_bar_0".
        INTERNAL_IDS.put(R.layout.SHOPPING_REWARD_SUB_TAB, LAYOUT_CELLBESTTAB);
        // Routes R.layout.SHOPPING_REWARD through 236, which is group 4. CardItemBinding3 needs
        // "layout/item_shop_tag_0".
        INTERNAL_IDS.put(R.layout.SHOPPING_REWARD, LAYOUT_RECYCLERSHOPPINGKNOWBOTTOMTYPE);
        // Routes R.layout.EVENT_REWARD_BANNER through 193, and (193 - 1) / 50 = 3 picks group 3.
        // ThumbnailCardBinding2 needs "layout/layout_daily_step_count_chart_0".
        INTERNAL_IDS.put(R.layout.EVENT_REWARD_BANNER, LAYOUT_LAYOUTDAILYSTEPCOUNTCHART);
        // Routes R.layout.EVENT_BENEFIT through 166, which is group 3. RewardStatusBinding needs
        // "layout/status_item_0".
        INTERNAL_IDS.put(R.layout.EVENT_BENEFIT, LAYOUT_CELLSTEPDATAITEMMEMBER);
        // Routes R.layout.USE_POINT_SUB_TAB through 192, which is group 3. TabLayoutBinding2 needs
        // "layout/tabs_0".
        INTERNAL_IDS.put(R.layout.USE_POINT_SUB_TAB, LAYOUT_LAYOUTBOTTOMNAVIGATION);
        // Routes R.layout.USE_POINT_HEADER through 224, which is group 4. ToolbarBindingImpl needs
        // "layout/category_more_0".
        INTERNAL_IDS.put(R.layout.USE_POINT_HEADER, LAYOUT_RECYCLERITEMCATEGORYDEPTH0);
        // Routes R.layout.USE_POINT through 183, which is group 3. CardImageBinding3 needs
        // "layout/card_step_count_0".
        INTERNAL_IDS.put(R.layout.USE_POINT, LAYOUT_FRAGMENTMONTHLYSTEPCOUNT);
        // Routes R.layout.USE_POINT_MORE through 206, which is group 4. ImageTextRowBinding needs
        // "layout/more_button_layout_0".
        INTERNAL_IDS.put(R.layout.USE_POINT_MORE, LAYOUT_RECYCLEREMONEYBESTCOUPON);
        // Routes R.layout.EVENT_NOTICES through 270, and (270 - 1) / 50 = 5 picks group 5.
        // ProductCardBinding4 needs "layout/menu_0".
        INTERNAL_IDS.put(R.layout.EVENT_NOTICES, LAYOUT_MENU);
        // Routes R.layout.MARGIN through 256, which is group 5. BackgroundColorBinding needs
        // "layout/search_input_0". This key is separate from R.layout.margin, stored earlier
        // against LAYOUT_CELLMARGINBAR.
        INTERNAL_IDS.put(R.layout.MARGIN, LAYOUT_VIEWIMAGEBACKGROUND);
        // Routes R.layout.FOOTER through 184, which is group 3. MenuGridBinding needs
        // "layout/footer_expand_0".
        INTERNAL_IDS.put(R.layout.FOOTER, LAYOUT_FRAGMENTMONTHLYSTEPCOUNTCALENDAR);
        // Routes R.layout.ERROR through 253, which is group 5. MoreBindingImpl needs
        // "layout/view_data_error_0".
        INTERNAL_IDS.put(R.layout.ERROR, LAYOUT_VIEWEMPTYERROR);
        // The tab views of the e-money list (ProductItemView, TextItemView).
        INTERNAL_IDS.put(R.layout.productItem, LAYOUT_CELLSPECIALEXHIBITIONITEM);
        // Routes R.layout.textItem through 297, which is group 5. TitleBinding3Impl needs
        // "layout/layout_title_0".
        INTERNAL_IDS.put(R.layout.textItem, LAYOUT_LAYOUTTITLE);
    }

    /**
     * Holds no state of its own. Every lookup goes through the static tables, so any two instances
     * behave the same.
     */
    public DataBinderMapperImpl() {
        super();
    }

    /**
     * Lists the other mappers to consult for layouts this one does not cover; here that is only
     * the androidx base-adapters mapper. Each call builds a new list and a new mapper instance, so
     * a caller that changes the returned list does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Named fully qualified because its simple name is the same as this class's.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view. It looks the layout id up in
     * INTERNAL_IDS, refuses a view without a tag, then hands off to the group method chosen from
     * the local id. It returns null when the layout id is not in the table. It throws
     * RuntimeException for an untagged view of a mapped layout, and IllegalArgumentException for a
     * tag the case does not accept.
     */
    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id that was never put, which is why no constant uses
        // 0.
        int localizedLayoutId = INTERNAL_IDS.get(layoutId);
        // Unmapped layouts skip the tag check entirely and fall through to the null return. A view
        // without a tag is therefore an error only for layouts this mapper knows.
        if(localizedLayoutId > 0) {
            // The root tag names the resource folder and the layout, as in
            // "layout-sw360dp/health_item_0". The group methods compare against these exact
            // strings.
            final Object tag = view.getTag();
            if(tag == null) {
                // Thrown before any group is chosen, so a null tag never reaches the string
                // comparisons in the group methods.
                throw new RuntimeException("view must have a tag");
            }
            // Bindings are split into groups of 50 layouts each
            switch((localizedLayoutId - 1) / 50) {
                // For example, LAYOUT_CELLSITESMARTFINDERMIDDLECATEITEM is 50, and (50 - 1) / 50 =
                // 0 chooses this case. 51 would already give 1.
                case 0: {
                    return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
                }
                // Handles ids 51 to 100. For LAYOUT_CELLHEALTHITEM, (51 - 1) / 50 = 1.
                case 1: {
                    return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
                }
                // Handles ids 101 to 150. For LAYOUT_CELLMAINPICKVIEWPAGERITEM, (116 - 1) / 50 =
                // 2.
                case 2: {
                    return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
                }
                // Handles ids 151 to 200. For LAYOUT_FRAGMENTMAINTAB, (182 - 1) / 50 = 3.
                case 3: {
                    return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
                }
                // Handles ids 201 to 250. For LAYOUT_SHOPPINGMALLINITDIALOG, (243 - 1) / 50 = 4.
                case 4: {
                    return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
                }
                // Handles ids 251 to 300, including 290 and the 293 to 300 values declared after
                // the main run.
                case 5: {
                    return createBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for layout ids not in INTERNAL_IDS. A mapped id above 300 would also end here,
        // since no case handles a quotient above 5.
        return null;
    }

    /**
     * Overload for a layout inflated into several root views. It returns null for a null or empty
     * array. Otherwise it reads only the first view's tag: if the layout is mapped and that tag is
     * null, it throws. In every other case the result is null, because no group method is called
     * from here.
     */
    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the views[0] access below against an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, where 0 means the layout is not in
        // INTERNAL_IDS.
        int localizedLayoutId = INTERNAL_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the rest of the array is not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to its R.layout id through LayoutTagIds. It returns 0 both
     * for a null tag and for a tag the map does not hold, so a caller cannot tell those two cases
     * apart.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, but the method returns 0 first, so a null tag never reaches
        // the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.IDS_BY_TAG.get(tag);
        // Unboxing a null Integer would throw NullPointerException, hence the explicit null test
        // before returning.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR property id back to its name through BindingPropertyNames. It returns null for any
     * id outside 0 to 298, as SparseArray.get does for a key that was never put.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BindingPropertyNames.NAMES.get(localId);
        return tmpVal;
    }

    /**
     * Builds bindings for local ids 1 to 50. Each case compares the tag with the one or two
     * strings its layout may carry and constructs the matching binding. A tag that does not match
     * throws IllegalArgumentException naming the expected layout and the tag received. A null tag,
     * possible only if this public method is called directly, fails every equals test and throws
     * with "Received: null". An id outside 1 to 50 returns null.
     */
    public final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The cases use the constants, so a renumbered constant stays reachable here only while
        // its value remains within 1 to 50.
        switch(localizedLayoutId) {
            case  LAYOUT_ACCMULATE_DIALOG: {
                // Putting the literal first in equals keeps the comparison free of
                // NullPointerException whatever tag is passed.
                if ("layout/accumulate_dialog_0".equals(tag)) {
                    return new app.binding.RadioSortBinding(bindingComponent, view);
                }
                // Throwing here, instead of returning null, makes a mismatch between tag and
                // layout fail at bind time with both names in the message.
                throw new IllegalArgumentException("The tag for accumulate_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTALARMSETTING: {
                if ("layout/act_alarm_setting_0".equals(tag)) {
                    return new app.binding.AlarmDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for act_alarm_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTBROWSER: {
                if ("layout/act_browser_0".equals(tag)) {
                    return new app.binding.DataRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for act_browser is invalid. Received: " + tag);
            }
            // Entered for R.layout.search_popular, as the constant's name does not suggest; the
            // tag tested is that layout's.
            case  LAYOUT_ACTCPP: {
                if ("layout/search_popular_0".equals(tag)) {
                    return new app.binding.HomeScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_popular is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTLPNATIVE: {
                if ("layout/act_lp_native_0".equals(tag)) {
                    return new app.binding.NativeAdBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for act_lp_native is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTMAINADDRE: {
                // Either tag builds ContainerBinding. The message below names search_header2 even
                // when the rejected view was registered under cell_bravatec_subitem_close.
                if ("layout/search_header2_0".equals(tag) || "layout/cell_bravatec_subitem_close_0".equals(tag)) {
                    return new app.binding.ContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_header2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTMAKESHOPSEARCHLIST: {
                if ("layout/act_makeshop_search_list_0".equals(tag)) {
                    return new app.binding.SearchResultBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for act_makeshop_search_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTSEARCHRENEWAL: {
                if ("layout/spec_card_list_0".equals(tag)) {
                    return new app.binding.AiSearchResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for spec_card_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTSPLASH: {
                if ("layout/splash_0".equals(tag)) {
                    return new app.binding.ImageRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTSRPNATIVE: {
                if ("layout/native_ad_0".equals(tag)) {
                    return new app.binding.AdItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for native_ad is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTSTEPAGREE: {
                if ("layout/step_challenge_0".equals(tag)) {
                    return new app.binding.StepInfoBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for step_challenge is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTSTEPCHGDEVICE: {
                if ("layout/servicebody_0".equals(tag)) {
                    return new app.binding.ItemTitleBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for servicebody is invalid. Received: " + tag);
            }
            // Also entered for R.layout.TAB_TNK_EMPTY. Only "layout/ad_setting_0" passes, so a
            // view from that id must carry this tag.
            case  LAYOUT_ACTSTEPSETTING: {
                if ("layout/ad_setting_0".equals(tag)) {
                    return new app.binding.ThumbnailImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ad_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTSTEPPER: {
                if ("layout/step_bubble_0".equals(tag)) {
                    return new app.binding.StepInfoBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for step_bubble is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTVIP: {
                if ("layout/walk_view_chart_0".equals(tag)) {
                    return new app.binding.CalculatedWidthBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for walk_view_chart is invalid. Received: " + tag);
            }
            // (16 - 1) / 50 = 0. SectionListBindingImpl is built for the activity_adlist tag.
            case  LAYOUT_ACTIVITYADLIST: {
                if ("layout/activity_adlist_0".equals(tag)) {
                    return new app.binding.SectionListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_adlist is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEARNPOINTSMORE: {
                // Both layouts sharing id 17 are accepted, and each gets SingleTextBinding.
                if ("layout/additem_more_0".equals(tag) || "layout/cell_bravatec_subitem_additem_0".equals(tag)) {
                    return new app.binding.SingleTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for additem_more is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEARNPOINTS: {
                if ("layout/activity_earnpoints_0".equals(tag)) {
                    return new app.binding.ListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_earnpoints is invalid. Received: " + tag);
            }
            // Bindings from com.minovo.android.databinding are named fully qualified, because this
            // file imports only two classes from that package.
            case  LAYOUT_ACTIVITYMYPAGE: {
                if ("layout/activity_mymenu_renewal_0".equals(tag)) {
                    return new com.minovo.android.databinding.ActivityMymenuRenewalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mymenu_renewal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_re_category_0".equals(tag)) {
                    return new com.minovo.android.databinding.ActivityReCategoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_re_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHARE: {
                if ("layout/activity_tab_0".equals(tag)) {
                    return new app.binding.MainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/web_view_close_0".equals(tag)) {
                    return new app.binding.WebViewBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for web_view_close is invalid. Received: " + tag);
            }
            // EmptyMessageBinding2 is also the result for LAYOUT_BESTITEMEMPTY in group 5.
            case  LAYOUT_BASEEMPTYHOLDER: {
                if ("layout/base_empty_holder_0".equals(tag)) {
                    return new app.binding.EmptyMessageBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_empty_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_BASEMARGINHOLDER: {
                if ("layout/base_margin_holder_0".equals(tag)) {
                    return new app.binding.MainHomeBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_margin_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETCALENDAR: {
                if ("layout/item_sheet_0".equals(tag)) {
                    return new app.binding.ProductCardBinding7(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETLOGIN: {
                if ("layout/row_shoplogin_0".equals(tag)) {
                    return new app.binding.CardSubtitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_shoplogin is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLAIITEM: {
                if ("layout/cell_ai_item_0".equals(tag)) {
                    return new app.binding.RelItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_ai_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLAIREVIEW: {
                if ("layout/o0_0".equals(tag)) {
                    return new app.binding.ScrollCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for o0 is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLALARMMENUITEM: {
                if ("layout/f7_layout_alarm_item_0".equals(tag)) {
                    return new app.binding.AlarmItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for f7_layout_alarm_item is invalid. Received: " + tag);
            }
            // Also entered for R.layout.TAB_TNK_MORE, which must carry "layout/more_layout_0" to
            // pass.
            case  LAYOUT_CELLBESTITEMEMPTY: {
                if ("layout/more_layout_0".equals(tag)) {
                    return new app.binding.ImageListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for more_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLBESTITEMNEW: {
                if ("layout/floating_card_0".equals(tag)) {
                    return new app.binding.CancelButtonItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for floating_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLBESTLISTITEM: {
                if ("layout/list_item_0".equals(tag)) {
                    return new app.binding.HomeListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLBESTSHOPICON: {
                if ("layout/a029_4_0".equals(tag)) {
                    return new app.binding.ImageUrlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for a029_4 is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLBESTSORTITEM: {
                if ("layout/cell_best_sort_item_0".equals(tag)) {
                    return new app.binding.SortFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_best_sort_item is invalid. Received: " + tag);
            }
            // Also entered for R.layout.SHOPPING_REWARD_SUB_TAB, which must carry
            // "layout/tab_bar_0".
            case  LAYOUT_CELLBESTTAB: {
                if ("layout/tab_bar_0".equals(tag)) {
                    return new app.binding.TabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_bar is invalid. Received: " + tag);
            }
            // Builds a com.minovo.android.databinding class named after another layout,
            // cell_purchased_item, while the tag tested is cell_cate_item's.
            case  LAYOUT_CELLCATEITEM: {
                if ("layout/cell_cate_item_0".equals(tag)) {
                    return new com.minovo.android.databinding.CellPurchasedItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_cate_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLCATERECENTITEM: {
                if ("layout/recent_item_0".equals(tag)) {
                    return new app.binding.RecentSearchItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recent_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLCATESERVICEITEM: {
                if ("layout/cell_purchased_menu_item_0".equals(tag)) {
                    return new com.minovo.android.databinding.CellPurchasedMenuItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_purchased_menu_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLCATESHOPITEM: {
                if ("layout/cell_cate_shop_item_0".equals(tag)) {
                    return new app.binding.ShopItemBinding6(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_cate_shop_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLCATEGORYETC: {
                if ("layout/cell_category_etc_0".equals(tag)) {
                    return new app.binding.CategoryTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_category_etc is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLCPCADSMART: {
                if ("layout/price_summary_0".equals(tag)) {
                    return new app.binding.TitleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for price_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLCPCGALLERYITEM: {
                if ("layout/category_item_0".equals(tag)) {
                    return new app.binding.TabSelectedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLEMPTYLISTHEADER: {
                if ("layout/card_list_header_0".equals(tag)) {
                    return new app.binding.ListContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_list_header is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSITEFOOTER2020: {
                if ("layout/best_main_footer_0".equals(tag)) {
                    return new app.binding.TitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for best_main_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSITEFINDERINSEARCHHOLDER: {
                if ("layout/search_fragment_0".equals(tag)) {
                    return new app.binding.SearchHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSITEFINDERITEMHOLDER: {
                if ("layout/etc_item_0".equals(tag)) {
                    return new app.binding.TitleImageItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for etc_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSITEFINDEROPTIONSELECTBAR: {
                if ("layout/cell_report_buy_more_info_card_0".equals(tag)) {
                    return new com.minovo.android.databinding.CellReportBuyMoreInfoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_report_buy_more_info_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSITEFINDERPRICERHOLDER: {
                if ("layout/delivery_card_0".equals(tag)) {
                    return new app.binding.ProductItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for delivery_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSITEFINDERSORTING: {
                if ("layout/c2_0".equals(tag)) {
                    return new app.binding.BannerPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for c2 is invalid. Received: " + tag);
            }
            // This is the last case of group 0, for id 50. Id 51 already goes to group 1.
            case  LAYOUT_CELLSITESMARTFINDERMIDDLECATEITEM: {
                if ("layout/a029_1_0".equals(tag)) {
                    return new app.binding.TextDateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for a029_1 is invalid. Received: " + tag);
            }
        }
        // Returned only for an id with no case here. Through getDataBinder that cannot happen,
        // because 1 to 50 are all covered; a direct caller passing another id gets null.
        return null;
    }

    /**
     * Builds bindings for local ids 51 to 100, in the same way as group 0. A wrong non-null tag
     * throws IllegalArgumentException, and an id outside the range returns null.
     */
    public final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // The three tag tests run in order: sw360dp, then sw240dp, then the default folder.
            // Each returns its own class: HealthCardBinding3, HealthCardBinding2 and
            // HealthCardBinding. A tag of "layout-sw360dp/health_item_0" stops at the first test.
            // Since each tag string matches at most one test, the order only decides which
            // comparisons run first.
            case  LAYOUT_CELLHEALTHITEM: {
                if ("layout-sw360dp/health_item_0".equals(tag)) {
                    return new app.binding.HealthCardBinding3(bindingComponent, view);
                }
                if ("layout-sw240dp/health_item_0".equals(tag)) {
                    return new app.binding.HealthCardBinding2(bindingComponent, view);
                }
                if ("layout/health_item_0".equals(tag)) {
                    return new app.binding.HealthCardBinding(bindingComponent, view);
                }
                // A tag from any other folder, for example "layout-sw600dp/health_item_0", matches
                // none of the three and ends here.
                throw new IllegalArgumentException("The tag for health_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLHEALTHNORESULTITEM: {
                if ("layout/health_ratio_item_0".equals(tag)) {
                    return new app.binding.HealthBadgeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for health_ratio_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLINKPRICEBOTTOM: {
                if ("layout/nuri_count_0".equals(tag)) {
                    return new app.binding.TitleCountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for nuri_count is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLINKPRICEITEM: {
                if ("layout/cell_link_price_item_0".equals(tag)) {
                    return new app.binding.RelativeFrameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_link_price_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPAIBOTTOM: {
                if ("layout/simple_layout_0".equals(tag)) {
                    return new app.binding.ConstraintBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for simple_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARD: {
                if ("layout/cell_lp_card_0".equals(tag)) {
                    return new app.binding.ProductCellBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARDMAKESHOPLIST: {
                if ("layout/swipe_refresh_list_0".equals(tag)) {
                    return new app.binding.AdapterListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for swipe_refresh_list is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARDOTHERSPEC: {
                if ("layout/cart_edit_header_0".equals(tag)) {
                    return new app.binding.SearchHeaderBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cart_edit_header is invalid. Received: " + tag);
            }
            // Also entered for R.layout.BEST_COUPON, which must carry "layout/coupon_item_0" to
            // get PriceCardBinding.
            case  LAYOUT_CELLLPCARDPLNO: {
                if ("layout/coupon_item_0".equals(tag)) {
                    return new app.binding.PriceCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARDSMARTFINDERFILTER: {
                if ("layout/cell_lp_card_bravatec_filter_0".equals(tag)) {
                    return new app.binding.SelectableCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_card_bravatec_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARDSMARTFINDERFILTERITEM: {
                if ("layout/cell_lp_card_bravatec_filter_item_0".equals(tag)) {
                    return new app.binding.SelectableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_card_bravatec_filter_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARDSOFTGOODS: {
                if ("layout/item_goods_0".equals(tag)) {
                    return new app.binding.ProductCardBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARDLISTCHECKITEM: {
                if ("layout/cell_lp_cardlist_check_item_0".equals(tag)) {
                    return new app.binding.CardListItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_cardlist_check_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARDLISTHEADER: {
                if ("layout/cell_lp_cardlist_header_0".equals(tag)) {
                    return new app.binding.ImageButtonBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_cardlist_header is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPCARDLISTSELECTRECYCLER: {
                if ("layout/layout_boolean_item_0".equals(tag)) {
                    return new app.binding.CardSelectableBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_boolean_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPEMPTYRECOMMEND: {
                if ("layout/cell_lp_empty_recommend_0".equals(tag)) {
                    return new app.binding.RecyclerTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_empty_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPEMPTYRECOMMENDITEM: {
                if ("layout/cell_recommendation_item_0".equals(tag)) {
                    return new com.minovo.android.databinding.CellRecommendationItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_recommendation_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPHEALTHFINDING: {
                if ("layout/health_banner_0".equals(tag)) {
                    return new app.binding.BannerTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for health_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPHEALTHUNIT: {
                // Accepts the slider's tag and the lp_range_filter tag, and both build
                // SettingsBinding2.
                if ("layout/health_unit_slider_0".equals(tag) || "layout/lp_range_filter_0".equals(tag)) {
                    return new app.binding.SettingsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for health_unit_slider is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPOPTIONSELECTBARLP: {
                if ("layout/cell_report_mall_count_card_0".equals(tag)) {
                    return new com.minovo.android.databinding.CellReportMallCountCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_report_mall_count_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPPAGEINDEX: {
                if ("layout/unit_tag_0".equals(tag)) {
                    return new app.binding.CardHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for unit_tag is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPPOWERLINK: {
                if ("layout/cell_lp_power_link_0".equals(tag)) {
                    return new app.binding.PowerLinkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_power_link is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPSHOPLISTCHECKITEM: {
                if ("layout/settings_0".equals(tag)) {
                    return new app.binding.SwitchItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPSRPFILTERCATEITEM: {
                // Accepts the filter_item and srp_cate_item tags, and both build
                // SelectableBinding.
                if ("layout/filter_item_0".equals(tag) || "layout/srp_cate_item_0".equals(tag)) {
                    return new app.binding.SelectableBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPSRPFILTERCATELIST: {
                if ("layout/n0_0".equals(tag)) {
                    return new app.binding.AiResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for n0 is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPSRPHEALTHADDITIONRATIOHOLDER: {
                if ("layout/header_0".equals(tag)) {
                    return new app.binding.HealthPlusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPSRPHEALTHGOODSRATIOITEM: {
                if ("layout/cell_lp_srp_health_goods_ratio_item_0".equals(tag)) {
                    return new app.binding.HealthRatioBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_srp_health_goods_ratio_item is invalid. Received: " + tag);
            }
            // ListLayoutBinding is also built for LAYOUT_ACTIVITYMAINADLIST in group 5.
            case  LAYOUT_CELLLPSUPERTOPLOOPLAYER: {
                if ("layout/ad_list_0".equals(tag)) {
                    return new app.binding.ListLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ad_list is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPSRPCPCLISTITEM: {
                if ("layout/category_list_item_0".equals(tag)) {
                    return new app.binding.ProductCategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLLPSRPFINDER: {
                if ("layout/category_folder_0".equals(tag)) {
                    return new app.binding.ContentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for category_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINADBOTTOM: {
                if ("layout/cell_main_ad_bottom_0".equals(tag)) {
                    return new app.binding.SearchItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_main_ad_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINADITEM: {
                if ("layout/linear_layout2_0".equals(tag)) {
                    return new app.binding.LinearItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for linear_layout2 is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINADPAGERCELL: {
                if ("layout/main_pager_0".equals(tag)) {
                    return new app.binding.PagenationPagerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINADPAUSEPAGER: {
                if ("layout/landing_pager_0".equals(tag)) {
                    return new app.binding.CategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for landing_pager is invalid. Received: " + tag);
            }
            // Also entered for R.layout.TAB_TNK_NO_DATA, which must carry "layout/empty_state_0".
            case  LAYOUT_CELLMAINBESTFOOTER: {
                if ("layout/empty_state_0".equals(tag)) {
                    return new app.binding.LogoTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_state is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINBESTHEADER: {
                if ("layout/cell_main_best_header_0".equals(tag)) {
                    return new app.binding.WebViewFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_main_best_header is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINCAR: {
                if ("layout/cell_main_car_0".equals(tag)) {
                    return new app.binding.PlayListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_main_car is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINCARVIEWPAGERINNERITEM: {
                if ("layout/card_image_item_0".equals(tag)) {
                    return new app.binding.ImageCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_image_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINCATEITEM: {
                if ("layout/p2_0".equals(tag)) {
                    return new app.binding.MainCarItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for p2 is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINCATENEW: {
                if ("layout/main_cate_cell_0".equals(tag)) {
                    return new app.binding.MainCateCellBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_cate_cell is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINECLUBEVENT: {
                if ("layout/main_event_0".equals(tag)) {
                    return new app.binding.MainEventBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_event is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINECLUBEVENTITEM: {
                if ("layout/cell_main_eclub_event_item_0".equals(tag)) {
                    return new app.binding.InnerEventBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_main_eclub_event_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINFOOTERADRENEWAL: {
                if ("layout/footer_ad_relay_0".equals(tag)) {
                    return new app.binding.AdRelayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for footer_ad_relay is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINGUIDE: {
                if ("layout/main_guide_0".equals(tag)) {
                    return new app.binding.PagenationBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINHEALTH: {
                if ("layout/main_health_0".equals(tag)) {
                    return new app.binding.HealthDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_health is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINKNOWCOM: {
                if ("layout/makeshop_card_0".equals(tag)) {
                    return new app.binding.MultiCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for makeshop_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINLINKPRICE: {
                if ("layout/login_prompt_0".equals(tag)) {
                    return new app.binding.CardPriceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_prompt is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINNAMBANNER: {
                if ("layout/cell_main_nam_banner_0".equals(tag)) {
                    return new app.binding.MainBannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_main_nam_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINNAMSMART: {
                if ("layout/chart_0".equals(tag)) {
                    return new app.binding.ProductPriceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chart is invalid. Received: " + tag);
            }
            // This is the last case of group 1, for id 100.
            case  LAYOUT_CELLMAINNEWS: {
                if ("layout/text_line_0".equals(tag)) {
                    return new app.binding.TitleBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for text_line is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 51 to 100, which getDataBinder never sends here.
        return null;
    }

    /**
     * Builds bindings for local ids 101 to 150, in the same way as the other groups.
     */
    public final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This is the first case of group 2, for id 101: (101 - 1) / 50 = 2.
            case  LAYOUT_CELLMAINNURIPLAY: {
                if ("layout/tab_main_0".equals(tag)) {
                    return new app.binding.RedDotBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_main is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINNURIPLAYMENU: {
                if ("layout/cell_main_elbelia_menu_0".equals(tag)) {
                    return new app.binding.MainContentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_main_elbelia_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINPICK: {
                if ("layout/pick_item_0".equals(tag)) {
                    return new app.binding.MainPickBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pick_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINRECOMMEND: {
                if ("layout/cell_main_recommend_0".equals(tag)) {
                    return new app.binding.MainRecomBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_main_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINRELATIVE: {
                if ("layout/main_relate_0".equals(tag)) {
                    return new app.binding.MainRelateBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_relate is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSEARCHRANK: {
                if ("layout/main_search_rank_0".equals(tag)) {
                    return new app.binding.MainSearchRankBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_search_rank is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSEASONMENU: {
                if ("layout/main_content_0".equals(tag)) {
                    return new app.binding.AlarmHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_content is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSEASONMENUITEM: {
                if ("layout/season_menu_0".equals(tag)) {
                    return new app.binding.SeasonMenuItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for season_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSUBSCRIPT: {
                if ("layout/subscript_edit_0".equals(tag)) {
                    return new app.binding.PriceTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for subscript_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSUBSCRIPTEMPTY: {
                if ("layout/subscript_empty_0".equals(tag)) {
                    return new app.binding.SubscriptEmptyBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for subscript_empty is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINTEMPCHART: {
                if ("layout/cell_report_all_empty_card_0".equals(tag)) {
                    return new com.minovo.android.databinding.CellReportAllEmptyCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_report_all_empty_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINTIP: {
                if ("layout/main_tab_0".equals(tag)) {
                    return new app.binding.MainActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINCENTERBANNER: {
                if ("layout/cell_maincenter_banner_0".equals(tag)) {
                    return new app.binding.FrameImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_maincenter_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINGUIDEIDLEITEM: {
                if ("layout/cell_mainguide_idle_item_0".equals(tag)) {
                    return new app.binding.GuideBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_mainguide_idle_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINGUIDEWIDEITEM: {
                if ("layout/guide_idle_item_0".equals(tag)) {
                    return new app.binding.GuideBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for guide_idle_item is invalid. Received: " + tag);
            }
            // Also entered for R.layout.AD_BANNER. Only "layout/product_info_0" yields
            // BannerItemBinding.
            case  LAYOUT_CELLMAINPICKVIEWPAGERITEM: {
                if ("layout/product_info_0".equals(tag)) {
                    return new app.binding.BannerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_info is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINRECOMVIEWPAGERINNERITEM: {
                if ("layout/cardview_0".equals(tag)) {
                    return new app.binding.CardImageBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cardview is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINRELATEVIEWPAGERITEM: {
                // The expand_list and lp_filter_cate_list tags both build CategoryItemBinding3.
                if ("layout/expand_list_0".equals(tag) || "layout/lp_filter_cate_list_0".equals(tag)) {
                    return new app.binding.CategoryItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expand_list is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSHOPPINGIMAGELISTHORIZONTALITEM: {
                if ("layout/more_list_0".equals(tag)) {
                    return new app.binding.ShoppingMallMoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for more_list is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSHOPPINGKNOWCOMITEM: {
                if ("layout/cell_mainshopping_knowcom_item_0".equals(tag)) {
                    return new app.binding.TextPairBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_mainshopping_knowcom_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSHOPPINGLISTITEM: {
                if ("layout/shopping_mall_init_0".equals(tag)) {
                    return new app.binding.ConstraintContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shopping_mall_init is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINSHOPPINGNEWSITEM: {
                if ("layout/shopping_news_item_0".equals(tag)) {
                    return new app.binding.KnowItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shopping_news_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAINTIPITEM: {
                if ("layout/cell_maintipimage_item_0".equals(tag)) {
                    return new app.binding.TipItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_maintipimage_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAKESHOPSEARCHITEM: {
                if ("layout/makeshop_search_0".equals(tag)) {
                    return new app.binding.MakeshopListSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for makeshop_search is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMAKESHOPSEARCHLISTEMPTY: {
                if ("layout/item_makeshop_search_0".equals(tag)) {
                    return new app.binding.ShopItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_makeshop_search is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMARGINBAR: {
                if ("layout/margin_0".equals(tag)) {
                    return new app.binding.ConstraintBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for margin is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMISSIONCOMPLETE: {
                if ("layout/text_title_0".equals(tag)) {
                    return new app.binding.SingleTextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for text_title is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMISSIONITEM: {
                if ("layout/card_list_item_0".equals(tag)) {
                    return new app.binding.CardListItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLMISSIONITEMTABLET: {
                if ("layout/cell_shop_item_blank_0".equals(tag)) {
                    return new com.minovo.android.databinding.CellShopItemBlankBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_shop_item_blank is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLNAPBANNER: {
                if ("layout/cell_nap_banner_0".equals(tag)) {
                    return new app.binding.SimpleLayoutBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_nap_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTCATEGORY: {
                if ("layout/search_auto_category_0".equals(tag)) {
                    return new app.binding.SearchCorrectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_auto_category is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTEVENT: {
                if ("layout/search_auto_ext_0".equals(tag)) {
                    return new app.binding.SearchAutoCorrectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_auto_ext is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTGUIDE: {
                if ("layout/search_autocorrect_0".equals(tag)) {
                    return new app.binding.RecyclerContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_autocorrect is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTHEALTH: {
                if ("layout/official_search_0".equals(tag)) {
                    return new app.binding.SearchAutoCorrectBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for official_search is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTKEYWORD: {
                if ("layout/spec_view_0".equals(tag)) {
                    return new app.binding.SearchCountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for spec_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTOFFICIAL: {
                if ("layout/search_empty_noti_0".equals(tag)) {
                    return new app.binding.ItemTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_empty_noti is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHHEALTHWORDROW: {
                if ("layout/search_auto_health_0".equals(tag)) {
                    return new app.binding.HealthKeywordItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_auto_health is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHOFFICIALROW: {
                if ("layout/cell_search_official_row_0".equals(tag)) {
                    return new app.binding.SearchBrandKeywordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_search_official_row is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHRANKITEM: {
                if ("layout/search_rank_item_0".equals(tag)) {
                    return new app.binding.SearchRankItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_rank_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHRANKWORD: {
                if ("layout/search_keyword_item_0".equals(tag)) {
                    return new app.binding.TitleBinding6(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_keyword_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHRECENTCATEITEM: {
                if ("layout/recent_search_item_0".equals(tag)) {
                    return new app.binding.CardItemBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recent_search_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHRECENTCATEGORYLIST: {
                if ("layout/balloon_recycler_0".equals(tag)) {
                    return new app.binding.SearchListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for balloon_recycler is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHRECENTGOODSEMPTY: {
                if ("layout/search_goods_item_0".equals(tag)) {
                    return new app.binding.CardItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_goods_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHRECENTGOODSTITLE: {
                if ("layout/search_goods_title_0".equals(tag)) {
                    return new app.binding.SearchRecentHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_goods_title is invalid. Received: " + tag);
            }
            // RecentGoodsBinding is also the result for LAYOUT_SEARCHRECENTGOODSPAGE in group 5.
            case  LAYOUT_CELLSEARCHRECENTITEMVIEW: {
                if ("layout/search_recent_0".equals(tag)) {
                    return new app.binding.RecentGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_recent is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSEARCHRECENTRECOMMENDITEMVIEW: {
                if ("layout/recommend_item_0".equals(tag)) {
                    return new app.binding.RecomGoodsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recommend_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSHOPBESTLIST: {
                if ("layout/recent_list_0".equals(tag)) {
                    return new app.binding.RecentRefreshBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recent_list is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSHOPLOGINLISTSHOPINFO: {
                if ("layout/shop_login_error_dialog_0".equals(tag)) {
                    return new com.minovo.android.databinding.ShopLoginErrorDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shop_login_error_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSHOPLOGINLISTSHOPINFONOTCON: {
                if ("layout/badge_card_0".equals(tag)) {
                    return new app.binding.ColoredCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for badge_card is invalid. Received: " + tag);
            }
            // This is the last case of group 2, for id 150.
            case  LAYOUT_CELLSMARTFINDERMOREBUTTON: {
                if ("layout/cell_bravatec_more_button_0".equals(tag)) {
                    return new app.binding.CloseButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_bravatec_more_button is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 101 to 150.
        return null;
    }

    /**
     * Builds bindings for local ids 151 to 200, in the same way as the other groups.
     */
    public final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This is the first case of group 3, for id 151: (151 - 1) / 50 = 3.
            case  LAYOUT_CELLSMARTFINDERNEWSORTBARLP: {
                if ("layout/cell_bravatec_new_sortbar_lp_0".equals(tag)) {
                    return new app.binding.SearchFilterBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_bravatec_new_sortbar_lp is invalid. Received: " + tag);
            }
            // SearchCorrectBinding2 is also built for LAYOUT_SEARCHAUTOKEYWORDITEM in group 5.
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSEARCHSORT: {
                if ("layout/cell_bravatec_new_search_empty_history_3_0".equals(tag)) {
                    return new app.binding.SearchCorrectBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_bravatec_new_search_empty_history_3 is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTBBSSCORERADIOITEM: {
                if ("layout/bravatec_price_range_0".equals(tag)) {
                    return new app.binding.FilterCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bravatec_price_range is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCATEMAP: {
                if ("layout/srp_main_0".equals(tag)) {
                    return new app.binding.BravaTecMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for srp_main is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCKECHITEM: {
                if ("layout/expandable_title_0".equals(tag)) {
                    return new app.binding.MoreButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expandable_title is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTITEM: {
                if ("layout/cell_bravatec_specview_sublist_item_0".equals(tag)) {
                    return new app.binding.FilterOptionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_bravatec_specview_sublist_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTRADIOITEM: {
                if ("layout/cell_bravatec_specview_sublist_radio_item_0".equals(tag)) {
                    return new app.binding.ImageTextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_bravatec_specview_sublist_radio_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSORT: {
                if ("layout/bravatec_sublist_0".equals(tag)) {
                    return new app.binding.CheckItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bravatec_sublist is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSRPCATE: {
                if ("layout/news_item3_0".equals(tag)) {
                    return new app.binding.TitleUrlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_item3 is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSUBITEMADDITEM: {
                if ("layout/bravatec_sublist_radio_0".equals(tag)) {
                    return new app.binding.HeaderLabelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bravatec_sublist_radio is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSMARTFINDERSUBITEMCLOSE: {
                if ("layout/sort_filter_2_0".equals(tag)) {
                    return new app.binding.BravaTecItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sort_filter_2 is invalid. Received: " + tag);
            }
            // Also entered for R.layout.productItem, which must carry "layout/item_tab_0".
            case  LAYOUT_CELLSPECIALEXHIBITIONITEM: {
                if ("layout/item_tab_0".equals(tag)) {
                    return new app.binding.ExhibitionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSRPDCARD: {
                if ("layout/srp_lp_card_0".equals(tag)) {
                    return new app.binding.CardContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for srp_lp_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSRPEMPTY: {
                if ("layout/cell_report_empty_card_0".equals(tag)) {
                    return new com.minovo.android.databinding.CellReportEmptyCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_report_empty_card is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLSTEPDATAITEM: {
                if ("layout/other_spec_item_0".equals(tag)) {
                    return new app.binding.RelatedItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for other_spec_item is invalid. Received: " + tag);
            }
            // Also entered for R.layout.EVENT_BENEFIT, which must carry "layout/status_item_0".
            case  LAYOUT_CELLSTEPDATAITEMMEMBER: {
                if ("layout/status_item_0".equals(tag)) {
                    return new app.binding.RewardStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for status_item is invalid. Received: " + tag);
            }
            // TabLayoutBinding3 is also built for LAYOUT_BESTSHOPPINGLIST in group 5.
            case  LAYOUT_CELLTABBRANDCATEICON: {
                if ("layout/cell_tab_brand_cate_icon_0".equals(tag)) {
                    return new app.binding.TabLayoutBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_tab_brand_cate_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLTABMYRECENTITEM: {
                if ("layout/recent_item2_0".equals(tag)) {
                    return new app.binding.RelativeImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recent_item2 is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLTABMYSUBSCRIBEITEMEMPTY2: {
                if ("layout/subscribe_main_0".equals(tag)) {
                    return new app.binding.ItemDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for subscribe_main is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLTABRECENTHEADER: {
                if ("layout/tab_header_0".equals(tag)) {
                    return new app.binding.TabLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_header is invalid. Received: " + tag);
            }
            case  LAYOUT_CELLTABSUBSCRIBEHEADER: {
                if ("layout/main_subs_header_0".equals(tag)) {
                    return new app.binding.RecentListBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_subs_header is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCONFIRM: {
                if ("layout/item_detail_0".equals(tag)) {
                    return new app.binding.DialogCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLPOTHERSPECDIALOG: {
                if ("layout/view_mart_top_simple_header_white_pelvator_0".equals(tag)) {
                    return new com.minovo.android.databinding.ViewMartTopSimpleHeaderWhitePelvatorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mart_top_simple_header_white_pelvator is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPUSH: {
                if ("layout/dialog_push_0".equals(tag)) {
                    return new app.binding.ProductInfoBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_push is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGRECYCLE: {
                if ("layout/frag_recycle_0".equals(tag)) {
                    return new app.binding.ListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_recycle is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTALARMTAB: {
                if ("layout/fragment_alarm_tab_0".equals(tag)) {
                    return new app.binding.BravaTecBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_alarm_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLANK: {
                if ("layout/fragment_blank_0".equals(tag)) {
                    return new app.binding.SettingMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCPPTAB: {
                if ("layout/main_fragment_0".equals(tag)) {
                    return new app.binding.BravatecBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDAILYSTEPCOUNT: {
                if ("layout/fragment_daily_step_count_0".equals(tag)) {
                    return new app.binding.StepCountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_daily_step_count is invalid. Received: " + tag);
            }
            // CurrentDateBinding is also built for LAYOUT_BESTSORT in group 5.
            case  LAYOUT_FRAGMENTDAILYSTEPCOUNTPROGRESS: {
                if ("layout/date_text_0".equals(tag)) {
                    return new app.binding.CurrentDateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for date_text is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEXHIBITION: {
                if ("layout/main_guide_header_0".equals(tag)) {
                    return new app.binding.PagenationBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_guide_header is invalid. Received: " + tag);
            }
            // MainFragmentListBinding is also built for LAYOUT_FRAGMENTMAINEXHIBITION in group 5.
            case  LAYOUT_FRAGMENTMAINTAB: {
                if ("layout/fragment_main_tab_0".equals(tag)) {
                    return new app.binding.MainFragmentListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_tab is invalid. Received: " + tag);
            }
            // Also entered for R.layout.USE_POINT, which must carry "layout/card_step_count_0".
            case  LAYOUT_FRAGMENTMONTHLYSTEPCOUNT: {
                if ("layout/card_step_count_0".equals(tag)) {
                    return new app.binding.CardImageBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_step_count is invalid. Received: " + tag);
            }
            // Also entered for R.layout.FOOTER, which must carry "layout/footer_expand_0".
            case  LAYOUT_FRAGMENTMONTHLYSTEPCOUNTCALENDAR: {
                if ("layout/footer_expand_0".equals(tag)) {
                    return new app.binding.MenuGridBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for footer_expand is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECYCLERVIEW: {
                if ("layout/layout_recycler_0".equals(tag)) {
                    return new app.binding.RecyclerViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_recycler is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHKEYWORD: {
                if ("layout/search_keyword_0".equals(tag)) {
                    return new app.binding.SearchBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_keyword is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSEARCHRECENTGOODS: {
                if ("layout/search_filter_0".equals(tag)) {
                    return new app.binding.RecentSearchEmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSHOPPINGKNOW: {
                if ("layout/shopping_goods_item_0".equals(tag)) {
                    return new app.binding.GardaNixBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shopping_goods_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEEKLYSTEPCOUNT: {
                if ("layout/fragment_weekly_step_count_0".equals(tag)) {
                    return new app.binding.StepFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_weekly_step_count is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEEKLYSTEPCOUNTCHART: {
                if ("layout/empty_message_0".equals(tag)) {
                    return new app.binding.ImageLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_message is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTALARMSETTING: {
                if ("layout/layout_bravatec_selector_0".equals(tag)) {
                    return new app.binding.SortBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bravatec_selector is invalid. Received: " + tag);
            }
            // Also entered for R.layout.USE_POINT_SUB_TAB, which must carry "layout/tabs_0".
            case  LAYOUT_LAYOUTBOTTOMNAVIGATION: {
                if ("layout/tabs_0".equals(tag)) {
                    return new app.binding.TabLayoutBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tabs is invalid. Received: " + tag);
            }
            // Also entered for R.layout.EVENT_REWARD_BANNER, which must carry this layout's own
            // tag.
            case  LAYOUT_LAYOUTDAILYSTEPCOUNTCHART: {
                if ("layout/layout_daily_step_count_chart_0".equals(tag)) {
                    return new app.binding.ThumbnailCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_daily_step_count_chart is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDAILYSTEPCOUNTCHARTITEM: {
                if ("layout/layout_recommend_catemap_2_0".equals(tag)) {
                    return new app.binding.HorizontalScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_recommend_catemap_2 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHEADER: {
                if ("layout/layout_header_0".equals(tag)) {
                    return new app.binding.DeviceChangeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHART: {
                if ("layout/layout_common_header_0".equals(tag)) {
                    return new app.binding.ToggleBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_common_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHARTITEM: {
                if ("layout/purchase_receipt_top_month_0".equals(tag)) {
                    return new app.binding.MonthTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for purchase_receipt_top_month is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSPEECHBUUBLE: {
                if ("layout/layout_shop_select_0".equals(tag)) {
                    return new app.binding.ShopSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_shop_select is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTARONESMALL: {
                if ("layout/layout_more_0".equals(tag)) {
                    return new app.binding.TitleLineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_more is invalid. Received: " + tag);
            }
            // This is the last case of group 3, for id 200. GoodsItemBinding3 is also built for
            // LAYOUT_BESTITEM.
            case  LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHART: {
                if ("layout/layout_product_card_0".equals(tag)) {
                    return new app.binding.GoodsItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_product_card is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 151 to 200.
        return null;
    }

    /**
     * Builds bindings for local ids 201 to 250, in the same way as the other groups.
     */
    public final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This is the first case of group 4, for id 201: (201 - 1) / 50 = 4.
            case  LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHARTITEM: {
                if ("layout/chart_item_0".equals(tag)) {
                    return new app.binding.AlarmProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chart_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERCOMMON: {
                if ("layout/recycler_common_0".equals(tag)) {
                    return new app.binding.MoreButtonBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_common is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERDATEALARM: {
                if ("layout/recycler_list_0".equals(tag)) {
                    return new app.binding.RecyclerAdapterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYBANNER: {
                if ("layout/points_more_0".equals(tag)) {
                    return new app.binding.RecyclerHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for points_more is invalid. Received: " + tag);
            }
            // Also entered for R.layout.TAB_DATA, which must carry "layout/emoney_tab_0".
            case  LAYOUT_RECYCLEREMONEYBANNERTAB: {
                if ("layout/emoney_tab_0".equals(tag)) {
                    return new app.binding.MyInfoHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for emoney_tab is invalid. Received: " + tag);
            }
            // Also entered for R.layout.USE_POINT_MORE, which must carry
            // "layout/more_button_layout_0".
            case  LAYOUT_RECYCLEREMONEYBESTCOUPON: {
                if ("layout/more_button_layout_0".equals(tag)) {
                    return new app.binding.ImageTextRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for more_button_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYBESTCOUPONLIST: {
                if ("layout/recycler_emoney_best_coupon_list_0".equals(tag)) {
                    return new app.binding.RecentListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_emoney_best_coupon_list is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYEVENTBENEFITITEM: {
                if ("layout/product_card_0".equals(tag)) {
                    return new app.binding.ProductListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_card is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYEVENTNOTICES: {
                if ("layout/content_view_0".equals(tag)) {
                    return new app.binding.RootContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_view is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYEVENTREAWRDBANNER: {
                if ("layout/popup_dialog_0".equals(tag)) {
                    return new app.binding.RewardCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popup_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYSHOPPINGREWARDSUBTAB: {
                if ("layout/spec_chart_0".equals(tag)) {
                    return new app.binding.SpecChartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for spec_chart is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKEMPTYITEM: {
                if ("layout/error_icon_0".equals(tag)) {
                    return new app.binding.EmptyTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKHEADER: {
                if ("layout/title_list_0".equals(tag)) {
                    return new app.binding.SectionHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for title_list is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKITEM: {
                if ("layout/main_recom_goods_0".equals(tag)) {
                    return new app.binding.RecomItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_recom_goods is invalid. Received: " + tag);
            }
            // Also entered for R.layout.BEST_COUPON_LIST, which must carry "layout/use_emoney_0".
            case  LAYOUT_RECYCLEREMONEYTABTNKMORE: {
                if ("layout/use_emoney_0".equals(tag)) {
                    return new app.binding.TitleListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for use_emoney is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKNODATAITEM: {
                if ("layout/shop_item_0".equals(tag)) {
                    return new app.binding.ProductItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shop_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYUSEPOINT: {
                if ("layout/calendar_month_0".equals(tag)) {
                    return new app.binding.PlanItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for calendar_month is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYUSEPOINTHEADER: {
                if ("layout/search_header_0".equals(tag)) {
                    return new app.binding.SearchFilterBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_header is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYUSEPOINTMORE: {
                if ("layout/item_more_0".equals(tag)) {
                    return new app.binding.MoreButtonBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREMONEYUSEPOINTSUBTAB: {
                if ("layout/view_walk_count_0".equals(tag)) {
                    return new app.binding.StepGoalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_walk_count is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEREXHIBITIONSORTITEM: {
                if ("layout/exhibition_tab_0".equals(tag)) {
                    return new app.binding.ExhibitionSortBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exhibition_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMALARM: {
                if ("layout/a056_0".equals(tag)) {
                    return new app.binding.RecyclerYearBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for a056 is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMALARMSUB: {
                if ("layout/tip_list_0".equals(tag)) {
                    return new app.binding.RecyclerListBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tip_list is invalid. Received: " + tag);
            }
            // Also entered for R.layout.USE_POINT_HEADER, which must carry
            // "layout/category_more_0".
            case  LAYOUT_RECYCLERITEMCATEGORYDEPTH0: {
                if ("layout/category_more_0".equals(tag)) {
                    return new app.binding.ToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for category_more is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCATEGORYDEPTH1: {
                if ("layout/item_category_0".equals(tag)) {
                    return new app.binding.ProductInfoBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCATEGORYDEPTH2: {
                if ("layout/recent_category_0".equals(tag)) {
                    return new app.binding.FrameListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recent_category is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCATEGORYGROUP: {
                if ("layout/recycler_item_category_group_0".equals(tag)) {
                    return new app.binding.RecentCateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_category_group is invalid. Received: " + tag);
            }
            // FrameBinding is also built for LAYOUT_FRAGMENTMAINLANDING in group 5.
            case  LAYOUT_RECYCLERITEMCATEGORYIMAGEDEPTH2: {
                if ("layout/search_filter_fragment_0".equals(tag)) {
                    return new app.binding.FrameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_filter_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCPPRECENTLYVIEWEDLIST: {
                if ("layout/recycler_item_cpp_recently_viewed_list_0".equals(tag)) {
                    return new app.binding.ProductBadgeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_cpp_recently_viewed_list is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCPPRECOMMENDSERVICE: {
                if ("layout/item_content_0".equals(tag)) {
                    return new app.binding.TitleSubtitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMCPPSHOPPINGMALLLIST: {
                if ("layout/activity_popular_shopping_mall_0".equals(tag)) {
                    return new com.minovo.android.databinding.ActivityPopularShoppingMallBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_popular_shopping_mall is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMDAY: {
                if ("layout/list_recycler_0".equals(tag)) {
                    return new app.binding.RecyclerListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_recycler is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERITEMMONTH: {
                if ("layout/recycler_item_month_0".equals(tag)) {
                    return new app.binding.RecyclerSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_item_month is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERLINER: {
                if ("layout/recycler_liner_0".equals(tag)) {
                    return new app.binding.RecyclerListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_liner is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWBANNER: {
                if ("layout/view_recycler_list_ad_0".equals(tag)) {
                    return new app.binding.RecyclerAdapterBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_recycler_list_ad is invalid. Received: " + tag);
            }
            // Also entered for R.layout.SHOPPING_REWARD, which must carry
            // "layout/item_shop_tag_0".
            case  LAYOUT_RECYCLERSHOPPINGKNOWBOTTOMTYPE: {
                if ("layout/item_shop_tag_0".equals(tag)) {
                    return new app.binding.CardItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shop_tag is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWCOMMUNITY: {
                if ("layout/alarm_menu_item_0".equals(tag)) {
                    return new app.binding.AlarmMenuItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for alarm_menu_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWHOTCLIP: {
                if ("layout/bravatec_filter_0".equals(tag)) {
                    return new app.binding.RecyclerPickupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bravatec_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWMENU: {
                if ("layout/k006_lm_0".equals(tag)) {
                    return new app.binding.RecyclerBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for k006_lm is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWTITLE: {
                if ("layout/recycler_shopping_know_title_0".equals(tag)) {
                    return new app.binding.GardaNixNewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recycler_shopping_know_title is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWTOPIMAGETYPE: {
                if ("layout/card_title_0".equals(tag)) {
                    return new app.binding.CardImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_title is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLERVIEWCALENDARPAGER: {
                if ("layout/calendar_date_0".equals(tag)) {
                    return new app.binding.CalendarDayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for calendar_date is invalid. Received: " + tag);
            }
            case  LAYOUT_SHOPPINGMALLINITDIALOG: {
                if ("layout/shoppingmall_init_dialog_0".equals(tag)) {
                    // Named without a package because this class is imported at the top of the
                    // file.
                    return new ShoppingmallInitDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shoppingmall_init_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_SHOPPINGMALLSETTINGDIALOG: {
                if ("layout/shoppingmall_setting_dialog_0".equals(tag)) {
                    return new ShoppingmallSettingDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shoppingmall_setting_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_TABEMONEYDOTITEM: {
                if ("layout/tab_emoney_dot_item_0".equals(tag)) {
                    return new app.binding.RedDotItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_emoney_dot_item is invalid. Received: " + tag);
            }
            // Also entered for R.layout.TAB_TNK_HEADER, which must carry "layout/emoney_price_0".
            case  LAYOUT_TABEMONEYITEM: {
                if ("layout/emoney_price_0".equals(tag)) {
                    return new app.binding.TotalPointBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for emoney_price is invalid. Received: " + tag);
            }
            case  LAYOUT_TABEMONEYSUBITEM: {
                if ("layout/j7_0".equals(tag)) {
                    return new app.binding.NewsItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for j7 is invalid. Received: " + tag);
            }
            // Also entered for R.layout.TAB_TNK, which must carry "layout/point_item_0".
            case  LAYOUT_TABEMONEYUSEPOINTTEM: {
                if ("layout/point_item_0".equals(tag)) {
                    return new app.binding.ProductCardBinding5(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for point_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TABITEMALARM: {
                if ("layout/tab_item_alarm_0".equals(tag)) {
                    return new app.binding.AlarmDataBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_item_alarm is invalid. Received: " + tag);
            }
            // This is the last case of group 4, for id 250.
            case  LAYOUT_TABITEMMAINHEALTH: {
                if ("layout/tab_main_tag_0".equals(tag)) {
                    return new app.binding.SelectableRedDotBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_main_tag is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 201 to 250.
        return null;
    }

    /**
     * Builds bindings for local ids 251 to 300, including 290 and 293 to 300. The values 287 to
     * 289, 291 and 292 have no case and return null. Several cases here build classes that lower
     * groups also build, each for its own tag.
     */
    public final ViewDataBinding createBindingGroup5(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This is the first case of group 5, for id 251: (251 - 1) / 50 = 5.
            case  LAYOUT_TABITEMSTEPPER: {
                if ("layout/star_item_0".equals(tag)) {
                    return new app.binding.ScoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for star_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWDIALOGMYALARM: {
                if ("layout/view_dialog_my_alarm_0".equals(tag)) {
                    return new com.minovo.android.databinding.ViewDialogMyAlarmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_dialog_my_alarm is invalid. Received: " + tag);
            }
            // Also entered for R.layout.ERROR, which must carry "layout/view_data_error_0".
            // MoreBindingImpl is also built for LAYOUT_EXHIBITIONEMPTYITEM.
            case  LAYOUT_VIEWEMPTYERROR: {
                if ("layout/view_data_error_0".equals(tag)) {
                    return new app.binding.MoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_data_error is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOMEPAGENATION: {
                if ("layout/web_web_layout_paging_js_0".equals(tag)) {
                    return new app.binding.PagenationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for web_web_layout_paging_js is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOTDEALERROR: {
                if ("layout/view_hotdeal_error_0".equals(tag)) {
                    return new com.minovo.android.databinding.ViewHotdealErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_hotdeal_error is invalid. Received: " + tag);
            }
            // Also entered for R.layout.MARGIN, which must carry "layout/search_input_0".
            case  LAYOUT_VIEWIMAGEBACKGROUND: {
                if ("layout/search_input_0".equals(tag)) {
                    return new app.binding.BackgroundColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_input is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMAINRECENTBUTTON: {
                if ("layout/main_menu_0".equals(tag)) {
                    return new app.binding.MainRecentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMAINSTEPALERT: {
                if ("layout/view_mart_main_header_0".equals(tag)) {
                    return new com.minovo.android.databinding.ViewMartMainHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mart_main_header is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSEARCHAUTOCORRECT: {
                if ("layout/view_search_autocorrect_0".equals(tag)) {
                    return new app.binding.SearchAutoCorrectBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_search_autocorrect is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSTEPAGREEALERT: {
                if ("layout/news_pager_0".equals(tag)) {
                    return new app.binding.PagenationPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWTOPSIMPLEHEADER: {
                if ("layout/view_mart_cate_header_0".equals(tag)) {
                    return new com.minovo.android.databinding.ViewMartCateHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mart_cate_header is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWZZIMINSERTALERT: {
                if ("layout/zzim_dialog_0".equals(tag)) {
                    return new app.binding.MessageCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for zzim_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_TITLEWITHAD: {
                if ("layout/title_with_ad_0".equals(tag)) {
                    return new app.binding.TitleBinding5(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for title_with_ad is invalid. Received: " + tag);
            }
            case  LAYOUT_THUMBNAIL: {
                if ("layout/thumbnail_0".equals(tag)) {
                    return new app.binding.ImageTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for thumbnail is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBAR: {
                // The toolbar and view_top_simple_header tags both build ToolbarBinding2.
                if ("layout/toolbar_0".equals(tag) || "layout/view_top_simple_header_0".equals(tag)) {
                    return new app.binding.ToolbarBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_GOODSITEMLAYOUT: {
                if ("layout/goods_item_layout_0".equals(tag)) {
                    return new app.binding.ProductItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for goods_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_SEARCHEMPTY: {
                if ("layout/search_empty_0".equals(tag)) {
                    return new app.binding.SearchResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_empty is invalid. Received: " + tag);
            }
            case  LAYOUT_MENUITEM: {
                if ("layout/menu_item_0".equals(tag)) {
                    return new app.binding.ItemTitleBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
            }
            case  LAYOUT_AVERAGEGRAPH: {
                if ("layout/average_graph_0".equals(tag)) {
                    return new app.binding.TextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for average_graph is invalid. Received: " + tag);
            }
            // Also entered for R.layout.EVENT_NOTICES, which must carry "layout/menu_0".
            case  LAYOUT_MENU: {
                if ("layout/menu_0".equals(tag)) {
                    return new app.binding.ProductCardBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu is invalid. Received: " + tag);
            }
            case  LAYOUT_BROWSER: {
                if ("layout/browser_0".equals(tag)) {
                    return new app.binding.WebBrowserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for browser is invalid. Received: " + tag);
            }
            case  LAYOUT_BANNER: {
                if ("layout/banner_0".equals(tag)) {
                    return new app.binding.ImageUrlBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
            }
            case  LAYOUT_TODAYBANNER: {
                if ("layout/today_banner_0".equals(tag)) {
                    return new app.binding.SearchTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for today_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_ZZIMDISMISS: {
                if ("layout/zzim_dismiss_0".equals(tag)) {
                    return new app.binding.HeaderBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for zzim_dismiss is invalid. Received: " + tag);
            }
            // Shares MainFragmentListBinding with LAYOUT_FRAGMENTMAINTAB in group 3.
            case  LAYOUT_FRAGMENTMAINEXHIBITION: {
                if ("layout/fragment_main_exhibition_0".equals(tag)) {
                    return new app.binding.MainFragmentListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_exhibition is invalid. Received: " + tag);
            }
            // Shares SearchCorrectBinding2 with id 152 in group 3.
            case  LAYOUT_SEARCHAUTOKEYWORDITEM: {
                if ("layout/search_auto_keyword_item_0".equals(tag)) {
                    return new app.binding.SearchCorrectBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_auto_keyword_item is invalid. Received: " + tag);
            }
            // Shares RecentGoodsBinding with id 145 in group 2.
            case  LAYOUT_SEARCHRECENTGOODSPAGE: {
                if ("layout/fragment_search_recent_goods_0".equals(tag)) {
                    return new app.binding.RecentGoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_recent_goods is invalid. Received: " + tag);
            }
            // The case for 290, the value declared out of order; (290 - 1) / 50 = 5 brings it
            // here.
            case  LAYOUT_CELLLPCARDMAIN: {
                if ("layout/cell_lp_card_main_0".equals(tag)) {
                    return new app.binding.LpCardBinding3Impl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_lp_card_main is invalid. Received: " + tag);
            }
            // Shares GoodsItemBinding3 with id 200 in group 3.
            case  LAYOUT_BESTITEM: {
                if ("layout/best_item_0".equals(tag)) {
                    return new app.binding.GoodsItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for best_item is invalid. Received: " + tag);
            }
            // Shares CurrentDateBinding with id 180 in group 3.
            case  LAYOUT_BESTSORT: {
                if ("layout/best_sort_0".equals(tag)) {
                    return new app.binding.CurrentDateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for best_sort is invalid. Received: " + tag);
            }
            // FooterExpandBindingImpl is also built for id 294 below.
            case  LAYOUT_BESTFOOTER: {
                if ("layout/best_footer_0".equals(tag)) {
                    return new app.binding.FooterExpandBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for best_footer is invalid. Received: " + tag);
            }
            // Shares EmptyMessageBinding2 with id 23 in group 0.
            case  LAYOUT_BESTITEMEMPTY: {
                if ("layout/best_item_empty_0".equals(tag)) {
                    return new app.binding.EmptyMessageBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for best_item_empty is invalid. Received: " + tag);
            }
            // Shares MoreBindingImpl with id 253 above.
            case  LAYOUT_EXHIBITIONEMPTYITEM: {
                if ("layout/exhibition_empty_item_0".equals(tag)) {
                    return new app.binding.MoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exhibition_empty_item is invalid. Received: " + tag);
            }
            // Shares TabLayoutBinding3 with id 167 in group 3.
            case  LAYOUT_BESTSHOPPINGLIST: {
                if ("layout/best_shopping_list_0".equals(tag)) {
                    return new app.binding.TabLayoutBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for best_shopping_list is invalid. Received: " + tag);
            }
            case  LAYOUT_RANKWORD: {
                if ("layout/rank_word_0".equals(tag)) {
                    return new app.binding.NameRankBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rank_word is invalid. Received: " + tag);
            }
            // Shares ListLayoutBinding with id 78 in group 1.
            case  LAYOUT_ACTIVITYMAINADLIST: {
                if ("layout/activity_main_ad_list_0".equals(tag)) {
                    return new app.binding.ListLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_ad_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMAINLIST: {
                // The tag tested is the camel-case "layout/layoutMainList_0", the same string
                // LayoutTagIds maps to R.layout.layout_main_list.
                if ("layout/layoutMainList_0".equals(tag)) {
                    return new app.binding.MainListBindingImpl(bindingComponent, view);
                }
                // The message names layout_main_list, the resource name, while the accepted tag
                // uses the camel-case spelling.
                throw new IllegalArgumentException("The tag for layout_main_list is invalid. Received: " + tag);
            }
            case  LAYOUT_STEPINFO: {
                if ("layout/step_info_0".equals(tag)) {
                    return new app.binding.StepCountMonthlyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for step_info is invalid. Received: " + tag);
            }
            // Shares FooterExpandBindingImpl with id 280.
            case  LAYOUT_CELLMINOVOFOOTER2020: {
                if ("layout/cell_minovo_footer_2020_0".equals(tag)) {
                    return new app.binding.FooterExpandBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cell_minovo_footer_2020 is invalid. Received: " + tag);
            }
            case  LAYOUT_THUMBNAILCARD: {
                if ("layout/thumbnail_card_0".equals(tag)) {
                    return new app.binding.CardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for thumbnail_card is invalid. Received: " + tag);
            }
            // Shares FrameBinding with id 228 in group 4.
            case  LAYOUT_FRAGMENTMAINLANDING: {
                if ("layout/fragment_main_landing_0".equals(tag)) {
                    return new app.binding.FrameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_landing is invalid. Received: " + tag);
            }
            // Also entered for R.layout.textItem, which must carry "layout/layout_title_0".
            case  LAYOUT_LAYOUTTITLE: {
                if ("layout/layout_title_0".equals(tag)) {
                    return new app.binding.TitleBinding3Impl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
            }
            case  LAYOUT_SORTLIST: {
                if ("layout/sort_list_0".equals(tag)) {
                    return new app.binding.SortListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sort_list is invalid. Received: " + tag);
            }
            case  LAYOUT_BRAVATECSORT: {
                if ("layout/bravatec_sort_0".equals(tag)) {
                    return new app.binding.BravatecSortBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bravatec_sort is invalid. Received: " + tag);
            }
            // This is the case for 300, the highest value (300 - 1) / 50 = 5 can still route here.
            case  LAYOUT_SUBITEMLIST: {
                if ("layout/subitem_list_0".equals(tag)) {
                    return new app.binding.BravatecSubitemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for subitem_list is invalid. Received: " + tag);
            }
        }
        // Reached for 287 to 289, 291, 292 and any id outside 251 to 300.
        return null;
    }

    /**
     * Maps each root-view tag string to the R.layout id of its layout, and getLayoutId reads it.
     * Several tags can map to one id: the three health_item folder variants all store
     * R.layout.health_item.
     */
    public static class LayoutTagIds {
        /**
         * Assigned once at the end of the static block. Code that reads it after class
         * initialisation sees the filled map.
         */
        public static final HashMap<String, Integer> IDS_BY_TAG;

        static {
            // 264 is an initial capacity, not a limit; HashMap resizes once its load factor is
            // exceeded.
            HashMap<String, Integer> map = new HashMap<String, Integer>(264);
            // Keys are exact strings: the folder, the layout name and the "_0" suffix must all
            // match what the view carries.
            map.put("layout/accumulate_dialog_0", R.layout.accumulate_dialog);
            map.put("layout/act_alarm_setting_0", R.layout.act_alarm_setting);
            map.put("layout/act_browser_0", R.layout.act_browser);
            map.put("layout/search_popular_0", R.layout.search_popular);
            map.put("layout/act_lp_native_0", R.layout.act_lp_native);
            map.put("layout/search_header2_0", R.layout.search_header2);
            map.put("layout/act_makeshop_search_list_0", R.layout.act_makeshop_search_list);
            map.put("layout/spec_card_list_0", R.layout.spec_card_list);
            map.put("layout/splash_0", R.layout.splash);
            map.put("layout/native_ad_0", R.layout.native_ad);
            map.put("layout/step_challenge_0", R.layout.step_challenge);
            map.put("layout/servicebody_0", R.layout.servicebody);
            map.put("layout/ad_setting_0", R.layout.ad_setting);
            map.put("layout/step_bubble_0", R.layout.step_bubble);
            map.put("layout/walk_view_chart_0", R.layout.walk_view_chart);
            map.put("layout/activity_adlist_0", R.layout.activity_adlist);
            map.put("layout/additem_more_0", R.layout.additem_more);
            map.put("layout/activity_earnpoints_0", R.layout.activity_earnpoints);
            map.put("layout/activity_mymenu_renewal_0", R.layout.activity_mymenu_renewal);
            map.put("layout/activity_re_category_0", R.layout.activity_re_category);
            map.put("layout/activity_tab_0", R.layout.activity_tab);
            map.put("layout/web_view_close_0", R.layout.web_view_close);
            map.put("layout/base_empty_holder_0", R.layout.base_empty_holder);
            map.put("layout/base_margin_holder_0", R.layout.base_margin_holder);
            map.put("layout/item_sheet_0", R.layout.item_sheet);
            map.put("layout/row_shoplogin_0", R.layout.row_shoplogin);
            map.put("layout/cell_ai_item_0", R.layout.cell_ai_item);
            map.put("layout/o0_0", R.layout.o0);
            map.put("layout/f7_layout_alarm_item_0", R.layout.f7_layout_alarm_item);
            map.put("layout/more_layout_0", R.layout.more_layout);
            map.put("layout/floating_card_0", R.layout.floating_card);
            map.put("layout/list_item_0", R.layout.list_item);
            map.put("layout/a029_4_0", R.layout.a029_4);
            map.put("layout/cell_best_sort_item_0", R.layout.cell_best_sort_item);
            map.put("layout/tab_bar_0", R.layout.tab_bar);
            map.put("layout/cell_cate_item_0", R.layout.cell_cate_item);
            map.put("layout/recent_item_0", R.layout.recent_item);
            map.put("layout/cell_purchased_menu_item_0", R.layout.cell_purchased_menu_item);
            map.put("layout/cell_cate_shop_item_0", R.layout.cell_cate_shop_item);
            map.put("layout/cell_category_etc_0", R.layout.cell_category_etc);
            map.put("layout/price_summary_0", R.layout.price_summary);
            map.put("layout/category_item_0", R.layout.category_item);
            map.put("layout/card_list_header_0", R.layout.card_list_header);
            map.put("layout/best_main_footer_0", R.layout.best_main_footer);
            map.put("layout/search_fragment_0", R.layout.search_fragment);
            map.put("layout/etc_item_0", R.layout.etc_item);
            map.put("layout/cell_report_buy_more_info_card_0", R.layout.cell_report_buy_more_info_card);
            map.put("layout/delivery_card_0", R.layout.delivery_card);
            map.put("layout/c2_0", R.layout.c2);
            map.put("layout/a029_1_0", R.layout.a029_1);
            // Three keys for one layout id. The qualifier folder in the tag lets group 1 choose
            // among three binding classes, while this reverse map folds them back into one layout.
            map.put("layout-sw360dp/health_item_0", R.layout.health_item);
            map.put("layout-sw240dp/health_item_0", R.layout.health_item);
            map.put("layout/health_item_0", R.layout.health_item);
            map.put("layout/health_ratio_item_0", R.layout.health_ratio_item);
            map.put("layout/nuri_count_0", R.layout.nuri_count);
            map.put("layout/cell_link_price_item_0", R.layout.cell_link_price_item);
            map.put("layout/simple_layout_0", R.layout.simple_layout);
            map.put("layout/cell_lp_card_0", R.layout.cell_lp_card);
            map.put("layout/swipe_refresh_list_0", R.layout.swipe_refresh_list);
            map.put("layout/cart_edit_header_0", R.layout.cart_edit_header);
            map.put("layout/coupon_item_0", R.layout.coupon_item);
            map.put("layout/cell_lp_card_bravatec_filter_0", R.layout.cell_lp_card_bravatec_filter);
            map.put("layout/cell_lp_card_bravatec_filter_item_0", R.layout.cell_lp_card_bravatec_filter_item);
            map.put("layout/item_goods_0", R.layout.item_goods);
            map.put("layout/cell_lp_cardlist_check_item_0", R.layout.cell_lp_cardlist_check_item);
            map.put("layout/cell_lp_cardlist_header_0", R.layout.cell_lp_cardlist_header);
            map.put("layout/layout_boolean_item_0", R.layout.layout_boolean_item);
            map.put("layout/cell_lp_empty_recommend_0", R.layout.cell_lp_empty_recommend);
            map.put("layout/cell_recommendation_item_0", R.layout.cell_recommendation_item);
            map.put("layout/health_banner_0", R.layout.health_banner);
            map.put("layout/health_unit_slider_0", R.layout.health_unit_slider);
            map.put("layout/cell_report_mall_count_card_0", R.layout.cell_report_mall_count_card);
            map.put("layout/unit_tag_0", R.layout.unit_tag);
            map.put("layout/cell_lp_power_link_0", R.layout.cell_lp_power_link);
            map.put("layout/settings_0", R.layout.settings);
            map.put("layout/filter_item_0", R.layout.filter_item);
            map.put("layout/n0_0", R.layout.n0);
            map.put("layout/header_0", R.layout.header);
            map.put("layout/cell_lp_srp_health_goods_ratio_item_0", R.layout.cell_lp_srp_health_goods_ratio_item);
            map.put("layout/ad_list_0", R.layout.ad_list);
            map.put("layout/category_list_item_0", R.layout.category_list_item);
            map.put("layout/category_folder_0", R.layout.category_folder);
            map.put("layout/cell_main_ad_bottom_0", R.layout.cell_main_ad_bottom);
            map.put("layout/linear_layout2_0", R.layout.linear_layout2);
            map.put("layout/main_pager_0", R.layout.main_pager);
            map.put("layout/landing_pager_0", R.layout.landing_pager);
            map.put("layout/empty_state_0", R.layout.empty_state);
            map.put("layout/cell_main_best_header_0", R.layout.cell_main_best_header);
            map.put("layout/cell_main_car_0", R.layout.cell_main_car);
            map.put("layout/card_image_item_0", R.layout.card_image_item);
            map.put("layout/p2_0", R.layout.p2);
            map.put("layout/main_cate_cell_0", R.layout.main_cate_cell);
            map.put("layout/main_event_0", R.layout.main_event);
            map.put("layout/cell_main_eclub_event_item_0", R.layout.cell_main_eclub_event_item);
            map.put("layout/footer_ad_relay_0", R.layout.footer_ad_relay);
            map.put("layout/main_guide_0", R.layout.main_guide);
            map.put("layout/main_health_0", R.layout.main_health);
            map.put("layout/makeshop_card_0", R.layout.makeshop_card);
            map.put("layout/login_prompt_0", R.layout.login_prompt);
            map.put("layout/cell_main_nam_banner_0", R.layout.cell_main_nam_banner);
            map.put("layout/chart_0", R.layout.chart);
            map.put("layout/text_line_0", R.layout.text_line);
            map.put("layout/tab_main_0", R.layout.tab_main);
            map.put("layout/cell_main_elbelia_menu_0", R.layout.cell_main_elbelia_menu);
            map.put("layout/pick_item_0", R.layout.pick_item);
            map.put("layout/cell_main_recommend_0", R.layout.cell_main_recommend);
            map.put("layout/main_relate_0", R.layout.main_relate);
            map.put("layout/main_search_rank_0", R.layout.main_search_rank);
            map.put("layout/main_content_0", R.layout.main_content);
            map.put("layout/season_menu_0", R.layout.season_menu);
            map.put("layout/subscript_edit_0", R.layout.subscript_edit);
            map.put("layout/subscript_empty_0", R.layout.subscript_empty);
            map.put("layout/cell_report_all_empty_card_0", R.layout.cell_report_all_empty_card);
            map.put("layout/main_tab_0", R.layout.main_tab);
            map.put("layout/cell_maincenter_banner_0", R.layout.cell_maincenter_banner);
            map.put("layout/cell_mainguide_idle_item_0", R.layout.cell_mainguide_idle_item);
            map.put("layout/guide_idle_item_0", R.layout.guide_idle_item);
            map.put("layout/product_info_0", R.layout.product_info);
            map.put("layout/cardview_0", R.layout.cardview);
            map.put("layout/expand_list_0", R.layout.expand_list);
            map.put("layout/more_list_0", R.layout.more_list);
            map.put("layout/cell_mainshopping_knowcom_item_0", R.layout.cell_mainshopping_knowcom_item);
            map.put("layout/shopping_mall_init_0", R.layout.shopping_mall_init);
            map.put("layout/shopping_news_item_0", R.layout.shopping_news_item);
            map.put("layout/cell_maintipimage_item_0", R.layout.cell_maintipimage_item);
            map.put("layout/makeshop_search_0", R.layout.makeshop_search);
            map.put("layout/item_makeshop_search_0", R.layout.item_makeshop_search);
            map.put("layout/margin_0", R.layout.margin);
            map.put("layout/text_title_0", R.layout.text_title);
            map.put("layout/card_list_item_0", R.layout.card_list_item);
            map.put("layout/cell_shop_item_blank_0", R.layout.cell_shop_item_blank);
            map.put("layout/cell_nap_banner_0", R.layout.cell_nap_banner);
            map.put("layout/search_auto_category_0", R.layout.search_auto_category);
            map.put("layout/search_auto_ext_0", R.layout.search_auto_ext);
            map.put("layout/search_autocorrect_0", R.layout.search_autocorrect);
            map.put("layout/official_search_0", R.layout.official_search);
            map.put("layout/spec_view_0", R.layout.spec_view);
            map.put("layout/search_empty_noti_0", R.layout.search_empty_noti);
            map.put("layout/search_auto_health_0", R.layout.search_auto_health);
            map.put("layout/cell_search_official_row_0", R.layout.cell_search_official_row);
            map.put("layout/search_rank_item_0", R.layout.search_rank_item);
            map.put("layout/search_keyword_item_0", R.layout.search_keyword_item);
            map.put("layout/recent_search_item_0", R.layout.recent_search_item);
            map.put("layout/balloon_recycler_0", R.layout.balloon_recycler);
            map.put("layout/search_goods_item_0", R.layout.search_goods_item);
            map.put("layout/search_goods_title_0", R.layout.search_goods_title);
            map.put("layout/search_recent_0", R.layout.search_recent);
            map.put("layout/recommend_item_0", R.layout.recommend_item);
            map.put("layout/recent_list_0", R.layout.recent_list);
            map.put("layout/shop_login_error_dialog_0", R.layout.shop_login_error_dialog);
            map.put("layout/badge_card_0", R.layout.badge_card);
            map.put("layout/cell_bravatec_more_button_0", R.layout.cell_bravatec_more_button);
            map.put("layout/cell_bravatec_new_sortbar_lp_0", R.layout.cell_bravatec_new_sortbar_lp);
            map.put("layout/cell_bravatec_new_search_empty_history_3_0", R.layout.cell_bravatec_new_search_empty_history_3);
            map.put("layout/bravatec_price_range_0", R.layout.bravatec_price_range);
            map.put("layout/srp_main_0", R.layout.srp_main);
            map.put("layout/expandable_title_0", R.layout.expandable_title);
            map.put("layout/cell_bravatec_specview_sublist_item_0", R.layout.cell_bravatec_specview_sublist_item);
            map.put("layout/cell_bravatec_specview_sublist_radio_item_0", R.layout.cell_bravatec_specview_sublist_radio_item);
            map.put("layout/bravatec_sublist_0", R.layout.bravatec_sublist);
            map.put("layout/news_item3_0", R.layout.news_item3);
            map.put("layout/bravatec_sublist_radio_0", R.layout.bravatec_sublist_radio);
            map.put("layout/sort_filter_2_0", R.layout.sort_filter_2);
            map.put("layout/item_tab_0", R.layout.item_tab);
            map.put("layout/srp_lp_card_0", R.layout.srp_lp_card);
            map.put("layout/cell_report_empty_card_0", R.layout.cell_report_empty_card);
            map.put("layout/other_spec_item_0", R.layout.other_spec_item);
            map.put("layout/status_item_0", R.layout.status_item);
            map.put("layout/cell_tab_brand_cate_icon_0", R.layout.cell_tab_brand_cate_icon);
            map.put("layout/recent_item2_0", R.layout.recent_item2);
            map.put("layout/subscribe_main_0", R.layout.subscribe_main);
            map.put("layout/tab_header_0", R.layout.tab_header);
            map.put("layout/main_subs_header_0", R.layout.main_subs_header);
            map.put("layout/item_detail_0", R.layout.item_detail);
            map.put("layout/view_mart_top_simple_header_white_pelvator_0", R.layout.view_mart_top_simple_header_white_pelvator);
            map.put("layout/dialog_push_0", R.layout.dialog_push);
            map.put("layout/frag_recycle_0", R.layout.frag_recycle);
            map.put("layout/fragment_alarm_tab_0", R.layout.fragment_alarm_tab);
            map.put("layout/fragment_blank_0", R.layout.fragment_blank);
            map.put("layout/main_fragment_0", R.layout.main_fragment);
            map.put("layout/fragment_daily_step_count_0", R.layout.fragment_daily_step_count);
            map.put("layout/date_text_0", R.layout.date_text);
            map.put("layout/main_guide_header_0", R.layout.main_guide_header);
            map.put("layout/fragment_main_tab_0", R.layout.fragment_main_tab);
            map.put("layout/card_step_count_0", R.layout.card_step_count);
            map.put("layout/footer_expand_0", R.layout.footer_expand);
            map.put("layout/layout_recycler_0", R.layout.layout_recycler);
            map.put("layout/search_keyword_0", R.layout.search_keyword);
            map.put("layout/search_filter_0", R.layout.search_filter);
            map.put("layout/shopping_goods_item_0", R.layout.shopping_goods_item);
            map.put("layout/fragment_weekly_step_count_0", R.layout.fragment_weekly_step_count);
            map.put("layout/empty_message_0", R.layout.empty_message);
            map.put("layout/layout_bravatec_selector_0", R.layout.layout_bravatec_selector);
            map.put("layout/tabs_0", R.layout.tabs);
            map.put("layout/layout_daily_step_count_chart_0", R.layout.layout_daily_step_count_chart);
            map.put("layout/layout_recommend_catemap_2_0", R.layout.layout_recommend_catemap_2);
            map.put("layout/layout_header_0", R.layout.layout_header);
            map.put("layout/layout_common_header_0", R.layout.layout_common_header);
            map.put("layout/purchase_receipt_top_month_0", R.layout.purchase_receipt_top_month);
            map.put("layout/layout_shop_select_0", R.layout.layout_shop_select);
            map.put("layout/layout_more_0", R.layout.layout_more);
            map.put("layout/layout_product_card_0", R.layout.layout_product_card);
            map.put("layout/chart_item_0", R.layout.chart_item);
            map.put("layout/recycler_common_0", R.layout.recycler_common);
            map.put("layout/recycler_list_0", R.layout.recycler_list);
            map.put("layout/points_more_0", R.layout.points_more);
            map.put("layout/emoney_tab_0", R.layout.emoney_tab);
            map.put("layout/more_button_layout_0", R.layout.more_button_layout);
            map.put("layout/recycler_emoney_best_coupon_list_0", R.layout.recycler_emoney_best_coupon_list);
            map.put("layout/product_card_0", R.layout.product_card);
            map.put("layout/content_view_0", R.layout.content_view);
            map.put("layout/popup_dialog_0", R.layout.popup_dialog);
            map.put("layout/spec_chart_0", R.layout.spec_chart);
            map.put("layout/error_icon_0", R.layout.error_icon);
            map.put("layout/title_list_0", R.layout.title_list);
            map.put("layout/main_recom_goods_0", R.layout.main_recom_goods);
            map.put("layout/use_emoney_0", R.layout.use_emoney);
            map.put("layout/shop_item_0", R.layout.shop_item);
            map.put("layout/calendar_month_0", R.layout.calendar_month);
            map.put("layout/search_header_0", R.layout.search_header);
            map.put("layout/item_more_0", R.layout.item_more);
            map.put("layout/view_walk_count_0", R.layout.view_walk_count);
            map.put("layout/exhibition_tab_0", R.layout.exhibition_tab);
            map.put("layout/a056_0", R.layout.a056);
            map.put("layout/tip_list_0", R.layout.tip_list);
            map.put("layout/category_more_0", R.layout.category_more);
            map.put("layout/item_category_0", R.layout.item_category);
            map.put("layout/recent_category_0", R.layout.recent_category);
            map.put("layout/recycler_item_category_group_0", R.layout.recycler_item_category_group);
            map.put("layout/search_filter_fragment_0", R.layout.search_filter_fragment);
            map.put("layout/recycler_item_cpp_recently_viewed_list_0", R.layout.recycler_item_cpp_recently_viewed_list);
            map.put("layout/item_content_0", R.layout.item_content);
            map.put("layout/activity_popular_shopping_mall_0", R.layout.activity_popular_shopping_mall);
            map.put("layout/list_recycler_0", R.layout.list_recycler);
            map.put("layout/recycler_item_month_0", R.layout.recycler_item_month);
            map.put("layout/recycler_liner_0", R.layout.recycler_liner);
            map.put("layout/view_recycler_list_ad_0", R.layout.view_recycler_list_ad);
            map.put("layout/item_shop_tag_0", R.layout.item_shop_tag);
            map.put("layout/alarm_menu_item_0", R.layout.alarm_menu_item);
            map.put("layout/bravatec_filter_0", R.layout.bravatec_filter);
            map.put("layout/k006_lm_0", R.layout.k006_lm);
            map.put("layout/recycler_shopping_know_title_0", R.layout.recycler_shopping_know_title);
            map.put("layout/card_title_0", R.layout.card_title);
            map.put("layout/calendar_date_0", R.layout.calendar_date);
            map.put("layout/shoppingmall_init_dialog_0", R.layout.shoppingmall_init_dialog);
            map.put("layout/shoppingmall_setting_dialog_0", R.layout.shoppingmall_setting_dialog);
            map.put("layout/tab_emoney_dot_item_0", R.layout.tab_emoney_dot_item);
            map.put("layout/emoney_price_0", R.layout.emoney_price);
            map.put("layout/j7_0", R.layout.j7);
            map.put("layout/point_item_0", R.layout.point_item);
            map.put("layout/tab_item_alarm_0", R.layout.tab_item_alarm);
            map.put("layout/tab_main_tag_0", R.layout.tab_main_tag);
            map.put("layout/star_item_0", R.layout.star_item);
            map.put("layout/view_dialog_my_alarm_0", R.layout.view_dialog_my_alarm);
            map.put("layout/view_data_error_0", R.layout.view_data_error);
            map.put("layout/web_web_layout_paging_js_0", R.layout.web_web_layout_paging_js);
            map.put("layout/view_hotdeal_error_0", R.layout.view_hotdeal_error);
            map.put("layout/search_input_0", R.layout.search_input);
            map.put("layout/main_menu_0", R.layout.main_menu);
            map.put("layout/view_mart_main_header_0", R.layout.view_mart_main_header);
            map.put("layout/view_search_autocorrect_0", R.layout.view_search_autocorrect);
            map.put("layout/news_pager_0", R.layout.news_pager);
            map.put("layout/view_mart_cate_header_0", R.layout.view_mart_cate_header);
            map.put("layout/zzim_dialog_0", R.layout.zzim_dialog);
            map.put("layout/title_with_ad_0", R.layout.title_with_ad);
            map.put("layout/thumbnail_0", R.layout.thumbnail);
            map.put("layout/toolbar_0", R.layout.toolbar);
            map.put("layout/view_top_simple_header_0", R.layout.view_top_simple_header);
            map.put("layout/goods_item_layout_0", R.layout.goods_item_layout);
            map.put("layout/search_empty_0", R.layout.search_empty);
            map.put("layout/menu_item_0", R.layout.menu_item);
            map.put("layout/average_graph_0", R.layout.average_graph);
            map.put("layout/menu_0", R.layout.menu);
            map.put("layout/browser_0", R.layout.browser);
            map.put("layout/banner_0", R.layout.banner);
            map.put("layout/today_banner_0", R.layout.today_banner);
            map.put("layout/zzim_dismiss_0", R.layout.zzim_dismiss);
            map.put("layout/fragment_main_exhibition_0", R.layout.fragment_main_exhibition);
            map.put("layout/search_auto_keyword_item_0", R.layout.search_auto_keyword_item);
            map.put("layout/fragment_search_recent_goods_0", R.layout.fragment_search_recent_goods);
            map.put("layout/cell_lp_card_main_0", R.layout.cell_lp_card_main);
            map.put("layout/best_item_0", R.layout.best_item);
            map.put("layout/best_sort_0", R.layout.best_sort);
            map.put("layout/best_footer_0", R.layout.best_footer);
            map.put("layout/best_item_empty_0", R.layout.best_item_empty);
            map.put("layout/exhibition_empty_item_0", R.layout.exhibition_empty_item);
            map.put("layout/best_shopping_list_0", R.layout.best_shopping_list);
            map.put("layout/rank_word_0", R.layout.rank_word);
            map.put("layout/activity_main_ad_list_0", R.layout.activity_main_ad_list);
            // The key is spelled "layoutMainList" while the value is R.layout.layout_main_list. It
            // matches the string tested in group 5's case.
            map.put("layout/layoutMainList_0", R.layout.layout_main_list);
            map.put("layout/step_info_0", R.layout.step_info);
            map.put("layout/cell_minovo_footer_2020_0", R.layout.cell_minovo_footer_2020);
            map.put("layout/thumbnail_card_0", R.layout.thumbnail_card);
            map.put("layout/fragment_main_landing_0", R.layout.fragment_main_landing);
            map.put("layout/layout_title_0", R.layout.layout_title);
            map.put("layout/sort_list_0", R.layout.sort_list);
            map.put("layout/bravatec_sort_0", R.layout.bravatec_sort);
            map.put("layout/subitem_list_0", R.layout.subitem_list);

            // Published only after every put has run.
            IDS_BY_TAG = map;
        }
    }

    /**
     * Turns BR ids back into the property names used in layout expressions, and
     * convertBrIdToString reads it. Keys run from 0 to 298 without gaps, so any id in that range
     * has a name here.
     */
    public static class BindingPropertyNames {
        /**
         * Assigned once, after all puts, at the end of the static block.
         */
        public static final SparseArray<String> NAMES;

        static {
            // The capacity of 299 covers the keys 0 to 298 put below.
            SparseArray<String> map = new SparseArray<String>(299);
            // Id 0 is the data-binding library's "_all" id, which a change notification uses to
            // mean that every property changed.
            map.put(0, "_all");
            map.put(1, "MainSubEmptyHolder");
            map.put(2, "SearchCateKeyword");
            map.put(3, "SearchExKeyword");
            map.put(4, "SearchGuideKeyword");
            map.put(5, "SearchKeywords");
            map.put(6, "achieveGoal");
            map.put(7, "activityTitle");
            map.put(8, "adRelayInnerVo");
            map.put(9, "adapter");
            map.put(10, "aiPositive");
            map.put(11, "aiTitle");
            map.put(12, "alarmAdStatus");
            map.put(13, "alarmData");
            map.put(14, "alarmInfoStatus");
            map.put(15, "allFooterHolder");
            map.put(16, "allowGrant");
            map.put(17, "backgroundColorHex");
            map.put(18, "backgroundColorHexString");
            map.put(19, "backgroundRes");
            map.put(20, "badgeBanner");
            map.put(21, "badgeCount");
            map.put(22, "bannerIndex");
            map.put(23, "bannerInfo");
            map.put(24, "bannerYN");
            map.put(25, "bbsNum");
            map.put(26, "bbsPointAverage");
            map.put(27, "benefitText");
            map.put(28, "benefitWowText");
            map.put(29, "bgColor");
            map.put(30, "brandKeyword");
            map.put(31, "bubbleString");
            map.put(32, "calculatedWidth");
            map.put(33, "calendarString");
            map.put(34, "cardListHolder");
            map.put(35, "cardValue");
            map.put(36, "category1");
            map.put(37, "category2");
            map.put(38, "categoryImageUrl");
            map.put(39, "categoryName");
            map.put(40, "cnt");
            map.put(41, "colorTitle");
            map.put(42, "coloredTitle");
            map.put(43, "count");
            map.put(44, "currentDateString");
            map.put(45, "currentFocus");
            map.put(46, "currentIndex");
            map.put(47, "currentVerion");
            map.put(48, "data");
            map.put(49, "date");
            map.put(50, "defaultColor");
            map.put(51, "defaultMarginValue");
            map.put(52, "deliveryData");
            map.put(53, "deliveryFee");
            map.put(54, "deliveryOption");
            map.put(55, "deliveryType");
            map.put(56, "description");
            map.put(57, "descriptionTextColor");
            map.put(58, "diffColor");
            map.put(59, "donePromotion");
            // Property names are case-sensitive, so "eMoney" here and "emoney" at 61 get separate
            // ids. A layout expression must use the spelling its variable declares.
            map.put(60, "eMoney");
            map.put(61, "emoney");
            map.put(62, "emptyMessage");
            map.put(63, "emptyTitle");
            map.put(64, "minovoDataVo");
            map.put(65, "filterCount");
            map.put(66, "firstText");
            map.put(67, "firstTextColorRes");
            map.put(68, "fixChild");
            map.put(69, "fromMain");
            map.put(70, "fromTab");
            map.put(71, "gifResId");
            // goalCnt and goalCount at 73 are separate properties with separate ids, even though
            // the names are close.
            map.put(72, "goalCnt");
            map.put(73, "goalCount");
            map.put(74, "goodsName");
            map.put(75, "goodsPrice");
            map.put(76, "guideVo");
            map.put(77, "healthKeyword");
            map.put(78, "healthVo");
            map.put(79, "height");
            map.put(80, "holderView");
            map.put(81, "imageRatio");
            map.put(82, "imageUrl");
            map.put(83, "imageUrl1");
            map.put(84, "imageUrl2");
            map.put(85, "index");
            map.put(86, "indicatorVisible");
            map.put(87, "innerEventItemView");
            map.put(88, "innerEventVo");
            map.put(89, "isAd");
            map.put(90, "isAllChecked");
            map.put(91, "isBannerYN");
            map.put(92, "isChecked");
            map.put(93, "isCompleted");
            map.put(94, "isEnable");
            map.put(95, "isEndFocus");
            // isExpadned, isExpand and isExpanded are three distinct names, each with its own id.
            // A change notified under one does not refresh bindings that watch another.
            map.put(96, "isEndPrice");
            map.put(97, "isExpadned");
            map.put(98, "isExpand");
            map.put(99, "isExpanded");
            map.put(100, "isExtends");
            map.put(101, "isFilter");
            map.put(102, "isFirst");
            map.put(103, "isFirstLine");
            map.put(104, "isFirstPosition");
            map.put(105, "isFocus");
            map.put(106, "isFold");
            map.put(107, "isGalleryMode");
            map.put(108, "isHealth");
            map.put(109, "isHealthBadgeShow");
            map.put(110, "isKeywordEmpty");
            map.put(111, "isLanding");
            map.put(112, "isLast");
            map.put(113, "isLastItem");
            map.put(114, "isLastLine");
            map.put(115, "isLastPosition");
            map.put(116, "isLogin");
            map.put(117, "isLowestPriceType");
            map.put(118, "isModel");
            map.put(119, "isMonth");
            map.put(120, "isMore");
            map.put(121, "isNaver");
            map.put(122, "isNeedUpdate");
            map.put(123, "isNewsType");
            map.put(124, "isPlay");
            map.put(125, "isPopular");
            map.put(126, "isPriceSearching");
            map.put(127, "isRelate");
            map.put(128, "isRotation");
            map.put(129, "isSearchOff");
            map.put(130, "isSearching");
            map.put(131, "isSelect");
            map.put(132, "isSelected");
            map.put(133, "isSelectedCardPrice");
            map.put(134, "isSelectedDelivery");
            map.put(135, "isSelectedMonthPrice");
            map.put(136, "isSelectedRental");
            map.put(137, "isSelectedShoppingMall");
            map.put(138, "isSelectedToday");
            map.put(139, "isSelectedWowPrice");
            map.put(140, "isShoppingGuide");
            map.put(141, "isShowAlarmButton");
            map.put(142, "isShowBadge");
            map.put(143, "isShowBottomLine");
            map.put(144, "isShowCancel");
            map.put(145, "isShowCancleButton");
            map.put(146, "isShowCardPrice");
            map.put(147, "isShowCloseButton");
            map.put(148, "isShowDelivery");
            map.put(149, "isShowDeliveryOption");
            map.put(150, "isShowErrorView");
            map.put(151, "isShowExpandedButton");
            map.put(152, "isShowGrantLayout");
            map.put(153, "isShowHeader");
            map.put(154, "isShowIndex");
            map.put(155, "isShowLine");
            map.put(156, "isShowMonthPrice");
            map.put(157, "isShowMore");
            map.put(158, "isShowMoreButton");
            map.put(159, "isShowMoreList");
            map.put(160, "isShowMoveArrow");
            map.put(161, "isShowRecentView");
            map.put(162, "isShowRecentflag");
            map.put(163, "isShowRedDot");
            map.put(164, "isShowShoppingMall");
            map.put(165, "isShowSpeechBubble");
            map.put(166, "isShowSubscribe");
            map.put(167, "isShowTitleLayout");
            map.put(168, "isShowToday");
            map.put(169, "isShowWowPrice");
            map.put(170, "isSortOff");
            map.put(171, "isStartFocus");
            map.put(172, "isStartPrice");
            map.put(173, "isSubCate");
            map.put(174, "isSubscribe");
            map.put(175, "isTag");
            map.put(176, "isTagText");
            map.put(177, "isTextKorea");
            map.put(178, "isTextPopular");
            map.put(179, "isTextSearching");
            map.put(180, "isTopMode");
            map.put(181, "isTopShowLine");
            map.put(182, "isVerifyPhoneNumber");
            map.put(183, "isVisibleIndicator");
            map.put(184, "kcal");
            map.put(185, "km");
            map.put(186, "knowVo");
            map.put(187, "leftAdapter");
            map.put(188, "level");
            map.put(189, "listener");
            map.put(190, "mainCarItemView");
            map.put(191, "mainEventVo");
            map.put(192, "mainHealthVo");
            map.put(193, "mainNamvo");
            map.put(194, "mainPickItem");
            map.put(195, "mainPickItemView");
            map.put(196, "mainRecomItemView");
            map.put(197, "mainRecomVo");
            map.put(198, "mainRelItem");
            map.put(199, "mainRelItemView");
            map.put(200, "mainRelateVo");
            map.put(201, "mainSearchRankVo");
            map.put(202, "mainSubsData");
            map.put(203, "mainSubsEmpty");
            map.put(204, "makeShopSearchActivity");
            map.put(205, "makeshopActivity");
            map.put(206, "mallCount");
            map.put(207, "marginBottom");
            map.put(208, "marginEnd");
            map.put(209, "marginHorizontal");
            map.put(210, "marginStart");
            map.put(211, "marginValue");
            map.put(212, "maxSize");
            map.put(213, "maxValue");
            map.put(214, "message");
            map.put(215, "missMatchDevice");
            map.put(216, "month");
            map.put(217, "monthText");
            map.put(218, "moreTitle");
            map.put(219, "name");
            map.put(220, "nameColor");
            map.put(221, "newsCompanyName");
            map.put(222, "newsDate");
            // nickName here and nickname at 225 differ only in case, and they are separate ids.
            map.put(223, "newsVo");
            map.put(224, "nickName");
            map.put(225, "nickname");
            map.put(226, "pageview");
            map.put(227, "percent");
            map.put(228, "point");
            map.put(229, "position");
            map.put(230, "positionLast");
            map.put(231, "powerLinkRanding");
            map.put(232, "powerLinkSubTitle");
            map.put(233, "powerLinkTitle");
            map.put(234, "presenter");
            map.put(235, "price");
            map.put(236, "rank");
            map.put(237, "realPosition");
            map.put(238, "recentCateFlexAdapter");
            map.put(239, "recentItem");
            map.put(240, "recentItemEmpty");
            map.put(241, "recentItemHeader");
            map.put(242, "recentcateItem");
            map.put(243, "recentlyViewedTitle");
            map.put(244, "recomVo");
            map.put(245, "recomgoods");
            map.put(246, "relmodelitem");
            map.put(247, "rentalData");
            map.put(248, "reward");
            map.put(249, "rightAdapter");
            map.put(250, "score");
            map.put(251, "searchCorrectView");
            map.put(252, "searchIconColor");
            map.put(253, "searchReGoodsAdapter");
            map.put(254, "searchRecentGoodsModel");
            map.put(255, "secondText");
            map.put(256, "secondTextColorRes");
            map.put(257, "selectedColor");
            map.put(258, "selectedImageUrl");
            map.put(259, "selectedPosition");
            map.put(260, "shopItem");
            map.put(261, "shopListHolder");
            map.put(262, "shopName");
            map.put(263, "shopValue");
            map.put(264, "showStepCount");
            map.put(265, "snsType");
            map.put(266, "sortType");
            map.put(267, "sortingName");
            map.put(268, "stepCount");
            map.put(269, "stepInfo");
            map.put(270, "strokeColorHexString");
            map.put(271, "subColor");
            map.put(272, "subColorText");
            map.put(273, "subListCount");
            map.put(274, "subText");
            map.put(275, "subTitle");
            map.put(276, "tag");
            map.put(277, "tagText");
            map.put(278, "tagType");
            map.put(279, "tipItemHolder");
            map.put(280, "tipVo");
            map.put(281, "title");
            map.put(282, "title1");
            map.put(283, "title2");
            map.put(284, "title3");
            map.put(285, "title4");
            map.put(286, "title5");
            map.put(287, "title6");
            map.put(288, "titleColorRes");
            map.put(289, "titleResult");
            map.put(290, "titleText");
            map.put(291, "topMargin");
            map.put(292, "total");
            map.put(293, "totalItemCount");
            map.put(294, "totalPoint");
            map.put(295, "trophyCount");
            map.put(296, "userName");
            map.put(297, "vo");
            map.put(298, "year");

            // Published last, so readers never see a partly filled SparseArray.
            NAMES = map;
        }
    }
}
