package com.welderex.simpledesigns.MenuDrawer;

/**
 * One drawer entry of the "draw_menu" JSON: its display name and its "content" value.
 */
public class MenuDrawerItems {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public MenuDrawerItems(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
