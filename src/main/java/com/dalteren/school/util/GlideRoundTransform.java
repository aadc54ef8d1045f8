/*
 * Clips a Glide-loaded bitmap to a rectangle whose chosen corners are rounded, as a Glide
 * BitmapTransformation. The constructors turn a dp radius into pixels once. transform hands the
 * source to roundCrop, which paints it through a BitmapShader onto a bitmap of the same size.
 * drawRoundRect then picks per-corner radii from the CornerType, and drawPath fills that shape.
 * equals, hashCode and updateDiskCacheKey are all built from the radius and the corner type, so
 * Glide caches each pair on its own.
 */
package com.dalteren.school.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    private static final String TAG = "GlideRoundTransform";
    /**
     * Corner radius in pixels, set by the constructors as dp times the system display density; 4
     * dp at density 2.0 gives 8.0.
     */
    private float radius = 0f;
    private final CornerType mCornerType;

    /**
     * Defaults to 4 dp on every corner.
     */
    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        this(dp, CornerType.ALL);
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Density comes from Resources.getSystem(), the whole-screen metrics, not the configuration of
     * any particular context.
     */
    public GlideRoundTransform(int dp, CornerType cornerType) {
        mCornerType = cornerType;
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested outWidth and outHeight are not used; the output always keeps the source
        // bitmap's own width and height.
        return roundCrop(pool, toTransform);
    }


    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();
        // Reuses a bitmap from Glide's pool when one with this size and the ARGB_4444 config is
        // available, otherwise allocates one below; that bitmap is what the transformation
        // returns.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }
        //设置画笔
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels one to one onto the canvas, so filling the path draws the
        // image cut to the rounded outline.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);//抗锯齿

        Path path = new Path();
        drawRoundRect(canvas, paint, path, width, height);
        return result;
    }

    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int w, int h) {
        // Each array holds x/y radius pairs in Path order: top-left, top-right, bottom-right,
        // bottom-left, and a 0 pair keeps that corner square. For example, TOP_LEFT_BOTTOM_RIGHT
        // rounds slots 0-1 and 4-5.
        float[] radii;
        switch (mCornerType) {
            case ALL:
                radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case TOP_LEFT:
                radii = new float[]{radius, radius, 0, 0, 0, 0, 0, 0};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case TOP_RIGHT:
                radii = new float[]{0, 0, radius, radius, 0, 0, 0, 0};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case BOTTOM_RIGHT:
                radii = new float[]{0, 0, 0, 0, radius, radius, 0, 0};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case BOTTOM_LEFT:
                radii = new float[]{0, 0, 0, 0, 0, 0, radius, radius};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case TOP:
                radii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case BOTTOM:
                radii = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case LEFT:
                radii = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case RIGHT:
                radii = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                radii = new float[]{radius, radius, 0, 0, radius, radius, 0, 0};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                radii = new float[]{0, 0, radius, radius, 0, 0, radius, radius};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                radii = new float[]{radius, radius, radius, radius, radius, radius, 0, 0};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                radii = new float[]{0, 0, radius, radius, radius, radius, radius, radius};
                drawPath(radii, canvas, paint, path, w, h);
                break;
            case DEFAULT:
                drawPath(new float[]{0, 0, 0, 0, 0, 0, 0, 0}, canvas, paint, path, w, h);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawPath(float[] radii, Canvas canvas, Paint paint, Path path, int w, int h) {
        RectF r = new RectF(0, 0, w, h);
        // roundCrop creates a new Path for each bitmap, so the outline added here is the only
        // shape in it.
        path.addRoundRect(r, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances match only when both the pixel radius and the corner type are equal, which
        // lets Glide treat them as the same transformation.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius && ((GlideRoundTransform) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // Hashes the same string the disk cache key uses, for example "GlideRoundTransform8.0ALL"
        // for 4 dp at density 2.0, which keeps hashCode consistent with equals.
        return (TAG + radius + mCornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Feeding the radius and corner type into the digest gives each combination its own cache
        // entry; CHARSET is the charset constant inherited from the superclass.
        messageDigest.update((TAG + radius + mCornerType).getBytes(CHARSET));
    }

    /**
     * Named sets of corners that drawRoundRect maps to radius arrays; DEFAULT gives all zeros,
     * which is a plain rectangle.
     */
    public enum CornerType {
        /**
         * 四个角都进行圆角
         */
        ALL,
        /**
         * 左上角
         */
        TOP_LEFT,
        /**
         * 右上角
         */
        TOP_RIGHT,
        /**
         * 左下角
         */
        BOTTOM_LEFT,
        /**
         * 右下角
         */
        BOTTOM_RIGHT,
        /**
         * 上边
         */
        TOP,
        /**
         * 下边
         */
        BOTTOM,
        /**
         * 左边
         */
        LEFT,
        /**
         * 右边
         */
        RIGHT,

        /**
         * 左上角和右下角
         */
        TOP_LEFT_BOTTOM_RIGHT,
        /**
         * 右上角和左下角
         */
        TOP_RIGHT_BOTTOM_LEFT,
        /**
         * 左上角，右上角和右下角
         */
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        /**
         * 右上角，右下角和左下角
         */
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,
        /**
         * 不进行圆角
         */
        DEFAULT
    }

}
