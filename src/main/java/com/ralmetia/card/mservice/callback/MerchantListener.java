/*
 * Receives merchant lists and contact type lists through two separate calls.
 */
package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.ContactType;
import com.ralmetia.card.mservice.model.Merchant;

import java.util.List;

public interface MerchantListener {
    void onMerchants(List<Merchant> merchantList);

    void onContactTypes(List<ContactType> typeList);
}
