/*
 * Menu entry holding a title, an int resource, the BaseActivity subclass it targets and an
 * optional list of child IMenu entries, so entries can nest into a tree.
 */
package com.ixlevo.admin.model.entity;

import com.ixlevo.admin.base.BaseActivity;

import java.util.List;

public class IMenu {
    private String title;
    /**
     * The bound restricts the stored target to BaseActivity or its subclasses.
     */
    private Class<? extends BaseActivity> clzss;
    private List<IMenu> subMenus;
    private int resource;

    /**
     * The two shorter constructors leave resource at 0 and subMenus null, so a caller of
     * getSubMenus must handle null.
     */
    public IMenu(String title, Class<? extends BaseActivity> clzss) {
        this.title = title;
        this.clzss = clzss;
    }

    public IMenu(String title, Class<? extends BaseActivity> clzss, int resource) {
        this.title = title;
        this.clzss = clzss;
        this.resource = resource;
    }

    /**
     * The list is stored by reference, so later changes to it show through getSubMenus.
     */
    public IMenu(String title, Class<? extends BaseActivity> clzss, int resource, List<IMenu> subMenus) {
        this.title = title;
        this.clzss = clzss;
        this.resource = resource;
        this.subMenus = subMenus;
    }

    public Class<? extends BaseActivity> getClzss() {
        return clzss;
    }

    public int getResource() {
        return resource;
    }

    public List<IMenu> getSubMenus() {
        return subMenus;
    }

    public String getTitle() {
        return title;
    }

    public void setClzss(Class<? extends BaseActivity> clzss) {
        this.clzss = clzss;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setSubMenus(List<IMenu> subMenus) {
        this.subMenus = subMenus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
