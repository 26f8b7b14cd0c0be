package timefield;

import ne.w_2;

import timefield.d_2;
import timefield.i_2;

/**
 * Field that is supported by another, given field. Every value is taken from
 * the wrapped field, except that its zero value is reported as its maximum
 * value plus one.
 */
public final class OffsetField extends d_2 {

    /**
     * Wraps the given field; every value except zero passes through unchanged, so the wrapped
     * field keeps all the date arithmetic.
     */
    public OffsetField(i_2 field, mh.d_2.a_2 type) {
        super(field, type);
    }

    @Override
    public final long a(int value, long millis) {
        // Adding needs no shift, because the offset only renames zero and the distance between
        // values stays the same.
        return d.a(value, millis);
    }

    /**
     * Returns the field value obtained from the specified time. A value of
     * zero is reported as the maximum value.
     *
     * @param instant  the long millis instant to query
     * @return the field value extracted from the instant
     */
    @Override
    public final int b(long instant) {
        // A wrapped zero is reported as the top value, so a field that runs 0 to 23 reads 1 to 24,
        // with 24 standing for 0.
        int v = d.b(instant);
        if (v == 0) {
            return j();
        }
        return v;
    }

    /**
     * Gets the unit duration field for the wrapped field.
     *
     * @return the duration field for the wrapped field
     */
    @Override
    public final mh.h_2 h() {
        return d.h();
    }

    /**
     * Gets the maximum value for the wrapped field plus one.
     *
     * @return the maximum value plus one
     */
    @Override
    public final int j() {
        // For a wrapped maximum of 23 this gives 24, the value that stands for the wrapped zero.
        return d.j() + 1;
    }

    /**
     * Gets the minimum value for the field, which is always one.
     *
     * @return the minimum value of one
     */
    @Override
    public final int k() {
        // The minimum is always one, because zero is never reported.
        return 1;
    }

    /**
     * Is leap.
     *
     * @param instant  the instant
     * @return true if leap year
     */
    @Override
    public final boolean o(long instant) {
        return d.o(instant);
    }

    /**
     * Round floor.
     *
     * @param instant  the instant to be rounded down
     * @return the new rounded instant
     */
    @Override
    public final long r(long instant) {
        return d.r(instant);
    }

    /**
     * Round ceiling.
     *
     * @param instant  the instant to be rounded up
     * @return the new rounded instant
     */
    @Override
    public final long s(long instant) {
        return d.s(instant);
    }

    /**
     * Sets the value.
     *
     * @param value  the value to set
     * @param millis the long millis instant to set
     * @return the new milliseconds
     */
    @Override
    public final long t(int value, long millis) {
        // The range 1 to max is checked before the shift, so a value of 0 is rejected even though
        // the wrapped field accepts it.
        final int max = j();
        w_2.g(this, value, 1, max);
        // Shift to 0-based.
        if (value == max) {
            value = 0;
        }
        return d.t(value, millis);
    }

}
