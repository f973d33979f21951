package app.route;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The novel reading history (read_novels link) lists the books the novel page was opened on. */
@RunWith(RobolectricTestRunner.class)
public class NovelRecordRouteTest {
    private final RouteTestSupport app = new RouteTestSupport();

    @Test
    public void readingHistoryListsTheBookReadOnTheNovelPage() throws Exception {
        Intent novel = app.open("novel").putExtra("title", "三体");
        // Rendering the novel screen is what records the title in the reading history; the
        // returned text is not needed.
        RouteTestSupport.screenText(novel);

        // The history is read through its own link, after the novel screen has been rendered.
        assertTrue(RouteTestSupport.screenText(app.open("read_novels")).contains("三体"));
    }
}
