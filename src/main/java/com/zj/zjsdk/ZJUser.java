/*
 * Plain data holder for the user handed to a game's callbacks.
 */
package com.zj.zjsdk;

/**
 * The host app's user as the game sees it.
 */
public class ZJUser {
    public String id;
    public String name;
    public String avatar;
    public int integral;
    public String ext;
}
