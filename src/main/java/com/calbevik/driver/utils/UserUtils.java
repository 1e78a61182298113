/*
 * A singleton over the app's private user_info SharedPreferences. It holds typed get/set helpers,
 * the login token, the user cached as Gson JSON, the rong token and id, first-launch flags, and
 * per-user history lists stored as JSON arrays. Adding to or removing from a list reads the whole
 * list, changes it in memory and writes it all back. Every write uses apply, so it returns before
 * reaching disk. It also opens the login screen and shows a confirm-before-dial dialog.
 */
package com.calbevik.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.constant.ConstantSP;
import com.calbevik.driver.modules.login.bean.SaveAccountBean;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.oilgas.bean.MapBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 用户信息及本地键值存储(SharedPreferences)
 */
public class UserUtils {

    private static final String SP_NAME = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_RONG_TOKEN = "rongToken";
    private static final String KEY_RONG_ID = "rongId";
    // 是否还未同意隐私协议(首次启动)
    private static final String KEY_USER_STATUS = "userStatus";

    // 从H5进入钱包时是否直接去添加银行卡
    public static boolean isAddBank = false;

    /**
     * One Gson instance serves every JSON read and write in this class.
     */
    private final Gson gson = new Gson();

    private UserUtils() {
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * guarantees a single instance.
     */
    private static class Holder {
        private static final UserUtils INSTANCE = new UserUtils();
    }

    public static UserUtils getInstance() {
        return Holder.INSTANCE;
    }

    private SharedPreferences sp() {
        // Looked up on every call; getSharedPreferences returns the same object for the same name
        // within a process, so there is no separate cache.
        return MyApplicationLike.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Missing keys read as an empty string, which StringUtils.isEmpty treats as empty, as it
        // does a stored "null".
        return sp().getString(key, "");
    }

    public void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    // 未设置时返回-1
    public int getInt(String key) {
        return sp().getInt(key, -1);
    }

    public void setBooleanValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    // 未设置时返回true
    public boolean getBooleanValueTrue(String key) {
        return sp().getBoolean(key, true);
    }

    public void setToken(String token) {
        setString(KEY_TOKEN, token);
    }

    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public boolean isLogin() {
        // Being logged in only means a non-empty token is stored; the token is not validated here.
        return StringUtils.isNotEmpty(getToken());
    }

    public void saveUserInfo(UserBean userBean) {
        // A null bean stores an empty string, which getUserInfo then reads back as a fresh
        // UserBean.
        setString(KEY_USER_INFO, userBean == null ? "" : gson.toJson(userBean));
    }

    // 未登录时返回空的UserBean(userId为0)
    public UserBean getUserInfo() {
        String json = getString(KEY_USER_INFO);
        UserBean userBean = StringUtils.isEmpty(json) ? null : gson.fromJson(json, UserBean.class);
        return userBean == null ? new UserBean() : userBean;
    }

    public void setRongToken(String rongToken) {
        setString(KEY_RONG_TOKEN, rongToken);
    }

    public String getRongToken() {
        return getString(KEY_RONG_TOKEN);
    }

    public void setRongId(String rongId) {
        setString(KEY_RONG_ID, rongId);
    }

    public boolean isUserStatus() {
        // Defaults to true when the key was never written.
        return sp().getBoolean(KEY_USER_STATUS, true);
    }

    public void setUserStatus(boolean userStatus) {
        setBooleanValue(KEY_USER_STATUS, userStatus);
    }

    public boolean isNewUser() {
        // Defaults to false until setNewUser stores a value.
        return sp().getBoolean(ConstantSP.SP_NEW_USER, false);
    }

    public void setNewUser(boolean newUser) {
        setBooleanValue(ConstantSP.SP_NEW_USER, newUser);
    }

    // 退出登录：清除本地登录信息
    public void logout() {
        // Removes only the token, user info and rong keys; the privacy flag, new-user flag,
        // histories and saved accounts remain.
        sp().edit().remove(KEY_TOKEN).remove(KEY_USER_INFO).remove(KEY_RONG_TOKEN).remove(KEY_RONG_ID).apply();
    }

    // 去登录
    public void toLogin(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // 确认后拨打电话
    public void callMember(Context context, String phone, String prompt) {
        // Does nothing for an empty phone; ACTION_DIAL only opens the dialer with the number
        // filled in and does not place the call.
        if (StringUtils.isEmpty(phone)) return;
        new AlertDialog.Builder(context)
                .setMessage(prompt)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }

    private <T> List<T> getList(String key, Type type) {
        String json = getString(key);
        // A missing key, or JSON that parses to null, gives a new empty ArrayList, so callers can
        // add to and remove from the result.
        List<T> list = StringUtils.isEmpty(json) ? null : gson.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    private void setList(String key, List<?> list) {
        setString(key, gson.toJson(list));
    }

    // 搜索历史，最新的在前
    public List<String> getSearchHistory(long userId) {
        // The key is suffixed with userId, so each user keeps separate history.
        return getList(ConstantSP.SP_SEARCH_HISTORY + userId, new TypeToken<List<String>>() {}.getType());
    }

    public List<String> saveSearchHistory(long userId, String text) {
        List<String> list = getSearchHistory(userId);
        // Removing before inserting at index 0 moves a repeated search to the front instead of
        // duplicating it: [b, a] plus a becomes [a, b]. The list has no size cap.
        list.remove(text);
        list.add(0, text);
        setList(ConstantSP.SP_SEARCH_HISTORY + userId, list);
        return list;
    }

    // 清空搜索历史
    public void deleteSearchHistoryItem(long userId) {
        // This overload clears the user's whole history key; the two-argument overload removes one
        // entry.
        sp().edit().remove(ConstantSP.SP_SEARCH_HISTORY + userId).apply();
    }

    public void deleteSearchHistoryItem(long userId, String text) {
        List<String> list = getSearchHistory(userId);
        list.remove(text);
        setList(ConstantSP.SP_SEARCH_HISTORY + userId, list);
    }

    // 地图路线搜索历史，最新的在前
    public List<MapBean> getMapHistory(long userId) {
        return getList(ConstantSP.SP_MAP_HISTORY + userId, new TypeToken<List<MapBean>>() {}.getType());
    }

    public void saveMapHistory(long userId, MapBean mapBean) {
        List<MapBean> list = getMapHistory(userId);
        // Entries match on start and end address only, so saving the same route again replaces the
        // old entry and puts it first.
        removeMap(list, mapBean);
        list.add(0, mapBean);
        setList(ConstantSP.SP_MAP_HISTORY + userId, list);
    }

    public void deleteMapHistoryItem(long userId, MapBean mapBean) {
        List<MapBean> list = getMapHistory(userId);
        removeMap(list, mapBean);
        setList(ConstantSP.SP_MAP_HISTORY + userId, list);
    }

    private void removeMap(List<MapBean> list, MapBean mapBean) {
        // Iterator.remove drops every matching entry during the loop without a
        // ConcurrentModificationException.
        Iterator<MapBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            MapBean bean = iterator.next();
            if (Objects.equals(bean.getStartAddress(), mapBean.getStartAddress())
                    && Objects.equals(bean.getEndAddress(), mapBean.getEndAddress())) {
                iterator.remove();
            }
        }
    }

    // 记住的账号密码，最近保存的在最后
    public List<SaveAccountBean> getAccountPassword() {
        return getList(ConstantSP.SP_ACCOUNT_PASSWORD, new TypeToken<List<SaveAccountBean>>() {}.getType());
    }

    public void saveAccountPassword(String phone, String password) {
        // Any earlier entry for the phone is removed first, so each phone appears once and the
        // newest save goes last.
        List<SaveAccountBean> list = removeAccount(phone);
        list.add(new SaveAccountBean(phone, password));
        setList(ConstantSP.SP_ACCOUNT_PASSWORD, list);
    }

    public void deleteAccountPasswordItem(String phone) {
        setList(ConstantSP.SP_ACCOUNT_PASSWORD, removeAccount(phone));
    }

    /**
     * Returns the freshly read list minus every entry whose phone equals the argument; the caller
     * writes it back.
     */
    private List<SaveAccountBean> removeAccount(String phone) {
        List<SaveAccountBean> list = getAccountPassword();
        Iterator<SaveAccountBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next().getPhone(), phone)) {
                iterator.remove();
            }
        }
        return list;
    }
}
