package com.minovo.android.act.main;

/**
 * The exhibition (plan) list page, opened for "planlist" links (goActivity 3049). The page comes from the "url" extra and is shown by EtcTitleActivity's web view.
 */
public class PlanListActivity extends EtcTitleActivity {
}
