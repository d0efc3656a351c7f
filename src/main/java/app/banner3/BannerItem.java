/*
 * Holds one banner's image URL, title, click link and tracking URL.
 */
package app.banner3;

public class BannerItem {
    public String link;
    public String imageUrl;
    public String title;
    public String trackingUrl;


}
