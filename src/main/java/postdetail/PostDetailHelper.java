package postdetail;

/** Helper of the post-detail screen. */
public class PostDetailHelper {
}
