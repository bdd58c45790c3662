/*
 * Walks the photo flow from the home screen's Start button: the gallery's album and photo grids
 * filled from FakeMediaStore, picking exactly eight photos, saving them upright and resized to the
 * screen, the image list carousel, and the per-photo editor with effects, stickers, text, crop and
 * save. Every photo is a JPEG that is red on the left and blue on the right, so turns and
 * mirroring show as which edge is red; nearest() and close() absorb JPEG colour error. Loading in
 * the background is awaited with waitFor, which steps the paused main looper and also sleeps real
 * time. The selection in ColorPalette.selectedImages and the editor's photoBitmap are static and
 * carry across screens.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.Album;
import unnamed.ColorPalette;
import unnamed.ImageItem;
import unnamed.OverlayView;

/** Pick, prepare and edit the 8 photos, from the home screen's Start. */
@RunWith(RobolectricTestRunner.class)
public class GalleryImagesTest {
    private Application app;
    private File photos;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        // Granting these up front makes the screens' permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Photos are written under DCIM, one subfolder per album name.
        photos = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // A fresh registration gives every test an empty media table.
        FakeMediaStore.register();
        // The selection list is static, so without clearing it picks from an earlier test in the
        // same JVM would carry over.
        ColorPalette.selectedImages.clear();
    }

    /**
     * Runs at most 1000 rounds of 10 ms looper time plus 5 ms real sleep, about 10 s of looper
     * time. It then checks the condition once more, so a success in the last round still passes.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A photo whose left half is red and right half blue. */
    private File photo(String album, long date, int w, int h, int orientation) throws Exception {
        // w = 200 gives a red band over x 0 to 100 and blue over the rest, so any turn or mirror
        // shows as the red half moving.
        return FakeMediaStore.addPhoto(photos, album, date, w, h, orientation, c -> {
            Paint p = new Paint();
            c.drawColor(Color.BLUE);
            p.setColor(Color.RED);
            c.drawRect(0, 0, w / 2f, h, p);
        });
    }

    private Guj_Gallery_Activity startFromHome() {
        Guj_Main_Activity main = Robolectric.buildActivity(Guj_Main_Activity.class).setup().get();
        // Runs work the main screen posted during setup before Start is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btnstart).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Guj_Gallery_Activity.class.getName(), intent.getComponent().getClassName());
        // The gallery is built with the exact intent Start sent, so any extras it carries reach
        // it.
        return Robolectric.buildActivity(Guj_Gallery_Activity.class, intent).setup().get();
    }

    /** Opens album `index` and waits for its `count` photos. */
    private GridView openAlbum(Guj_Gallery_Activity g, int index, int count) throws Exception {
        GridView albums = g.findViewById(R.id.grid_view_album_select);
        // Waits until the album list holds at least index + 1 albums.
        waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getCount() > index);
        // No view is passed; the position and the id are both index.
        albums.performItemClick(null, index, index);
        GridView images = g.findViewById(R.id.grid_view_image_select);
        // Matching the album's folder name in the first photo's path stops a grid that still shows
        // another album with the same count from passing.
        String name = ((Album) albums.getAdapter().getItem(index)).bucketName;
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getCount() == count
                && ((ImageItem) images.getAdapter().getItem(0)).path.contains("/" + name + "/"));
        return images;
    }

    private String counter(Guj_Gallery_Activity g) {
        return ((TextView) g.findViewById(R.id.txtTotalImage)).getText().toString();
    }

    @Test
    public void albumsComeFromTheMediaStoreAndShowTheirPhotosNewestFirst() throws Exception {
        photo("Trips", 10, 40, 30, 0);
        File newest = photo("Trips", 30, 40, 30, 0);
        photo("Camera", 20, 40, 30, 0);
        Guj_Gallery_Activity g = startFromHome();
        GridView albums = g.findViewById(R.id.grid_view_album_select);
        waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 2);
        View tile = albums.getAdapter().getView(1, null, albums);
        assertEquals("Trips", ((TextView) tile.findViewById(R.id.album_name)).getText().toString());
        // folderPath is the album's directory, the parent of its photo files.
        assertEquals(photos + "/Trips", ((Album) albums.getAdapter().getItem(1)).folderPath);

        GridView images = openAlbum(g, 1, 2);
        assertEquals(View.VISIBLE, g.findViewById(R.id.layout_image_select).getVisibility());
        // The photo with date 30 comes first, ahead of the one with date 10: the grid lists newest
        // first.
        assertEquals(newest.getPath(), ((ImageItem) images.getAdapter().getItem(0)).path);

        // The first back press returns to the album list; the second starts the main screen.
        g.onBackPressed();
        assertEquals(View.VISIBLE, g.findViewById(R.id.layout_album_select).getVisibility());
        g.onBackPressed();
        assertEquals(Guj_Main_Activity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mediaChangesRefillTheGridsOnTheMainThread() throws Exception {
        photo("Camera", 1, 40, 30, 0);
        // Built without Start's intent, since only the reaction to media changes is tested here.
        ActivityController<Guj_Gallery_Activity> c = Robolectric.buildActivity(Guj_Gallery_Activity.class).setup();
        Guj_Gallery_Activity g = c.get();
        GridView images = openAlbum(g, 0, 1);
        settle(g);
        photo("Camera", 2, 40, 30, 0);
        // The observer is called by hand, as the media store would call it after a change.
        g.contentObserver.onChange(false, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // the media store reports it
        g.imageThread.join();
        // Once the worker thread has ended, the grid still shows the old count, because the new
        // list is only applied when the main looper runs; waitFor below runs it.
        assertEquals(1, images.getAdapter().getCount()); // the worker leaves the grid's list alone
        waitFor(() -> images.getAdapter().getCount() == 2);

        g.onBackPressed();
        // A stop and start cycle while the album list is showing, then a new album, checks that
        // the album grid refreshes the same way.
        c.stop().start();
        settle(g);
        photo("Trips", 3, 40, 30, 0);
        g.contentObserver.onChange(false, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        g.albumThread.join();
        GridView albums = g.findViewById(R.id.grid_view_album_select);
        assertEquals(1, albums.getAdapter().getCount());
        waitFor(() -> albums.getAdapter().getCount() == 2);
    }

    /** Lets every load the gallery has started finish and reach its grid. */
    private static void settle(Guj_Gallery_Activity g) throws InterruptedException {
        // The first idle runs due tasks, which may start loads; the joins wait for those threads,
        // and the second idle delivers their results to the grids.
        idle(0);
        g.albumThread.join();
        g.imageThread.join();
        idle(0);
    }

    @Test
    public void tappingSelectsAndUnselectsUpToEightWithStripAndCounter() throws Exception {
        for (int i = 1; i <= 9; i++) {
            photo("Camera", i, 40, 30, 0);
        }
        Guj_Gallery_Activity g = startFromHome();
        GridView images = openAlbum(g, 0, 9);
        images.performItemClick(null, 0, 0);
        // The counter uses the selected1 string at 0 and 1 photos and the selected string at 7 and
        // 8, as the assertions show.
        assertEquals("1 " + g.getString(R.string.selected1), counter(g));
        assertEquals(View.VISIBLE, images.getAdapter().getView(0, null, images).findViewById(R.id.image_selected).getVisibility());
        images.performItemClick(null, 0, 0);
        assertEquals("0 " + g.getString(R.string.selected1), counter(g));
        assertEquals(View.GONE, images.getAdapter().getView(0, null, images).findViewById(R.id.image_selected).getVisibility());

        // Photo 0 was unselected above, so this loop selects photos 0 to 7 and the ninth tap is
        // refused with the toast.
        for (int i = 0; i < 9; i++) {
            images.performItemClick(null, i, i);
        }
        assertEquals("Can't select more than 8 Images", ShadowToast.getTextOfLatestToast());
        assertEquals("8 " + g.getString(R.string.selected), counter(g));
        RecyclerView strip = g.findViewById(R.id.rcv_selected);
        assertEquals(8, strip.getAdapter().getItemCount());
        // Idling before and after the scroll lets the strip lay out, so the holder at position 0
        // exists when it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        strip.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selected_remove).performClick();
        // Removing from the strip shrinks the static selection as well as the counter.
        assertEquals(7, ColorPalette.selectedImages.size());
        assertEquals("7 " + g.getString(R.string.selected), counter(g));

        g.findViewById(R.id.img_done).performClick();
        // Done with seven photos shows the limit message and moves on to nothing.
        assertEquals(g.getString(R.string.limit), ShadowToast.getTextOfLatestToast());
    }

    /** Picks the 8 photos of a fresh album (the newest turned by EXIF 6) and presses Done. */
    private Intent doneWithEight() throws Exception {
        // Only the newest photo gets EXIF orientation 6; the others get none.
        return doneWithEight(6);
    }

    /** The same, with EXIF orientation turns[k] on the k-th newest photo (saved as k.jpg). */
    private Intent doneWithEight(int... turns) throws Exception {
        for (int k = 0; k < 8; k++) {
            // Photo k has date 8 - k, so k = 0 is newest. The grid lists newest first and is
            // tapped in order 0 to 7, so photo k is the k-th pick and is saved as saved(k).
            photo("Camera", 8 - k, 200, 100, k < turns.length ? turns[k] : 0);
        }
        Guj_Gallery_Activity g = startFromHome();
        GridView images = openAlbum(g, 0, 8);
        for (int i = 0; i < 8; i++) {
            images.performItemClick(null, i, i);
        }
        // Done is pressed from the album list, after backing out of the photo grid.
        g.onBackPressed();
        assertEquals(View.VISIBLE, g.findViewById(R.id.layout_album_select).getVisibility());
        g.findViewById(R.id.img_done).performClick();
        // peek leaves the intent in place until it has arrived; getNextStartedActivity then
        // removes and returns it.
        waitFor(() -> shadowOf(g).peekNextStartedActivity() != null);
        return shadowOf(g).getNextStartedActivity();
    }

    /**
     * Saved photo i is <app name>/<temp images>/<i>.jpg under external storage.
     */
    private File saved(int i) {
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/"
                + app.getString(R.string.temp_images) + "/" + i + ".jpg");
    }

    @Test
    public void doneWithEightSavesThemUprightAndFittedThenOpensTheImageList() throws Exception {
        Intent next = doneWithEight();
        assertEquals(Guj_Image_List_Activity.class.getName(), next.getComponent().getClassName());
        int sw = app.getResources().getDisplayMetrics().widthPixels, sh = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap upright = BitmapFactory.decodeFile(saved(0).getPath());
        // EXIF 6 turns the 200x100 photo a quarter clockwise to 100x200, which is fitted to the
        // screen height: sh tall and sh / 2 wide, with the red left half now at the top.
        assertEquals(sh, upright.getHeight());
        assertEquals(sh / 2, upright.getWidth());
        assertEquals(Color.RED, nearest(upright.getPixel(upright.getWidth() / 2, 5)));
        assertEquals(Color.BLUE, nearest(upright.getPixel(upright.getWidth() / 2, upright.getHeight() - 5)));
        for (int i = 1; i < 8; i++) {
            Bitmap b = BitmapFactory.decodeFile(saved(i).getPath());
            // Unturned 200x100 photos are fitted to the screen width: sw wide and sw / 2 tall.
            assertEquals(sw, b.getWidth());
            assertEquals(sw / 2, b.getHeight());
        }
    }

    @Test
    public void exifOrientationsThreeAndEightTurnTheSavedPhotoAndMirroredOnesDoNot() throws Exception {
        // In the EXIF standard, 3 is a half turn, 8 a quarter turn the other way and 2 a mirror;
        // the saved photos show the turns applied and the mirror ignored.
        doneWithEight(3, 8, 2);
        int sw = app.getResources().getDisplayMetrics().widthPixels, sh = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap half = BitmapFactory.decodeFile(saved(0).getPath()); // 180: red moves to the right
        assertEquals(sw, half.getWidth());
        assertEquals(Color.BLUE, nearest(half.getPixel(5, half.getHeight() / 2)));
        assertEquals(Color.RED, nearest(half.getPixel(half.getWidth() - 5, half.getHeight() / 2)));
        Bitmap left = BitmapFactory.decodeFile(saved(1).getPath()); // 270: red moves to the bottom
        assertEquals(sh, left.getHeight());
        assertEquals(Color.BLUE, nearest(left.getPixel(left.getWidth() / 2, 5)));
        assertEquals(Color.RED, nearest(left.getPixel(left.getWidth() / 2, left.getHeight() - 5)));
        Bitmap mirrored = BitmapFactory.decodeFile(saved(2).getPath()); // 2 is not a turn
        assertEquals(sw, mirrored.getWidth());
        assertEquals(Color.RED, nearest(mirrored.getPixel(5, mirrored.getHeight() / 2)));
    }

    /** Red, blue, or the colour as it is. */
    static int nearest(int c) {
        // A loose match that absorbs JPEG error: strong red with little blue counts as red, and
        // strong blue with little red counts as blue.
        if (Color.red(c) > 180 && Color.blue(c) < 80) return Color.RED;
        if (Color.blue(c) > 180 && Color.red(c) < 80) return Color.BLUE;
        return c;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The image list opened by Done, once its photos are loaded. */
    private Guj_Image_List_Activity imageList(Intent intent) throws Exception {
        Guj_Image_List_Activity il = Robolectric.buildActivity(Guj_Image_List_Activity.class, intent).setup().get();
        ViewPager pager = pager(il);
        // Waits for the latest dialog, the loading one, to close and for the pager to hold all 8
        // pages.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && pager.getAdapter().getCount() == 8);
        idle(100);
        return il;
    }

    private static ViewPager pager(Guj_Image_List_Activity il) {
        // ultra_viewpager is a container; the ViewPager is its first child.
        return (ViewPager) ((ViewGroup) il.findViewById(R.id.ultra_viewpager)).getChildAt(0);
    }

    /** The carousel's page for photo `index`, brought to the middle. */
    private static ImageView page(Guj_Image_List_Activity il, int index) {
        ViewPager pager = pager(il);
        // Without smooth scrolling the move is immediate. Neighbouring pages are also children, so
        // the centred page is found by position: its left edge minus the scroll equals the pager's
        // left padding.
        pager.setCurrentItem(index, false);
        idle(50);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == pager.getPaddingLeft()) return (ImageView) page;
        }
        throw new AssertionError("no page " + index);
    }

    /** Photo `index` opened in the editor from the image list, fitted to its canvas. */
    private Guj_imageEditor_Activity editor(Guj_Image_List_Activity il, int index) {
        page(il, index).performClick();
        Intent intent = shadowOf(il).getNextStartedActivity();
        assertEquals(Guj_imageEditor_Activity.class.getName(), intent.getComponent().getClassName());
        Guj_imageEditor_Activity e = Robolectric.buildActivity(Guj_imageEditor_Activity.class, intent).setup().get();
        // 1100 ms of looper time lets the editor finish the work it posts with a delay before the
        // test uses it.
        idle(1100);
        return e;
    }

    /** Clicks item `i` of a strip, scrolled into view. */
    private static void tap(RecyclerView strip, int i) {
        // Scrolling first and idling makes the holder exist before it is looked up.
        strip.scrollToPosition(i);
        idle(50);
        strip.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view shows anything other than a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Where a view draws anything (not transparent). */
    private static Rect drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Starts inverted (left at width, right at -1), so union grows it to the opaque pixels
        // found; opaque pixels spanning x 3 to 6 end as left 3 and right 6, both inclusive.
        Rect r = new Rect(b.getWidth(), b.getHeight(), -1, -1);
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (Color.alpha(b.getPixel(x, y)) > 128) r.union(x, y);
        return r;
    }

    /**
     * One down, one move and one up share downTime t, and use the view's own coordinates because
     * they go straight to the view.
     */
    private static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void imageListShowsTheEightAndOpensTheEditorSongListAndPicker() throws Exception {
        Intent intent = doneWithEight();
        Guj_Image_List_Activity il = imageList(intent);
        // Waits until the carousel has actually loaded a bitmap into the first page.
        waitFor(() -> page(il, 0).getDrawable() != null);
        page(il, 3).performClick();
        assertEquals(Guj_imageEditor_Activity.class.getName(), shadowOf(il).getNextStartedActivity().getComponent().getClassName());
        // Opening page 3 records the file being edited as the static outputFile.
        assertEquals(saved(3), Guj_Image_List_Activity.outputFile);
        il.findViewById(R.id.img_done).performClick();
        assertEquals(Guj_Song_list_Activity.class.getName(), shadowOf(il).getNextStartedActivity().getComponent().getClassName());

        // A second list built from the same intent tests the back button on its own.
        Guj_Image_List_Activity again = imageList(intent);
        again.findViewById(R.id.img_back).performClick();
        assertEquals(Guj_Gallery_Activity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void effectStripShowsFourteenEffectsComputedFromThePixels() throws Exception {
        Guj_imageEditor_Activity e = editor(imageList(doneWithEight()), 1);
        Bitmap photo = Guj_imageEditor_Activity.photoBitmap;
        e.findViewById(R.id.btn_effect).performClick();
        // 2100 ms of looper time lets the strip's effect previews be computed.
        idle(2100);
        RecyclerView strip = e.findViewById(R.id.recycler_view_filter);
        assertEquals(14, strip.getAdapter().getItemCount());
        ImageView img = e.findViewById(R.id.img);
        for (int i = 0; i < 14; i++) {
            tap(strip, i);
            // Each effect shows exactly its precomputed bitmap in filterBitmaps, and none equals
            // the plain photo.
            assertTrue("effect " + i, shown(img).sameAs(Guj_imageEditor_Activity.filterBitmaps[i]));
            assertFalse("effect " + i, shown(img).sameAs(photo));
        }
        tap(strip, 3);
        int p = photo.getPixel(10, 10), q = shown(img).getPixel(10, 10);
        // Effect 3 inverts each channel: the red and blue values become 255 minus the original.
        assertEquals(255 - Color.red(p), Color.red(q));
        assertEquals(255 - Color.blue(p), Color.blue(q));
        tap(strip, 1);
        q = shown(img).getPixel(10, 10);
        // Effect 1 makes the pixel grey: equal red, green and blue.
        assertTrue(Color.red(q) == Color.green(q) && Color.green(q) == Color.blue(q));
    }

    @Test
    public void stickersAndTextAreLaidOverThePhoto() throws Exception {
        Guj_imageEditor_Activity e = editor(imageList(doneWithEight()), 1);
        FrameLayout canvas = e.findViewById(R.id.fl);
        e.findViewById(R.id.btn_sticker).performClick();
        RecyclerView stickers = e.findViewById(R.id.recycler_view_sticker);
        idle(100);
        // The strip offers one item per file in the Guj_sticker asset folder.
        assertEquals(e.getAssets().list("Guj_sticker").length, stickers.getAdapter().getItemCount());
        tap(stickers, 1);
        idle(100);
        // A new sticker is added as the last child of the canvas.
        OverlayView sticker = (OverlayView) canvas.getChildAt(canvas.getChildCount() - 1);
        // Edit mode is turned off before measuring, so only the sticker's own drawing is bounded.
        sticker.setInEdit(false);
        Rect at = drawn(sticker);
        assertTrue(at.width() > 0);
        drag(sticker, at.centerX(), at.centerY(), 30, 20);
        sticker.setInEdit(false);
        Rect moved = drawn(sticker);
        // A drag of (30, 20) on the sticker moves its drawn bounds by exactly that.
        assertEquals(at.left + 30, moved.left);
        assertEquals(at.top + 20, moved.top);
        sticker.setInEdit(true);
        // With edit mode on, a touch at the top-left corner of the drawn bounds removes the
        // sticker from the canvas.
        drag(sticker, moved.left, moved.top, 0, 0);
        assertEquals(-1, canvas.indexOfChild(sticker));

        e.findViewById(R.id.btn_text).performClick();
        idle(100);
        assertEquals(View.VISIBLE, e.findViewById(R.id.addtext).getVisibility());
        RecyclerView fonts = e.findViewById(R.id.recycler_viewstyle), colours = e.findViewById(R.id.recycler_viewcolor);
        // One font per file in the Guj_font asset folder, and 23 colours.
        assertEquals(e.getAssets().list("Guj_font").length, fonts.getAdapter().getItemCount());
        assertEquals(23, colours.getAdapter().getItemCount());
        EditText input = e.findViewById(R.id.edt);
        Object before = input.getTypeface();
        tap(fonts, 1);
        assertNotEquals(before, input.getTypeface());
        // Colour 14 is the one the drawn text is later matched against.
        tap(colours, 14);
        input.setText("Hi");
        int children = canvas.getChildCount();
        e.findViewById(R.id.btn_okk).performClick();
        idle(100);
        assertEquals(children + 1, canvas.getChildCount());
        Bitmap text = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // Only the new text child is drawn, so no other layer's pixels can give the match.
        canvas.getChildAt(children).draw(new Canvas(text));
        boolean red = false;
        for (int y = 0; y < text.getHeight() && !red; y++)
            for (int x = 0; x < text.getWidth() && !red; x++)
                red = text.getPixel(x, y) == Color.parseColor("#ed1c24");
        assertTrue("text drawn in the chosen colour", red);

        // Reopening the text panel starts with an empty input, so OK gives the toast and adds
        // nothing.
        e.findViewById(R.id.btn_text).performClick();
        e.findViewById(R.id.btn_okk).performClick();
        assertEquals("Please Enter Text...", ShadowToast.getTextOfLatestToast());
        assertEquals(children + 1, canvas.getChildCount());
    }

    private Guj_CropImage_Activity crop(Guj_imageEditor_Activity e) {
        e.findViewById(R.id.btn_crop).performClick();
        // Crop is started for a result, and the crop screen is built from that same intent.
        Intent intent = shadowOf(e).getNextStartedActivityForResult().intent;
        assertEquals(Guj_CropImage_Activity.class.getName(), intent.getComponent().getClassName());
        Guj_CropImage_Activity c = Robolectric.buildActivity(Guj_CropImage_Activity.class, intent).setup().get();
        idle(100);
        return c;
    }

    @Test
    public void cropRotatesMirrorsAndHandsTheCropBack() throws Exception {
        Guj_imageEditor_Activity e = editor(imageList(doneWithEight()), 1);
        Bitmap photo = Guj_imageEditor_Activity.photoBitmap; // left red, right blue
        Guj_CropImage_Activity c = crop(e);
        c.findViewById(R.id.btnback).performClick();
        assertTrue(c.isFinishing());
        // Back from crop leaves the very same bitmap object in place.
        assertSame(photo, Guj_imageEditor_Activity.photoBitmap);

        c = crop(e);
        c.findViewById(R.id.vflip).performClick();
        idle(100);
        c.findViewById(R.id.btnnext1).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(c).getResultCode());
        Bitmap mirrored = Guj_imageEditor_Activity.photoBitmap;
        // vflip then next swaps the sides (blue now left) and hands back a landscape crop narrower
        // than the original.
        assertTrue(mirrored.getWidth() > mirrored.getHeight() && mirrored.getWidth() < photo.getWidth());
        assertEquals(Color.BLUE, nearest(mirrored.getPixel(2, mirrored.getHeight() / 2)));
        assertEquals(Color.RED, nearest(mirrored.getPixel(mirrored.getWidth() - 3, mirrored.getHeight() / 2)));

        c = crop(e);
        c.findViewById(R.id.rotate).performClick();
        idle(100);
        c.findViewById(R.id.btnnext1).performClick();
        Bitmap turned = Guj_imageEditor_Activity.photoBitmap;
        // rotate turns the mirrored photo a quarter clockwise: its blue left edge ends at the top,
        // and the result is taller than wide.
        assertTrue(turned.getHeight() > turned.getWidth());
        assertEquals(Color.BLUE, nearest(turned.getPixel(turned.getWidth() / 2, 2)));
        assertEquals(Color.RED, nearest(turned.getPixel(turned.getWidth() / 2, turned.getHeight() - 3)));

        // Delivering RESULT_OK to the editor makes it show the current photoBitmap once the 1100
        // ms idle has run.
        shadowOf(e).receiveResult(c.getIntent(), android.app.Activity.RESULT_OK, null);
        idle(1100);
        Bitmap now = shown((ImageView) e.findViewById(R.id.img));
        assertTrue(now.getHeight() > now.getWidth());
        assertEquals(Color.BLUE, nearest(now.getPixel(now.getWidth() / 2, 2)));
    }

    @Test
    public void editorDoneOverwritesThePhotoWithEffectAndOverlaysAndTheListShowsIt() throws Exception {
        Guj_Image_List_Activity il = imageList(doneWithEight());
        Guj_imageEditor_Activity e = editor(il, 1);
        e.findViewById(R.id.btn_effect).performClick();
        idle(2100);
        tap((RecyclerView) e.findViewById(R.id.recycler_view_filter), 3);
        e.findViewById(R.id.btn_sticker).performClick();
        idle(100);
        tap((RecyclerView) e.findViewById(R.id.recycler_view_sticker), 1);
        idle(100);
        // The canvas centre, where the sticker lies, is later compared with the saved file's
        // centre.
        int sticker = drawnColour(e);
        File folder = saved(1).getParentFile(), away = new File(folder.getPath() + "-away");
        // Renaming the temp folder away makes the save fail; the editor must stay open and show a
        // toast.
        assertTrue(folder.renameTo(away)); // the photo cannot be written: the editor stays and says so
        e.findViewById(R.id.done_ed).performClick();
        assertFalse(e.isFinishing());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // With the folder back in place, the second Done saves, sets RESULT_OK and finishes.
        assertTrue(away.renameTo(folder));
        e.findViewById(R.id.done_ed).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(e).getResultCode());
        assertTrue(e.isFinishing());
        Bitmap file = BitmapFactory.decodeFile(saved(1).getPath());
        // The saved file has the width of the editor's current photo.
        assertEquals(Guj_imageEditor_Activity.photoBitmap.getWidth(), file.getWidth());
        int left = file.getPixel(3, 3), right = file.getPixel(file.getWidth() - 4, 3); // inverted red, blue
        // Inverting red (255, 0, 0) gives (0, 255, 255), and inverting blue gives (255, 255, 0);
        // the ranges allow for JPEG error.
        assertTrue(Color.red(left) < 80 && Color.green(left) > 180 && Color.blue(left) > 180);
        assertTrue(Color.red(right) > 180 && Color.green(right) > 180 && Color.blue(right) < 80);
        assertTrue(close(sticker, file.getPixel(file.getWidth() / 2, file.getHeight() / 2)));

        // Handing the editor's result to the list must reload page 1 with the saved pixels.
        shadowOf(il).receiveResult(e.getIntent(), android.app.Activity.RESULT_OK, null);
        idle(600);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && page(il, 1).getDrawable() instanceof BitmapDrawable
                && close(shown(page(il, 1)).getPixel(3, 3), left));
    }

    @Test
    public void hueFiltersTurnTheChromaByTheirOwnWeightsAndDropAlpha() {
        Bitmap src = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        src.setPixels(new int[]{Color.rgb(128, 128, 128), Color.rgb(200, 50, 30), 0x80000000}, 0, 3, 0, 0, 3, 1);
        pixels(Guj_imageEditor_Activity.applyHueShiftFilter(src, 5), 172, 92, 200, 255, 0, 134);
        pixels(Guj_imageEditor_Activity.applyWarmHueFilter(src, 5), 134, 111, 203, 203, 27, 139);
        pixels(Guj_imageEditor_Activity.applyCoolHueFilter(src, 5), 0, 138, 66, 0, 71, 0);
        pixels(Guj_imageEditor_Activity.applyVividHueFilter(src, 5), 156, 242, 247, 237, 233, 210);
    }

    /** The first two pixels as r, g, b; the third (half-transparent black in) comes out opaque black. */
    private static void pixels(Bitmap b, int... rgb) {
        assertEquals(Color.rgb(rgb[0], rgb[1], rgb[2]), b.getPixel(0, 0));
        assertEquals(Color.rgb(rgb[3], rgb[4], rgb[5]), b.getPixel(1, 0));
        // The input alpha is not kept: the half-transparent black comes out opaque.
        assertEquals(Color.BLACK, b.getPixel(2, 0));
    }

    /** The colour at the middle of the editor's canvas. */
    private static int drawnColour(Guj_imageEditor_Activity e) {
        View canvas = e.findViewById(R.id.fl);
        Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(b));
        // Any overlays on the canvas are drawn too, so the value includes the sticker at the
        // centre.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static boolean close(int a, int b) {
        // Each channel must differ by at most 39, which absorbs JPEG and blending error.
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
                && Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }
}
