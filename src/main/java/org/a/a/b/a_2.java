package org.a.a.b;

/**
 * Arithmetic helper for millisecond spans.
 */
public class a_2
{
    /**
     * Returns the first value less the second, e.g. a(5000, 2000) is 3000.
     */
    public static long a(long val1, long val2)
    {
        return val1 - val2;
    }
}
