package com.welderex.simpledesigns.Contents.Home;

/**
 * One item of the "home_menu" JSON: its name, the picture of its tile and its content text.
 */
public class HomeMenuList {
    private String name;
    private String image;
    private String content;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public HomeMenuList(String name, String image, String content) {
        this.name = name;
        this.image = image;
        this.content = content;
    }
}
