/*
 * Holds one item's id, cost, name and uploader, all as strings, with a setter and a getter for
 * each field.
 */
package com.brisalia.sharingofhappiness.Model_class;

public class BookItems {

    /**
     * There is no constructor, so every field starts null until its setter runs. item_cost is
     * text, so any arithmetic needs parsing first.
     */
    String id,item_cost,item_name,uploaded_by;


    public void setId(String id) {
        this.id = id;
    }

    public void setItem_cost(String item_cost) {
        this.item_cost = item_cost;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setUploaded_by(String uploaded_by) {
        this.uploaded_by = uploaded_by;
    }

    public String getId() {
        return id;
    }

    public String getItem_cost() {
        return item_cost;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getUploaded_by() {
        return uploaded_by;
    }
}
