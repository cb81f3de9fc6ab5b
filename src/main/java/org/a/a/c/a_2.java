package org.a.a.c;

import java.io.IOException;

/**
 * Miscellaneous formatting utilities.
 */
public class a_2
{

    /**
     * log 10
     */
    private static final double a = Math.log(10.0);

    /**
     * Appends the specified value to an Appendable.
     *
     * @param out   to append value to
     * @param value to append
     * @throws IOException if thrown by out
     */
    public static void a(Appendable out, int value) throws IOException
    {
        if (value < 0)
        {
            out.append('-');
            // MIN_VALUE has no positive int counterpart and negating it stays negative, so its
            // digits are written directly.
            if (value == Integer.MIN_VALUE)
            {
                out.append("2147483648");
                return;
            }
            value = -value;
        }

        if (value < 10)
        {
            out.append((char) (value + '0'));

        }
        else if (value < 100)
        {
            // Calculate value div 10 without a divide instruction.
            int t = (value + 1) * 13421772 >> 27;
            // For example, value 47 gives (48 × 13421772) >> 27 = 4, the tens digit. This holds
            // for 10 to 99 without int overflow.
            out.append((char) (t + '0'));

            // Append remainder by calculating (value - t * 10) via shifts
            out.append((char) (value - ((t << 3) + (t << 1)) + '0'));

        }
        else
        {
            // Three or more digits use the library conversion.
            out.append(Integer.toString(value));
        }
    }

    /**
     * Appends the specified value to an Appendable.
     *
     * @param out   to append value to
     * @param value to append
     * @throws IOException if thrown by out
     */
    public static void a(Appendable out, long value) throws IOException
    {
        // Use the int overload if value fits in an int.
        int v = (int) value;
        // The cast round-trips only when the value fits in 32 bits. For example, 2^31 casts to
        // Integer.MIN_VALUE and so differs.
        if (v == value)
        {
            a(out, v);
        }
        else
        {
            out.append(Long.toString(value));
        }
    }

    /**
     * Appends the specified value to a StringBuffer.
     *
     * @param buf   to append value to
     * @param value to append
     */
    public static void a(StringBuffer buf, long value)
    {
        try
        {
            a((Appendable) buf, value);
        }
        catch (IOException e)
        {
            // StringBuffer never throws IOException.
        }
    }

}
