/*
 * Tests the picture picker that the paipublish link opens, over two images added to TestMediaStore
 * before each test. openPicker builds NewPhotoActivity from the link and drains the main looper so
 * the grid is filled before use. tapCheck toggles a grid cell's check mark. Each following screen
 * is built by hand from the Intent the previous one started. A result is handed back with
 * receiveResult, because screens built this way do not pass results to one another. The tests
 * cover picking and publishing, backing out with nothing picked, and taking one picture out of the
 * pick in the preview.
 */
package app.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity;
import com.pelmevex.app85648.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app85648.activity.photo.TestMediaStore;
import com.pelmevex.app85648.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pai publish link's picker over the device's pictures, its previews and the edit list after it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickRouteTest {
    private final RouteTestSupport app = new RouteTestSupport();
    /**
     * Paths returned for the two seeded images, kept to compare with the file list the publisher
     * receives.
     */
    private String mOld, mNew;

    @Before
    public void setUp() throws Exception {
        // The media store must be installed before images are added and before any picker queries
        // it, which is why this runs first in setUp.
        TestMediaStore.install();
        mOld = TestMediaStore.addImage("old", 300, 200, 100);
        mNew = TestMediaStore.addImage("new", 120, 160, 200);
        app.signIn();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private NewPhotoActivity openPicker() {
        // The content query value is expected to travel through picker and editor and reach the
        // publish Intent as its "content" extra.
        NewPhotoActivity picker = Robolectric.buildActivity(NewPhotoActivity.class, app.open("paipublish?content=hi")).setup().get();
        // Draining the main looper runs the posted loading work, so the grid has its items when
        // the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static void tapCheck(NewPhotoActivity picker, int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out yet, so
        // pending main-looper work is run first.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = picker.findViewById(R.id.rv_photo);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_check).performClick();
    }

    @Test
    public void paiPublishPicksTwoPicturesEditsThemAndOpensThePublisher() throws Exception {
        NewPhotoActivity picker = openPicker();
        tapCheck(picker, 0);
        tapCheck(picker, 1);
        // The commit label counts the picks out of a limit of 9, here 2 of 9.
        assertEquals("完成(2/9)", ((TextView) picker.findViewById(R.id.btn_commit)).getText().toString());
        picker.findViewById(R.id.btn_commit).performClick();
        // The commit does not publish directly; it starts the edit list screen with the picks.
        Intent edit = shadowOf(picker).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(NewEditPicListActivity.class, edit).setup().get();
        editor.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Committing in the editor closes both the editor and the picker.
        assertTrue(editor.isFinishing() && picker.isFinishing());
        // The publisher is started from the host activity, not from the picker or the editor.
        Intent publish = shadowOf(app.host).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("hi", publish.getStringExtra("content"));
        List<String> paths = new ArrayList<>();
        // The picks travel as a Serializable list of FileEntity, read back here as paths.
        for (Object file : (List<?>) publish.getSerializableExtra("BEFORESELECTLIST")) {
            paths.add(((FileEntity) file).getPath());
        }
        // The expected list order is mNew first, then mOld.
        assertEquals(Arrays.asList(mNew, mOld), paths);
    }

    @Test
    public void goingBackWithNothingPickedOpensNothing() {
        NewPhotoActivity picker = openPicker();
        // With nothing picked, the commit button is disabled.
        assertFalse(picker.findViewById(R.id.btn_commit).isEnabled());
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(picker.isFinishing());
        // Backing out finishes the picker and starts nothing on the host.
        assertNull(shadowOf(app.host).getNextStartedActivity());
    }

    /** A picture opens full screen; the preview of the pick takes the shown one out, and the picker keeps the rest. */
    @Test
    public void thePreviewsShowThePicturesAndTakeOneOutOfThePick() {
        NewPhotoActivity picker = openPicker();
        RecyclerView grid = picker.findViewById(R.id.rv_photo);
        // Tapping the cell itself rather than its check mark opens the picture full screen.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity full = Robolectric.buildActivity(SeeSelectedPhotoActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // Position 1 of two pictures shows as the 1-based index "2/2".
        assertEquals("2/2", ((TextView) full.findViewById(R.id.tv_index)).getText().toString());

        tapCheck(picker, 0);
        tapCheck(picker, 1);
        picker.findViewById(R.id.tv_preview).performClick();
        Intent previewIntent = shadowOf(picker).getNextStartedActivity();
        Activity preview = Robolectric.buildActivity(NewFilePhotoSeeSelectedActivity.class, previewIntent).setup().get();
        ViewPager pager = preview.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Jumping to page 1 without animation makes the second picked picture the shown one, which
        // tv_choose then takes out of the pick.
        pager.setCurrentItem(1, false);
        preview.findViewById(R.id.tv_choose).performClick();
        RecyclerView strip = preview.findViewById(R.id.rv_selected);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first thumbnail in the strip must move the pager back to page 0.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.simpleDraweeView).performClick();
        assertEquals(0, pager.getCurrentItem());
        preview.findViewById(R.id.btn_finish).performClick();
        // Built activities do not deliver results to each other, so the preview's result code and
        // Intent are handed to the picker by hand.
        shadowOf(picker).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        // After one picture is taken out, the label drops from 2 to 1 of 9.
        assertEquals("完成(1/9)", ((TextView) picker.findViewById(R.id.btn_commit)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The picture still picked at position 0 is renumbered "1" after the looper runs the grid
        // update.
        assertEquals("1", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check)).getText().toString());
    }
}
