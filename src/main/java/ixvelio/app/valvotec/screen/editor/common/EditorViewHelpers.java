/*
 * Collects helpers the editor calls on its views: rendering a view into a bitmap, testing whether
 * a moved layer lies within a small snap distance of a canvas edge or centre line, classifying a
 * layer's rotation, showing a background thumbnail and applying a font. The snap tests measure a
 * layer by its position plus its scaled half size, compared against the parent's width and height.
 * The rotation tests work on the view's rotation in degrees. The class keeps no state between
 * calls; its only field is a constant.
 */
package ixvelio.app.valvotec.screen.editor.common;

import ixvelio.app.valvotec.util.Dimens;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import coil.Coil;
import coil.request.ImageRequest;


/**
 * The editor's view helpers: a view drawn into a bitmap, the alignment guides a moved layer snaps
 * to (bottom, left, centre x, centre y, right, top of the canvas), whether a layer is turned
 * sideways or stands near a right angle, a text's font and a background thumbnail.
 */
public final class EditorViewHelpers {
    private static final float SNAP_DEGREES = 2f;

    private EditorViewHelpers() {
    }

    private static float snapDistance() {
        return Dimens.dpToPx(4f);
    }

    /**
     * Width and height are raised to at least 1 because createBitmap rejects zero sizes. The
     * canvas is shifted by minus the scroll offset, so content scrolled to (scrollX, scrollY) is
     * drawn at the bitmap's origin.
     */
    public static Bitmap drawToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    private static float centerX(View view) {
        return view.getX() + view.getWidth() / 2f;
    }

    private static float centerY(View view) {
        return view.getY() + view.getHeight() / 2f;
    }

    private static float halfWidth(View view) {
        return view.getWidth() * Math.abs(view.getScaleX()) / 2f;
    }

    private static float halfHeight(View view) {
        return view.getHeight() * Math.abs(view.getScaleY()) / 2f;
    }

    public static boolean snapsToBottom(View view, View parent) {
        return Math.abs(centerY(view) + halfHeight(view) - parent.getHeight()) < snapDistance();
    }

    public static boolean snapsToLeft(View view) {
        return Math.abs(centerX(view) - halfWidth(view)) < snapDistance();
    }

    public static boolean snapsToCenterX(View view, View parent) {
        return Math.abs(centerX(view) - parent.getWidth() / 2f) < snapDistance();
    }

    public static boolean snapsToCenterY(View view, View parent) {
        return Math.abs(centerY(view) - parent.getHeight() / 2f) < snapDistance();
    }

    public static boolean snapsToRight(View view, View parent) {
        return Math.abs(centerX(view) + halfWidth(view) - parent.getWidth()) < snapDistance();
    }

    public static boolean snapsToTop(View view) {
        return Math.abs(centerY(view) - halfHeight(view)) < snapDistance();
    }

    /**
     * Rotation modulo 180 keeps its sign, so abs folds negative turns. For example, 100 is 10 away
     * from 90 and counts as sideways, and -270 becomes 90, which also counts. Exactly 45 gives a
     * difference of 45, which is not below 45, so it does not.
     */
    public static boolean isSideways(View view) {
        float turn = Math.abs(view.getRotation() % 180f);
        return Math.abs(turn - 90f) < 45f;
    }

    /**
     * Checks whether the rotation is within SNAP_DEGREES of a multiple of 90. For example, 181
     * leaves 1 and 89 falls 1 short of 90, so both are true; 45 is false.
     */
    public static boolean isNearRightAngle(View view) {
        float turn = Math.abs(view.getRotation() % 90f);
        return turn <= SNAP_DEGREES || 90f - turn <= SNAP_DEGREES;
    }

    /**
     * A non-null colour wins over the uri and must be a string Color.parseColor accepts, such as
     * #RRGGBB, or the call throws. With neither a colour nor a uri, the image is cleared.
     */
    public static void showBackgroundThumbnail(ImageView imageView, String color, Uri uri) {
        if (color != null) {
            imageView.setImageDrawable(new ColorDrawable(Color.parseColor(color)));
        } else if (uri != null) {
            ImageRequest request = new ImageRequest.Builder(imageView.getContext()).data(uri).target(imageView).build();
            Coil.imageLoader(imageView.getContext()).enqueue(request);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * A font id of 0 keeps the text view's current typeface, and a null style is applied as
     * Typeface.NORMAL.
     */
    public static void applyFont(TextView textView, int font, Integer style) {
        Typeface typeface = font != 0 ? ResourcesCompat.getFont(textView.getContext(), font) : textView.getTypeface();
        textView.setTypeface(typeface, style == null ? Typeface.NORMAL : style);
    }
}
