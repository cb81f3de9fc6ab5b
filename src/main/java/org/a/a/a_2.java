package org.a.a;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class a_2
{
    private static final b a = new b();

    /**
     * Volatile field read on every call; by default it holds b, which returns
     * System.currentTimeMillis.
     */
    private volatile static a_3 b = a_2.a;

    private static final AtomicReference<Map<String, Object>> c = new AtomicReference<Map<String, Object>>();

    public static final long a()
    {
        return b.a();
    }

    static class b implements a_3
    {
        @Override
        public long a()
        {
            return System.currentTimeMillis();
        }
    }

    public static interface a_3
    {
        public long a();
    }
}
