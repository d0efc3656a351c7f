// Stand-in for InMobi SDK 10's com.inmobi.ads.AdMetaInfo (absent from the served inmobi-ads 7.2.7): never made, no ad fills.
package com.inmobi.ads

class AdMetaInfo
