/*
 * Changes the avatar from the mine screen through the album chooser and the image picker's grid,
 * checking the shown image after a successful and after a failed upload. Before each test,
 * photoInGallery writes a PNG file, registers Gallery under the media store's authority and grants
 * the images read permission. The picker's media query is then answered by Gallery with that one
 * file. pickPhoto captures the avatar drawable before the change so each test can compare against
 * it.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.peltarel.zhuawawa.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The avatar changed from the mine screen: chooser, the device's gallery, compression, upload. */
public class AvatarTest extends MineRun {

    /** The device's media store, holding one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * photoInGallery sets this before any query; it is static because Robolectric, not the
         * test, creates the provider instance.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored: every query returns one row whose only
            // column, DATA, is the file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports PNG, matching the file photoInGallery writes.
            return "image/png";
        }

        /**
         * Writes change nothing: insert gives null, and delete and update report zero rows.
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

    @Before
    public void photoInGallery() throws Exception {
        Gallery.photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        ImageIO.write(new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB), "png", Gallery.photo);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Taps the avatar, chooses the album and picks the photo; returns the avatar shown before. */
    private Drawable pickPhoto(MineActivity mine) {
        ImageView avatar = mine.findViewById(R.id.image);
        // The avatar first shows something that is not the profile image; waiting for a
        // GlideDrawable makes "before" the loaded profile avatar.
        until(() -> avatar.getDrawable() instanceof GlideDrawable);   // the profile's avatar
        Drawable before = avatar.getDrawable();
        click(mine, R.id.image);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_from_album).performClick();
        ImageGridActivity gallery = await(ImageGridActivity.class);
        ViewGroup content = gallery.findViewById(android.R.id.content);
        // The grid is taken as the first child of the content view's first child, so a change in
        // the picker's layout breaks this lookup.
        GridView grid = (GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Exactly one cell, matching Gallery's single row.
        until(() -> grid.getCount() == 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return before;
    }

    @Test
    public void newAvatarUploadedAndShown() {
        MineActivity mine = openMine(launchToHome());
        Drawable before = pickPhoto(mine);
        assertTrue(until(() -> "设置成功".equals(toast())));
        ImageView avatar = mine.findViewById(R.id.image);
        // Success is judged by identity: any drawable object other than the earlier one passes.
        assertTrue(until(() -> avatar.getDrawable() != null && avatar.getDrawable() != before));
    }

    @Test
    public void failedUploadKeepsTheAvatar() {
        MineActivity mine = openMine(launchToHome());
        server.failNext("user.updateAvatar", "图片上传失败");
        Drawable before = pickPhoto(mine);
        assertTrue(until(() -> "图片上传失败".equals(toast())));
        // Extra time after the failure toast lets any late avatar change happen; assertSame then
        // requires the very same drawable instance as before.
        host.run(500);
        assertSame(before, ((ImageView) mine.findViewById(R.id.image)).getDrawable());
    }
}
