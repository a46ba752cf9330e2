/*
 * A list cell for one bookable product from a BookingProductAvailabilityViewModel. fillWithData
 * sets the name and description, and the price for available products. It then calls helpers that
 * set the optional section heading, the release tags, the available or dimmed look and the
 * selected border. Unavailable products are dimmed, lose their price and stop taking clicks, and
 * show their release tags instead.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.BookingProductAvailabilityViewModel;

import java.util.List;

public class BookingProductAvailabilityCell extends RelativeLayout {

	@BindView(R.id.cell_booking_product_availability_txtCellTitle) TextView txtCellTitle;
	@BindView(R.id.cell_booking_product_availability_viewCellContent) ViewGroup viewCellContent;
	@BindView(R.id.cell_booking_product_availability_txtProductName) TextView txtProductName;
	@BindView(R.id.cell_booking_product_availability_txtProductDescription) TextView txtProductDescription;
	@BindView(R.id.cell_booking_product_availability_viewPriceSeparator) ImageView viewPriceSeparator;
	@BindView(R.id.cell_booking_product_availability_txtPrice) TextView txtPrice;
	@BindView(R.id.cell_booking_product_availability_txtDefaultProduct) TextView txtDefaultProduct;
	@BindView(R.id.cell_booking_product_availability_rootView) ViewGroup rootView;
	@BindView(R.id.cell_booking_product_availability_tvRelease) TagView tvRelease;

	/**
	 * This single-argument constructor is the only one, so the cell is built in code; it inflates
	 * the layout and binds the fields.
	 */
	public BookingProductAvailabilityCell(Context context) {
		super(context);
		inflate(context, R.layout.cell_booking_product_availability, this);
		ButterKnife.bind(this);
	}

	/**
	 * The two flags pick the heading shown above this cell; when both are true, the available
	 * title wins.
	 */
	public void fillWithData(BookingProductAvailabilityViewModel bookingProductAvailabilityViewModel, boolean showUnavailableSectionTitle, boolean showAvailableSectionTitle) {
		txtProductName.setText(bookingProductAvailabilityViewModel.getProductName());
		txtProductDescription.setText(bookingProductAvailabilityViewModel.getProductDescription());
		// Price text is written only for available products. An unavailable one keeps whatever
		// price text the cell had, but showCellAvailableOrNot hides it.
		if (bookingProductAvailabilityViewModel.isAvailable()) {
			txtPrice.setText(bookingProductAvailabilityViewModel.getPrice());
			txtDefaultProduct.setVisibility(bookingProductAvailabilityViewModel.isDefaultProduct() ? VISIBLE : GONE);
		}
		txtDefaultProduct.setVisibility(bookingProductAvailabilityViewModel.isDefaultProduct() ? VISIBLE : GONE);
		fillSectionTitle(showUnavailableSectionTitle, showAvailableSectionTitle);
		fillReleaseTags(bookingProductAvailabilityViewModel);
		showCellAvailableOrNot(bookingProductAvailabilityViewModel.isAvailable());
		showCellSelectedOrNot(bookingProductAvailabilityViewModel.isSelected());
	}

	/**
	 * The heading is visible when either flag is set. Example: showUnavailableSectionTitle true
	 * with showAvailableSectionTitle false shows the unavailable section title.
	 */
	private void fillSectionTitle(boolean showUnavailableSectionTitle, boolean showAvailableSectionTitle) {
		txtCellTitle.setVisibility(showUnavailableSectionTitle || showAvailableSectionTitle ? VISIBLE : GONE);
		if (showAvailableSectionTitle) {
			txtCellTitle.setText(getContext().getString(R.string.cell_booking_product_availability_title));
		} else if (showUnavailableSectionTitle) {
			txtCellTitle.setText(getContext().getString(R.string.cell_booking_product_availability_unavailable_section_title));
		}
	}

	/**
	 * Unavailable cells draw the name and description at 60% opacity, hide the price and its
	 * separator, and make rootView unclickable.
	 */
	private void showCellAvailableOrNot(boolean available) {
		txtProductName.setAlpha(available ? 1.0f : 0.6f);
		txtProductDescription.setAlpha(available ? 1.0f : 0.6f);
		viewPriceSeparator.setVisibility(available ? VISIBLE : GONE);
		txtPrice.setVisibility(available ? VISIBLE : GONE);
		rootView.setClickable(available);
	}

	/**
	 * A blue border marks the selected product and a grey border all others.
	 */
	private void showCellSelectedOrNot(boolean selected) {
		viewCellContent.setBackgroundResource(selected ? R.drawable.bg_white_border_blue_rounded : R.drawable.bg_white_border_grey_rounded);
	}

	/**
	 * Tags appear only for unavailable products with a non-empty release list; available products
	 * and null or empty lists hide the tag view. Each string becomes a tag in the deactivated
	 * colour, and the tags are joined by a single space. Example: an unavailable product with two
	 * release strings gets a two-element array and a visible tag view.
	 */
	private void fillReleaseTags(BookingProductAvailabilityViewModel bookingProductAvailabilityViewModel) {
		List<String> releaseTags = bookingProductAvailabilityViewModel.getBookingReleaseList();
		if (bookingProductAvailabilityViewModel.isAvailable() || releaseTags == null || releaseTags.isEmpty()) {
			tvRelease.setVisibility(GONE);
		} else {
			final TagView.Tag[] tags = new TagView.Tag[releaseTags.size()];
			for (int i = 0; i < releaseTags.size(); i++) {
				tags[i] = new TagView.Tag(releaseTags.get(i), ContextCompat.getColor(getContext(), R.color.deactivated));
			}
			tvRelease.setTags(tags, " ");
			tvRelease.setVisibility(VISIBLE);
		}
	}
}
