/*
 * Pairs a section's title with its page URL, and keeps one static list of sections that every
 * caller shares and changes in place, which Three refills after each successful load.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One section of the current chapter: its title and the URL of its page.
 */
public class Section {
    private static final ArrayList<Section> sections = new ArrayList<Section>();
    private final String title;
    private final String url;

    public Section(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * The one shared list of the current chapter's sections, refilled by Three.
     */
    public static ArrayList<Section> list() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
