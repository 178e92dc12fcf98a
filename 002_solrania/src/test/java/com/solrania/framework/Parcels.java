/*
 * Test helper that imitates a binder round trip, so a Parcelable type can be written and a copy
 * recreated from the same bytes.
 */
package com.solrania.framework;

import android.os.Parcel;

import java.util.function.Consumer;
import java.util.function.Function;

/** Writes a value into a Parcel and reads it back from the start, as a binder call does. */
public final class Parcels {

    private Parcels() {
    }

    public static <T> T crossing(Consumer<Parcel> write, Function<Parcel, T> read) {
        Parcel p = Parcel.obtain();
        try {
            write.accept(p);
            // Writing leaves the position at the end of the data; without rewinding, the read
            // would start past everything written.
            p.setDataPosition(0);
            return read.apply(p);
        } finally {
            // Recycling in finally returns the parcel to the pool even when the write or the read
            // throws.
            p.recycle();
        }
    }
}
