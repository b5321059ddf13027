/*
 * Holds one event's date, year_mont, address, city and event number as strings. Its only
 * constructor takes all five values, and setters allow them to be changed afterwards.
 */
package com.brisalia.sharingofhappiness.Model_class;

public class EventModel {

    String date,year_mont,address,city;

    public void setYear_mont(String year_mont) {
        this.year_mont = year_mont;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getYear_mont() {
        return year_mont;
    }

    public String getCity() {
        return city;
    }

    /**
     * Declared after the first group of fields but filled by the same constructor as they are.
     */
    String event_no;

    /**
     * Arguments are stored in the order date, year_mont, address, city, event_no. Because every
     * argument is a String, swapping two of them compiles without error and silently mislabels the
     * event.
     */
    public EventModel(String date, String year_mont, String address, String city, String event_no) {
        this.date = date;
        this.year_mont = year_mont;
        this.address = address;
        this.city = city;
        this.event_no = event_no;
    }
    public void setEvent_no(String event_no) {
        this.event_no = event_no;
    }

    public String getEvent_no() {
        return event_no;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }
}
