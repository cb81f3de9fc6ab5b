/*
 * Runs JsonVolleyRequest.DateDeserializer from four threads at once. Each thread parses 3000
 * timestamps in its own year and counts every result that is null or formats back to a different
 * string.
 */
package com.ixlevo.admin.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DateParsingTest {
  /** Volley parses answers on four dispatcher threads; their dates must not mix. */
  @Test
  public void answersParsedOnSeveralThreadsAtOnceKeepTheirDates() throws Exception {
    JsonVolleyRequest.DateDeserializer dates = new JsonVolleyRequest.DateDeserializer();
    ExecutorService dispatchers = Executors.newFixedThreadPool(4);
    List<Future<Integer>> wrong = new ArrayList<>();
    for (int thread = 0; thread < 4; thread++) {
      final int year = 2020 + thread;
      wrong.add(dispatchers.submit(() -> {
        // Each thread uses its own SimpleDateFormat, since that class keeps mutable state and a
        // shared instance could mix results.
        SimpleDateFormat own = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        int count = 0;
        for (int i = 0; i < 3000; i++) {
          // i % 28 + 1 keeps every day valid in every month; for example, i = 29 in year 2020
          // gives "2020-06-02 05:29:00".
          String value = String.format("%d-%02d-%02d %02d:%02d:00", year, i % 12 + 1, i % 28 + 1, i % 24, i % 60);
          Date date = dates.parseDate(new JsonPrimitive(value), Date.class, null);
          // Adds 1 per mismatch, so each future must return 0.
          count += date != null && own.format(date).equals(value) ? 0 : 1;
        }
        return count;
      }));
    }
    for (Future<Integer> thread : wrong) {
      assertEquals(0, (int) thread.get());
    }
    dispatchers.shutdown();
  }
}
