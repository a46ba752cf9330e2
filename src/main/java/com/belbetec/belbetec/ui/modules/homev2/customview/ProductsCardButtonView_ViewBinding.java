/*
 * Connects ProductsCardButtonView's three annotated fields and its productClicked method to the
 * inflated layout through Butter Knife, and unbind undoes that. The root view has no field of its
 * own, so it is kept only in view7f0908ee so that its click listener can be removed later.
 */
package com.belbetec.belbetec.ui.modules.homev2.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class ProductsCardButtonView_ViewBinding implements Unbinder {
    private ProductsCardButtonView target;

    private View view7f0908ee;

    public ProductsCardButtonView_ViewBinding(ProductsCardButtonView target) {
        this(target, target);
    }

    public ProductsCardButtonView_ViewBinding(final ProductsCardButtonView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or if the view has another type.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.product_button_imgIcon, "field 'imgIcon'", ImageView.class);
        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.product_button_txtLabel, "field 'txtLabel'", TextView.class);
        target.txtTag = Utils.findRequiredViewAsType(source, R.id.product_button_txtTag, "field 'txtTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.product_button_rootView, "method 'productClicked'");
        view7f0908ee = view;
        // The debouncing listener ignores clicks that follow one another too closely before it
        // calls productClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productClicked();
            }
        });
    }

    /**
     * A second unbind throws, because target is already null by then.
     */
    @Override
    public void unbind() {
        ProductsCardButtonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.txtLabel = null;
        target.txtTag = null;

        view7f0908ee.setOnClickListener(null);
        view7f0908ee = null;
    }
}
