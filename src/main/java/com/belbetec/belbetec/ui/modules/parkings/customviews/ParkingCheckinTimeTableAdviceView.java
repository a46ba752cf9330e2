/*
 * Builds one advice sentence from three localized strings, each with its own color and weight, and
 * shows it in a single label. Construction inflates the layout, binds `lblAdvice` and fills the
 * label straight away. There is no public setter, so the text is fixed for the life of the view.
 * The three styled parts are joined with plain spaces, so the label reads as one run of text with
 * three visual emphases.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class ParkingCheckinTimeTableAdviceView extends RelativeLayout {


    /**
     * Appended as a bare string between the styled parts, so it carries no span of its own and
     * only separates the segments.
     */
    private static final String ONE_CHAR_SPACE = " ";

    @BindView(R.id.view_parking_checkin_timetable_advice_lblAdvice)
    TextView lblAdvice;

    public ParkingCheckinTimeTableAdviceView(Context context) {
        super(context);
        init(context);
    }

    public ParkingCheckinTimeTableAdviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingCheckinTimeTableAdviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the layout must be inflated before binding so the `TextView` exists, and
     * binding must run before `fillLabel` so `lblAdvice` is non-null.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_parking_checkin_timetable_advice, this);
        ButterKnife.bind(this);
        fillLabel(context);
    }

    private void fillLabel(Context context) {
        //Prepare
        SpannableString spannable1 = new SpannableString(context.getString(R.string.parking_checkin_timetable_advice_1));
        // Each span covers the whole segment from 0 to length. `SPAN_EXCLUSIVE_EXCLUSIVE` keeps
        // text added at either edge, such as the following space, out of the span.
        spannable1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrey)), 0, spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The middle segment gets only a lighter grey color and no bold style, so it stands apart
        // from the bold parts around it.
        SpannableString spannable2 = new SpannableString(context.getString(R.string.parking_checkin_timetable_advice_2));
        spannable2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrey60)), 0, spannable2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannable3 = new SpannableString(context.getString(R.string.parking_checkin_timetable_advice_3));
        spannable3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)), 0, spannable3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable3.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Join
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Appending a `Spanned` copies its spans shifted to the new position. For example, if the
        // first part is 10 chars, the space sits at index 10 and the second part's color span
        // starts at 11.
        builder.append(spannable1).append(ONE_CHAR_SPACE).append(spannable2).append(ONE_CHAR_SPACE).append(spannable3);
        lblAdvice.setText(builder);
    }
}
