package a4;

/**
 * The welcome pager's pages, one background colour a page.
 */
public class PageState {

    private final int[] colors;

    public PageState(int[] colors) {
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }

    public int getTotalPages() {
        return colors.length;
    }
}
