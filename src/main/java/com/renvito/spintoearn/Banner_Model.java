/*
 * Holds the data of one banner: an id, the URL to open on tap and the image URL to show. It can be
 * filled through the full constructor or field by field with the setters. Banner_Adapter reads
 * only the two URLs.
 */
package com.renvito.spintoearn;

public class Banner_Model {
    String id,open_url,image_url;

    public Banner_Model() {
    }

    public Banner_Model(String id, String open_url, String image_url) {
        this.id = id;
        this.open_url = open_url;
        this.image_url = image_url;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
