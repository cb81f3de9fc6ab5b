package org.a.a.a;

import org.a.a.c_2;
import org.joda.convert.ToString;

/**
 * Provides the common behaviour for millisecond spans.
 */
public abstract class a_2 implements c_2
{

    protected a_2()
    {
    }

    /**
     * Compares this span with the specified span by their millisecond length.
     *
     * @param obj the span to compare against
     * @return negative value if less, positive if greater
     * @throws NullPointerException if the object is null
     */
    public int a(c_2 obj)
    {
        // Compares explicitly rather than subtracting, because the difference of two longs can
        // overflow and a cast to int would lose its sign.
        long thisMillis = this.c();
        long otherMillis = obj.c();
        if (thisMillis < otherMillis)
        {
            return -1;
        }
        else if (thisMillis > otherMillis)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public int compareTo(c_2 obj)
    {
        return a(obj);
    }
    /**
     * Is the length of this span equal to that of another as
     * determined by comparing the millisecond length.
     *
     * @param duration to compare with, null returns false
     */
    @Override
    public boolean equals(Object duration)
    {
        if (this == duration)
        {
            return true;
        }

        // Any c_2 with the same length counts as equal, whatever its class.
        if (duration instanceof c_2 == false)
        {
            return false;
        }
        c_2 other = (c_2) duration;
        return this.c() == other.c();
    }

    /**
     * Gets a hash code for the span that is compatible with the
     * equals method.
     *
     * @return a hash code
     */
    @Override
    public int hashCode()
    {
        long len = c();
        // Folds the high 32 bits into the low ones, so equal lengths always give equal hashes.
        return (int) (len ^ (len >>> 32));
    }

    /**
     * Gets the value as a String in the ISO8601 duration format including only millisecond field.
     * <p>
     * For example, "PT6.345S" represents 6 seconds and 345 milliseconds.
     *
     * @return the value as an ISO8601 string
     */
    @Override
    @ToString
    public String toString()
    {
        long millis = c();
        StringBuffer buf = new StringBuffer();
        buf.append("PT");
        boolean negative = (millis < 0);
        org.a.a.c.a_2.a(buf, millis);

        // For example, 5 ms gives "PT5", padded to "PT0005" and then shown as PT0.005S. -5 gives
        // "PT-0005", with the zeros going after the sign.
        while (buf.length() < (negative ? 7 : 6))
        {  // pad to at least four digits so the seconds part is never empty
            buf.insert((negative ? 3 : 2), "0");
        }
        // Whole seconds drop the three millisecond digits, e.g. 6000 gives PT6S; otherwise a point
        // goes before them, e.g. 6345 gives PT6.345S.
        if ((millis / 1000) * 1000 == millis)
        {
            buf.setLength(buf.length() - 3);
        }
        else
        {
            buf.insert(buf.length() - 3, ".");
        }
        buf.append('S');
        return buf.toString();
    }
}
