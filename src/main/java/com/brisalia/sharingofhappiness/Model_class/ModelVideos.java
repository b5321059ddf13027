/*
 * Holds one video URL string, which stays null until setVideo_url is called.
 */
package com.brisalia.sharingofhappiness.Model_class;

public class ModelVideos {

    String video_url;

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url() {
        return video_url;
    }
}
