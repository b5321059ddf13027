/*
 * Holds one event record for the gallery: id, date, month-year, event number, address and city,
 * each a string with its own getter and setter.
 */
package com.brisalia.sharingofhappiness.Model_class;

public class Gallerymodel {


    /**
     * There is no constructor, so all six fields start null until set. event_no is kept as text,
     * so it can go into a query string without conversion.
     */
    String id,event_date,event_monthyear,event_no,event_address,event_city;

    public void setId(String id) {
        this.id = id;
    }

    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public void setEvent_monthyear(String event_monthyear) {
        this.event_monthyear = event_monthyear;
    }

    public void setEvent_no(String event_no) {
        this.event_no = event_no;
    }

    public void setEvent_address(String event_address) {
        this.event_address = event_address;
    }

    public void setEvent_city(String event_city) {
        this.event_city = event_city;
    }

    public String getId() {
        return id;
    }

    public String getEvent_date() {
        return event_date;
    }

    public String getEvent_monthyear() {
        return event_monthyear;
    }

    public String getEvent_no() {
        return event_no;
    }

    public String getEvent_address() {
        return event_address;
    }

    public String getEvent_city() {
        return event_city;
    }
}
