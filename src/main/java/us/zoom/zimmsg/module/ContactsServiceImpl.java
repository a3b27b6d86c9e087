package us.zoom.zimmsg.module;

import us.zoom.module.api.contacts.IContactsService;

/** The contacts module's service: contact pickers return the chosen JIDs under its result extra. */
public final class ContactsServiceImpl implements IContactsService {
    /** The extra holding the list of chosen JIDs (or session ids) a picker returns. */
    public static final String RESULT_SELECTED_ITEMS = "selectedItems";

    @Override
    public String getSelectedItemsResultArg() {
        return RESULT_SELECTED_ITEMS;
    }
}
