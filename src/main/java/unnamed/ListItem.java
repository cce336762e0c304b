package unnamed;

/**
 * One entry of the editor's frame and overlay lists: the thumbnail shown in the list and the
 * picture that choosing it puts on the photo.
 */
public class ListItem {
    public int thumbnail;
    /**
     * The picture put on the photo; thumbnail is only what the list shows.
     */
    public int imageRes;

    public ListItem(int thumbnail, int imageRes) {
        this.thumbnail = thumbnail;
        this.imageRes = imageRes;
    }
}
