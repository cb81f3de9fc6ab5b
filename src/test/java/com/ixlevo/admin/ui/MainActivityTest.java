/*
 * Covers MainActivity's report, side menu, back handling and logout. The report takes its range
 * from two toolbar menu items whose titles hold the begin and end dates. pick() opens an item's
 * date dialog and confirms a date. price() forces a layout so that row holders exist to be read.
 * find() walks a view tree for the first view of a type, and is used to get the toolbar's
 * navigation button and the dialogs' date pickers.
 */
package com.ixlevo.admin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixlevo.admin.BackendTestBase;
import com.ixlevo.admin.R;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.ui.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class MainActivityTest extends BackendTestBase {

  @Test
  public void reportFollowsTheToolbarDates() {
    logIn();
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    Toolbar toolbar = main.findViewById(R.id.toolbar);
    assertEquals("Zhang Wei", toolbar.getTitle().toString());
    View content = main.findViewById(R.id.content);
    // Both date items start at today, and the first report answer fills 10 rows.
    idle(500);
    String today = LocalDate.now().toString();
    assertEquals(today, toolbar.getMenu().findItem(R.id.begin).getTitle().toString());
    assertEquals(today, toolbar.getMenu().findItem(R.id.end).getTitle().toString());
    waitUntil(() -> count(content) == 10);
    assertEquals("193.75", price(content, 0));

    // Moving begin back a day reloads the report. The wait checks the first price and not the row
    // count, because both answers have 10 rows.
    pick(toolbar, R.id.begin, LocalDate.now().minusDays(1));
    assertEquals(LocalDate.now().minusDays(1).toString(), toolbar.getMenu().findItem(R.id.begin).getTitle().toString());
    waitUntil(() -> "334.25".equals(price(content, 0)));

    // An end two days back is earlier than the begin date set above, so the pick is refused with a
    // toast.
    pick(toolbar, R.id.end, LocalDate.now().minusDays(2));
    assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void sideMenuShowsUserStoresAndLogoutAndBackTwiceExits() {
    logIn();
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    View cont = main.findViewById(R.id.cont);
    View left = main.findViewById(R.id.left_fragment);
    // The navigation button is the first ImageButton inside the toolbar. Opening the menu slides
    // the content right by 70% of its width.
    View nav = find(main.findViewById(R.id.toolbar), ImageButton.class);
    nav.performClick();
    idle(600);
    assertTrue(cont.getWidth() > 0);
    // Allows 1 px either way; for example, a 1080 px wide view should be moved by 756.
    assertEquals(cont.getWidth() * 0.7f, cont.getTranslationX(), 1);
    assertEquals("Zhang Wei", ((TextView) left.findViewById(R.id.tv_uName)).getText().toString());
    nav.performClick();
    idle(600);
    assertEquals(0, cont.getTranslationX(), 0);

    // With the menu open, back closes the menu and leaves the activity running.
    nav.performClick();
    idle(600);
    main.onBackPressed();
    idle(600);
    assertEquals(0, cont.getTranslationX(), 0);
    assertFalse(main.isFinishing());

    RecyclerView menu = left.findViewById(R.id.recyclerView);
    // The first side-menu row opens StoreActivity.
    View row = menu.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("门店管理", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    row.performClick();
    assertEquals(StoreActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    // With the menu closed, the first back only shows the exit toast. A second back cancels that
    // toast and finishes the activity.
    main.onBackPressed();
    idle(10);
    assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    assertTrue(main.isFinishing());
  }

  @Test
  public void logoutAsksThenClearsTheSessionAndOpensLogon() {
    logIn();
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    main.findViewById(R.id.logout).performClick();
    // The logout confirmation is a framework android.app.AlertDialog, unlike the support
    // AlertDialog that the date picks use.
    android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("确认退出吗?", shadowOf(dialog).getMessage().toString());
    assertTrue(SessionManager.isLoggedIn());
    // Confirming clears the session, finishes main and opens LogonActivity.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(10);
    assertFalse(SessionManager.isLoggedIn());
    assertTrue(main.isFinishing());
    next(main, LogonActivity.class);
  }

  private static void pick(Toolbar toolbar, int item, LocalDate date) {
    toolbar.getMenu().performIdentifierAction(item, 0);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    find(dialog.getWindow().getDecorView(), DatePicker.class)
        .updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(10);
  }

  private static <T extends View> T find(View view, Class<T> type) {
    // Returns null when nothing matches, and callers use the result without a check.
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static int count(View content) {
    return ((RecyclerView) content.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
  }

  private static String price(View content, int row) {
    RecyclerView list = content.findViewById(R.id.recyclerView);
    // A layout of 1080 × 4000 gives holders to the visible rows. Returning null while no holder is
    // attached lets waitUntil keep polling.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
    return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.price)).getText().toString();
  }
}
