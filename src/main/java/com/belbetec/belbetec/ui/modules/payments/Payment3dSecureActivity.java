package com.belbetec.belbetec.ui.modules.payments;

import com.belbetec.belbetec.ui.modules.base.BaseActivity;

/**
 * Base of the screens that pay or save a card and so may meet the card issuer's 3-D Secure
 * challenge (card, recharge, ticket, subscription and workshop payments). The challenge itself is
 * resolved by Payment3dSecureHandler while the payment use case runs; these screens only show the
 * outcome the presenter reports.
 */
public abstract class Payment3dSecureActivity extends BaseActivity {
}
