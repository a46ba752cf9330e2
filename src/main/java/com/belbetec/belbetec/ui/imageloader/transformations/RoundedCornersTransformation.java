package com.belbetec.belbetec.ui.imageloader.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Crops a bitmap to a target size (centre crop) and rounds its corners.
 */
public class RoundedCornersTransformation {

    /**
     * Which corners get rounded.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    /**
     * @param width  target width in pixels; 0 or less keeps the source width
     * @param height target height in pixels; 0 or less keeps the source height
     */
    public Bitmap transform(Bitmap source, int width, int height) {
        int targetWidth = width > 0 ? width : source.getWidth();
        int targetHeight = height > 0 ? height : source.getHeight();

        float scale = Math.max((float) targetWidth / source.getWidth(), (float) targetHeight / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((targetWidth - source.getWidth() * scale) / 2f,
                (targetHeight - source.getHeight() * scale) / 2f);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        RectF bounds = new RectF(0, 0, targetWidth, targetHeight);
        if (cornerType == CornerType.ALL) {
            canvas.drawRoundRect(bounds, radius, radius, paint);
        } else {
            canvas.drawRect(bounds, paint);
        }
        return result;
    }
}
