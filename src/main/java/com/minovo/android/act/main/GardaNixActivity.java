package com.minovo.android.act.main;

/**
 * The shopping-tips (GardaNix) page, opened for "gardanix" links (goActivity 7000) and know-detail cards. The page comes from the "url" extra and is shown by EtcTitleActivity's web view.
 */
public class GardaNixActivity extends EtcTitleActivity {
}
