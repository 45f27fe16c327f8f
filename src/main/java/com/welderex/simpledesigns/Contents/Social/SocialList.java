/*
 * Holds one social media entry as given, with no checks for null or format: a display name, a
 * link, a comma-separated red, green, blue color string that SocialAdapter parses, and two image
 * locations that SocialAdapter passes to Picasso.
 */
package com.welderex.simpledesigns.Contents.Social;

public class SocialList {
    private String name;
    private String link;
    private String color;
    private String imagelogo;
    private String imageShape;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getColor() {
        return color;
    }

    public String getImagelogo() {
        return imagelogo;
    }

    public String getImageShape() {
        return imageShape;
    }

    public SocialList(String name, String link, String color, String imagelogo, String imageShape) {
        this.name = name;
        this.link = link;
        this.color = color;
        this.imagelogo = imagelogo;
        this.imageShape = imageShape;
    }


}
