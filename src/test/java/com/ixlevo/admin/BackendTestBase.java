package com.ixlevo.admin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonRequest;
import com.ixlevo.admin.network.ApiConfig;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.network.VolleyQueueHolder;
import com.ixlevo.admin.uinew.NewLoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import posstub.PosServer;

/**
 * Starts the back-end stand-in (stubs/) on a free port for each test, points ApiConfig at it and
 * starts each test logged out. It records the requests that the app queues.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
  protected HttpServer server;
  /** Url and body of each request the app queued, in order. */
  protected final List<String> sent = Collections.synchronizedList(new ArrayList<>());
  /** Requests queued and not yet finished. */
  protected final AtomicInteger pending = new AtomicInteger();
  private final RequestQueue.RequestEventListener recorder = (request, event) -> {
    if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
      pending.incrementAndGet();
      sent.add(request.getUrl() + " "
          + new String(((JsonRequest<?>) request).getBody(), StandardCharsets.UTF_8));
    } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
      pending.decrementAndGet();
    }
  };

  @Before
  public void startBackend() {
    server = PosServer.start(0);
    String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    ApiConfig.baseUrl = root + "pos-mobile/";
    ApiConfig.fileBaseUrl = root + "pos-fs/";
    SessionManager.clearSession();
    VolleyQueueHolder.requestQueue.addRequestEventListener(recorder);
  }

  @After
  public void stopBackend() {
    VolleyQueueHolder.requestQueue.removeRequestEventListener(recorder);
    server.stop(0);
  }

  /** The bodies of the requests the app queued to the given path, in order. */
  protected List<String> bodiesTo(String path) {
    List<String> bodies = new ArrayList<>();
    synchronized (sent) {
      for (String request : sent) {
        if (request.startsWith(ApiConfig.baseUrl + path + " ")) {
          bodies.add(request.substring(ApiConfig.baseUrl.length() + path.length() + 1));
        }
      }
    }
    return bodies;
  }

  /** Runs the main looper (and its clock) by the given time. */
  protected static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Runs the main looper until the condition holds; answers come from Volley's threads. */
  protected static void waitUntil(BooleanSupplier condition) {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      idle(10);
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  /** Whether Glide has put the fetched image in place of the placeholder (a plain bitmap). */
  protected static boolean imageShown(ImageView image) {
    return image.getDrawable() != null && !(image.getDrawable() instanceof BitmapDrawable);
  }

  /** The activity that the given one started last, created and resumed. */
  protected static <T extends Activity> T next(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertTrue("expected " + type.getSimpleName() + " but got " + intent,
        intent != null && type.getName().equals(intent.getComponent().getClassName()));
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Logs in as admin through NewLoginActivity, as a user does. */
  protected static void logIn() {
    NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
    ((EditText) login.findViewById(R.id.uName)).setText("admin");
    ((EditText) login.findViewById(R.id.pwd)).setText("admin123");
    login.findViewById(R.id.submit).performClick();
    waitUntil(SessionManager::isLoggedIn);
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
  }
}
