/*
 * Holds one invitation URL string, which stays null until setInvitation_url is called.
 */
package com.brisalia.sharingofhappiness.Model_class;

public class Modelevent {
    String invitation_url;

    public String getInvitation_url() {
        return invitation_url;
    }

    public void setInvitation_url(String invitation_url) {
        this.invitation_url = invitation_url;
    }
}
