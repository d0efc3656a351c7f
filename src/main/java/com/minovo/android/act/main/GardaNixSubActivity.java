package com.minovo.android.act.main;

/**
 * A shopping-tips sub page (goActivity 7001, request 6000). The page comes from the "url" extra and is shown by EtcTitleActivity's web view.
 */
public class GardaNixSubActivity extends EtcTitleActivity {
}
