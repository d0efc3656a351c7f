package com.minovo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.runtime.A_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActSearchRenewalBindingImpl;
import app.binding.ActSplashBindingImpl;
import app.binding.ActSrpNativeBindingImpl;
import app.binding.ActStepAgreeBindingImpl;
import app.binding.ActStepChgDeviceBindingImpl;
import app.binding.ActStepSettingBindingImpl;
import app.binding.ActStepperBindingImpl;
import app.binding.ActVipBindingImpl;
import app.binding.ActivityAdlistBindingImpl;
import app.binding.ActivityEarnPointsMoreBindingImpl;
import app.binding.ActivityEarnpointsBindingImpl;
import app.binding.ActivityMypageBindingImpl;
import app.binding.ActivitySettingBindingImpl;
import app.binding.ActivityShareBindingImpl;
import app.binding.ActivityWebviewBindingImpl;
import app.binding.BaseEmptyHolderBindingImpl;
import app.binding.BaseMarginHolderBindingImpl;
import app.binding.BottomSheetCalendarBindingImpl;
import app.binding.BottomSheetLoginBindingImpl;
import app.binding.CellAiItemBindingImpl;
import app.binding.CellAiReviewBindingImpl;
import app.binding.CellAlarmMenuItemBindingImpl;
import app.binding.CellBestItemEmptyBindingImpl;
import app.binding.CellBestItemNewBindingImpl;
import app.binding.CellBestListItemBindingImpl;
import app.binding.CellBestShopIconBindingImpl;
import app.binding.CellBestSortItemBindingImpl;
import app.binding.CellBestTabBindingImpl;
import app.binding.CellCateItemBindingImpl;
import app.binding.CellCateRecentItemBindingImpl;
import app.binding.CellCateServiceItemBindingImpl;
import app.binding.CellCateShopItemBindingImpl;
import app.binding.CellCategoryEtcBindingImpl;
import app.binding.CellCpcAdsmartBindingImpl;
import app.binding.CellCpcGalleryItemBindingImpl;
import app.binding.CellEmptyListHeaderBindingImpl;
import app.binding.CellSiteFooter2020BindingImpl;
import app.binding.CellSitefinderInsearchholderBindingImpl;
import app.binding.CellSitefinderItemHolderBindingImpl;
import app.binding.CellSitefinderOptionSelectBarBindingImpl;
import app.binding.CellSitefinderPricerholderBindingImpl;
import app.binding.CellSitefinderSortingBindingImpl;
import app.binding.CellSitesmartfinderMiddlecateItemBindingImpl;
import app.binding.CellHealthItemBindingImpl;
import app.binding.CellHealthItemBindingSw240dpImpl;
import app.binding.CellHealthItemBindingSw360dpImpl;
import app.binding.CellHealthNoResultItemBindingImpl;
import app.binding.CellLinkPriceBottomBindingImpl;
import app.binding.CellLinkPriceItemBindingImpl;
import app.binding.CellLpAiBottomBindingImpl;
import app.binding.CellLpCardBindingImpl;
import app.binding.CellLpCardMakeshopListBindingImpl;
import app.binding.CellLpCardOtherSpecBindingImpl;
import app.binding.CellLpCardPlnoBindingImpl;
import app.binding.CellLpCardBravatecFilterBindingImpl;
import app.binding.CellLpCardBravatecFilterItemBindingImpl;
import app.binding.CellLpCardSoftgoodsBindingImpl;
import app.binding.CellLpCardlistCheckItemBindingImpl;
import app.binding.CellLpCardlistHeaderBindingImpl;
import app.binding.CellLpCardlistSelectRecyclerBindingImpl;
import app.binding.CellLpEmptyRecommendBindingImpl;
import app.binding.CellLpEmptyRecommendItemBindingImpl;
import app.binding.CellLpHealthFindingBindingImpl;
import app.binding.CellLpHealthUnitBindingImpl;
import app.binding.CellLpOptionSelectBarLpBindingImpl;
import app.binding.CellLpPageindexBindingImpl;
import app.binding.CellLpPowerLinkBindingImpl;
import app.binding.CellLpShoplistCheckItemBindingImpl;
import app.binding.CellPelvaTorFilterCateItemBindingImpl;
import app.binding.CellPelvaTorFilterCateListBindingImpl;
import app.binding.CellPelvaTorHealthAdditionRatioHolderBindingImpl;
import app.binding.CellPelvaTorHealthGoodsRatioItemBindingImpl;
import app.binding.CellLpSupertopLooplayerBindingImpl;
import app.binding.CellPelvatorCpcListItemBindingImpl;
import app.binding.CellPelvatorFinderBindingImpl;
import app.binding.CellMainAdBottomBindingImpl;
import app.binding.CellMainAdItemBindingImpl;
import app.binding.CellMainAdPagerCellBindingImpl;
import app.binding.CellMainAdPausePagerBindingImpl;
import app.binding.CellMainBestFooterBindingImpl;
import app.binding.CellMainBestHeaderBindingImpl;
import app.binding.CellMainCarBindingImpl;
import app.binding.CellMainCarViewpagerInneritemBindingImpl;
import app.binding.CellMainCateItemBindingImpl;
import app.binding.CellMainCateNewBindingImpl;
import app.binding.CellMainEclubEventBindingImpl;
import app.binding.CellMainEclubEventItemBindingImpl;
import app.binding.CellMainFooteradRenewalBindingImpl;
import app.binding.CellMainGuideBindingImpl;
import app.binding.CellMainHealthBindingImpl;
import app.binding.CellMainKnowcomBindingImpl;
import app.binding.CellMainLinkpriceBindingImpl;
import app.binding.CellMainNamBannerBindingImpl;
import app.binding.CellMainNamSmartBindingImpl;
import app.binding.CellMainNewsBindingImpl;
import app.binding.CellMainElbeliaBindingImpl;
import app.binding.CellMainElbeliaMenuBindingImpl;
import app.binding.CellMainPickBindingImpl;
import app.binding.CellMainRecommendBindingImpl;
import app.binding.CellMainRelativeBindingImpl;
import app.binding.CellMainSearchRankBindingImpl;
import app.binding.CellMainSeasonMenuBindingImpl;
import app.binding.CellMainSeasonMenuItemBindingImpl;
import app.binding.CellMainSubscriptBindingImpl;
import app.binding.CellMainSubscriptEmptyBindingImpl;
import app.binding.CellMainTempChartBindingImpl;
import app.binding.CellMainTipBindingImpl;
import app.binding.CellMaincenterBannerBindingImpl;
import app.binding.CellMainguideIdleItemBindingImpl;
import app.binding.CellMainguideWideItemBindingImpl;
import app.binding.CellMainpickViewpagerItemBindingImpl;
import app.binding.CellMainrecomViewpagerInneritemBindingImpl;
import app.binding.CellMainrelateViewpagerItemBindingImpl;
import app.binding.CellMainshoppingImagelistHorizontalItemBindingImpl;
import app.binding.CellMainshoppingKnowcomItemBindingImpl;
import app.binding.CellMainshoppingListItemBindingImpl;
import app.binding.CellMainshoppingNewsItemBindingImpl;
import app.binding.CellMaintipItemBindingImpl;
import app.binding.CellMakeshopSearchItemBindingImpl;
import app.binding.CellMakeshopSearchlistEmptyBindingImpl;
import app.binding.CellMarginBarBindingImpl;
import app.binding.CellMissionCompleteBindingImpl;
import app.binding.CellMissionItemBindingImpl;
import app.binding.CellMissionItemTabletBindingImpl;
import app.binding.CellNapBannerBindingImpl;
import app.binding.CellSearchAutocorrectCategoryBindingImpl;
import app.binding.CellSearchAutocorrectEventBindingImpl;
import app.binding.CellSearchAutocorrectGuideBindingImpl;
import app.binding.CellSearchAutocorrectHealthBindingImpl;
import app.binding.CellSearchAutocorrectKeywordBindingImpl;
import app.binding.CellSearchAutocorrectOfficialBindingImpl;
import app.binding.CellSearchHealthWordRowBindingImpl;
import app.binding.CellSearchOfficialRowBindingImpl;
import app.binding.CellSearchRankItemBindingImpl;
import app.binding.CellSearchRankWordBindingImpl;
import app.binding.CellSearchRecentCateItemBindingImpl;
import app.binding.CellSearchRecentCategoryListBindingImpl;
import app.binding.CellSearchRecentGoodsEmptyBindingImpl;
import app.binding.CellSearchRecentGoodsTitleBindingImpl;
import app.binding.CellSearchRecentItemViewBindingImpl;
import app.binding.CellSearchRecentRecommendItemViewBindingImpl;
import app.binding.CellShopBestListBindingImpl;
import app.binding.CellShoploginlistShopinfoBindingImpl;
import app.binding.CellShoploginlistShopinfoNotconBindingImpl;
import app.binding.CellBravatecMoreButtonBindingImpl;
import app.binding.CellBravatecNewSortbarLpBindingImpl;
import app.binding.CellBravatecSpecviewSearchSortBindingImpl;
import app.binding.CellBravatecSpecviewSublistBbsscoreRadioItemBindingImpl;
import app.binding.CellBravatecSpecviewSublistCatemapBindingImpl;
import app.binding.CellBravatecSpecviewSublistCkechItemBindingImpl;
import app.binding.CellBravatecSpecviewSublistItemBindingImpl;
import app.binding.CellBravatecSpecviewSublistRadioItemBindingImpl;
import app.binding.CellBravatecSpecviewSublistSortBindingImpl;
import app.binding.CellBravatecSpecviewSublistSrpCateBindingImpl;
import app.binding.CellBravatecSubitemAdditemBindingImpl;
import app.binding.CellBravatecSubitemCloseBindingImpl;
import app.binding.CellSpecialExhibitionItemBindingImpl;
import app.binding.CellSrpDCardBindingImpl;
import app.binding.CellSrpEmptyBindingImpl;
import app.binding.CellStepDataItemBindingImpl;
import app.binding.CellStepDataItemMemberBindingImpl;
import app.binding.CellTabBrandCateIconBindingImpl;
import app.binding.CellTabMyRecentItemBindingImpl;
import app.binding.CellTabMySubscribeItemEmpty2BindingImpl;
import app.binding.CellTabRecentHeaderBindingImpl;
import app.binding.CellTabSubscribeHeaderBindingImpl;
import app.binding.DialogConfirmBindingImpl;
import app.binding.DialogLpOtherspecDialogBindingImpl;
import app.binding.DialogPushBindingImpl;
import app.binding.FragRecycleBindingImpl;
import app.binding.FragmentFentaTecBindingImpl;
import app.binding.FragmentBlankBindingImpl;
import app.binding.FragmentCppTabBindingImpl;
import app.binding.FragmentDailyStepCountBindingImpl;
import app.binding.FragmentDailyStepCountProgressBindingImpl;
import app.binding.FragmentExhibitionBindingImpl;
import app.binding.FragmentMainTabBindingImpl;
import app.binding.FragmentMonthlyStepCountBindingImpl;
import app.binding.FragmentMonthlyStepCountCalendarBindingImpl;
import app.binding.FragmentRecyclerViewBindingImpl;
import app.binding.FragmentSearchKeywordBindingImpl;
import app.binding.FragmentSearchRecentGoodsBindingImpl;
import app.binding.FragmentGardaNixBindingImpl;
import app.binding.FragmentWeeklyStepCountBindingImpl;
import app.binding.FragmentWeeklyStepCountChartBindingImpl;
import app.binding.LayoutAlarmSettingBindingImpl;
import app.binding.LayoutBottomNavigationBindingImpl;
import app.binding.LayoutDailyStepCountChartBindingImpl;
import app.binding.LayoutDailyStepCountChartItemBindingImpl;
import app.binding.LayoutHeaderBindingImpl;
import app.binding.LayoutMonthlyStepCountChartBindingImpl;
import app.binding.LayoutMonthlyStepCountChartItemBindingImpl;
import app.binding.LayoutSpeechBuubleBindingImpl;
import app.binding.LayoutStarOneSmallBindingImpl;
import app.binding.LayoutWeeklyStepCountChartBindingImpl;
import app.binding.LayoutWeeklyStepCountChartItemBindingImpl;
import app.binding.RecyclerCommonBindingImpl;
import app.binding.RecyclerDateAlarmBindingImpl;
import app.binding.RecyclerEmoneyBannerBindingImpl;
import app.binding.RecyclerEmoneyBannerTabBindingImpl;
import app.binding.RecyclerEmoneyBestCouponBindingImpl;
import app.binding.RecyclerEmoneyBestCouponListBindingImpl;
import app.binding.RecyclerEmoneyEventBenefitItemBindingImpl;
import app.binding.RecyclerEmoneyEventNoticesBindingImpl;
import app.binding.RecyclerEmoneyEventReawrdBannerBindingImpl;
import app.binding.RecyclerEmoneyShoppingRewardSubTabBindingImpl;
import app.binding.RecyclerEmoneyTabTnkEmptyItemBindingImpl;
import app.binding.RecyclerEmoneyTabTnkHeaderBindingImpl;
import app.binding.RecyclerEmoneyTabTnkItemBindingImpl;
import app.binding.RecyclerEmoneyTabTnkMoreBindingImpl;
import app.binding.RecyclerEmoneyTabTnkNoDataItemBindingImpl;
import app.binding.RecyclerEmoneyUsePointBindingImpl;
import app.binding.RecyclerEmoneyUsePointHeaderBindingImpl;
import app.binding.RecyclerEmoneyUsePointMoreBindingImpl;
import app.binding.RecyclerEmoneyUsePointSubTabBindingImpl;
import app.binding.RecyclerExhibitionSortItemBindingImpl;
import app.binding.RecyclerItemAlarmBindingImpl;
import app.binding.RecyclerItemAlarmSubBindingImpl;
import app.binding.RecyclerItemCategoryDepth0BindingImpl;
import app.binding.RecyclerItemCategoryDepth1BindingImpl;
import app.binding.RecyclerItemCategoryDepth2BindingImpl;
import app.binding.RecyclerItemCategoryGroupBindingImpl;
import app.binding.RecyclerItemCategoryImageDepth2BindingImpl;
import app.binding.RecyclerItemCppRecentlyViewedListBindingImpl;
import app.binding.RecyclerItemCppRecommendServiceBindingImpl;
import app.binding.RecyclerItemCppShoppingmallListBindingImpl;
import app.binding.RecyclerItemDayBindingImpl;
import app.binding.RecyclerItemMonthBindingImpl;
import app.binding.RecyclerLinerBindingImpl;
import app.binding.RecyclerGardaNixBannerBindingImpl;
import app.binding.RecyclerGardaNixBottomTypeBindingImpl;
import app.binding.RecyclerGardaNixCommunityBindingImpl;
import app.binding.RecyclerGardaNixHotclipBindingImpl;
import app.binding.RecyclerGardaNixMenuBindingImpl;
import app.binding.RecyclerGardaNixTitleBindingImpl;
import app.binding.RecyclerGardaNixTopImageTypeBindingImpl;
import app.binding.RecyclerViewCalendarPagerBindingImpl;
import app.binding.ShoppingmallInitDialogBindingImpl;
import app.binding.ShoppingmallSettingDialogBindingImpl;
import app.binding.TabEmoneyDotItemBindingImpl;
import app.binding.TabEmoneyItemBindingImpl;
import app.binding.TabEmoneySubItemBindingImpl;
import app.binding.TabEmoneyUsePointTemBindingImpl;
import app.binding.TabItemAlarmBindingImpl;
import app.binding.TabItemMainHealthBindingImpl;
import app.binding.TabItemStepperBindingImpl;
import app.binding.ViewDialogMyAlarmBindingImpl;
import app.binding.ViewEmptyErrorBindingImpl;
import app.binding.ViewHomePagenationBindingImpl;
import app.binding.ViewHotdealErrorBindingImpl;
import app.binding.ViewImageBackgroundBindingImpl;
import app.binding.ViewMainRecentButtonBindingImpl;
import app.binding.ViewMainStepAlertBindingImpl;
import app.binding.ViewSearchAutocorrectBindingImpl;
import app.binding.ViewStepAgreeAlertBindingImpl;
import app.binding.ViewTopSimpleHeaderBindingImpl;
import app.binding.ViewZzimInsertAlertBindingImpl;

public class DataBinderMapperImpl extends k_2 {

    /**
     * Local ids start at 1 because 0 is what INTERNAL_IDS returns for an unknown layout. A
     * constant set to 0 would be treated as "not ours".
     */
    public static final int LAYOUT_ACCMULATE_DIALOG = 1;

    public static final int LAYOUT_ACTALARMSETTING = 2;

    public static final int LAYOUT_ACTBROWSER = 3;

    public static final int LAYOUT_ACTCPP = 4;

    public static final int LAYOUT_ACTLPNATIVE = 5;

    public static final int LAYOUT_ACTMAINADDRE = 6;

    public static final int LAYOUT_ACTMAKESHOPSEARCHLIST = 7;

    public static final int LAYOUT_ACTSEARCHRENEWAL = 8;

    public static final int LAYOUT_ACTSPLASH = 9;

    public static final int LAYOUT_ACTSRPNATIVE = 10;

    public static final int LAYOUT_ACTSTEPAGREE = 11;

    public static final int LAYOUT_ACTSTEPCHGDEVICE = 12;

    public static final int LAYOUT_ACTSTEPSETTING = 13;

    public static final int LAYOUT_ACTSTEPPER = 14;

    public static final int LAYOUT_ACTVIP = 15;

    public static final int LAYOUT_ACTIVITYADLIST = 16;

    public static final int LAYOUT_ACTIVITYEARNPOINTSMORE = 17;

    public static final int LAYOUT_ACTIVITYEARNPOINTS = 18;

    public static final int LAYOUT_ACTIVITYMYPAGE = 19;

    public static final int LAYOUT_ACTIVITYSETTING = 20;

    public static final int LAYOUT_ACTIVITYSHARE = 21;

    public static final int LAYOUT_ACTIVITYWEBVIEW = 22;

    public static final int LAYOUT_BASEEMPTYHOLDER = 23;

    public static final int LAYOUT_BASEMARGINHOLDER = 24;

    public static final int LAYOUT_BOTTOMSHEETCALENDAR = 25;

    public static final int LAYOUT_BOTTOMSHEETLOGIN = 26;

    public static final int LAYOUT_CELLAIITEM = 27;

    public static final int LAYOUT_CELLAIREVIEW = 28;

    public static final int LAYOUT_CELLALARMMENUITEM = 29;

    public static final int LAYOUT_CELLBESTITEMEMPTY = 30;

    public static final int LAYOUT_CELLBESTITEMNEW = 31;

    public static final int LAYOUT_CELLBESTLISTITEM = 32;

    public static final int LAYOUT_CELLBESTSHOPICON = 33;

    public static final int LAYOUT_CELLBESTSORTITEM = 34;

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
     * 50 is the last id that reaches createBindingGroup0.
     */
    public static final int LAYOUT_CELLSITESMARTFINDERMIDDLECATEITEM = 50;

    /**
     * 51 is the first id of group 1: (51 - 1) / 50 = 1.
     */
    public static final int LAYOUT_CELLHEALTHITEM = 51;

    public static final int LAYOUT_CELLHEALTHNORESULTITEM = 52;

    public static final int LAYOUT_CELLLINKPRICEBOTTOM = 53;

    public static final int LAYOUT_CELLLINKPRICEITEM = 54;

    public static final int LAYOUT_CELLLPAIBOTTOM = 55;

    public static final int LAYOUT_CELLLPCARD = 56;

    public static final int LAYOUT_CELLLPCARDMAKESHOPLIST = 57;

    public static final int LAYOUT_CELLLPCARDOTHERSPEC = 58;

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

    public static final int LAYOUT_CELLLPHEALTHUNIT = 69;

    public static final int LAYOUT_CELLLPOPTIONSELECTBARLP = 70;

    public static final int LAYOUT_CELLLPPAGEINDEX = 71;

    public static final int LAYOUT_CELLLPPOWERLINK = 72;

    public static final int LAYOUT_CELLLPSHOPLISTCHECKITEM = 73;

    public static final int LAYOUT_CELLLPSRPFILTERCATEITEM = 74;

    public static final int LAYOUT_CELLLPSRPFILTERCATELIST = 75;

    public static final int LAYOUT_CELLLPSRPHEALTHADDITIONRATIOHOLDER = 76;

    public static final int LAYOUT_CELLLPSRPHEALTHGOODSRATIOITEM = 77;

    public static final int LAYOUT_CELLLPSUPERTOPLOOPLAYER = 78;

    public static final int LAYOUT_CELLLPSRPCPCLISTITEM = 79;

    public static final int LAYOUT_CELLLPSRPFINDER = 80;

    public static final int LAYOUT_CELLMAINADBOTTOM = 81;

    public static final int LAYOUT_CELLMAINADITEM = 82;

    public static final int LAYOUT_CELLMAINADPAGERCELL = 83;

    public static final int LAYOUT_CELLMAINADPAUSEPAGER = 84;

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

    public static final int LAYOUT_CELLMAINNEWS = 100;

    /**
     * 101 is the first id of group 2: (101 - 1) / 50 = 2.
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

    public static final int LAYOUT_CELLMAINPICKVIEWPAGERITEM = 116;

    public static final int LAYOUT_CELLMAINRECOMVIEWPAGERINNERITEM = 117;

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

    public static final int LAYOUT_CELLSEARCHRECENTITEMVIEW = 145;

    public static final int LAYOUT_CELLSEARCHRECENTRECOMMENDITEMVIEW = 146;

    public static final int LAYOUT_CELLSHOPBESTLIST = 147;

    public static final int LAYOUT_CELLSHOPLOGINLISTSHOPINFO = 148;

    public static final int LAYOUT_CELLSHOPLOGINLISTSHOPINFONOTCON = 149;

    public static final int LAYOUT_CELLSMARTFINDERMOREBUTTON = 150;

    /**
     * 151 is the first id of group 3: (151 - 1) / 50 = 3.
     */
    public static final int LAYOUT_CELLSMARTFINDERNEWSORTBARLP = 151;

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

    public static final int LAYOUT_CELLSPECIALEXHIBITIONITEM = 162;

    public static final int LAYOUT_CELLSRPDCARD = 163;

    public static final int LAYOUT_CELLSRPEMPTY = 164;

    public static final int LAYOUT_CELLSTEPDATAITEM = 165;

    public static final int LAYOUT_CELLSTEPDATAITEMMEMBER = 166;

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

    public static final int LAYOUT_FRAGMENTDAILYSTEPCOUNTPROGRESS = 180;

    public static final int LAYOUT_FRAGMENTEXHIBITION = 181;

    public static final int LAYOUT_FRAGMENTMAINTAB = 182;

    public static final int LAYOUT_FRAGMENTMONTHLYSTEPCOUNT = 183;

    public static final int LAYOUT_FRAGMENTMONTHLYSTEPCOUNTCALENDAR = 184;

    public static final int LAYOUT_FRAGMENTRECYCLERVIEW = 185;

    public static final int LAYOUT_FRAGMENTSEARCHKEYWORD = 186;

    public static final int LAYOUT_FRAGMENTSEARCHRECENTGOODS = 187;

    public static final int LAYOUT_FRAGMENTSHOPPINGKNOW = 188;

    public static final int LAYOUT_FRAGMENTWEEKLYSTEPCOUNT = 189;

    public static final int LAYOUT_FRAGMENTWEEKLYSTEPCOUNTCHART = 190;

    public static final int LAYOUT_LAYOUTALARMSETTING = 191;

    public static final int LAYOUT_LAYOUTBOTTOMNAVIGATION = 192;

    public static final int LAYOUT_LAYOUTDAILYSTEPCOUNTCHART = 193;

    public static final int LAYOUT_LAYOUTDAILYSTEPCOUNTCHARTITEM = 194;

    public static final int LAYOUT_LAYOUTHEADER = 195;

    public static final int LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHART = 196;

    public static final int LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHARTITEM = 197;

    public static final int LAYOUT_LAYOUTSPEECHBUUBLE = 198;

    public static final int LAYOUT_LAYOUTSTARONESMALL = 199;

    public static final int LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHART = 200;

    /**
     * 201 is the first id of group 4: (201 - 1) / 50 = 4.
     */
    public static final int LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHARTITEM = 201;

    public static final int LAYOUT_RECYCLERCOMMON = 202;

    public static final int LAYOUT_RECYCLERDATEALARM = 203;

    public static final int LAYOUT_RECYCLEREMONEYBANNER = 204;

    public static final int LAYOUT_RECYCLEREMONEYBANNERTAB = 205;

    public static final int LAYOUT_RECYCLEREMONEYBESTCOUPON = 206;

    public static final int LAYOUT_RECYCLEREMONEYBESTCOUPONLIST = 207;

    public static final int LAYOUT_RECYCLEREMONEYEVENTBENEFITITEM = 208;

    public static final int LAYOUT_RECYCLEREMONEYEVENTNOTICES = 209;

    public static final int LAYOUT_RECYCLEREMONEYEVENTREAWRDBANNER = 210;

    public static final int LAYOUT_RECYCLEREMONEYSHOPPINGREWARDSUBTAB = 211;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKEMPTYITEM = 212;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKHEADER = 213;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKITEM = 214;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKMORE = 215;

    public static final int LAYOUT_RECYCLEREMONEYTABTNKNODATAITEM = 216;

    public static final int LAYOUT_RECYCLEREMONEYUSEPOINT = 217;

    public static final int LAYOUT_RECYCLEREMONEYUSEPOINTHEADER = 218;

    public static final int LAYOUT_RECYCLEREMONEYUSEPOINTMORE = 219;

    public static final int LAYOUT_RECYCLEREMONEYUSEPOINTSUBTAB = 220;

    public static final int LAYOUT_RECYCLEREXHIBITIONSORTITEM = 221;

    public static final int LAYOUT_RECYCLERITEMALARM = 222;

    public static final int LAYOUT_RECYCLERITEMALARMSUB = 223;

    public static final int LAYOUT_RECYCLERITEMCATEGORYDEPTH0 = 224;

    public static final int LAYOUT_RECYCLERITEMCATEGORYDEPTH1 = 225;

    public static final int LAYOUT_RECYCLERITEMCATEGORYDEPTH2 = 226;

    public static final int LAYOUT_RECYCLERITEMCATEGORYGROUP = 227;

    public static final int LAYOUT_RECYCLERITEMCATEGORYIMAGEDEPTH2 = 228;

    public static final int LAYOUT_RECYCLERITEMCPPRECENTLYVIEWEDLIST = 229;

    public static final int LAYOUT_RECYCLERITEMCPPRECOMMENDSERVICE = 230;

    public static final int LAYOUT_RECYCLERITEMCPPSHOPPINGMALLLIST = 231;

    public static final int LAYOUT_RECYCLERITEMDAY = 232;

    public static final int LAYOUT_RECYCLERITEMMONTH = 233;

    public static final int LAYOUT_RECYCLERLINER = 234;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWBANNER = 235;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWBOTTOMTYPE = 236;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWCOMMUNITY = 237;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWHOTCLIP = 238;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWMENU = 239;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWTITLE = 240;

    public static final int LAYOUT_RECYCLERSHOPPINGKNOWTOPIMAGETYPE = 241;

    public static final int LAYOUT_RECYCLERVIEWCALENDARPAGER = 242;

    public static final int LAYOUT_SHOPPINGMALLINITDIALOG = 243;

    public static final int LAYOUT_SHOPPINGMALLSETTINGDIALOG = 244;

    public static final int LAYOUT_TABEMONEYDOTITEM = 245;

    public static final int LAYOUT_TABEMONEYITEM = 246;

    public static final int LAYOUT_TABEMONEYSUBITEM = 247;

    public static final int LAYOUT_TABEMONEYUSEPOINTTEM = 248;

    public static final int LAYOUT_TABITEMALARM = 249;

    public static final int LAYOUT_TABITEMMAINHEALTH = 250;

    /**
     * 251 is the first id of group 5: (251 - 1) / 50 = 5. Group 5 has room up to 300; a local id
     * above 300 would match no case in c() and return null.
     */
    public static final int LAYOUT_TABITEMSTEPPER = 251;

    public static final int LAYOUT_VIEWDIALOGMYALARM = 252;

    public static final int LAYOUT_VIEWEMPTYERROR = 253;

    public static final int LAYOUT_VIEWHOMEPAGENATION = 254;

    public static final int LAYOUT_VIEWHOTDEALERROR = 255;

    public static final int LAYOUT_VIEWIMAGEBACKGROUND = 256;

    public static final int LAYOUT_VIEWMAINRECENTBUTTON = 257;

    public static final int LAYOUT_VIEWMAINSTEPALERT = 258;

    public static final int LAYOUT_VIEWSEARCHAUTOCORRECT = 259;

    public static final int LAYOUT_VIEWSTEPAGREEALERT = 260;

    public static final int LAYOUT_VIEWTOPSIMPLEHEADER = 261;

    /**
     * 262 is the highest local id, and it equals the SparseIntArray capacity below.
     */
    public static final int LAYOUT_VIEWZZIMINSERTALERT = 262;

    /**
     * The capacity 262 matches the number of LAYOUT_ constants. Those constants must stay unique
     * and run without gaps from 1 to 262, because c() picks a group by arithmetic on them.
     */
    public static final SparseIntArray INTERNAL_IDS = new SparseIntArray(262);

    static {
        INTERNAL_IDS.put(R.layout.accmulate_dialog, LAYOUT_ACCMULATE_DIALOG);
        INTERNAL_IDS.put(R.layout.act_alarm_setting, LAYOUT_ACTALARMSETTING);
        INTERNAL_IDS.put(R.layout.act_browser, LAYOUT_ACTBROWSER);
        INTERNAL_IDS.put(R.layout.act_cpp, LAYOUT_ACTCPP);
        INTERNAL_IDS.put(R.layout.act_lp_native, LAYOUT_ACTLPNATIVE);
        INTERNAL_IDS.put(R.layout.act_main_add_re, LAYOUT_ACTMAINADDRE);
        INTERNAL_IDS.put(R.layout.act_makeshop_search_list, LAYOUT_ACTMAKESHOPSEARCHLIST);
        INTERNAL_IDS.put(R.layout.act_search_renewal, LAYOUT_ACTSEARCHRENEWAL);
        INTERNAL_IDS.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
        INTERNAL_IDS.put(R.layout.act_srp_native, LAYOUT_ACTSRPNATIVE);
        INTERNAL_IDS.put(R.layout.act_step_agree, LAYOUT_ACTSTEPAGREE);
        INTERNAL_IDS.put(R.layout.act_step_chg_device, LAYOUT_ACTSTEPCHGDEVICE);
        INTERNAL_IDS.put(R.layout.act_step_setting, LAYOUT_ACTSTEPSETTING);
        INTERNAL_IDS.put(R.layout.act_stepper, LAYOUT_ACTSTEPPER);
        INTERNAL_IDS.put(R.layout.act_vip, LAYOUT_ACTVIP);
        INTERNAL_IDS.put(R.layout.activity_adlist, LAYOUT_ACTIVITYADLIST);
        INTERNAL_IDS.put(R.layout.activity_earn_points_more, LAYOUT_ACTIVITYEARNPOINTSMORE);
        INTERNAL_IDS.put(R.layout.activity_earnpoints, LAYOUT_ACTIVITYEARNPOINTS);
        INTERNAL_IDS.put(R.layout.activity_mypage, LAYOUT_ACTIVITYMYPAGE);
        INTERNAL_IDS.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_IDS.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_IDS.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_IDS.put(R.layout.base_empty_holder, LAYOUT_BASEEMPTYHOLDER);
        INTERNAL_IDS.put(R.layout.base_margin_holder, LAYOUT_BASEMARGINHOLDER);
        INTERNAL_IDS.put(R.layout.bottom_sheet_calendar, LAYOUT_BOTTOMSHEETCALENDAR);
        INTERNAL_IDS.put(R.layout.bottom_sheet_login, LAYOUT_BOTTOMSHEETLOGIN);
        INTERNAL_IDS.put(R.layout.cell_ai_item, LAYOUT_CELLAIITEM);
        INTERNAL_IDS.put(R.layout.cell_ai_review, LAYOUT_CELLAIREVIEW);
        INTERNAL_IDS.put(R.layout.cell_alarm_menu_item, LAYOUT_CELLALARMMENUITEM);
        INTERNAL_IDS.put(R.layout.cell_best_item_empty, LAYOUT_CELLBESTITEMEMPTY);
        INTERNAL_IDS.put(R.layout.cell_best_item_new, LAYOUT_CELLBESTITEMNEW);
        INTERNAL_IDS.put(R.layout.cell_best_list_item, LAYOUT_CELLBESTLISTITEM);
        INTERNAL_IDS.put(R.layout.cell_best_shop_icon, LAYOUT_CELLBESTSHOPICON);
        INTERNAL_IDS.put(R.layout.cell_best_sort_item, LAYOUT_CELLBESTSORTITEM);
        INTERNAL_IDS.put(R.layout.cell_best_tab, LAYOUT_CELLBESTTAB);
        INTERNAL_IDS.put(R.layout.cell_cate_item, LAYOUT_CELLCATEITEM);
        INTERNAL_IDS.put(R.layout.cell_cate_recent_item, LAYOUT_CELLCATERECENTITEM);
        INTERNAL_IDS.put(R.layout.cell_cate_service_item, LAYOUT_CELLCATESERVICEITEM);
        INTERNAL_IDS.put(R.layout.cell_cate_shop_item, LAYOUT_CELLCATESHOPITEM);
        INTERNAL_IDS.put(R.layout.cell_category_etc, LAYOUT_CELLCATEGORYETC);
        INTERNAL_IDS.put(R.layout.cell_cpc_adsmart, LAYOUT_CELLCPCADSMART);
        INTERNAL_IDS.put(R.layout.cell_cpc_gallery_item, LAYOUT_CELLCPCGALLERYITEM);
        INTERNAL_IDS.put(R.layout.cell_empty_list_header, LAYOUT_CELLEMPTYLISTHEADER);
        INTERNAL_IDS.put(R.layout.cell_site_footer_2020, LAYOUT_CELLSITEFOOTER2020);
        INTERNAL_IDS.put(R.layout.cell_sitefinder_insearchholder, LAYOUT_CELLSITEFINDERINSEARCHHOLDER);
        INTERNAL_IDS.put(R.layout.cell_sitefinder_item_holder, LAYOUT_CELLSITEFINDERITEMHOLDER);
        INTERNAL_IDS.put(R.layout.cell_sitefinder_option_select_bar, LAYOUT_CELLSITEFINDEROPTIONSELECTBAR);
        INTERNAL_IDS.put(R.layout.cell_sitefinder_pricerholder, LAYOUT_CELLSITEFINDERPRICERHOLDER);
        INTERNAL_IDS.put(R.layout.cell_sitefinder_sorting, LAYOUT_CELLSITEFINDERSORTING);
        INTERNAL_IDS.put(R.layout.cell_sitesmartfinder_middlecate_item, LAYOUT_CELLSITESMARTFINDERMIDDLECATEITEM);
        INTERNAL_IDS.put(R.layout.cell_health_item, LAYOUT_CELLHEALTHITEM);
        INTERNAL_IDS.put(R.layout.cell_health_no_result_item, LAYOUT_CELLHEALTHNORESULTITEM);
        INTERNAL_IDS.put(R.layout.cell_link_price_bottom, LAYOUT_CELLLINKPRICEBOTTOM);
        INTERNAL_IDS.put(R.layout.cell_link_price_item, LAYOUT_CELLLINKPRICEITEM);
        INTERNAL_IDS.put(R.layout.cell_lp_ai_bottom, LAYOUT_CELLLPAIBOTTOM);
        INTERNAL_IDS.put(R.layout.cell_lp_card, LAYOUT_CELLLPCARD);
        INTERNAL_IDS.put(R.layout.cell_lp_card_makeshop_list, LAYOUT_CELLLPCARDMAKESHOPLIST);
        INTERNAL_IDS.put(R.layout.cell_lp_card_other_spec, LAYOUT_CELLLPCARDOTHERSPEC);
        INTERNAL_IDS.put(R.layout.cell_lp_card_plno, LAYOUT_CELLLPCARDPLNO);
        INTERNAL_IDS.put(R.layout.cell_lp_card_bravatec_filter, LAYOUT_CELLLPCARDSMARTFINDERFILTER);
        INTERNAL_IDS.put(R.layout.cell_lp_card_bravatec_filter_item, LAYOUT_CELLLPCARDSMARTFINDERFILTERITEM);
        INTERNAL_IDS.put(R.layout.cell_lp_card_softgoods, LAYOUT_CELLLPCARDSOFTGOODS);
        INTERNAL_IDS.put(R.layout.cell_lp_cardlist_check_item, LAYOUT_CELLLPCARDLISTCHECKITEM);
        INTERNAL_IDS.put(R.layout.cell_lp_cardlist_header, LAYOUT_CELLLPCARDLISTHEADER);
        INTERNAL_IDS.put(R.layout.cell_lp_cardlist_select_recycler, LAYOUT_CELLLPCARDLISTSELECTRECYCLER);
        INTERNAL_IDS.put(R.layout.cell_lp_empty_recommend, LAYOUT_CELLLPEMPTYRECOMMEND);
        INTERNAL_IDS.put(R.layout.cell_lp_empty_recommend_item, LAYOUT_CELLLPEMPTYRECOMMENDITEM);
        INTERNAL_IDS.put(R.layout.cell_lp_health_finding, LAYOUT_CELLLPHEALTHFINDING);
        INTERNAL_IDS.put(R.layout.cell_lp_health_unit, LAYOUT_CELLLPHEALTHUNIT);
        INTERNAL_IDS.put(R.layout.cell_lp_option_select_bar_lp, LAYOUT_CELLLPOPTIONSELECTBARLP);
        INTERNAL_IDS.put(R.layout.cell_lp_pageindex, LAYOUT_CELLLPPAGEINDEX);
        INTERNAL_IDS.put(R.layout.cell_lp_power_link, LAYOUT_CELLLPPOWERLINK);
        INTERNAL_IDS.put(R.layout.cell_lp_shoplist_check_item, LAYOUT_CELLLPSHOPLISTCHECKITEM);
        INTERNAL_IDS.put(R.layout.cell_lp_srp_filter_cate_item, LAYOUT_CELLLPSRPFILTERCATEITEM);
        INTERNAL_IDS.put(R.layout.cell_lp_srp_filter_cate_list, LAYOUT_CELLLPSRPFILTERCATELIST);
        INTERNAL_IDS.put(R.layout.cell_lp_srp_health_addition_ratio_holder, LAYOUT_CELLLPSRPHEALTHADDITIONRATIOHOLDER);
        INTERNAL_IDS.put(R.layout.cell_lp_srp_health_goods_ratio_item, LAYOUT_CELLLPSRPHEALTHGOODSRATIOITEM);
        INTERNAL_IDS.put(R.layout.cell_lp_supertop_looplayer, LAYOUT_CELLLPSUPERTOPLOOPLAYER);
        INTERNAL_IDS.put(R.layout.cell_pelvator_cpc_list_item, LAYOUT_CELLLPSRPCPCLISTITEM);
        INTERNAL_IDS.put(R.layout.cell_pelvator_finder, LAYOUT_CELLLPSRPFINDER);
        INTERNAL_IDS.put(R.layout.cell_main_ad_bottom, LAYOUT_CELLMAINADBOTTOM);
        INTERNAL_IDS.put(R.layout.cell_main_ad_item, LAYOUT_CELLMAINADITEM);
        INTERNAL_IDS.put(R.layout.cell_main_ad_pager_cell, LAYOUT_CELLMAINADPAGERCELL);
        INTERNAL_IDS.put(R.layout.cell_main_ad_pause_pager, LAYOUT_CELLMAINADPAUSEPAGER);
        INTERNAL_IDS.put(R.layout.cell_main_best_footer, LAYOUT_CELLMAINBESTFOOTER);
        INTERNAL_IDS.put(R.layout.cell_main_best_header, LAYOUT_CELLMAINBESTHEADER);
        INTERNAL_IDS.put(R.layout.cell_main_car, LAYOUT_CELLMAINCAR);
        INTERNAL_IDS.put(R.layout.cell_main_car_viewpager_inneritem, LAYOUT_CELLMAINCARVIEWPAGERINNERITEM);
        INTERNAL_IDS.put(R.layout.cell_main_cate_item, LAYOUT_CELLMAINCATEITEM);
        INTERNAL_IDS.put(R.layout.cell_main_cate_new, LAYOUT_CELLMAINCATENEW);
        INTERNAL_IDS.put(R.layout.cell_main_eclub_event, LAYOUT_CELLMAINECLUBEVENT);
        INTERNAL_IDS.put(R.layout.cell_main_eclub_event_item, LAYOUT_CELLMAINECLUBEVENTITEM);
        INTERNAL_IDS.put(R.layout.cell_main_footerad_renewal, LAYOUT_CELLMAINFOOTERADRENEWAL);
        INTERNAL_IDS.put(R.layout.cell_main_guide, LAYOUT_CELLMAINGUIDE);
        INTERNAL_IDS.put(R.layout.cell_main_health, LAYOUT_CELLMAINHEALTH);
        INTERNAL_IDS.put(R.layout.cell_main_knowcom, LAYOUT_CELLMAINKNOWCOM);
        INTERNAL_IDS.put(R.layout.cell_main_linkprice, LAYOUT_CELLMAINLINKPRICE);
        INTERNAL_IDS.put(R.layout.cell_main_nam_banner, LAYOUT_CELLMAINNAMBANNER);
        INTERNAL_IDS.put(R.layout.cell_main_nam_smart, LAYOUT_CELLMAINNAMSMART);
        INTERNAL_IDS.put(R.layout.cell_main_news, LAYOUT_CELLMAINNEWS);
        INTERNAL_IDS.put(R.layout.cell_main_elbelia, LAYOUT_CELLMAINNURIPLAY);
        INTERNAL_IDS.put(R.layout.cell_main_elbelia_menu, LAYOUT_CELLMAINNURIPLAYMENU);
        INTERNAL_IDS.put(R.layout.cell_main_pick, LAYOUT_CELLMAINPICK);
        INTERNAL_IDS.put(R.layout.cell_main_recommend, LAYOUT_CELLMAINRECOMMEND);
        INTERNAL_IDS.put(R.layout.cell_main_relative, LAYOUT_CELLMAINRELATIVE);
        INTERNAL_IDS.put(R.layout.cell_main_search_rank, LAYOUT_CELLMAINSEARCHRANK);
        INTERNAL_IDS.put(R.layout.cell_main_season_menu, LAYOUT_CELLMAINSEASONMENU);
        INTERNAL_IDS.put(R.layout.cell_main_season_menu_item, LAYOUT_CELLMAINSEASONMENUITEM);
        INTERNAL_IDS.put(R.layout.cell_main_subscript, LAYOUT_CELLMAINSUBSCRIPT);
        INTERNAL_IDS.put(R.layout.cell_main_subscript_empty, LAYOUT_CELLMAINSUBSCRIPTEMPTY);
        INTERNAL_IDS.put(R.layout.cell_main_temp_chart, LAYOUT_CELLMAINTEMPCHART);
        INTERNAL_IDS.put(R.layout.cell_main_tip, LAYOUT_CELLMAINTIP);
        INTERNAL_IDS.put(R.layout.cell_maincenter_banner, LAYOUT_CELLMAINCENTERBANNER);
        INTERNAL_IDS.put(R.layout.cell_mainguide_idle_item, LAYOUT_CELLMAINGUIDEIDLEITEM);
        INTERNAL_IDS.put(R.layout.cell_mainguide_wide_item, LAYOUT_CELLMAINGUIDEWIDEITEM);
        INTERNAL_IDS.put(R.layout.cell_mainpick_viewpager_item, LAYOUT_CELLMAINPICKVIEWPAGERITEM);
        INTERNAL_IDS.put(R.layout.cell_mainrecom_viewpager_inneritem, LAYOUT_CELLMAINRECOMVIEWPAGERINNERITEM);
        INTERNAL_IDS.put(R.layout.cell_mainrelate_viewpager_item, LAYOUT_CELLMAINRELATEVIEWPAGERITEM);
        INTERNAL_IDS.put(R.layout.cell_mainshopping_imagelist_horizontal_item, LAYOUT_CELLMAINSHOPPINGIMAGELISTHORIZONTALITEM);
        INTERNAL_IDS.put(R.layout.cell_mainshopping_knowcom_item, LAYOUT_CELLMAINSHOPPINGKNOWCOMITEM);
        INTERNAL_IDS.put(R.layout.cell_mainshopping_list_item, LAYOUT_CELLMAINSHOPPINGLISTITEM);
        INTERNAL_IDS.put(R.layout.cell_mainshopping_news_item, LAYOUT_CELLMAINSHOPPINGNEWSITEM);
        INTERNAL_IDS.put(R.layout.cell_maintip_item, LAYOUT_CELLMAINTIPITEM);
        INTERNAL_IDS.put(R.layout.cell_makeshop_search_item, LAYOUT_CELLMAKESHOPSEARCHITEM);
        INTERNAL_IDS.put(R.layout.cell_makeshop_searchlist_empty, LAYOUT_CELLMAKESHOPSEARCHLISTEMPTY);
        INTERNAL_IDS.put(R.layout.cell_margin_bar, LAYOUT_CELLMARGINBAR);
        INTERNAL_IDS.put(R.layout.cell_mission_complete, LAYOUT_CELLMISSIONCOMPLETE);
        INTERNAL_IDS.put(R.layout.cell_mission_item, LAYOUT_CELLMISSIONITEM);
        INTERNAL_IDS.put(R.layout.cell_mission_item_tablet, LAYOUT_CELLMISSIONITEMTABLET);
        INTERNAL_IDS.put(R.layout.cell_nap_banner, LAYOUT_CELLNAPBANNER);
        INTERNAL_IDS.put(R.layout.cell_search_autocorrect_category, LAYOUT_CELLSEARCHAUTOCORRECTCATEGORY);
        INTERNAL_IDS.put(R.layout.cell_search_autocorrect_event, LAYOUT_CELLSEARCHAUTOCORRECTEVENT);
        INTERNAL_IDS.put(R.layout.cell_search_autocorrect_guide, LAYOUT_CELLSEARCHAUTOCORRECTGUIDE);
        INTERNAL_IDS.put(R.layout.cell_search_autocorrect_health, LAYOUT_CELLSEARCHAUTOCORRECTHEALTH);
        INTERNAL_IDS.put(R.layout.cell_search_autocorrect_keyword, LAYOUT_CELLSEARCHAUTOCORRECTKEYWORD);
        INTERNAL_IDS.put(R.layout.cell_search_autocorrect_official, LAYOUT_CELLSEARCHAUTOCORRECTOFFICIAL);
        INTERNAL_IDS.put(R.layout.cell_search_health_word_row, LAYOUT_CELLSEARCHHEALTHWORDROW);
        INTERNAL_IDS.put(R.layout.cell_search_official_row, LAYOUT_CELLSEARCHOFFICIALROW);
        INTERNAL_IDS.put(R.layout.cell_search_rank_item, LAYOUT_CELLSEARCHRANKITEM);
        INTERNAL_IDS.put(R.layout.cell_search_rank_word, LAYOUT_CELLSEARCHRANKWORD);
        INTERNAL_IDS.put(R.layout.cell_search_recent_cate_item, LAYOUT_CELLSEARCHRECENTCATEITEM);
        INTERNAL_IDS.put(R.layout.cell_search_recent_category_list, LAYOUT_CELLSEARCHRECENTCATEGORYLIST);
        INTERNAL_IDS.put(R.layout.cell_search_recent_goods_empty, LAYOUT_CELLSEARCHRECENTGOODSEMPTY);
        INTERNAL_IDS.put(R.layout.cell_search_recent_goods_title, LAYOUT_CELLSEARCHRECENTGOODSTITLE);
        INTERNAL_IDS.put(R.layout.cell_search_recent_item_view, LAYOUT_CELLSEARCHRECENTITEMVIEW);
        INTERNAL_IDS.put(R.layout.cell_search_recent_recommend_item_view, LAYOUT_CELLSEARCHRECENTRECOMMENDITEMVIEW);
        INTERNAL_IDS.put(R.layout.cell_shop_best_list, LAYOUT_CELLSHOPBESTLIST);
        INTERNAL_IDS.put(R.layout.cell_shoploginlist_shopinfo, LAYOUT_CELLSHOPLOGINLISTSHOPINFO);
        INTERNAL_IDS.put(R.layout.cell_shoploginlist_shopinfo_notcon, LAYOUT_CELLSHOPLOGINLISTSHOPINFONOTCON);
        INTERNAL_IDS.put(R.layout.cell_bravatec_more_button, LAYOUT_CELLSMARTFINDERMOREBUTTON);
        INTERNAL_IDS.put(R.layout.cell_bravatec_new_sortbar_lp, LAYOUT_CELLSMARTFINDERNEWSORTBARLP);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_search_sort, LAYOUT_CELLSMARTFINDERSPECVIEWSEARCHSORT);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_bbsscore_radio_item, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTBBSSCORERADIOITEM);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_catemap, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCATEMAP);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_ckech_item, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCKECHITEM);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_item, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTITEM);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_radio_item, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTRADIOITEM);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_sort, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSORT);
        INTERNAL_IDS.put(R.layout.cell_bravatec_specview_sublist_srp_cate, LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSRPCATE);
        INTERNAL_IDS.put(R.layout.cell_bravatec_subitem_additem, LAYOUT_CELLSMARTFINDERSUBITEMADDITEM);
        INTERNAL_IDS.put(R.layout.cell_bravatec_subitem_close, LAYOUT_CELLSMARTFINDERSUBITEMCLOSE);
        INTERNAL_IDS.put(R.layout.cell_special_exhibition_item, LAYOUT_CELLSPECIALEXHIBITIONITEM);
        INTERNAL_IDS.put(R.layout.cell_srp_d_card, LAYOUT_CELLSRPDCARD);
        INTERNAL_IDS.put(R.layout.cell_srp_empty, LAYOUT_CELLSRPEMPTY);
        INTERNAL_IDS.put(R.layout.cell_step_data_item, LAYOUT_CELLSTEPDATAITEM);
        INTERNAL_IDS.put(R.layout.cell_step_data_item_member, LAYOUT_CELLSTEPDATAITEMMEMBER);
        INTERNAL_IDS.put(R.layout.cell_tab_brand_cate_icon, LAYOUT_CELLTABBRANDCATEICON);
        INTERNAL_IDS.put(R.layout.cell_tab_my_recent_item, LAYOUT_CELLTABMYRECENTITEM);
        INTERNAL_IDS.put(R.layout.cell_tab_my_subscribe_item_empty2, LAYOUT_CELLTABMYSUBSCRIBEITEMEMPTY2);
        INTERNAL_IDS.put(R.layout.cell_tab_recent_header, LAYOUT_CELLTABRECENTHEADER);
        INTERNAL_IDS.put(R.layout.cell_tab_subscribe_header, LAYOUT_CELLTABSUBSCRIBEHEADER);
        INTERNAL_IDS.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
        INTERNAL_IDS.put(R.layout.dialog_lp_otherspec_dialog, LAYOUT_DIALOGLPOTHERSPECDIALOG);
        INTERNAL_IDS.put(R.layout.dialog_push, LAYOUT_DIALOGPUSH);
        INTERNAL_IDS.put(R.layout.frag_recycle, LAYOUT_FRAGRECYCLE);
        INTERNAL_IDS.put(R.layout.fragment_alarm_tab, LAYOUT_FRAGMENTALARMTAB);
        INTERNAL_IDS.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
        INTERNAL_IDS.put(R.layout.fragment_cpp_tab, LAYOUT_FRAGMENTCPPTAB);
        INTERNAL_IDS.put(R.layout.fragment_daily_step_count, LAYOUT_FRAGMENTDAILYSTEPCOUNT);
        INTERNAL_IDS.put(R.layout.fragment_daily_step_count_progress, LAYOUT_FRAGMENTDAILYSTEPCOUNTPROGRESS);
        INTERNAL_IDS.put(R.layout.fragment_exhibition, LAYOUT_FRAGMENTEXHIBITION);
        INTERNAL_IDS.put(R.layout.fragment_main_tab, LAYOUT_FRAGMENTMAINTAB);
        INTERNAL_IDS.put(R.layout.fragment_monthly_step_count, LAYOUT_FRAGMENTMONTHLYSTEPCOUNT);
        INTERNAL_IDS.put(R.layout.fragment_monthly_step_count_calendar, LAYOUT_FRAGMENTMONTHLYSTEPCOUNTCALENDAR);
        INTERNAL_IDS.put(R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
        INTERNAL_IDS.put(R.layout.fragment_search_keyword, LAYOUT_FRAGMENTSEARCHKEYWORD);
        INTERNAL_IDS.put(R.layout.fragment_search_recent_goods, LAYOUT_FRAGMENTSEARCHRECENTGOODS);
        INTERNAL_IDS.put(R.layout.fragment_shopping_know, LAYOUT_FRAGMENTSHOPPINGKNOW);
        INTERNAL_IDS.put(R.layout.fragment_weekly_step_count, LAYOUT_FRAGMENTWEEKLYSTEPCOUNT);
        INTERNAL_IDS.put(R.layout.fragment_weekly_step_count_chart, LAYOUT_FRAGMENTWEEKLYSTEPCOUNTCHART);
        INTERNAL_IDS.put(R.layout.layout_alarm_setting, LAYOUT_LAYOUTALARMSETTING);
        INTERNAL_IDS.put(R.layout.layout_bottom_navigation, LAYOUT_LAYOUTBOTTOMNAVIGATION);
        INTERNAL_IDS.put(R.layout.layout_daily_step_count_chart, LAYOUT_LAYOUTDAILYSTEPCOUNTCHART);
        INTERNAL_IDS.put(R.layout.layout_daily_step_count_chart_item, LAYOUT_LAYOUTDAILYSTEPCOUNTCHARTITEM);
        INTERNAL_IDS.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
        INTERNAL_IDS.put(R.layout.layout_monthly_step_count_chart, LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHART);
        INTERNAL_IDS.put(R.layout.layout_monthly_step_count_chart_item, LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHARTITEM);
        INTERNAL_IDS.put(R.layout.layout_speech_buuble, LAYOUT_LAYOUTSPEECHBUUBLE);
        INTERNAL_IDS.put(R.layout.layout_star_one_small, LAYOUT_LAYOUTSTARONESMALL);
        INTERNAL_IDS.put(R.layout.layout_weekly_step_count_chart, LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHART);
        INTERNAL_IDS.put(R.layout.layout_weekly_step_count_chart_item, LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHARTITEM);
        INTERNAL_IDS.put(R.layout.recycler_common, LAYOUT_RECYCLERCOMMON);
        INTERNAL_IDS.put(R.layout.recycler_date_alarm, LAYOUT_RECYCLERDATEALARM);
        INTERNAL_IDS.put(R.layout.recycler_emoney_banner, LAYOUT_RECYCLEREMONEYBANNER);
        INTERNAL_IDS.put(R.layout.recycler_emoney_banner_tab, LAYOUT_RECYCLEREMONEYBANNERTAB);
        INTERNAL_IDS.put(R.layout.recycler_emoney_best_coupon, LAYOUT_RECYCLEREMONEYBESTCOUPON);
        INTERNAL_IDS.put(R.layout.recycler_emoney_best_coupon_list, LAYOUT_RECYCLEREMONEYBESTCOUPONLIST);
        INTERNAL_IDS.put(R.layout.recycler_emoney_event_benefit_item, LAYOUT_RECYCLEREMONEYEVENTBENEFITITEM);
        INTERNAL_IDS.put(R.layout.recycler_emoney_event_notices, LAYOUT_RECYCLEREMONEYEVENTNOTICES);
        INTERNAL_IDS.put(R.layout.recycler_emoney_event_reawrd_banner, LAYOUT_RECYCLEREMONEYEVENTREAWRDBANNER);
        INTERNAL_IDS.put(R.layout.recycler_emoney_shopping_reward_sub_tab, LAYOUT_RECYCLEREMONEYSHOPPINGREWARDSUBTAB);
        INTERNAL_IDS.put(R.layout.recycler_emoney_tab_tnk_empty_item, LAYOUT_RECYCLEREMONEYTABTNKEMPTYITEM);
        INTERNAL_IDS.put(R.layout.recycler_emoney_tab_tnk_header, LAYOUT_RECYCLEREMONEYTABTNKHEADER);
        INTERNAL_IDS.put(R.layout.recycler_emoney_tab_tnk_item, LAYOUT_RECYCLEREMONEYTABTNKITEM);
        INTERNAL_IDS.put(R.layout.recycler_emoney_tab_tnk_more, LAYOUT_RECYCLEREMONEYTABTNKMORE);
        INTERNAL_IDS.put(R.layout.recycler_emoney_tab_tnk_no_data_item, LAYOUT_RECYCLEREMONEYTABTNKNODATAITEM);
        INTERNAL_IDS.put(R.layout.recycler_emoney_use_point, LAYOUT_RECYCLEREMONEYUSEPOINT);
        INTERNAL_IDS.put(R.layout.recycler_emoney_use_point_header, LAYOUT_RECYCLEREMONEYUSEPOINTHEADER);
        INTERNAL_IDS.put(R.layout.recycler_emoney_use_point_more, LAYOUT_RECYCLEREMONEYUSEPOINTMORE);
        INTERNAL_IDS.put(R.layout.recycler_emoney_use_point_sub_tab, LAYOUT_RECYCLEREMONEYUSEPOINTSUBTAB);
        INTERNAL_IDS.put(R.layout.recycler_exhibition_sort_item, LAYOUT_RECYCLEREXHIBITIONSORTITEM);
        INTERNAL_IDS.put(R.layout.recycler_item_alarm, LAYOUT_RECYCLERITEMALARM);
        INTERNAL_IDS.put(R.layout.recycler_item_alarm_sub, LAYOUT_RECYCLERITEMALARMSUB);
        INTERNAL_IDS.put(R.layout.recycler_item_category_depth0, LAYOUT_RECYCLERITEMCATEGORYDEPTH0);
        INTERNAL_IDS.put(R.layout.recycler_item_category_depth1, LAYOUT_RECYCLERITEMCATEGORYDEPTH1);
        INTERNAL_IDS.put(R.layout.recycler_item_category_depth2, LAYOUT_RECYCLERITEMCATEGORYDEPTH2);
        INTERNAL_IDS.put(R.layout.recycler_item_category_group, LAYOUT_RECYCLERITEMCATEGORYGROUP);
        INTERNAL_IDS.put(R.layout.recycler_item_category_image_depth2, LAYOUT_RECYCLERITEMCATEGORYIMAGEDEPTH2);
        INTERNAL_IDS.put(R.layout.recycler_item_cpp_recently_viewed_list, LAYOUT_RECYCLERITEMCPPRECENTLYVIEWEDLIST);
        INTERNAL_IDS.put(R.layout.recycler_item_cpp_recommend_service, LAYOUT_RECYCLERITEMCPPRECOMMENDSERVICE);
        INTERNAL_IDS.put(R.layout.recycler_item_cpp_shoppingmall_list, LAYOUT_RECYCLERITEMCPPSHOPPINGMALLLIST);
        INTERNAL_IDS.put(R.layout.recycler_item_day, LAYOUT_RECYCLERITEMDAY);
        INTERNAL_IDS.put(R.layout.recycler_item_month, LAYOUT_RECYCLERITEMMONTH);
        INTERNAL_IDS.put(R.layout.recycler_liner, LAYOUT_RECYCLERLINER);
        INTERNAL_IDS.put(R.layout.recycler_shopping_know_banner, LAYOUT_RECYCLERSHOPPINGKNOWBANNER);
        INTERNAL_IDS.put(R.layout.recycler_shopping_know_bottom_type, LAYOUT_RECYCLERSHOPPINGKNOWBOTTOMTYPE);
        INTERNAL_IDS.put(R.layout.recycler_shopping_know_community, LAYOUT_RECYCLERSHOPPINGKNOWCOMMUNITY);
        INTERNAL_IDS.put(R.layout.recycler_shopping_know_hotclip, LAYOUT_RECYCLERSHOPPINGKNOWHOTCLIP);
        INTERNAL_IDS.put(R.layout.recycler_shopping_know_menu, LAYOUT_RECYCLERSHOPPINGKNOWMENU);
        INTERNAL_IDS.put(R.layout.recycler_shopping_know_title, LAYOUT_RECYCLERSHOPPINGKNOWTITLE);
        INTERNAL_IDS.put(R.layout.recycler_shopping_know_top_image_type, LAYOUT_RECYCLERSHOPPINGKNOWTOPIMAGETYPE);
        INTERNAL_IDS.put(R.layout.recycler_view_calendar_pager, LAYOUT_RECYCLERVIEWCALENDARPAGER);
        INTERNAL_IDS.put(R.layout.shoppingmall_init_dialog, LAYOUT_SHOPPINGMALLINITDIALOG);
        INTERNAL_IDS.put(R.layout.shoppingmall_setting_dialog, LAYOUT_SHOPPINGMALLSETTINGDIALOG);
        INTERNAL_IDS.put(R.layout.tab_emoney_dot_item, LAYOUT_TABEMONEYDOTITEM);
        INTERNAL_IDS.put(R.layout.tab_emoney_item, LAYOUT_TABEMONEYITEM);
        INTERNAL_IDS.put(R.layout.tab_emoney_sub_item, LAYOUT_TABEMONEYSUBITEM);
        INTERNAL_IDS.put(R.layout.tab_emoney_use_point_tem, LAYOUT_TABEMONEYUSEPOINTTEM);
        INTERNAL_IDS.put(R.layout.tab_item_alarm, LAYOUT_TABITEMALARM);
        INTERNAL_IDS.put(R.layout.tab_item_main_health, LAYOUT_TABITEMMAINHEALTH);
        INTERNAL_IDS.put(R.layout.tab_item_stepper, LAYOUT_TABITEMSTEPPER);
        INTERNAL_IDS.put(R.layout.view_dialog_my_alarm, LAYOUT_VIEWDIALOGMYALARM);
        INTERNAL_IDS.put(R.layout.view_empty_error, LAYOUT_VIEWEMPTYERROR);
        INTERNAL_IDS.put(R.layout.view_home_pagenation, LAYOUT_VIEWHOMEPAGENATION);
        INTERNAL_IDS.put(R.layout.view_hotdeal_error, LAYOUT_VIEWHOTDEALERROR);
        INTERNAL_IDS.put(R.layout.view_image_background, LAYOUT_VIEWIMAGEBACKGROUND);
        INTERNAL_IDS.put(R.layout.view_main_recent_button, LAYOUT_VIEWMAINRECENTBUTTON);
        INTERNAL_IDS.put(R.layout.view_main_step_alert, LAYOUT_VIEWMAINSTEPALERT);
        INTERNAL_IDS.put(R.layout.view_search_autocorrect, LAYOUT_VIEWSEARCHAUTOCORRECT);
        INTERNAL_IDS.put(R.layout.view_step_agree_alert, LAYOUT_VIEWSTEPAGREEALERT);
        INTERNAL_IDS.put(R.layout.view_top_simple_header, LAYOUT_VIEWTOPSIMPLEHEADER);
        INTERNAL_IDS.put(R.layout.view_zzim_insert_alert, LAYOUT_VIEWZZIMINSERTALERT);
    }

    public DataBinderMapperImpl() {
        super(0);
    }

    @Override
    public List<k_2> a() {
        // The capacity is 1 because exactly one mapper is added.
        ArrayList<k_2> result = new ArrayList<k_2>(1);
        // The fully qualified name is required because that class has the same simple name as this
        // one, so importing it would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding c(
            DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutId is an R.layout resource id. It is turned into the dense local id used by the
        // group switches.
        int localizedLayoutId = INTERNAL_IDS.get(layoutId);
        // SparseIntArray.get returns 0 for a layout id that was never put, and every local id
        // starts at 1, so this test separates the layouts this mapper owns from all others. A
        // layout it doesn't own falls through to the null at the end, and its view tag is never
        // read.
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to be ours. A missing tag throws
            // instead of returning null, so an untagged view of a known layout fails loudly.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Bindings are split into groups of 50 layouts each
            switch((localizedLayoutId - 1) / 50) {
                // The divide sends each run of 50 local ids to one group method. For example, 1
                // gives (0)/50 = 0, 50 gives 49/50 = 0, 51 gives 50/50 = 1 and 262 gives 261/50 =
                // 5, so ids 1–50, 51–100, 101–150, 151–200, 201–250 and 251–262 reach groups 0 to
                // 5. Each group's switch must list exactly its range; a constant placed in the
                // wrong group returns null.
                case 0: {
                    return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
                }
                case 2: {
                    return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
                }
                case 3: {
                    return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
                }
                case 4: {
                    return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
                }
                case 5: {
                    return createBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // This is reached for layouts missing from INTERNAL_IDS, and for a local id with no case,
        // which means above 300. With the current top id of 262, only unknown layouts get here.
        return null;
    }

    @Override
    public ViewDataBinding d(
            DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, so neither a NullPointerException
        // nor an index error can come from this line.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the tags of the other views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int e(String tag) {
        // HashMap.get(null) would find nothing here either, since no null key is ever put, so a
        // null tag yields 0 both ways. This check just returns early.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.IDS_BY_TAG.get(tag);
        // An unknown tag gives null from the map. It is turned into 0 here rather than unboxed,
        // which avoids a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String b(int localId) {
        // SparseArray.get returns null for any number with no entry, so a negative id or one above
        // 298 yields null, not an exception.
        String tmpVal = BindingPropertyNames.NAMES.get(localId);
        return tmpVal;
    }

    /**
     * Builds bindings for local ids 1–50 only. The caller has already checked that the tag is not
     * null. The tag must equal the exact "<folder>/<name>_0" string for the layout.
     */
    public final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ACCMULATE_DIALOG: {
                // The String literal is the receiver of equals, so a tag that is not a String can
                // never match and goes on to the throw.
                if ("layout/accmulate_dialog_0".equals(tag)) {
                    return new app.binding.AccmulateDialogBindingImpl(bindingComponent, view);
                }
                // When the layout is ours but the tag names no known variant, this throws rather
                // than returning null. A view inflated from a folder with no branch here fails at
                // this point.
                throw new IllegalArgumentException(A_2.a("The tag for accmulate_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTALARMSETTING: {
                if ("layout/act_alarm_setting_0".equals(tag)) {
                    return new app.binding.ActAlarmSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_alarm_setting is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTBROWSER: {
                if ("layout/act_browser_0".equals(tag)) {
                    return new app.binding.ActBrowserBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_browser is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTCPP: {
                if ("layout/act_cpp_0".equals(tag)) {
                    return new app.binding.ActCppBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_cpp is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTLPNATIVE: {
                if ("layout/act_lp_native_0".equals(tag)) {
                    return new app.binding.ActLpNativeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_lp_native is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTMAINADDRE: {
                if ("layout/act_main_add_re_0".equals(tag)) {
                    return new app.binding.ActMainAddReBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_main_add_re is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTMAKESHOPSEARCHLIST: {
                if ("layout/act_makeshop_search_list_0".equals(tag)) {
                    return new app.binding.ActMakeshopSearchListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_makeshop_search_list is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTSEARCHRENEWAL: {
                if ("layout/act_search_renewal_0".equals(tag)) {
                    return new ActSearchRenewalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_search_renewal is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTSPLASH: {
                if ("layout/act_splash_0".equals(tag)) {
                    return new ActSplashBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_splash is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTSRPNATIVE: {
                if ("layout/act_srp_native_0".equals(tag)) {
                    return new ActSrpNativeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_srp_native is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTSTEPAGREE: {
                if ("layout/act_step_agree_0".equals(tag)) {
                    return new ActStepAgreeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_step_agree is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTSTEPCHGDEVICE: {
                if ("layout/act_step_chg_device_0".equals(tag)) {
                    return new ActStepChgDeviceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_step_chg_device is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTSTEPSETTING: {
                if ("layout/act_step_setting_0".equals(tag)) {
                    return new ActStepSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_step_setting is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTSTEPPER: {
                if ("layout/act_stepper_0".equals(tag)) {
                    return new ActStepperBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_stepper is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTVIP: {
                if ("layout/act_vip_0".equals(tag)) {
                    return new ActVipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for act_vip is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYADLIST: {
                if ("layout/activity_adlist_0".equals(tag)) {
                    return new ActivityAdlistBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for activity_adlist is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYEARNPOINTSMORE: {
                if ("layout/activity_earn_points_more_0".equals(tag)) {
                    return new ActivityEarnPointsMoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for activity_earn_points_more is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYEARNPOINTS: {
                if ("layout/activity_earnpoints_0".equals(tag)) {
                    return new ActivityEarnpointsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for activity_earnpoints is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYMYPAGE: {
                if ("layout/activity_mypage_0".equals(tag)) {
                    return new ActivityMypageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for activity_mypage is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for activity_setting is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYSHARE: {
                if ("layout/activity_share_0".equals(tag)) {
                    return new ActivityShareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for activity_share is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for activity_webview is invalid. Received: ", tag));
            }
            case  LAYOUT_BASEEMPTYHOLDER: {
                if ("layout/base_empty_holder_0".equals(tag)) {
                    return new BaseEmptyHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for base_empty_holder is invalid. Received: ", tag));
            }
            case  LAYOUT_BASEMARGINHOLDER: {
                if ("layout/base_margin_holder_0".equals(tag)) {
                    return new BaseMarginHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for base_margin_holder is invalid. Received: ", tag));
            }
            case  LAYOUT_BOTTOMSHEETCALENDAR: {
                if ("layout/bottom_sheet_calendar_0".equals(tag)) {
                    return new BottomSheetCalendarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for bottom_sheet_calendar is invalid. Received: ", tag));
            }
            case  LAYOUT_BOTTOMSHEETLOGIN: {
                if ("layout/bottom_sheet_login_0".equals(tag)) {
                    return new BottomSheetLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for bottom_sheet_login is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLAIITEM: {
                if ("layout/cell_ai_item_0".equals(tag)) {
                    return new CellAiItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_ai_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLAIREVIEW: {
                if ("layout/cell_ai_review_0".equals(tag)) {
                    return new CellAiReviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_ai_review is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLALARMMENUITEM: {
                if ("layout/cell_alarm_menu_item_0".equals(tag)) {
                    return new CellAlarmMenuItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_alarm_menu_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLBESTITEMEMPTY: {
                if ("layout/cell_best_item_empty_0".equals(tag)) {
                    return new CellBestItemEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_best_item_empty is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLBESTITEMNEW: {
                if ("layout/cell_best_item_new_0".equals(tag)) {
                    return new CellBestItemNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_best_item_new is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLBESTLISTITEM: {
                if ("layout/cell_best_list_item_0".equals(tag)) {
                    return new CellBestListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_best_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLBESTSHOPICON: {
                if ("layout/cell_best_shop_icon_0".equals(tag)) {
                    return new CellBestShopIconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_best_shop_icon is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLBESTSORTITEM: {
                if ("layout/cell_best_sort_item_0".equals(tag)) {
                    return new CellBestSortItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_best_sort_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLBESTTAB: {
                if ("layout/cell_best_tab_0".equals(tag)) {
                    return new CellBestTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_best_tab is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLCATEITEM: {
                if ("layout/cell_cate_item_0".equals(tag)) {
                    return new CellCateItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_cate_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLCATERECENTITEM: {
                if ("layout/cell_cate_recent_item_0".equals(tag)) {
                    return new CellCateRecentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_cate_recent_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLCATESERVICEITEM: {
                if ("layout/cell_cate_service_item_0".equals(tag)) {
                    return new CellCateServiceItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_cate_service_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLCATESHOPITEM: {
                if ("layout/cell_cate_shop_item_0".equals(tag)) {
                    return new CellCateShopItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_cate_shop_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLCATEGORYETC: {
                if ("layout/cell_category_etc_0".equals(tag)) {
                    return new CellCategoryEtcBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_category_etc is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLCPCADSMART: {
                if ("layout/cell_cpc_adsmart_0".equals(tag)) {
                    return new CellCpcAdsmartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_cpc_adsmart is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLCPCGALLERYITEM: {
                if ("layout/cell_cpc_gallery_item_0".equals(tag)) {
                    return new CellCpcGalleryItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_cpc_gallery_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLEMPTYLISTHEADER: {
                if ("layout/cell_empty_list_header_0".equals(tag)) {
                    return new CellEmptyListHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_empty_list_header is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSITEFOOTER2020: {
                // The tag text here and the R.layout field name differ. Only the tag is compared,
                // so renaming the field leaves this string unchanged. It must still equal the key
                // used for this layout in LayoutTagIds.
                if ("layout/cell_minovo_footer_2020_0".equals(tag)) {
                    return new CellSiteFooter2020BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_minovo_footer_2020 is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSITEFINDERINSEARCHHOLDER: {
                if ("layout/cell_enurifinder_insearchholder_0".equals(tag)) {
                    return new CellSitefinderInsearchholderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_enurifinder_insearchholder is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSITEFINDERITEMHOLDER: {
                if ("layout/cell_enurifinder_item_holder_0".equals(tag)) {
                    return new CellSitefinderItemHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_enurifinder_item_holder is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSITEFINDEROPTIONSELECTBAR: {
                if ("layout/cell_enurifinder_option_select_bar_0".equals(tag)) {
                    return new CellSitefinderOptionSelectBarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_enurifinder_option_select_bar is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSITEFINDERPRICERHOLDER: {
                if ("layout/cell_enurifinder_pricerholder_0".equals(tag)) {
                    return new CellSitefinderPricerholderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_enurifinder_pricerholder is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSITEFINDERSORTING: {
                if ("layout/cell_enurifinder_sorting_0".equals(tag)) {
                    return new CellSitefinderSortingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_enurifinder_sorting is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSITESMARTFINDERMIDDLECATEITEM: {
                if ("layout/cell_enurismartfinder_middlecate_item_0".equals(tag)) {
                    return new CellSitesmartfinderMiddlecateItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_enurismartfinder_middlecate_item is invalid. Received: ", tag));
            }
        }
        // Reached only when this public method is called with an id outside 1–50. c() never sends
        // such ids here.
        return null;
    }

    /**
     * Builds bindings for local ids 51–100. The first case accepts three tags instead of one.
     */
    public final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_CELLHEALTHITEM: {
                // This layout has three tags, one for each resource folder it is inflated from,
                // and each tag builds its own binding class. Every check is an exact string match,
                // so the order of the three checks does not change the result. Adding another
                // qualified folder needs a branch here and a matching key in LayoutTagIds.
                if ("layout-sw360dp/cell_health_item_0".equals(tag)) {
                    return new CellHealthItemBindingSw360dpImpl(bindingComponent, view);
                }
                if ("layout-sw240dp/cell_health_item_0".equals(tag)) {
                    return new CellHealthItemBindingSw240dpImpl(bindingComponent, view);
                }
                if ("layout/cell_health_item_0".equals(tag)) {
                    return new CellHealthItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_health_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLHEALTHNORESULTITEM: {
                if ("layout/cell_health_no_result_item_0".equals(tag)) {
                    return new CellHealthNoResultItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_health_no_result_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLINKPRICEBOTTOM: {
                if ("layout/cell_link_price_bottom_0".equals(tag)) {
                    return new CellLinkPriceBottomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_link_price_bottom is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLINKPRICEITEM: {
                if ("layout/cell_link_price_item_0".equals(tag)) {
                    return new CellLinkPriceItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_link_price_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPAIBOTTOM: {
                if ("layout/cell_lp_ai_bottom_0".equals(tag)) {
                    return new CellLpAiBottomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_ai_bottom is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARD: {
                if ("layout/cell_lp_card_0".equals(tag)) {
                    return new CellLpCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_card is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDMAKESHOPLIST: {
                if ("layout/cell_lp_card_makeshop_list_0".equals(tag)) {
                    return new CellLpCardMakeshopListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_card_makeshop_list is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDOTHERSPEC: {
                if ("layout/cell_lp_card_other_spec_0".equals(tag)) {
                    return new CellLpCardOtherSpecBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_card_other_spec is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDPLNO: {
                if ("layout/cell_lp_card_plno_0".equals(tag)) {
                    return new CellLpCardPlnoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_card_plno is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDSMARTFINDERFILTER: {
                if ("layout/cell_lp_card_bravatec_filter_0".equals(tag)) {
                    return new CellLpCardBravatecFilterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_card_bravatec_filter is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDSMARTFINDERFILTERITEM: {
                if ("layout/cell_lp_card_bravatec_filter_item_0".equals(tag)) {
                    return new CellLpCardBravatecFilterItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_card_bravatec_filter_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDSOFTGOODS: {
                if ("layout/cell_lp_card_softgoods_0".equals(tag)) {
                    return new CellLpCardSoftgoodsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_card_softgoods is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDLISTCHECKITEM: {
                if ("layout/cell_lp_cardlist_check_item_0".equals(tag)) {
                    return new CellLpCardlistCheckItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_cardlist_check_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDLISTHEADER: {
                if ("layout/cell_lp_cardlist_header_0".equals(tag)) {
                    return new CellLpCardlistHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_cardlist_header is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPCARDLISTSELECTRECYCLER: {
                if ("layout/cell_lp_cardlist_select_recycler_0".equals(tag)) {
                    return new CellLpCardlistSelectRecyclerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_cardlist_select_recycler is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPEMPTYRECOMMEND: {
                if ("layout/cell_lp_empty_recommend_0".equals(tag)) {
                    return new CellLpEmptyRecommendBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_empty_recommend is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPEMPTYRECOMMENDITEM: {
                if ("layout/cell_lp_empty_recommend_item_0".equals(tag)) {
                    return new CellLpEmptyRecommendItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_empty_recommend_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPHEALTHFINDING: {
                if ("layout/cell_lp_health_finding_0".equals(tag)) {
                    return new CellLpHealthFindingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_health_finding is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPHEALTHUNIT: {
                if ("layout/cell_lp_health_unit_0".equals(tag)) {
                    return new CellLpHealthUnitBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_health_unit is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPOPTIONSELECTBARLP: {
                if ("layout/cell_lp_option_select_bar_lp_0".equals(tag)) {
                    return new CellLpOptionSelectBarLpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_option_select_bar_lp is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPPAGEINDEX: {
                if ("layout/cell_lp_pageindex_0".equals(tag)) {
                    return new CellLpPageindexBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_pageindex is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPPOWERLINK: {
                if ("layout/cell_lp_power_link_0".equals(tag)) {
                    return new CellLpPowerLinkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_power_link is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPSHOPLISTCHECKITEM: {
                if ("layout/cell_lp_shoplist_check_item_0".equals(tag)) {
                    return new CellLpShoplistCheckItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_shoplist_check_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPSRPFILTERCATEITEM: {
                if ("layout/cell_lp_srp_filter_cate_item_0".equals(tag)) {
                    return new CellPelvaTorFilterCateItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_srp_filter_cate_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPSRPFILTERCATELIST: {
                if ("layout/cell_lp_srp_filter_cate_list_0".equals(tag)) {
                    return new CellPelvaTorFilterCateListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_srp_filter_cate_list is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPSRPHEALTHADDITIONRATIOHOLDER: {
                if ("layout/cell_lp_srp_health_addition_ratio_holder_0".equals(tag)) {
                    return new CellPelvaTorHealthAdditionRatioHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_srp_health_addition_ratio_holder is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPSRPHEALTHGOODSRATIOITEM: {
                if ("layout/cell_lp_srp_health_goods_ratio_item_0".equals(tag)) {
                    return new CellPelvaTorHealthGoodsRatioItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_srp_health_goods_ratio_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPSUPERTOPLOOPLAYER: {
                if ("layout/cell_lp_supertop_looplayer_0".equals(tag)) {
                    return new CellLpSupertopLooplayerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_lp_supertop_looplayer is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPSRPCPCLISTITEM: {
                if ("layout/cell_pelvator_cpc_list_item_0".equals(tag)) {
                    return new CellPelvatorCpcListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_pelvator_cpc_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLLPSRPFINDER: {
                if ("layout/cell_pelvator_finder_0".equals(tag)) {
                    return new CellPelvatorFinderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_pelvator_finder is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINADBOTTOM: {
                if ("layout/cell_main_ad_bottom_0".equals(tag)) {
                    return new CellMainAdBottomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_ad_bottom is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINADITEM: {
                if ("layout/cell_main_ad_item_0".equals(tag)) {
                    return new CellMainAdItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_ad_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINADPAGERCELL: {
                if ("layout/cell_main_ad_pager_cell_0".equals(tag)) {
                    return new CellMainAdPagerCellBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_ad_pager_cell is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINADPAUSEPAGER: {
                if ("layout/cell_main_ad_pause_pager_0".equals(tag)) {
                    return new CellMainAdPausePagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_ad_pause_pager is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINBESTFOOTER: {
                if ("layout/cell_main_best_footer_0".equals(tag)) {
                    return new CellMainBestFooterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_best_footer is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINBESTHEADER: {
                if ("layout/cell_main_best_header_0".equals(tag)) {
                    return new CellMainBestHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_best_header is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINCAR: {
                if ("layout/cell_main_car_0".equals(tag)) {
                    return new CellMainCarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_car is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINCARVIEWPAGERINNERITEM: {
                if ("layout/cell_main_car_viewpager_inneritem_0".equals(tag)) {
                    return new CellMainCarViewpagerInneritemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_car_viewpager_inneritem is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINCATEITEM: {
                if ("layout/cell_main_cate_item_0".equals(tag)) {
                    return new CellMainCateItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_cate_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINCATENEW: {
                if ("layout/cell_main_cate_new_0".equals(tag)) {
                    return new CellMainCateNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_cate_new is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINECLUBEVENT: {
                if ("layout/cell_main_eclub_event_0".equals(tag)) {
                    return new CellMainEclubEventBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_eclub_event is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINECLUBEVENTITEM: {
                if ("layout/cell_main_eclub_event_item_0".equals(tag)) {
                    return new CellMainEclubEventItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_eclub_event_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINFOOTERADRENEWAL: {
                if ("layout/cell_main_footerad_renewal_0".equals(tag)) {
                    return new CellMainFooteradRenewalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_footerad_renewal is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINGUIDE: {
                if ("layout/cell_main_guide_0".equals(tag)) {
                    return new CellMainGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_guide is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINHEALTH: {
                if ("layout/cell_main_health_0".equals(tag)) {
                    return new CellMainHealthBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_health is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINKNOWCOM: {
                if ("layout/cell_main_knowcom_0".equals(tag)) {
                    return new CellMainKnowcomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_knowcom is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINLINKPRICE: {
                if ("layout/cell_main_linkprice_0".equals(tag)) {
                    return new CellMainLinkpriceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_linkprice is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINNAMBANNER: {
                if ("layout/cell_main_nam_banner_0".equals(tag)) {
                    return new CellMainNamBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_nam_banner is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINNAMSMART: {
                if ("layout/cell_main_nam_smart_0".equals(tag)) {
                    return new CellMainNamSmartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_nam_smart is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINNEWS: {
                if ("layout/cell_main_news_0".equals(tag)) {
                    return new CellMainNewsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_news is invalid. Received: ", tag));
            }
        }
        return null;
    }

    /**
     * Builds bindings for local ids 101–150. Each layout accepts exactly one tag.
     */
    public final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_CELLMAINNURIPLAY: {
                if ("layout/cell_main_elbelia_0".equals(tag)) {
                    return new CellMainElbeliaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_elbelia is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINNURIPLAYMENU: {
                if ("layout/cell_main_elbelia_menu_0".equals(tag)) {
                    return new CellMainElbeliaMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_elbelia_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINPICK: {
                if ("layout/cell_main_pick_0".equals(tag)) {
                    return new CellMainPickBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_pick is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINRECOMMEND: {
                if ("layout/cell_main_recommend_0".equals(tag)) {
                    return new CellMainRecommendBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_recommend is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINRELATIVE: {
                if ("layout/cell_main_relative_0".equals(tag)) {
                    return new CellMainRelativeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_relative is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSEARCHRANK: {
                if ("layout/cell_main_search_rank_0".equals(tag)) {
                    return new CellMainSearchRankBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_search_rank is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSEASONMENU: {
                if ("layout/cell_main_season_menu_0".equals(tag)) {
                    return new CellMainSeasonMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_season_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSEASONMENUITEM: {
                if ("layout/cell_main_season_menu_item_0".equals(tag)) {
                    return new CellMainSeasonMenuItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_season_menu_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSUBSCRIPT: {
                if ("layout/cell_main_subscript_0".equals(tag)) {
                    return new CellMainSubscriptBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_subscript is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSUBSCRIPTEMPTY: {
                if ("layout/cell_main_subscript_empty_0".equals(tag)) {
                    return new CellMainSubscriptEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_subscript_empty is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINTEMPCHART: {
                if ("layout/cell_main_temp_chart_0".equals(tag)) {
                    return new CellMainTempChartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_temp_chart is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINTIP: {
                if ("layout/cell_main_tip_0".equals(tag)) {
                    return new CellMainTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_main_tip is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINCENTERBANNER: {
                if ("layout/cell_maincenter_banner_0".equals(tag)) {
                    return new CellMaincenterBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_maincenter_banner is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINGUIDEIDLEITEM: {
                if ("layout/cell_mainguide_idle_item_0".equals(tag)) {
                    return new CellMainguideIdleItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainguide_idle_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINGUIDEWIDEITEM: {
                if ("layout/cell_mainguide_wide_item_0".equals(tag)) {
                    return new CellMainguideWideItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainguide_wide_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINPICKVIEWPAGERITEM: {
                if ("layout/cell_mainpick_viewpager_item_0".equals(tag)) {
                    return new CellMainpickViewpagerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainpick_viewpager_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINRECOMVIEWPAGERINNERITEM: {
                if ("layout/cell_mainrecom_viewpager_inneritem_0".equals(tag)) {
                    return new CellMainrecomViewpagerInneritemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainrecom_viewpager_inneritem is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINRELATEVIEWPAGERITEM: {
                if ("layout/cell_mainrelate_viewpager_item_0".equals(tag)) {
                    return new CellMainrelateViewpagerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainrelate_viewpager_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSHOPPINGIMAGELISTHORIZONTALITEM: {
                if ("layout/cell_mainshopping_imagelist_horizontal_item_0".equals(tag)) {
                    return new CellMainshoppingImagelistHorizontalItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainshopping_imagelist_horizontal_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSHOPPINGKNOWCOMITEM: {
                if ("layout/cell_mainshopping_knowcom_item_0".equals(tag)) {
                    return new CellMainshoppingKnowcomItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainshopping_knowcom_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSHOPPINGLISTITEM: {
                if ("layout/cell_mainshopping_list_item_0".equals(tag)) {
                    return new CellMainshoppingListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainshopping_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINSHOPPINGNEWSITEM: {
                if ("layout/cell_mainshopping_news_item_0".equals(tag)) {
                    return new CellMainshoppingNewsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mainshopping_news_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAINTIPITEM: {
                if ("layout/cell_maintip_item_0".equals(tag)) {
                    return new CellMaintipItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_maintip_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAKESHOPSEARCHITEM: {
                if ("layout/cell_makeshop_search_item_0".equals(tag)) {
                    return new CellMakeshopSearchItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_makeshop_search_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMAKESHOPSEARCHLISTEMPTY: {
                if ("layout/cell_makeshop_searchlist_empty_0".equals(tag)) {
                    return new CellMakeshopSearchlistEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_makeshop_searchlist_empty is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMARGINBAR: {
                if ("layout/cell_margin_bar_0".equals(tag)) {
                    return new CellMarginBarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_margin_bar is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMISSIONCOMPLETE: {
                if ("layout/cell_mission_complete_0".equals(tag)) {
                    return new CellMissionCompleteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mission_complete is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMISSIONITEM: {
                if ("layout/cell_mission_item_0".equals(tag)) {
                    return new CellMissionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mission_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLMISSIONITEMTABLET: {
                if ("layout/cell_mission_item_tablet_0".equals(tag)) {
                    return new CellMissionItemTabletBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_mission_item_tablet is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLNAPBANNER: {
                if ("layout/cell_nap_banner_0".equals(tag)) {
                    return new CellNapBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_nap_banner is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTCATEGORY: {
                if ("layout/cell_search_autocorrect_category_0".equals(tag)) {
                    return new CellSearchAutocorrectCategoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_autocorrect_category is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTEVENT: {
                if ("layout/cell_search_autocorrect_event_0".equals(tag)) {
                    return new CellSearchAutocorrectEventBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_autocorrect_event is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTGUIDE: {
                if ("layout/cell_search_autocorrect_guide_0".equals(tag)) {
                    return new CellSearchAutocorrectGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_autocorrect_guide is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTHEALTH: {
                if ("layout/cell_search_autocorrect_health_0".equals(tag)) {
                    return new CellSearchAutocorrectHealthBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_autocorrect_health is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTKEYWORD: {
                if ("layout/cell_search_autocorrect_keyword_0".equals(tag)) {
                    return new CellSearchAutocorrectKeywordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_autocorrect_keyword is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHAUTOCORRECTOFFICIAL: {
                if ("layout/cell_search_autocorrect_official_0".equals(tag)) {
                    return new CellSearchAutocorrectOfficialBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_autocorrect_official is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHHEALTHWORDROW: {
                if ("layout/cell_search_health_word_row_0".equals(tag)) {
                    return new CellSearchHealthWordRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_health_word_row is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHOFFICIALROW: {
                if ("layout/cell_search_official_row_0".equals(tag)) {
                    return new CellSearchOfficialRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_official_row is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHRANKITEM: {
                if ("layout/cell_search_rank_item_0".equals(tag)) {
                    return new CellSearchRankItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_rank_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHRANKWORD: {
                if ("layout/cell_search_rank_word_0".equals(tag)) {
                    return new CellSearchRankWordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_rank_word is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHRECENTCATEITEM: {
                if ("layout/cell_search_recent_cate_item_0".equals(tag)) {
                    return new CellSearchRecentCateItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_recent_cate_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHRECENTCATEGORYLIST: {
                if ("layout/cell_search_recent_category_list_0".equals(tag)) {
                    return new CellSearchRecentCategoryListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_recent_category_list is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHRECENTGOODSEMPTY: {
                if ("layout/cell_search_recent_goods_empty_0".equals(tag)) {
                    return new CellSearchRecentGoodsEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_recent_goods_empty is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHRECENTGOODSTITLE: {
                if ("layout/cell_search_recent_goods_title_0".equals(tag)) {
                    return new CellSearchRecentGoodsTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_recent_goods_title is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHRECENTITEMVIEW: {
                if ("layout/cell_search_recent_item_view_0".equals(tag)) {
                    return new CellSearchRecentItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_recent_item_view is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSEARCHRECENTRECOMMENDITEMVIEW: {
                if ("layout/cell_search_recent_recommend_item_view_0".equals(tag)) {
                    return new CellSearchRecentRecommendItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_search_recent_recommend_item_view is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSHOPBESTLIST: {
                if ("layout/cell_shop_best_list_0".equals(tag)) {
                    return new CellShopBestListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_shop_best_list is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSHOPLOGINLISTSHOPINFO: {
                if ("layout/cell_shoploginlist_shopinfo_0".equals(tag)) {
                    return new CellShoploginlistShopinfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_shoploginlist_shopinfo is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSHOPLOGINLISTSHOPINFONOTCON: {
                if ("layout/cell_shoploginlist_shopinfo_notcon_0".equals(tag)) {
                    return new CellShoploginlistShopinfoNotconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_shoploginlist_shopinfo_notcon is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERMOREBUTTON: {
                if ("layout/cell_bravatec_more_button_0".equals(tag)) {
                    return new CellBravatecMoreButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_more_button is invalid. Received: ", tag));
            }
        }
        return null;
    }

    /**
     * Builds bindings for local ids 151–200. Each layout accepts exactly one tag.
     */
    public final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_CELLSMARTFINDERNEWSORTBARLP: {
                if ("layout/cell_bravatec_new_sortbar_lp_0".equals(tag)) {
                    return new CellBravatecNewSortbarLpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_new_sortbar_lp is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSEARCHSORT: {
                if ("layout/cell_bravatec_specview_search_sort_0".equals(tag)) {
                    return new CellBravatecSpecviewSearchSortBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_specview_search_sort is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTBBSSCORERADIOITEM: {
                if ("layout/cell_bravatec_specview_sublist_bbsscore_radio_item_0".equals(tag)) {
                    return new CellBravatecSpecviewSublistBbsscoreRadioItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_specview_sublist_bbsscore_radio_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCATEMAP: {
                if ("layout/cell_bravatec_specview_sublist_catemap_0".equals(tag)) {
                    return new CellBravatecSpecviewSublistCatemapBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_specview_sublist_catemap is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTCKECHITEM: {
                if ("layout/cell_bravatec_specview_sublist_ckech_item_0".equals(tag)) {
                    return new CellBravatecSpecviewSublistCkechItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_specview_sublist_ckech_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTITEM: {
                if ("layout/cell_bravatec_specview_sublist_item_0".equals(tag)) {
                    return new CellBravatecSpecviewSublistItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_specview_sublist_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTRADIOITEM: {
                if ("layout/cell_bravatec_specview_sublist_radio_item_0".equals(tag)) {
                    return new CellBravatecSpecviewSublistRadioItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_specview_sublist_radio_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSORT: {
                if ("layout/cell_bravatec_specview_sublist_sort_0".equals(tag)) {
                    return new CellBravatecSpecviewSublistSortBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_specview_sublist_sort is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSPECVIEWSUBLISTSRPCATE: {
                if ("layout/cell_bravatec_specview_sublist_srp_cate_0".equals(tag)) {
                    return new CellBravatecSpecviewSublistSrpCateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_specview_sublist_srp_cate is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSUBITEMADDITEM: {
                if ("layout/cell_bravatec_subitem_additem_0".equals(tag)) {
                    return new CellBravatecSubitemAdditemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_subitem_additem is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSMARTFINDERSUBITEMCLOSE: {
                if ("layout/cell_bravatec_subitem_close_0".equals(tag)) {
                    return new CellBravatecSubitemCloseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_bravatec_subitem_close is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSPECIALEXHIBITIONITEM: {
                if ("layout/cell_special_exhibition_item_0".equals(tag)) {
                    return new CellSpecialExhibitionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_special_exhibition_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSRPDCARD: {
                if ("layout/cell_srp_d_card_0".equals(tag)) {
                    return new CellSrpDCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_srp_d_card is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSRPEMPTY: {
                if ("layout/cell_srp_empty_0".equals(tag)) {
                    return new CellSrpEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_srp_empty is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSTEPDATAITEM: {
                if ("layout/cell_step_data_item_0".equals(tag)) {
                    return new CellStepDataItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_step_data_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLSTEPDATAITEMMEMBER: {
                if ("layout/cell_step_data_item_member_0".equals(tag)) {
                    return new CellStepDataItemMemberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_step_data_item_member is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLTABBRANDCATEICON: {
                if ("layout/cell_tab_brand_cate_icon_0".equals(tag)) {
                    return new CellTabBrandCateIconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_tab_brand_cate_icon is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLTABMYRECENTITEM: {
                if ("layout/cell_tab_my_recent_item_0".equals(tag)) {
                    return new CellTabMyRecentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_tab_my_recent_item is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLTABMYSUBSCRIBEITEMEMPTY2: {
                if ("layout/cell_tab_my_subscribe_item_empty2_0".equals(tag)) {
                    return new CellTabMySubscribeItemEmpty2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_tab_my_subscribe_item_empty2 is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLTABRECENTHEADER: {
                if ("layout/cell_tab_recent_header_0".equals(tag)) {
                    return new CellTabRecentHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_tab_recent_header is invalid. Received: ", tag));
            }
            case  LAYOUT_CELLTABSUBSCRIBEHEADER: {
                if ("layout/cell_tab_subscribe_header_0".equals(tag)) {
                    return new CellTabSubscribeHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for cell_tab_subscribe_header is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGCONFIRM: {
                if ("layout/dialog_confirm_0".equals(tag)) {
                    return new DialogConfirmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for dialog_confirm is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGLPOTHERSPECDIALOG: {
                if ("layout/dialog_lp_otherspec_dialog_0".equals(tag)) {
                    return new DialogLpOtherspecDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for dialog_lp_otherspec_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_DIALOGPUSH: {
                if ("layout/dialog_push_0".equals(tag)) {
                    return new DialogPushBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for dialog_push is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGRECYCLE: {
                if ("layout/frag_recycle_0".equals(tag)) {
                    return new FragRecycleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for frag_recycle is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTALARMTAB: {
                if ("layout/fragment_alarm_tab_0".equals(tag)) {
                    return new FragmentFentaTecBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_alarm_tab is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTBLANK: {
                if ("layout/fragment_blank_0".equals(tag)) {
                    return new FragmentBlankBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_blank is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTCPPTAB: {
                if ("layout/fragment_cpp_tab_0".equals(tag)) {
                    return new FragmentCppTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_cpp_tab is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTDAILYSTEPCOUNT: {
                if ("layout/fragment_daily_step_count_0".equals(tag)) {
                    return new FragmentDailyStepCountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_daily_step_count is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTDAILYSTEPCOUNTPROGRESS: {
                if ("layout/fragment_daily_step_count_progress_0".equals(tag)) {
                    return new FragmentDailyStepCountProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_daily_step_count_progress is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTEXHIBITION: {
                if ("layout/fragment_exhibition_0".equals(tag)) {
                    return new FragmentExhibitionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_exhibition is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTMAINTAB: {
                if ("layout/fragment_main_tab_0".equals(tag)) {
                    return new FragmentMainTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_main_tab is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTMONTHLYSTEPCOUNT: {
                if ("layout/fragment_monthly_step_count_0".equals(tag)) {
                    return new FragmentMonthlyStepCountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_monthly_step_count is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTMONTHLYSTEPCOUNTCALENDAR: {
                if ("layout/fragment_monthly_step_count_calendar_0".equals(tag)) {
                    return new FragmentMonthlyStepCountCalendarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_monthly_step_count_calendar is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTRECYCLERVIEW: {
                if ("layout/fragment_recycler_view_0".equals(tag)) {
                    return new FragmentRecyclerViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_recycler_view is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTSEARCHKEYWORD: {
                if ("layout/fragment_search_keyword_0".equals(tag)) {
                    return new FragmentSearchKeywordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_search_keyword is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTSEARCHRECENTGOODS: {
                if ("layout/fragment_search_recent_goods_0".equals(tag)) {
                    return new FragmentSearchRecentGoodsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_search_recent_goods is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTSHOPPINGKNOW: {
                if ("layout/fragment_shopping_know_0".equals(tag)) {
                    return new FragmentGardaNixBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_shopping_know is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTWEEKLYSTEPCOUNT: {
                if ("layout/fragment_weekly_step_count_0".equals(tag)) {
                    return new FragmentWeeklyStepCountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_weekly_step_count is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTWEEKLYSTEPCOUNTCHART: {
                if ("layout/fragment_weekly_step_count_chart_0".equals(tag)) {
                    return new FragmentWeeklyStepCountChartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for fragment_weekly_step_count_chart is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTALARMSETTING: {
                if ("layout/layout_alarm_setting_0".equals(tag)) {
                    return new LayoutAlarmSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_alarm_setting is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTBOTTOMNAVIGATION: {
                if ("layout/layout_bottom_navigation_0".equals(tag)) {
                    return new LayoutBottomNavigationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_bottom_navigation is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTDAILYSTEPCOUNTCHART: {
                if ("layout/layout_daily_step_count_chart_0".equals(tag)) {
                    return new LayoutDailyStepCountChartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_daily_step_count_chart is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTDAILYSTEPCOUNTCHARTITEM: {
                if ("layout/layout_daily_step_count_chart_item_0".equals(tag)) {
                    return new LayoutDailyStepCountChartItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_daily_step_count_chart_item is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTHEADER: {
                if ("layout/layout_header_0".equals(tag)) {
                    return new LayoutHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_header is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHART: {
                if ("layout/layout_monthly_step_count_chart_0".equals(tag)) {
                    return new LayoutMonthlyStepCountChartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_monthly_step_count_chart is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTMONTHLYSTEPCOUNTCHARTITEM: {
                if ("layout/layout_monthly_step_count_chart_item_0".equals(tag)) {
                    return new LayoutMonthlyStepCountChartItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_monthly_step_count_chart_item is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTSPEECHBUUBLE: {
                if ("layout/layout_speech_buuble_0".equals(tag)) {
                    return new LayoutSpeechBuubleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_speech_buuble is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTSTARONESMALL: {
                if ("layout/layout_star_one_small_0".equals(tag)) {
                    return new LayoutStarOneSmallBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_star_one_small is invalid. Received: ", tag));
            }
            case  LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHART: {
                if ("layout/layout_weekly_step_count_chart_0".equals(tag)) {
                    return new LayoutWeeklyStepCountChartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_weekly_step_count_chart is invalid. Received: ", tag));
            }
        }
        return null;
    }

    /**
     * Builds bindings for local ids 201–250. Each layout accepts exactly one tag.
     */
    public final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_LAYOUTWEEKLYSTEPCOUNTCHARTITEM: {
                if ("layout/layout_weekly_step_count_chart_item_0".equals(tag)) {
                    return new LayoutWeeklyStepCountChartItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for layout_weekly_step_count_chart_item is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERCOMMON: {
                if ("layout/recycler_common_0".equals(tag)) {
                    return new RecyclerCommonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_common is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERDATEALARM: {
                if ("layout/recycler_date_alarm_0".equals(tag)) {
                    return new RecyclerDateAlarmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_date_alarm is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYBANNER: {
                if ("layout/recycler_emoney_banner_0".equals(tag)) {
                    return new RecyclerEmoneyBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_banner is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYBANNERTAB: {
                if ("layout/recycler_emoney_banner_tab_0".equals(tag)) {
                    return new RecyclerEmoneyBannerTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_banner_tab is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYBESTCOUPON: {
                if ("layout/recycler_emoney_best_coupon_0".equals(tag)) {
                    return new RecyclerEmoneyBestCouponBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_best_coupon is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYBESTCOUPONLIST: {
                if ("layout/recycler_emoney_best_coupon_list_0".equals(tag)) {
                    return new RecyclerEmoneyBestCouponListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_best_coupon_list is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYEVENTBENEFITITEM: {
                if ("layout/recycler_emoney_event_benefit_item_0".equals(tag)) {
                    return new RecyclerEmoneyEventBenefitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_event_benefit_item is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYEVENTNOTICES: {
                if ("layout/recycler_emoney_event_notices_0".equals(tag)) {
                    return new RecyclerEmoneyEventNoticesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_event_notices is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYEVENTREAWRDBANNER: {
                if ("layout/recycler_emoney_event_reawrd_banner_0".equals(tag)) {
                    return new RecyclerEmoneyEventReawrdBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_event_reawrd_banner is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYSHOPPINGREWARDSUBTAB: {
                if ("layout/recycler_emoney_shopping_reward_sub_tab_0".equals(tag)) {
                    return new RecyclerEmoneyShoppingRewardSubTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_shopping_reward_sub_tab is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKEMPTYITEM: {
                if ("layout/recycler_emoney_tab_tnk_empty_item_0".equals(tag)) {
                    return new RecyclerEmoneyTabTnkEmptyItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_tab_tnk_empty_item is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKHEADER: {
                if ("layout/recycler_emoney_tab_tnk_header_0".equals(tag)) {
                    return new RecyclerEmoneyTabTnkHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_tab_tnk_header is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKITEM: {
                if ("layout/recycler_emoney_tab_tnk_item_0".equals(tag)) {
                    return new RecyclerEmoneyTabTnkItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_tab_tnk_item is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKMORE: {
                if ("layout/recycler_emoney_tab_tnk_more_0".equals(tag)) {
                    return new RecyclerEmoneyTabTnkMoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_tab_tnk_more is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYTABTNKNODATAITEM: {
                if ("layout/recycler_emoney_tab_tnk_no_data_item_0".equals(tag)) {
                    return new RecyclerEmoneyTabTnkNoDataItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_tab_tnk_no_data_item is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYUSEPOINT: {
                if ("layout/recycler_emoney_use_point_0".equals(tag)) {
                    return new RecyclerEmoneyUsePointBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_use_point is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYUSEPOINTHEADER: {
                if ("layout/recycler_emoney_use_point_header_0".equals(tag)) {
                    return new RecyclerEmoneyUsePointHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_use_point_header is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYUSEPOINTMORE: {
                if ("layout/recycler_emoney_use_point_more_0".equals(tag)) {
                    return new RecyclerEmoneyUsePointMoreBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_use_point_more is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREMONEYUSEPOINTSUBTAB: {
                if ("layout/recycler_emoney_use_point_sub_tab_0".equals(tag)) {
                    return new RecyclerEmoneyUsePointSubTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_emoney_use_point_sub_tab is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLEREXHIBITIONSORTITEM: {
                if ("layout/recycler_exhibition_sort_item_0".equals(tag)) {
                    return new RecyclerExhibitionSortItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_exhibition_sort_item is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMALARM: {
                if ("layout/recycler_item_alarm_0".equals(tag)) {
                    return new RecyclerItemAlarmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_alarm is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMALARMSUB: {
                if ("layout/recycler_item_alarm_sub_0".equals(tag)) {
                    return new RecyclerItemAlarmSubBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_alarm_sub is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMCATEGORYDEPTH0: {
                if ("layout/recycler_item_category_depth0_0".equals(tag)) {
                    return new RecyclerItemCategoryDepth0BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_category_depth0 is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMCATEGORYDEPTH1: {
                if ("layout/recycler_item_category_depth1_0".equals(tag)) {
                    return new RecyclerItemCategoryDepth1BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_category_depth1 is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMCATEGORYDEPTH2: {
                if ("layout/recycler_item_category_depth2_0".equals(tag)) {
                    return new RecyclerItemCategoryDepth2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_category_depth2 is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMCATEGORYGROUP: {
                if ("layout/recycler_item_category_group_0".equals(tag)) {
                    return new RecyclerItemCategoryGroupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_category_group is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMCATEGORYIMAGEDEPTH2: {
                if ("layout/recycler_item_category_image_depth2_0".equals(tag)) {
                    return new RecyclerItemCategoryImageDepth2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_category_image_depth2 is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMCPPRECENTLYVIEWEDLIST: {
                if ("layout/recycler_item_cpp_recently_viewed_list_0".equals(tag)) {
                    return new RecyclerItemCppRecentlyViewedListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_cpp_recently_viewed_list is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMCPPRECOMMENDSERVICE: {
                if ("layout/recycler_item_cpp_recommend_service_0".equals(tag)) {
                    return new RecyclerItemCppRecommendServiceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_cpp_recommend_service is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMCPPSHOPPINGMALLLIST: {
                if ("layout/recycler_item_cpp_shoppingmall_list_0".equals(tag)) {
                    return new RecyclerItemCppShoppingmallListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_cpp_shoppingmall_list is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMDAY: {
                if ("layout/recycler_item_day_0".equals(tag)) {
                    return new RecyclerItemDayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_day is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERITEMMONTH: {
                if ("layout/recycler_item_month_0".equals(tag)) {
                    return new RecyclerItemMonthBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_item_month is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERLINER: {
                if ("layout/recycler_liner_0".equals(tag)) {
                    return new RecyclerLinerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_liner is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWBANNER: {
                if ("layout/recycler_shopping_know_banner_0".equals(tag)) {
                    return new RecyclerGardaNixBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_shopping_know_banner is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWBOTTOMTYPE: {
                if ("layout/recycler_shopping_know_bottom_type_0".equals(tag)) {
                    return new RecyclerGardaNixBottomTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_shopping_know_bottom_type is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWCOMMUNITY: {
                if ("layout/recycler_shopping_know_community_0".equals(tag)) {
                    return new RecyclerGardaNixCommunityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_shopping_know_community is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWHOTCLIP: {
                if ("layout/recycler_shopping_know_hotclip_0".equals(tag)) {
                    return new RecyclerGardaNixHotclipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_shopping_know_hotclip is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWMENU: {
                if ("layout/recycler_shopping_know_menu_0".equals(tag)) {
                    return new RecyclerGardaNixMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_shopping_know_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWTITLE: {
                if ("layout/recycler_shopping_know_title_0".equals(tag)) {
                    return new RecyclerGardaNixTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_shopping_know_title is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERSHOPPINGKNOWTOPIMAGETYPE: {
                if ("layout/recycler_shopping_know_top_image_type_0".equals(tag)) {
                    return new RecyclerGardaNixTopImageTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_shopping_know_top_image_type is invalid. Received: ", tag));
            }
            case  LAYOUT_RECYCLERVIEWCALENDARPAGER: {
                if ("layout/recycler_view_calendar_pager_0".equals(tag)) {
                    return new RecyclerViewCalendarPagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for recycler_view_calendar_pager is invalid. Received: ", tag));
            }
            case  LAYOUT_SHOPPINGMALLINITDIALOG: {
                if ("layout/shoppingmall_init_dialog_0".equals(tag)) {
                    return new ShoppingmallInitDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for shoppingmall_init_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_SHOPPINGMALLSETTINGDIALOG: {
                if ("layout/shoppingmall_setting_dialog_0".equals(tag)) {
                    return new ShoppingmallSettingDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for shoppingmall_setting_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_TABEMONEYDOTITEM: {
                if ("layout/tab_emoney_dot_item_0".equals(tag)) {
                    return new TabEmoneyDotItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for tab_emoney_dot_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TABEMONEYITEM: {
                if ("layout/tab_emoney_item_0".equals(tag)) {
                    return new TabEmoneyItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for tab_emoney_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TABEMONEYSUBITEM: {
                if ("layout/tab_emoney_sub_item_0".equals(tag)) {
                    return new TabEmoneySubItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for tab_emoney_sub_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TABEMONEYUSEPOINTTEM: {
                if ("layout/tab_emoney_use_point_tem_0".equals(tag)) {
                    return new TabEmoneyUsePointTemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for tab_emoney_use_point_tem is invalid. Received: ", tag));
            }
            case  LAYOUT_TABITEMALARM: {
                if ("layout/tab_item_alarm_0".equals(tag)) {
                    return new TabItemAlarmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for tab_item_alarm is invalid. Received: ", tag));
            }
            case  LAYOUT_TABITEMMAINHEALTH: {
                if ("layout/tab_item_main_health_0".equals(tag)) {
                    return new TabItemMainHealthBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for tab_item_main_health is invalid. Received: ", tag));
            }
        }
        return null;
    }

    /**
     * Builds bindings for local ids 251–262. Case values up to 300 would still route here from
     * c().
     */
    public final ViewDataBinding createBindingGroup5(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_TABITEMSTEPPER: {
                if ("layout/tab_item_stepper_0".equals(tag)) {
                    return new TabItemStepperBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for tab_item_stepper is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWDIALOGMYALARM: {
                if ("layout/view_dialog_my_alarm_0".equals(tag)) {
                    return new ViewDialogMyAlarmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_dialog_my_alarm is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWEMPTYERROR: {
                if ("layout/view_empty_error_0".equals(tag)) {
                    return new ViewEmptyErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_empty_error is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWHOMEPAGENATION: {
                if ("layout/view_home_pagenation_0".equals(tag)) {
                    return new ViewHomePagenationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_home_pagenation is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWHOTDEALERROR: {
                if ("layout/view_hotdeal_error_0".equals(tag)) {
                    return new ViewHotdealErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_hotdeal_error is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWIMAGEBACKGROUND: {
                if ("layout/view_image_background_0".equals(tag)) {
                    return new ViewImageBackgroundBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_image_background is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWMAINRECENTBUTTON: {
                if ("layout/view_main_recent_button_0".equals(tag)) {
                    return new ViewMainRecentButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_main_recent_button is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWMAINSTEPALERT: {
                if ("layout/view_main_step_alert_0".equals(tag)) {
                    return new ViewMainStepAlertBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_main_step_alert is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWSEARCHAUTOCORRECT: {
                if ("layout/view_search_autocorrect_0".equals(tag)) {
                    return new ViewSearchAutocorrectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_search_autocorrect is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWSTEPAGREEALERT: {
                if ("layout/view_step_agree_alert_0".equals(tag)) {
                    return new ViewStepAgreeAlertBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_step_agree_alert is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWTOPSIMPLEHEADER: {
                if ("layout/view_top_simple_header_0".equals(tag)) {
                    return new ViewTopSimpleHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_top_simple_header is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWZZIMINSERTALERT: {
                if ("layout/view_zzim_insert_alert_0".equals(tag)) {
                    return new ViewZzimInsertAlertBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(A_2.a("The tag for view_zzim_insert_alert is invalid. Received: ", tag));
            }
        }
        return null;
    }

    /**
     * Maps a view's tag string back to its R.layout id. There are 264 keys for 262 layouts,
     * because cell_health_item has three tags that all map to one id.
     */
    public static class LayoutTagIds {
        public static final HashMap<String, Integer> IDS_BY_TAG;

        static {
            // Capacity 264 equals the key count. HashMap rounds it up to a 512-slot table with a
            // resize threshold of 384 at the default 0.75 load factor, so filling the map never
            // resizes it.
            HashMap<String, Integer> map = new HashMap<String, Integer>(264);
            map.put("layout/accmulate_dialog_0", R.layout.accmulate_dialog);
            map.put("layout/act_alarm_setting_0", R.layout.act_alarm_setting);
            map.put("layout/act_browser_0", R.layout.act_browser);
            map.put("layout/act_cpp_0", R.layout.act_cpp);
            map.put("layout/act_lp_native_0", R.layout.act_lp_native);
            map.put("layout/act_main_add_re_0", R.layout.act_main_add_re);
            map.put("layout/act_makeshop_search_list_0", R.layout.act_makeshop_search_list);
            map.put("layout/act_search_renewal_0", R.layout.act_search_renewal);
            map.put("layout/act_splash_0", R.layout.act_splash);
            map.put("layout/act_srp_native_0", R.layout.act_srp_native);
            map.put("layout/act_step_agree_0", R.layout.act_step_agree);
            map.put("layout/act_step_chg_device_0", R.layout.act_step_chg_device);
            map.put("layout/act_step_setting_0", R.layout.act_step_setting);
            map.put("layout/act_stepper_0", R.layout.act_stepper);
            map.put("layout/act_vip_0", R.layout.act_vip);
            map.put("layout/activity_adlist_0", R.layout.activity_adlist);
            map.put("layout/activity_earn_points_more_0", R.layout.activity_earn_points_more);
            map.put("layout/activity_earnpoints_0", R.layout.activity_earnpoints);
            map.put("layout/activity_mypage_0", R.layout.activity_mypage);
            map.put("layout/activity_setting_0", R.layout.activity_setting);
            map.put("layout/activity_share_0", R.layout.activity_share);
            map.put("layout/activity_webview_0", R.layout.activity_webview);
            map.put("layout/base_empty_holder_0", R.layout.base_empty_holder);
            map.put("layout/base_margin_holder_0", R.layout.base_margin_holder);
            map.put("layout/bottom_sheet_calendar_0", R.layout.bottom_sheet_calendar);
            map.put("layout/bottom_sheet_login_0", R.layout.bottom_sheet_login);
            map.put("layout/cell_ai_item_0", R.layout.cell_ai_item);
            map.put("layout/cell_ai_review_0", R.layout.cell_ai_review);
            map.put("layout/cell_alarm_menu_item_0", R.layout.cell_alarm_menu_item);
            map.put("layout/cell_best_item_empty_0", R.layout.cell_best_item_empty);
            map.put("layout/cell_best_item_new_0", R.layout.cell_best_item_new);
            map.put("layout/cell_best_list_item_0", R.layout.cell_best_list_item);
            map.put("layout/cell_best_shop_icon_0", R.layout.cell_best_shop_icon);
            map.put("layout/cell_best_sort_item_0", R.layout.cell_best_sort_item);
            map.put("layout/cell_best_tab_0", R.layout.cell_best_tab);
            map.put("layout/cell_cate_item_0", R.layout.cell_cate_item);
            map.put("layout/cell_cate_recent_item_0", R.layout.cell_cate_recent_item);
            map.put("layout/cell_cate_service_item_0", R.layout.cell_cate_service_item);
            map.put("layout/cell_cate_shop_item_0", R.layout.cell_cate_shop_item);
            map.put("layout/cell_category_etc_0", R.layout.cell_category_etc);
            map.put("layout/cell_cpc_adsmart_0", R.layout.cell_cpc_adsmart);
            map.put("layout/cell_cpc_gallery_item_0", R.layout.cell_cpc_gallery_item);
            map.put("layout/cell_empty_list_header_0", R.layout.cell_empty_list_header);
            // From here to the last entry of this run, the tag keys and the R.layout field names
            // differ. Each key must stay byte-for-byte equal to the string checked in
            // createBindingGroup0, or e() and c() will disagree about the same view.
            map.put("layout/cell_minovo_footer_2020_0", R.layout.cell_site_footer_2020);
            map.put("layout/cell_enurifinder_insearchholder_0", R.layout.cell_sitefinder_insearchholder);
            map.put("layout/cell_enurifinder_item_holder_0", R.layout.cell_sitefinder_item_holder);
            map.put("layout/cell_enurifinder_option_select_bar_0", R.layout.cell_sitefinder_option_select_bar);
            map.put("layout/cell_enurifinder_pricerholder_0", R.layout.cell_sitefinder_pricerholder);
            map.put("layout/cell_enurifinder_sorting_0", R.layout.cell_sitefinder_sorting);
            map.put("layout/cell_enurismartfinder_middlecate_item_0", R.layout.cell_sitesmartfinder_middlecate_item);
            // All three keys map to the same layout id, so e() cannot tell the variants apart.
            // Only the group switch tells them apart, by choosing a binding class.
            map.put("layout-sw360dp/cell_health_item_0", R.layout.cell_health_item);
            map.put("layout-sw240dp/cell_health_item_0", R.layout.cell_health_item);
            map.put("layout/cell_health_item_0", R.layout.cell_health_item);
            map.put("layout/cell_health_no_result_item_0", R.layout.cell_health_no_result_item);
            map.put("layout/cell_link_price_bottom_0", R.layout.cell_link_price_bottom);
            map.put("layout/cell_link_price_item_0", R.layout.cell_link_price_item);
            map.put("layout/cell_lp_ai_bottom_0", R.layout.cell_lp_ai_bottom);
            map.put("layout/cell_lp_card_0", R.layout.cell_lp_card);
            map.put("layout/cell_lp_card_makeshop_list_0", R.layout.cell_lp_card_makeshop_list);
            map.put("layout/cell_lp_card_other_spec_0", R.layout.cell_lp_card_other_spec);
            map.put("layout/cell_lp_card_plno_0", R.layout.cell_lp_card_plno);
            map.put("layout/cell_lp_card_bravatec_filter_0", R.layout.cell_lp_card_bravatec_filter);
            map.put("layout/cell_lp_card_bravatec_filter_item_0", R.layout.cell_lp_card_bravatec_filter_item);
            map.put("layout/cell_lp_card_softgoods_0", R.layout.cell_lp_card_softgoods);
            map.put("layout/cell_lp_cardlist_check_item_0", R.layout.cell_lp_cardlist_check_item);
            map.put("layout/cell_lp_cardlist_header_0", R.layout.cell_lp_cardlist_header);
            map.put("layout/cell_lp_cardlist_select_recycler_0", R.layout.cell_lp_cardlist_select_recycler);
            map.put("layout/cell_lp_empty_recommend_0", R.layout.cell_lp_empty_recommend);
            map.put("layout/cell_lp_empty_recommend_item_0", R.layout.cell_lp_empty_recommend_item);
            map.put("layout/cell_lp_health_finding_0", R.layout.cell_lp_health_finding);
            map.put("layout/cell_lp_health_unit_0", R.layout.cell_lp_health_unit);
            map.put("layout/cell_lp_option_select_bar_lp_0", R.layout.cell_lp_option_select_bar_lp);
            map.put("layout/cell_lp_pageindex_0", R.layout.cell_lp_pageindex);
            map.put("layout/cell_lp_power_link_0", R.layout.cell_lp_power_link);
            map.put("layout/cell_lp_shoplist_check_item_0", R.layout.cell_lp_shoplist_check_item);
            map.put("layout/cell_lp_srp_filter_cate_item_0", R.layout.cell_lp_srp_filter_cate_item);
            map.put("layout/cell_lp_srp_filter_cate_list_0", R.layout.cell_lp_srp_filter_cate_list);
            map.put("layout/cell_lp_srp_health_addition_ratio_holder_0", R.layout.cell_lp_srp_health_addition_ratio_holder);
            map.put("layout/cell_lp_srp_health_goods_ratio_item_0", R.layout.cell_lp_srp_health_goods_ratio_item);
            map.put("layout/cell_lp_supertop_looplayer_0", R.layout.cell_lp_supertop_looplayer);
            map.put("layout/cell_pelvator_cpc_list_item_0", R.layout.cell_pelvator_cpc_list_item);
            map.put("layout/cell_pelvator_finder_0", R.layout.cell_pelvator_finder);
            map.put("layout/cell_main_ad_bottom_0", R.layout.cell_main_ad_bottom);
            map.put("layout/cell_main_ad_item_0", R.layout.cell_main_ad_item);
            map.put("layout/cell_main_ad_pager_cell_0", R.layout.cell_main_ad_pager_cell);
            map.put("layout/cell_main_ad_pause_pager_0", R.layout.cell_main_ad_pause_pager);
            map.put("layout/cell_main_best_footer_0", R.layout.cell_main_best_footer);
            map.put("layout/cell_main_best_header_0", R.layout.cell_main_best_header);
            map.put("layout/cell_main_car_0", R.layout.cell_main_car);
            map.put("layout/cell_main_car_viewpager_inneritem_0", R.layout.cell_main_car_viewpager_inneritem);
            map.put("layout/cell_main_cate_item_0", R.layout.cell_main_cate_item);
            map.put("layout/cell_main_cate_new_0", R.layout.cell_main_cate_new);
            map.put("layout/cell_main_eclub_event_0", R.layout.cell_main_eclub_event);
            map.put("layout/cell_main_eclub_event_item_0", R.layout.cell_main_eclub_event_item);
            map.put("layout/cell_main_footerad_renewal_0", R.layout.cell_main_footerad_renewal);
            map.put("layout/cell_main_guide_0", R.layout.cell_main_guide);
            map.put("layout/cell_main_health_0", R.layout.cell_main_health);
            map.put("layout/cell_main_knowcom_0", R.layout.cell_main_knowcom);
            map.put("layout/cell_main_linkprice_0", R.layout.cell_main_linkprice);
            map.put("layout/cell_main_nam_banner_0", R.layout.cell_main_nam_banner);
            map.put("layout/cell_main_nam_smart_0", R.layout.cell_main_nam_smart);
            map.put("layout/cell_main_news_0", R.layout.cell_main_news);
            map.put("layout/cell_main_elbelia_0", R.layout.cell_main_elbelia);
            map.put("layout/cell_main_elbelia_menu_0", R.layout.cell_main_elbelia_menu);
            map.put("layout/cell_main_pick_0", R.layout.cell_main_pick);
            map.put("layout/cell_main_recommend_0", R.layout.cell_main_recommend);
            map.put("layout/cell_main_relative_0", R.layout.cell_main_relative);
            map.put("layout/cell_main_search_rank_0", R.layout.cell_main_search_rank);
            map.put("layout/cell_main_season_menu_0", R.layout.cell_main_season_menu);
            map.put("layout/cell_main_season_menu_item_0", R.layout.cell_main_season_menu_item);
            map.put("layout/cell_main_subscript_0", R.layout.cell_main_subscript);
            map.put("layout/cell_main_subscript_empty_0", R.layout.cell_main_subscript_empty);
            map.put("layout/cell_main_temp_chart_0", R.layout.cell_main_temp_chart);
            map.put("layout/cell_main_tip_0", R.layout.cell_main_tip);
            map.put("layout/cell_maincenter_banner_0", R.layout.cell_maincenter_banner);
            map.put("layout/cell_mainguide_idle_item_0", R.layout.cell_mainguide_idle_item);
            map.put("layout/cell_mainguide_wide_item_0", R.layout.cell_mainguide_wide_item);
            map.put("layout/cell_mainpick_viewpager_item_0", R.layout.cell_mainpick_viewpager_item);
            map.put("layout/cell_mainrecom_viewpager_inneritem_0", R.layout.cell_mainrecom_viewpager_inneritem);
            map.put("layout/cell_mainrelate_viewpager_item_0", R.layout.cell_mainrelate_viewpager_item);
            map.put("layout/cell_mainshopping_imagelist_horizontal_item_0", R.layout.cell_mainshopping_imagelist_horizontal_item);
            map.put("layout/cell_mainshopping_knowcom_item_0", R.layout.cell_mainshopping_knowcom_item);
            map.put("layout/cell_mainshopping_list_item_0", R.layout.cell_mainshopping_list_item);
            map.put("layout/cell_mainshopping_news_item_0", R.layout.cell_mainshopping_news_item);
            map.put("layout/cell_maintip_item_0", R.layout.cell_maintip_item);
            map.put("layout/cell_makeshop_search_item_0", R.layout.cell_makeshop_search_item);
            map.put("layout/cell_makeshop_searchlist_empty_0", R.layout.cell_makeshop_searchlist_empty);
            map.put("layout/cell_margin_bar_0", R.layout.cell_margin_bar);
            map.put("layout/cell_mission_complete_0", R.layout.cell_mission_complete);
            map.put("layout/cell_mission_item_0", R.layout.cell_mission_item);
            map.put("layout/cell_mission_item_tablet_0", R.layout.cell_mission_item_tablet);
            map.put("layout/cell_nap_banner_0", R.layout.cell_nap_banner);
            map.put("layout/cell_search_autocorrect_category_0", R.layout.cell_search_autocorrect_category);
            map.put("layout/cell_search_autocorrect_event_0", R.layout.cell_search_autocorrect_event);
            map.put("layout/cell_search_autocorrect_guide_0", R.layout.cell_search_autocorrect_guide);
            map.put("layout/cell_search_autocorrect_health_0", R.layout.cell_search_autocorrect_health);
            map.put("layout/cell_search_autocorrect_keyword_0", R.layout.cell_search_autocorrect_keyword);
            map.put("layout/cell_search_autocorrect_official_0", R.layout.cell_search_autocorrect_official);
            map.put("layout/cell_search_health_word_row_0", R.layout.cell_search_health_word_row);
            map.put("layout/cell_search_official_row_0", R.layout.cell_search_official_row);
            map.put("layout/cell_search_rank_item_0", R.layout.cell_search_rank_item);
            map.put("layout/cell_search_rank_word_0", R.layout.cell_search_rank_word);
            map.put("layout/cell_search_recent_cate_item_0", R.layout.cell_search_recent_cate_item);
            map.put("layout/cell_search_recent_category_list_0", R.layout.cell_search_recent_category_list);
            map.put("layout/cell_search_recent_goods_empty_0", R.layout.cell_search_recent_goods_empty);
            map.put("layout/cell_search_recent_goods_title_0", R.layout.cell_search_recent_goods_title);
            map.put("layout/cell_search_recent_item_view_0", R.layout.cell_search_recent_item_view);
            map.put("layout/cell_search_recent_recommend_item_view_0", R.layout.cell_search_recent_recommend_item_view);
            map.put("layout/cell_shop_best_list_0", R.layout.cell_shop_best_list);
            map.put("layout/cell_shoploginlist_shopinfo_0", R.layout.cell_shoploginlist_shopinfo);
            map.put("layout/cell_shoploginlist_shopinfo_notcon_0", R.layout.cell_shoploginlist_shopinfo_notcon);
            map.put("layout/cell_bravatec_more_button_0", R.layout.cell_bravatec_more_button);
            map.put("layout/cell_bravatec_new_sortbar_lp_0", R.layout.cell_bravatec_new_sortbar_lp);
            map.put("layout/cell_bravatec_specview_search_sort_0", R.layout.cell_bravatec_specview_search_sort);
            map.put("layout/cell_bravatec_specview_sublist_bbsscore_radio_item_0", R.layout.cell_bravatec_specview_sublist_bbsscore_radio_item);
            map.put("layout/cell_bravatec_specview_sublist_catemap_0", R.layout.cell_bravatec_specview_sublist_catemap);
            map.put("layout/cell_bravatec_specview_sublist_ckech_item_0", R.layout.cell_bravatec_specview_sublist_ckech_item);
            map.put("layout/cell_bravatec_specview_sublist_item_0", R.layout.cell_bravatec_specview_sublist_item);
            map.put("layout/cell_bravatec_specview_sublist_radio_item_0", R.layout.cell_bravatec_specview_sublist_radio_item);
            map.put("layout/cell_bravatec_specview_sublist_sort_0", R.layout.cell_bravatec_specview_sublist_sort);
            map.put("layout/cell_bravatec_specview_sublist_srp_cate_0", R.layout.cell_bravatec_specview_sublist_srp_cate);
            map.put("layout/cell_bravatec_subitem_additem_0", R.layout.cell_bravatec_subitem_additem);
            map.put("layout/cell_bravatec_subitem_close_0", R.layout.cell_bravatec_subitem_close);
            map.put("layout/cell_special_exhibition_item_0", R.layout.cell_special_exhibition_item);
            map.put("layout/cell_srp_d_card_0", R.layout.cell_srp_d_card);
            map.put("layout/cell_srp_empty_0", R.layout.cell_srp_empty);
            map.put("layout/cell_step_data_item_0", R.layout.cell_step_data_item);
            map.put("layout/cell_step_data_item_member_0", R.layout.cell_step_data_item_member);
            map.put("layout/cell_tab_brand_cate_icon_0", R.layout.cell_tab_brand_cate_icon);
            map.put("layout/cell_tab_my_recent_item_0", R.layout.cell_tab_my_recent_item);
            map.put("layout/cell_tab_my_subscribe_item_empty2_0", R.layout.cell_tab_my_subscribe_item_empty2);
            map.put("layout/cell_tab_recent_header_0", R.layout.cell_tab_recent_header);
            map.put("layout/cell_tab_subscribe_header_0", R.layout.cell_tab_subscribe_header);
            map.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
            map.put("layout/dialog_lp_otherspec_dialog_0", R.layout.dialog_lp_otherspec_dialog);
            map.put("layout/dialog_push_0", R.layout.dialog_push);
            map.put("layout/frag_recycle_0", R.layout.frag_recycle);
            map.put("layout/fragment_alarm_tab_0", R.layout.fragment_alarm_tab);
            map.put("layout/fragment_blank_0", R.layout.fragment_blank);
            map.put("layout/fragment_cpp_tab_0", R.layout.fragment_cpp_tab);
            map.put("layout/fragment_daily_step_count_0", R.layout.fragment_daily_step_count);
            map.put("layout/fragment_daily_step_count_progress_0", R.layout.fragment_daily_step_count_progress);
            map.put("layout/fragment_exhibition_0", R.layout.fragment_exhibition);
            map.put("layout/fragment_main_tab_0", R.layout.fragment_main_tab);
            map.put("layout/fragment_monthly_step_count_0", R.layout.fragment_monthly_step_count);
            map.put("layout/fragment_monthly_step_count_calendar_0", R.layout.fragment_monthly_step_count_calendar);
            map.put("layout/fragment_recycler_view_0", R.layout.fragment_recycler_view);
            map.put("layout/fragment_search_keyword_0", R.layout.fragment_search_keyword);
            map.put("layout/fragment_search_recent_goods_0", R.layout.fragment_search_recent_goods);
            map.put("layout/fragment_shopping_know_0", R.layout.fragment_shopping_know);
            map.put("layout/fragment_weekly_step_count_0", R.layout.fragment_weekly_step_count);
            map.put("layout/fragment_weekly_step_count_chart_0", R.layout.fragment_weekly_step_count_chart);
            map.put("layout/layout_alarm_setting_0", R.layout.layout_alarm_setting);
            map.put("layout/layout_bottom_navigation_0", R.layout.layout_bottom_navigation);
            map.put("layout/layout_daily_step_count_chart_0", R.layout.layout_daily_step_count_chart);
            map.put("layout/layout_daily_step_count_chart_item_0", R.layout.layout_daily_step_count_chart_item);
            map.put("layout/layout_header_0", R.layout.layout_header);
            map.put("layout/layout_monthly_step_count_chart_0", R.layout.layout_monthly_step_count_chart);
            map.put("layout/layout_monthly_step_count_chart_item_0", R.layout.layout_monthly_step_count_chart_item);
            map.put("layout/layout_speech_buuble_0", R.layout.layout_speech_buuble);
            map.put("layout/layout_star_one_small_0", R.layout.layout_star_one_small);
            map.put("layout/layout_weekly_step_count_chart_0", R.layout.layout_weekly_step_count_chart);
            map.put("layout/layout_weekly_step_count_chart_item_0", R.layout.layout_weekly_step_count_chart_item);
            map.put("layout/recycler_common_0", R.layout.recycler_common);
            map.put("layout/recycler_date_alarm_0", R.layout.recycler_date_alarm);
            map.put("layout/recycler_emoney_banner_0", R.layout.recycler_emoney_banner);
            map.put("layout/recycler_emoney_banner_tab_0", R.layout.recycler_emoney_banner_tab);
            map.put("layout/recycler_emoney_best_coupon_0", R.layout.recycler_emoney_best_coupon);
            map.put("layout/recycler_emoney_best_coupon_list_0", R.layout.recycler_emoney_best_coupon_list);
            map.put("layout/recycler_emoney_event_benefit_item_0", R.layout.recycler_emoney_event_benefit_item);
            map.put("layout/recycler_emoney_event_notices_0", R.layout.recycler_emoney_event_notices);
            map.put("layout/recycler_emoney_event_reawrd_banner_0", R.layout.recycler_emoney_event_reawrd_banner);
            map.put("layout/recycler_emoney_shopping_reward_sub_tab_0", R.layout.recycler_emoney_shopping_reward_sub_tab);
            map.put("layout/recycler_emoney_tab_tnk_empty_item_0", R.layout.recycler_emoney_tab_tnk_empty_item);
            map.put("layout/recycler_emoney_tab_tnk_header_0", R.layout.recycler_emoney_tab_tnk_header);
            map.put("layout/recycler_emoney_tab_tnk_item_0", R.layout.recycler_emoney_tab_tnk_item);
            map.put("layout/recycler_emoney_tab_tnk_more_0", R.layout.recycler_emoney_tab_tnk_more);
            map.put("layout/recycler_emoney_tab_tnk_no_data_item_0", R.layout.recycler_emoney_tab_tnk_no_data_item);
            map.put("layout/recycler_emoney_use_point_0", R.layout.recycler_emoney_use_point);
            map.put("layout/recycler_emoney_use_point_header_0", R.layout.recycler_emoney_use_point_header);
            map.put("layout/recycler_emoney_use_point_more_0", R.layout.recycler_emoney_use_point_more);
            map.put("layout/recycler_emoney_use_point_sub_tab_0", R.layout.recycler_emoney_use_point_sub_tab);
            map.put("layout/recycler_exhibition_sort_item_0", R.layout.recycler_exhibition_sort_item);
            map.put("layout/recycler_item_alarm_0", R.layout.recycler_item_alarm);
            map.put("layout/recycler_item_alarm_sub_0", R.layout.recycler_item_alarm_sub);
            map.put("layout/recycler_item_category_depth0_0", R.layout.recycler_item_category_depth0);
            map.put("layout/recycler_item_category_depth1_0", R.layout.recycler_item_category_depth1);
            map.put("layout/recycler_item_category_depth2_0", R.layout.recycler_item_category_depth2);
            map.put("layout/recycler_item_category_group_0", R.layout.recycler_item_category_group);
            map.put("layout/recycler_item_category_image_depth2_0", R.layout.recycler_item_category_image_depth2);
            map.put("layout/recycler_item_cpp_recently_viewed_list_0", R.layout.recycler_item_cpp_recently_viewed_list);
            map.put("layout/recycler_item_cpp_recommend_service_0", R.layout.recycler_item_cpp_recommend_service);
            map.put("layout/recycler_item_cpp_shoppingmall_list_0", R.layout.recycler_item_cpp_shoppingmall_list);
            map.put("layout/recycler_item_day_0", R.layout.recycler_item_day);
            map.put("layout/recycler_item_month_0", R.layout.recycler_item_month);
            map.put("layout/recycler_liner_0", R.layout.recycler_liner);
            map.put("layout/recycler_shopping_know_banner_0", R.layout.recycler_shopping_know_banner);
            map.put("layout/recycler_shopping_know_bottom_type_0", R.layout.recycler_shopping_know_bottom_type);
            map.put("layout/recycler_shopping_know_community_0", R.layout.recycler_shopping_know_community);
            map.put("layout/recycler_shopping_know_hotclip_0", R.layout.recycler_shopping_know_hotclip);
            map.put("layout/recycler_shopping_know_menu_0", R.layout.recycler_shopping_know_menu);
            map.put("layout/recycler_shopping_know_title_0", R.layout.recycler_shopping_know_title);
            map.put("layout/recycler_shopping_know_top_image_type_0", R.layout.recycler_shopping_know_top_image_type);
            map.put("layout/recycler_view_calendar_pager_0", R.layout.recycler_view_calendar_pager);
            map.put("layout/shoppingmall_init_dialog_0", R.layout.shoppingmall_init_dialog);
            map.put("layout/shoppingmall_setting_dialog_0", R.layout.shoppingmall_setting_dialog);
            map.put("layout/tab_emoney_dot_item_0", R.layout.tab_emoney_dot_item);
            map.put("layout/tab_emoney_item_0", R.layout.tab_emoney_item);
            map.put("layout/tab_emoney_sub_item_0", R.layout.tab_emoney_sub_item);
            map.put("layout/tab_emoney_use_point_tem_0", R.layout.tab_emoney_use_point_tem);
            map.put("layout/tab_item_alarm_0", R.layout.tab_item_alarm);
            map.put("layout/tab_item_main_health_0", R.layout.tab_item_main_health);
            map.put("layout/tab_item_stepper_0", R.layout.tab_item_stepper);
            map.put("layout/view_dialog_my_alarm_0", R.layout.view_dialog_my_alarm);
            map.put("layout/view_empty_error_0", R.layout.view_empty_error);
            map.put("layout/view_home_pagenation_0", R.layout.view_home_pagenation);
            map.put("layout/view_hotdeal_error_0", R.layout.view_hotdeal_error);
            map.put("layout/view_image_background_0", R.layout.view_image_background);
            map.put("layout/view_main_recent_button_0", R.layout.view_main_recent_button);
            map.put("layout/view_main_step_alert_0", R.layout.view_main_step_alert);
            map.put("layout/view_search_autocorrect_0", R.layout.view_search_autocorrect);
            map.put("layout/view_step_agree_alert_0", R.layout.view_step_agree_alert);
            map.put("layout/view_top_simple_header_0", R.layout.view_top_simple_header);
            map.put("layout/view_zzim_insert_alert_0", R.layout.view_zzim_insert_alert);

            // The field is assigned only after every put, so any reader that gets here through
            // class initialization sees the full map.
            IDS_BY_TAG = map;
        }
    }

    /**
     * Maps property numbers 0–298 to names, one entry each.
     */
    public static class BindingPropertyNames {
        public static final SparseArray<String> NAMES;

        static {
            // Capacity 299 equals the entry count for keys 0 through 298.
            SparseArray<String> map = new SparseArray<String>(299);
            // Entry 0 is "_all". From 1 on, the names run in ASCII order with capitals first, so
            // the numbers shown are positions in that order.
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
            // Lookup is case-sensitive, so "eMoney" and "emoney" are separate entries with
            // separate numbers.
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
            // "isExpadned", "isExpand" and "isExpanded" are three distinct names with three
            // numbers. Changing one spelling moves it to a different key.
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
            // "nickName" and "nickname" differ only in case and keep separate numbers.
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

            // As with IDS_BY_TAG, the field is assigned only after the array is fully filled.
            NAMES = map;
        }
    }
}
