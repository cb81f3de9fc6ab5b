package org.a.a;

import java.io.Serializable;

import org.a.a.a.b;

/**
 * A duration object represents an exact duration of time measured in milliseconds.
 */
public final class b_2 extends b implements Serializable, c_2
{
    /**
     * Shared zero-length instance.
     */
    public static final b_2 a = new b_2(0);

    public b_2(long millis)
    {
        super(millis);
    }

    public b_2(long start, long end)
    {
        super(start, end);
    }

    /**
     * Converts this duration to standard days of 24 hours.
     * <p>
     * This divides the duration by the number of milliseconds in a standard day,
     * being exactly equivalent to <code>c() / 86400000</code>.
     * The result will be truncated, not rounded.
     * <p>
     * For example, this method returns the following for various inputs:
     * <ul>
     * <li>20 hours -> 0 days
     * <li>28 hours -> 1 day
     * <li>52 hours -> 2 days
     * <li>-20 hours -> 0 days
     * <li>-28 hours -> -1 days
     * <li>-52 hours -> -2 days
     * </ul>
     *
     * @return the number of standard days in the duration
     */
    public long a()
    {
        // Uses a fixed 86400000 ms day (24 × 60 × 60 × 1000), so days of 23 or 25 hours are not
        // accounted for.
        return c() / 86400000L;
    }

    /**
     * Converts this duration to standard minutes of 60 seconds.
     * <p>
     * This divides the duration by the number of milliseconds in a standard minute,
     * being exactly equivalent to <code>c() / 60000</code>.
     * The result will be truncated, not rounded.
     * <p>
     * For example, this method returns the following for various inputs:
     * <ul>
     * <li>10 seconds -> 0 minutes
     * <li>20 seconds -> 0 minutes
     * <li>40 seconds -> 0 minutes
     * <li>80 seconds -> 1 minute
     * <li>-10 seconds -> 0 minutes
     * <li>-20 seconds -> 0 minutes
     * <li>-40 seconds -> 0 minutes
     * <li>-80 seconds -> -1 minutes
     * </ul>
     *
     * @return the number of standard minutes in the duration
     */
    public long b()
    {
        // 60000 ms is 60 × 1000. For example, 150000 ms gives 2 and -150000 ms gives -2, since
        // long division truncates toward zero.
        return c() / 60000L;
    }
}
