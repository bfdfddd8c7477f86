/*
 * Singleton that stores the current user as Gson JSON under the key "user" in a private
 * preferences file. Every query reads and parses it again, so login and VIP checks reflect the
 * last saveUser or logOut.
 */
package com.melrivel.ptu.loginAndVip;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melrivel.ptu.App;
import com.melrivel.ptu.loginAndVip.model.User;

/**
 * The logged-in user, kept in preferences across starts.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Needs App.onCreate to have run, since it goes through the static App context.
        return App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public User getCurUser() {
        String json = prefs().getString("user", null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    public void saveUser(User user) {
        prefs().edit().putString("user", gson.toJson(user)).apply();
    }

    public void logOut() {
        prefs().edit().remove("user").apply();
    }

    public boolean isLogin() {
        return getCurUser() != null;
    }

    public boolean isVip() {
        User user = getCurUser();
        return user != null && user.getIsVip() == 1;
    }
}
