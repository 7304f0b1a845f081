/*
 * This static, unsynchronized flag keeps its value across activities until code sets it back to
 * false.
 */
package org.cocos2dx.javascript;

public class Ad {
    /** 是否打开了新的页面（广告点击或文本页） */
    public static boolean isCreatedNewActivity = false;
}
