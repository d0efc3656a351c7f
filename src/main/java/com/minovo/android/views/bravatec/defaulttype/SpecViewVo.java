package com.minovo.android.views.bravatec.defaulttype;

import java.util.ArrayList;

/**
 * Finder rows that are not spec lists: the delivery/product-type options, and the extra (search)
 * filter row.
 */
public class SpecViewVo {

    /** The delivery/product-type options of the list. */
    public static class DeliveryType {
        private final ArrayList<FilterModel.FilterItem> items = new ArrayList<>();

        public ArrayList<FilterModel.FilterItem> getItems() { return items; }

        /** Which option groups the list spec shows: the delivery options and the rental options. */
        private boolean deliveryDisplay, rentalDisplay;

        public void setViewType(boolean deliveryDisplay, boolean rentalDisplay) {
            this.deliveryDisplay = deliveryDisplay;
            this.rentalDisplay = rentalDisplay;
        }

        public boolean isDeliveryDisplay() { return deliveryDisplay; }
        public boolean isRentalDisplay() { return rentalDisplay; }
    }

    /** Row of the extra search filters (shown with its own layout). */
    public static class ExtraFilter {
    }
}
