/*
 * Holds one booked item as strings: the same id, cost, name and uploader as BookItems, plus a
 * booking date, a gift name and a gift user id, each with a getter and a setter.
 */
package com.brisalia.sharingofhappiness.Model_class;

public class BookedItems {
    /**
     * None of these fields is set by a constructor, so each stays null until its setter runs.
     * booking_date is kept as unparsed text, so any comparison by date has to convert it first.
     */
    String id,item_cost,item_name,uploaded_by,booking_date,gift_name,gift_user_id;


    public String getGift_user_id() {
        return gift_user_id;
    }

    public void setGift_user_id(String gift_user_id) {
        this.gift_user_id = gift_user_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public String getBooking_date() {
        return booking_date;
    }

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
