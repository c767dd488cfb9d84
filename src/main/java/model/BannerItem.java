package model;

/** One banner page: its image address, the link it opens and its title. */
public class BannerItem {
    /**
     * The whole item is handed to BannerAdapter.openLink by BannerClickListener kind 12.
     */
    public String image;
    public String link;
    public String title;
}
