/*
 * Keeps a process-wide list of open activities so code can finish them by class or all at once.
 * BaseAty adds each activity in onCreate and removes it in onDestroy.
 */
package com.talveza.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 打开中的页面栈，BaseAty在onCreate/onDestroy时加入/移除。
 */
public class ActivityStashManager {

    /**
     * Created eagerly, so every caller shares this one list.
     */
    private static final ActivityStashManager instance = new ActivityStashManager();

    /**
     * Duplicates are not checked for, and remove takes out only the first equal entry.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static ActivityStashManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    //关闭指定类的页面
    public void finishActivity(Class<?>... classes) {
        List<Class<?>> list = Arrays.asList(classes);
        // Loops over a copy so that removals made while activities finish cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Matches the exact class only, so subclasses of a listed class are not finished.
            if (list.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }

    //关闭除指定类以外的页面
    public void finishAllExceptActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            // An exact class comparison, so instances of subclasses of cls are finished too.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }
}
