/*
 * Builds one spannable text from an array of tags, covering each tag's text with a span that
 * replaces its drawing. The span sizes itself as the text width plus horizontal padding, then
 * draws a rounded rectangle of the tag colour with the text over it in white. Separators between
 * tags lie outside the spans and draw as plain text. Corner radius and padding are given in dp and
 * turned into pixels with the screen density when the tags are set.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text line of tags: each tag is its text in white on a rounded label of the tag's colour, and
 * tags are joined by a separator.
 */
public class TagView extends AppCompatTextView {

    private static final float CORNER_RADIUS_DP = 4f;
    private static final float HORIZONTAL_PADDING_DP = 6f;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One label: its text and background colour (a colour value, not a resource id).
     */
    public static class Tag {

        private final String text;
        private final int color;

        public Tag(String text, int color) {
            this.text = text;
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }
    }

    public void setTags(Tag[] tags, String separator) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Example: at density 2 the corner radius becomes 8 px and the padding 12 px on each side.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tags.length; i++) {
            // A separator goes only between tags, never before the first; a null separator joins
            // the tags directly.
            if (i > 0 && separator != null) {
                builder.append(separator);
            }
            // A null tag text is taken as empty.
            String text = tags[i].getText() == null ? "" : tags[i].getText();
            int start = builder.length();
            builder.append(text);
            // Exclusive on both ends, so text later inserted right before or after a tag is not
            // drawn inside its label.
            builder.setSpan(new TagSpan(tags[i].getColor(), CORNER_RADIUS_DP * density, HORIZONTAL_PADDING_DP * density),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * Draws its text in white over a rounded rectangle of the tag colour.
     */
    private static class TagSpan extends ReplacementSpan {

        private final int color;
        private final float cornerRadius;
        private final float horizontalPadding;

        TagSpan(int color, float cornerRadius, float horizontalPadding) {
            this.color = color;
            this.cornerRadius = cornerRadius;
            this.horizontalPadding = horizontalPadding;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Filling the metrics from the paint keeps the line as tall as plain text would make
            // it.
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            // Example: text 40.3 px wide with 12 px padding on each side gives 64.3, rounded to
            // 64.
            return Math.round(paint.measureText(text, start, end) + 2 * horizontalPadding);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            // The paint is shared with the rest of the text, so its colour is restored after the
            // label and text are drawn.
            int originalColor = paint.getColor();
            float width = paint.measureText(text, start, end) + 2 * horizontalPadding;
            paint.setColor(color);
            // The label spans the whole line height from top to bottom and is as wide as getSize
            // measured before rounding.
            canvas.drawRoundRect(new RectF(x, top, x + width, bottom), cornerRadius, cornerRadius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
            paint.setColor(originalColor);
        }
    }
}
