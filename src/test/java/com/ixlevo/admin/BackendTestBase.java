package com.ixlevo.admin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixlevo.admin.network.ApiConfig;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.uinew.NewLoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import posstub.PosServer;

/**
 * Starts the back-end stand-in (stubs/) on a free port for each test, points ApiConfig at it and
 * starts each test logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
  protected HttpServer server;

  @Before
  public void startBackend() {
    server = PosServer.start(0);
    String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    ApiConfig.baseUrl = root + "pos-mobile/";
    ApiConfig.fileBaseUrl = root + "pos-fs/";
    SessionManager.clearSession();
  }

  @After
  public void stopBackend() {
    server.stop(0);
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
