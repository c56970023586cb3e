/*
 * Carries one notification as five strings set in the constructor. Getters expose the image, link,
 * title and dec values, while id is stored but has no getter here.
 */
package com.renvito.spintoearn;

public class Notification_Model {
    String id,imageUrl,openUrl,title,dec;

    public Notification_Model(String id, String imageUrl, String openUrl, String title, String dec) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.openUrl = openUrl;
        this.title = title;
        this.dec = dec;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDec() {
        return dec;
    }
}
