package us.zoom.module.api.contacts;

/** The contacts module's service. */
public interface IContactsService {
    /** The result extra under which a contact picker returns the chosen JIDs. */
    String getSelectedItemsResultArg();
}
