package com.minovo.android.act.main;

/**
 * The FAQ / notice page of the my menu (e.g. the e-money FAQ). The page comes from the "url" extra and is shown by EtcTitleActivity's web view.
 */
public class MyMenuFaqActivity extends EtcTitleActivity {
}
