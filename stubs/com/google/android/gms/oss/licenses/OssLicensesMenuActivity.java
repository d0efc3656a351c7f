// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (Google Maven only): the open-source licence screen the settings page opens.
package com.google.android.gms.oss.licenses;

import android.app.Activity;

public class OssLicensesMenuActivity extends Activity {
}
