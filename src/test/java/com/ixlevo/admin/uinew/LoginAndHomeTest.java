/*
 * Robolectric tests of the launch, login, home-menu and logout flows, built on BackendTestBase,
 * which provides logIn, idle, waitUntil, next and imageShown. Some tests call logIn() first. The
 * rest drive the login screen or open home with no session. Each test acts through an activity's
 * views, then checks where control went from the intents that were started. It also checks what
 * SessionManager and PrefsUtils hold afterwards. The two private helpers fill and submit the login
 * form and read a TextView's text.
 */
package com.ixlevo.admin.uinew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixlevo.admin.BackendTestBase;
import com.ixlevo.admin.R;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.ui.goods.GoodsActivity;
import com.ixlevo.admin.ui.main.EmptyActivity;
import com.ixlevo.admin.ui.store.StoreActivity;
import com.ixlevo.admin.uinew.check.CheckActivity;
import com.ixlevo.admin.uinew.sale.NewSaleActivity;
import com.ixlevo.admin.uinew.sys.SysActivity;
import com.ixlevo.admin.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginAndHomeTest extends BackendTestBase {

  @Test
  public void launcherOpensHomeWhenASessionIsSaved() {
    logIn();
    // With a saved session the welcome screen is expected to lead to home, not to login. The
    // idle(2000) comes before next() because the welcome screen is not expected to move on at
    // once.
    NewWelcomeActivity welcome = Robolectric.setupActivity(NewWelcomeActivity.class);
    idle(2000);
    NewMainActivity home = next(welcome, NewMainActivity.class);
    assertTrue(welcome.isFinishing());
    // The home header must show the user name of the session that logIn() saved.
    assertEquals("Zhang Wei", text(home, R.id.tv_login_UserName));
  }

  @Test
  public void loginSavesTheSessionOpensHomeAndKeepsTheUserName() {
    // submit returns the same activity, so one line both creates the login screen and sends the
    // form.
    NewLoginActivity login = submit(Robolectric.setupActivity(NewLoginActivity.class), "admin", "admin123");
    // The login answer arrives asynchronously, so the test waits for SessionManager to report a
    // session before asking which screen was started.
    waitUntil(SessionManager::isLoggedIn);
    next(login, NewMainActivity.class);
    assertTrue(login.isFinishing());
    String token = SessionManager.getToken();
    // The five getters are joined with spaces so that one assertion compares all of them, in the
    // order written here, and shows every value when it fails.
    assertEquals("U001 Zhang Wei admin C001 S01", SessionManager.getUserId() + " " + SessionManager.getCompanyId()
        + " " + SessionManager.getRoleName() + " " + SessionManager.getShopName() + " " + SessionManager.getShopId());
    // Serializing the saved entity with Gson reads its fields by their JSON names, so this check
    // depends on those names, shopIdValue among them. The saved token must equal the one
    // SessionManager holds.
    JsonObject saved = new Gson().toJsonTree(PrefsUtils.getSavedEntity()).getAsJsonObject();
    assertEquals("U001 Zhang Wei admin C001 S01 " + token, saved.get("userId").getAsString() + " "
        + saved.get("companyId").getAsString() + " " + saved.get("roleName").getAsString() + " "
        + saved.get("shopName").getAsString() + " " + saved.get("shopIdValue").getAsString() + " "
        + saved.get("token").getAsString());
    // A new login screen is expected to prefill the account field with the account that last
    // logged in.
    assertEquals("admin", text(Robolectric.setupActivity(NewLoginActivity.class), R.id.uName));
  }

  @Test
  public void loginRejectsEmptyFieldsAndAWrongPassword() {
    // An empty account is rejected before any request is made, so a short idle is enough for the
    // toast to appear.
    NewLoginActivity login = submit(Robolectric.setupActivity(NewLoginActivity.class), "", "admin123");
    idle(10);
    assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    submit(login, "admin", "");
    idle(10);
    assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    // A form rejected by validation must leave the submit button's label and its enabled state
    // unchanged.
    assertEquals("登录", text(login, R.id.submit));
    assertTrue(login.findViewById(R.id.submit).isEnabled());

    // A wrong password does go through the request, so the error toast and the button becoming
    // enabled again are both awaited rather than checked once.
    submit(login, "admin", "wrong");
    waitUntil(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
    waitUntil(() -> login.findViewById(R.id.submit).isEnabled());
    assertFalse(SessionManager.isLoggedIn());
    // A null from getNextStartedActivity means the failed login started no screen.
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void homeShowsTheCompanyAndSevenTilesThatOpenTheirScreens() {
    logIn();
    NewMainActivity home = Robolectric.setupActivity(NewMainActivity.class);
    assertEquals("Zhang Wei", text(home, R.id.tv_login_UserName));
    RecyclerView grid = home.findViewById(R.id.recyclerView);
    // titles and screens are parallel arrays indexed by adapter position: tile i must show
    // titles[i] and open screens[i]. Two tiles share EmptyActivity.
    String[] titles = {"销售", "盘点", "商品", "会员", "员工", "门店", "系统"};
    Class<?>[] screens = {NewSaleActivity.class, CheckActivity.class, GoodsActivity.class,
        EmptyActivity.class, EmptyActivity.class, StoreActivity.class, SysActivity.class};
    assertEquals(7, grid.getAdapter().getItemCount());
    Intent staff = null;
    for (int i = 0; i < 7; i++) {
      // Each pass measures and lays out the grid at 1080 by 4000 px so that the holder for
      // position i is bound. Without a layout pass, findViewHolderForAdapterPosition returns null.
      grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      grid.layout(0, 0, 1080, 4000);
      View tile = grid.findViewHolderForAdapterPosition(i).itemView;
      assertEquals(titles[i], ((TextView) tile.findViewById(R.id.tv_menuName)).getText().toString());
      ImageView icon = tile.findViewById(R.id.iv_menuImg);
      // Every tile's icon must come to show an image before its tile is clicked.
      waitUntil(() -> imageShown(icon));
      tile.performClick();
      // getNextStartedActivity removes the intent it returns, so each click is matched to exactly
      // one started screen.
      Intent opened = shadowOf(home).getNextStartedActivity();
      assertEquals(screens[i].getName(), opened.getComponent().getClassName());
      // Only the intent from position 4, the fifth tile, is kept. It is used below to start
      // EmptyActivity the way the home screen would.
      staff = i == 4 ? opened : staff;
    }
    // The assertions bracket the empty screen closing itself: it is still open after idle(600) and
    // finishing after a further idle(200).
    EmptyActivity empty = Robolectric.buildActivity(EmptyActivity.class, staff).setup().get();
    idle(600);
    assertFalse(empty.isFinishing());
    idle(200);
    assertTrue(empty.isFinishing());
  }

  @Test
  public void homeWhenLoggedOutGoesToLogin() {
    // There is no logIn() here, so home must send the user to login and finish itself.
    NewMainActivity home = Robolectric.setupActivity(NewMainActivity.class);
    next(home, NewLoginActivity.class);
    assertTrue(home.isFinishing());
  }

  @Test
  public void logoutAsksThenClearsTheSessionAndOpensLogin() {
    logIn();
    SysActivity sys = Robolectric.setupActivity(SysActivity.class);
    sys.findViewById(R.id.tv_exit).performClick();
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    // The negative button only closes the dialog. The session stays and no screen is started.
    ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(10);
    assertFalse(ask.isShowing());
    assertTrue(SessionManager.isLoggedIn());
    assertNull(shadowOf(sys).getNextStartedActivity());

    // The second tap is answered with the positive button, which must end the session.
    sys.findViewById(R.id.tv_exit).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(10);
    assertFalse(SessionManager.isLoggedIn());
    // Logout keeps a saved entity but sets its token to an empty string.
    assertEquals("", new Gson().toJsonTree(PrefsUtils.getSavedEntity()).getAsJsonObject().get("token").getAsString());
    // peekNextStartedActivity leaves the intent queued so that next() below can still take it;
    // getNextStartedActivity would remove it.
    Intent intent = shadowOf(sys).peekNextStartedActivity();
    assertNotNull(intent);
    // FLAG_ACTIVITY_CLEAR_TASK makes the login screen start in a cleared task instead of on top of
    // the current screens.
    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    next(sys, NewLoginActivity.class);
    assertTrue(sys.isFinishing());
  }

  /**
   * Sets both fields and taps submit on the given screen. It returns that screen so one activity
   * can be submitted several times, as the rejection test does.
   */
  private static NewLoginActivity submit(NewLoginActivity login, String user, String password) {
    ((EditText) login.findViewById(R.id.uName)).setText(user);
    ((EditText) login.findViewById(R.id.pwd)).setText(password);
    login.findViewById(R.id.submit).performClick();
    return login;
  }

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
