package us.zoom.zmsg.model;

/** A contact's entry in the user's address book: whether it is a personal contact (added by the user). */
public class ZmAddrBookItem {
    private final boolean personalContact;

    public ZmAddrBookItem(boolean personalContact) {
        this.personalContact = personalContact;
    }

    public boolean isPersonalContact() {
        return personalContact;
    }
}
