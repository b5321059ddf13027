/*
 * Holds one image URL. The press-release fragment builds its list of these objects through
 * getDataList.
 */
package com.brisalia.sharingofhappiness.Model_class;

public class Model_eve_image {


    String img_url;

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }

}
