package com.minovo.android.mart.vo;

/** Mart bill (order sheet) list models. */
public class MinovoMartBill {
    /** One shop's bill row of the bill list. */
    public static class MartBills {
    }

    /** Free-delivery tip row of the bill list. */
    public static class BillAlert {
    }
}
