/*
 * Wraps the private "user_session" preferences file and stores each task field as a string under
 * its own key. The setters write through apply, and the two getters read back the add type and the
 * current task. Each getter gives "" when its key was never stored. All instances open the same
 * file, so a value written through one is seen by every other.
 */
package com.dralanor.download.howtodownloadadharcard.data;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSession {

    /**
     * getTaskViewType reads the value stored under this key, so the setter and the getter stay
     * paired through this constant despite their different names.
     */
    private static final String KEY_ADD_TYPE = "add_type";
    private static final String KEY_CURRENT_TASK = "current_task";

    private final SharedPreferences preferences;

    public UserSession(Context context) {
        // Context returns one shared preferences object per file name in a process, so every
        // UserSession sees the same in-memory values.
        preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply updates memory at once and writes to disk later, so a getter called right after
        // sees the new value. A null value removes the key instead of storing it.
        preferences.edit().putString(key, value).apply();
    }

    public void setAddType(String addType) { put(KEY_ADD_TYPE, addType); }

    public void setUserId(String userId) { put("user_id", userId); }

    public void setUniqueId(String uniqueId) { put("unique_id", uniqueId); }

    public void setReferral(String referral) { put("referral", referral); }

    public void setSubAppTask(String subAppTask) { put("sub_app_task", subAppTask); }

    public void setSubAppWork(String subAppWork) { put("sub_app_work", subAppWork); }

    public void setSubAppIds(String subAppIds) { put("sub_app_ids", subAppIds); }

    public void setGoogleBannerId(String googleBannerId) { put("google_banner_id", googleBannerId); }

    public void setGoogleInterId(String googleInterId) { put("google_inter_id", googleInterId); }

    public void setFbBannerId(String fbBannerId) { put("fb_banner_id", fbBannerId); }

    public void setFbInterId(String fbInterId) { put("fb_inter_id", fbInterId); }

    public void setFbNativeId(String fbNativeId) { put("fb_native_id", fbNativeId); }

    public void setTime(String time) { put("time", time); }

    public void setCurrentTask(String currentTask) { put(KEY_CURRENT_TASK, currentTask); }

    public void setMainAppPkg(String mainAppPkg) { put("main_app_pkg", mainAppPkg); }

    /**
     * Returns what setAddType stored; SharedTaskTest maps "0" to task_view and "1" to
     * task_view_fb.
     */
    public String getTaskViewType() {
        return preferences.getString(KEY_ADD_TYPE, "");
    }

    public String getCurrentTask() {
        return preferences.getString(KEY_CURRENT_TASK, "");
    }
}
