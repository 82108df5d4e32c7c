/*
 * Tests the preview screen that collects two photos, the tongue surface and the underside. The
 * photos either come from the camera or are picked from the album through a hidden five-tap
 * gesture. The finish button checks both photos and then hands them to the crop screen. A stub
 * provider answers the picker's content uris with a file path, and a tap helper moves both the
 * wall clock and the looper's uptime. The tests cover the slot labels, the preview overlay, the
 * gesture's timing window, and the finish checks for a missing photo, a format and a file size.
 */
package com.raltetix.pixpro.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.Camera;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.constant.FileDirConstant;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.testing.Photos;
import com.raltetix.pixpro.ui.checkinfo.CheckInfoIntentData;
import com.raltetix.pixpro.ui.crop.TongueCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

/** J12: the two photos, taken by the camera or picked from the album, then checked and handed to the crop screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {

    /** The gallery app's provider, as the picker's content uris resolve on a device. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as created; it holds no state.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        /**
         * The provider does not store anything, so insert returns null and delete and update
         * report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private PreviewActivity preview;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        // The provider is registered under the "gallery.test" authority before launch, so the uris
        // built in pick resolve through it.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        preview = Host.launch(PreviewActivity.class);
    }

    /**
     * Taps a view as a user does, 600 ms after the last tap: the screen's debounce reads the wall
     * clock, the hidden gesture's window the uptime clock.
     */
    private void tap(int id) {
        try {
            // The real sleep moves the wall clock that the debounce reads.
            Thread.sleep(410);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, so tap and its callers need no throws clause.
            throw new IllegalStateException(e);
        }
        // Advancing the main looper by 600 ms of uptime spaces the gesture taps and runs any tasks
        // that are due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.click(preview.findViewById(id));
    }

    private void shoot(File picture) {
        // The picture's path goes into the Camera.IMAGE_PROPERTY system property before capture is
        // tapped. The tests then expect that file to fill the current slot.
        System.setProperty(Camera.IMAGE_PROPERTY, picture.getPath());
        tap(R.id.image_view_start_capture);
    }

    /** The hidden gesture (five taps) on a slot's label, then the picker answers with the file. */
    private void pick(int label, File picture) {
        // The list is cleared so that the picker request is the first recorded intent.
        Host.outside.clear();
        for (int i = 0; i < 5; i++) {
            tap(label);
        }
        Intent request = Host.outside.get(0);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        Uri uri = Uri.parse("content://gallery.test" + picture.getAbsolutePath());
        // The picker's OK result is fed back to the screen, and settle lets it load the file.
        shadowOf(preview).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        Host.settle();
    }

    private void alertSays(String text) {
        tap(R.id.text_view_finish_btn);
        Host.waitForText(text);
        Host.clickText("确定");
    }

    /**
     * Reads the label that names the slot the next photo fills.
     */
    private String tips() {
        return ((TextView) preview.findViewById(R.id.text_view_tips)).getText().toString();
    }

    @Test
    public void takesBothPhotosAndHandsThemToTheCrop() {
        // Shooting the tongue surface moves the slot on to the underside.
        assertEquals("舌面图", tips());
        shoot(Photos.tongue("tongue.jpg"));
        assertEquals("舌下图", tips());
        shoot(Photos.tongue("back.jpg"));
        assertNotNull(((ImageView) preview.findViewById(R.id.image_view_thm_back)).getDrawable());

        // Tapping a thumbnail opens the overlay titled with its slot, and tapping the overlay
        // hides it again.
        tap(R.id.image_view_thm_tongue);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.constraint_layout_preview).getVisibility());
        assertEquals("舌面图", ((TextView) preview.findViewById(R.id.text_view_preview)).getText().toString());
        tap(R.id.constraint_layout_preview);
        assertEquals(View.GONE, preview.findViewById(R.id.constraint_layout_preview).getVisibility());

        // Both paths must lie under CAMERA_PHOTO_DIR, end in .jpg and decode to 640 pixels wide,
        // and the preview screen must be finishing.
        tap(R.id.text_view_finish_btn);
        Host.waitForScreen(TongueCropActivity.class);
        CheckInfoIntentData data = (CheckInfoIntentData) Host.current().getIntent().getSerializableExtra("CheckInfoIntentData");
        for (String path : new String[]{data.getTongueImgPath(), data.getTongueBackImgPath()}) {
            assertTrue(path, path.startsWith(FileDirConstant.CAMERA_PHOTO_DIR) && path.endsWith(".jpg"));
            assertEquals(640, BitmapFactory.decodeFile(path).getWidth());
        }
        assertTrue(preview.isFinishing());
    }

    @Test
    public void labelsSwitchTheSlotAndTheHiddenAlbumPickFillsIt() {
        // The two labels switch the slot without taking a photo.
        tap(R.id.text_view_back);
        assertEquals("舌下图", tips());
        tap(R.id.text_view_tongue);
        assertEquals("舌面图", tips());

        Host.outside.clear();
        for (int i = 0; i < 4; i++) {
            tap(R.id.text_view_back_r);
        }
        // The fifth tap comes 2100 ms of uptime after the fourth (1500 ms idle plus the tap's own
        // 600 ms), so no picker may open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        tap(R.id.text_view_back_r);
        assertTrue("four taps and a late one open nothing", Host.outside.isEmpty());

        File album = Photos.tongue("album-back.jpeg");
        // An album pick on the underside label selects that slot and fills only its thumbnail,
        // while the tongue thumbnail stays empty.
        pick(R.id.text_view_back_r, album);
        assertEquals("舌下图", tips());
        assertNotNull(((ImageView) preview.findViewById(R.id.image_view_thm_back)).getDrawable());
        assertNull(((ImageView) preview.findViewById(R.id.image_view_thm_tongue)).getDrawable());

        pick(R.id.text_view_tongue_r, Photos.tongue("album-tongue.jpg"));
        tap(R.id.text_view_finish_btn);
        Host.waitForScreen(TongueCropActivity.class);
        CheckInfoIntentData data = (CheckInfoIntentData) Host.current().getIntent().getSerializableExtra("CheckInfoIntentData");
        // The album file's own path is handed to the crop screen.
        assertEquals(album.getAbsolutePath(), data.getTongueBackImgPath());
    }

    @Test
    public void finishChecksBothPhotosTheirFormatAndSize() throws Exception {
        // The finish checks come in order: tongue photo present, underside present, JPG or JPEG
        // format, then size.
        alertSays("请拍摄舌面图！");
        shoot(Photos.tongue("tongue.jpg"));
        alertSays("请拍摄舌下图！");
        pick(R.id.text_view_back_r, Photos.other("back.png"));
        alertSays("仅支持处理图像格式为 JPG、JPEG 的舌下图！");
        File huge = Photos.tongue("huge.jpg");
        try (RandomAccessFile file = new RandomAccessFile(huge, "rw")) {
            // The file is grown to 20971521 bytes, one byte over 20 × 1048576, to trip the size
            // check.
            file.setLength(20 * 1048576 + 1);
        }
        pick(R.id.text_view_back_r, huge);
        alertSays("舌下图文件大小超过 20MB！");
        assertTrue(Host.current() instanceof PreviewActivity);
    }
}
