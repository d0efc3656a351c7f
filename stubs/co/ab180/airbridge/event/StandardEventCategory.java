// Stand-in for the Airbridge SDK's standard event categories (the SDK is not on Maven Central): the constants the tree uses.
package co.ab180.airbridge.event;

public final class StandardEventCategory {
    public static final String SIGN_UP = "airbridge.user.signup";
    public static final String SIGN_IN = "airbridge.user.signin";
    public static final String HOME_VIEW = "airbridge.ecommerce.home.viewed";
    public static final String ADD_TO_CART = "airbridge.ecommerce.product.addedToCart";
    public static final String SEARCH_RESULT_VIEW = "airbridge.ecommerce.searchResults.viewed";
    public static final String PRODUCT_LIST_VIEW = "airbridge.ecommerce.productList.viewed";

    private StandardEventCategory() {
    }
}
