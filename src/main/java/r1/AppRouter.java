package r1;

/** App-wide navigation state: the post last opened. */
public class AppRouter {
    private static int sLastPostId;

    /**
     * Only the latest id is kept; each call overwrites the previous one.
     */
    public static void onPostViewed(int tid) {
        sLastPostId = tid;
    }
}
