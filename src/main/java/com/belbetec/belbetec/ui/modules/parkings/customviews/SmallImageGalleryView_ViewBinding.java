/*
 * Connects a SmallImageGalleryView to its layout for ButterKnife. The constructor finds each
 * required view by id in the source view, casts it to the field's type and stores it on the
 * target. For each clickable view it also attaches a debouncing click listener that calls the
 * matching click method. unbind undoes this exactly once, clearing the target's fields and
 * removing the listeners.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;

public class SmallImageGalleryView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private SmallImageGalleryView target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listeners after those
   * fields are cleared; rootView and txtMoreImages have no listener and so no such field.
   */
  private View imgView1View;

  private View imgView2View;

  private View imgView3View;

  private View imgView4View;

  private View moreImagesContainerView;

  /**
   * The gallery's own children are searched, as init inflates its layout into the gallery itself.
   */
  public SmallImageGalleryView_ViewBinding(SmallImageGalleryView target) {
    this(target, target);
  }

  public SmallImageGalleryView_ViewBinding(final SmallImageGalleryView target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an IllegalStateException when the id is absent from source,
    // and castView throws when the view is of another type; the description string is the field
    // and method text used in those messages.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_parking_image_gallery_rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_parking_image_gallery_imgView1, "field 'imgView1' and method 'clickedImage1'");
    target.imgView1 = Utils.castView(view, R.id.view_parking_image_gallery_imgView1, "field 'imgView1'", ImageView.class);
    imgView1View = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // calls clickedImage1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_parking_image_gallery_imgView2, "field 'imgView2' and method 'clickedImage2'");
    target.imgView2 = Utils.castView(view, R.id.view_parking_image_gallery_imgView2, "field 'imgView2'", ImageView.class);
    imgView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_parking_image_gallery_imgView3, "field 'imgView3' and method 'clickedImage3'");
    target.imgView3 = Utils.castView(view, R.id.view_parking_image_gallery_imgView3, "field 'imgView3'", ImageView.class);
    imgView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedImage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_parking_image_gallery_imgView4, "field 'imgView4' and method 'clickedImage4'");
    target.imgView4 = Utils.castView(view, R.id.view_parking_image_gallery_imgView4, "field 'imgView4'", ImageView.class);
    imgView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedImage4();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_parking_image_gallery_moreImagesContainer, "field 'moreImagesContainer' and method 'clickedMoreImages'");
    target.moreImagesContainer = Utils.castView(view, R.id.view_parking_image_gallery_moreImagesContainer, "field 'moreImagesContainer'", ViewGroup.class);
    moreImagesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedMoreImages();
      }
    });
    target.txtMoreImages = Utils.findRequiredViewAsType(source, R.id.view_parking_image_gallery_txtMoreImages, "field 'txtMoreImages'", TextView.class);
  }

  @Override
  public void unbind() {
    SmallImageGalleryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imgView1 = null;
    target.imgView2 = null;
    target.imgView3 = null;
    target.imgView4 = null;
    target.moreImagesContainer = null;
    target.txtMoreImages = null;

    // Listeners are removed through the saved views so those views no longer call back into the
    // released target.
    imgView1View.setOnClickListener(null);
    imgView1View = null;
    imgView2View.setOnClickListener(null);
    imgView2View = null;
    imgView3View.setOnClickListener(null);
    imgView3View = null;
    imgView4View.setOnClickListener(null);
    imgView4View = null;
    moreImagesContainerView.setOnClickListener(null);
    moreImagesContainerView = null;
  }
}
