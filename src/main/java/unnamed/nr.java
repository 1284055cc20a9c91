package unnamed;

import java.util.ArrayList;

/**
 * One section of the current chapter: its title and the URL of its page.
 */
public class nr {
    private static final ArrayList<nr> sections = new ArrayList<nr>();
    private final String title;
    private final String url;

    public nr(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * The one shared list of the current chapter's sections, refilled by Three.
     */
    public static ArrayList<nr> a() {
        return sections;
    }

    public String b() {
        return title;
    }

    public String c() {
        return url;
    }
}
