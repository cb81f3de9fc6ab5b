/*
 * Checks that the welcome screen is still open after 1000 ms of idling and that, after 1100 ms
 * more, it has handed over to the login screen with its submit button shown.
 */
package com.ixlevo.admin;

import static org.junit.Assert.assertEquals;

import com.ixlevo.admin.uinew.NewLoginActivity;
import com.ixlevo.admin.uinew.NewWelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartUpTest extends BackendTestBase {

  @Test
  public void launcherShowsLoginAfterItsDelay() {
    NewWelcomeActivity welcome = Robolectric.setupActivity(NewWelcomeActivity.class);
    idle(1000);
    assertEquals(false, welcome.isFinishing());
    idle(1100);
    NewLoginActivity login = next(welcome, NewLoginActivity.class);
    assertEquals(true, login.findViewById(R.id.submit).isShown());
  }
}
