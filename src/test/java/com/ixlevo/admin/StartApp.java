package com.ixlevo.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixlevo.admin.network.ApiConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import posstub.PosServer;

/**
 * Starts the app: runs the manifest's launcher activity under Robolectric, follows the screens it
 * opens while it starts up, and saves the screen it reaches as target/screen.png. It talks to the
 * back end at the system property pos.server, or to a stand-in (stubs/) started here when that is
 * not set. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    HttpServer server = null;
    if (System.getProperty("pos.server") == null) {
      server = PosServer.start(0);
      String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      ApiConfig.baseUrl = root + "pos-mobile/";
      ApiConfig.fileBaseUrl = root + "pos-fs/";
    }
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = null;
    for (int screens = 0; intent != null && screens < 5; screens++) {
      activity = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().get();
      for (int i = 0; i < 40; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
      }
      intent = shadowOf(app).getNextStartedActivity();
    }
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + png);
    if (server != null) {
      server.stop(0);
    }
  }
}
