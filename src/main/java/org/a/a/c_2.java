package org.a.a;

/**
 * This interface defines an interval of time, with no reference to a position on the time-line.
 */
public interface c_2 extends Comparable<c_2>
{
    /**
     * Gets the length of this span as an exact number of milliseconds.
     *
     * @return the total length of the span of time in milliseconds
     */
    long c();
}
