/*
 * Keeps the logged-in user in one static UserInfo, loaded from saved preferences when the class
 * first loads and written back only by saveSession or clearSession. A session counts as logged in
 * while its token is non-empty. runAfterLogin lets ApiCaller hold a request until the login screen
 * broadcasts login, or drop it on unlogin, using a pair of linked receivers and
 * RequestCallbackRegistry. handleForcedLogout wipes the session and restarts at the login screen.
 */
package com.ixlevo.admin.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.ixlevo.admin.ui.LogonActivity;
import com.ixlevo.admin.uinew.NewLoginActivity;
import com.ixlevo.admin.util.PrefsUtils;

import app.log.AppLogger;
import com.common.app.AppContext;

/**
 * 登录 session 管理类
 */
public class SessionManager {
    private static final UserInfo userInfo = new UserInfo();

    static {
        // 取出已保存的用户信息
        UserInfo entity = PrefsUtils.getSavedEntity();
        // With nothing saved, reset() gives status -1 and empty strings, which isLoggedIn reads as
        // logged out.
        if (entity == null) {
            userInfo.reset();
        } else {
            // Fields are copied into the existing final instance rather than replacing it.
            userInfo.status = entity.status;
            userInfo.token = entity.token;
            userInfo.companyId = entity.companyId;
            userInfo.realName = entity.realName;
            userInfo.shopName = entity.shopName;
            userInfo.shopIdValue = entity.shopIdValue;
            userInfo.avatar = entity.avatar;
            userInfo.email = entity.email;
            userInfo.shopId = entity.shopId;
            userInfo.phone = entity.phone;
            userInfo.userId = entity.userId;
            userInfo.roleName = entity.roleName;
        }

    }

    /**
     * 获取 token
     */
    public static String getToken() {
        return userInfo.token;
    }

    /**
     * Setters change memory only; call saveSession to keep the value across restarts.
     */
    public static void setToken(String token) {
        userInfo.token = token;
    }

    /**
     * 强制下线，清除 session，拉起登录页
     */
    public static boolean handleForcedLogout(int errorCode) {
        // Example: 999 clears the session, opens NewLoginActivity in a fresh task and returns
        // false; any other code does nothing and returns true.
        boolean needForcedLogout = 999 == errorCode;
        if (needForcedLogout) {
            clearSession();

            Application application = AppContext.getApplication();
            // CLEAR_TASK removes existing screens; NEW_TASK is required when starting an Activity
            // from the application context.
            application.startActivity(new Intent(application.getApplicationContext(), NewLoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return !needForcedLogout;
    }

    /**
     * 登陆成功后的回调
     */
    public static boolean runAfterLogin(Runnable task) {
        // Returns true when the task ran at once, and false when it was parked for a later login.
        boolean loggedIn = isLoggedIn();
        if (loggedIn) {
            // 若已登录，则直接回调
            task.run();
        } else {
            // 保存登陆后的回调广播
            // 若登陆，执行该任务
            // 若不登录，无需执行
            Application application = AppContext.getApplication();
            // The task's hash code is its registry id; a second parked task with the same hash
            // replaces the first.
            final int requestId = task.hashCode();
            RequestCallbackRegistry.add(requestId, task);
            LoginReceiver loginReceiver = new LoginReceiver(requestId);
            UnloginReceiver unloginReceiver = new UnloginReceiver(requestId);
            // Each receiver knows its partner, so whichever broadcast arrives first unregisters
            // both, and the task is either run once or dropped once.
            loginReceiver.setLinkedReceiver(unloginReceiver);
            unloginReceiver.setLinkedReceiver(loginReceiver);
            AppContext.registerReceiver(loginReceiver, new IntentFilter("login"));
            AppContext.registerReceiver(unloginReceiver, new IntentFilter("unlogin"));
            // 登陆
            Intent intent = LogonActivity.createIntent(application);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
        return loggedIn;
    }

    public static String getUserId() {
        return userInfo.userId;
    }

    public static void setUserId(String userId) {
        userInfo.userId = userId;
    }

    public static String getCompanyId() {
        return userInfo.companyId;
    }

    public static void setCompanyId(String companyId) {
        userInfo.companyId = companyId;
    }

    public static String getShopName() {
        return userInfo.shopName;
    }

    public static void setShopName(String shopName) {
        userInfo.shopName = shopName;
    }


    /**
     * Reads and writes shopIdValue; the separate shopId field is touched only by loading, reset
     * and clearSession.
     */
    public static String getShopId() {
        return userInfo.shopIdValue;
    }

    public static void setShopId(String shopId) {
        userInfo.shopIdValue = shopId;
    }

    public static String getRoleName() {
        return userInfo.roleName;
    }

    public static void setRoleName(String roleName) {
        userInfo.roleName = roleName;
    }

    /**
     * 保存 session
     */
    public static void saveSession() {
        PrefsUtils.saveEntity(userInfo);
    }

    /**
     * 是否已经登陆
     */
    public static boolean isLoggedIn() {
        // An empty or null token means logged out, whatever status holds.
        return !(TextUtils.isEmpty(userInfo.token));
    }

    /**
     * 清理 session
     */
    public static void clearSession() {
        // Unlike UserInfo.reset, this also persists the cleared values.
        userInfo.status = "-1";
        userInfo.token = "";
        userInfo.companyId = "";
        userInfo.realName = "";
        userInfo.shopName = "";
        userInfo.shopIdValue = "";
        userInfo.avatar = "";
        userInfo.email = "";
        userInfo.shopId = "";
        userInfo.phone = "";
        userInfo.userId = "";
        userInfo.roleName = "";
        saveSession();
    }

    /**
     * 用户信息
     */
    public static class UserInfo {
        String status;
        String token;
        String companyId;
        String realName;
        String shopName;
        String shopIdValue;
        String avatar;
        String email;
        String userId;
        String phone;
        String shopId;
        String roleName;

        /**
         * Sets the same values as clearSession but does not save them.
         */
        void reset() {
            status = "-1";
            token = "";
            companyId = "";
            realName = "";
            phone = "";
            shopId = "";
            shopName = "";
            shopIdValue = "";
            avatar = "";
            email = "";
            userId = "";
            roleName = "";
        }
    }

    /**
     * 登录成功后的回调广播
     */
    private static class LoginReceiver extends BroadcastReceiver {
        private int requestId;
        private BroadcastReceiver linkedReceiver;

        public LoginReceiver(int requestId) {
            this.requestId = requestId;
        }

        public void setLinkedReceiver(BroadcastReceiver linkedReceiver) {
            this.linkedReceiver = linkedReceiver;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each unregister is tried separately, so a failure on one still lets the other and
            // the parked task proceed.
            try {
                AppContext.unregisterReceiver(this);
            } catch (Exception e) {
                AppLogger.logError(e, "");
            }
            try {
                if (linkedReceiver != null) {
                    AppContext.unregisterReceiver(linkedReceiver);
                }
            } catch (Exception e) {
                AppLogger.logError(e, "");
            }
            // Runs the parked request, which re-checks the network before sending.
            RequestCallbackRegistry.runAndRemove(requestId);
        }
    }

    /**
     * 未登录、清空回调任务广播
     */
    private static class UnloginReceiver extends BroadcastReceiver {
        private int requestId;
        private BroadcastReceiver linkedReceiver;

        private UnloginReceiver(int requestId) {
            this.requestId = requestId;
        }

        public void setLinkedReceiver(BroadcastReceiver linkedReceiver) {
            this.linkedReceiver = linkedReceiver;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AppContext.unregisterReceiver(this);
            } catch (Exception e) {
                AppLogger.logError(e, "");
            }

            try {
                if (linkedReceiver != null) {
                    AppContext.unregisterReceiver(linkedReceiver);
                }
            } catch (Exception e) {
                AppLogger.logError(e, "");
            }
            // Only discards the parked task; its request is never sent.
            RequestCallbackRegistry.remove(requestId);
        }
    }
}
