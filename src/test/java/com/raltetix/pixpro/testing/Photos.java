package com.raltetix.pixpro.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Pictures for the check's tests, drawn with real pixels (needs Robolectric's native graphics). */
public final class Photos {

    private Photos() {
    }

    /** A tongue-coloured oval on a darker mouth, as the camera would see a tongue. */
    public static File tongue(String name) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(60, 25, 30));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 110, 120));
        canvas.drawOval(120, 60, 520, 420, paint);
        return save(bitmap, name, Bitmap.CompressFormat.JPEG);
    }

    /** A green picture with nothing like a tongue in it. */
    public static File other(String name) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 160, 60));
        return save(bitmap, name, name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
    }

    private static File save(Bitmap bitmap, String name, Bitmap.CompressFormat format) {
        File file = new File(Host.app().getFilesDir(), name);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(format, 95, os);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
