package com.peldatia.appmanager.info;

import android.graphics.drawable.Drawable;

/**
 * One row of a provider's list: a name and an icon, with the package and the file it stands for.
 */
public class Info {

    private String name;
    private Drawable icon;
    private String packageName;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
