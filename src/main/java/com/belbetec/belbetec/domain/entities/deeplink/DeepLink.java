package com.belbetec.belbetec.domain.entities.deeplink;

import java.io.Serializable;

/**
 * A link the app was opened with. Each kind of link is a subclass carrying its own data.
 */
public abstract class DeepLink implements Serializable {
}
