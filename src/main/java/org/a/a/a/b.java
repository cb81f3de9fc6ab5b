package org.a.a.a;

import java.io.Serializable;

import org.a.a.c_2;

/**
 * This base class defines an interval of time, with no reference to a position on the time-line.
 */
public abstract class b extends a_2 implements Serializable, c_2
{
    /**
     * The millisecond length of this span of time
     */
    private volatile long a;

    protected b(long millis)
    {
        super();
        this.a = millis;
    }

    /**
     * Takes a start and end instant and passes them to org.a.a.b.a_2.a with end first.
     */
    protected b(long start, long end)
    {
        super();
        this.a = org.a.a.b.a_2.a(end, start);
    }

    @Override
    public long c()
    {
        return a;
    }
}
