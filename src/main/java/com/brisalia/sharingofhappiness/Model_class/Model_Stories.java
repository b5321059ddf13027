/*
 * Holds one story: id, title, description, cover picture, user name and creation date, all as
 * strings with a getter and a setter each.
 */
package com.brisalia.sharingofhappiness.Model_class;

public class Model_Stories {
    /**
     * No constructor sets these fields, so each is null until its setter runs. cover_pic and
     * creation_date are plain text, so the caller has to parse them before loading an image or
     * sorting by date.
     */
    String id,title,story_desc,cover_pic,u_name,creation_date;


    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public String getU_name() {
        return u_name;
    }

    public String getCreation_date() {
        return creation_date;
    }
}
