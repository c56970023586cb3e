/*
 * Carries one post record as plain strings, including the coin amount and coin_add_time, which
 * stay unparsed and reach Post_Adapter as they are. The empty constructor and the setters let an
 * instance be filled field by field, while the eight-argument constructor sets everything at once.
 */
package com.renvito.spintoearn;

public class Post_Model {

    String id;
    /**
     * These field names start with an upper-case letter, so constructor and setter parameters
     * differ from them only in case and can assign without this.
     */
    String Post_Title,Post_Dec,Post_open_url,Post_main_open_url,post_image,coin_add_time,coin;


    public Post_Model() {
    }

    /**
     * Arguments follow the field order: id, title, description, open URL, main open URL, image,
     * coin add time, coin. Swapping two of the strings still compiles.
     */
    public Post_Model(String id, String post_Title, String post_Dec, String post_open_url, String post_main_open_url, String post_image, String coin_add_time, String coin) {
        this.id = id;
        Post_Title = post_Title;
        Post_Dec = post_Dec;
        Post_open_url = post_open_url;
        Post_main_open_url = post_main_open_url;
        this.post_image = post_image;
        this.coin_add_time = coin_add_time;
        this.coin = coin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_Title() {
        return Post_Title;
    }

    public void setPost_Title(String post_Title) {
        Post_Title = post_Title;
    }

    public String getPost_Dec() {
        return Post_Dec;
    }

    public void setPost_Dec(String post_Dec) {
        Post_Dec = post_Dec;
    }

    public String getPost_open_url() {
        return Post_open_url;
    }

    public void setPost_open_url(String post_open_url) {
        Post_open_url = post_open_url;
    }

    public String getPost_main_open_url() {
        return Post_main_open_url;
    }

    public void setPost_main_open_url(String post_main_open_url) {
        Post_main_open_url = post_main_open_url;
    }

    public String getPost_image() {
        return post_image;
    }

    public void setPost_image(String post_image) {
        this.post_image = post_image;
    }

    public String getCoin_add_time() {
        return coin_add_time;
    }

    public void setCoin_add_time(String coin_add_time) {
        this.coin_add_time = coin_add_time;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
