/*
 * Robolectric tests of how API calls treat the session. A token the back end does not know ends
 * the session, and error codes show their message as a toast. A missing network stops the login
 * request before it is sent. A request made while logged out still runs once LogonActivity logs
 * in. Each case is reached through real screens, except one error code, which is fed to
 * ApiCaller.onError directly.
 */
package com.ixlevo.admin.uinew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlevo.admin.BackendTestBase;
import com.ixlevo.admin.R;
import com.ixlevo.admin.model.entity.Check;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.response.BaseResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.ui.LogonActivity;
import com.ixlevo.admin.ui.store.StoreActivity;
import com.ixlevo.admin.uinew.check.CheckDetailActivity;
import com.ixlevo.admin.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SessionRulesTest extends BackendTestBase {

  @Test
  public void anUnknownTokenLogsOutAndOpensLogin() {
    logIn();
    // Only the token is replaced after logIn(), so the rest of the session is still in place when
    // StoreActivity makes its first request.
    SessionManager.setToken("bogus");
    Robolectric.setupActivity(StoreActivity.class);
    waitUntil(() -> !SessionManager.isLoggedIn());
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    // The logout must also clear the rest of the saved session: the company id becomes empty and
    // the stored JSON holds an empty token.
    assertEquals("", SessionManager.getCompanyId());
    assertTrue(new com.google.gson.Gson().toJson(PrefsUtils.getSavedEntity()).contains("\"token\":\"\""));
  }

  @Test
  public void serverErrorCodesShowTheirMessage() {
    logIn();
    // A check id the account cannot load must only produce a toast carrying the error message; the
    // session stays.
    Check check = new Check();
    check.setId("CK999");
    Robolectric.buildActivity(CheckDetailActivity.class,
        CheckDetailActivity.newIntent(RuntimeEnvironment.getApplication(), check)).setup();
    waitUntil(() -> "No checks with id CK999".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(SessionManager.isLoggedIn());
    // The stand-in never answers 10401.
    new ApiCaller<BaseResponse>() {
      @Override
      protected Activity getActivity() {
        return null;
      }

      @Override
      protected BaseRequest createRequest() {
        return null;
      }
    }.onError(10401, "No permission");
    idle(10);
    assertEquals("No permission", ShadowToast.getTextOfLatestToast());
    assertTrue(SessionManager.isLoggedIn());
  }

  @Test
  public void withoutANetworkNothingIsSent() {
    ConnectivityManager connectivity = (ConnectivityManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network info, pressing submit must toast at once. The button keeps its label
    // and stays enabled, and no session appears.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
    ((EditText) login.findViewById(R.id.uName)).setText("admin");
    ((EditText) login.findViewById(R.id.pwd)).setText("admin123");
    login.findViewById(R.id.submit).performClick();
    idle(10);
    assertEquals("无可用网络", ShadowToast.getTextOfLatestToast());
    TextView submit = login.findViewById(R.id.submit);
    assertEquals("登录", submit.getText().toString());
    assertTrue(submit.isEnabled());
    assertFalse(SessionManager.isLoggedIn());
  }

  @Test
  public void aRequestMadeLoggedOutRunsAfterLogonLogsIn() {
    // Opening StoreActivity while logged out starts LogonActivity, and the store list stays empty
    // until a login happens.
    StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LogonActivity.class.getName(), intent.getComponent().getClassName());
    RecyclerView rows = store.findViewById(R.id.recyclerView);
    idle(10);
    assertEquals(0, rows.getAdapter().getItemCount());

    // LogonActivity is built from the exact intent that StoreActivity caused, so it gets the same
    // extras. After the login succeeds, the earlier list request is expected to run and fill the
    // original StoreActivity's list with 10 rows.
    LogonActivity logon = Robolectric.buildActivity(LogonActivity.class, intent).setup().get();
    ((EditText) logon.findViewById(R.id.uName)).setText("admin");
    ((EditText) logon.findViewById(R.id.pwd)).setText("admin123");
    logon.findViewById(R.id.submit).performClick();
    waitUntil(() -> rows.getAdapter().getItemCount() == 10);
    assertTrue(SessionManager.isLoggedIn());
  }
}
