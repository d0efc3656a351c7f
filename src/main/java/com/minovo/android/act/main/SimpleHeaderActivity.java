package com.minovo.android.act.main;

/**
 * A web page under the simple title header (scheme host "wvtitle"). The page comes from the "url" extra and is shown by EtcTitleActivity's web view.
 */
public class SimpleHeaderActivity extends EtcTitleActivity {
}
