package com.minovo.android.vo;

/** A deal seen in the e-deal list: its sequence number and sold-out flag (the "dlse" table of DataBaseUse). */
public class EDealSEQVo {
    public String seq;
    public String soldout;

    public EDealSEQVo(String seq, String soldout) {
        this.seq = seq;
        this.soldout = soldout;
    }

    @Override
    public String toString() {
        return "EDealSEQVo{seq=" + seq + ", soldout=" + soldout + "}";
    }
}
