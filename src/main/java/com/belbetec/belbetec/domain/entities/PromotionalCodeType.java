package com.belbetec.belbetec.domain.entities;

/**
 * How a promotional code reached the registration: typed by the user, or taken automatically from
 * a link.
 */
public enum PromotionalCodeType {
    MANUAL,
    AUTOMATIC
}
