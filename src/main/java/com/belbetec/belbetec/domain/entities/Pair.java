/*
 * A generic two-value holder with value equality. The members are public final fields, and equals
 * and hashCode are both derived from them, so pairs work as map keys as long as their members do
 * not change.
 */
package com.belbetec.belbetec.domain.entities;

import java.util.Objects;

/**
 * Two values kept together.
 */
public class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so an instance of a subclass with equal members
        // also counts as equal.
        if (!(o instanceof Pair)) return false;
        Pair<?, ?> pair = (Pair<?, ?>) o;
        // Objects.equals lets either member be null; two pairs whose members are both null are
        // equal.
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
