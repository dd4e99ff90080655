/*
 * Receives the contact list and the list of contact types through two separate calls.
 */
package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.ContactInfo;
import com.ralmetia.card.mservice.model.ContactType;

import java.util.List;

public interface ContactListener {
    void onContacts(List<ContactInfo> contactInfoList);
    void onContactTypes(List<ContactType> contactTypes);
}
