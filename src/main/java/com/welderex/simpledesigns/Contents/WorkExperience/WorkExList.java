/*
 * Holds the image location for one work experience row, stored as given.
 */
package com.welderex.simpledesigns.Contents.WorkExperience;

public class WorkExList {
    private String image;

    public String getImage() {
        return image;
    }

    public WorkExList(String image) {
        this.image = image;
    }

}
