/*
 * Exercises the older welcome, logon and placeholder screens. The welcome test idles around the
 * three-second mark and checks which screen follows, once logged out and once logged in. The logon
 * test starts logged out, so opening the store list leads to LogonActivity. It then checks
 * empty-field, wrong-password and correct-password submits, and that the store list's waiting
 * request fills the list after login.
 */
package com.ixlevo.admin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixlevo.admin.BackendTestBase;
import com.ixlevo.admin.R;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.ui.main.EmptyActivity;
import com.ixlevo.admin.ui.store.StoreActivity;
import com.ixlevo.admin.uinew.member.MemberActivity;
import com.ixlevo.admin.uinew.staff.StaffActivity;
import com.ixlevo.admin.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class OldScreensTest extends BackendTestBase {

  @Test
  public void welcomeAnimatesItsTitleThenOpensLogonOrMain() {
    long start = SystemClock.uptimeMillis();
    WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
    TextView title = welcome.findViewById(R.id.title);
    assertEquals("后台管理", title.getText().toString());
    assertTrue(title.getAnimation() instanceof AlphaAnimation);
    // setting up already moves the looper's clock on (title animation): count the 3 s from the start
    idle(start + 2900 - SystemClock.uptimeMillis());
    // At 2.9 s nothing has been started; by 3.1 s welcome has finished and opened LogonActivity.
    assertNull(shadowOf(welcome).getNextStartedActivity());
    idle(200);
    assertTrue(welcome.isFinishing());
    next(welcome, LogonActivity.class);

    // Once logged in, the same delay leads to MainActivity instead.
    logIn();
    welcome = Robolectric.setupActivity(WelcomeActivity.class);
    idle(3100);
    next(welcome, MainActivity.class);
  }

  @Test
  public void logonIgnoresBackThenLogsInAndRunsTheWaitingRequest() {
    // logged out: the store list's request waits for a login and opens LogonActivity
    StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
    LogonActivity logon = next(store, LogonActivity.class);
    EditText name = logon.findViewById(R.id.uName);
    assertEquals("", name.getText().toString());
    // Submitting with an empty account shows a toast prompting for the account.
    logon.findViewById(R.id.submit).performClick();
    idle(10);
    assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

    // Dispatches both halves of a back press; the logon screen stays open.
    logon.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    logon.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    idle(10);
    assertFalse(logon.isFinishing());

    name.setText("admin");
    ((EditText) logon.findViewById(R.id.pwd)).setText("admin12");
    logon.findViewById(R.id.submit).performClick();
    // A wrong password ends with the server's message as a toast, submit enabled and the latest
    // dialog closed, so the user can try again.
    waitUntil(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(logon.findViewById(R.id.submit).isEnabled() && !ShadowDialog.getLatestDialog().isShowing());
    ((EditText) logon.findViewById(R.id.pwd)).setText("admin123");
    // The correct password finishes logon and opens main. The store request that was waiting then
    // runs, so its 10 rows reach the store screen, and the saved entity holds the new token.
    logon.findViewById(R.id.submit).performClick();
    RecyclerView stores = store.findViewById(R.id.recyclerView);
    waitUntil(() -> stores.getAdapter().getItemCount() == 10);
    assertEquals("Zhang Wei", SessionManager.getCompanyId());
    assertTrue(new Gson().toJson(PrefsUtils.getSavedEntity()).contains(SessionManager.getToken()));
    assertTrue(logon.isFinishing());
    next(logon, MainActivity.class);

    // A new logon screen fills the account field from what was saved.
    LogonActivity again = Robolectric.setupActivity(LogonActivity.class);
    assertEquals("admin", ((EditText) again.findViewById(R.id.uName)).getText().toString());
  }

  @Test
  public void emptyClosesAfterItsDelayMemberAndStaffHaveNoLayout() {
    EmptyActivity empty = Robolectric.setupActivity(EmptyActivity.class);
    // Reads the text as the second child of the toolbar's parent, so it depends on that layout's
    // child order.
    TextView text = (TextView) ((ViewGroup) empty.findViewById(R.id.toolbar).getParent()).getChildAt(1);
    assertEquals("暂无内容", text.getText().toString());
    // The screen closes between 700 and 900 ms after setup.
    idle(700);
    assertFalse(empty.isFinishing());
    idle(200);
    assertTrue(empty.isFinishing());

    // The member and staff screens set no content view, so their content frame has no children,
    // and they stay open.
    for (Class<? extends Activity> type : Arrays.asList(MemberActivity.class, StaffActivity.class)) {
      Activity screen = Robolectric.setupActivity(type);
      assertEquals(0, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
      assertFalse(screen.isFinishing());
    }
  }
}
