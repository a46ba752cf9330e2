package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * What the step selection of a street parking ticket hands on to its confirmation and purchase.
 * The screens only pass it along; nothing reads a member of it yet.
 */
public class SerStepsResult implements Serializable {
}
