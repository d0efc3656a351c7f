package com.minovo.android.vo.pelvator;

/** Sponsor links of a goods list. */
public class SponsorLinkVo {
    /** List row of the sponsor (ad) link block. */
    public static class adLinkListVo {
    }
}
